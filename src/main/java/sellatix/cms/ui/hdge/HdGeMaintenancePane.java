/*
 * Assembles the maintenance area for an HdGe module as a stack of sub-tabs placed on the left: an
 * optional path trace tab, then loopback, bandwidth and AINS soak panes. Each pane is built from
 * the module, port and line models handed to the constructor. When either model array is null,
 * only a placeholder label is shown, no sub-tab view is created and the model fields stay null.
 */
package sellatix.cms.ui.hdge;

import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.HdGeModuleModel;
import sellatix.cms.model.HdGePortModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.MaintBandwidthPane;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SoakMaintenancePane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.util.SDebug;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class HdGeMaintenancePane extends NodeProvPane {

    public HdGeMaintenancePane(String name, CardTabbedView subTabs,
        HdGeModuleModel hdgeModel, HdGePortModel[] portModels,
        EtherLineModel[] lineModels) {
        super(name, subTabs);
        // Both arrays must be non-null before any tab is built; hdgeModel is never read on the
        // null branch, but the other branch calls it at once.
        if (portModels == null || lineModels == null) {
            db.println("ERROR: Line or Port Models are null!");
            add(new JLabel("This pane is unimplemented."));
            return;
        } else {
            this.hdgeModel = hdgeModel;
            this.portModels = portModels;
            this.lineModels = lineModels;
            this.subTabs = new SubTabbedView(getUiModel(), subTabs);

            // The path trace tab is added first, and only when the module reports J1 path trace
            // support for these lines, so every later tab moves up one position without it.
            if (hdgeModel.supportsJ1PathTrace(lineModels)) {
                this.subTabs.addTab("Path Trace", CardTabbedView
                    .getPathTracePane(lineModels, this.subTabs));
            }

            this.subTabs.addTab(LOOPBACK_TAB, getLoopbackTab());
            this.subTabs.addTab(BANDWIDTH_TAB, getBandwidthTab());

            this.subTabs.addTab("AINS Soak", getSoakTab());

            this.subTabs.setTabPlacement(SwingConstants.LEFT);

            add(this.subTabs);
        }
    }

    /**
     * Each tab factory builds a new pane bound to getParentView(); the loopback pane takes both
     * the port and line arrays, while the bandwidth pane takes only the module model.
     */
    private Pane getLoopbackTab() {
        return new HdGeLineMaintPane("HdGeLineMaintPane", getParentView(),
            portModels, lineModels);
    }

    private Pane getBandwidthTab() {
        return new MaintBandwidthPane("HdGeMaintBandwidthPane",
            getParentView(), hdgeModel);
    }

    protected Pane getSoakTab() {
        return new SoakMaintenancePane("AINS Soak", getParentView(),
            lineModels, true);
    }

    public boolean hasSubTabs() {
        return true;
    }

    private HdGeModuleModel hdgeModel;

    private HdGePortModel[] portModels = null;

    private EtherLineModel[] lineModels = null;

    private static final String LOOPBACK_TAB = "Loopback";
    private static final String BANDWIDTH_TAB = "Bandwidth";

    private static final SDebug db = new SDebug("HdGeMaintenancePane");
}
