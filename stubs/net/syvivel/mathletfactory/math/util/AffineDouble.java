/*
 * Stand-in for the framework's helper for real coordinates: reads a tuple such as "(3, 4)" or "3,4".
 */
package net.syvivel.mathletfactory.math.util;

import net.syvivel.mathletfactory.math.algebra.linalg.NumberTuple;
import net.syvivel.mathletfactory.math.number.MDouble;

public class AffineDouble
{
    public static NumberTuple parseTuple(String text)
    {
        String[] parts = text.trim().replaceAll("^\\(|\\)$", "").split(",");
        double[] values = new double[parts.length];
        for (int i = 0; i < parts.length; i++)
            values[i] = Double.parseDouble(parts[i].trim());
        return new NumberTuple(MDouble.class, values);
    }
}
