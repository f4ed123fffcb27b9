/*
 * Draws the n-th roots of unity as red arrows on a 2D canvas, together with a coordinate system
 * and a quadric named unitCircle. init builds the controls and canvas objects. createObjects must
 * run before initializeObjects and setProperties, because both use the shared lineProperties. Each
 * press of the increment button replaces the roots with n+1 evenly spaced points and updates the
 * label. reset removes every MMComplex and returns to the single root 1.
 */
package net.syvivel.mathlet.analysis;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.math.number.MDouble;
import net.syvivel.mathletfactory.math.number.MNumber;
import net.syvivel.mathletfactory.mmobject.MMCanvasObjectIF;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMAffine2DQuadric;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.mmobject.number.MMComplex;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

public class RootsOfUnity extends SingleG2DCanvasApplet
{
  private MMCanvasObjectIF[] m_roots;

  private LineDisplayProperties lineProperties;

  private MMAffine2DQuadric unitCircle;
  
  private JLabel n = new JLabel();

  // the constant defines the initial bounds of the world
  private final double m_initLowerBound = -1.3;

  private final double m_initUpperBound = 1.3;

  /**
   * Width of the world view: 1.3 − (−1.3) = 2.6.
   */
  private final double m_initialCanvasDim = m_initUpperBound - m_initLowerBound;

  @Override
  public void init()
  {
    super.init();
    setTitle("roots_of_unity");
    getCanvas2D().setToolbarVisible(false);
    // setting size of canvas view rect
    getCanvas2D().getW2STransformationHandler().setUniformWorldDim(m_initialCanvasDim);
    getCanvas2D().addObject(new MMCoordinateSystem());
    addText("n = ");
    addControl(n);
    insertLineBreaks(1);
    addControl(new IncrementButton());
    createObjects();
    initializeObjects();
    setProperties();
    getCanvas2D().addObject(unitCircle);
    addResetButton();
  }

  public void initializeObjects()
  {
    // If the world still has centre (0,0) and size 1 by 1, the initial 2.6-wide view is applied.
    // Otherwise adjustWorld2Screen is called instead.
    if (getWorldCenterX() == 0 && getWorldCenterY() == 0 && getWorldHeight() == 1
        && getWorldWidth() == 1)
    {
      getCanvas2D().getW2STransformationHandler().setUniformWorldDim(m_initialCanvasDim);
    }
    else
      adjustWorld2Screen();
    // Starts at n = 1, whose only root is 1 + 0i.
    m_roots = new MMComplex[1];
    m_roots[0] = new MMComplex(1, 0);
    m_roots[0].setDisplayProperties(lineProperties);
    getCanvas2D().addObject(m_roots[0]);
    n.setText("1");
  }

  private void createObjects()
  {
    lineProperties = new LineDisplayProperties();
    MNumber one =new MDouble(1);
    MNumber zero = new MDouble(0);
    // Built from the coefficient values 1, 0, 0, 1, 0 and −1. It is added to the canvas once in
    // init, and reset does not remove it because reset only removes MMComplex objects.
    unitCircle = new MMAffine2DQuadric(one, zero, zero, one, zero, new MDouble(-1));
  }

  private void setProperties()
  {
    lineProperties.setObjectColor(Color.red);
    lineProperties.setLineWidth(2.0);
    lineProperties.setBorderWidth(0);
    lineProperties.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
    lineProperties.setArrowAtStart(LineDisplayProperties.LINE_END);
  }

  @Override
  public void reset()
  {
    super.reset();
    // Removing by type clears every root but leaves the coordinate system and the quadric in
    // place.
    getCanvas2D().removeAllObjectsOfType(MMComplex.class);
    initializeObjects();
    getCanvas().renderScene();
    getCanvas().repaint();
  }

  private class IncrementButton extends JButton implements ActionListener
  {
    public IncrementButton()
    {
      super(getMessage("increment_n"));
      addActionListener(this);
    }

    // replaces the displayed roots by the (n+1)-th roots of unity
    public void actionPerformed(ActionEvent e)
    {
      // The new array is one longer, so the loop runs through i <= old length to fill every slot.
      // Root i is (cos 2πi/(n+1), sin 2πi/(n+1)). For example, going from 3 to 4 roots, i = 1
      // gives (0, 1).
      MMCanvasObjectIF[] tmp = new MMComplex[m_roots.length + 1];
      for (int i = 0; i <= m_roots.length; i++)
      {
        tmp[i] = new MMComplex();
        tmp[i].setDisplayProperties(lineProperties);
        ((MMComplex) tmp[i]).setComplex(Math.cos(2 * Math.PI * i / (m_roots.length + 1)), Math.sin(2 * Math.PI
            * i
            / (m_roots.length + 1)));
      }

      m_roots = tmp;
      // The old roots are removed before the new ones are added, so arrows from earlier values of
      // n do not stay on screen.
      getCanvas2D().removeAllObjectsOfType(MMComplex.class);
      for (int i = 0; i < m_roots.length; i++)
      {
        getCanvas2D().addObject(tmp[i]);
      }
      n.setText("" + m_roots.length);
      getCanvas().renderScene();
      getCanvas().repaint();
    }
  }

  /**
   * Runs the applet as a desktop program by calling init and start directly, then showing it in a
   * frame.
   */
  public static void main(String[] args)
  {
    RootsOfUnity myApplet = new RootsOfUnity();
    myApplet.init();
    myApplet.start();
    BasicApplicationFrame f = new BasicApplicationFrame(myApplet, 600);
    f.pack();
    f.setVisible(true);
  }
}
