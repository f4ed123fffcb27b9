/*
 * Stand-in for the framework's set defined by a relation: every point of the visible world whose z
 * fulfils the relation, sampled on cells of a given number of pixels, in the object colour. Its
 * field holds the relation's text; when editable, a relation typed there replaces it.
 */
package net.syvivel.mathletfactory.mmobject.set;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import net.syvivel.mathletfactory.display.MMG2DCanvas;
import net.syvivel.mathletfactory.display.MMTextField;
import net.syvivel.mathletfactory.math.number.MComplex;
import net.syvivel.mathletfactory.mmobject.MMCanvasObject;
import net.syvivel.mathletfactory.mmobject.algebra.MMRelation;

public class MMSetDefByRel extends MMCanvasObject
{
    private MMRelation relation;
    private int cell = 1;
    /** The sampled set, and what it was sampled for. */
    private BufferedImage image;
    private String sampled;

    public MMSetDefByRel(MMRelation relation)
    {
        this.relation = relation;
    }

    public void setRelation(MMRelation relation)
    {
        this.relation = relation;
        render();
    }

    /** Side of the sampled cells in pixels. */
    public void setStdDimension(int pixels)
    {
        cell = pixels;
        render();
    }

    public JComponent getAsContainerContent()
    {
        MMTextField field = new MMTextField(this, text -> setRelation(new MMRelation(MComplex.class, text, 2)));
        field.setColumns(24);
        return field;
    }

    /** Samples the set again only when the relation, cells, colour or world-to-screen mapping changed. */
    public void draw(Graphics2D g, MMG2DCanvas canvas)
    {
        Color color = canvas.objectColor(core().properties);
        String key = relation + " " + cell + " " + color + " " + canvas.getTransform();
        if (!key.equals(sampled))
        {
            image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D ig = image.createGraphics();
            ig.setColor(color);
            Rectangle2D w = canvas.getVisibleWorld();
            double scale = w.getWidth() / canvas.getWidth();
            for (int x = 0; x < canvas.getWidth(); x += cell)
                for (int y = 0; y < canvas.getHeight(); y += cell)
                    if (relation.holds(new MComplex(w.getMinX() + (x + cell / 2.0) * scale, w.getMaxY() - (y + cell / 2.0) * scale)))
                        ig.fillRect(x, y, cell, cell);
            ig.dispose();
            sampled = key;
        }
        g.drawImage(image, 0, 0, null);
    }

    public String toString()
    {
        return relation.toString();
    }
}
