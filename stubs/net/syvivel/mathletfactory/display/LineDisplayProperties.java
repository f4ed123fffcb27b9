/*
 * Stand-in for the framework's display properties of lines and arrows.
 */
package net.syvivel.mathletfactory.display;

public class LineDisplayProperties extends DisplayProperties
{
    /** Ends of a line: none, an open head, a filled head. */
    public static final int LINE_END = 0, SIMPLE_ARROW_END = 1, COMPLEX_ARROW_END = 2;

    public LineDisplayProperties()
    {
    }

    public LineDisplayProperties(LineDisplayProperties p)
    {
        objectColor = p.objectColor;
        borderColor = p.borderColor;
        transparency = p.transparency;
        lineWidth = p.lineWidth;
        filled = p.filled;
        arrowAtEnd = p.arrowAtEnd;
        arrowAtStart = p.arrowAtStart;
        borderWidth = p.borderWidth;
    }

    public void setArrowAtEnd(int end)
    {
        arrowAtEnd = end;
    }

    public void setArrowAtStart(int end)
    {
        arrowAtStart = end;
    }

    /** Width in pixels. */
    public void setLineWidth(double width)
    {
        lineWidth = width;
    }

    /** Pixels of border colour on each side of the line. */
    public void setBorderWidth(int width)
    {
        borderWidth = width;
    }

    /** Whether the line's label is shown; lines carry no label here, so there is nothing to hide. */
    public void setLabelDisplayed(boolean displayed)
    {
    }
}
