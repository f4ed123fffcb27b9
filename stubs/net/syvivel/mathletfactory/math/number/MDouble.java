/*
 * Stand-in for the framework's real number.
 */
package net.syvivel.mathletfactory.math.number;

import java.text.DecimalFormat;

import net.syvivel.mathletfactory.display.noc.op.node.NumberView;

public class MDouble extends MNumber
{
    protected double value;

    public MDouble()
    {
    }

    public MDouble(double value)
    {
        this.value = value;
    }

    public MNumber add(MNumber x)
    {
        value += x.getDouble();
        return this;
    }

    public MNumber sub(MNumber x)
    {
        value -= x.getDouble();
        return this;
    }

    public MNumber mult(MNumber x)
    {
        value *= x.getDouble();
        return this;
    }

    public MNumber div(MNumber x)
    {
        value /= x.getDouble();
        return this;
    }

    public MNumber power(MNumber x)
    {
        value = Math.pow(value, x.getDouble());
        return this;
    }

    public MNumber squareRoot()
    {
        value = Math.sqrt(value);
        return this;
    }

    public double getDouble()
    {
        return value;
    }

    public MNumber copy()
    {
        return new MDouble(value);
    }

    public String toString()
    {
        return MComplex.format(new DecimalFormat(NumberView.DEFAULT_PATTERN), value);
    }
}
