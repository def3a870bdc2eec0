package sellatix.cms.ui.ampli;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Optics.sOpticsAlmThresholds;
import sellatix.cms.idl.Optics.sOpticsTCAThresholds;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.oadm.OpticalTableModel;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.Arrays;

public class AmpliOpticalThresholdTableModel extends OpticalTableModel
{
	/**
	 * The array position of each header is its model column index and must match the INDEX
	 * constants below.
	 */
	public static final String columnNames[] =
	{
		"Port",
		"opwrMax (dBm)",
		"opwrMin (dBm)",
		"Power Failure Low (dBm)",
		"VOA High (dBm)",
		"VOA Low (dBm)",
		"Power Degrade High (dBm)",
		"Power Degrade Low (dBm)",
		"VOA Degrade High (dB)",
		"VOA Degrade Low (dB)",
		"VOA Failure Low (dB)",
		"Power ADD Failure Low (dBm)",
		"Gain Degrade Low (dB)",
		"Gain Degrade High (dB)"
	};

	/**
	 * POWER_HIGH is column 1 and POWER_LOW column 2, the opposite of the order in which the pane
	 * adds them.
	 */
	public static final int
		LINENUMBER_INDEX              = 0,
		POWER_HIGH_INDEX              = 1,
		POWER_LOW_INDEX               = 2,
		POWER_FAILURE_LOW_INDEX      =  3,
		VOA_HIGH_INDEX          	  = 4,
		VOA_LOW_INDEX           	  = 5,
		POWER_DEGRADE_HIGH_INDEX      = 6,
		POWER_DEGRADE_LOW_INDEX       = 7,
		VOA_DEGRADE_HIGH_INDEX = 8,
		VOA_DEGRADE_LOW_INDEX = 9,
		VOA_FAILURE_LOW_INDEX  = 10,
		ADD_POWER_FAILURE_LOW_INDEX  = 11,
		GAIN_DEGRADE_LOW_INDEX  = 12,
		GAIN_DEGRADE_HIGH_INDEX  = 13;

	/** Which threshold set (15 min, 1 day or alarm) this model shows */
	protected int thresholdLayer;

	/** Reference to laser power thresholds per port */
	protected sOpticsTCAThresholds thresholdsVal[];

	protected sOpticsAlmThresholds AlmThresholdsVal[];


	/** Flags the state of a cell's value as having been modified since last apply*/
	private boolean isDirty[][] = new boolean[numLines][getColumnCount()];

	private static final SDebug db = new SDebug("AmpliOpticalThresholdTableModel");


	/** Constructor */
	public AmpliOpticalThresholdTableModel(AbstractOpticsLineModel[] model, int thresholdLayer)
	{
		super(db, model);
		this.thresholdLayer = thresholdLayer;
		thresholdsVal = new sOpticsTCAThresholds[numLines];
		AlmThresholdsVal = new sOpticsAlmThresholds[numLines];

		for(int i = 0; i < numLines; i++)
		{
			thresholdsVal[i] = null;
			AlmThresholdsVal[i] = null;
		}

		resetDirtyBits();
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount()
	{
		return numLines;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount()
	{
		return columnNames.length;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int column)
	{
		switch (column)
		{
			default: return Object.class;
		}
	}


	/**
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int row, int column)
	{
		// Only the two TCA power columns are editable, and only with provisioning rights; the
		// alarm columns are read only.
		return isUserAuthorized(SecurityLevel.PROVISIONING) &&
		 	(column == POWER_LOW_INDEX||column == POWER_HIGH_INDEX);
	}


	/**
	 * A cell can be flagged as dirty if the value that will be or has been
	 * applied does not contain the value in the model.
	 **/
	public boolean isDirty(int row, int column)
	{
		return isDirty[row][column];
	}


	/**
	 * Returns true if any cell of the row is dirty.
	 */
	public boolean isRowDirty(int row)
	{
		for (int j = 0; j < getColumnCount(); j++)
			if (isDirty(row, j))
				return true;
		return false;
	}

	/**
	 * Returns true if any row of the table is dirty.
	 */
	public boolean isDirty()
	{
		for (int size = 0; size < numLines; size++)
			if (isRowDirty(size))
				return true;
		return false;
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int index)
	{
		return columnNames[index];
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int column)
	{

		try
		{

			switch(column)
			{
				case LINENUMBER_INDEX:  return getPortDescriptionFor(row);

				case  POWER_HIGH_INDEX: return new Integer(getPowerHigh(row));
				case POWER_LOW_INDEX:   return new Integer(getPowerLow(row));
				// Alarm columns read the cache filled by refreshLineFromModel; before that they
				// are null, and the exception leads to a null return.
				case POWER_FAILURE_LOW_INDEX: return new Integer(AlmThresholdsVal[row].opticalPowerAlmTh.fail.low);
				case POWER_DEGRADE_HIGH_INDEX: return new Integer(AlmThresholdsVal[row].opticalPowerAlmTh.degrade.high);
				case POWER_DEGRADE_LOW_INDEX: return new Integer(AlmThresholdsVal[row].opticalPowerAlmTh.degrade.low);

				case VOA_DEGRADE_HIGH_INDEX: return new Integer(AlmThresholdsVal[row].gainAlmTh.degrade.high);
				case VOA_DEGRADE_LOW_INDEX: return new Integer(AlmThresholdsVal[row].gainAlmTh.degrade.low);

				case VOA_FAILURE_LOW_INDEX: return new Integer(AlmThresholdsVal[row].gainAlmTh.fail.low);


			}

			return "";

		}
		catch(Exception ex)
		{
			if(db.on())
			{
				db.println("AmpliOpticalThresholdTableModel: error in getValueAt"+ex);
			}
			db.printStackTrace(ex);
		}
		return null;

	}



	/**
	 * Sets the value of a cell
	 *
	 * @param oValue Cell value
	 * @param nRow Row the cell occupies
	 * @param nCol Column the cell occupies
	 **/
	public void setValueAt(Object oValue, int nRow, int nCol)
	{
		if(db.on()) db.println("Change in value "+nRow+" "+nCol);
		try
		{
		boolean wasDirty = false;

		switch(nCol)
		{
			case  POWER_HIGH_INDEX:
				// Values come in as strings; a bad number throws NumberFormatException, which is
				// not caught here.
				thresholdsVal[nRow].opticalPowerPMTh.high = Integer.parseInt((String)oValue);
				break;

			case POWER_LOW_INDEX:
				thresholdsVal[nRow].opticalPowerPMTh.low = Integer.parseInt((String)oValue);
				break;

			case VOA_HIGH_INDEX:
			case VOA_LOW_INDEX:
				break;

			default: return;

		}

		// wasDirty is always false, so any accepted edit marks the cell dirty.
		if(wasDirty == true)
		{	isDirty[nRow][nCol] = !isDirty[nRow][nCol];
		}
		else
		{	isDirty[nRow][nCol] = true;
		}
		}
		catch(ClassCastException cc)
		{
			db.printStackTrace(cc);
			return;
		}
		fireTableCellUpdated(nRow, nCol);
	}


	/**
	 *  Get the Power High value.
	 **/

	protected int getPowerHigh(int line)
	{
		refreshThresholds(line);
return thresholdsVal[line].opticalPowerPMTh.high;
	}


	/**
	 *  Get the Power Low value.
	 **/

	protected int getPowerLow(int line)
	{
		refreshThresholds(line);
		return thresholdsVal[line].opticalPowerPMTh.low;
	}


	/**
	 * Update the thresholds for the selected column/line
	 **/
	protected void refreshThresholds(int lineNo)
	{
		// TCA thresholds are fetched once per line on first read; the alarm layer is never loaded
		// here.
		if(thresholdsVal[lineNo] == null)
		{	try
			{
				switch(thresholdLayer)
				{
					case AmpliOpticalThresholdPane.WARNING_15MIN_TH:
					thresholdsVal[lineNo] = model[lineNo].getOpticsTCAThresholds(eIntervalType.INTERVAL_15_MIN);
					break;

					case AmpliOpticalThresholdPane.WARNING_1DAY_TH:
					thresholdsVal[lineNo] = model[lineNo].getOpticsTCAThresholds(eIntervalType.INTERVAL_DAY);
					break;
				}
				if(db.on())db.println("Thresholds val got for line "+lineNo);
			}
			catch(Exception e)
			{	db.println(e.toString());
				db.printStackTrace(e);
			}
		}
	}


	/**
	 * Returns the index of an object within an array.
	 **/
	private int getIndexOf(Object value, Object p_oaInto[])
	{
		return Arrays.asList(p_oaInto).indexOf(value);
	}


	/**
	 * Returns 'signed' casted to an unsigned integer
	 **/
	private int unsignedShortToInt(short signed)
	{
		// Example: a short of -1 becomes 65535.
		return (int)signed & 65535;
	}


	/**
	 * Resets the dirty bits for an entire table
	 **/
	private void resetDirtyBits()
	{
		for(int i = 0; i < numLines; i++)
			for(int j = 0; j < getColumnCount(); j++)
				isDirty[i][j] = false;
	}


	/**
	 * Refresh the table cache with data from the model for all lines.
	 */
	public void refreshFromModel() throws Exception
	{
		for(int i = 0; i < numLines; i++)
			refreshLineFromModel(i);

		fireTableRowsUpdated(0, numLines - 1);

	}

	/**
	 * Refresh the table cache with data from the model for a specific line.
	 **/
	public void refreshLineFromModel(int lineNo) throws Exception
	{
		if(lineNo >= numLines || lineNo < 0)
		{	if(db.on())db.println("Invalid lineNo for refresh "+lineNo);
			return;
		}

		resetLineCache(lineNo);

		try
		{
			switch(thresholdLayer)
			{
				case AmpliOpticalThresholdPane.WARNING_15MIN_TH:
				thresholdsVal[lineNo] = model[lineNo].getOpticsTCAThresholds(eIntervalType.INTERVAL_15_MIN);
				break;

				case AmpliOpticalThresholdPane.WARNING_1DAY_TH:
				thresholdsVal[lineNo] = model[lineNo].getOpticsTCAThresholds(eIntervalType.INTERVAL_DAY);
				break;

				case AmpliOpticalThresholdPane.ALARM_TH:
				AlmThresholdsVal[lineNo] = model[lineNo].getOpticsAlmThresholds();
				break;
			}
		}
		catch(Exception e)
		{	db.printStackTrace(e);
			// Rows are shown numbered from 1 in the message.
			throw new AnnotatedException("Error refreshing row "+(lineNo+1),e);
		}

		fireTableRowsUpdated(lineNo, lineNo);
	}



	/**
	 * Clears the cached values/state information for a row within the table.
	 * @param lineNo line within the table
	 **/
	protected void resetLineCache(int lineNo)
	{	portNames[lineNo] = null;

		for(int j = 0; j < getColumnCount(); j++)
			isDirty[lineNo][j] = false;
	}


	/**
	 * Write the state of the table to the model, one row at a time.
	 * Errors are passed to the caller.
	 **/

	public void applyToModel() throws Exception
	{
		if(db.on()) db.println("applyToModel");

		int k=0;

		try
		{

			for(int i = 0; i < numLines; i++)
			{
				switch(thresholdLayer)
				{
					case AmpliOpticalThresholdPane.WARNING_15MIN_TH:
					// Lines are written in order; the first failure stops the loop and is
					// passed to the caller, so the dirty bits stay set.
					model[i].setOpticsTCAThresholds(thresholdsVal[i], eIntervalType.INTERVAL_15_MIN);
					break;

					case AmpliOpticalThresholdPane.WARNING_1DAY_TH:
					model[i].setOpticsTCAThresholds(thresholdsVal[i], eIntervalType.INTERVAL_DAY);
					break;

					case AmpliOpticalThresholdPane.ALARM_TH:
					model[i].setOpticsAlmThresholds(AlmThresholdsVal[i]);
					break;
				}
			}

		resetDirtyBits();

		}


		catch(Exception e)
		{
			db.printStackTrace(e);
			throw e;
		}
	}
}
