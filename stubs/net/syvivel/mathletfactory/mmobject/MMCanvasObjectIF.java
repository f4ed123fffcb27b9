/*
 * Stand-in for the framework's interface of the objects a canvas holds.
 */
package net.syvivel.mathletfactory.mmobject;

import java.awt.Graphics2D;

import net.syvivel.mathletfactory.action.handler.TranslateHandler;
import net.syvivel.mathletfactory.display.MMG2DCanvas;

public interface MMCanvasObjectIF extends MMObjectIF
{
    /** The handler acts on this object once, however often it is added. */
    default void addHandler(TranslateHandler handler)
    {
        handler.add(this);
    }

    /** Plumbing: draws the object in world coordinates of the canvas. */
    void draw(Graphics2D g, MMG2DCanvas canvas);
}
