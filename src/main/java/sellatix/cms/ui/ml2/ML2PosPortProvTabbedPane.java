/*
 * Hosts two sub-tabs for an ML2 module's POS ports: the line provisioning table and an RMON
 * threshold pane built from the module's POS line models. They sit in a one-cell grid, so the tab
 * set fills the pane.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.RmonModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonThresholdPane;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

public class ML2PosPortProvTabbedPane extends AbstractPane implements ITabName {
	public ML2PosPortProvTabbedPane(String name, TabbedView topLevelView) {
		super(name, topLevelView);
		// The UI model is cast to ML2ModuleModel, and both sub-tabs are built from it.
		ML2ModuleModel modMod = (ML2ModuleModel)getUiModel();
		subTabs = new SubTabbedView(modMod, topLevelView);
		subTabs.setTabPlacement(JTabbedPane.TOP);
		subTabs.add(new ML2PosPortProvPane("Line", subTabs, modMod));
		subTabs.add(new RmonThresholdPane("RMON Thresholds", getParentView(),
										  RmonModel.getRmonModels(modMod.
			getPosLineModels())));
		setLayout(new GridLayout(1, 1));
		add(subTabs);
	}

	/**
	 * Refresh, page entry and page exit do nothing at this level.
	 */
	public void refresh() {
	}
	public void enteringPage() {
	}
	public void leavingPage() {
	}

	/**
	 * The error dialog is overridden to show nothing.
	 */
	protected void displayErrorDialog(Pane p, Exception e, String msg) {
	}

	public boolean hasSubTabs() {
		return true;
	}
}
