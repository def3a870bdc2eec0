package sellatix.cms.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

/**
 * Pane holding the Ethernet bridge sub-tabs.
 */
public class SppEtherPane extends AbstractPane implements ITabName {

    /**
     * Create a packet SppEtherPane.
     */
    public SppEtherPane(String name, TabbedView parentTV) {
        // The sub-tab container is created and filled in the constructor, unlike the lazy panes
        // that build on first entry.
        super(name, parentTV);

        // set up container for sub-tabbed view
        subTabs = new SubTabbedView(parentTV.getUiModel(),
                                    parentTV);
        subTabs.setTabPlacement(JTabbedPane.TOP);

        // add spanning tree panes
        subTabs.add(getSpTreePane("Spanning Trees"));

        // set up layout
        setLayout(new GridLayout(1,1));
        add(subTabs);
    }

    protected Pane getSpTreePane(String title) {
        // The UI model must be an IChassisModel or this cast throws.
        IChassisModel chassis = (IChassisModel) getUiModel();
        // Chassis without an Ethernet bridge model get a placeholder pane instead of the spanning
        // tree pane.
        if (chassis.getEtherBridgeModel() == null)
            return new UnimplementedPane(title, subTabs);
        else 
            return new ProvSpTreePane(title, subTabs,
                                      chassis.getEtherBridgeModel());
    }

    public void refresh() {
	// nothing to do
    }

    public void enteringPage() {
	// nothing to do
    }

    public void leavingPage() {
	// nothing to do
    }

    private static final SDebug db = new SDebug(
        ShelfTabbedView.db,
        "SppEtherPane");
}
