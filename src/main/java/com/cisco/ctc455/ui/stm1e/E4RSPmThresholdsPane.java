/*
 * Regenerator-section threshold pane whose table model is this package's section table model. The
 * rows come from the parent view's E4-mode line models rather than from the lines passed in.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

public class E4RSPmThresholdsPane extends STM1E12RSPmThresholdsPane {
	public E4RSPmThresholdsPane(
		String label,
		TabbedView tw,
		TdmLineModel[] lineModels,
		eIntervalType it,
		boolean isNearEnd) {
		super(label, tw, lineModels, it, isNearEnd);
	}

	protected STM1E12RSPmThresholdsTableModel getDataModel() {
		return new E4RSPmThresholdsTableModel(
			getUiModel().getNodeModel(),
			thresholdLineModels,
			intervalType,
			nearEnd);
	}

	/**
	 * Ignores lineModels and needs the parent view to be an STM1ECardTabbedView; any other parent
	 * makes the cast throw ClassCastException.
	 */
	protected TdmLineModel[] getThresholdLineModels(TdmLineModel[] lineModels) {
		STM1ECardTabbedView parentView = (STM1ECardTabbedView) getParentView();
		return parentView.getE4ModeModels();
	}
	
	private static final SDebug db = new SDebug("E4RSPmThresholdsPane");

	/* (non-Javadoc)
	 * @see sellatix.cms.ui.Pane#getHelpID()
	 */
	public CSHelpID getHelpID() {
	   return CSHelpConst.E4RSPmThresholdsPane;
	}	
}
