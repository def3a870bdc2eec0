/*
 * Combines three child layers (line, receive path and transmit path) into one flat list of E1
 * performance parameters. The constructor builds all three children from the same table model,
 * line model and card type, then sums their parameter counts. getPmValue and parmName map a flat
 * row onto the child that owns it, checking line rows first, then receive, then transmit. Setters,
 * refresh, model swap and tossData are passed on to every child, and refresh also records whether
 * any child's data came from the peer card.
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

public class PmLayerE1 extends PmLayer {
	public PmLayerE1(PmTableModel model, Ds123LineModel lineModel, int peCardType) {
		lineLayer = new PmLayerE1Line(model, lineModel, peCardType);
		pathLayer = new PmLayerE1PathRx(model, lineModel, peCardType);
		pathLayerTx = new PmLayerE1PathTx(model, lineModel, peCardType);

		lineCount = lineLayer.parmCount();
		pathCount = pathLayer.parmCount();
		pathCountTx = pathLayerTx.parmCount();
		numParms = lineCount + pathCount + pathCountTx;
	}

	public void clearStats()
			throws NoSuchInterface, WrongInterfaceType, InternalCommError,
				ConfigError, UnsupportedOperation {
		// The near-end view clears through the line layer. Any other view clears through the
		// receive path layer, which passes its own near-end flag and interval type to the model.
		// The transmit path layer is not asked to clear here.
		if (nearEnd) {
			lineLayer.clearStats();
		} else {
			pathLayer.clearStats();
		}
	}

	public boolean hasFarEnd() {
		return lineLayer.hasFarEnd() || pathLayer.hasFarEnd() || pathLayerTx.hasFarEnd();
	}

    public void setNearEnd(boolean nearEnd) {
		// The flag is also stored on this layer, because clearStats reads it to choose which child
		// clears.
		this.nearEnd = nearEnd;
		lineLayer.setNearEnd(nearEnd);
		pathLayer.setNearEnd(nearEnd);
		pathLayerTx.setNearEnd(nearEnd);
    }

	public void setIntervalType(eIntervalType intervalType) {
	    lineLayer.setIntervalType(intervalType);
	    pathLayer.setIntervalType(intervalType);
	    pathLayerTx.setIntervalType(intervalType);
    }

	public Object getPmValue(int row, int tabState)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		// Rows run line first, then receive, then transmit. With 4 line and 9 receive parameters,
		// row 15 fails the first test and drops to 11 after lineCount is subtracted inside the
		// second condition. It then fails that test and reaches the transmit layer as 11 - 9 = 2.
		if (row < lineCount) {
			return lineLayer.getPmValue(row, tabState);
		} else if ((row -= lineCount) < pathCount) {
			return pathLayer.getPmValue(row, tabState);
		} else {
			return pathLayerTx.getPmValue(row - pathCount, tabState);
		}
	}

	public String layerLabel() {
		return "E1";
	}

	public int parmCount() { return numParms; }

    public void refreshPmStats(int tabState)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		lineLayer.refreshPmStats(tabState);
		pathLayer.refreshPmStats(tabState);
		pathLayerTx.refreshPmStats(tabState);
		
		// This is set only after all three children have refreshed, so it reflects the latest
		// fetch of each one.
		fromPeerCard = lineLayer.isFromPeerCard() ||
				pathLayer.isFromPeerCard() || pathLayerTx.isFromPeerCard();
    }

	public String parmName(int row) {
		if (row < lineCount) {
			return lineLayer.parmName(row);
		} else if ((row -= lineCount) < pathCount) {
			return pathLayer.parmName(row);
		} else {
			return pathLayerTx.parmName(row - pathCount);
		}
	}

	public void setModel(InterfaceModel model) {
		lineLayer.setModel(model);
		pathLayer.setModel(model);
		pathLayerTx.setModel(model);
	}

	public void tossData() {
		lineLayer.tossData();
		pathLayer.tossData();
		pathLayerTx.tossData();
		// The composite's own peer-card flag is cleared here; only refreshPmStats sets it again.
		fromPeerCard = false;
	}

	protected PmLayer lineLayer;
	protected PmLayer pathLayer;
	protected PmLayer pathLayerTx;
	/**
	 * This is the sum of the three children's counts, fixed at construction, so valid rows run
	 * from 0 to numParms - 1.
	 */
	protected int numParms;
	protected int lineCount;
	protected int pathCount;
	protected int pathCountTx;
}
