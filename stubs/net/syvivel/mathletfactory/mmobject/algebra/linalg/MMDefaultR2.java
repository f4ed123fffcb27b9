/*
 * Stand-in for the framework's real plane with its default basis: it hands out vectors.
 */
package net.syvivel.mathletfactory.mmobject.algebra.linalg;

public class MMDefaultR2
{
    /** The number class of the coordinates; the vectors here are real. */
    public MMDefaultR2(Class numberClass)
    {
    }

    /** A new vector (0, 0). */
    public MMDefaultR2Vector getNewFromDefaultCoordinates()
    {
        return new MMDefaultR2Vector();
    }
}
