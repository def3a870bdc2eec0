/*
 * Groups the per-router OSI panes into a sub-tabbed view with tabs on the left, a Setup tab
 * followed by a Subnets tab, which fills the pane through a one-cell grid. This pane's own refresh
 * and page entry and exit methods do nothing.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

public class SppOsiRoutersPane extends AbstractPane implements ITabName {
    public SppOsiRoutersPane(String title, TabbedView parentTabbedView) {
        // do the basic pane setup
        super(title, parentTabbedView);
        NodeModelDelegate nmd = (NodeModelDelegate) getUiModel().getNodeModel();
        // The sub-tabs are built from the parent view's UI model, with the parent view as their
        // owner.
        subTabs = new SubTabbedView(parentTabbedView.getUiModel(), parentTabbedView);
        subTabs.setTabPlacement(JTabbedPane.LEFT);
        subTabs.add(new OsiRouterAddrPane("Setup", subTabs));
        subTabs.add(new OsiRouterSubnetPane("Subnets", subTabs));
        setLayout(new GridLayout(1, 1));
        add(subTabs);
    }

    public void refresh() {
    }

    public void enteringPage() {
    }

    public void leavingPage() {
    }

}
