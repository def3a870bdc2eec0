/*
 * Shows and edits DS1 far-end path PM thresholds, adding six network PM columns after the columns
 * the superclass supplies. Each row's network thresholds are cached in nthresholdsVal, which stays
 * null until the first read: getValueAt sends columns ESNE_INDEX to UASFE_INDEX to the matching
 * getter, and the getter fills the cache through refreshPmThresholds. setValueAt writes edited
 * values into the base or network cache by column and marks the row dirty.
 * getNetworkPmPathThresholdsVal exposes the edited network values. refreshLineFromModel and
 * refreshFromModel clear the cache so the next read fetches from model again.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.ds123.Ds123PathThresholdsTableModel;
import sellatix.util.SDebug;

public class Ds1FePathPmThresholdsTableModel extends Ds123PathThresholdsTableModel {
	/**
	 * One entry per row, using the same index as thresholdsVal; null means not fetched yet, and a
	 * non-null entry may hold unsaved edits.
	 */
	protected sNetworkPmPathThresholds[] nthresholdsVal;

	/**
	 * Network columns start right after base column 13, the last one setValueAt handles.
	 * getCompleteColumns appends the names in this same order, so these constants match the names
	 * only if the base column array has 14 entries.
	 */
	public static final int ESNE_INDEX = 14;
	public static final int ESFE_INDEX = ESNE_INDEX + 1;
	public static final int SESNE_INDEX = ESFE_INDEX + 1;
	public static final int SESFE_INDEX = SESNE_INDEX + 1;
	public static final int UASNE_INDEX = SESFE_INDEX + 1;
	public static final int UASFE_INDEX = UASNE_INDEX + 1;

	public Ds1FePathPmThresholdsTableModel(INodeModel model, Ds123LineModel[] lineModels,
			eThresholdType thresholdType, boolean nearEnd) {
		super(model, lineModels, 10, thresholdType, nearEnd);
	}

	/**
	 * Returns a new array with the base names first and the six network names after them. For
	 * example, 14 base names give 20 columns, with ESNE through UASFE at indices 14 to 19.
	 */
	protected String[] getCompleteColumns(String[] columns) {
		String[] extraColumns = { "ESNE", "ESFE", "SESNE", "SESFE", "UASNE", "UASFE" };
		String[] completeCols = new String[columns.length + extraColumns.length];

		System.arraycopy(columns, 0, completeCols, 0, columns.length);
		System.arraycopy(extraColumns, 0, completeCols, columns.length, extraColumns.length);
		return completeCols;
	}

	protected void init() {
		myPortRenderer = new EntityCellRenderer(true);
		// There is one table row per element of model, and all three per-row arrays below are
		// sized to match.
		numLines = model.length;

		rowDirty = new boolean[numLines];
		thresholdsVal = new sThresholds[numLines];
		nthresholdsVal = new sNetworkPmPathThresholds[numLines];

		for (int ii = 0; ii < numLines; ii++) {
			rowDirty[ii] = false;
			thresholdsVal[ii] = null;
			nthresholdsVal[ii] = null;
		}
	}

	/**
	 * The network thresholds are fetched only when the row's cache is null, so an edit from
	 * setValueAt survives later reads until a refresh clears it. The base thresholds are then
	 * refreshed by the superclass.
	 */
	protected void refreshPmThresholds(int idx)
			throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		if (nthresholdsVal[idx] == null) {
			nthresholdsVal[idx] = model[idx].getNetworkPmPathThresholds(thresholdType);
		}

		super.refreshPmThresholds(idx);
	}


	/**
	 * Each network getter refreshes the row first, so it works on a row that was never read. Model
	 * exceptions pass up to getValueAt.
	 */
	protected int getEsne(int idx)
			throws NoSuchInterface, WrongInterfaceType, ConfigError, UnsupportedOperation {
		refreshPmThresholds(idx);
		return nthresholdsVal[idx].esne;
	}

	protected int getSesne(int idx)
			throws NoSuchInterface, WrongInterfaceType, ConfigError, UnsupportedOperation {
		refreshPmThresholds(idx);
		return nthresholdsVal[idx].sesne;
	}

	protected int getUasne(int idx)
			throws NoSuchInterface, WrongInterfaceType, ConfigError, UnsupportedOperation {
		refreshPmThresholds(idx);
		return nthresholdsVal[idx].uasne;
	}

	protected int getEsfe(int idx)
			throws NoSuchInterface, WrongInterfaceType, ConfigError, UnsupportedOperation {
		refreshPmThresholds(idx);
		return nthresholdsVal[idx].esfe;
	}

	protected int getSesfe(int idx)
			throws NoSuchInterface, WrongInterfaceType, ConfigError, UnsupportedOperation {
		refreshPmThresholds(idx);
		return nthresholdsVal[idx].sesfe;
	}

	protected int getUasfe(int idx)
			throws NoSuchInterface, WrongInterfaceType, ConfigError, UnsupportedOperation {
		refreshPmThresholds(idx);
		return nthresholdsVal[idx].uasfe;
	}


	/**
	 * Accepts an Integer or a numeric String. Any other type leaves intVal at -1 and is rejected.
	 * For example, "25" in column 2 sets thresholdsVal[row].es to 25, while "-3" or a Boolean is
	 * logged and leaves the row clean.
	 */
	public void setValueAt(Object value, int row, int col) {
		try {
			if (db.on()) db.println("Change in value " + row + " " + col);
			int intVal = -1;

			if (value instanceof Integer) {
				intVal = ((Integer)value).intValue();
			} else if (value instanceof String) {
				intVal = Integer.parseInt((String)value);
			}


			// A new Exception is created only so that its stack trace logs the caller.
			if (intVal < 0) {
				Exception e = new Exception();
				db.println("Error in setValueAt");
				SDebug.printStackTrace(e);
				return;
			}

			// Columns 1 to 13 update the cached sThresholds and the network columns update the
			// cached network entry. The row's caches must already be loaded by a read before it is
			// edited.
			switch (col) {
			case 1:
				thresholdsVal[row].cv = intVal;
				break;
			case 2:
				thresholdsVal[row].es = intVal;
				break;
			case 3:
				thresholdsVal[row].ses = intVal;
				break;
			case 4:
				thresholdsVal[row].loss = intVal;
				break;
			case 5:
				thresholdsVal[row].sas = intVal;
				break;
			case 6:
				thresholdsVal[row].ais = intVal;
				break;
			case 7:
				thresholdsVal[row].uas = intVal;
				break;
			case 8:
				thresholdsVal[row].bbe = intVal;
				break;
			case 9:
				thresholdsVal[row].css = intVal;
				break;
			case 10:
				thresholdsVal[row].esa = intVal;
				break;
			case 11:
				thresholdsVal[row].esb = intVal;
				break;
			case 12:
				thresholdsVal[row].sefs = intVal;
				break;
			case 13:
				thresholdsVal[row].fc = intVal;
				break;

				// Network PM
			case ESNE_INDEX:
				nthresholdsVal[row].esne = intVal;
				break;
			case ESFE_INDEX:
				nthresholdsVal[row].esfe = intVal;
				break;
			case SESNE_INDEX:
				nthresholdsVal[row].sesne = intVal;
				break;
			case SESFE_INDEX:
				nthresholdsVal[row].sesfe = intVal;
				break;
			case UASNE_INDEX:
				nthresholdsVal[row].uasne = intVal;
				break;
			case UASFE_INDEX:
				nthresholdsVal[row].uasfe = intVal;
				break;
			}

			if (db.on()) db.println("marking row dirty");
			// The row is marked dirty after any accepted integer, even when no case matched the
			// column.
			rowDirty[row] = true; // mark row as dirty


			// Tells the table's listeners that this one cell changed.
			this.fireTableCellUpdated(row, col);
		} catch (NumberFormatException e) {
			db.println("NumberFormatException caught in setValueAt");
			SDebug.printStackTrace(e);
			return;
		}
	}

	/**
	 * Returns the cached and possibly edited network values. It gives null for a row at or past
	 * numLines, or for a row not fetched yet.
	 */
	public sNetworkPmPathThresholds getNetworkPmPathThresholdsVal(int row) {
		if (row >= numLines) {
			return null;
		}

		return nthresholdsVal[row];
	}


	/**
	 * Any exception from a fetch is logged and turned into null, so the cell shows empty instead
	 * of the error reaching the table.
	 */
	public Object getValueAt(int row, int column) {
		try {
			switch (column) {
			case ESNE_INDEX:
				return new Integer(getEsne(row));
			case ESFE_INDEX:
				return new Integer(getEsfe(row));
			case SESNE_INDEX:
				return new Integer(getSesne(row));
			case SESFE_INDEX:
				return new Integer(getSesfe(row));
			case UASNE_INDEX:
				return new Integer(getUasne(row));
			case UASFE_INDEX:
				return new Integer(getUasfe(row));
			default:
				return super.getValueAt(row, column);
			}
		} catch (Exception e) {
			db.println("Error in getValueAt " + e);
			SDebug.printStackTrace(e);
			return null;
		}
	}

	/**
	 * Clearing the entry before the superclass refresh makes the next read fetch again, which
	 * discards any unsaved network edits for the row.
	 */
	public void refreshLineFromModel(int row) {
		nthresholdsVal[row] = null;
		super.refreshLineFromModel(row);
	}

	/**
	 * Clears every row's network cache, then lets the superclass reload the base data.
	 */
	public void refreshFromModel() {
		for (int ii = 0; ii < numLines; ii++) {
			nthresholdsVal[ii] = null;
		}
		super.refreshFromModel();
	}

	private static final SDebug db = new SDebug("Ds1FePmPathThresholdsTableModel");
}
