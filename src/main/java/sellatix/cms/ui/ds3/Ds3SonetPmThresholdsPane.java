/*
 * SONET thresholds pane for DS3 lines that reports STS level 1 and VT level -1, and hides VTs.
 */
package sellatix.cms.ui.ds3;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123SonetPmThresholdsPane;

public class Ds3SonetPmThresholdsPane extends Ds123SonetPmThresholdsPane {
	/**
	 * Both fields are public, static and not final, so reassigning one changes the value that
	 * every instance returns from getStsLevel or getVtLevel.
	 */
	static public int STS_LEVEL = 1;
	static public int VT_LEVEL = -1;
	public Ds3SonetPmThresholdsPane(String paneName, TabbedView parent,
		InterfaceModel[] lineModels) {

		super(paneName, parent, lineModels);
	}

	protected int getStsLevel() {
		return STS_LEVEL;
	}

	protected int getVtLevel() {
		return VT_LEVEL;
	}

	/**
	 * DS3 does not have any VT.
	 */
	protected boolean showVts() {
		return false;
	}

}
