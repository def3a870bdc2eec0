/*
 * Builds the top-level OSI tab as a container with no behaviour of its own: a sub-tabbed view with
 * tabs along the top, holding in order the main setup, TARP, routers and tunnels panes. Its
 * refresh, enteringPage and leavingPage methods do nothing.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

public class SppOsiPane extends AbstractPane implements ITabName {
    public SppOsiPane(String title, TabbedView parentTabbedView) {
        // do the basic pane setup
        super(title, parentTabbedView);
        NodeModelDelegate nmd = (NodeModelDelegate) getUiModel().getNodeModel();
        // create a subtabbed view with the OSI configuration tabs inside
        subTabs = new SubTabbedView(parentTabbedView.getUiModel(), parentTabbedView);
        subTabs.setTabPlacement(JTabbedPane.TOP);
        subTabs.add(new SppOsiMainPane("Main Setup", subTabs));
        subTabs.add(new SppOsiTarpPane("TARP", subTabs));
        subTabs.add(new SppOsiRoutersPane("Routers", subTabs));
        subTabs.add(new SppOsiGreTunnelPane("Tunnels", subTabs));
        // A 1x1 grid makes the single sub-tab view fill the whole pane.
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
