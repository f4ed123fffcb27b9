/*
 * Stand-in for the framework's angle: a filled sector at the origin from the direction of the first
 * point counter-clockwise to the direction of the second, with the first point's distance as radius.
 */
package net.syvivel.mathletfactory.mmobject.geom.affine;

import java.awt.Graphics2D;
import java.awt.geom.Arc2D;

import net.syvivel.mathletfactory.display.MMG2DCanvas;
import net.syvivel.mathletfactory.mmobject.MMCanvasObject;

public class MMAffine2DAngle extends MMCanvasObject
{
    private double x1, y1, x2, y2;

    /** The number class of the points; they are real here. */
    public MMAffine2DAngle(Class numberClass)
    {
    }

    public void setFirstPoint(double x, double y)
    {
        x1 = x;
        y1 = y;
    }

    public void setSecondPoint(double x, double y)
    {
        x2 = x;
        y2 = y;
    }

    public void draw(Graphics2D g, MMG2DCanvas canvas)
    {
        double r = Math.hypot(x1, y1), start = Math.toDegrees(Math.atan2(y1, x1));
        double extent = (Math.toDegrees(Math.atan2(y2, x2)) - start + 360) % 360;
        // Arc2D counts angles with the y axis pointing down; the world's points up.
        canvas.fill(g, core().properties, new Arc2D.Double(-r, -r, 2 * r, 2 * r, -start, -extent, Arc2D.PIE));
    }
}
