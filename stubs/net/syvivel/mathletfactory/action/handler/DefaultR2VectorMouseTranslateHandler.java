/*
 * Stand-in for the framework's mouse handler that moves arrows of R2 vectors (see TranslateHandler).
 */
package net.syvivel.mathletfactory.action.handler;

import net.syvivel.mathletfactory.display.MMG2DCanvas;

public class DefaultR2VectorMouseTranslateHandler extends TranslateHandler
{
    public DefaultR2VectorMouseTranslateHandler(MMG2DCanvas canvas)
    {
        super(canvas, false);
    }
}
