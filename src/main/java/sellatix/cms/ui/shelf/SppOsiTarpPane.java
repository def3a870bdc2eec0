/*
 * Groups the TARP panes into a sub-tabbed view with tabs on the left, in order Config, Static TDC
 * and MAT, which fills the pane through a one-cell grid. Its refresh and page entry and exit
 * methods are empty.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

public class SppOsiTarpPane extends AbstractPane implements ITabName {
    public SppOsiTarpPane(String title, TabbedView parentTabbedView) {
        // do the basic pane setup
        super(title, parentTabbedView);
        NodeModelDelegate nmd = (NodeModelDelegate) getUiModel().getNodeModel();
        // The sub-tabs are built from the parent view's UI model, with the parent view as their
        // owner.
        subTabs = new SubTabbedView(parentTabbedView.getUiModel(), parentTabbedView);
        subTabs.setTabPlacement(JTabbedPane.LEFT);
        subTabs.add(new OsiTarpConfigPane("Config", subTabs));
        subTabs.add(new OsiTarpDataCachePane("Static TDC", subTabs, true));
        subTabs.add(new OsiTarpAdjacencyPane("MAT", subTabs));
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
