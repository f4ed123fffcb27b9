/*
 * Stand-in for the framework's window that shows an applet started through main; closing it ends
 * the program.
 */
package net.syvivel.mathletfactory.util;

import java.awt.Dimension;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class BasicApplicationFrame extends JFrame
{
    public BasicApplicationFrame(java.applet.Applet applet, int width, int height)
    {
        super(applet.getClass().getSimpleName());
        applet.setPreferredSize(new Dimension(width, height));
        getContentPane().add(applet);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    public BasicApplicationFrame(java.applet.Applet applet, int size)
    {
        this(applet, size, size);
    }
}
