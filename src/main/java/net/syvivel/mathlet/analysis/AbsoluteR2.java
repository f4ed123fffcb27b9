/*
 * Shows a draggable vector z in the plane together with a second vector (|z|, 0) on the x-axis and
 * a numeric readout of |z|. The values flow along a chain of dependencies: moving z updates zABS
 * through one adapter, and the change to zABS then updates abs through a second adapter. init must
 * run createObjects, initializeObjects and setProperties in that order, because each step uses
 * objects that the earlier one allocated. reset calls initializeObjects again, and that restores z
 * and registers the handlers and dependencies once more.
 */
package net.syvivel.mathlet.analysis;

import java.awt.Color;
import java.awt.Font;

import net.syvivel.mathletfactory.action.handler.DefaultR2VectorKeyboardTranslateHandler;
import net.syvivel.mathletfactory.action.handler.DefaultR2VectorMouseTranslateHandler;
import net.syvivel.mathletfactory.action.updater.DependencyAdapter;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.math.algebra.linalg.NumberTuple;
import net.syvivel.mathletfactory.math.number.MDouble;
import net.syvivel.mathletfactory.math.util.AffineDouble;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;
import net.syvivel.mathletfactory.mmobject.algebra.linalg.MMDefaultR2;
import net.syvivel.mathletfactory.mmobject.algebra.linalg.MMDefaultR2Vector;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.mmobject.number.MMDouble;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

public class AbsoluteR2 extends SingleG2DCanvasApplet
{
	/**
	 * Number type used by both R2 and the default tuple; instance initializers run in textual
	 * order, so this must stay above the R2 field or R2 would receive null.
	 */
	private Class m_numberClass = MDouble.class;


//=============================================================================================================================

	/**
	 * vector z in R^2
	 * */
	private MMDefaultR2Vector z;

	/**
	 * vector (|z|, 0) in R^2
	 * */
	private MMDefaultR2Vector zABS;

//=============================================================================================================================

    private LineDisplayProperties properties1, properties2;

//=============================================================================================================================

    private DefaultR2VectorKeyboardTranslateHandler akth;
    private DefaultR2VectorMouseTranslateHandler amth;

//=============================================================================================================================

	private MMDefaultR2 R2 = new MMDefaultR2(m_numberClass);

//=============================================================================================================================
	private MMDouble abs;

//=============================================================================================================================

	private final double m_initLowerBound = -6.0, m_initUpperBound = 6.0;
	/**
	 * World size used when no world parameters are given: 6 - (-6) = 12 units across.
	 */
	private final double m_initialCanvasDim = m_initUpperBound - m_initLowerBound;

//=============================================================================================================================

	public void init()
	{
	    super.init();

        setTitle("norm_of_a_real_number");
	    getCanvas2D().setToolbarVisible(false);

	    getCanvas2D().addObject(new MMCoordinateSystem());

        // createObjects allocates z, zABS, abs, the properties and the handlers, and the two
        // following calls dereference them.
        createObjects();
        initializeObjects();
        setProperties();

        addText("z = ",new Font("Serif",Font.PLAIN,15),Color.red);
        addMMObjectAsContainerContent(z);
        insertLineBreaks(1);

        addText("|z| = ",new Font("Serif",Font.PLAIN,15));
        addMMObjectAsContainerContent(abs);
        insertLineBreaks(1);

	    getCanvas().addObject(zABS);
        getCanvas().addObject(z);

        addScreenShotButton();
        addResetButton();
	}

	//=============================================================================================================================

	private void createObjects()
	{
		z = R2.getNewFromDefaultCoordinates();
		zABS = R2.getNewFromDefaultCoordinates();

		abs = new MMDouble();

		properties1 = new LineDisplayProperties();
		properties2 = new LineDisplayProperties();

		akth = new DefaultR2VectorKeyboardTranslateHandler(getCanvas());
		amth = new DefaultR2VectorMouseTranslateHandler(getCanvas());

	}

//=============================================================================================================================

	/**
	* Initialize the free (i.e. independent) objects initially.
	* Since initialization has to be done after resetting the applet, too,
	* this method is seperated from the <code>init()</code> method.
	*/
	protected void initializeObjects()
	{
		// Default position (3, 4), which gives zABS = (5, 0) and abs = 5 because sqrt(9 + 16) = 5.
		z.setDefCoordinates(new NumberTuple(m_numberClass,3,4));

		// The vCoords parameter overrides the default; a parse failure is swallowed and (3, 4) is
		// kept.
		try{
			if( getParameter("vCoords") != null )
			{z.setDefaultCoordinates(AffineDouble.parseTuple(getParameter("vCoords")));}
		}catch(Exception e){}

		// Only when all four world values equal the defaults (center 0,0 and size 1,1) is the
		// fixed 12-unit view applied; any other value lets adjustWorld2Screen use the given world.
		if(getWorldCenterX()!=0 || getWorldCenterY()!=0 || getWorldHeight()!=1 || getWorldWidth()!=1 ){
			adjustWorld2Screen();}
		else{
			getCanvas2D().getW2STransformationHandler().setUniformWorldDim(m_initialCanvasDim);
		}


		z.addHandler(amth);
		z.addHandler(akth);
		z.setEditable(true);

		// Links zABS to z and abs to zABS; see setDependencies.
		setDependencies();
	}

//=============================================================================================================================

	private void setDependencies()
	{
		DependencyAdapter DPA1 = new DependencyAdapter()
		{
			public void doUpdate(MMObjectIF dependant,MMObjectIF free){
				MMDefaultR2Vector number = (MMDefaultR2Vector)dependant;
            	// Coordinates are indexed from 1, so this computes sqrt(x*x + y*y) from z's first
            	// and second coordinates; for example (-3, -4) also gives 5.
            	number.setDefaultCoordinate(1, ((MMDefaultR2Vector) free).getCoordinate(1).mult(((MMDefaultR2Vector) free).getCoordinate(1)).add( ((MMDefaultR2Vector) free).getCoordinate(2).mult(((MMDefaultR2Vector) free).getCoordinate(2))).squareRoot());
            	// The second coordinate is forced to 0 so that zABS always lies on the positive
            	// x-axis.
            	number.setDefaultCoordinate(2, new MDouble(0));

            	zABS.render();

			}
		};
		// Whenever z changes, DPA1 recomputes zABS from it.
		zABS.dependsOn(z,DPA1);


		DependencyAdapter DPA2 = new DependencyAdapter()
		{
			public void doUpdate(MMObjectIF dependant,MMObjectIF free){
				MMDouble number = (MMDouble) dependant;
				// abs reads the norm from zABS's first coordinate rather than from z, so it
				// depends on DPA1 having run first.
				number.set(((MMDefaultR2Vector)free).getCoordinate(1));
			}
		};
		abs.dependsOn(zABS,DPA2);


	}
	
//=============================================================================================================================



	/**
	 * This method sets all the properties of the displayed objects.
	 */
	private void setProperties(){
		// z is drawn red with an arrow tip, matching the red "z = " label; zABS keeps the default
		// color and a plain line end.
		properties1.setObjectColor(Color.red);
		properties1.setArrowAtEnd(LineDisplayProperties.SIMPLE_ARROW_END);
	
		properties2.setArrowAtEnd(LineDisplayProperties.LINE_END);

		z.setDisplayProperties(properties1);

		zABS.setDisplayProperties(properties2);

	}

	/**
	* This method is invoked when the reset button is pressed.
	*/
	public void reset() {
		// Re-runs initializeObjects so z returns to its starting coordinates, then renders and
		// repaints so the canvas shows the restored scene.
		super.reset();
		initializeObjects();
		getCanvas().renderScene();
		getCanvas().repaint();
	}

	/**
	 * Runs the applet standalone in a 500x500 frame; init and start are called by hand because no
	 * applet host calls them.
	 */
	public static void main(String[] args){
		AbsoluteR2 myApplet = new AbsoluteR2();
		myApplet.init();
		myApplet.start();
		BasicApplicationFrame f = new BasicApplicationFrame(myApplet,500,500);
		f.pack();
		f.setVisible(true);
	}

}
