/*
 * Shows an editable complex number z together with two values computed from it, zCONJ from
 * conjugated() and zABS from absed(). Both are dependants of z, and each has an adapter that
 * recomputes it and re-renders it whenever z changes. All three appear as text lines, and all
 * three are added to the canvas; z is drawn red, zCONJ blue, and zABS with no properties set here.
 * reset runs initializeObjects again, which resets the world view, z, the handlers and the
 * dependencies.
 */
package net.syvivel.mathlet.analysis;

import java.awt.Color;
import java.awt.Font;

import net.syvivel.mathletfactory.action.handler.ComplexVectorKeyboardTranslateHandler;
import net.syvivel.mathletfactory.action.handler.ComplexVectorMouseTranslateHandler;
import net.syvivel.mathletfactory.action.updater.DependencyAdapter;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.math.algebra.op.Operation;
import net.syvivel.mathletfactory.math.number.MComplex;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.mmobject.number.MMComplex;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

public class ComplexAbsAndConj extends SingleG2DCanvasApplet
{
//=============================================================================================================================

	/**
	 * complex vector z
	 * */
	private MMComplex z;

	/**
	 * absolute value of z
	 * */
	private MMComplex zABS;

	/**
	 * complex conjugate of z
	 * */
	private MMComplex zCONJ;

//=============================================================================================================================

    private LineDisplayProperties properties1, properties2;

//=============================================================================================================================

    private ComplexVectorKeyboardTranslateHandler ckth;
    private ComplexVectorMouseTranslateHandler cmth;

//=============================================================================================================================

    private final double m_initLowerBound = -6, m_initUpperBound = 6;
    /**
     * World size for the default view: 6 - (-6) = 12 units across.
     */
    private final double m_initialCanvasDim = m_initUpperBound - m_initLowerBound;

//=============================================================================================================================

	public void init()
	{
	    super.init();

        setTitle("conjugation_and_norm_of_a_complex_number");
	    getCanvas2D().setToolbarVisible(false);

	    getCanvas2D().addObject(new MMCoordinateSystem());

        createObjects();
        initializeObjects();
        setProperties();

        addText("z = ",new Font("Serif",Font.PLAIN,15),Color.red);
        addMMObjectAsContainerContent(z);
        insertLineBreaks(1);

        addText("conj z =",new Font("Serif",Font.PLAIN,15), Color.blue);
        addMMObjectAsContainerContent(zCONJ);
        insertLineBreaks(1);

		addText("|z| = ", new Font("Serif", Font.PLAIN, 15));
		addMMObjectAsContainerContent(zABS);
		insertLineBreaks(1);

        getCanvas().addObject(zABS);
        getCanvas().addObject(zCONJ);
        getCanvas().addObject(z);

        addScreenShotButton();
        addResetButton();
	}

	//=============================================================================================================================

	protected void initializeObjects()
	{

        // Only when all four world values equal the defaults is the fixed 12-unit view applied;
        // any other world is passed on through adjustWorld2Screen.
        if(getWorldCenterX()==0 && getWorldCenterY()==0 && getWorldHeight()==1 && getWorldWidth()==1 ) {
            getCanvas2D().getW2STransformationHandler().setUniformWorldDim(m_initialCanvasDim);}
        else{
            adjustWorld2Screen();
        }


        // z starts at 1 + 1i unless the zValue parameter parses.
        z.setComplex(1,1);

        // The parameter is read again on every call, so reset goes back to it; any parse exception
        // is swallowed and 1 + 1i stays.
        try {
			String zValue = getParameter("zValue");
			if (zValue != null) {
				z.set(new Operation(MComplex.class, zValue,true).getResult());
			}
		}
		catch (Exception e) {
		}

		
		z.addHandler(cmth);
		z.addHandler(ckth);
        z.setEditable(true);

		// The dependencies are created after z has its value, and they are created again on each
		// reset.
		setDependencies();
	}

	private void setDependencies()
	{
		DependencyAdapter DPA1 = new DependencyAdapter()
		{
			public void doUpdate(MMObjectIF dependant,MMObjectIF free){
				MMComplex number = (MMComplex)dependant;
            	// The dependant takes the result of conjugated() on the free object z; the
            	// explicit render then redraws zCONJ with its new value.
            	number.set(((MMComplex)free).conjugated());
            	zCONJ.render();
			}
		};
		zCONJ.dependsOn(z,DPA1);

		DependencyAdapter DPA2 = new DependencyAdapter()
		{
			public void doUpdate(MMObjectIF dependant,MMObjectIF free){
				MMComplex number = (MMComplex)dependant;
				// The dependant takes absed() of z and is re-rendered the same way.
				number.set(((MMComplex)free).absed());
				zABS.render();
			}
		};
		// zCONJ and zABS each depend directly on z, so neither update relies on the other.
		zABS.dependsOn(z,DPA2);
	
	}

//=============================================================================================================================

	private void createObjects()
	{
		// Created once here; initializeObjects only sets values and links them, so these instances
		// live for the whole applet.
		z = new MMComplex();
		zABS = new MMComplex();
		zCONJ = new MMComplex();

		properties1 = new LineDisplayProperties();
		properties2 = new LineDisplayProperties();

		ckth = new ComplexVectorKeyboardTranslateHandler(getCanvas());
		cmth = new ComplexVectorMouseTranslateHandler(getCanvas());
	}

//=============================================================================================================================

	/**
	 * This method sets all the properties of the displayed objects.
	 */
	private void setProperties(){
		// z in red and zCONJ in blue match the colors of their text labels; both use a
		// complex-style arrow tip with a plain start.
		properties1.setObjectColor(Color.red);
		properties1.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
		properties1.setArrowAtStart(LineDisplayProperties.LINE_END);

		properties2.setObjectColor(Color.blue);
		properties2.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
		properties2.setArrowAtStart(LineDisplayProperties.LINE_END);

		z.setDisplayProperties(properties1);

		zCONJ.setDisplayProperties(properties2);

	}

	/**
	* This method is invoked when the reset button is pressed.
	*/
	public void reset() {
		// Restores z and the view through initializeObjects, then renders and repaints the canvas.
		super.reset();
		initializeObjects();
		getCanvas().renderScene();
		getCanvas().repaint();
	}

	/**
	 * Standalone entry point in a 500x500 frame; init and start are called by hand.
	 */
	public static void main(String[] args){
		ComplexAbsAndConj myApplet = new ComplexAbsAndConj();
		myApplet.init();
		myApplet.start();
		BasicApplicationFrame f = new BasicApplicationFrame(myApplet,500,500);
		f.pack();
		f.setVisible(true);
	}

}
