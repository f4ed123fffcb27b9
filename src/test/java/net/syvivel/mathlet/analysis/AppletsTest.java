/*
 * Starts each applet through its main, or through AppletHost for the parameter test, and drives it
 * with the helpers in Gui. It types into a text field chosen by index and confirms with Enter,
 * picks a combo box item, or clicks a button by its text, then reads fields and labels back. Field
 * indexes count the text fields in the order Gui.all finds them, so a change in the order an
 * applet adds its controls shifts every index used here.
 */
package net.syvivel.mathlet.analysis;

import static net.syvivel.mathlet.analysis.Gui.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** Each applet started as its main, read from its heading and fields. */
class AppletsTest
{
    @Test
    void complexIsExactAndResetRestoresIt() throws Exception
    {
        Complex a = main(Complex.class);
        assertTrue(shows(a, "Complex numbers"));
        assertEquals("3/2 + 3/2i", field(a, 0));
        // 1/3 - (2+i)/2 is 1/3 - 1 - i/2, so the exact result -2/3 - 1/2i shows the field keeps
        // fractions rather than turning them into decimals.
        type(a, 0, "1/3 - (2+i)/2");
        assertEquals("-2/3 - 1/2i", field(a, 0));
        click(a, "Reset");
        assertEquals("3/2 + 3/2i", field(a, 0));
    }

    @Test
    void complexComputationFollowsTheOperationAndResetsToPlus() throws Exception
    {
        ComplexComputation a = main(ComplexComputation.class);
        assertEquals("2 + 2i", field(a, 2));
        edt(() -> all(a, JComboBox.class).get(0).setSelectedItem("*"));
        // With "*" the result is 2 * 2i = 4i, which fits the second field's start value 2i.
        assertEquals("4i", field(a, 2));
        assertTrue(shows(a, "z1 * z2 = "));
        type(a, 1, "1 + i");
        // The operation stays "*" after typing: 2 * (1 + i) is 2 + 2i.
        assertEquals("2 + 2i", field(a, 2));
        click(a, "Reset");
        assertEquals("2i", field(a, 1));
        assertEquals("2 + 2i", field(a, 2));
        // The sum after Reset has the same text as the product before it, so only this label
        // proves the operation went back to "+".
        assertTrue(shows(a, "z1 + z2 = "));
    }

    @Test
    void unreadableInputChangesNothing() throws Exception
    {
        ComplexComputation a = main(ComplexComputation.class);
        // "1+" cannot be read, so the field falls back to its last value and the result is not
        // recomputed.
        type(a, 0, "1+");
        assertEquals("2", field(a, 0));
        assertEquals("2 + 2i", field(a, 2));
    }

    @Test
    void realComputationAddsOrSubtracts() throws Exception
    {
        RealComputation a = main(RealComputation.class);
        assertEquals("(2, 2)", field(a, 2));
        edt(() -> all(a, JComboBox.class).get(0).setSelectedItem("-"));
        assertEquals("(2, -2)", field(a, 2));
        click(a, "Reset");
        assertEquals("(2, 2)", field(a, 2));
    }

    @Test
    void absoluteR2FollowsTheVector() throws Exception
    {
        AbsoluteR2 a = main(AbsoluteR2.class);
        assertEquals("5", field(a, 1));
        type(a, 0, "(6, 8)");
        assertEquals("10", field(a, 1));
        // A semicolon is not read as a separator, so the field shows the last vector it could
        // read.
        type(a, 0, "(6; 8)");
        assertEquals("(6, 8)", field(a, 0));
        click(a, "Reset");
        assertEquals("5", field(a, 1));
    }

    @Test
    void complexAbsAndConjFollowZ() throws Exception
    {
        ComplexAbsAndConj a = main(ComplexAbsAndConj.class);
        assertEquals("1 - i", field(a, 1));
        // 1.414 is |1 + i| = sqrt(2) to three decimals.
        assertEquals("1.414", field(a, 2));
        type(a, 0, "3+4i");
        assertEquals("3 - 4i", field(a, 1));
        assertEquals("5", field(a, 2));
    }

    @Test
    void complexPowerSquaresZ() throws Exception
    {
        ComplexPower a = main(ComplexPower.class);
        assertEquals("0.8 + 0.18i", field(a, 1));
        // 2^(1/2)(1+i)/2 is (1+i)/sqrt(2), whose square is 2i/2 = i.
        type(a, 0, "2^(1/2)(1+i)/2");
        assertEquals("i", field(a, 1));
    }

    @Test
    void complexRootShowsTheFirstSquareRoot() throws Exception
    {
        ComplexRoot a = main(ComplexRoot.class);
        assertEquals("0.455 + 1.099i", field(a, 1));
        type(a, 0, "-4");
        // The first square root of -4 is 2i, not -2i.
        assertEquals("2i", field(a, 1));
    }

    @Test
    void polarCoordinatesFollowZ() throws Exception
    {
        PolarCoordinates a = main(PolarCoordinates.class);
        assertEquals("1", field(a, 1));
        // 0.785 is pi/4 to three decimals; for -2 the angle is pi (3.142), not -pi.
        assertEquals("0.785", field(a, 2));
        type(a, 0, "-2");
        assertEquals("2", field(a, 1));
        assertEquals("3.142", field(a, 2));
    }

    @Test
    void fieldsShowTheirWholeValue() throws Exception
    {
        PolarCoordinates a = main(PolarCoordinates.class);
        type(a, 0, "-0.947 - 0.926i");
        edt(() ->
        {
            JTextField z = all(a, JTextField.class).get(0);
            Insets insets = z.getInsets();
            assertEquals("-0.947 - 0.926i", z.getText());
            // The text's pixel width must fit in the field's width less its left and right insets,
            // so no part of the value is cut off.
            assertTrue(z.getFontMetrics(z.getFont()).stringWidth(z.getText()) <= z.getWidth() - insets.left - insets.right);
        });
    }

    @Test
    void hostGivesTheParameters() throws Exception
    {
        ComplexComputation a = host(new ComplexComputation(), "zValue1=1+i", "zValue2=1-i", "operation=*");
        // (1+i)(1-i) = 1 - i^2 = 2.
        assertEquals("2", field(a, 2));
        assertTrue(shows(a, "z1 * z2 = "));
    }
}
