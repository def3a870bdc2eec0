package sellatix.cms.ui.ml2;

import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ML2PosLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonPmHistPane;
import sellatix.cms.ui.rmon.RmonPmStatPane;
import sellatix.cms.ui.rmon.RmonPmUtilPane;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

/**
 * This implements a performance management panel of statistics, utilization and
 * history for POS ports.
 *
 * It has three subtabs.
 */
public class ML2PosPortPmPane extends AbstractPane implements ITabName {

    public ML2PosPortPmPane(String name, TabbedView parentView, ML2PosLineModel mods[])
    {
	super(name, parentView);
	ML2ModuleModel eqModel = (ML2ModuleModel) getParentView().getUiModel();
	// Builds one RMON model per POS line, in the same order, for the three sub-tabs to share.
	IRmonModel[] mod = new IRmonModel[mods.length];

	for (int i=0;i<mods.length;i++) {

	    mod[i] = mods[i].getRmonModel();
	}

	// All three sub-tabs take this container as their parent view, so refreshing and page changes
	// are handled by them rather than by this pane.
	subTabs = new SubTabbedView(parentView.getUiModel(), parentView);

	subTabs.setTabPlacement(JTabbedPane.TOP);

	subTabs.add(new RmonPmStatPane("Statistics", subTabs, mod, false));

	subTabs.add(new RmonPmUtilPane("Utilization", subTabs, eqModel, mod));

	subTabs.add(new RmonPmHistPane("History", subTabs, eqModel, mod));

	// The 1x1 grid makes the sub-tab container fill the whole pane.
	setLayout(new GridLayout(1,1));
	add(subTabs);

    }


    /**
     * An override which does nothing because the subtabs will
     * be doing the refreshing.
     */
    public void refresh() { }

    /**
     * Does nothing; the subtabs handle this.
     */
    public void leavingPage() { }

    /**
     * Does nothing; the subtabs handle this.
     */
    public void enteringPage() { }

    /**
     * Drop the error message, leaving it to the subtabs.
     */
    protected void displayErrorDialog(Pane p, Exception e, String msg)
    {
    }
}
