/*
 * Runs every piece of UI work on the event dispatch thread through edt, which waits for the task
 * and rethrows its exception on the test thread. main and host start an applet the two ways a user
 * could. all walks the component tree, and field, type and click find controls by the order it
 * returns, while shows searches its labels.
 */
package net.syvivel.mathlet.analysis;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import host.AppletHost;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;

/** Starts applets as their main or the host does, and reads and works their controls on the EDT. */
final class Gui
{
    interface Action
    {
        void run() throws Exception;
    }

    static void edt(Action action) throws Exception
    {
        // A one-element array lets the lambda hand its exception out. A RuntimeException is caught
        // here too, while an Error such as a failed assertion reaches the caller wrapped in the
        // InvocationTargetException that invokeAndWait throws.
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() ->
        {
            try
            {
                action.run();
            }
            catch (Exception e)
            {
                failure[0] = e;
            }
        });
        if (failure[0] != null)
            throw failure[0];
    }

    /** Runs the applet's main and returns the applet from the newest window. */
    static <A extends SingleG2DCanvasApplet> A main(Class<A> type) throws Exception
    {
        // The cast to Object passes the empty array as main's single argument rather than as a
        // varargs list.
        edt(() -> type.getMethod("main", String[].class).invoke(null, (Object) new String[0]));
        Frame[] frames = Frame.getFrames();
        // Takes the first component of the content pane as the applet, so the applet's main must
        // have shown its frame before returning.
        return type.cast(((JFrame) frames[frames.length - 1]).getContentPane().getComponent(0));
    }

    /** Runs the applet through the host stand-in with name=value parameters. */
    static <A extends SingleG2DCanvasApplet> A host(A applet, String... parameters) throws Exception
    {
        edt(() -> AppletHost.start(applet, parameters));
        return applet;
    }

    static <T> List<T> all(Container c, Class<T> type)
    {
        List<T> found = new ArrayList<>();
        // Walks depth-first with parents before their children, and keeps searching inside a
        // match; the index used by field, type and click counts in this order.
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(all((Container) child, type));
        }
        return found;
    }

    static String field(Container c, int i) throws Exception
    {
        String[] text = new String[1];
        edt(() -> text[0] = all(c, JTextField.class).get(i).getText());
        return text[0];
    }

    /** Types the text into the i-th field and confirms it with Enter. */
    static void type(Container c, int i, String text) throws Exception
    {
        edt(() ->
        {
            JTextField field = all(c, JTextField.class).get(i);
            field.setText(text);
            // postActionEvent fires the field's action listeners as Enter would.
            field.postActionEvent();
        });
    }

    static void click(Container c, String text) throws Exception
    {
        // Takes the first button whose text equals text; with none, get() throws
        // NoSuchElementException, which edt rethrows.
        edt(() -> all(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get().doClick());
    }

    static boolean shows(Container c, String text)
    {
        return all(c, JLabel.class).stream().anyMatch(l -> text.equals(l.getText()));
    }
}
