/*
 * Plumbing of the framework stand-in: base of the translate handlers. Pressing the mouse near the
 * tip of an editable arrow that carries the handler selects it; a mouse handler then drags its tip
 * to the point under the mouse, a keyboard handler moves it by the arrow keys. Every move runs the
 * update cycle from the arrow.
 */
package net.syvivel.mathletfactory.action.handler;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.LinkedHashSet;
import java.util.Set;

import net.syvivel.mathletfactory.action.ActionManager;
import net.syvivel.mathletfactory.display.MMG2DCanvas;
import net.syvivel.mathletfactory.mmobject.MMArrow;
import net.syvivel.mathletfactory.mmobject.MMCanvasObjectIF;

public abstract class TranslateHandler extends MouseAdapter
{
    /** How near to the tip, in pixels, a press selects the arrow. */
    private static final double REACH = 10;
    /** Arrow keys move by this part of the visible world's width. */
    private static final double KEY_STEP = 1 / 50.0;

    private final MMG2DCanvas canvas;
    private final Set<MMArrow> arrows = new LinkedHashSet<>();
    private MMArrow selected;

    protected TranslateHandler(MMG2DCanvas canvas, boolean keyboard)
    {
        this.canvas = canvas;
        canvas.addMouseListener(this);
        if (keyboard)
            canvas.addKeyListener(new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    key(e.getKeyCode());
                }
            });
        else
            canvas.addMouseMotionListener(this);
    }

    public void add(MMCanvasObjectIF object)
    {
        arrows.add((MMArrow) object);
    }

    public void mousePressed(MouseEvent e)
    {
        canvas.requestFocusInWindow();
        selected = null;
        double nearest = REACH;
        for (MMArrow arrow : arrows)
        {
            double[] tip = arrow.getTip();
            double distance = canvas.toScreen(tip[0], tip[1]).distance(e.getPoint());
            if (arrow.core().editable && distance <= nearest)
            {
                nearest = distance;
                selected = arrow;
            }
        }
    }

    public void mouseDragged(MouseEvent e)
    {
        if (selected == null)
            return;
        Point2D p = canvas.toWorld(e.getX(), e.getY());
        move(p.getX(), p.getY());
    }

    private void key(int code)
    {
        if (selected == null)
            return;
        double[] tip = selected.getTip();
        double step = canvas.getVisibleWorld().getWidth() * KEY_STEP;
        switch (code)
        {
            case KeyEvent.VK_LEFT: tip[0] -= step; break;
            case KeyEvent.VK_RIGHT: tip[0] += step; break;
            case KeyEvent.VK_DOWN: tip[1] -= step; break;
            case KeyEvent.VK_UP: tip[1] += step; break;
            default: return;
        }
        move(tip[0], tip[1]);
    }

    private void move(double x, double y)
    {
        selected.moveTip(x, y);
        ActionManager.performActionCycleFromObject(selected);
    }
}
