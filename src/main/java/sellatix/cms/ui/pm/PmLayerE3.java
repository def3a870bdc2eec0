/*
 * Combines an E3 line layer and an E3 path layer into one flat list of parameters, line rows
 * first. The constructor builds both children and sums their counts, and row lookups subtract the
 * line count to reach the path layer. Setters, refresh, model swap and tossData go to both
 * children, while clearing goes only to the line layer.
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

public class PmLayerE3 extends PmLayer {
	public PmLayerE3(PmTableModel model, Ds123LineModel lineModel, int peCardType) {
		lineLayer = new PmLayerE3Line(model, lineModel, peCardType);
		pathLayer = new PmLayerE3Path(model, lineModel, peCardType);

		lineCount = lineLayer.parmCount();
		pathCount = pathLayer.parmCount();
		numParms = lineCount + pathCount;
	}

	public void clearStats()
			throws NoSuchInterface, WrongInterfaceType, InternalCommError,
				ConfigError, UnsupportedOperation {
		// Only the line layer is asked to clear, whatever near-end setting is current.
		lineLayer.clearStats();
	}

	public boolean hasFarEnd() {
		return lineLayer.hasFarEnd() || pathLayer.hasFarEnd();
	}

    public void setNearEnd(boolean nearEnd) {
		lineLayer.setNearEnd(nearEnd);
		pathLayer.setNearEnd(nearEnd);
    }

	public void setIntervalType(eIntervalType intervalType) {
	    lineLayer.setIntervalType(intervalType);
	    pathLayer.setIntervalType(intervalType);
    }

	public Object getPmValue(int row, int tabState)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		// Rows 0 to lineCount - 1 belong to the line layer. With 4 line parameters, row 6 reaches
		// the path layer as row 2.
		if (row < lineCount) {
			return lineLayer.getPmValue(row, tabState);
		} else {
			return pathLayer.getPmValue(row - lineCount, tabState);
		}
	}

	public String layerLabel() {
		return "E3";
	}

	public int parmCount() { return numParms; }

    public void refreshPmStats(int tabState)
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		lineLayer.refreshPmStats(tabState);
		pathLayer.refreshPmStats(tabState);
		
		// This is set after both children have refreshed, so it reflects the latest fetch of
		// either one.
		fromPeerCard = lineLayer.isFromPeerCard() || pathLayer.isFromPeerCard();
    }

	public String parmName(int row) {
		if (row < lineCount) {
			return lineLayer.parmName(row);
		} else {
			return pathLayer.parmName(row - lineCount);
		}
	}

	public void setModel(InterfaceModel model) {
		lineLayer.setModel(model);
		pathLayer.setModel(model);
	}

	public void tossData() {
		lineLayer.tossData();
		pathLayer.tossData();
		// The composite's own flag is reset here; only refreshPmStats sets it again.
		fromPeerCard = false;
	}

	protected PmLayer lineLayer;
	protected PmLayer pathLayer;
	/**
	 * This is the sum of the two children's counts, fixed at construction.
	 */
	protected int numParms;
	protected int lineCount;
	protected int pathCount;
}
