/*
 * Stand-in for the framework's vector of the real plane: an arrow from the origin and a field.
 * Coordinates are 1-based; addTo and subFrom change this vector and return it.
 */
package net.syvivel.mathletfactory.mmobject.algebra.linalg;

import javax.swing.JComponent;

import net.syvivel.mathletfactory.display.MMTextField;
import net.syvivel.mathletfactory.math.algebra.linalg.NumberTuple;
import net.syvivel.mathletfactory.math.number.MDouble;
import net.syvivel.mathletfactory.math.number.MNumber;
import net.syvivel.mathletfactory.math.util.AffineDouble;
import net.syvivel.mathletfactory.mmobject.MMArrow;
import net.syvivel.mathletfactory.mmobject.MMCore;

public class MMDefaultR2Vector implements MMArrow
{
    private final MMCore core = new MMCore(this);
    private double[] c = { 0, 0 };

    public MMCore core()
    {
        return core;
    }

    public void setCoordinates(NumberTuple t)
    {
        c = new double[] { t.get(1), t.get(2) };
        render();
    }

    public void setDefaultCoordinates(NumberTuple t)
    {
        setCoordinates(t);
    }

    public void setDefCoordinates(NumberTuple t)
    {
        setCoordinates(t);
    }

    public void setDefaultCoordinate(int i, MNumber x)
    {
        c[i - 1] = x.getDouble();
        render();
    }

    /** A copy of the i-th coordinate. */
    public MNumber getCoordinate(int i)
    {
        return new MDouble(c[i - 1]);
    }

    public NumberTuple getCoordinates()
    {
        return new NumberTuple(MDouble.class, c);
    }

    public MMDefaultR2Vector copy()
    {
        MMDefaultR2Vector v = new MMDefaultR2Vector();
        v.c = c.clone();
        return v;
    }

    /** this + v */
    public MMDefaultR2Vector addTo(MMDefaultR2Vector v)
    {
        c = new double[] { c[0] + v.c[0], c[1] + v.c[1] };
        return this;
    }

    /** this - v */
    public MMDefaultR2Vector subFrom(MMDefaultR2Vector v)
    {
        c = new double[] { c[0] - v.c[0], c[1] - v.c[1] };
        return this;
    }

    public double[] getTip()
    {
        return c.clone();
    }

    public void moveTip(double x, double y)
    {
        setCoordinates(new NumberTuple(MDouble.class, x, y));
    }

    public JComponent getAsContainerContent()
    {
        return new MMTextField(this, text -> setCoordinates(AffineDouble.parseTuple(text)));
    }

    public String toString()
    {
        return "(" + new MDouble(c[0]) + ", " + new MDouble(c[1]) + ")";
    }
}
