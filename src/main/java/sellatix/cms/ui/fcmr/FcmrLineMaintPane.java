/*
 * Shows one table row per port with its admin state, service state and loopback type, and writes
 * edits back to the matching FcmrLineModel objects. The pane observes every line model; a CHANGED
 * update goes through requestRefresh to refreshLine, which clears that row's cached values in
 * FcmrLineMaintTableModel. Table edits fire TableModelEvents that tableChanged turns into the
 * pane's dirty flag. applyChangesToModel first asks the user to confirm when lines are going out
 * of service or into loopback. It then pushes each dirty row's state and loopback into its line
 * model and clears the dirty flags. destroy detaches observers and the listener and saves column
 * preferences.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.FcmrModuleModel;
import sellatix.cms.model.FcmrPortModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class FcmrLineMaintPane extends NodeProvPane
							implements TableModelListener {

	/**
	 * Holds the edited and cached row values; it is set to null by destroy, so no method that uses
	 * it may run after that.
	 */
	private FcmrLineMaintTableModel dataModel = null;

	private FcmrLineModel[] lineModels = null;
	/**
	 * Table rows count ports while apply and observer loops count lines; row i of the port array
	 * is paired with line i throughout.
	 */
	private int numLines = 0;
	private int numPorts = 0;

	public FcmrLineMaintPane(String name, TabbedView parent,
				FcmrPortModel[] portModels, FcmrLineModel[] lineModels) {

		super(name, parent);
		FcmrModuleModel model = null;
		this.lineModels = lineModels;
		this.numPorts = portModels == null ? 0 : portModels.length;
		this.numLines = lineModels == null ? 0 : lineModels.length;
		// If the UI model is some other type, model stays null and is still handed to the table
		// model.
		if (getParentView().getUiModel() instanceof FcmrModuleModel) {
			model = (FcmrModuleModel) getParentView().getUiModel();
		}
		else {
			if (db.on()) { db.println("Equipment Model is not FcmrModuleModel"); }
		}
		dataModel =
		new FcmrLineMaintTableModel(model, portModels, lineModels);
		// Without this registration tableChanged never runs, and edits would not mark the pane
		// dirty.
		dataModel.addTableModelListener(this);
		table = new UTable(dataModel);
		JScrollPane sp = new JScrollPane(table);
		table.getSelectionModel().setSelectionMode(
			ListSelectionModel.SINGLE_SELECTION);

		// define columns
		TableColumn column =
			table.getColumn(dataModel.columnNames[
				FcmrLineMaintTableModel.LINENUMBER_INDEX]);
		column.setCellEditor(
			new DefaultCellEditor(new JTextField()));
		column.setPreferredWidth(90);
		column.setCellRenderer(PORT_CELL_RENDERER);

		column = table.getColumn(dataModel.columnNames[
				FcmrLineMaintTableModel.ADMIN_STATE_INDEX]);
		// The node's framing type picks which admin state list the combo offers; the chosen
		// AdminState object is what setValueAt casts and stores.
		boolean isANSI = AdminState.isANSI(model.getNodeModel().getFramingType());
		AdminState[] adminStates = AdminState.getDefaultAdminStates(isANSI);
		JComboBox cb = new JComboBox(adminStates);
		cb.setEditable(false);
		column.setCellEditor(new DefaultCellEditor(cb));
		column.sizeWidthToFit();

		column = table.getColumn(dataModel.columnNames[
						FcmrLineMaintTableModel.LOOPBACK_INDEX]);
		// The same enum name is used by the table model to map a row's portLoopback value back to
		// an Attribute, so the editor's items and cell values come from one table.
		Attribute[] attributes = getAttributeArray("G1000 Loopback Type");
		column.setCellEditor(new DefaultCellEditor(getComboBoxFor(attributes)));
		column.sizeWidthToFit();

		table.sizeColumnsToFit(-1);

		registerForUpdates();
		add(sp);
		// retrieve persistent column preferences
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
	}

	private UComboBox getComboBoxFor(Attribute[] attributes) {
		UComboBox combo = new UComboBox(attributes);
		combo.setEditable(false);
		return combo;
	}

	/**
	 * The attribute map is looked up through the node model of the parent view's UI model.
	 */
	protected Attribute[] getAttributeArray(String enumName) {
		return ElementDefaults.getAttributeMap(
			getParentView().getUiModel().getNodeModel()).getAttributeArray(enumName);
	}

	/**
	 * Each observer added here has a matching deleteObserver loop in destroy; a null array
	 * registers nothing.
	 */
	private void registerForUpdates() {
		if (lineModels == null) {
			return;
		}
		for (int i = 0; i < numLines; i++) {
			lineModels[i].addObserver(this);
		}
	}

	@Override
	public void update(Observable ob, Object arg) {
		// Only an Integer argument equal to CHANGED triggers a refresh; any other notification is
		// ignored.
		if ((arg instanceof Integer) &&
			((Integer) arg).equals(ModelUpdateType.CHANGED)) {

			if (db.on()) {
				db.println("Got an Update Message for " + ob);
			}
			// The refresh itself happens when the Runnable built by getRefreshThread runs, which
			// calls refreshLine with the same observable.
			requestRefresh(ob, getRefreshThread(ob));
		}
	}

	private Runnable getRefreshThread(final Observable ob) {
		return new Runnable() {
			@Override
			public void run() {
				refreshLine(ob);
			}
		};
	}

	/**
	 * The row is found with an equals-based indexOf over lineModels, and that index is used
	 * directly as the table row. An observable not in the array only produces a debug message.
	 */
	protected void refreshLine(Observable ob) {
		int which = Arrays.asList(lineModels).indexOf(ob);
		if (which != -1) {
			if (db.on()) {
				db.println("Refreshing Line " + which);
			}
			dataModel.refreshLineFromModel(which);
		}
		else {
			if (db.on()) {
				db.println("In FcmrLineMaintPane change Message cannot " +
								"find Model " + ob);
			}
		}
	}

	@Override
	public void destroy() {
		// Observers are removed before the arrays are cleared, so no refreshLine can reach a
		// destroyed table model.
		if (lineModels != null) {
			for (int i = 0; i < numLines; i++) {
				lineModels[i].deleteObserver(this);
			}
			lineModels = null;
		}
		if (dataModel != null) {
			dataModel.removeTableModelListener(this);
			dataModel.destroy();
			dataModel = null;
		}
		// save column preferences
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.destroy();
	}

	@Override
	public CSHelpID getHelpID() { return CSHelpConst.FcmrLineMaintPane; }

	@Override
	public void tableChanged(TableModelEvent ev) {
		// With zero ports the dirty state is left as it was.
		if (numPorts == 0) { return; }

		// The pane is dirty if any row is dirty; for example, one edited row out of four calls
		// setDirty, and none calls resetDirty.
		for (int i = 0; i < numPorts; i++) {
			if (dataModel.isRowDirty(i)) {
				setDirty();
				return;
			}
		}
		resetDirty();
	}

	@Override
	protected boolean queryRemainDirty() { return true; }

	@Override
	public void applyChangesToModel()
			throws AnnotatedException {
		// i is declared outside the try so the error names the 1-based row that failed: a failure
		// at index 2 reports row 3, and a failure during verification reports row 1.
		int i = 0;
		try {
			// If the user declines, nothing is written and every row stays dirty.
			if (!verifyApplyChangesToModel()) {
				return;
			}
			for (i = 0; i < numLines; i++) {
				if (dataModel.isRowDirty(i)) {
					applyInterdependentChangesToModel(i);
				}
			}
			// Flags are cleared only after every dirty row was applied without an exception.
			dataModel.resetRowDirty();
			setDirty(false);
		} catch (Exception ex) {
			throw new AnnotatedException("Error applying changes to row " +
								(i+1), ex);
		}
	}

	@Override
	public void refreshFromModel() throws Exception {
		// Discards all cached and edited values so later reads come from the models, then clears
		// the row flags.
		dataModel.refresh();
		dataModel.resetRowDirty();
	}

	@Override
	public void enteringPage()
			throws Exception {
		super.enteringPage();
		// Column preferences are reloaded on entering the page and saved on leaving it, as well as
		// in the constructor and destroy.
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
	}

	@Override
	public void leavingPage()
			throws Exception {
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.leavingPage();
	}

	/**
	 * Reads the row's admin state and its cached sFCLineAdminInfo, sets portState and portLoopback
	 * on that object, and passes it to the row's line model. getLineAdminInfo has already forced
	 * NO_LOOPBACK when the admin state does not admit loopback.
	 */
	protected void applyInterdependentChangesToModel(int i)
			throws Exception {
		if (db.on()) {
			db.println("Setting Loopback for " + (i + 1) + " To " +
						dataModel.getLoopbackFor(i));
		}

		eAdminState adminState = dataModel.getAdminStateFor(i);
		sFCLineAdminInfo lineInfo = dataModel.getLineAdminInfo(i);
		// Enum values 0, 1 and 3 write loopback value 0; value 2 writes the loopback the user
		// chose in the table. Any other value writes nothing.
		switch (adminState.value()) {
		case 0:
		case 1:
		case 3:
			lineInfo.portState = adminState;
			lineInfo.portLoopback = eLoopback.from_int(0);
												// must turn off loopback
			lineModels[i].setFcLineAdminInfo(lineInfo);
			break;
		case 2:
			lineInfo.portState = adminState;
			lineInfo.portLoopback = eLoopback.from_int(dataModel.getLoopbackFor(i));
			lineModels[i].setFcLineAdminInfo(lineInfo);
			break;
		}
	}

	private boolean verifyApplyChangesToModel()
			throws Exception {
		// Warnings are collected in sb; when it stays empty no dialog is shown and the method
		// returns true.
		StringBuffer sb = new StringBuffer();
		boolean result = true;

		boolean oosWarned = false;

		if (AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels)) {
			sb.append(AdminState.getBaseOosWarning(terms)).append('\n');
			oosWarned = true;
		}
		// Adds the loopback line once, at the first dirty row whose pending loopback is not
		// NO_LOOPBACK while the model's current one is; break keeps it from repeating.
		for (int i = 0; i < numLines; i++) {
			if (dataModel.isRowDirty(i) && (dataModel.getLineAdminInfo(i).portLoopback !=
				eLoopback.NO_LOOPBACK) &&
					(lineModels[i].getFcLineAdminInfo().portLoopback ==
					 eLoopback.NO_LOOPBACK) ) {
				sb.append("Some lines are being placed in Loopback.").append('\n');
				break;
			}
		}
		if (sb.length() > 0) {

			// The severity text is appended only when the out-of-service warning was added.
			if (oosWarned) {
				sb.append(AdminState.getSevWarningMsg(dataModel, lineModels,
														false));
			}
			// The dialog's yes or no becomes the result that applyChangesToModel checks.
			result = SellatixDialog.yesNoDialog(this, sb.toString(),
										"Confirmation Dialog");
		}
		return result;
	}

	private static final SDebug db = new SDebug("FcmrLineMaintPane");

}
