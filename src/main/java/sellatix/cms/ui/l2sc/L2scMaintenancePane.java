/*
 * Builds the L2SC module's maintenance pane as a sub-tab view with its tabs on the left side. It
 * holds a Path Trace tab over the module's POS lines and, when pci.supportsTdmInfo() returns true,
 * an Info tab.
 */
package sellatix.cms.ui.l2sc;

import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.sonet.TdmInfoMaintenancePane;
import sellatix.util.SDebug;

import javax.swing.JTabbedPane;

public class L2scMaintenancePane extends NodeProvPane
{
    private L2scModuleModel l2scModel = null;

    private final static String LOOPBACK_TAB = "Loopback";
    private final static String BANDWIDTH_TAB = "Bandwidth";

	public L2scMaintenancePane(String tabName, CardTabbedView parent, L2scModuleModel l2scModel)
	{
		super(tabName,parent);
		this.l2scModel = l2scModel;

		subTabs = new SubTabbedView(l2scModel,parent);

        subTabs.addTab("Path Trace",
                       CardTabbedView.getPathTracePane(l2scModel.getL2scPosLines(),
                                                       subTabs));
        // The Info tab is added only when this check passes, so the view holds either one tab or
        // two.
        if (pci.supportsTdmInfo()) {
            subTabs.addTab("Info", new TdmInfoMaintenancePane("Info", parent));
        }
		subTabs.setTabPlacement(JTabbedPane.LEFT);
		add(subTabs);
	}

    public boolean hasSubTabs()
    {
        return true;
    }

	private final static SDebug db = new SDebug("L2scMaintenancePane");
}
