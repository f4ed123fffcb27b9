/*
 * Moves the first JSlider of ComplexPower or ComplexRoot on the EDT, then reads n from a label and
 * the result from the second text field. It also checks how host parameters set the slider's range
 * and value.
 */
package net.syvivel.mathlet.analysis;

import static net.syvivel.mathlet.analysis.CanvasTest.*;
import static net.syvivel.mathlet.analysis.Gui.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

import net.syvivel.mathletfactory.math.number.MComplex;

/** The slider for n in ComplexPower and ComplexRoot. */
class SliderTest
{
    static JSlider slider(ComplexPower a)
    {
        return all(a, JSlider.class).get(0);
    }

    @Test
    void sliderSetsTheExponent() throws Exception
    {
        ComplexPower a = main(ComplexPower.class);
        edt(() -> slider(a).setValue(2));
        assertTrue(shows(a, "3"));
        // Slider value 2 gives n = 3, one above the value. Since (0.8 + 0.18i)(0.9 + 0.1i) = 0.702
        // + 0.242i, the start z is 0.9 + 0.1i.
        assertEquals("0.702 + 0.242i", field(a, 1));
    }

    @Test
    void sliderSetsTheNumberOfRootsAndResetPutsItBack() throws Exception
    {
        ComplexRoot a = main(ComplexRoot.class);
        JSlider slider = all(a, JSlider.class).get(0);
        // Slider value 3 gives n = 4. The start z is -1 + i, so each fourth root raised to the
        // power 4 gives it back.
        edt(() -> slider.setValue(3));
        MComplex root = complex(field(a, 1));
        MComplex fourth = root.powered(4);
        assertEquals(-1, fourth.getRe(), 0.01);
        assertEquals(1, fourth.getIm(), 0.01);
        for (int k = 0; k < 4; k++)
        {
            // The four roots are a quarter turn apart, and each is looked for in blue at 0.95 of
            // its length.
            double angle = root.getArg() + k * Math.PI / 2;
            int[] p = screen(a.getCanvas(), 0, 0, 3, 0.95 * root.getNorm() * Math.cos(angle), 0.95 * root.getNorm() * Math.sin(angle));
            assertTrue(drawn(a, p, Color.blue), "root " + k);
        }
        click(a, "Reset");
        assertEquals(1, slider.getValue());
        assertEquals("0.455 + 1.099i", field(a, 1));
    }

    @Test
    void hostParametersSetTheSlider() throws Exception
    {
        ComplexPower a = host(new ComplexPower(), "nValue=3", "nLeftBound=2", "nRightBound=6");
        // The slider counts from nLeftBound: n = 3 with left bound 2 is value 1, and 6 - 2 gives
        // maximum 4.
        assertEquals(4, slider(a).getMaximum());
        assertEquals(1, slider(a).getValue());
        assertEquals("0.702 + 0.242i", field(a, 1));
        // Without nLeftBound the bounds start at 1, so the maximum is 6 - 1 = 5; nValue 2.5 gives
        // the same result as n = 2.
        ComplexPower b = host(new ComplexPower(), "nValue=2.5", "nRightBound=6");
        assertEquals(5, slider(b).getMaximum());
        assertEquals("0.8 + 0.18i", field(b, 1));
    }
}
