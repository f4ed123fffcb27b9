package net.syvivel.mathlet.analysis;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import net.syvivel.mathletfactory.action.handler.DefaultR2VectorKeyboardTranslateHandler;
import net.syvivel.mathletfactory.action.handler.DefaultR2VectorMouseTranslateHandler;
import net.syvivel.mathletfactory.action.updater.DependencyAdapter;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.DisplayProperties;
import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.math.algebra.linalg.NumberTuple;
import net.syvivel.mathletfactory.math.number.MDouble;
import net.syvivel.mathletfactory.mmobject.MMCanvasObjectIF;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;
import net.syvivel.mathletfactory.mmobject.algebra.linalg.MMDefaultR2;
import net.syvivel.mathletfactory.mmobject.algebra.linalg.MMDefaultR2Vector;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

/**
 * Shows two editable vectors v1 and v2 in R2 and a third vector that follows them as v1 + v2 or v1
 * - v2, as chosen in a combo box.
 */
public class RealComputation extends SingleG2DCanvasApplet
{
  /**
   * This field must stay declared above R2, whose initializer reads it; Java rejects that forward
   * read by simple name.
   */
  private Class m_numberClass = MDouble.class;
  
  /** vectors v1 and v2 (vector interpreted canvasObject) */
  private MMCanvasObjectIF v1;
  private MMCanvasObjectIF v2;

  /** vector v1+v2 or v1-v2 */
  private MMCanvasObjectIF v1OPv2;
  
  /** 2d real Vector space generated using a default origin */
  private MMDefaultR2 R2 = new MMDefaultR2(m_numberClass);

  /** The display properties of the vectors v1, v2 and v1OPv2 */
  private LineDisplayProperties lineProperties1;
  private LineDisplayProperties lineProperties2;
  private LineDisplayProperties lineProperties3;
  
  /**
   * The translate handler that provides the keyboard
   * interaction for translating the vectors.
   */
  private DefaultR2VectorKeyboardTranslateHandler akth;

  /**
   * The translate handler that provides the mouse
   * interactions.
   */
  private DefaultR2VectorMouseTranslateHandler amth;

  private final double m_initLowerBound = -6.0;
  private final double m_initUpperBound = 6.0;
  /**
   * Width of the initial world, 6.0 - (-6.0) = 12.0.
   */
  private final double m_initialCanvasDim = m_initUpperBound - m_initLowerBound;
  
  /** To save the choice of the user between + and - */
  private JComboBox operationChoice;
  
  /** Label that shows the chosen operation, v1 + v2 or v1 - v2 */
  private JLabel operation = new JLabel();

  /** To react to the choice of the user and to perform the suitable action */
  private ItemListener itemListener = new ItemListener()
    {
    // Swing calls this for both the deselected and the selected item. Each call registers the
    // dependency again, so the result is computed with the current operation.
    public void itemStateChanged(ItemEvent e)
      {
      setDependencies();
      getCanvas().renderScene();
      getCanvas().repaint();
        }
    };
  
  public void init()
    {
    super.init();
    setTitle("computation_in_R2");
    getCanvas2D().setToolbarVisible(false);

    getCanvas2D().addObject(new MMCoordinateSystem());

    createObjects();
    initializeObjects();
    setProperties();

    // all objects are added to the canvas
    getCanvas().addObject(v1OPv2);
    getCanvas().addObject(v2);
    getCanvas().addObject(v1);


    addText("v1 = ", new Font("Serif", Font.PLAIN , 15), Color.red);
    addMMObjectAsContainerContent(v1);
    insertHSpace(10);

    addText("v2 = ", new Font("Serif", Font.PLAIN , 15), Color.blue);
    addMMObjectAsContainerContent(v2);
    insertHSpace(10);

    // The label's text, font and color are set only inside the dependency update.
    addControl(operation);
    addMMObjectAsContainerContent(v1OPv2);
    insertLineBreaks(1);
    addText("Operation: ", new Font("Serif", Font.PLAIN , 15));
    insertTabs(2);
    addControl(operationChoice);
    addResetButton();
    addScreenShotButton();
    }
    
  /**
   * All objects (the vectors, handlers and display properties) are created here
   */
  private void createObjects()
    {
    // The update compares getSelectedItem() with "+" and "-" using ==, which works only because
    // these same literals are the items. Java interns string literals, so they are the same
    // objects. Items that are not these literals would match neither branch.
    operationChoice = new JComboBox();
    operationChoice.addItem("+");
    operationChoice.addItem("-");
    operationChoice.addItemListener(itemListener);

    // the vectors v1, v2 and v1OPv2 are created here using the real Vector space.
    // Created Objects have initial coordinates from the definition of
    // MMDefaultR2Vector
    v1 = R2.getNewFromDefaultCoordinates();
    // v1OPv2 is never editable and gets its coordinates only from the dependency on v1 and v2.
    v2 = R2.getNewFromDefaultCoordinates();
    v1OPv2 = R2.getNewFromDefaultCoordinates();

    // DPs of the vectors
    lineProperties1 = new LineDisplayProperties();
    lineProperties2 = new LineDisplayProperties();
    lineProperties3 = new LineDisplayProperties();

    // to make vectors editable by the keyboard
    akth = new DefaultR2VectorKeyboardTranslateHandler(getCanvas());

    // to make vectors editable by the mouse
    amth = new DefaultR2VectorMouseTranslateHandler(getCanvas());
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

    // the initial coordinates of the vector v1 and v2 on the canvas are
    // set.
    ((MMDefaultR2Vector)v1).setDefCoordinates(new NumberTuple(m_numberClass,2.0,0.0));
    ((MMDefaultR2Vector)v2).setDefCoordinates(new NumberTuple(m_numberClass,0.0,2.0));
    
    // the vectors v1 and v2 are set to be editable by the user
    v1.setEditable(true);
    v2.setEditable(true);

    // the vectors become editable by the mouse
    v1.addHandler(amth);

    // the vectors becomes editable by using the keyboard
    v1.addHandler(akth);

    // the vectors becomes editable by the mouse
    v2.addHandler(amth);


    // the vectors becomes editable by using the keyboard
    v2.addHandler(akth);

    setDependencies();
    }

  private void setDependencies()
    {   
    // the dependences between the vectors v1 and v2 and the vector v1+v2 or 
    //v1-v2 are set.
    // the vector v1+v2 or v1-v2 will need to be updated 
    //everytime that v1 and/or v2 are edited 
    DependencyAdapter DPA1 = new DependencyAdapter()
        {
        // free[0] is v1 and free[1] is v2, in the order of the array passed to dependsOn below. If
        // neither "+" nor "-" is selected, the coordinates and the label text stay as they were.
        public void doUpdate(MMObjectIF dependant, MMObjectIF[] free)
           {
           // to obtain the new vector
           MMDefaultR2Vector number = (MMDefaultR2Vector) dependant;
                
           // if user chose +
           if (operationChoice.getSelectedItem() == "+")
           {
             // new coordinates of v1OPv2
             number.setCoordinates(((MMDefaultR2Vector)free[0]).copy().addTo(((MMDefaultR2Vector)free[1])).getCoordinates());
             operation.setText("v1 + v2 = ");
           }
                   
           // if user chose -
           if (operationChoice.getSelectedItem() == "-")
           {
             // new coordinates of v1OPv2
             number.setCoordinates(((MMDefaultR2Vector)free[0]).copy().subFrom(((MMDefaultR2Vector)free[1])).getCoordinates());
             operation.setText("v1 - v2 = ");
           }
           operation.setFont(new Font("Serif", Font.PLAIN , 15));
           operation.setForeground(DisplayProperties.DARK_GREEN);
           }
        };
    // Swapping this array's order would swap free[0] and free[1].
    v1OPv2.dependsOn(new MMObjectIF[]{v1,v2} , DPA1);
    }

  /**
   * Sets the properties of the vectors v1, v2 and v1OPv2
   */
  private void setProperties()
    {
    // properties of the vector v1
    lineProperties1.setObjectColor(Color.red);
    lineProperties1.setArrowAtEnd(LineDisplayProperties.SIMPLE_ARROW_END);
    lineProperties1.setArrowAtStart(LineDisplayProperties.LINE_END);

    // properties of the vector v2
    lineProperties2.setObjectColor(Color.blue);
    lineProperties2.setArrowAtEnd(LineDisplayProperties.SIMPLE_ARROW_END);
    lineProperties2.setArrowAtStart(LineDisplayProperties.LINE_END);

    // properties of the vector v1OPv2
    lineProperties3.setObjectColor(DisplayProperties.DARK_GREEN);
    lineProperties3.setArrowAtEnd(LineDisplayProperties.SIMPLE_ARROW_END);
    lineProperties3.setArrowAtStart(LineDisplayProperties.LINE_END);

    v1.setDisplayProperties(lineProperties1);
    v2.setDisplayProperties(lineProperties2);
    v1OPv2.setDisplayProperties(lineProperties3);
    }

  /**
   * Reset the applet
   */
  public void reset()
    {
  	super.reset();
  	// "+" is selected before initializeObjects, so the first computation after reset is the sum.
  	// If "-" was selected, this also fires the item listener.
  	operationChoice.setSelectedItem("+");
    initializeObjects();   
    getCanvas().renderScene();
    getCanvas().repaint();
    }

  /**
   * main method that starts the applet if executed as application
   */
  public static void main(String[] args)
    {
    RealComputation myApplet = new RealComputation();
    myApplet.init();
    myApplet.start();
    BasicApplicationFrame f = new BasicApplicationFrame(myApplet, 600, 600);
    f.pack();
    f.setVisible(true);
    }
  }
