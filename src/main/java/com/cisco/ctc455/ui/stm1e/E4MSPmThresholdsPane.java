package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Observable;

public class E4MSPmThresholdsPane extends STM1E12MSPmThresholdsPane {
	public E4MSPmThresholdsPane(
		String label,
		TabbedView tw,
		TdmLineModel[] lineModels,
		eIntervalType it,
		boolean isNearEnd) {
		super(label, tw, lineModels, it, isNearEnd);
	}

	protected STM1E12MSPmThresholdsTableModel getDataModel() {
		return new E4MSPmThresholdsTableModel(
			getUiModel().getNodeModel(),
			thresholdLineModels,
			intervalType,
			nearEnd);
	}

	/**
	 * The lineModels argument is ignored; the lines come from the parent view, which must be an
	 * STM1ECardTabbedView or the cast fails.
	 */
	protected TdmLineModel[] getThresholdLineModels(TdmLineModel[] lineModels) {
		STM1ECardTabbedView parentView = (STM1ECardTabbedView) getParentView();
		return parentView.getE4ModeModels();
	}

	/** Refresh the data when receiving a "changed" message from
	* some model.
	* @param observable the thing that changed
	*/
	protected void refreshLine(Observable observable) {
		// Not sure currently how to determine exactly what has changed.
		// Just assume that the passed in Line is the thing that has changed.
		int index = Arrays.asList(lineModels).indexOf(observable);
		if (index != -1) {
			if (db.on()) {
		   		db.println("Refreshing Line " + index);
		   	}
		   	// Threshold lines are rebuilt before being handed to the table model so it sees the
		   	// current set.
		   	initializeThresholdLines();
			dataModel.setModel(thresholdLineModels);
		} else {
			if (db.on()) {
		   		db.println("In E4MSPmThresholdsPane" +
		   				   " changeMessage cannot find Model " + observable);			
			}
		}
	}

	private static final SDebug db = new SDebug("E4MSPmThresholdsPane");

	/* (non-Javadoc)
	 * @see sellatix.cms.ui.Pane#getHelpID()
	 */
	public CSHelpID getHelpID() {
	   return CSHelpConst.E4MSPmThresholdsPane;
	}	
}
