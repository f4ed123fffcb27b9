/*
 * Draws a draggable complex number z and its power z^n as arrows, with n chosen on an integer
 * slider. init creates the objects, sets defaults and applet parameters in initializeObjects,
 * styles the objects, and lays out the canvas and the text row. One dependency on z and n
 * recomputes zPower and relabels z whenever either one changes. reset runs initializeObjects again
 * and starts the update cycle from z.
 */
package net.syvivel.mathlet.analysis;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JLabel;

import net.syvivel.mathletfactory.action.ActionManager;
import net.syvivel.mathletfactory.action.handler.ComplexVectorKeyboardTranslateHandler;
import net.syvivel.mathletfactory.action.handler.ComplexVectorMouseTranslateHandler;
import net.syvivel.mathletfactory.action.updater.DependencyAdapter;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.display.noc.number.MMDoubleSliderPanel;
import net.syvivel.mathletfactory.display.noc.op.node.NumberView;
import net.syvivel.mathletfactory.math.algebra.op.Operation;
import net.syvivel.mathletfactory.math.number.MComplex;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.mmobject.number.MMComplex;
import net.syvivel.mathletfactory.mmobject.number.MMDouble;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

/**
 * Applet that illustrates the power of a complex number.
 */
public class ComplexPower extends SingleG2DCanvasApplet
	{

	private MMComplex z;
	private MMComplex zPower;
	private LineDisplayProperties properties1,properties2;

	private ComplexVectorKeyboardTranslateHandler ckth;
	private ComplexVectorMouseTranslateHandler cmth;
	/**
	 * n holds a whole number in a double: the slider allows only integers, and doUpdate cuts it to
	 * an int.
	 */
	private MMDouble  n;
	private MMDoubleSliderPanel m_slider;
	private JLabel textPanel = new JLabel("z = ");

	/**
	 * Uniform world size of 3 units, used while the world is still at its default.
	 */
	private final double m_initialCanvasDim = 3.0;

	public void init()
		{
		super.init();
		setTitle("power_of_a_complex_number");
		getCanvas2D().addObject(new MMCoordinateSystem());
		createObjects();
		initializeObjects();
		setProperties();
		textPanel.setFont(new Font("Serif", Font.PLAIN, 15));
		textPanel.setForeground(Color.red);
		addControl(textPanel);
		addMMObjectAsContainerContent(z);
		insertLineBreak();
		addText("z<sup><i>n</i></sup> = ", new Font("Serif", Font.PLAIN, 15), Color.blue);
		addMMObjectAsContainerContent(zPower);
		insertLineBreak();
		addControl(m_slider);
		getCanvas().addObject(zPower);
		getCanvas().addObject(z);
		addScreenShotButton();
		addResetButton();
		}

	protected void initializeObjects()
		{
				
		// Default exponent 2, set before the parameters are read so that nValue can override it.
		n.setDouble(2.0);
		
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
			
		// Default z = 0.9 + 0.1i has |z| = √0.82 ≈ 0.906, so higher powers move toward the origin:
		// at n = 10 the modulus is about 0.37.
		z.setComplex(.9, .1);
		
		// The slider runs from 1 to 10 unless nLeftBound or nRightBound is given.
		m_slider.setLeftBound(1.0);
		m_slider.setRightBound(10.0);

		// Integer.parseInt rejects "2.5". Each parameter has its own try block, so a failure keeps
		// only its own default, and the error is dropped.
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
		// zPower depends on both z and n, so a change of the arrow or of the slider runs doUpdate.
		zPower.dependsOn(
			new MMObjectIF[]{z,n},
			new DependencyAdapter()
				{
				public void doUpdate()
					{
					// The label reads "z ≈" when z's text under NumberView.DEFAULT_PATTERN has no
					// comma and z is not an integer; otherwise it reads "z =".
					if (z.toString(new DecimalFormat(NumberView.DEFAULT_PATTERN)).indexOf(",") == -1 && !z.isInteger())
						{
						textPanel.setText("z \u2248");
						}
					else
						{
						textPanel.setText("z =");
						}
					// The (int) cast truncates. With z = 0.9 + 0.1i and n = 2, z squared is 0.81 -
					// 0.01 + 2·0.9·0.1i = 0.8 + 0.18i.
					zPower.set(z.powered((int) n.getDouble()));
					zPower.render(); 
					}
				}
			);
		}
			

	private void createObjects()
		{
		z = new MMComplex();
		
		n = new MMDouble();
		n.setLabel("n" );
		
		zPower = new MMComplex();
		// m_slider is taken from n itself, so it is the control that sets the exponent.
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
		zPower.setDisplayProperties(properties2);
		}

	/**
	 * initializeObjects sets z, n and the slider range back to their defaults before the scene is
	 * rendered again and an action cycle starts from z.
	 */
	public void reset()
		{
		super.reset();
		initializeObjects();		
		getCanvas().renderScene();
		ActionManager.performActionCycleFromObject(z);
		}


	/**
	 * Runs the applet as a desktop program in a 500 by 500 frame, calling init and then start by
	 * hand.
	 */
	public static void main(String[] args)
		{
		ComplexPower myApplet = new ComplexPower();
		myApplet.init();
		myApplet.start();
		BasicApplicationFrame f = new BasicApplicationFrame(myApplet, 500, 500);
		f.pack();
		f.setVisible(true);
		}
		
	}
