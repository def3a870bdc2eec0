/*
 * Renders and sorts the columns of a table whose rows are NetRoll objects. Each renderer instance
 * serves one column, chosen by its mode constant. createTableRenderers builds one instance per
 * entry of the columns array, in that order. getTableCellRendererComponent turns a roll into text
 * on a single reused label, and compareColumn orders rows by the same mode, mostly by comparing
 * that same text.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.IRollState;
import sellatix.cms.ncp.NetRoll;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class RollColumnRenderer extends AbstractColumnRenderer
{
	/**
	 * The mode constants double as column identifiers, and the columns array lists them in table
	 * order.
	 */
	public static final int ROLL_FROM_CKT = 0;
	public static final int ROLL_TO_CKT = 1;
	public static final int ROLL_STATE = 2;
	public static final int ROLL_VALID_SIGNAL = 3;
	public static final int ROLL_MODE = 4;
	public static final int ROLL_PATH = 5;
	public static final int ROLL_FROM_PATH = 6;
	public static final int ROLL_TO_PATH = 7;

	private static final int[] columns = { ROLL_FROM_CKT, ROLL_TO_CKT, ROLL_STATE, ROLL_VALID_SIGNAL, ROLL_MODE, ROLL_PATH, ROLL_FROM_PATH, ROLL_TO_PATH };

	/**
	 * One label per renderer is reused for every cell it paints, so each call must reset its text
	 * and colors.
	 */
	private JLabel label;
	private int mode;

	private static final String ROLL_MODE_AUTO = "Auto";
	private static final String ROLL_MODE_MANUAL = "Manual";

	public RollColumnRenderer(int mode, String columnName, int widthPercentage, boolean isSortable, int alignment)
	{
		super(columnName, widthPercentage, isSortable, alignment);
		
		this.mode = mode;
		this.label = new JLabel();
		this.label.setHorizontalAlignment(alignment);
		// Top alignment keeps short text level with taller cells in the same row.
		this.label.setVerticalAlignment(SwingConstants.TOP);
		this.label.setOpaque(true);
		this.label.setForeground(Color.black);
		this.label.setFont(this.label.getFont().deriveFont(Font.PLAIN));
		this.label.setBorder(emptyBorder);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The text is cleared first so that a failure, or a mode not handled below, leaves the
		// cell blank instead of showing the previous cell's text.
		label.setText("");

		// Every row value is expected to be a NetRoll.
		NetRoll roll = (NetRoll) value;

		Color fg = isSelected? table.getSelectionForeground() : table.getForeground();
		Color bg = isSelected? table.getSelectionBackground() : table.getBackground();

		try
		{
			switch (mode)
			{
				case ROLL_FROM_CKT:
					label.setText(roll.getRollFromCircuitName());
					break;

				case ROLL_TO_CKT:
					label.setText(roll.getRollToCircuitName());
					break;

				case ROLL_STATE:
					label.setText(EnumStrings.getString(IRollState.class, roll.getState()));
					break;

				case ROLL_VALID_SIGNAL:
					label.setText(String.valueOf(roll.getRollValidSignal()));
					break;

				case ROLL_MODE:

					// 1 = manual roll mode
					String mode;
					// A roll mode of 1 shows Manual and any other value shows Auto, the same
					// coding the roll dialog stores in guiRollMode.
					if (roll.getCircuitRollMode() == 1)
					{
						mode = ROLL_MODE_MANUAL;
					}
					else
					{
						mode = ROLL_MODE_AUTO;
					}

					label.setText(mode);
					break;

				case ROLL_PATH:
					// The endpoint text is built from a one-element array. For all three path
					// columns, the type and size come from the roll's from-circuit.
					label.setText(CircuitColumnRenderer.getEndpoints(new INetCircuitEnd[] { roll.getRollPathCktEnd() }, roll.getFromCircuit().getCircuitTypeObj(), roll.getFromCircuit().getCircuitSizeObj()));
					break;

				case ROLL_FROM_PATH:
					label.setText(CircuitColumnRenderer.getEndpoints(new INetCircuitEnd[] { roll.getRollFromCktEnd() }, roll.getFromCircuit().getCircuitTypeObj(), roll.getFromCircuit().getCircuitSizeObj()));
					break;

				case ROLL_TO_PATH:
					label.setText(CircuitColumnRenderer.getEndpoints(new INetCircuitEnd[] { roll.getRollToCktEnd() }, roll.getFromCircuit().getCircuitTypeObj(), roll.getFromCircuit().getCircuitSizeObj()));
					break;
			}
		}
		catch (Exception exc)
		{
			// The stack trace is printed only when debugging is enabled; otherwise the cell is
			// silently left blank.
			if (db.on())
			{
				SDebug.printStackTrace(exc);
			}
			label.setText("");
		}

		// The colors are applied after the content so the selection highlight holds even when
		// rendering failed.
		label.setForeground(fg);
		label.setBackground(bg);
		return label;
	}

	/**
	 * The column argument is ignored and the renderer's own mode decides the ordering.
	 */
	public int compareColumn(Object objA, Object objB, int column)
	{
		NetRoll rollA = (NetRoll) objA;
		NetRoll rollB = (NetRoll) objB;

		int val = 0;
		switch (mode)
		{
			case ROLL_FROM_CKT:
				val = rollA.getRollFromCircuitName().compareTo(rollB.getRollFromCircuitName());
				break;

			case ROLL_TO_CKT:
				val = rollA.getRollToCircuitName().compareTo(rollB.getRollToCircuitName());
				break;

			case ROLL_STATE:
				// States are compared by their display strings, so the order is alphabetical by
				// name, not by numeric state value.
				val = EnumStrings.getString(IRollState.class, rollA.getState()).compareTo(EnumStrings.getString(IRollState.class, rollB.getState()));
				break;

			case ROLL_VALID_SIGNAL:
				if (rollA.getRollValidSignal() == rollB.getRollValidSignal())
				{
					val = 0;
				}
				else
				{
					// For example, a true signal against a false one returns 1, so false sorts
					// before true in ascending order.
					val = rollA.getRollValidSignal() ? 1 : -1;
				}
				break;

			case ROLL_MODE:
				if (rollA.getCircuitRollMode() == rollB.getCircuitRollMode())
				{
					val = 0;
				}
				else
				{
					// For example, rollA manual (1) against rollB with any other mode returns -1,
					// so Manual sorts before Auto ascending.
					val = rollA.getCircuitRollMode() == 1 ? -1 : 1;
				}
				break;

			case ROLL_PATH:
				// Path columns sort by the same endpoint text the renderer shows.
				val = CircuitColumnRenderer.getEndpoints(new INetCircuitEnd[] { rollA.getRollPathCktEnd() }, rollA.getFromCircuit().getCircuitTypeObj(), rollA.getFromCircuit().getCircuitSizeObj())
				.compareTo(CircuitColumnRenderer.getEndpoints(new INetCircuitEnd[] { rollB.getRollPathCktEnd() }, rollB.getFromCircuit().getCircuitTypeObj(), rollB.getFromCircuit().getCircuitSizeObj()));
				break;

			case ROLL_FROM_PATH:
				val = CircuitColumnRenderer.getEndpoints(new INetCircuitEnd[] { rollA.getRollFromCktEnd() }, rollA.getFromCircuit().getCircuitTypeObj(), rollA.getFromCircuit().getCircuitSizeObj())
				.compareTo(CircuitColumnRenderer.getEndpoints(new INetCircuitEnd[] { rollB.getRollFromCktEnd() }, rollB.getFromCircuit().getCircuitTypeObj(), rollB.getFromCircuit().getCircuitSizeObj()));
				break;

			case ROLL_TO_PATH:
				val = CircuitColumnRenderer.getEndpoints(new INetCircuitEnd[] { rollA.getRollToCktEnd() }, rollA.getFromCircuit().getCircuitTypeObj(), rollA.getFromCircuit().getCircuitSizeObj())
				.compareTo(CircuitColumnRenderer.getEndpoints(new INetCircuitEnd[] { rollB.getRollToCktEnd() }, rollB.getFromCircuit().getCircuitTypeObj(), rollB.getFromCircuit().getCircuitSizeObj()));
				break;
		}

		return val;
	}

	private static int EBW = 2;
	/**
	 * Adds a 2-pixel gap on the left and right of each cell's text; it is shared by all renderer
	 * instances.
	 */
	private static EmptyBorder emptyBorder = new EmptyBorder(0, EBW, 0, EBW);
	private static final SDebug db = new SDebug("RollColumnRenderer");

	// Static methods to create renderers

	public static ColumnRenderer[] createTableRenderers()
	{
		// Produces one renderer per entry of columns, in the order of that array.
		ColumnRenderer renderers[] = new ColumnRenderer[columns.length];

		for (int x = 0; x < renderers.length; ++x)
		{
			renderers[x] = createRollColumnRenderer(columns[x]);
		}

		return renderers;
	}

	/**
	 * Each known mode gets a fixed header name and a width value. The width is passed as the
	 * widthPercentage argument, and every column is left aligned. An unknown mode gets "???",
	 * width 20 and no sorting, and renders as a blank cell.
	 */
	public static ColumnRenderer createRollColumnRenderer(int mode)
	{
		ColumnRenderer cr = null;
		String name;
		boolean isSortable = true;
		int width;
		int align = SwingConstants.LEFT;
		switch (mode)
		{
			case ROLL_FROM_CKT:
				name = "Roll From Circuit";
				width = 120;
				break;

			case ROLL_TO_CKT:
				name = "Roll To Circuit";
				width = 120;
				break;

			case ROLL_STATE:
				name = "Roll State";
				width = 120;
				break;

			case ROLL_VALID_SIGNAL:
				name = "Roll Valid Signal";
				width = 100;
				break;

			case ROLL_MODE:
				name = "Roll Mode";
				width = 80;
				break;

			case ROLL_PATH:
				name = "Roll Path";
				width = 120;
				break;

			case ROLL_FROM_PATH:
				name = "Roll From Path";
				width = 120;
				break;

			case ROLL_TO_PATH:
				name = "Roll To Path";
				width = 120;
				break;

			default:
				name = "???";
				isSortable = false;
				width = 20;
				break;
		}
		cr = new RollColumnRenderer(mode, name, width, isSortable, align);
		return cr;
	}
}
