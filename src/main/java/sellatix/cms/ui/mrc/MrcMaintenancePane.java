/*
 * Assembles the maintenance tab of a multi-rate card as seven sub-tabs, shown in the order they
 * are added: Loopback, Transceiver, ALS, Info, Protection, Path Trace and AINS Soak. The same line
 * model array and parent view are handed to the panes that take them. The finished sub-tab
 * container is added to this pane last.
 */
package sellatix.cms.ui.mrc;

import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AlsPane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ILineModelUpdater;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.SoakMaintenancePane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmInfoMaintenancePane;
import sellatix.cms.ui.sonet.TdmLoopbackPane;
import sellatix.cms.ui.sonet.TdmTransceiverPane;

public class MrcMaintenancePane extends NodeProvPane implements ITabName {

	protected TdmLineModel[] lineModels;

	public MrcMaintenancePane(String tabName, TabbedView parentView, TdmLineModel[] lineModels) {

		super(tabName, parentView);

		this.lineModels = lineModels;

		// The container must exist before any addTab call.
		subTabs = new SubTabbedView(getUiModel(), parentView); // tab pane
		subTabs.addTab("Loopback", new TdmLoopbackPane("Loopback", parentView, lineModels));
		subTabs.addTab("Transceiver", new TdmTransceiverPane("Transceiver", parentView, lineModels));
		subTabs.addTab("ALS", new AlsPane("ALS", parentView, lineModels));

		subTabs.addTab("Info", new TdmInfoMaintenancePane("Info", parentView));

		subTabs.addTab("Protection", CardTabbedView.getProtectionPane(parentView));

		// The path trace pane reacts only to model updates that are OcnLineUpdate instances.
		subTabs.addTab("Path Trace", CardTabbedView.getPathTracePane(lineModels, parentView, new ILineModelUpdater() {
			public boolean updateIsForMe(ModuleModelUpdate modelUpdate) {
				return modelUpdate instanceof OcnLineUpdate;
			}
		}));

		subTabs.addTab("AINS Soak", new SoakMaintenancePane("AINS Soak", parentView, lineModels, true));


		this.add(subTabs);
	} // constructor

	/**
	 * This pane contains sub tabs.
	 */
	public boolean hasSubTabs() {
		return true;
	}
} // class
