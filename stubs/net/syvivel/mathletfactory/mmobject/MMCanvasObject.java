/*
 * Plumbing of the framework stand-in: base of the canvas objects that are not numbers.
 */
package net.syvivel.mathletfactory.mmobject;

public abstract class MMCanvasObject implements MMCanvasObjectIF
{
    private final MMCore core = new MMCore(this);

    public MMCore core()
    {
        return core;
    }
}
