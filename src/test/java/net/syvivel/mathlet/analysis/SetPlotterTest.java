/*
 * Starts ComplexSetPlotter through the host with a 7 by 7 world around (2, 0), and tells whether a
 * point is in the set by a black pixel there. It checks a typed relation, an unreadable one, and
 * what Reset restores with and without the relation parameter.
 */
package net.syvivel.mathlet.analysis;

import static net.syvivel.mathlet.analysis.CanvasTest.*;
import static net.syvivel.mathlet.analysis.Gui.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

/** ComplexSetPlotter: the set of a relation on the canvas, and the relation field. */
class SetPlotterTest
{
    static boolean inSet(ComplexSetPlotter a, double x, double y) throws Exception
    {
        // The centre and size repeat the host parameters, so screen maps points the way the canvas
        // does.
        return drawn(a, screen(a.getCanvas(), 2, 0, 7, x, y), Color.black);
    }

    @Test
    void typedRelationRedrawsTheSetAndUnreadableOneKeepsIt() throws Exception
    {
        ComplexSetPlotter a = host(new ComplexSetPlotter(), "worldCenterX=2", "worldWidth=7", "worldHeight=7");
        // Since z*Re(1/z)*conj(z) is Re(z), the start relation is |z|^2 < 4 Re(z), the disk (x -
        // 2)^2 + y^2 < 4. For (3, 1) that gives 1 + 1 = 2, inside; for (4.5, 0) it gives 6.25,
        // outside.
        assertTrue(inSet(a, 2, 0) && inSet(a, 3, 1));
        assertFalse(inSet(a, -1, 0) || inSet(a, 4.5, 0));
        type(a, 0, "abs(z) < 1");
        assertTrue(inSet(a, 0.5, 0));
        assertFalse(inSet(a, 1.5, 0) || inSet(a, 2, 0));
        List<LogRecord> warnings = new ArrayList<>();
        // The handler is added after the readable relation, so the first record it catches comes
        // from the unreadable one.
        Logger.getLogger("net.syvivel.mathletfactory").addHandler(new Handler()
        {
            public void publish(LogRecord r)
            {
                warnings.add(r);
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        });
        type(a, 0, "z <");
        assertEquals(Level.WARNING, warnings.get(0).getLevel());
        assertEquals("abs(z) < 1", field(a, 0));
        assertTrue(inSet(a, 0.5, 0));
        assertFalse(inSet(a, 1.5, 0));
        // without a relation parameter, reset puts back the start relation
        click(a, "Reset");
        assertEquals("z*conj(z) < 4(z*Re(1/z)*conj(z))", field(a, 0));
        assertTrue(inSet(a, 2, 0));
    }

    @Test
    void relationParameterGivesTheSetAndResetRestoresIt() throws Exception
    {
        ComplexSetPlotter a = host(new ComplexSetPlotter(), "relation=Re(z) > 0", "worldCenterX=2", "worldWidth=7", "worldHeight=7");
        // Re(z) > 0 is the right half-plane, so -0.2 is outside however small Im(z) is.
        assertTrue(inSet(a, 1, 1) && inSet(a, 0.2, -3));
        assertFalse(inSet(a, -0.2, 1));
        type(a, 0, "Im(z) >= 1");
        assertFalse(inSet(a, 1, 0.5));
        click(a, "Reset");
        assertEquals("Re(z) > 0", field(a, 0));
        // Reset brings back the relation parameter, not the start relation, so (1, 0.5) is in the
        // set again.
        assertTrue(inSet(a, 1, 0.5));
    }
}
