/*
 * Draws a draggable complex number z together with all n of its n-th roots as arrows, with n set
 * on an integer slider. init creates the objects, sets defaults and applet parameters, styles the
 * objects, and lays out the canvas and a text row that shows only the first root. One dependency,
 * registered on zRoots[0], recomputes every root when z or n changes. When n differs from the
 * array length, it also rebuilds the zRoots array and its canvas objects. reset runs
 * initializeObjects again and starts updates from z.
 */
package net.syvivel.mathlet.analysis;

import java.awt.Color;
import java.awt.Font;

import net.syvivel.mathletfactory.action.ActionManager;
import net.syvivel.mathletfactory.action.handler.ComplexVectorKeyboardTranslateHandler;
import net.syvivel.mathletfactory.action.handler.ComplexVectorMouseTranslateHandler;
import net.syvivel.mathletfactory.action.updater.DependencyAdapter;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.display.noc.number.MMDoubleSliderPanel;
import net.syvivel.mathletfactory.math.algebra.op.Operation;
import net.syvivel.mathletfactory.math.number.MComplex;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.mmobject.number.MMComplex;
import net.syvivel.mathletfactory.mmobject.number.MMDouble;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

/**
 * Applet that illustrates the multiple roots of a complex number.
 */
public class ComplexRoot extends SingleG2DCanvasApplet
	{

	private MMComplex z;
	/**
	 * Starts with two entries to match the default n = 2. After each update its length equals n,
	 * and index 0 holds the same object throughout.
	 */
	private MMComplex[] zRoots;
	private LineDisplayProperties properties1,properties2;

	private ComplexVectorKeyboardTranslateHandler ckth;
	private ComplexVectorMouseTranslateHandler cmth;
	private MMDouble  n;
	private MMDoubleSliderPanel m_slider;

	/**
	 * Uniform world size of 3 units, used while the world is still at its default.
	 */
	private final double m_initialCanvasDim = 3.0;

	public void init()
		{
		super.init();
		setTitle("roots_of_a_complex_number");
		getCanvas2D().setToolbarVisible(false);
		getCanvas2D().addObject(new MMCoordinateSystem());
		createObjects();
		initializeObjects();
		setProperties();
		addText("z = ", new Font("Serif", Font.PLAIN, 15), Color.red);
		addMMObjectAsContainerContent(z);
		insertLineBreak();
		addText("<sup>n</sup>\u221az =", new Font("Serif", Font.PLAIN, 15), Color.blue);
		addMMObjectAsContainerContent(zRoots[0]);
		insertLineBreak();
		addControl(m_slider);
		// Only the two starting roots are added here; doUpdate adds further roots when n grows.
		getCanvas().addObject(zRoots[0]);
		getCanvas().addObject(zRoots[1]);
		getCanvas().addObject(z);
		addScreenShotButton();
		addResetButton();
		}

	public void initializeObjects()
		{
		// set resp. adjust World coordinates to fit canvas
		if (getWorldCenterX() == 0.0
			&& getWorldCenterY() == 0.0
			&& getWorldHeight() == 1.0
			&& getWorldWidth() == 1.0)
			{
			getCanvas2D().getW2STransformationHandler().setUniformWorldDim(m_initialCanvasDim);
			} else
			{
			adjustWorld2Screen();
			}
			
		// Defaults are z = -1 + i and n = 2; the parameters below may override them.
		z.setComplex(-1.0, 1.0);
		n.setDouble(2.0);
		
		m_slider.setLeftBound(1.0);
		m_slider.setRightBound(10.0);
		
		try
			{
			String zValue = getParameter("zValue");
			if (zValue != null)
				{
				z.set(new Operation(MComplex.class, zValue, true).getResult());
				}
			} catch (Exception e)
			{
			}
		try
			{
			// Integer.parseInt rejects non-integers. Each parameter has its own try block, so a
			// failure keeps only its own default, and the error is dropped.
			String nValue = getParameter("nValue");
			if (nValue != null)
				{
				n.setDouble(Integer.parseInt(nValue));
				}
			} catch (Exception e)
			{
			}
		try
			{
			String nFrom = getParameter("nLeftBound");
			if (nFrom != null)
				{
				m_slider.setLeftBound(Integer.parseInt(nFrom));
				}
			} catch (Exception e)
			{
			}
		try
			{
			String nTo = getParameter("nRightBound");
			if (nTo != null)
				{
				m_slider.setRightBound(Integer.parseInt(nTo));
				}

			} catch (Exception e)
			{
			}

		// The same mouse and keyboard handler objects are attached to z, which can then also be
		// edited in the text row.
		z.addHandler(cmth);
		z.addHandler(ckth);
		z.setEditable(true);

		this.setDependencies();

		}
		private void setDependencies()		
			{
			// The adapter is attached to zRoots[0] only; it also updates the other roots.
			zRoots[0].dependsOn(
				new MMObjectIF[]{z,n},
				new DependencyAdapter()
					{
					public void doUpdate()
						{
						int nValue = (int) n.getDouble();
						// Resizing keeps zRoots[0], removes the old extra roots from the canvas
						// and adds nValue - 1 new ones, each with its own LineDisplayProperties
						// built from properties2. nValue must be at least 1, since index 0 is
						// written. Example: going from n = 2 to n = 4 removes one canvas object
						// and adds three.
						if(nValue!=zRoots.length){
							MMComplex tmp = zRoots[0];
							for(int i = 1;i < zRoots.length;i++)
								{
								getCanvas().removeObject(zRoots[i]);
								}
							 zRoots = new MMComplex[nValue];
							 zRoots[0]= tmp;
							 for(int i = 1;i < nValue;i++)
								{
								 zRoots[i]= new MMComplex();
								 zRoots[i].setDisplayProperties(new LineDisplayProperties(properties2));
								 getCanvas().addObject(zRoots[i]);
								}							
							getCanvas().renderScene();
							}
						 for(int i=0;i<nValue;i++)
						 	 {
						 	 // Root i lies at angle arg(z)/n + 2π·i/n, where i is the loop index,
						 	 // on a circle of radius |z|^(1/n). The code scales a unit vector at
						 	 // that angle by that radius. Example: z = -1 + i and n = 2 give arg
						 	 // 3π/4 and |z| = √2, so the radius is 2^(1/4) ≈ 1.189. The roots are
						 	 // about 0.455 + 1.099i and -0.455 - 1.099i, and squaring the first
						 	 // gives about -1 + i.
						 	 zRoots[i].setComplex(Math.cos(z.getArg()/nValue+2*Math.PI*i/nValue),
						 	 		 			  Math.sin(z.getArg()/nValue+2*Math.PI*i/nValue));
						 	 zRoots[i].mult(z.absed().power(new MComplex(1.0/nValue,0.0)));
						 	 zRoots[i].render();
						 	 }
						 
						
						}
					}
				);
			}

	private void createObjects()
		{
		z = new MMComplex();
		n = new MMDouble(2.0);
		n.setLabel("n" );
		zRoots = new MMComplex[]{new MMComplex(),new MMComplex()};
		// m_slider is taken from n itself, so it is the control that sets the root degree.
		m_slider = (MMDoubleSliderPanel)n.getAsContainerContent(1102);
		m_slider.setAllowOnlyIntegers(true); 
		properties1 = new LineDisplayProperties();
		properties2 = new LineDisplayProperties();
		ckth = new ComplexVectorKeyboardTranslateHandler(getCanvas());
		cmth = new ComplexVectorMouseTranslateHandler(getCanvas());
		}
		
	private void setProperties()
		{
		properties1.setObjectColor(Color.red);
		properties1.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
		properties1.setArrowAtStart(LineDisplayProperties.LINE_END);
		properties2.setObjectColor(Color.blue);
		properties2.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
		properties2.setArrowAtStart(LineDisplayProperties.LINE_END);
		z.setDisplayProperties(properties1);
		// Both starting roots share properties2; roots created later get their own properties.
		zRoots[0].setDisplayProperties(properties2);
		zRoots[1].setDisplayProperties(properties2);
		}

	/**
	 * initializeObjects sets n back to 2; the array is resized to match on the next doUpdate.
	 */
	public void reset()
		{
		super.reset();
		initializeObjects();		
		getCanvas().renderScene();
		ActionManager.performActionCycleFromObject(z);
		}

	/**
	 * Runs the applet as a desktop program in a 500 by 600 frame, calling init and then start by
	 * hand.
	 */
	public static void main(String[] args)
		{
		ComplexRoot myApplet = new ComplexRoot();
		myApplet.init();
		myApplet.start();
		BasicApplicationFrame f = new BasicApplicationFrame(myApplet, 500, 600);
		f.pack();
		f.setVisible(true);
		}
	}
