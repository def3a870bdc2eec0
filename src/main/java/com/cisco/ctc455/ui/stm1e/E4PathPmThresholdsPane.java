/*
 * Path threshold pane whose table model is this package's path table model, built from the pane's
 * path models, interval type and near-end flag. getSts gathers the path models by asking
 * InterfaceModel for the higher-layer models of the given lines on one port.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.util.Collection;

public class E4PathPmThresholdsPane extends STM1E12PathPmThresholdsPane {
	public E4PathPmThresholdsPane(
		String label,
		TabbedView tw,
		InterfaceModel[] eLineModels,
		eIntervalType it,
		boolean isNearEnd,
		int portNum) {
		super(label, tw, eLineModels, it, isNearEnd, portNum);
	}

	protected STM1E12PathPmThresholdsTableModel getDataModel() {
		return new E4PathPmThresholdsTableModel(
			getUiModel().getNodeModel(),
			stsModels,
			intervalType,
			nearEnd);
	}

	/**
	 * Returns null, with a debug message, when no higher-layer collection is found. Otherwise it
	 * copies the collection into a TdmHoModel array, so an empty collection gives an empty array.
	 */
	protected TdmHoModel[] getSts(InterfaceModel[] lineModels, int portNum) {
		Collection stsModels =
			InterfaceModel.getHigherLayerModels(lineModels, portNum);
		if (stsModels == null) {
			if (db.on()) {
				db.println("Error in getting STS lines");
			}
			return null;
		}
		if (db.on()) {
			db.println("Returning STSs " + stsModels.size());
		}
		return (TdmHoModel[]) stsModels.toArray(new TdmHoModel[0]);
	}

	private static final SDebug db = new SDebug("E4PathPmThresholdsPane");

	/* (non-Javadoc)
	 * @see sellatix.cms.ui.Pane#getHelpID()
	 */
	public CSHelpID getHelpID() {
		return CSHelpConst.E4PathPmThresholdsPane;
	}
}
