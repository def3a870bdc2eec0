/*
 * Builds the performance-monitoring pane for an ML2 module. The constructor fetches the module's
 * Ethernet and POS line model arrays once and hands each array to its own port PM pane. Both panes
 * sit as left-placed sub tabs inside a SubTabbedView. If either array is null, the pane logs an
 * error and shows a placeholder label instead.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ML2PosLineModel;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

public class ML2PmPane extends NodeProvPane implements ITabName {

    private ML2ModuleModel eqpmtModel;
    private ML2EtherLineModel etherLineModels[] = null;
    private ML2PosLineModel posLineModels[] = null;

    public ML2PmPane(String name, TabbedView parentView, ML2ModuleModel model) {
	super(name, parentView);

	eqpmtModel = model;

	etherLineModels = eqpmtModel.getEtherLineModels();
	posLineModels = eqpmtModel.getPosLineModels();

	// Both arrays must be present; one null array is enough to skip building any sub tabs.
	if ((etherLineModels != null) && (posLineModels != null)) {
	    subTabs = new SubTabbedView(eqpmtModel, parentView);

	    subTabs.addTab("Ether Ports", getEtherPortPmTab());
	    subTabs.addTab("POS Ports", getPosPortPmTab());

	    subTabs.setTabPlacement(JTabbedPane.LEFT);

	    this.add(subTabs);
	} else {
	    db.println("ERROR: Ether Line or Pos Line Models are null!");
	    this.add(new JLabel("This pane is unimplemented."));
	}
    }

    private Pane getEtherPortPmTab() {
	// Each tab pane gets the same parent view as this pane, not the sub tab view.
	return new ML2EtherPortPmPane("Ether Ports", getParentView(),
			etherLineModels);
    }

    private Pane getPosPortPmTab() {
	    return new ML2PosPortPmPane("POS Ports", getParentView(), posLineModels);
    }

    public boolean hasSubTabs() {
        return true;
    }

    private static final SDebug db = new SDebug("ML2PmPane");

}
