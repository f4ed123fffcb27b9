/*
 * Plumbing of the framework stand-in: the field that shows an object's value in the control panel
 * and follows every change. When the object is editable and has a reader, text confirmed with
 * Enter is read into it and the update cycle runs from it; unreadable text keeps the value and is
 * logged as a warning. The field is eight columns wide, or wider when its value needs it.
 */
package net.syvivel.mathletfactory.display;

import java.awt.Dimension;
import java.util.function.Consumer;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JTextField;

import net.syvivel.mathletfactory.action.ActionManager;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;

public class MMTextField extends JTextField
{
    /** The framework's logger; SingleG2DCanvasApplet.setLoggerLevel sets its level. */
    public static final Logger LOGGER = Logger.getLogger("net.syvivel.mathletfactory");

    private final MMObjectIF object;
    private final Consumer<String> reader;

    public MMTextField(MMObjectIF object, Consumer<String> reader)
    {
        super(8);
        this.object = object;
        this.reader = reader;
        object.core().views.add(this::refresh);
        addActionListener(e -> read());
        refresh();
    }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension size = super.getPreferredSize();
        size.width = Math.max(size.width, getUI().getPreferredSize(this).width);
        return size;
    }

    private void read()
    {
        if (!isEditable())
            return;
        try
        {
            reader.accept(getText());
            ActionManager.performActionCycleFromObject(object);
        }
        catch (RuntimeException e)
        {
            LOGGER.warning("cannot read \"" + getText() + "\": " + e.getMessage());
            refresh();
        }
    }

    private void refresh()
    {
        setText(object.toString());
        setEditable(reader != null && object.core().editable);
        setForeground(object.core().properties.objectColor);
        if (getParent() instanceof JComponent)
            ((JComponent) getParent()).revalidate();
    }
}
