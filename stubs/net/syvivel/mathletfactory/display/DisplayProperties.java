/*
 * Stand-in for the framework's display properties of an object: colours, transparency, filling.
 * The fields are read by the canvas and the fields in this package.
 */
package net.syvivel.mathletfactory.display;

import java.awt.Color;

public class DisplayProperties
{
    public static final Color DARK_GREEN = new Color(0, 128, 0);

    Color objectColor = Color.black, borderColor;
    double transparency, lineWidth = 2;
    boolean filled = true;
    int arrowAtEnd = LineDisplayProperties.SIMPLE_ARROW_END, arrowAtStart = LineDisplayProperties.LINE_END, borderWidth;

    public void setObjectColor(Color color)
    {
        objectColor = color;
    }

    /** 0 is opaque, 0.5 half see-through, 1 invisible. */
    public void setTransparency(double transparency)
    {
        this.transparency = transparency;
    }

    /** The colour of outlines and borders; without one they take the object colour. */
    public void setBorderColor(Color color)
    {
        borderColor = color;
    }

    public void setFilled(boolean filled)
    {
        this.filled = filled;
    }
}
