/*
 * Joins three DS1 layers into one table layer whose rows run in this order: line counters, then
 * receive path counters, then transmit path counters. Row indexes are split using the child counts
 * cached at construction. Near/far end, interval type, refreshes, data discards, model changes and
 * teardown go to all three children so they stay in step. Clearing is handed to the line layer
 * alone.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;

public class PmLayerDs1i extends PmLayer {
	/**
	 * The counts are captured once in the constructor. With the children built here they are 4, 9
	 * and 9, so numParms is 22.
	 */
	protected int lineCount, pathCount, pathCountTx, numParms;
	protected PmLayer lineLayer;
	protected PmLayer pathLayer;
	protected PmLayer pathLayerTx;

	public PmLayerDs1i(PmTableModel model, Ds123LineModel iface, int pmMode) {
		lineLayer = new PmLayerDs1iLine(model, iface, pmMode);
		pathLayer = new PmLayerDs1iPathRx(model, iface, pmMode);
		pathLayerTx = new PmLayerDs1iPathTx(model, iface, pmMode);
		lineCount = lineLayer.parmCount();
		pathCount = pathLayer.parmCount();
		pathCountTx = pathLayerTx.parmCount();
		numParms = lineCount + pathCount + pathCountTx;
	}

	public void clearStats() throws UnsupportedOperation, ConfigError,
		NoSuchInterface, WrongInterfaceType, InternalCommError
	{
		lineLayer.clearStats();
	}

	public boolean hasFarEnd() {
		return (lineLayer.hasFarEnd() || pathLayer.hasFarEnd() ||
			pathLayerTx.hasFarEnd());
	}

	public void setNearEnd(boolean val) {
		lineLayer.setNearEnd(val);
		pathLayer.setNearEnd(val);
		pathLayerTx.setNearEnd(val);
	}

	public void setIntervalType(eIntervalType intervalType) {
		lineLayer.setIntervalType(intervalType);
		pathLayer.setIntervalType(intervalType);
		pathLayerTx.setIntervalType(intervalType);
	}

	/**
	 * Row 6 is not below lineCount 4, so it becomes 2, which is below pathCount 9, giving Rx row 2
	 * (ES-P). Row 15 becomes 11 and then 2, giving Tx row 2. Any row from lineCount + pathCount
	 * upward goes to the Tx layer.
	 */
	public Object getPmValue(int row, int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		Object retval;

		if (row < lineCount) {
			retval = lineLayer.getPmValue(row, colId);
		} else {
			row -= lineCount;
			if (row < pathCount)
				retval = pathLayer.getPmValue(row, colId);
			else {
				row -= pathCount;
				retval = pathLayerTx.getPmValue(row, colId);
			}
		}

		return retval;
	}

	public String layerLabel() {
		return "DS1";
	}
	
	public int parmCount() {
		return numParms;
	}

	public void refreshPmStats(int colId) throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		lineLayer.refreshPmStats(colId);
		pathLayer.refreshPmStats(colId);
		pathLayerTx.refreshPmStats(colId);
		// The flag is set only after all three refreshes. If one refresh throws, the later
		// children are not refreshed and the flag keeps its old value.
		fromPeerCard = lineLayer.isFromPeerCard() || 
			pathLayer.isFromPeerCard() || pathLayerTx.isFromPeerCard();
	}

	public String parmName(int row) {
		String retval;

		if (row < lineCount) {
			retval = lineLayer.parmName(row);
		} else {
			row -= lineCount;
			if (row < pathCount)
				retval = pathLayer.parmName(row);
			else {
				row -= pathCount;
				retval = pathLayerTx.parmName(row);
			}
		}

		return retval;
	} // parmName

	public void setModel(InterfaceModel e) {
		lineLayer.setModel(e);
		pathLayer.setModel(e);
		pathLayerTx.setModel(e);
	}

	public void tossData() {
		lineLayer.tossData();
		pathLayer.tossData();
		pathLayerTx.tossData();
		// Reset so the flag reflects only data fetched by a later refreshPmStats.
		fromPeerCard = false;
	}

	public void destroy() {
		lineLayer.destroy();
		pathLayer.destroy();
		pathLayerTx.destroy();
		super.destroy();
	}
}
