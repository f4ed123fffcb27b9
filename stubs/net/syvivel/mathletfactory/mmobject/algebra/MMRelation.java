/*
 * Stand-in for the framework's relation in z: two expressions compared by <, <=, > or >= on their
 * real values, read with the rules of Operation plus z, conj, Re, Im and abs. Unreadable text throws.
 */
package net.syvivel.mathletfactory.mmobject.algebra;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.syvivel.mathletfactory.math.algebra.op.Operation;
import net.syvivel.mathletfactory.math.number.MNumber;

public class MMRelation
{
    private static final Pattern COMPARISON = Pattern.compile("([^<>]*)(<=|>=|<|>)([^<>]*)");

    private final String text, comparison;
    private final Operation left, right;

    /** The last argument is not used here. */
    public MMRelation(Class numberClass, String text, int unused)
    {
        Matcher m = COMPARISON.matcher(text);
        if (!m.matches())
            throw new IllegalArgumentException("no relation <, <=, > or >= in \"" + text + "\"");
        this.text = text;
        left = Operation.inZ(numberClass, m.group(1));
        comparison = m.group(2);
        right = Operation.inZ(numberClass, m.group(3));
    }

    /** Whether z fulfils the relation. */
    public boolean holds(MNumber z)
    {
        int c = Double.compare(left.getResult(z).getDouble(), right.getResult(z).getDouble());
        switch (comparison)
        {
            case "<": return c < 0;
            case "<=": return c <= 0;
            case ">": return c > 0;
            default: return c >= 0;
        }
    }

    public String toString()
    {
        return text;
    }
}
