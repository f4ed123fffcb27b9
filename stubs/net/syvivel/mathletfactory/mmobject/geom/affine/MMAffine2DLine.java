/*
 * Stand-in for the framework's straight line: the whole line through two points.
 */
package net.syvivel.mathletfactory.mmobject.geom.affine;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import net.syvivel.mathletfactory.display.MMG2DCanvas;
import net.syvivel.mathletfactory.mmobject.MMCanvasObject;

public class MMAffine2DLine extends MMCanvasObject
{
    private final double x1, y1, x2, y2;

    /** The number class of the coordinates; they are real here. */
    public MMAffine2DLine(Class numberClass, double x1, double y1, double x2, double y2)
    {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public void draw(Graphics2D g, MMG2DCanvas canvas)
    {
        Rectangle2D w = canvas.getVisibleWorld();
        // Reaching past the visible world on both sides from the first point.
        double reach = (w.getWidth() + w.getHeight() + Math.hypot(x1 - w.getCenterX(), y1 - w.getCenterY()))
            / Math.hypot(x2 - x1, y2 - y1);
        canvas.draw(g, core().properties, new Line2D.Double(x1 - reach * (x2 - x1), y1 - reach * (y2 - y1),
            x1 + reach * (x2 - x1), y1 + reach * (y2 - y1)));
    }
}
