/*
 * Adapts the E13 path PM thresholds pane to E3 lines. It builds E3 path threshold panes and turns
 * off the far-end choice.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13PathPmThresholdsPane;

class E3PathPmThresholdsPane extends E13PathPmThresholdsPane {
	public E3PathPmThresholdsPane(String name, TabbedView tabbedView,
								  Ds123LineModel lineModels[]) {
		super(name, tabbedView, lineModels);
	}

	/**
	 * The pane is built from the name, the threshold type and the models only; isNearEnd is not
	 * passed to it.
	 */
	@Override protected PmThresholdsPane getE13PathPmThresholdsPane(
		String name, eThresholdType thresholdType, boolean isNearEnd) {
		return new E3PathThresholdsPane(name, getParentView(), models, thresholdType);
	}

	/**
	 * Returning false hides or disables the far-end option in the superclass.
	 */
	@Override protected boolean showFarEnd() {
		return false;
	}
}
