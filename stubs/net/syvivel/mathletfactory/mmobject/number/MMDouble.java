/*
 * Stand-in for the framework's real number on screen: a field, or a slider.
 */
package net.syvivel.mathletfactory.mmobject.number;

import javax.swing.JComponent;

import net.syvivel.mathletfactory.display.noc.number.MMDoubleSliderPanel;
import net.syvivel.mathletfactory.math.number.MDouble;
import net.syvivel.mathletfactory.math.number.MNumber;
import net.syvivel.mathletfactory.mmobject.MMCore;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;

public class MMDouble extends MDouble implements MMObjectIF
{
    private final MMCore core = new MMCore(this);
    private String label = "";

    public MMDouble()
    {
    }

    public MMDouble(double value)
    {
        super(value);
    }

    public MMCore core()
    {
        return core;
    }

    public void setDouble(double value)
    {
        this.value = value;
        render();
    }

    public void set(MNumber x)
    {
        setDouble(x.getDouble());
    }

    public void setLabel(String label)
    {
        this.label = label;
        render();
    }

    public String getLabel()
    {
        return label;
    }

    /** The view of the given kind; 1102, the only kind asked for, is the slider. */
    public JComponent getAsContainerContent(int kind)
    {
        return new MMDoubleSliderPanel(this);
    }
}
