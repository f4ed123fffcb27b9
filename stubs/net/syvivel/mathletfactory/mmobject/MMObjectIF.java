/*
 * Stand-in for the framework's interface of every object that can be shown and updated.
 */
package net.syvivel.mathletfactory.mmobject;

import javax.swing.JComponent;

import net.syvivel.mathletfactory.action.updater.DependencyAdapter;
import net.syvivel.mathletfactory.display.DisplayProperties;
import net.syvivel.mathletfactory.display.MMTextField;

public interface MMObjectIF
{
    /** Plumbing: the state the object carries. */
    MMCore core();

    /** This object is computed by the adapter now and whenever free changes; replaces any earlier dependency. */
    default void dependsOn(MMObjectIF free, DependencyAdapter adapter)
    {
        dependsOn(new MMObjectIF[] { free }, adapter);
    }

    default void dependsOn(MMObjectIF[] free, DependencyAdapter adapter)
    {
        core().dependsOn(free, adapter);
    }

    /** Shows the current value in the object's fields and on its canvases. */
    default void render()
    {
        core().render();
    }

    default void setEditable(boolean editable)
    {
        core().editable = editable;
        render();
    }

    default void setDisplayProperties(DisplayProperties properties)
    {
        core().properties = properties;
        render();
    }

    /** The object's field in the control panel; read only unless the object overrides this. */
    default JComponent getAsContainerContent()
    {
        return new MMTextField(this, null);
    }
}
