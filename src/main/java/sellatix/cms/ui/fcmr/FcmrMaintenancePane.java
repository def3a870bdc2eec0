/*
 * Builds the maintenance tab for an FC-MR module as left-placed subtabs. In order, they are Path
 * Trace when the module supports J1 path trace for these lines, Loopback, Bandwidth, Info when
 * pci.supportsTdmInfo() is true, and AINS Soak. The Loopback tab is a FcmrLineMaintPane and
 * Bandwidth is a MaintBandwidthPane built from the stored models. If either model array is null,
 * only a label is shown.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.FcmrModuleModel;
import sellatix.cms.model.FcmrPortModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.MaintBandwidthPane;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SoakMaintenancePane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.sonet.TdmInfoMaintenancePane;
import sellatix.util.SDebug;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

public class FcmrMaintenancePane extends NodeProvPane {

	private FcmrModuleModel fcmrModel;
	private FcmrPortModel[] portModels = null;
	private FcmrLineModel[] lineModels = null;
	private static final String BANDWIDTH_TAB = "Bandwidth";

	public FcmrMaintenancePane(String name, CardTabbedView parent,
								FcmrModuleModel model,
								FcmrPortModel[] portModels,
								FcmrLineModel[] lineModels) {
		super(name, parent);
		// Both arrays are required; if either is null, no subtabs are created and the fields stay
		// unset.
		if (portModels != null && lineModels != null) {
			fcmrModel = model;
			this.portModels = portModels;
			this.lineModels = lineModels;
			subTabs = new SubTabbedView(getUiModel(), parent);
			if (model.supportsJ1PathTrace(lineModels)) {
				subTabs.addTab("Path Trace",
						CardTabbedView.getPathTracePane(lineModels, subTabs));
			}
			subTabs.addTab("Loopback", getLoopbackTab());
			subTabs.addTab(BANDWIDTH_TAB, getBandwidthTab());
			if (pci.supportsTdmInfo()) {
				subTabs.addTab("Info", new TdmInfoMaintenancePane("Info", parent));
			}
			subTabs.addTab("AINS Soak", new SoakMaintenancePane(
					"AINS Soak", parent, lineModels, true));
			subTabs.setTabPlacement(JTabbedPane.LEFT);
			add(subTabs);
		}
		else {
			db.println("ERROR: Line or Port Models are null!");
			add(new JLabel("This pane is unimplemented."));
		}
	}

	/**
	 * Uses the pane's parent view, not the subtab view, as the new pane's parent.
	 */
	private Pane getLoopbackTab() {
		return new FcmrLineMaintPane("FcmrLineMaintPane", getParentView(),
									portModels, lineModels);
	}

	private Pane getBandwidthTab() {
		return new MaintBandwidthPane("FcmrMaintBandwidthPane", getParentView(),
									 fcmrModel);
	}

	public boolean hasSubTabs() {
		return true;
	}

	private static final SDebug db = new SDebug("FcmrMaintenancePane");

}
