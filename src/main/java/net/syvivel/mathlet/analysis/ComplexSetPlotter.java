package net.syvivel.mathlet.analysis;

import java.util.logging.Level;

import net.syvivel.mathletfactory.action.ActionManager;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.DisplayProperties;
import net.syvivel.mathletfactory.math.number.MComplex;
import net.syvivel.mathletfactory.mmobject.algebra.MMRelation;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.mmobject.set.MMSetDefByRel;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

/**
  * A demo mathlet that displays a set of complex numbers which are defined by
  * a given relation. The set is editable through its container content in the
  * control panel; an initial relation may be given by the applet parameter
  * "relation".
  */
public class ComplexSetPlotter extends SingleG2DCanvasApplet
  {

  MMSetDefByRel m_set;
  MMRelation m_initialRelation;


  public ComplexSetPlotter()
    {
    }

/**
 * main method that starts the applet if executed as application
 */
  public static void main(String[] args)
    {
    ComplexSetPlotter myApplet = new ComplexSetPlotter();
    BasicApplicationFrame f = new BasicApplicationFrame(myApplet, 600);
    myApplet.init();
    myApplet.start();
    f.pack();
    f.setVisible(true);
    }

  public void init()
    {
    super.init();
    setTitle("Set_display");
    setLoggerLevel(Level.WARNING);

    // all objects of the complex set plotter are defined here
    MMRelation relation = new MMRelation(MComplex.class, "z*conj(z) < 4(z*Re(1/z)*conj(z))", 2);
    m_initialRelation = relation;

    // m_set has to exist before initializeObjects runs, because that method may replace its
    // relation.
    m_set = new MMSetDefByRel(relation);
    DisplayProperties props = new DisplayProperties();
    m_set.setDisplayProperties(props);
    // the relation parameter is read and the world is adjusted


    initializeObjects();
    // all objects are added to the canvas
    m_set.setEditable(true);
    m_set.setStdDimension(1);
    getCanvas2D().addObject(m_set);


    getCanvas2D().addObject(new MMCoordinateSystem());
    // to offer interaction with every element, its container content is added
    // to the control panel
    addControl(m_set.getAsContainerContent());

    addScreenShotButton();
    addResetButton();
    }

  /**
   * additionally reinitializes the objects
   */
  public void reset()
    {
    super.reset();
    initializeObjects();
    // A relation restored by initializeObjects is pushed through an action cycle starting at
    // m_set, so the canvas and control panel show it after reset.
    ActionManager.performActionCycleFromObject(m_set);
    }


  /**
   * reads the relation parameter and adjusts the world to the
   * canvas.
   */
  public void initializeObjects()
    {

    // The relation set in init is put back first. An exception from reading or parsing the
    // parameter is ignored and leaves it in place, as does a missing "relation" parameter.
    m_set.setRelation(m_initialRelation);
    try
      {
      String relationExpression = getParameter("relation");
      if (relationExpression != null)
        m_set.setRelation(new MMRelation(MComplex.class, relationExpression, 2));
      }
    catch (Exception e)
      {}


    // if world isn't adjusted, adjust it
    if (getWorldCenterX() == 0 && getWorldCenterY() == 0 && getWorldHeight() == 1 && getWorldWidth() == 1)
      getCanvas2D().getW2STransformationHandler().setUniformWorldDim(3); // the size is defined
    else
      adjustWorld2Screen();
    }



  }
