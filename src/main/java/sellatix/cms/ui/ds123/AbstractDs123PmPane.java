/*
 * Base PM pane for a set of Ds123LineModel lines: it builds a PmTableModel over the lines and the
 * node model and registers itself as that model's listener. It also keeps the table's column
 * preferences, keyed by the concrete class name so that each subclass keeps its own layout.
 * Preferences are loaded at construction and on entering the page, and saved on leaving the page
 * and on destroy.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;

public abstract class AbstractDs123PmPane extends PmPane {

	protected Ds123LineModel[] lineModels = null;

	public AbstractDs123PmPane(String title, TabbedView parent, Ds123LineModel[] lineModels) {
		super(title, parent);
		this.lineModels = lineModels;
		// lineModels is stored before init() runs, so any data model built from this point on sees
		// the lines.
		init();
		registerWithModel();
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
	}

	protected PmTableModel createDataModel() {
		PmTableModel tm = getDataModel(lineModels);
		tm.addTableModelListener(this);
		return tm;
	}

	/**
	 * Hook for subclasses that need a different table model; createDataModel still attaches this
	 * pane as the listener of whatever this returns.
	 */
	protected PmTableModel getDataModel(Ds123LineModel models[]) {
		return new PmTableModel(models, (NodeModelDelegate) getUiModel().getNodeModel());
	}

	public CSHelpID getHelpID() {
		return CSHelpConst.Ds123PmPane;
	}

	public void enteringPage() throws Exception {
		super.enteringPage();
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
	}

	public void leavingPage() throws Exception {
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.leavingPage();
	}

	public void destroy() {
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.destroy();
	}
}
