/*
 * Provisioning pane that keeps the behaviour of OsccsmProvpane but supplies its own thresholds
 * pane: a ProtCardDualPane built from the inherited sub-tabs, the module model and an OC3 line
 * thresholds pane.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;

public class OscmProvPane extends OsccsmProvpane
    implements ITabName {

    OscmProvPane(String name, TabbedView tabbedView) {
	    super(name,tabbedView);
	}

		protected Pane getThresholdsPane() {
			return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(),
					new OscmThresholdProvPane("OC3 Line Thresholds", getParentView(), lineModels));			
		}

}
