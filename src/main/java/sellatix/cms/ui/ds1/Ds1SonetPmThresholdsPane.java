/*
 * Reports STS level 2 and VT level 1 through the superclass hooks, reading public static fields
 * that any code can reassign for every instance.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123SonetPmThresholdsPane;

public class Ds1SonetPmThresholdsPane extends Ds123SonetPmThresholdsPane {

	public Ds1SonetPmThresholdsPane(String title, TabbedView tframe, Ds123LineModel lineModels[]) {
		super(title, tframe, lineModels);
	}

	public static int STS_LEVEL = 2;
	public static int VT_LEVEL = 1;

	protected int getStsLevel() {
		return STS_LEVEL;
	}

	protected int getVtLevel() {
		return VT_LEVEL;
	}
}
