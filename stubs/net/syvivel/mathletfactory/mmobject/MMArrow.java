/*
 * Plumbing of the framework stand-in: an object drawn as an arrow from the origin to its tip, which
 * the translate handlers move.
 */
package net.syvivel.mathletfactory.mmobject;

import java.awt.Graphics2D;

import net.syvivel.mathletfactory.display.MMG2DCanvas;

public interface MMArrow extends MMCanvasObjectIF
{
    double[] getTip();

    void moveTip(double x, double y);

    default void draw(Graphics2D g, MMG2DCanvas canvas)
    {
        canvas.drawArrow(g, core().properties, getTip());
    }
}
