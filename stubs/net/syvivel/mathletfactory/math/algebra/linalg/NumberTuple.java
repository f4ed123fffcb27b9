/*
 * Stand-in for the framework's tuple of numbers: the coordinates of a vector.
 */
package net.syvivel.mathletfactory.math.algebra.linalg;

public class NumberTuple
{
    private final double[] entries;

    /** The entries are real; the number class the callers give is MDouble. */
    public NumberTuple(Class numberClass, double... entries)
    {
        this.entries = entries.clone();
    }

    /** The entry at the 1-based index i. */
    public double get(int i)
    {
        return entries[i - 1];
    }
}
