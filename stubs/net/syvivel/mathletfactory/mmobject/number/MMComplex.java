/*
 * Stand-in for the framework's complex number on screen: an arrow from the origin and a field.
 */
package net.syvivel.mathletfactory.mmobject.number;

import javax.swing.JComponent;

import net.syvivel.mathletfactory.display.MMTextField;
import net.syvivel.mathletfactory.math.algebra.op.Operation;
import net.syvivel.mathletfactory.math.number.MComplex;
import net.syvivel.mathletfactory.math.number.MNumber;
import net.syvivel.mathletfactory.mmobject.MMArrow;
import net.syvivel.mathletfactory.mmobject.MMCore;

public class MMComplex extends MComplex implements MMArrow
{
    private final MMCore core = new MMCore(this);

    public MMComplex()
    {
    }

    public MMComplex(double re, double im)
    {
        super(re, im);
    }

    public MMCore core()
    {
        return core;
    }

    public void setComplex(double re, double im)
    {
        this.re = re;
        this.im = im;
        render();
    }

    public void set(MNumber x)
    {
        setComplex(((MComplex) x).getRe(), ((MComplex) x).getIm());
    }

    public double[] getTip()
    {
        return new double[] { re, im };
    }

    public void moveTip(double x, double y)
    {
        setComplex(x, y);
    }

    public JComponent getAsContainerContent()
    {
        return new MMTextField(this, text -> set(new Operation(MComplex.class, text, true).getResult()));
    }
}
