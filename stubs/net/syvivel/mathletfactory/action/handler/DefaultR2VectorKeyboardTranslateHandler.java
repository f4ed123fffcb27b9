/*
 * Stand-in for the framework's keyboard handler that moves arrows of R2 vectors (see TranslateHandler).
 */
package net.syvivel.mathletfactory.action.handler;

import net.syvivel.mathletfactory.display.MMG2DCanvas;

public class DefaultR2VectorKeyboardTranslateHandler extends TranslateHandler
{
    public DefaultR2VectorKeyboardTranslateHandler(MMG2DCanvas canvas)
    {
        super(canvas, true);
    }
}
