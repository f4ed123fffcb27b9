/*
 * Shows two draggable complex numbers z1 and z2 as arrows in the plane, together with their sum,
 * difference, product or quotient as picked in a combo box. init runs createObjects,
 * initializeObjects and setProperties in that order, then lays out the canvas and the text row.
 * createObjects must come first because the later steps use the objects it makes. setDependencies
 * ties z1OPz2 to z1 and z2 and ties each angle marker to its vector, and it runs again whenever
 * the chosen operation changes. reset brings back the defaults and starts an update cycle from z1.
 */
package net.syvivel.mathlet.analysis;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import net.syvivel.mathletfactory.action.ActionManager;
import net.syvivel.mathletfactory.action.handler.ComplexVectorKeyboardTranslateHandler;
import net.syvivel.mathletfactory.action.handler.ComplexVectorMouseTranslateHandler;
import net.syvivel.mathletfactory.action.updater.DependencyAdapter;
import net.syvivel.mathletfactory.appletskeleton.g2d.SingleG2DCanvasApplet;
import net.syvivel.mathletfactory.display.DisplayProperties;
import net.syvivel.mathletfactory.display.LineDisplayProperties;
import net.syvivel.mathletfactory.math.algebra.op.Operation;
import net.syvivel.mathletfactory.math.number.MComplex;
import net.syvivel.mathletfactory.math.number.MDouble;
import net.syvivel.mathletfactory.mmobject.MMObjectIF;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMAffine2DAngle;
import net.syvivel.mathletfactory.mmobject.geom.affine.MMCoordinateSystem;
import net.syvivel.mathletfactory.mmobject.number.MMComplex;
import net.syvivel.mathletfactory.util.BasicApplicationFrame;

/**
 * Applet that illustrates computation with complex numbers.
 */
public class ComplexComputation extends SingleG2DCanvasApplet
	{
	/**
	 * z1 and z2 can be edited by the user; z1OPz2 gets its value only from DPA1 and from reset.
	 */
	private MMComplex z1, z2, z1OPz2;
	/**
	 * Each angle marker runs from a point on the positive real axis to its vector's tip; see DPA2.
	 */
	private MMAffine2DAngle angleZ1, angleZ2, angleZ1OPZ2;
	private LineDisplayProperties lineProperties1, lineProperties2,
		lineProperties3;
	private DisplayProperties angleProperties1, angleProperties2,
		angleProperties3;
	private ComplexVectorKeyboardTranslateHandler ckth;
	private ComplexVectorMouseTranslateHandler cmth;
	private final double m_initLowerBound = -6.0;
	private final double m_initUpperBound = +6.0;
	/**
	 * 6 - (-6) = 12 world units, the uniform world size used while the world is still at its
	 * default.
	 */
	private final double m_initialCanvasDim = m_initUpperBound - m_initLowerBound;

	private JComboBox operationChoice;
	private JLabel operation = new JLabel();
	/**
	 * Swing sends one item event for the item that loses the selection and one for the item that
	 * gains it. A single change of operation therefore runs this twice, and each run registers the
	 * dependencies again, renders the scene and repaints.
	 */
	private ItemListener itemListener = new ItemListener() 
	{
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
		setTitle("computation_with_complex_numbers");
		getCanvas2D().setToolbarVisible(false);
		getCanvas2D().addObject(new MMCoordinateSystem());
		createObjects();
		initializeObjects();
		setProperties();
		getCanvas().addObject(angleZ1OPZ2);
		getCanvas().addObject(angleZ1);
		getCanvas().addObject(angleZ2);
		getCanvas().addObject(z1OPz2);
		getCanvas().addObject(z2);
		getCanvas().addObject(z1);
		addText("z1 = ", new Font("Serif", Font.PLAIN, 15), Color.red);
		addMMObjectAsContainerContent(z1);
		insertHSpace(5);
		addText("z2 = ", new Font("Serif", Font.PLAIN, 15), Color.blue);
		addMMObjectAsContainerContent(z2);
		insertHSpace(5);
		// operation is the label whose text DPA1 sets, such as "z1 * z2 = ", placed just before
		// the result value.
		addControl(operation);
		addMMObjectAsContainerContent(z1OPz2);
		insertLineBreaks(1);
		addText("Operation: ", new Font("Serif", Font.PLAIN, 15));
		insertHSpace(5);
		addControl(operationChoice);
		addScreenShotButton();
		addResetButton();
		}

	private void createObjects()
		{
		operationChoice = new JComboBox();
		operationChoice.addItem("+");
		operationChoice.addItem("-");
		operationChoice.addItem("*");
		operationChoice.addItem("/");
		operationChoice.addItemListener(itemListener);

		z1 = new MMComplex();
		z2 = new MMComplex();
		z1OPz2 = new MMComplex();
		angleZ1 = new MMAffine2DAngle(MDouble.class);
		angleZ2 = new MMAffine2DAngle(MDouble.class);
		angleZ1OPZ2 = new MMAffine2DAngle(MDouble.class);
		lineProperties1 = new LineDisplayProperties();
		lineProperties2 = new LineDisplayProperties();
		lineProperties3 = new LineDisplayProperties();
		angleProperties1 = new DisplayProperties();
		angleProperties2 = new DisplayProperties();
		angleProperties3 = new DisplayProperties();
		ckth = new ComplexVectorKeyboardTranslateHandler(getCanvas());
		cmth = new ComplexVectorMouseTranslateHandler(getCanvas());
		}

	public void initializeObjects()
		{
		// set resp. adjust World coordinates to fit canvas
		if (getWorldCenterX() == 0.0
			&& getWorldCenterY() == 0.0
			&& getWorldHeight() == 1.0
			&& getWorldWidth() == 1.0)
		{
			// A world still at its default (center 0,0 and size 1 by 1) gets the 12-unit uniform
			// size; any other world is only adapted to the screen.
			getCanvas2D().getW2STransformationHandler().setUniformWorldDim(m_initialCanvasDim);
		} else
		{
			adjustWorld2Screen();
		}

		// Defaults are z1 = 2 and z2 = 2i; the parameters below may override them.
		z1.setComplex(2.0, 0.0);
		z2.setComplex(0.0, 2.0);

		// Each parameter has its own try block, so one that throws keeps its default, the error
		// is dropped, and the others are still read.
		try
			{
			String zValue = getParameter("zValue1");
			if (zValue != null)
				{
				// Operation parses the parameter text as a complex expression, and its result is
				// set into z1.
				z1.set(new Operation(MComplex.class, zValue, true).getResult());
				}
			} catch (Exception e)
			{
			}
		try
			{
			String zValue = getParameter("zValue2");
			if (zValue != null)
				{
				z2.set(new Operation(MComplex.class, zValue, true).getResult());
				}
			} catch (Exception e)
			{
			}
		try
			{
			String op = getParameter("operation");
			if (op != null)
				{
				// On a non-editable combo box, setSelectedItem selects the model's own equal
				// String, so the == tests in DPA1 still match it. A symbol not among the four
				// leaves the selection unchanged.
				operationChoice.setSelectedItem(op);
				}
			} catch (Exception e)
			{
			}

		z1.setEditable(true);
		z2.setEditable(true);

		// The starting points match the defaults. z1 = 2 has argument 0, so both of its points are
		// (2,0); z2 = 2i puts its tip at (0,2) and its base at (|z2|, 0) = (2,0). DPA2 recomputes
		// all three markers once updates run.
		angleZ1.setSecondPoint(2.0, 0.0);
		angleZ1.setFirstPoint(2.0, 0.0);
		angleZ2.setSecondPoint(0.0, 2.0);
		angleZ2.setFirstPoint(2.0, 0.0);
		angleZ1OPZ2.setSecondPoint(1.0, 1.0);
		angleZ1OPZ2.setFirstPoint(2.0, 0.0);

		z1.addHandler(cmth);
		z1.addHandler(ckth);
		z2.addHandler(cmth);
		z2.addHandler(ckth);

		this.setDependencies();
		}

	private void setDependencies()
		{
		// Recomputes z1OPz2 from free[0] = z1 and free[1] = z2, in the order of the array given to
		// dependsOn. Each operation is applied to copy() of z1, not to z1. The selection is
		// compared by reference; if none of the four tests matches, the result and the label keep
		// their old values. Example: z1 = 2 and z2 = 2i give 4i with "*" and -i with "/".
		DependencyAdapter DPA1 = new DependencyAdapter()
			{
			public void doUpdate(MMObjectIF dependant, MMObjectIF[] free)
				{
				MMComplex number = (MMComplex) dependant;
				if (operationChoice.getSelectedItem() == "+")
					{
					number.set(
						((MMComplex) free[0]).copy().add(
							(MMComplex) free[1]));
					operation.setText("z1 + z2 = ");
					}

				if (operationChoice.getSelectedItem() == "-")
					{
					number.set(
						((MMComplex) free[0]).copy().sub(
							(MMComplex) free[1]));
					operation.setText("z1 - z2 = ");
					}
				if (operationChoice.getSelectedItem() == "*")
					{
					number.set(
						((MMComplex) free[0]).copy().mult(
							(MMComplex) free[1]));
					operation.setText("z1 * z2 = ");
					}
				if (operationChoice.getSelectedItem() == "/")
					{
					number.set(
						((MMComplex) free[0]).copy().div(
							(MMComplex) free[1]));
					operation.setText("z1 / z2 = ");
					}
				operation.setForeground(DisplayProperties.DARK_GREEN);
				operation.setFont(new Font("Serif", Font.PLAIN, 15));
				}
			};

		// Registers DPA1 on z1OPz2 with z1 and z2 as its inputs.
		z1OPz2.dependsOn(new MMObjectIF[] { z1, z2}, DPA1);

		// Puts the angle's second point at the vector tip (Re, Im) and its first point at (|z|,
		// 0), so both points lie on the circle of radius |z|. Example: z = 1 + i gives (1,1) and
		// about (1.414, 0).
		DependencyAdapter DPA2 = new DependencyAdapter()
			{
			public void doUpdate(MMObjectIF dependant, MMObjectIF free)
				{
				MMAffine2DAngle angle = (MMAffine2DAngle) dependant;
				angle.setSecondPoint(
					((MMComplex) free).getRe(),
					((MMComplex) free).getIm());
				angle.setFirstPoint(
					((MMComplex) free).absed().getDouble(),
					0.0);
				}
			};

		angleZ1.dependsOn(z1, DPA2);
		angleZ2.dependsOn(z2, DPA2);
		angleZ1OPZ2.dependsOn(z1OPz2, DPA2);

		}

	/**
	 * Each vector and its angle fill get the colour of its text: red for z1, blue for z2 and dark
	 * green for the result. The angle fills have transparency 0.5, except z2's at 0.75.
	 */
	private void setProperties()
		{

		lineProperties1.setObjectColor(Color.red);
		lineProperties1.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
		lineProperties1.setArrowAtStart(LineDisplayProperties.LINE_END);
		lineProperties2.setObjectColor(Color.blue);
		lineProperties2.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
		lineProperties2.setArrowAtStart(LineDisplayProperties.LINE_END);
		lineProperties3.setObjectColor(DisplayProperties.DARK_GREEN);
		lineProperties3.setArrowAtEnd(LineDisplayProperties.COMPLEX_ARROW_END);
		lineProperties3.setArrowAtStart(LineDisplayProperties.LINE_END);

		angleProperties1.setObjectColor(Color.red);
		angleProperties1.setTransparency(.5);
		angleProperties2.setObjectColor(Color.blue);
		angleProperties2.setTransparency(.75);
		angleProperties3.setObjectColor(DisplayProperties.DARK_GREEN);
		angleProperties3.setTransparency(.5);

		z1.setDisplayProperties(lineProperties1);
		z2.setDisplayProperties(lineProperties2);
		z1OPz2.setDisplayProperties(lineProperties3);

		angleZ1.setDisplayProperties(angleProperties1);
		angleZ2.setDisplayProperties(angleProperties2);
		angleZ1OPZ2.setDisplayProperties(angleProperties3);

		}

	/**
	 * initializeObjects restores the values and the dependencies but not the combo box, so "+" is
	 * selected here. The result and its label are also set directly to z1 + z2 before the scene is
	 * rendered and an action cycle starts from z1.
	 */
	public void reset()
		{
		super.reset();
		initializeObjects();
		operationChoice.setSelectedItem("+");
		z1OPz2.set(z1.copy().add(z2));
		operation.setText("z1 + z2 = ");
		getCanvas().renderScene();
		ActionManager.performActionCycleFromObject(z1);
		}

	/**
	 * Runs the applet as a desktop program in a 500 by 500 frame, calling init and then start by
	 * hand.
	 */
	public static void main(String[] args)
		{
		ComplexComputation myApplet = new ComplexComputation();
		myApplet.init();
		myApplet.start();
		BasicApplicationFrame f = new BasicApplicationFrame(myApplet, 500, 500);
		f.pack();
		f.setVisible(true);
		}
	}
