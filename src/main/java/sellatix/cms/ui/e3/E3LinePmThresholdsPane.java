/*
 * Makes the E13 line PM thresholds pane build E3-specific threshold panes for each threshold type.
 */
package sellatix.cms.ui.e3;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.PmThresholdsPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.e13.E13LinePmThresholdsPane;

class E3LinePmThresholdsPane extends E13LinePmThresholdsPane {
	public E3LinePmThresholdsPane(String name, TabbedView tabbedView,
								  Ds123LineModel lineModels[]) {
		super(name, tabbedView, lineModels);
	}

	/**
	 * Builds an E3LineThresholdsPane over the inherited models; the description becomes its tab
	 * name.
	 */
	@Override protected PmThresholdsPane getE13PmThresholdsPane(
		String description, eThresholdType thresholdType) {
		return new E3LineThresholdsPane(description, getParentView(),
				models, thresholdType);
	}
}
