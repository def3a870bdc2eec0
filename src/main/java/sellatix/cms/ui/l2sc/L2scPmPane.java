/*
 * Builds the L2SC module's performance-monitoring pane. It collects the RMON model of each
 * Ethernet line and each POS line from the module, and shows each group in its own RmonPmStatPane
 * sub-tab, placed on the left. The POS tab's title comes from RprHelper through setCurrentTitle,
 * falling back to "POS Ports" when there is no helper. When the observed model reports a CHANGED
 * update, update works out the title again and renames the tab from the old title to the new one.
 */
package sellatix.cms.ui.l2sc;

import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.L2scEtherLineModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.L2scPosLineModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.RprHelper;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonPmStatPane;
import sellatix.util.SDebug;

import java.util.Observable;

import javax.swing.JTabbedPane;

public class L2scPmPane extends NodeProvPane implements ITabName
{
	L2scModuleModel model = null;
	String currentTitle = null;
	RprHelper rprHelper = null;

	public L2scPmPane(String tabName, TabbedView parent)
	{
		super(tabName, parent);

		// The parent view's UI model must be an L2scModuleModel; any other type makes the cast
		// throw.
		ModuleModel mm = (ModuleModel) getParentView().getUiModel();
		L2scModuleModel lmm = (L2scModuleModel) mm;

        L2scEtherLineModel[] etherLines = lmm.getL2scEtherLines();
        L2scPosLineModel[] posLines = lmm.getL2scPosLines();

        model = lmm;

		// Make an IRmonModel[] for each type of interface
        IRmonModel[] etherModels = new IRmonModel[etherLines.length];
        for (int i = 0; i < etherLines.length; i++)
            etherModels[i] = etherLines[i].getRmonModel();

		IRmonModel[] posModels = new IRmonModel[posLines.length];
		for (int i = 0; i < posLines.length; i++)
        	posModels[i] = posLines[i].getRmonModel();

        subTabs = new SubTabbedView(lmm, parent);

		// Supplies the RPR-aware title of the POS tab
		if (rprHelper == null)
			rprHelper = RprHelper.instance();

		// The title must be set before the POS tab is added, since currentTitle names that tab.
		setCurrentTitle();

		subTabs.add("Ether Ports", new RmonPmStatPane("Ether Ports", subTabs, etherModels));
		subTabs.add(currentTitle, new RmonPmStatPane(currentTitle, subTabs, posModels));

		subTabs.setTabPlacement(JTabbedPane.LEFT);
        add(subTabs);

		// Called after the tabs and the title exist, which update relies on.
		registerWithModel();
	}

	private void setCurrentTitle()
	{
		if ((rprHelper != null) && (model instanceof L2scModuleModel))
			currentTitle = rprHelper.getRprPosTabName(model);
		else
			currentTitle = "POS Ports";
	}

     /**
     * Renames the POS tab when the module model reports a change.
     * @param uiModel the observed model
     * @param arg an object passed to the method containing information about the event
     */
	public void update(Observable uiModel, Object arg)
	{
	     String oldTitle = null;

		// Only an Integer arg equal to ModelUpdateType.CHANGED triggers a rename; every other
		// event is ignored.
		if ((arg instanceof Integer) && ((Integer)arg).equals(ModelUpdateType.CHANGED))
		{
			// The old title is saved before it is worked out again, so setTitle can find the tab
			// under its current name.
			oldTitle = currentTitle;
			if (getSubTabs() instanceof SubTabbedView)
			{
				setCurrentTitle();
				((SubTabbedView)getSubTabs()).setTitle(oldTitle, currentTitle);
			}
			else if (db.on())
			{
				db.println("Parent view is not subTabbedView");
			}
			if (db.on()) db.println("Got an Update Message for "+uiModel+" arg: "+arg);
		}
	}

    public boolean hasSubTabs()
    {
        return true;
    }

	private final static SDebug db = new SDebug("L2scPmPane");
}
