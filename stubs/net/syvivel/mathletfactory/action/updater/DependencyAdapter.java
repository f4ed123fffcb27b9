/*
 * Stand-in for the framework's dependency adapter. An applet overrides one of the three doUpdate
 * forms; the update cycle calls the form with the array, and each form hands on to the next one.
 */
package net.syvivel.mathletfactory.action.updater;

import net.syvivel.mathletfactory.mmobject.MMObjectIF;

public class DependencyAdapter
{
    public void doUpdate(MMObjectIF dependant, MMObjectIF[] free)
    {
        doUpdate(dependant, free[0]);
    }

    public void doUpdate(MMObjectIF dependant, MMObjectIF free)
    {
        doUpdate();
    }

    public void doUpdate()
    {
    }
}
