/*
 * Stand-in for the framework's operation: reads a complex expression into a number of the given
 * class. Rules: numbers, i, + - * / ^, unary minus, parentheses, and implicit multiplication that
 * binds like * (so "3/2i" is (3/2)i). Rationals stay exact for MComplexRational. Text it cannot
 * read throws an IllegalArgumentException.
 */
package net.syvivel.mathletfactory.math.algebra.op;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.function.BinaryOperator;
import java.util.function.Function;

import org.apache.commons.math3.fraction.BigFraction;

import net.syvivel.mathletfactory.math.number.MComplex;
import net.syvivel.mathletfactory.math.number.MComplexRational;
import net.syvivel.mathletfactory.math.number.MNumber;

public class Operation
{
    private final boolean rational, inZ;
    private final String text;
    private int pos;
    /** Maps the value of the variable z (null outside relations) to the value of the expression. */
    private final Function<MNumber, MNumber> expression;

    /** The flag's meaning is not known from the callers; it changes nothing here. */
    public Operation(Class numberClass, String expression, boolean flag)
    {
        this(numberClass, expression, flag, false);
    }

    private Operation(Class numberClass, String expression, boolean flag, boolean inZ)
    {
        this.rational = numberClass == MComplexRational.class;
        this.inZ = inZ;
        this.text = expression;
        this.expression = sum();
        if (skip() < text.length())
            throw unreadable();
    }

    /** An expression in the variable z, with the functions conj, Re, Im and abs (MComplex only). */
    public static Operation inZ(Class numberClass, String expression)
    {
        return new Operation(numberClass, expression, true, true);
    }

    public MNumber getResult()
    {
        return expression.apply(null);
    }

    public MNumber getResult(MNumber z)
    {
        return expression.apply(z);
    }

    private Function<MNumber, MNumber> sum()
    {
        Function<MNumber, MNumber> left = product();
        while (true)
            if (eat('+'))
                left = combine(left, product(), MNumber::add);
            else if (eat('-'))
                left = combine(left, product(), MNumber::sub);
            else
                return left;
    }

    private Function<MNumber, MNumber> product()
    {
        Function<MNumber, MNumber> left = unary();
        while (true)
            if (eat('*'))
                left = combine(left, unary(), MNumber::mult);
            else if (eat('/'))
                left = combine(left, unary(), MNumber::div);
            else if (skip() < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "(.".indexOf(text.charAt(pos)) >= 0))
                left = combine(left, power(), MNumber::mult);
            else
                return left;
    }

    private Function<MNumber, MNumber> unary()
    {
        if (eat('-'))
            return combine(constant(BigDecimal.ZERO, BigDecimal.ZERO), unary(), MNumber::sub);
        return eat('+') ? unary() : power();
    }

    private Function<MNumber, MNumber> power()
    {
        Function<MNumber, MNumber> base = atom();
        return eat('^') ? combine(base, unary(), MNumber::power) : base;
    }

    private Function<MNumber, MNumber> atom()
    {
        if (eat('('))
            return closing(sum());
        int start = skip();
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
            pos++;
        if (pos > start)
            try
            {
                return constant(new BigDecimal(text.substring(start, pos)), BigDecimal.ZERO);
            }
            catch (NumberFormatException e)
            {
                throw unreadable();
            }
        while (pos < text.length() && Character.isLetter(text.charAt(pos)))
            pos++;
        String name = text.substring(start, pos);
        if (name.equals("i"))
            return constant(BigDecimal.ZERO, BigDecimal.ONE);
        if (inZ && name.equals("z"))
            return z -> z.copy();
        if (inZ && name.matches("conj|Re|Im|abs") && eat('('))
        {
            Function<MNumber, MNumber> argument = closing(sum());
            return z ->
            {
                MComplex x = (MComplex) argument.apply(z);
                switch (name)
                {
                    case "conj": return x.conjugated();
                    case "Re": return new MComplex(x.getRe(), 0);
                    case "Im": return new MComplex(x.getIm(), 0);
                    default: return x.absed();
                }
            };
        }
        throw unreadable();
    }

    private Function<MNumber, MNumber> closing(Function<MNumber, MNumber> inner)
    {
        if (!eat(')'))
            throw unreadable();
        return inner;
    }

    private Function<MNumber, MNumber> constant(BigDecimal re, BigDecimal im)
    {
        if (rational)
        {
            BigFraction r = fraction(re), i = fraction(im);
            return z -> new MComplexRational(r, i);
        }
        double r = re.doubleValue(), i = im.doubleValue();
        return z -> new MComplex(r, i);
    }

    private static BigFraction fraction(BigDecimal d)
    {
        return d.scale() <= 0 ? new BigFraction(d.toBigIntegerExact())
            : new BigFraction(d.unscaledValue(), BigInteger.TEN.pow(d.scale()));
    }

    private static Function<MNumber, MNumber> combine(Function<MNumber, MNumber> a, Function<MNumber, MNumber> b,
        BinaryOperator<MNumber> op)
    {
        return z -> op.apply(a.apply(z), b.apply(z));
    }

    private boolean eat(char c)
    {
        if (skip() < text.length() && text.charAt(pos) == c)
        {
            pos++;
            return true;
        }
        return false;
    }

    private int skip()
    {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
            pos++;
        return pos;
    }

    private IllegalArgumentException unreadable()
    {
        return new IllegalArgumentException("cannot read \"" + text + "\" at position " + pos);
    }
}
