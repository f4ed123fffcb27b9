/*
 * Stand-in for the framework's complex number with exact rational parts, carried by commons-math3's
 * BigFraction.
 */
package net.syvivel.mathletfactory.math.number;

import java.math.BigInteger;

import org.apache.commons.math3.fraction.BigFraction;

public class MComplexRational extends MNumber
{
    protected BigFraction re = BigFraction.ZERO, im = BigFraction.ZERO;

    public MComplexRational()
    {
    }

    public MComplexRational(BigFraction re, BigFraction im)
    {
        this.re = re;
        this.im = im;
    }

    public MNumber add(MNumber x)
    {
        re = re.add(((MComplexRational) x).re);
        im = im.add(((MComplexRational) x).im);
        return this;
    }

    public MNumber sub(MNumber x)
    {
        re = re.subtract(((MComplexRational) x).re);
        im = im.subtract(((MComplexRational) x).im);
        return this;
    }

    public MNumber mult(MNumber x)
    {
        MComplexRational c = (MComplexRational) x;
        BigFraction r = re.multiply(c.re).subtract(im.multiply(c.im));
        im = re.multiply(c.im).add(im.multiply(c.re));
        re = r;
        return this;
    }

    public MNumber div(MNumber x)
    {
        MComplexRational c = (MComplexRational) x;
        BigFraction d = c.re.multiply(c.re).add(c.im.multiply(c.im));
        BigFraction r = re.multiply(c.re).add(im.multiply(c.im)).divide(d);
        im = im.multiply(c.re).subtract(re.multiply(c.im)).divide(d);
        re = r;
        return this;
    }

    /** Exact for a whole real exponent; any other exponent has no exact result and throws. */
    public MNumber power(MNumber x)
    {
        MComplexRational w = (MComplexRational) x;
        if (w.im.getNumerator().signum() != 0 || !w.re.getDenominator().equals(BigInteger.ONE))
            throw new ArithmeticException("no exact power for the exponent " + w);
        int n = w.re.getNumerator().intValueExact();
        MComplexRational base = (MComplexRational) (n < 0 ? new MComplexRational(BigFraction.ONE, BigFraction.ZERO).div(this) : copy());
        re = BigFraction.ONE;
        im = BigFraction.ZERO;
        for (int k = 0; k < Math.abs(n); k++)
            mult(base);
        return this;
    }

    public MNumber squareRoot()
    {
        return power(new MComplexRational(BigFraction.ONE_HALF, BigFraction.ZERO));
    }

    /** Takes the value of x. */
    public void set(MNumber x)
    {
        re = ((MComplexRational) x).re;
        im = ((MComplexRational) x).im;
    }

    public double getDouble()
    {
        return re.doubleValue();
    }

    public MNumber copy()
    {
        return new MComplexRational(re, im);
    }

    public String toString()
    {
        return MComplex.join(text(re), text(im));
    }

    private static String text(BigFraction f)
    {
        return f.getNumerator() + (f.getDenominator().equals(BigInteger.ONE) ? "" : "/" + f.getDenominator());
    }
}
