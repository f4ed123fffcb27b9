/*
 * Stand-in for the framework's world-to-screen mapping of a canvas: the world rectangle shown,
 * with the same scale on both axes.
 */
package net.syvivel.mathletfactory.display;

import java.awt.geom.AffineTransform;

public class W2STransformationHandler
{
    private double centerX, centerY, width = 1, height = 1;

    /** d world units across, origin centred. */
    public void setUniformWorldDim(double d)
    {
        setWorld(0, 0, d, d);
    }

    public void setWorld(double centerX, double centerY, double width, double height)
    {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
    }

    public void zoom(double factor)
    {
        width *= factor;
        height *= factor;
    }

    /** The whole world fits a screen of w by h pixels, centred, y pointing up. */
    public AffineTransform getTransform(int w, int h)
    {
        double scale = Math.min(w / width, h / height);
        AffineTransform t = AffineTransform.getTranslateInstance(w / 2.0, h / 2.0);
        t.scale(scale, -scale);
        t.translate(-centerX, -centerY);
        return t;
    }
}
