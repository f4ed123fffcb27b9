/*
 * Stand-in for the framework's number view: only the pattern its values are shown with.
 */
package net.syvivel.mathletfactory.display.noc.op.node;

public class NumberView
{
    /** DecimalFormat pattern: up to three decimals. */
    public static final String DEFAULT_PATTERN = "#0.###";
}
