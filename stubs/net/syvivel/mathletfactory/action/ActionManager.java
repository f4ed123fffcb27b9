/*
 * Stand-in for the framework's action manager: the update cycle after an object changed.
 */
package net.syvivel.mathletfactory.action;

import net.syvivel.mathletfactory.mmobject.MMObjectIF;

public class ActionManager
{
    /** Recomputes everything that depends on obj, transitively, then refreshes fields and canvases. */
    public static void performActionCycleFromObject(MMObjectIF obj)
    {
        obj.core().update(false);
    }
}
