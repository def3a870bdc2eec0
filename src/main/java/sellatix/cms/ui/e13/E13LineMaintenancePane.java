/*
 * Shows a table of DS123 lines whose admin state, loopback and send code are edited through combo
 * boxes, and writes the edited rows back to the line models. The constructor builds the table
 * model over the line array, installs the editors and registers the pane as an observer of each
 * line model; dispose removes those observers again. A CHANGED notification from a line model
 * schedules a refresh of that one row, while table edits set or clear the pane's dirty flag.
 * Applying first asks for confirmation when a row goes out of service or into loopback, then
 * writes each dirty row in an order that depends on which admin state admits loopback.
 */
package sellatix.cms.ui.e13;

import sellatix.cms.idl.Ds123Media.eSendCode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UTable;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class E13LineMaintenancePane extends NodeProvPane implements TableModelListener {
	protected INodeModel node;
	protected E13LineMaintTableModel dataModel = null;
	protected Ds123LineModel[] lineModels = null;
	protected JScrollPane scrollPane = null;
	protected Runnable updateThread = null;
	/**
	 * Count of rows and of observed models; it is zero when the array is null, so every loop over
	 * lineModels is skipped.
	 */
	protected int numLines = 0;
	private static final SDebug db = new SDebug("E13LineMaintenance");

	public E13LineMaintenancePane(String name, TabbedView tv, Ds123LineModel[] lineModels) {
		super(name, tv);

		node = tv.getUiModel().getNodeModel();

		// ---------------------------
		// Create the internal models
		// --------------------------

		this.lineModels = lineModels;

		// A null array leaves numLines at zero, and tableChanged and refreshFromModel then return
		// early.
		if (lineModels == null) {
			if (db.on()) {
				db.println("DS123 Lines are null");
			}
			numLines = 0;
		} else {
			numLines = lineModels.length;
		}

		// ---------------------------
		// Create the table
		// ---------------------------

		dataModel = getDataModel();
		// The pane listens to its own table model, so every cell edit reaches tableChanged and
		// updates the dirty flag.
		dataModel.addTableModelListener(this);

		table = new UTable(dataModel);

		scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(new Dimension(200, 150));

		// port name

		TableColumn column = table.getColumn(dataModel.getColumnName(0));
		column.setPreferredWidth(90);
		column.setCellRenderer(PORT_CELL_RENDERER);

		// admin state

		column = table.getColumn(dataModel.getColumnName(1));

		// The admin state choices depend on whether AdminState.isANSI accepts the node's framing
		// type.
		AdminState[] adminStates = AdminState.getDefaultAdminStates(AdminState.isANSI(node.getFramingType()));

		JComboBox comboBox = new JComboBox(adminStates);
		comboBox.setEditable(false);

		// A NoSuchElementException here drops the column from the view instead of failing the
		// constructor; the loopback and send code columns below are handled the same way.
		try {
			column.setCellEditor(new DefaultCellEditor(comboBox));
		} catch (NoSuchElementException nse) {
			table.removeColumn(column);
		}

		// loopback

		column = table.getColumn(dataModel.getColumnName(3));
		try {
			Attribute[] elabs = getAttributeArray(eLoopback.class);
			column.setCellEditor(new DefaultCellEditor(getComboBoxFor(elabs)));
		} catch (NoSuchElementException nse) {
			table.removeColumn(column);
		}

		// send code

		column = table.getColumn(dataModel.getColumnName(4));
		try {
			Attribute[] elabs = getAttributeArray(eSendCode.class);
			column.setCellEditor(new DefaultCellEditor(getComboBoxFor(getAttributeArray(eSendCode.class))));
		} catch (NoSuchElementException nse) {
			table.removeColumn(column);
		}

		// After the blocks above, column refers to the send code column, so only that column is
		// sized.
		column.sizeWidthToFit();

		// Registration happens after dataModel exists, so a change notification that arrives early
		// can already refresh a row.
		registerWithModel();

		add(scrollPane);

		// Setup Column Preferences
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());

	}

	/**
	 * Called once by the constructor; subclasses can override it to supply a different table model
	 * over the same node and lines.
	 */
	protected E13LineMaintTableModel getDataModel() {
		if (lineModels == null && db.on()) {
			db.println("LINE MODELS ARE NULL");
		}
		return new E13LineMaintTableModel(node, lineModels);
	}

	// ****************************************************
	// getting editors
	// ****************************************************

	private JComboBox getComboBoxFor(Attribute[] attrs) {
		JComboBox comboBox = new JComboBox(attrs);
		comboBox.setEditable(false);
		return comboBox;
	}

	// ******************************
	// registering with model
	// ******************************

	protected void registerWithModel() {
		for (int i = 0; i < numLines; i++) {
			lineModels[i].addObserver(this);
		}
	}

	public void dispose() {
		if (db.on()) {
			db.println("Called dispose");
		}

		for (int i = 0; i < numLines; i++) {
			lineModels[i].deleteObserver(this);
		}
	}

	// *******************************
	// responding to changes in model
	// *******************************

	public void update(Observable observedModel, Object arg) {
		// Only an Integer argument equal to ModelUpdateType.CHANGED triggers a refresh; any other
		// notification is ignored.
		if (arg instanceof Integer) {
			if (((Integer) arg).equals(ModelUpdateType.CHANGED)) {
				if (db.on()) {
					db.println("Got an Update Message for " + observedModel);
				}
				// The row refresh is wrapped in a Runnable and handed to requestRefresh, which
				// decides when it runs.
				requestRefresh(observedModel, getRefreshThread(observedModel));
			}
		}
	}

	private Runnable getRefreshThread(Observable o) {
		final Observable ob = o;
		return new Runnable() {
			public void run() {
				refreshLine(ob);
			}
		};
	}

	protected void refreshLine(Observable observedModel) {
		// The row index is the observable's position in lineModels, found with equals; -1 means it
		// is not one of this pane's lines, and that case is only logged.
		int result = Arrays.asList(lineModels).indexOf(observedModel);
		if (result != -1) {
			if (db.on()) {
				db.println("Refreshing Line " + result);
			}
			dataModel.refreshLineFromModel(result);
		} else
			if (db.on()) {
				db.println("In E13LineMaintenancePane changeMessage cannot find Model " + observedModel);
			}
	}

	// *********************************
	// getting attribute labels
	// *********************************

	protected AttributeMaps getAttributeMap() {
		return ElementDefaults.getAttributeMap(node);
	}

	protected Attribute[] getAttributeArray(Class cls) {
		// The key uses the class's binary name, so eLoopback, which is nested in If, is looked up
		// as "DS123.sellatix.cms.idl.If$eLoopback".
		return getAttributeMap().getAttributeArray("DS123." + cls.getName());
	}

	// **********************************************
	// read table and apply to model
	// ************************************************

	private boolean verifyApplyChangesToModel() throws Exception {
		// Scans the dirty rows for any row going out of service and any row entering loopback from
		// none, and stops as soon as both are found.
		boolean oosChage = false;
		boolean proceed = true;
		boolean loopbackChange = false;
		StringBuffer sbuff = new StringBuffer();
		for (int i = 0; i < numLines; i++) {
			if (dataModel.isRowDirty(i)) {
				if (!oosChage) { // dont bother testing for oos state if
					// already found one change to oos

					if (AdminState.isTransitionToOOS(dataModel.getAdminStateFor(i), lineModels[i]
							.getAdminStateEnum())) {
						oosChage = true;
						if (loopbackChange) {
							break;
						}
					}
				}

				if (!loopbackChange) {
					// A row counts only when the table sets some loopback and the model currently
					// has none; turning loopback off, or switching from one loopback to another,
					// does not prompt.
					if (dataModel.getLoopbackValFor(i) != eLoopback.NO_LOOPBACK) {
						if (lineModels[i].getLoopback().equals(eLoopback.NO_LOOPBACK)) {
							loopbackChange = true;
							if (oosChage) {
								break;
							}
						}
					}
				}

			}// end if is dirty
		}

		// With neither flag set, no dialog is shown and proceed stays true.
		if (oosChage || loopbackChange) {
			if (oosChage) {
				sbuff.append(AdminState.getBaseOosWarning(terms)).append('\n');
			}

			if (loopbackChange) {
				sbuff.append("Some lines are being placed in Loopback.").append('\n');
			}
			if (oosChage) {
				sbuff.append(getSeverityWarningMsg(loopbackChange));
			} else {
				sbuff.append(getApplyString());

			}
			String msg = sbuff.toString();
			// The user's answer becomes the result; No cancels the whole apply.
			proceed = SellatixDialog.yesNoDialog(this, msg, "Confirmation Dialog");
		}// end if oosChage or loopbackChange
		return proceed;
	}

	private String getSeverityWarningMsg(boolean lpbk) {

		// If the severity text cannot be computed, a plain apply prompt is used so the dialog
		// still appears.
		try {
			String str = AdminState.getSevWarningMsg(dataModel, lineModels, lpbk);
			return str + "\n\n" + getApplyString(false);

		} catch (Exception e) {
			return "\n" + getApplyString();
		}
	}

	protected void applyInterdependentChangesToModel(int i) throws Exception {
		if (db.on()) {
			db.println("Setting Loopback for " + (i + 1) + " To " + (dataModel.getLoopbackValFor(i)).value());
		}
		// If the new state admits loopback, the state is set before loopback and AIS; if only the
		// current state admits it, loopback and AIS are written before leaving that state;
		// otherwise the state is set and only AIS is written.
		if (AdminState.admitsLoopback(dataModel.getAdminStateFor(i))) {
			lineModels[i].setAdminState(dataModel.getAdminStateFor(i));
			applyLoopbackAisChanges(i);
		} else if (AdminState.admitsLoopback(lineModels[i].getAdminStateEnum())) {
			applyLoopbackAisChanges(i);
			lineModels[i].setAdminState(dataModel.getAdminStateFor(i));
		} else {
			lineModels[i].setAdminState(dataModel.getAdminStateFor(i));
			applyAisChanges(i);
		}

	}

	/**
	 * Hook called after the interdependent changes for each dirty row; it does nothing by default.
	 */
	protected void applyDerivativeChangesToModel(int i) throws Exception {
		// allow derivative classes to add more info

	}

	public void applyChangesToModel() throws AnnotatedException {
		// Declared outside the loop so the error can name the failing row, 1-based: a failure at
		// index 2 reports row 3.
		int iLine = 0;
		try {
			// On cancel, the method returns with all dirty bits still set.
			if (!verifyApplyChangesToModel()) {
				return;
			}

			// only dirty rows are written to the model
			for (iLine = 0; iLine < numLines; iLine++) {
				if (dataModel.isRowDirty(iLine)) {
					applyInterdependentChangesToModel(iLine);
					applyDerivativeChangesToModel(iLine);
				}
			} // for i

			// Dirty bits are cleared only after every row succeeds; if an exception is thrown,
			// rows written before it stay written and all rows stay dirty.
			dataModel.resetDirtyBits();
			setDirty(false);
		} catch (Exception ex) {
			throw new AnnotatedException("Error applying changes to row " + (iLine + 1), ex);
		}
	}

	protected boolean queryRemainDirty() {
		// Always true, whatever the pane's state.
		return true;
	}

	// **********************************************
	// table change listener
	// **********************************************
	public void tableChanged(TableModelEvent tme) {
		if (lineModels == null) {
			return;
		}

		if (db.on()) {
			db.println("Got table changed event");
		}
		// firstRow and lastRow only feed the log line; the loop below rechecks every row, whatever
		// range the event names.
		int firstRow = 0, lastRow = numLines - 1;
		firstRow = tme.getFirstRow() < 0 ? 0 : tme.getFirstRow();
		lastRow = tme.getLastRow() > numLines ? numLines - 1 : tme.getLastRow();

		db.info("tableChanged: first/last row are " + firstRow + "/" + lastRow);
		// The pane is dirty while any row is dirty; once none is, resetDirty clears it.
		for (int row = 0; row < numLines; row++) {
			if (dataModel.isRowDirty(row)) {
				db.info(" rows are dirty");
				// One dirty row in the table is enough to mark the pane dirty.
				setDirty();
				return;
			}
		}
		if (db.on()) {
			db.println("No rows are dirty");
		}
		resetDirty();
	}

	// **********************************************
	// lifecycle actions
	// **********************************************

	public void enteringPage() throws Exception {
		super.enteringPage();
		// A failed refresh shows an error dialog instead of stopping page entry.
		try {
			refreshFromModel();
		} catch (Exception ex) {
			SDebug.printStackTrace(ex);
			ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_PANE);
		}
		// Setup Column Preferences
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());

	}

	/**
	 * Column preferences are saved before the parent teardown runs.
	 */
	public void destroy() {
		// Save Column Preferences
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.destroy();
	}

	public void leavingPage() throws Exception {
		// Save Column Preferences
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.leavingPage();
	}

	// *****************************
	// do a general refresh
	// *****************************

	public void refreshFromModel() throws Exception {
		if (db.on()) {
			db.println("refreshing ");
		}
		// When the array is null, nothing is refreshed and the dirty state is left as it is.
		if (lineModels != null) {
			dataModel.refreshFromModel();
			resetDirty();
		}
	}

	// **************************************************************
	// applying loopback and AIS
	// **************************************************************

	protected void applyAisChanges(int row) throws Exception {
		// column 5: facility loopback AIS
		if (dataModel.isDirty(row, 5)) {
			// Each AIS value is written only when its own cell is dirty.
			lineModels[row].setFacLoopbackAis(dataModel.getFacLoopbackAis(row));
		}
		// column 6: terminal loopback AIS
		if (dataModel.isDirty(row, 6)) {
			lineModels[row].setTermLoopbackAis(dataModel.getTermLoopbackAis(row));
		}
	}

	protected void applyLoopbackAisChanges(int row) throws Exception {
		// if neither AIS column is dirty only the loopback is applied
		if (!dataModel.isDirty(row, 5) && !dataModel.isDirty(row, 6)) {
			// The loopback is always written, but when AIS cells changed, the order of the two
			// writes depends on the new loopback value.
			lineModels[row].setLoopback(dataModel.getLoopbackValFor(row));
		} else if (dataModel.getLoopbackValFor(row) == eLoopback.NO_LOOPBACK) {
			// loopback is being turned off: set it first, then apply
			// the AIS changes
			lineModels[row].setLoopback(dataModel.getLoopbackValFor(row));
			applyAisChanges(row);

		} else { // loopback is being set: apply the AIS changes first
			applyAisChanges(row);
			lineModels[row].setLoopback(dataModel.getLoopbackValFor(row));
		}
	}
}
