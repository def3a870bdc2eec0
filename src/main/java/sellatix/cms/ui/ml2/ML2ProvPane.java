/*
 * Provisioning tab for an ML2 module, holding a vertical strip of sub-tabs on the left for
 * Ethernet ports, POS ports and alarm profiles. The sub-tab view is tied to the given module model
 * and parent tab, and the tabs appear in the order they are added.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import javax.swing.JTabbedPane;

public class ML2ProvPane extends NodeProvPane {

    public ML2ProvPane(String name, TabbedView parentTab, ML2ModuleModel equipMdl) {
        super(name, parentTab);

        subTabs = new SubTabbedView(equipMdl, parentTab);

        // Add sub tabs to SubTabbedView
        subTabs.addTab("Ether Ports", new ML2EtherPortProvTabbedPane(
                "Ether Ports", subTabs));
        
        subTabs.addTab("POS Ports", new ML2PosPortProvTabbedPane(
        		"POS Ports", subTabs));

        subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(
                subTabs, false));

        subTabs.setTabPlacement(JTabbedPane.LEFT);
        add(subTabs);
    }

    /**
     * Always true, since the constructor always installs the sub-tab view.
     */
    public boolean hasSubTabs() {
        return true;
    }
}
