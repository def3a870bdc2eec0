/*
 * Provisioning area for an HdGe module: a sub-tab view with a port table, RMON threshold settings
 * for the module's lines, and card alarm profiles. As in the maintenance pane, a null port or line
 * array replaces the tabs with a placeholder label.
 */
package sellatix.cms.ui.hdge;

import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.HdGeModuleModel;
import sellatix.cms.model.HdGePortModel;
import sellatix.cms.model.RmonModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonThresholdPane;
import sellatix.util.SDebug;

import javax.swing.JLabel;

public class HdGeProvPane extends NodeProvPane implements ITabName {

    public HdGeProvPane(String name, TabbedView tabbedView, HdGeModuleModel module,
        HdGePortModel[] portModels, EtherLineModel[] lineModels)
    {
        super(name, tabbedView);
        if (portModels == null || lineModels == null)
        {
            db.println("ERROR: Line or Port Models are null!");
            add(new JLabel("This pane is unimplemented."));
            return;
        }
        else
        {
            this.eqpmtModel = module;
            this.portModels = portModels;
            this.lineModels = lineModels;
            // Tabs appear in the order added: Port, RMON Thresholds, Alarm Profiles. The
            // thresholds pane is added with add rather than addTab, and RmonModel.getRmonModels
            // builds its model array from the line models.
            this.subTabs = new SubTabbedView(getUiModel(), tabbedView);
            this.subTabs.addTab("Port", getPortTab());
            this.subTabs.add( new RmonThresholdPane("RMON Thresholds",
                               getParentView(), RmonModel.getRmonModels(lineModels)));
            this.subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));
            add(this.subTabs);
        }
    }

    private Pane getPortTab() {
        // Only the line models reach the port table; the stored port models are not passed on.
        return new HdGePortProvPane("HdGePortProvPane" , getParentView(), lineModels);
    }

    public boolean hasSubTabs() {
        return true;
    }

    private HdGeModuleModel eqpmtModel;

    private HdGePortModel[] portModels = null;

    private EtherLineModel[] lineModels = null;

    private static final SDebug db = new SDebug("HdGeProvPane");
}
