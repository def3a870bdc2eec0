/*
 * Groups three OSI views into one page as top-placed sub-tabs: IS-IS RIB, ES-IS RIB and the TDC
 * cache pane. The cache pane is opened read-only, and the three page hooks do nothing.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

public class SmpOsiPane extends AbstractPane
    implements ITabName {

    public SmpOsiPane(String name, TabbedView v) {
        super(name, v);

        NodeModelDelegate nodeModel = (NodeModelDelegate)getUiModel().getNodeModel();

        subTabs = new SubTabbedView(v.getUiModel(), v);
        subTabs.setTabPlacement(JTabbedPane.TOP);
        subTabs.add(new OsiRouterGriPane("IS-IS RIB", subTabs));
        subTabs.add(new OsiRouterEsiPane("ES-IS RIB", subTabs));
        // The false argument is the modify flag, so this tab cannot change the cache.
        subTabs.add(new OsiTarpDataCachePane("TDC", subTabs, /*modify*/false));

        setLayout(new GridLayout(1,1));
        add(subTabs);
    }

    public void refresh() {}
    public void enteringPage() {}
    public void leavingPage() {}
}
