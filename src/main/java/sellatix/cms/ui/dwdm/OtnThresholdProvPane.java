/*
 * Shows an editable table of OTN threshold counts (ES, SES, UAS, BBE, FC) with one row per trunk
 * line, for one fixed interval type, near- or far-end setting and monitor type, and builds it the
 * first time the page is entered. The pane observes each non-null line model, and a CHANGED
 * notification queues a Runnable through requestRefresh that reloads only the matching row. It
 * also listens to the table model, so every table change recomputes the pane's dirty flag, while
 * applyChangesToModel writes the edits back. Column layout is saved on leaving or destroy and
 * restored at init.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class OtnThresholdProvPane extends NodeProvPane implements TableModelListener {

	DwdmTrkLineModel[] models;
	OtnThresholdTableModel dataModel;

	eIntervalType intervalType = null;
        boolean nearEnd = false;
        eMonitorType monitorType = null;

	int numLines;
	/**
	 * Stays true until init finishes; destroy sets it back so the next enteringPage builds a new
	 * table model and table.
	 */
	boolean notInited = true;

	public OtnThresholdProvPane(String tabName, TabbedView tabView, DwdmTrkLineModel[] models, eIntervalType intervalType,boolean nearEnd, eMonitorType monitorType) {

		super(tabName, tabView);
		this.models = models;
		this.intervalType = intervalType;
		this.nearEnd = nearEnd;
		this.monitorType = monitorType;
	}

	protected void init() {

		numLines = models.length;
		// Overridable factory; the table model keeps its own copy of the filter settings passed
		// here.
		dataModel = getDataModel();

		// Registered before the table is built so that every later cell edit or refresh reaches
		// tableChanged.
		dataModel.addTableModelListener(this);

		// Let's initialize the table with the newly created model.
		table = new UTable(dataModel); 

		UScrollPane scrollPane = new UScrollPane(table);

		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setCellSelectionEnabled(true);
		// The column is looked up by its header text, so the "Port" entry in columnNames must stay
		// equal to the column identifier.
		TableColumn aColumn = table.getColumn(OtnThresholdTableModel.columnNames[OtnThresholdTableModel.LINENUMBER_INDEX]);
		aColumn.setPreferredWidth(90); 
		aColumn.setCellRenderer(PORT_CELL_RENDERER);

		// Must follow the assignment of numLines above, since the loop is bounded by it.
		registerWithModel();

		add(scrollPane, "Center");

		// Restore the user's column preference for users.
		TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());

		notInited = false;

	}

	protected void registerWithModel() {

		// Null entries are skipped, but row indices still match positions in models because the
		// array itself is not compacted.
		for (int i = 0; i < numLines; i++)
			if (models[i] != null)
				models[i].addObserver(this);

	}

	//TabbedView closing telling the Pane to release all listeners.
	public void dispose() {
		// If init never ran, numLines is still 0 and nothing is removed.
		for (int i = 0; i < numLines; i++)
			if (models[i] != null)
				models[i].deleteObserver(this);
	}

	public void leavingPage() throws Exception {

		//   Persist column configuration by the users.
		if (table != null)
			TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());

		super.leavingPage();
	}

	public void enteringPage() throws Exception {

		if (notInited) {

			init();
		} //end if

		super.enteringPage();

	}//end enteringPage

	public void refreshFromModel() throws Exception {

		dataModel.refreshFromModel();
	}

	public void destroy() {

		//   Persist column configuration by the users.
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());

		// With the flag reset, the next enteringPage calls init again and creates a fresh data
		// model and table.
		notInited = true;
		super.destroy();
	} //end destroy

	protected void removeColumn(int index) {

		// index is a model column constant such as ES_INDEX; only the view column is removed and
		// the data model still serves that column.
		String col = OtnThresholdTableModel.columnNames[index];
		TableColumn column = table.getColumn(col);
		table.removeColumn(column);
	}

	//---implement TableModelListener---------------
	public void tableChanged(TableModelEvent e) {

		// isDirty scans all rows, so the pane stays dirty until every row is clean again after a
		// refresh or an apply.
		if (dataModel.isDirty())
			setDirty();
		else
			resetDirty();

	} //end tableChanged

	// ---implement Observer---------------------
	public void update(Observable changed, Object arg) {

		// Notifications whose argument is not the CHANGED Integer are ignored.
		if ((arg instanceof Integer) && ((Integer) arg).equals(ModelUpdateType.CHANGED)) {
			if (db.on())
				db.println("Got an Update Message for " + changed);
			requestRefresh(changed, getRefreshThread(changed));
		} //end if
	} //end update

	private Runnable getRefreshThread(Observable model) {

		// A final copy is needed so the anonymous Runnable can capture the model.
		final Observable changed = model;
		//anonymous class for a Runnable
		return new Runnable() {
			public void run() { refreshLine(changed); }
		};
	} //end getRefreshThread

	protected void refreshLine(Observable changed) {
		//  be sure the change really affects our model
		int lineNo = Arrays.asList(models).indexOf(changed);
		if (lineNo != -1) {
			if (db.on())
				db.println("Refreshing Line " + lineNo);
			try {
				dataModel.refreshLineFromModel(lineNo);
			} catch (Exception e) {
				db.printStackTrace(e);
				// The message shows a 1-based row, so lineNo 0 is reported as "1".
				ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_ROW_PARAM_1, Integer.toString(lineNo + 1));
			}
		} else {
			if (db.on())
				db.println("changeMessage cannot find Model " + changed);
		}
	} //end refreshLine


	public void applyChangesToModel() throws Exception {

		dataModel.applyToModel();
		// Reached only when applyToModel returns normally, so a failed apply leaves the pane
		// dirty.
		resetDirty();
	}

	protected OtnThresholdTableModel getDataModel() {
		return new OtnThresholdTableModel(models, intervalType,nearEnd,monitorType);
	}

	protected static final SDebug db = new SDebug("OtnThresholdProvPane");
	public CSHelpID getHelpID() {
		return CSHelpConst.OtnThresholdProvPane;
	}

}
