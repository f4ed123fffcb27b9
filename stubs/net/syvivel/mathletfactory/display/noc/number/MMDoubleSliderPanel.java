/*
 * Stand-in for the framework's slider view of a real number: its label, a slider between the
 * bounds, and its value. Moving the slider sets the number and runs the update cycle from it; the
 * slider follows the number when that changes otherwise.
 */
package net.syvivel.mathletfactory.display.noc.number;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import net.syvivel.mathletfactory.action.ActionManager;
import net.syvivel.mathletfactory.mmobject.number.MMDouble;

public class MMDoubleSliderPanel extends JPanel
{
    /** Slider steps between the bounds when the number need not be whole. */
    private static final int STEPS = 1000;

    private final MMDouble number;
    private final JLabel label = new JLabel(), value = new JLabel();
    private final JSlider slider = new JSlider(0, STEPS, 0);
    private double left = 0, right = 1;
    private boolean integers, following;

    public MMDoubleSliderPanel(MMDouble number)
    {
        this.number = number;
        add(label);
        add(slider);
        add(value);
        slider.addChangeListener(e ->
        {
            if (following)
                return;
            number.setDouble(left + slider.getValue() * step());
            ActionManager.performActionCycleFromObject(number);
        });
        number.core().views.add(this::refresh);
        refresh();
    }

    public void setLeftBound(double bound)
    {
        left = bound;
        refresh();
    }

    public void setRightBound(double bound)
    {
        right = bound;
        refresh();
    }

    public void setAllowOnlyIntegers(boolean allow)
    {
        integers = allow;
        refresh();
    }

    private double step()
    {
        return integers ? 1 : (right - left) / STEPS;
    }

    private void refresh()
    {
        following = true;
        slider.setMaximum((int) Math.round((right - left) / step()));
        slider.setValue((int) Math.round((number.getDouble() - left) / step()));
        following = false;
        label.setText(number.getLabel() + " =");
        value.setText(number.toString());
    }
}
