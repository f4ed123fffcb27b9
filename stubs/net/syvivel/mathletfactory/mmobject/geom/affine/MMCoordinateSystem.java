/*
 * Stand-in for the framework's coordinate system: both axes across the visible world, with a tick
 * at each unit.
 */
package net.syvivel.mathletfactory.mmobject.geom.affine;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.display.MMG2DCanvas;
import net.syvivel.mathletfactory.mmobject.MMCanvasObject;

public class MMCoordinateSystem extends MMCanvasObject
{
    private final double originX, originY;

    public MMCoordinateSystem()
    {
        this(0, 0, 0);
    }

    /** The axes cross at (originX, originY); the first argument is not used here. */
    public MMCoordinateSystem(int unused, double originX, double originY)
    {
        this.originX = originX;
        this.originY = originY;
        LineDisplayProperties p = new LineDisplayProperties();
        p.setObjectColor(Color.gray);
        p.setLineWidth(1);
        setDisplayProperties(p);
    }

    public void draw(Graphics2D g, MMG2DCanvas canvas)
    {
        Rectangle2D w = canvas.getVisibleWorld();
        double tick = 4 * w.getWidth() / canvas.getWidth();
        Path2D axes = new Path2D.Double();
        axes.append(new Line2D.Double(w.getMinX(), originY, w.getMaxX(), originY), false);
        axes.append(new Line2D.Double(originX, w.getMinY(), originX, w.getMaxY()), false);
        for (double x = Math.ceil(w.getMinX()); x <= w.getMaxX(); x++)
            axes.append(new Line2D.Double(x, originY - tick, x, originY + tick), false);
        for (double y = Math.ceil(w.getMinY()); y <= w.getMaxY(); y++)
            axes.append(new Line2D.Double(originX - tick, y, originX + tick, y), false);
        canvas.draw(g, core().properties, axes);
    }
}
