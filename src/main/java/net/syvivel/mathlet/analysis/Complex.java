/*
 * Shows one editable complex number z as an arrow in the plane, together with a text field for its
 * value. The starting value is the text in initialValue, which a valid zValue parameter replaces,
 * and Operation parses it into an MComplexRational. createObjects, initializeObjects and
 * setProperties must run in that order. The mouse and keyboard handlers then move z, and reset
 * re-initializes it and starts an action cycle from it.
 */
package net.syvivel.mathlet.analysis;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Level;

import net.syvivel.mathletfactory.action.ActionManager;
import net.syvivel.mathletfactory.action.handler.ComplexVectorKeyboardTranslateHandler;
import net.syvivel.mathletfactory.action.handler.ComplexVectorMouseTranslateHandler;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.math.algebra.op.Operation;
import net.syvivel.mathletfactory.math.number.MComplexRational;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.mmobject.number.MMComplexRational;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

public class Complex extends SingleG2DCanvasApplet
{
//=============================================================================================================================

	/**
	 * complex vector z
	 * */
	private MMComplexRational z;

    /**
     * Expression parsed into z's starting value; once a valid zValue parameter is accepted it
     * replaces this field, so later resets reuse that parameter value.
     */
    private String initialValue = "3/2i+3/2";
//=============================================================================================================================

    private LineDisplayProperties properties;

//=============================================================================================================================

    private ComplexVectorKeyboardTranslateHandler ckth;
    private ComplexVectorMouseTranslateHandler cmth;

//=============================================================================================================================

    private final double m_initLowerBound = -2, m_initUpperBound =2;
    /**
     * World size for the default view: 2 - (-2) = 4 units across.
     */
    private final double m_initialCanvasDim = m_initUpperBound - m_initLowerBound;

//=============================================================================================================================

	public void init()
	{
	    super.init();
        // Only SEVERE log messages are kept for this applet.
        setLoggerLevel(Level.SEVERE);
        setTitle("complex_numbers");
	    getCanvas2D().setToolbarVisible(false);

	    getCanvas2D().addObject(new MMCoordinateSystem());

        createObjects();
        initializeObjects();
        setProperties();

        addText("z = ", new Font("Serif", Font.PLAIN, 15), Color.red);
	    addMMObjectAsContainerContent(z);

	    getCanvas().addObject(z);

        addScreenShotButton();
        addResetButton();
	}

	//=============================================================================================================================

	protected void initializeObjects()
	{
		z.setComplex(1, 1);


		try {
			// A missing parameter returns null and leaves initialValue unchanged.
			String zValue = getParameter("zValue");
			if (zValue != null) {
				// An expression that Operation cannot parse throws here, before it replaces
				// initialValue, so the default stays.
				new Operation(MComplexRational.class, zValue, false).getResult();
				initialValue = zValue;
			}
		}
		catch (Exception e) {
		}
		// With the default text this parses "3/2i+3/2", placing z at 3/2 + 3/2 i.
		z.set(new Operation(MComplexRational.class, initialValue, false).getResult());

		// When all four world values equal the defaults (center 0,0 and size 1,1), the fixed
		// 4-unit view is used; otherwise adjustWorld2Screen applies the given world.
		if (getWorldCenterX() == 0 && getWorldCenterY() == 0 && getWorldHeight() == 1 && getWorldWidth() == 1) {
			getCanvas2D().getW2STransformationHandler().setUniformWorldDim(m_initialCanvasDim);
		}
		else{
			adjustWorld2Screen();}


        // The handlers attach the mouse and keyboard movement that createObjects set up for this
        // canvas.
        z.setEditable(true);
		z.addHandler(cmth);
		z.addHandler(ckth);




	}



	//=============================================================================================================================

	private void createObjects()
	{
		z = new MMComplexRational();


		properties = new LineDisplayProperties();

		ckth = new ComplexVectorKeyboardTranslateHandler(getCanvas());
		cmth = new ComplexVectorMouseTranslateHandler(getCanvas());
	}

//=============================================================================================================================

	/**
	 * This method sets all the properties of the displayed objects.
	 */
	private void setProperties(){
		properties.setObjectColor(Color.red);
		// The arrow has a complex-style tip at the end and a plain line at the start, drawn in red
		// to match the "z = " label.
		properties.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
		properties.setArrowAtStart(LineDisplayProperties.LINE_END);


		z.setDisplayProperties(properties);


	}

	/**
	* This method is invoked when the reset button is pressed.
	*/
	public void reset() {
		super.reset();
		initializeObjects();
		// Starts an action cycle from z instead of calling renderScene and repaint directly, so
		// the update spreads from z to what displays it.
		ActionManager.performActionCycleFromObject(z);
	}

	/**
	 * Standalone entry point in a 400x400 frame; init and start are called by hand.
	 */
	public static void main(String[] args){
		Complex myApplet = new Complex();
		myApplet.init();
		myApplet.start();
		BasicApplicationFrame f = new BasicApplicationFrame(myApplet,400,400);
		f.pack();
		f.setVisible(true);
	}

}
