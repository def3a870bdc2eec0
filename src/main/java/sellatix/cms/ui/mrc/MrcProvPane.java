/*
 * Extends the TDM provisioning tab of a multi-rate card with a leading Pluggable Port Modules
 * sub-tab, and with a section trace pane that is given 7 as its trace message count.
 */
package sellatix.cms.ui.mrc;

import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TraceMode;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ppm.PpmProvPane;
import sellatix.cms.ui.sonet.TdmProvPane;
import sellatix.cms.ui.trace.MrcSectionTraceProvPane;

public class MrcProvPane extends TdmProvPane implements ITabName {

	public MrcProvPane(String tabName, TabbedView parentView, TdmLineModel[] lm) {
		super(tabName, parentView, lm, true, true);
		// Index 0 puts the module tab ahead of the sub-tabs that the superclass constructor
		// created.
		this.getSubTabs().insertTab("Pluggable Port Modules", null, getPpmProvTab(), null, 0);
	}

    protected Pane getPpmProvTab() {
        return new PpmProvPane("Pluggable Port Modules", getParentView(), true);
    }

	// the diff here is the number of allowed trace messages
	protected Pane getSectionTracePane() {
		return new MrcSectionTraceProvPane("Section Trace", 
						getParentView(), 
						TraceMode.SECTION, 
						lineModels,
						7);
	}
}
