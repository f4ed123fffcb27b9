/*
 * Checks the canvases by painting them into an offscreen image and looking for a colour near the
 * pixel of a world point. Tests drive the canvases with mouse and key events dispatched straight
 * to the canvas on the EDT. screen turns world points into pixels, drawn tests those pixels, mouse
 * sends the events, and complex parses field text back into an MComplex so that numbers, not
 * strings, are compared. SetPlotterTest and SliderTest import these helpers statically.
 */
package net.syvivel.mathlet.analysis;

import static net.syvivel.mathlet.analysis.Gui.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.math.algebra.op.Operation;
import net.syvivel.mathletfactory.math.number.MComplex;

/** What the canvases show, and the mouse, keys, toolbar and screenshot on them. */
class CanvasTest
{
    /** The screen point of (x, y) when the canvas shows dim world units around (cx, cy). */
    static int[] screen(Component canvas, double cx, double cy, double dim, double x, double y)
    {
        // The shorter side shows dim units. For a 400 by 300 canvas and dim 12 the scale is 300 /
        // 12 = 25 pixels per unit, so (3, -2) around (0, 0) lands at (200 + 75, 150 + 50) = (275,
        // 200), with y growing downwards.
        double scale = Math.min(canvas.getWidth(), canvas.getHeight()) / dim;
        return new int[] { (int) Math.round(canvas.getWidth() / 2.0 + (x - cx) * scale),
            (int) Math.round(canvas.getHeight() / 2.0 - (y - cy) * scale) };
    }

    static boolean drawn(SingleG2DCanvasApplet a, int[] p, Color color) throws Exception
    {
        // Painting a fresh image on the EDT reads what the canvas draws now, without waiting for a
        // repaint on screen.
        BufferedImage image = new BufferedImage(a.getCanvas().getWidth(), a.getCanvas().getHeight(), BufferedImage.TYPE_INT_RGB);
        edt(() -> a.getCanvas().paint(image.getGraphics()));
        // Looks in the 5 by 5 pixel square around p, which must lie at least 2 pixels inside the
        // canvas or getRGB throws.
        for (int x = p[0] - 2; x <= p[0] + 2; x++)
            for (int y = p[1] - 2; y <= p[1] + 2; y++)
            {
                Color c = new Color(image.getRGB(x, y));
                // A summed channel difference under 60 still accepts antialiased edge pixels of
                // the colour, while pure red against white differs by 510.
                if (Math.abs(c.getRed() - color.getRed()) + Math.abs(c.getGreen() - color.getGreen()) + Math.abs(c.getBlue() - color.getBlue()) < 60)
                    return true;
            }
        return false;
    }

    static void mouse(Component c, int id, int[] p) throws Exception
    {
        // The event has the left button held and a click count of one, and it is dispatched on the
        // EDT, so the handlers have run by the time this returns.
        edt(() -> c.dispatchEvent(new MouseEvent(c, id, 0, MouseEvent.BUTTON1_DOWN_MASK, p[0], p[1], 1, false, MouseEvent.BUTTON1)));
    }

    static MComplex complex(String text)
    {
        return (MComplex) new Operation(MComplex.class, text, true).getResult();
    }

    @Test
    void dragAndArrowKeysMoveZAndItsDependantsFollow() throws Exception
    {
        ComplexAbsAndConj a = main(ComplexAbsAndConj.class);
        Component canvas = a.getCanvas();
        click(a, "Reset"); // adds the handlers again; they must still act once
        // The press lands on the start tip 1 + i; the 0.05 tolerances below allow for the drag
        // point being rounded to whole pixels.
        mouse(canvas, MouseEvent.MOUSE_PRESSED, screen(canvas, 0, 0, 12, 1, 1));
        mouse(canvas, MouseEvent.MOUSE_DRAGGED, screen(canvas, 0, 0, 12, 3, -2));
        mouse(canvas, MouseEvent.MOUSE_RELEASED, screen(canvas, 0, 0, 12, 3, -2));
        MComplex z = complex(field(a, 0));
        assertEquals(3, z.getRe(), 0.05);
        assertEquals(-2, z.getIm(), 0.05);
        assertEquals(z.conjugated().toString(), field(a, 1));
        assertEquals(z.absed().toString(), field(a, 2));
        // The key event goes straight to the canvas, so the canvas need not hold the focus; only
        // the imaginary part may change.
        edt(() -> canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED)));
        MComplex moved = complex(field(a, 0));
        assertEquals(z.getRe(), moved.getRe(), 1e-3);
        // one step is a fiftieth of the visible world's width
        assertEquals(12.0 * canvas.getWidth() / Math.min(canvas.getWidth(), canvas.getHeight()) / 50, moved.getIm() - z.getIm(), 2e-3);
        assertEquals(moved.conjugated().toString(), field(a, 1));
        assertTrue(drawn(a, screen(canvas, 0, 0, 12, moved.getRe(), moved.getIm()), Color.red));
    }

    @Test
    void dragOnAbsoluteR2UpdatesTheNorm() throws Exception
    {
        AbsoluteR2 a = main(AbsoluteR2.class);
        Component canvas = a.getCanvas();
        // Presses on the start tip (3, 4), whose norm 5 is the start value of the norm field.
        mouse(canvas, MouseEvent.MOUSE_PRESSED, screen(canvas, 0, 0, 12, 3, 4));
        mouse(canvas, MouseEvent.MOUSE_DRAGGED, screen(canvas, 0, 0, 12, 0, -2));
        // The vector field reads "(x, y)", so dropping the brackets and splitting at ", " gives
        // the two numbers.
        String[] v = field(a, 0).replaceAll("[()]", "").split(", ");
        assertEquals(0, Double.parseDouble(v[0]), 0.05);
        assertEquals(-2, Double.parseDouble(v[1]), 0.05);
        assertEquals(Math.hypot(Double.parseDouble(v[0]), Double.parseDouble(v[1])), Double.parseDouble(field(a, 1)), 1e-3);
    }

    @Test
    void rootsOfUnityDrawsOneArrowPerRootAndResetLeavesOne() throws Exception
    {
        RootsOfUnity a = main(RootsOfUnity.class);
        Component canvas = a.getCanvas();
        // Two increments from 1 make n = 3, which a label then shows.
        click(a, "increment n");
        click(a, "increment n");
        assertTrue(shows(a, "3"));
        // points a little inside the tips, on the arrow heads
        for (int k = 0; k < 3; k++)
            assertTrue(drawn(a, screen(canvas, 0, 0, 2.6, 0.95 * Math.cos(2 * Math.PI * k / 3), 0.95 * Math.sin(2 * Math.PI * k / 3)), Color.red));
        // (0, -0.5) lies at 270 degrees, between the arrows at 120 and 240 degrees, so no red is
        // there.
        assertFalse(drawn(a, screen(canvas, 0, 0, 2.6, 0, -0.5), Color.red));
        click(a, "Reset");
        assertTrue(drawn(a, screen(canvas, 0, 0, 2.6, 0.95, 0), Color.red));
        // (-0.475, 0.823) is 0.95 times (cos 120°, sin 120°), the head of the k = 1 arrow for n =
        // 3, which is gone once Reset brings n back to 1.
        assertFalse(drawn(a, screen(canvas, 0, 0, 2.6, -0.475, 0.823), Color.red));
    }

    @Test
    void worldParametersMoveWhatIsShown() throws Exception
    {
        Complex a = host(new Complex(), "worldCenterX=2", "worldCenterY=2", "worldWidth=3", "worldHeight=3", "zValue=2+2i");
        // (1.9, 1.9) lies just inside the tip of z = 2 + 2i in the 3 by 3 world around (2, 2). The
        // pixel where that point would fall in a 4-wide world around the origin must show no red,
        // which proves the parameters moved the view.
        assertTrue(drawn(a, screen(a.getCanvas(), 2, 2, 3, 1.9, 1.9), Color.red));
        assertFalse(drawn(a, screen(a.getCanvas(), 0, 0, 4, 1.9, 1.9), Color.red));
    }

    @Test
    void toolbarZoomsInAndOut() throws Exception
    {
        ComplexPower a = main(ComplexPower.class);
        click(a, "Zoom in");
        // Zoom in shows 1.25 times fewer units, 3 / 1.25 = 2.4. (0.45, 0.05) is half of 0.9 +
        // 0.1i, whose square 0.81 - 0.01 + 0.18i is the start result.
        assertTrue(drawn(a, screen(a.getCanvas(), 0, 0, 3 / 1.25, 0.45, 0.05), Color.red));
        click(a, "Zoom out");
        // Two zoom-outs undo the zoom-in and go one step further, to 3 * 1.25 = 3.75 units.
        click(a, "Zoom out");
        assertTrue(drawn(a, screen(a.getCanvas(), 0, 0, 3 * 1.25, 0.45, 0.05), Color.red));
    }

    @Test
    void screenshotSavesTheCanvasAsPng(@TempDir Path dir) throws Exception
    {
        ComplexComputation a = main(ComplexComputation.class);
        // invokeLater is used rather than edt because the save dialog is modal: the button's task
        // does not finish until the dialog closes, so waiting for it here would never return.
        SwingUtilities.invokeLater(() -> Gui.all(a, javax.swing.JButton.class).stream()
            .filter(b -> b.getText().equals("Screenshot")).findFirst().get().doClick());
        JFileChooser chooser = null;
        // Polls up to 100 times, 50 ms apart, about five seconds in all, for a showing window that
        // holds the chooser.
        for (int i = 0; i < 100 && chooser == null; i++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (w.isShowing() && !all(w, JFileChooser.class).isEmpty())
                    chooser = all(w, JFileChooser.class).get(0);
        // The name already ends in .png, so the button's listener writes to this very path.
        File file = dir.resolve("shot.png").toFile();
        // An effectively final copy of chooser for the lambda.
        JFileChooser found = chooser;
        edt(() ->
        {
            found.setSelectedFile(file);
            found.approveSelection();
        });
        // Gives the EDT one more turn after the approval so that the listener has written the file
        // before it is read.
        edt(() -> { });
        BufferedImage image = ImageIO.read(file);
        assertEquals(a.getCanvas().getWidth(), image.getWidth());
        assertEquals(a.getCanvas().getHeight(), image.getHeight());
    }
}
