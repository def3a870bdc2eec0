package sellatix.cms.ui;

import sellatix.cms.model.ConfigError;
import sellatix.cms.model.IPmStat;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.SDebug;
import sellatix.util.gui.IFixedColumnsTableModel;

import javax.swing.table.AbstractTableModel;

/**
 * Base table model for performance monitoring data. Column 0 holds the
 * parameter names, column 1 the current values, which can be shown
 * relative to a baseline.
 *
 * @see UTable
 */

public abstract class AbstractPmTableModel extends AbstractTableModel implements IFixedColumnsTableModel {

	/********************************************************************
	 *
	 * Declarations
	 *
	 ********************************************************************/

	public static final int fixedColumns = 1;
	public static final int REFRESH_PANE  = -100;
	public static final int PARM_INDEX    = 0;
	protected static final int CURRENT_DATA_COLUMN = PARM_INDEX + 1;

	protected String[] columnNames;
	protected int numRegisters;
	protected long[] baseline;	
	protected static final SDebug db = new SDebug("PmTableModel");

	/********************************************************************
	 *
	 * Functions
	 *
	 ********************************************************************/

	public void setColNames(String[] allColNames) {
		// The array is kept, not copied. numRegisters counts every name except the parameter-name
		// column; for example, 5 names give 4 registers and 5 columns.
		columnNames = allColNames;
		numRegisters = columnNames.length - 1;
	}

	/**
	 * Clears the current statistics.
	 */

	public abstract void clearStats() throws NoSuchInterface, WrongInterfaceType,
	InternalCommError, ConfigError, UnsupportedOperation;

	/**
	 * @param column the column in the table to get the class of.
	 * @return the Class of the contents at that column.
	 */
	public Class getColumnClass(int column) {
		// only the 1st column is String else all others are IPmStat.
		if (column == PARM_INDEX) {
			return String.class;
		}//if
		return IPmStat.class;
	}//getColumnClass

	/**
	 * @return the number of columns in the table model.
	 */
	public int getColumnCount() {
		// Add 1 to columnnames to make zero base equal to 1 base because in
		// incoming raw data starts from 0 but outgoing presentation data
		// starts from base 1
		return (numRegisters + 1);
	}//getColumnCount

	/**
	 * @param col the 0-indexed column number.
	 * @return the column name at that column position.
	 */
	public String getColumnName(int col) {
		return columnNames[col];
	}//getColumnName

	/**
	 * @return the number of data rows in the model.
	 */
	public abstract int getRowCount();

	/**
	 * @param row the row in the table to get data from.
	 * @param col the column in the table to get data from.
	 * @return the data at that row and column position.
	 */
	public Object getValueAt(int row, int col) {
		// Only column 1 is shown relative to the baseline, and only for non-negative raw counts. A
		// negative difference means the counter went back below the baseline (for example, after a
		// clear). In that case all baselines are zeroed and the raw count is shown.
		try {
			Object re = getValueAtImpl(row, col);
			if (col == CURRENT_DATA_COLUMN && re != null) {
				initBaseline();
				if (re instanceof IPmStat) {
					IPmStat s = (IPmStat)re;
					long rawCnt = s.getCnt();
					if (rawCnt >= 0) {
						long cnt = rawCnt - baseline[row];						
						if (cnt < 0) {
							resetBaseline();	// aka initBaseline()
							cnt = rawCnt - baseline[row];
						}//if
						// A zero baseline leaves the original object untouched; otherwise a copy
						// holding the difference is returned. For example, a raw count of 120 with
						// a baseline of 100 shows 20.
						if (baseline[row] > 0) {
							return setLongValue(s, cnt);
						}//if
					}//if
				}//if
			}//if
			return re;
		}//try
		catch (InternalCommError ex) {
			if (db.on()) {
				db.println("Caught exception in AbstractPmTableModel.getValueAt(" + 
						row + ", " + col + ": " + ex);
				db.printStackTrace(ex);
			}//if
		}//catch
		catch (Exception ex) {
			db.println("Caught exception in AbstractPmTableModel.getValueAt(" + 
					row + ", " + col + ": " + ex);
			db.printStackTrace(ex);
		}//catch
		// Any failure while fetching a cell shows up as an empty (null) cell instead of
		// propagating to Swing.
		return null;
	}//getValueAt
	
	protected abstract Object getValueAtImpl(int row, int col) throws NoSuchInterface,
	WrongInterfaceType, InternalCommError;  
	
	public abstract long getLongValue(Object oVal);
	
	public abstract Object setLongValue(Object o, long val);
	
	/**
	 * Reads each row's current value from getValueAtImpl directly, so the stored baseline is the
	 * raw count. Negative counts are stored as 0, which means "no baseline". Rows that are not
	 * IPmStat keep their earlier entry.
	 */
	public void setBaseline() throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		int rowCount = getRowCount();
		initBaseline();	// setup the array
		for (int row = 0; row < rowCount; row++) {
			Object o = getValueAtImpl(row, CURRENT_DATA_COLUMN);		
			if (o instanceof IPmStat) {
				IPmStat s = (IPmStat)o;
				long newBaseline = getLongValue(getValueAtImpl(row, CURRENT_DATA_COLUMN));
				if (newBaseline < 0) {
					baseline[row] = 0;
				}//if
				else {
					baseline[row] = newBaseline;
				}//else
			}//if
		}//for
		fireTableDataChanged();		
	}//setBaseline
	
	/**
	 * The array is reallocated, losing every baseline, whenever the row count changes.
	 */
	private void initBaseline() {
		boolean doAlloc = false;
		int rowCount = getRowCount();
		if (baseline == null) {
			doAlloc = true;
		}//if
		else if (baseline.length != rowCount) {
			if (db.on()) {
				db.println("in initBaseline(), baseline.length="+
						baseline.length+", but rowCount="+rowCount+
					"... setting baseline" + " to rowCount length.");
			}//if
			doAlloc = true;
		}//else if
		if (doAlloc) {
			baseline = new long[rowCount];
		}//if
	}//initBaseline
	
	protected void resetBaseline() {
		baseline = new long[getRowCount()];
	}//resetBaseline

	/**
	 * @param row the row in the table to check the contents of.
	 * @param col the column in the table to check the contents of.
	 * @return true if the cell at that position is editable; false o/w.
	 *         Currently, all cells are not editable.
	 */
	public boolean isCellEditable(int row, int col) {
		return false;
	}//isCellEditable

	/**
	 * @param row the row of the table to check for dirty bit.
	 * @return true if the row is dirty; false otherwise.
	 *         Currently, this information isn't tracked, so false is alaways
	 *         returned.
	 */
	public boolean isRowDirty(int row) {
		return false;
	}//isRowDirty

	/**
	 * Resets all the dirty bits.
	 * Currently, the dirty bits aren't implemented, so this method does
	 * nothing.
	 */
	public void resetDirtyBits() {
	}//resetDirtyBits

	/**
	 * Set new interval type.
	 * @param intervalType the new interval type.
	 */
	public abstract void setIntervalType(int intervalType);

	/**
	 * Clean up memory before getting rid of the table.
	 */
	public abstract void destroy();

	/**
	 * This method tosses the accumulated data so a new set can be
	 * requested.
	 */
	public abstract void tossData();

	/**
	 * @return the number of columns that will remain on the view (therefore
	 *         not removed when scrolling horizontally).
	 */
	public int getFixedColumnCount() {
		// Only the parameter-name column stays fixed during horizontal scrolling.
		return fixedColumns;
	}//getFixedColumnCount

}//AbstractPmTableModel
