/*
 * Stand-in for the framework's keyboard handler that moves complex-number arrows (see TranslateHandler).
 */
package net.syvivel.mathletfactory.action.handler;

import net.syvivel.mathletfactory.display.MMG2DCanvas;

public class ComplexVectorKeyboardTranslateHandler extends TranslateHandler
{
    public ComplexVectorKeyboardTranslateHandler(MMG2DCanvas canvas)
    {
        super(canvas, true);
    }
}
