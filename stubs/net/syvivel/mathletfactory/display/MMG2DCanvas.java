/*
 * Stand-in for the framework's 2D canvas: draws its objects in the order they were added, in world
 * coordinates, with a toolbar to zoom in and out.
 */
package net.syvivel.mathletfactory.display;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import net.syvivel.mathletfactory.mmobject.MMCanvasObjectIF;

public class MMG2DCanvas extends JPanel
{
    private final List<MMCanvasObjectIF> objects = new ArrayList<>();
    private final W2STransformationHandler w2s = new W2STransformationHandler();
    private final JToolBar toolbar = new JToolBar();

    public MMG2DCanvas()
    {
        setBackground(Color.white);
        setFocusable(true);
        toolbar.setFloatable(false);
        toolbar.add(zoomButton("Zoom in", 1 / 1.25));
        toolbar.add(zoomButton("Zoom out", 1.25));
    }

    private JButton zoomButton(String text, double factor)
    {
        JButton button = new JButton(text);
        button.addActionListener(e ->
        {
            w2s.zoom(factor);
            repaint();
        });
        return button;
    }

    public JToolBar getToolbar()
    {
        return toolbar;
    }

    public void setToolbarVisible(boolean visible)
    {
        toolbar.setVisible(visible);
    }

    public W2STransformationHandler getW2STransformationHandler()
    {
        return w2s;
    }

    public void addObject(MMCanvasObjectIF object)
    {
        objects.add(object);
        object.core().canvases.add(this);
        repaint();
    }

    public void removeObject(MMCanvasObjectIF object)
    {
        objects.remove(object);
        object.core().canvases.remove(this);
        repaint();
    }

    public void removeAllObjectsOfType(Class type)
    {
        for (MMCanvasObjectIF object : List.copyOf(objects))
            if (type.isInstance(object))
                removeObject(object);
    }

    /** Objects are drawn from their current values, so this only asks for a repaint. */
    public void renderScene()
    {
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (MMCanvasObjectIF object : List.copyOf(objects))
            object.draw(g2, this);
        g2.dispose();
    }

    public AffineTransform getTransform()
    {
        return w2s.getTransform(getWidth(), getHeight());
    }

    public Point2D toScreen(double x, double y)
    {
        return getTransform().transform(new Point2D.Double(x, y), null);
    }

    public Point2D toWorld(double x, double y)
    {
        try
        {
            return getTransform().inverseTransform(new Point2D.Double(x, y), null);
        }
        catch (NoninvertibleTransformException e)
        {
            throw new IllegalStateException("the canvas has no size yet", e);
        }
    }

    /** The world rectangle that the canvas shows. */
    public Rectangle2D getVisibleWorld()
    {
        Point2D a = toWorld(0, 0), b = toWorld(getWidth(), getHeight());
        return new Rectangle2D.Double(a.getX(), b.getY(), b.getX() - a.getX(), a.getY() - b.getY());
    }

    /** The object colour of p with its transparency. */
    public Color objectColor(DisplayProperties p)
    {
        return color(p.objectColor, p);
    }

    private Color color(Color c, DisplayProperties p)
    {
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), (int) Math.round(255 * (1 - p.transparency)));
    }

    /** An arrow from the origin to the tip, with the ends of p. */
    public void drawArrow(Graphics2D g, DisplayProperties p, double[] tip)
    {
        Point2D a = toScreen(0, 0), b = toScreen(tip[0], tip[1]);
        stroke(g, p, new Line2D.Double(a, b));
        head(g, p, a, b, p.arrowAtEnd);
        head(g, p, b, a, p.arrowAtStart);
    }

    private void head(Graphics2D g, DisplayProperties p, Point2D from, Point2D to, int type)
    {
        if (type == LineDisplayProperties.LINE_END || from.distance(to) < 1)
            return;
        double angle = Math.atan2(to.getY() - from.getY(), to.getX() - from.getX()), length = 8 + 2 * p.lineWidth;
        Path2D head = new Path2D.Double();
        head.moveTo(to.getX() - length * Math.cos(angle - 0.4), to.getY() - length * Math.sin(angle - 0.4));
        head.lineTo(to.getX(), to.getY());
        head.lineTo(to.getX() - length * Math.cos(angle + 0.4), to.getY() - length * Math.sin(angle + 0.4));
        if (type == LineDisplayProperties.COMPLEX_ARROW_END)
        {
            head.closePath();
            g.fill(head);
        }
        g.draw(head);
    }

    /** A line or curve given in world coordinates. */
    public void draw(Graphics2D g, DisplayProperties p, Shape world)
    {
        stroke(g, p, getTransform().createTransformedShape(world));
    }

    /** An area given in world coordinates: filled in the object colour unless p says not, outlined. */
    public void fill(Graphics2D g, DisplayProperties p, Shape world)
    {
        Shape s = getTransform().createTransformedShape(world);
        if (p.filled)
        {
            g.setColor(objectColor(p));
            g.fill(s);
        }
        g.setColor(color(p.borderColor != null ? p.borderColor : p.objectColor, p));
        g.setStroke(new BasicStroke(1));
        g.draw(s);
    }

    private void stroke(Graphics2D g, DisplayProperties p, Shape screen)
    {
        if (p.borderWidth > 0 && p.borderColor != null)
        {
            g.setColor(color(p.borderColor, p));
            g.setStroke(new BasicStroke((float) (p.lineWidth + 2 * p.borderWidth), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g.draw(screen);
        }
        g.setColor(objectColor(p));
        g.setStroke(new BasicStroke((float) p.lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.draw(screen);
    }
}
