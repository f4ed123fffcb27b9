/*
 * Stand-in for the framework's complex number with exact rational parts on screen: an arrow from the
 * origin and a field.
 */
package net.syvivel.mathletfactory.mmobject.number;

import javax.swing.JComponent;

import org.apache.commons.math3.fraction.BigFraction;

import net.syvivel.mathletfactory.display.MMTextField;
import net.syvivel.mathletfactory.math.algebra.op.Operation;
import net.syvivel.mathletfactory.math.number.MComplexRational;
import net.syvivel.mathletfactory.math.number.MNumber;
import net.syvivel.mathletfactory.mmobject.MMArrow;
import net.syvivel.mathletfactory.mmobject.MMCore;

public class MMComplexRational extends MComplexRational implements MMArrow
{
    private final MMCore core = new MMCore(this);

    public MMCore core()
    {
        return core;
    }

    /** Sets the parts to the hundredths closest to re and im. */
    public void setComplex(double re, double im)
    {
        set(new MComplexRational(new BigFraction(Math.round(re * 100), 100L), new BigFraction(Math.round(im * 100), 100L)));
    }

    public void set(MNumber x)
    {
        super.set(x);
        render();
    }

    public double[] getTip()
    {
        return new double[] { re.doubleValue(), im.doubleValue() };
    }

    public void moveTip(double x, double y)
    {
        setComplex(x, y);
    }

    public JComponent getAsContainerContent()
    {
        return new MMTextField(this, text -> set(new Operation(MComplexRational.class, text, false).getResult()));
    }
}
