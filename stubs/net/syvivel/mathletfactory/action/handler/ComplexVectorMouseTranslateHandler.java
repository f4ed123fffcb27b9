/*
 * Stand-in for the framework's mouse handler that moves complex-number arrows (see TranslateHandler).
 */
package net.syvivel.mathletfactory.action.handler;

import net.syvivel.mathletfactory.display.MMG2DCanvas;

public class ComplexVectorMouseTranslateHandler extends TranslateHandler
{
    public ComplexVectorMouseTranslateHandler(MMG2DCanvas canvas)
    {
        super(canvas, false);
    }
}
