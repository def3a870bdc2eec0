/*
 * Threshold pane for E3 line PM values. It supplies the E3 line table model and help ID, and
 * leaves layout and behaviour to PmThresholdsPane.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.PmThresholdsTableModel;
import sellatix.cms.ui.TabbedView;

class E3LineThresholdsPane extends PmThresholdsPane {
	public E3LineThresholdsPane(String tabName, TabbedView parentView,
								Ds123LineModel[] lineModels,
								eThresholdType thresholdType) {
		super(tabName, parentView, lineModels, thresholdType, true);
	}

	/**
	 * Builds the table from the inherited lineModels and thresholdType, so each pane has its own
	 * model for one threshold type.
	 */
	@Override protected PmThresholdsTableModel getDataModel() {
		return new E3LinePmThresholdsTableModel(lineModels, thresholdType);
	}

	@Override public CSHelpID getHelpID() {
		return CSHelpConst.E3LineThresholdsPane;
	}
}
