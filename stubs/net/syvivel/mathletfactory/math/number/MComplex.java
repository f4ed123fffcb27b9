/*
 * Stand-in for the framework's complex number with double parts. The verbs change this number and
 * return it; absed, conjugated and powered return new numbers.
 */
package net.syvivel.mathletfactory.math.number;

import java.text.DecimalFormat;

import net.syvivel.mathletfactory.display.noc.op.node.NumberView;

public class MComplex extends MNumber
{
    protected double re, im;

    public MComplex()
    {
    }

    public MComplex(double re, double im)
    {
        this.re = re;
        this.im = im;
    }

    public MNumber add(MNumber x)
    {
        re += ((MComplex) x).re;
        im += ((MComplex) x).im;
        return this;
    }

    public MNumber sub(MNumber x)
    {
        re -= ((MComplex) x).re;
        im -= ((MComplex) x).im;
        return this;
    }

    public MNumber mult(MNumber x)
    {
        MComplex c = (MComplex) x;
        double r = re * c.re - im * c.im;
        im = re * c.im + im * c.re;
        re = r;
        return this;
    }

    public MNumber div(MNumber x)
    {
        MComplex c = (MComplex) x;
        double d = c.re * c.re + c.im * c.im;
        double r = (re * c.re + im * c.im) / d;
        im = (im * c.re - re * c.im) / d;
        re = r;
        return this;
    }

    /** A whole real exponent multiplies exactly; any other one goes through exp(w log z). */
    public MNumber power(MNumber x)
    {
        MComplex w = (MComplex) x;
        if (w.im == 0 && w.re == Math.rint(w.re) && Math.abs(w.re) < Integer.MAX_VALUE)
        {
            MComplex base = w.re < 0 ? (MComplex) new MComplex(1, 0).div(this) : (MComplex) copy();
            re = 1;
            im = 0;
            for (long n = Math.abs((long) w.re); n > 0; n >>= 1, base.mult(base.copy()))
                if ((n & 1) == 1)
                    mult(base);
            return this;
        }
        if (re == 0 && im == 0)
            return this;
        double logAbs = Math.log(getNorm()), arg = getArg();
        double norm = Math.exp(w.re * logAbs - w.im * arg), angle = w.im * logAbs + w.re * arg;
        re = norm * Math.cos(angle);
        im = norm * Math.sin(angle);
        return this;
    }

    public MNumber squareRoot()
    {
        return power(new MComplex(0.5, 0));
    }

    public MComplex absed()
    {
        return new MComplex(getNorm(), 0);
    }

    public MComplex conjugated()
    {
        return new MComplex(re, -im);
    }

    public MComplex powered(int n)
    {
        return (MComplex) copy().power(new MComplex(n, 0));
    }

    public double getRe()
    {
        return re;
    }

    public double getIm()
    {
        return im;
    }

    public double getArg()
    {
        return Math.atan2(im, re);
    }

    public double getNorm()
    {
        return Math.hypot(re, im);
    }

    public double getDouble()
    {
        return re;
    }

    public boolean isInteger()
    {
        return im == 0 && re == Math.rint(re);
    }

    public MNumber copy()
    {
        return new MComplex(re, im);
    }

    public String toString(DecimalFormat f)
    {
        return join(format(f, re), format(f, im));
    }

    public String toString()
    {
        return toString(new DecimalFormat(NumberView.DEFAULT_PATTERN));
    }

    static String format(DecimalFormat f, double x)
    {
        String s = f.format(x);
        return s.equals("-0") ? "0" : s;
    }

    /** Joins the texts of a real and an imaginary part, such as "1" and "-2" to "1 - 2i". */
    static String join(String re, String im)
    {
        if (im.equals("0"))
            return re;
        boolean negative = im.startsWith("-");
        String abs = negative ? im.substring(1) : im;
        return (re.equals("0") ? (negative ? "-" : "") : re + (negative ? " - " : " + "))
            + (abs.equals("1") ? "" : abs) + "i";
    }
}
