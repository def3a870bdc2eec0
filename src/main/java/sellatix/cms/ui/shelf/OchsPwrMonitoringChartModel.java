package sellatix.cms.ui.shelf;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.OchsPwrMonitoringModel;
import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

/**
 * Chart data of the per-channel powers of one wavelength selective switch: one series each for
 * the added, the passed-through and the output power, one category per channel of the card's
 * band. Column 0 holds the series name, column c the power of channel c in dBm.
 */
public class OchsPwrMonitoringChartModel extends AbstractTableModel
{
	private static final String[] SERIES = { "Add", "Pass Through", "Output" };
	private static final int CHANNELS = 32;

	private final OchsPwrMonitoringModel model;
	private final int index;
	private final int band;
	private double[][] powers;
	private int ringDirection;

	private static final SDebug db = new SDebug(AbstractShelfProvPane.db, "OchsPwrMonitoringChartModel");

	/**
	 * @param model the node's power monitoring model
	 * @param index the node's index of the switch card whose powers are shown
	 * @param band 0 for a C band card, 1 for an L band card
	 */
	public OchsPwrMonitoringChartModel(OchsPwrMonitoringModel model, int index, int band)
	{
		this.model = model;
		this.index = index;
		this.band = band;
		// Zeros until init reads values, so the table has a full 3 by 32 grid from the start.
		powers = new double[SERIES.length][CHANNELS];
	}

	/** Reads the powers for the first time; the ring direction is known afterwards. */
	public void init() throws CTCUserException
	{
		refreshPwrData();
	}

	/** Reads the powers again from the node and tells the chart. */
	public void refreshPwrData() throws CTCUserException
	{
		// The whole array is replaced; getValueAt expects at least 3 rows of 32 values each.
		double[][] values = model.getEqualizationPwrValues(index, band);
		// The ring direction is the one reported with these values.
		ringDirection = model.getRingDirection();
		powers = values;
		if (db.on())
			db.println("refreshPwrData: index " + index + " direction " + ringDirection);
		fireTableDataChanged();
	}

	/** The eRingDirection value of the switch, read with the powers. */
	public int getRingDirection()
	{
		return ringDirection;
	}

	public int getRowCount()
	{
		return SERIES.length;
	}

	public int getColumnCount()
	{
		// One extra column for the series name, 33 in all.
		return CHANNELS + 1;
	}

	public String getColumnName(int column)
	{
		// Channel columns are named 1 to 32; the name column has an empty name.
		return column == 0 ? "" : String.valueOf(column);
	}

	public Object getValueAt(int row, int column)
	{
		if (column == 0)
			return SERIES[row];
		// Column c reads index c - 1, so column 1 is the first channel.
		return new Double(powers[row][column - 1]);
	}
}
