/*
 * Stand-in for the framework's ellipse: centre, semi-axes a and b, turned by an angle in radians.
 */
package net.syvivel.mathletfactory.mmobject.geom.affine;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;

import net.syvivel.mathletfactory.display.MMG2DCanvas;
import net.syvivel.mathletfactory.mmobject.MMCanvasObject;

public class MMAffine2DEllipse extends MMCanvasObject
{
    private final double[] center;
    private final double angle, a, b;

    public MMAffine2DEllipse(double[] center, double angle, double a, double b)
    {
        this.center = center.clone();
        this.angle = angle;
        this.a = a;
        this.b = b;
    }

    public void draw(Graphics2D g, MMG2DCanvas canvas)
    {
        AffineTransform t = AffineTransform.getTranslateInstance(center[0], center[1]);
        t.rotate(angle);
        canvas.fill(g, core().properties, t.createTransformedShape(new Ellipse2D.Double(-a, -b, 2 * a, 2 * b)));
    }
}
