/*
 * Stand-in for the framework's applet skeleton with one 2D canvas: a heading, the canvas with its
 * toolbar, the control panel in rows, and a row of buttons.
 */
package net.syvivel.mathletfactory.appletskeleton.g2d;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.logging.Level;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.syvivel.mathletfactory.display.MMG2DCanvas;
import net.syvivel.mathletfactory.display.MMTextField;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;

@SuppressWarnings("removal")
public class SingleG2DCanvasApplet extends JApplet
{
    /** Pixels of one tab in the control panel. */
    private static final int TAB = 24;

    private final JLabel heading = new JLabel("", JLabel.CENTER);
    private final MMG2DCanvas canvas = new MMG2DCanvas();
    private final JPanel rows = new JPanel(), buttons = new JPanel();
    private JPanel row;

    public void init()
    {
        Container c = getContentPane();
        heading.setFont(new Font("Serif", Font.BOLD, 20));
        c.add(heading, BorderLayout.NORTH);
        JPanel center = new JPanel(new BorderLayout());
        center.add(canvas.getToolbar(), BorderLayout.NORTH);
        center.add(canvas, BorderLayout.CENTER);
        c.add(center, BorderLayout.CENTER);
        rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS));
        insertLineBreak();
        JPanel south = new JPanel(new BorderLayout());
        south.add(rows, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        c.add(south, BorderLayout.SOUTH);
    }

    /** The reset button calls this; applets override it and call it first. */
    public void reset()
    {
    }

    /** The page's parameter, or null without a page (a start through main leaves the applet inactive). */
    public String getParameter(String name)
    {
        return isActive() ? super.getParameter(name) : null;
    }

    public void setTitle(String key)
    {
        heading.setText(getMessage(key));
    }

    /** The text of the key in the messages file beside the applet's classes. */
    public String getMessage(String key)
    {
        return ResourceBundle.getBundle(getClass().getPackageName() + ".messages").getString(key);
    }

    public void setLoggerLevel(Level level)
    {
        MMTextField.LOGGER.setLevel(level);
    }

    public MMG2DCanvas getCanvas()
    {
        return canvas;
    }

    public MMG2DCanvas getCanvas2D()
    {
        return canvas;
    }

    public double getWorldCenterX()
    {
        return worldParameter("worldCenterX", 0);
    }

    public double getWorldCenterY()
    {
        return worldParameter("worldCenterY", 0);
    }

    public double getWorldWidth()
    {
        return worldParameter("worldWidth", 1);
    }

    public double getWorldHeight()
    {
        return worldParameter("worldHeight", 1);
    }

    private double worldParameter(String name, double absent)
    {
        String value = getParameter(name);
        return value == null ? absent : Double.parseDouble(value);
    }

    /** Shows the world that the parameters ask for. */
    public void adjustWorld2Screen()
    {
        canvas.getW2STransformationHandler().setWorld(getWorldCenterX(), getWorldCenterY(), getWorldWidth(), getWorldHeight());
        canvas.repaint();
    }

    public void addText(String text)
    {
        addControl(new JLabel("<html>" + text + "</html>"));
    }

    public void addText(String text, Font font)
    {
        addText(text, font, Color.black);
    }

    public void addText(String text, Font font, Color color)
    {
        JLabel label = new JLabel("<html>" + text + "</html>");
        label.setFont(font);
        label.setForeground(color);
        addControl(label);
    }

    public void addMMObjectAsContainerContent(MMObjectIF object)
    {
        addControl(object.getAsContainerContent());
    }

    public void addControl(JComponent component)
    {
        row.add(component);
        rows.revalidate();
    }

    public void insertHSpace(int pixels)
    {
        addControl((JComponent) Box.createHorizontalStrut(pixels));
    }

    public void insertTabs(int tabs)
    {
        insertHSpace(tabs * TAB);
    }

    public void insertLineBreak()
    {
        row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        rows.add(row);
    }

    public void insertLineBreaks(int breaks)
    {
        for (int i = 0; i < breaks; i++)
            insertLineBreak();
    }

    public void addResetButton()
    {
        JButton button = new JButton("Reset");
        button.addActionListener(e -> reset());
        buttons.add(button);
    }

    /** A button that saves the canvas as a PNG file the user picks. */
    public void addScreenShotButton()
    {
        JButton button = new JButton("Screenshot");
        button.addActionListener(e ->
        {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileFilter(new FileNameExtensionFilter("PNG", "png"));
            if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
                return;
            BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
            canvas.paint(image.getGraphics());
            File file = chooser.getSelectedFile();
            if (!file.getName().toLowerCase().endsWith(".png"))
                file = new File(file.getPath() + ".png");
            try
            {
                ImageIO.write(image, "png", file);
            }
            catch (IOException ex)
            {
                JOptionPane.showMessageDialog(this, "Cannot save " + file + ": " + ex.getMessage());
            }
        });
        buttons.add(button);
    }
}
