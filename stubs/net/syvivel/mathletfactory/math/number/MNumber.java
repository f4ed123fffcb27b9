/*
 * Stand-in for the framework's abstract number, written from what the applets call. The verbs
 * change this number and return it.
 */
package net.syvivel.mathletfactory.math.number;

public abstract class MNumber
{
    public abstract MNumber add(MNumber x);

    public abstract MNumber sub(MNumber x);

    public abstract MNumber mult(MNumber x);

    public abstract MNumber div(MNumber x);

    public abstract MNumber power(MNumber x);

    public abstract MNumber squareRoot();

    /** The real value (for a complex number its real part). */
    public abstract double getDouble();

    public abstract MNumber copy();
}
