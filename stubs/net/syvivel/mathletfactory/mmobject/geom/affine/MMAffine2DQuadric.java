/*
 * Stand-in for the framework's quadric: the curve a x^2 + b xy + c x + d y^2 + e y + f = 0.
 */
package net.syvivel.mathletfactory.mmobject.geom.affine;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import net.syvivel.mathletfactory.display.MMG2DCanvas;
import net.syvivel.mathletfactory.math.number.MNumber;
import net.syvivel.mathletfactory.mmobject.MMCanvasObject;

public class MMAffine2DQuadric extends MMCanvasObject
{
    private final double a, b, c, d, e, f;

    public MMAffine2DQuadric(MNumber a, MNumber b, MNumber c, MNumber d, MNumber e, MNumber f)
    {
        this.a = a.getDouble();
        this.b = b.getDouble();
        this.c = c.getDouble();
        this.d = d.getDouble();
        this.e = e.getDouble();
        this.f = f.getDouble();
    }

    /**
     * Solves for y at every pixel column and for x at every pixel row, so that steep and flat parts
     * of the curve are both drawn without gaps; each of the two roots makes its own polyline.
     */
    public void draw(Graphics2D g, MMG2DCanvas canvas)
    {
        Rectangle2D w = canvas.getVisibleWorld();
        int steps = canvas.getWidth() + canvas.getHeight();
        for (int pass = 0; pass < 2; pass++)
        {
            Path2D[] paths = { new Path2D.Double(), new Path2D.Double() };
            boolean[] open = new boolean[2];
            for (int k = 0; k <= steps; k++)
            {
                double t = pass == 0 ? w.getMinX() + k * w.getWidth() / steps : w.getMinY() + k * w.getHeight() / steps;
                double[] roots = pass == 0 ? roots(d, b * t + e, a * t * t + c * t + f) : roots(a, b * t + c, d * t * t + e * t + f);
                for (int j = 0; j < 2; j++)
                {
                    if (j < roots.length && pass == 0)
                        lineTo(paths[j], open[j], t, roots[j]);
                    else if (j < roots.length)
                        lineTo(paths[j], open[j], roots[j], t);
                    open[j] = j < roots.length;
                }
            }
            canvas.draw(g, core().properties, paths[0]);
            canvas.draw(g, core().properties, paths[1]);
        }
    }

    private static void lineTo(Path2D path, boolean open, double x, double y)
    {
        if (open)
            path.lineTo(x, y);
        else
            path.moveTo(x, y);
    }

    /** The real roots of p u^2 + q u + r = 0, smaller first. */
    private static double[] roots(double p, double q, double r)
    {
        if (p == 0)
            return q == 0 ? new double[0] : new double[] { -r / q };
        double disc = q * q - 4 * p * r;
        if (disc < 0)
            return new double[0];
        double s = Math.sqrt(disc) / (2 * Math.abs(p));
        return new double[] { -q / (2 * p) - s, -q / (2 * p) + s };
    }
}
