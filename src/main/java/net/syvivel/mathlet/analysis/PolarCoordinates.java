package net.syvivel.mathlet.analysis;

import java.awt.Color;
import java.awt.Font;

import net.syvivel.mathletfactory.action.handler.ComplexVectorKeyboardTranslateHandler;
import net.syvivel.mathletfactory.action.handler.ComplexVectorMouseTranslateHandler;
import net.syvivel.mathletfactory.action.updater.DependencyAdapter;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.DisplayProperties;
import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.math.number.MDouble;
import net.syvivel.mathletfactory.mmobject.MMCanvasObjectIF;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMAffine2DAngle;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMAffine2DEllipse;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMAffine2DLine;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.mmobject.number.MMComplex;
import net.syvivel.mathletfactory.mmobject.number.MMDouble;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

/**
 * Shows a draggable complex number z as a red vector over a polar grid of rays and circles. Its
 * norm and argument are kept as dependent numbers and shown as z = r exp(i phi).
 */
public class PolarCoordinates extends SingleG2DCanvasApplet
{
  /** A complex number z */
  private MMCanvasObjectIF z;

  /** The norm r of the complex number z */
  private MMDouble normZ;

  /** The argument phi of the complex number z */
  private MMDouble argZ;

  /** The display properties of the segment that represent the complex number z
   * as a vector
   */
  private LineDisplayProperties properties1;

  /** The display properties of all straight lines through the origin
   */
  private LineDisplayProperties properties2;

  /** The display properties of the angle phi
   */
  private DisplayProperties angleProperties;
  
  /** The display properties of all circles (which are on the plotter), that
   * represent the norm of a complex number
   */
  private DisplayProperties circleProperties;

  /** The display properties of the norm and the argument
   */
  private DisplayProperties numberProperties;
  
  /**
   * The translate handler that provides the keyboard
   * interactions.
   */
  private ComplexVectorKeyboardTranslateHandler ckth;

  /**
   * The translate handler that provides the mouse
   * interactions.
   */
  private ComplexVectorMouseTranslateHandler cmth;

  /** The angle phi */
  private MMAffine2DAngle angleZ;

  private final double m_initLowerBound = -2.0;
  private final double m_initUpperBound = 2.0;
  /**
   * Width of the initial world, 2.0 - (-2.0) = 4.0.
   */
  private final double m_initialCanvasDim = m_initUpperBound - m_initLowerBound;

  
  
  public PolarCoordinates()
    {
    }
    
    
  public void init()
    {
    super.init();
    setTitle("polar_coordinates");
    getCanvas2D().setToolbarVisible(false);

    // The order matters: createObjects makes z and the handlers that initializeObjects attaches,
    // and setProperties styles objects that must already exist.
    createObjects();
    initializeObjects();
    setProperties();
    addLinesAndCircles();

    getCanvas2D().addObject(new MMCoordinateSystem(3, 0.0, 0.0));
    getCanvas().addObject(z);
    getCanvas().addObject(angleZ);

    addText("z = ", new Font("Serif", Font.PLAIN , 15), Color.red);
    addMMObjectAsContainerContent(z);
    insertLineBreak();
    // The second row gives the polar form, with normZ as r and argZ as phi.
    addText("z = ", new Font("Serif", Font.PLAIN , 15), Color.red);
    addMMObjectAsContainerContent(normZ);
    addText("exp(i", new Font("Serif", Font.PLAIN , 15), Color.red);
    addMMObjectAsContainerContent(argZ);
    addText(")", new Font("Serif", Font.PLAIN , 15), Color.red);
    addResetButton();
    }
    
  /**
   * Creates the objects: a complex number z = x + iy, its angle phi, its
   * argument and its norm r, the Handlers and the DPs
   */
  private void createObjects()
    {

    // creation of a complex number
    z = new MMComplex();

    // creation of the angle phi
    angleZ = new MMAffine2DAngle(MDouble.class);

    // creation of the norm r of z
    normZ = new MMDouble();

    // creation of the arg phi of z
    argZ = new MMDouble();
 
    // DPs of a vector representing z
    properties1 = new LineDisplayProperties();

    // DPs of a certain straight line on the plotter
    properties2 = new LineDisplayProperties();

    // DPs of the angle
    angleProperties = new DisplayProperties();

    // DPs of a circle 
    circleProperties = new DisplayProperties();
    
    // DPs of numbers
    numberProperties = new DisplayProperties();
    
    // to make possible using the keyboard
    ckth = new ComplexVectorKeyboardTranslateHandler(getCanvas());

    // to make the complex number editable in other ways, e.g. by mouse
    cmth = new ComplexVectorMouseTranslateHandler(getCanvas());
    }

  /**
   * Sets the coordinates of the points, intitial behaviour (editable, etc.), initial
   * world adjustment.
   */
  public void initializeObjects()
    {
    // if world isn't adjusted, adjust it
    if (getWorldCenterX() == 0 && getWorldCenterY() == 0 && getWorldHeight() == 1 && getWorldWidth() == 1)
      getCanvas2D().getW2STransformationHandler().setUniformWorldDim(m_initialCanvasDim);
    else
      adjustWorld2Screen();

    ((MMComplex) z).setComplex(Math.cos(Math.PI / 4), Math.sin(Math.PI / 4));
   
    z.setEditable(true);
    z.addHandler(cmth); // make z also editable by the mouse
    z.addHandler(ckth); // make z also editable by the keyboard

    // The dependencies are registered after z has its start value e^(i pi/4), which is about
    // (0.707, 0.707).
    setDependencies();
    }

  /**
   * Sets the display properties of the vector that represents the complex
   * number z, of its angle, its norm and its argument
   */
  private void setProperties()
    {
    properties1.setObjectColor(Color.red);
    // The tip of the vector gets the complex arrow head and the origin a plain line end.
    properties1.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
    properties1.setArrowAtStart(LineDisplayProperties.LINE_END);

    z.setDisplayProperties(properties1);

    // the angle phi gets a colour
    angleProperties.setObjectColor(Color.red);
    
    // and a transparency
    angleProperties.setTransparency(0.5);
    angleZ.setDisplayProperties(angleProperties);

    // the norm gets a colour
    numberProperties.setObjectColor(Color.red);
    // normZ and argZ share this one instance, so a change to it restyles both numbers.
    normZ.setDisplayProperties(numberProperties);

    // the arg gets a colour
    argZ.setDisplayProperties(numberProperties);
    
    }

  /**
   * After editing the complex number z, some objects must be 
   * updated
   */
  private void setDependencies()
    {
    // to draw the angle phi and place it in the correct position according
    // to the complex number z
    DependencyAdapter DPA1 = new DependencyAdapter()
         {
    // Keeps angleZ between the positive real axis and z, clockwise for a negative argument. Only
    // the lower half plane (Im < 0) swaps the roles of the two points. For z = 1 - i the first
    // point is (1, -1) and the second lies on the real axis. For z = 1 + i the first point lies on
    // the real axis and the second is (1, 1). A z on the real axis takes the else branch.
    public void doUpdate(MMObjectIF dependant, MMObjectIF free)
      {
      // to obtain the angle
      MMAffine2DAngle angle = (MMAffine2DAngle) dependant;
      
      // if z lies in the lower half plane, the points are swapped
      if (((MMComplex) free).getIm() < 0.0)
        {
        angle.setFirstPoint(((MMComplex)free).getRe(), ((MMComplex)free).getIm());
        // The y coordinate 0 places this point on the real axis.
        angle.setSecondPoint(((MMComplex)free).absed().getDouble(), 0);
        }
      else
        {
        angle.setSecondPoint(((MMComplex)free).getRe(), ((MMComplex)free).getIm());
        angle.setFirstPoint(((MMComplex)free).absed().getDouble(), 0);
        }
      }
    };
    // angleZ, normZ and argZ each depend only on z, so only edits of z update them.
    angleZ.dependsOn(z , DPA1);
    
    // the norm r of z
    DependencyAdapter DPA2 = new DependencyAdapter()
         {
    public void doUpdate(MMObjectIF dependant, MMObjectIF free)
      {
      // to obtain the norm
      MMDouble norm = (MMDouble) dependant;
      // The norm r is written from z on every update, so normZ is derived and any value entered
      // into it is replaced when z next changes.
      norm.setDouble(((MMComplex)free).getNorm());
      }
    };
    normZ.dependsOn(z , DPA2);

    // the argument phi of z
    DependencyAdapter DPA3 = new DependencyAdapter()
         {
    public void doUpdate(MMObjectIF dependant, MMObjectIF free)
      {
      // to obtain the arg
      MMDouble arg = (MMDouble) dependant;
      arg.setDouble(((MMComplex)free).getArg());
      }
    };
    argZ.dependsOn(z , DPA3);
    }

  /**
   * Reset the applet
   */
  public void reset()
    {
  	super.reset();
    initializeObjects();   
    // initializeObjects changes z and the world, so the scene is rendered again before the
    // repaint.
    getCanvas().renderScene();
    getCanvas().repaint();
    }

  /**
   * To draw all the circles and straight lines.
   */
  private void addLinesAndCircles()
    {

    // creating all lines (angles in radians: 15, 30, 60 and 75 degrees)
    MMAffine2DLine Line15Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, Math.cos(Math.PI / 12), Math.sin(Math.PI / 12));
    // The constants are pi/12, pi/6, pi/3 and 5pi/12 in radians, matching 15, 30, 60 and 75
    // degrees from the comment above.
    MMAffine2DLine Line30Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, Math.cos(Math.PI / 6), Math.sin(Math.PI / 6));
    // The direction (1, 1) already lies at 45 degrees, so no trig call is needed.
    MMAffine2DLine Line45Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, 1.0, 1.0);
    MMAffine2DLine Line60Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, Math.cos(Math.PI / 3), Math.sin(Math.PI / 3));
    MMAffine2DLine Line75Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, Math.cos(5 * Math.PI / 12), Math.sin(5 * Math.PI / 12));
    // The lines from 105 to 165 degrees mirror those from 75 to 15 degrees across the imaginary
    // axis: cos(180 - a) = -cos(a) and sin(180 - a) = sin(a). For example, 105 degrees uses
    // -cos(75), sin(75).
    MMAffine2DLine Line105Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, - Math.cos(5 * Math.PI / 12), Math.sin(5 * Math.PI / 12));
    MMAffine2DLine Line120Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, - Math.cos(Math.PI / 3), Math.sin(Math.PI / 3));
    // The direction (-1, 1) lies at 135 degrees.
    MMAffine2DLine Line135Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, -1.0, 1.0);
    MMAffine2DLine Line150Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, - Math.cos(Math.PI / 6), Math.sin(Math.PI / 6));
    MMAffine2DLine Line165Degree = new MMAffine2DLine(MDouble.class, 0.0, 0.0, - Math.cos(Math.PI / 12), Math.sin(Math.PI / 12));

    //creating all circles
    MMAffine2DEllipse r1 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 0.5, 0.5);
    // All circles share the center (0, 0), and the last two values are equal, so each ellipse is a
    // circle. The radii go from 0.5 to 10 in steps of 0.5, and in the initial world of width 4
    // only radii up to 2 fit fully.
    MMAffine2DEllipse r2 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 1.0, 1.0);
    MMAffine2DEllipse r3 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 1.5, 1.5);
    MMAffine2DEllipse r4 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 2.0, 2.0);
    MMAffine2DEllipse r5 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 2.5, 2.5);
    MMAffine2DEllipse r6 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 3.0, 3.0);
    MMAffine2DEllipse r7 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 3.5, 3.5);
    MMAffine2DEllipse r8 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 4.0, 4.0);
    MMAffine2DEllipse r9 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 4.5, 4.5);
    MMAffine2DEllipse r10 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 5.0, 5.0);
    MMAffine2DEllipse r11 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 5.5, 5.5);
    MMAffine2DEllipse r12 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 6.0, 6.0);
    MMAffine2DEllipse r13 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 6.5, 6.5);
    MMAffine2DEllipse r14 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 7.0, 7.0);
    MMAffine2DEllipse r15 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 7.5, 7.5);
    MMAffine2DEllipse r16 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 8.0, 8.0);
    MMAffine2DEllipse r17 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 8.5, 8.5);
    MMAffine2DEllipse r18 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 9.0, 9.0);
    MMAffine2DEllipse r19 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 9.5, 9.5);
    MMAffine2DEllipse r20 = new MMAffine2DEllipse(new double[]{0.0,0.0}, 0.0, 10.0, 10.0);
    
    // setting all display properties of the lines and circles
    properties2.setObjectColor(Color.lightGray);
    properties2.setBorderWidth(0);
    properties2.setLineWidth(0.5);
    properties2.setLabelDisplayed(false);
    
    // All ten rays share properties2, so one change to it restyles the whole grid of lines.
    Line15Degree.setDisplayProperties(properties2);
    Line30Degree.setDisplayProperties(properties2);
    Line45Degree.setDisplayProperties(properties2);
    Line60Degree.setDisplayProperties(properties2);
    Line75Degree.setDisplayProperties(properties2);
    Line105Degree.setDisplayProperties(properties2);
    Line120Degree.setDisplayProperties(properties2);
    Line135Degree.setDisplayProperties(properties2);
    Line150Degree.setDisplayProperties(properties2);
    Line165Degree.setDisplayProperties(properties2);
    
    circleProperties.setBorderColor(Color.lightGray);
    // The circles are left unfilled so they do not cover the rays, the vector or the angle.
    circleProperties.setFilled(false);
    // All twenty circles share circleProperties in the same way.
    r1.setDisplayProperties(circleProperties);
    r2.setDisplayProperties(circleProperties);
    r3.setDisplayProperties(circleProperties);
    r4.setDisplayProperties(circleProperties);
    r5.setDisplayProperties(circleProperties);
    r6.setDisplayProperties(circleProperties);
    r7.setDisplayProperties(circleProperties);
    r8.setDisplayProperties(circleProperties);
    r9.setDisplayProperties(circleProperties);
    r10.setDisplayProperties(circleProperties);
    r11.setDisplayProperties(circleProperties);
    r12.setDisplayProperties(circleProperties);
    r13.setDisplayProperties(circleProperties);
    r14.setDisplayProperties(circleProperties);
    r15.setDisplayProperties(circleProperties);
    r16.setDisplayProperties(circleProperties);
    r17.setDisplayProperties(circleProperties);
    r18.setDisplayProperties(circleProperties);
    r19.setDisplayProperties(circleProperties);
    r20.setDisplayProperties(circleProperties);

    // adding all lines and circles
    getCanvas().addObject(Line15Degree);
    getCanvas().addObject(Line30Degree);
    getCanvas().addObject(Line45Degree);
    getCanvas().addObject(Line60Degree);
    getCanvas().addObject(Line75Degree);
    getCanvas().addObject(Line105Degree);
    getCanvas().addObject(Line120Degree);
    getCanvas().addObject(Line135Degree);
    getCanvas().addObject(Line150Degree);
    getCanvas().addObject(Line165Degree);

    getCanvas().addObject(r1);
    getCanvas().addObject(r2);
    getCanvas().addObject(r3);
    getCanvas().addObject(r4);
    getCanvas().addObject(r5);
    getCanvas().addObject(r6);
    getCanvas().addObject(r7);
    getCanvas().addObject(r8);
    getCanvas().addObject(r9);
    getCanvas().addObject(r10);
    getCanvas().addObject(r11);
    getCanvas().addObject(r12);
    getCanvas().addObject(r13);
    getCanvas().addObject(r14);
    getCanvas().addObject(r15);
    getCanvas().addObject(r16);
    getCanvas().addObject(r17);
    getCanvas().addObject(r18);
    getCanvas().addObject(r19);
    getCanvas().addObject(r20);
    }

  /**
   * main method that starts the applet if executed as application
   */
  public static void main(String[] args)
    {
    PolarCoordinates myApplet = new PolarCoordinates();
    myApplet.init();
    myApplet.start();
    // Here init and start run before the frame is built.
    BasicApplicationFrame f = new BasicApplicationFrame(myApplet, 400, 400);
    f.pack();
    f.setVisible(true);
    }
  }
