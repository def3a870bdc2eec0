/*
 * Shows an ML2 module's POS ports as an editable table, with one row per port paired with its line
 * model, and writes edited rows back to those models. The constructor builds a table model over
 * the port and line arrays and listens to it for dirty tracking. It then sets per-column editors
 * and widths, and hides several columns when the module is not in mapper mode. Applying changes
 * first asks for confirmation when an admin state moves to an out-of-service form, then validates
 * and applies each row and reports any rows that were refused. Column preferences are restored on
 * entering the page and saved on leaving it.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ML2PosLineModel;
import sellatix.cms.model.ML2PosPortModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.SoakTimeCellEditor;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Provisionable POS Port List View
 */
public class ML2PosPortProvPane extends NodeProvPane
	implements PropertyChangeListener, TableModelListener {
	private ML2PosPortProvTableModel dataModel = null;
	private ML2ModuleModel eqpmtModel          = null;
	/**
	 * Parallel to lineModels: index i in both arrays refers to the same port, and the constructor
	 * requires equal lengths.
	 */
	private ML2PosPortModel portModels[]       = null;
	private ML2PosLineModel lineModels[]       = null;
	private JComboBox frmTypeCombo;
	public ML2PosPortProvPane(String name, TabbedView topLevelView,
							   ML2ModuleModel mmod) {

		super(name, topLevelView);

		eqpmtModel = mmod;
		portModels = eqpmtModel.getPosPortModels();
		lineModels = eqpmtModel.getPosLineModels();
		// When a model array is missing or the two arrays differ in length, the pane is left with
		// no table model and no table.
		if (mmod == null || portModels == null ||
			lineModels == null || portModels.length != lineModels.length) {
			if (db.on()) {
				db.println("Error during initialization");
				db.println("eqpmtModel=" + mmod + " portModels=" +
						   portModels + " lineModels=" + lineModels);
			}
			return;
		}
		dataModel = new ML2PosPortProvTableModel(mmod, portModels, lineModels);

		// The pane listens to its own table model so that edits update the pane's dirty state
		// through tableChanged.
		dataModel.addTableModelListener(this);
		table = new UTable(dataModel);
		// put the table in a scroller
		UScrollPane utilScroller = new UScrollPane(table);

		customizedProvPane();
		this.add(utilScroller);
	}

	private void customizedProvPane() {
		TableColumn column = null;

		table.getSelectionModel()
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      table.getColumn(dataModel.getColumnName(0)).setPreferredWidth(50);

		column = table.getColumn(dataModel.getColumnName(1));
		column.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
		column.setPreferredWidth(150);

		column = table.getColumn(dataModel.getColumnName(2));
		column.setCellEditor(new DefaultCellEditor(
			this.getComboBoxFor(dataModel.getAdminStateAttrs())));
		column.setPreferredWidth(75);
      table.getColumn(dataModel.getColumnName(3))
		.setPreferredWidth(120);
      table.getColumn(dataModel.getColumnName(5))
		.setPreferredWidth(75);
      table.getColumn(dataModel.getColumnName(8))
		.setPreferredWidth(50);

		// Framing type, CRC encapsulation and soak time get editors only in mapper mode; otherwise
		// columns 3, 4, 6 and 7 are hidden from the view but stay in the table model.
		if (eqpmtModel.isInMapperMode()) {
			column = table.getColumn(dataModel.getColumnName(6));
			frmTypeCombo = getComboBoxFor(dataModel.getPosFramingTypeAttrs());
			column.setCellEditor(new DefaultCellEditor(frmTypeCombo));
			column.setPreferredWidth(100);
			column = table.getColumn(dataModel.getColumnName(7));
			column.setCellEditor(new DefaultCellEditor(
				this.getComboBoxFor(dataModel.getEncapCrcTypeAttrs())));
			column.setPreferredWidth(100);

			SoakTimeCellEditor soakEditor = new SoakTimeCellEditor(this);
			column =
				table.getColumn(ML2PosPortProvTableModel.columnNames[ML2PosPortProvTableModel.SOAK_TIME_INDEX]);
			column.setCellEditor(soakEditor);
			column.setMinWidth(soakEditor.getPreferredWidth() + 10);
		}
		else {
			// Each column is found by the name at that index in the model's name array, so
			// removing one column does not change which column a later index selects.
			removeColumn(4);
			removeColumn(3);
			removeColumn(6);
			removeColumn(7);
		}
		// Passing -1 means no single column caused the resize, so widths are adjusted across all
		// columns.
		table.sizeColumnsToFit( -1);
	}

	/**
	 * Indices outside the model's column-name array are ignored.
	 */
	private void removeColumn(int col) {
		if (col < 0 || col >= ML2PosPortProvTableModel.columnNames.length) {
			return;
		}
		String colName = ML2PosPortProvTableModel.columnNames[col];
		TableColumn column = table.getColumn(colName);
		if (column != null) {
			table.removeColumn(column);
		}
	}

	public void enteringPage() throws Exception {
		super.enteringPage();
		if (db.on()) {
			db.println("enteringPage");
		}
		// Saved column layout is keyed by this class's name.
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
	}

	public void leavingPage() throws Exception {
		// The layout is saved before the superclass leaves the page.
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		if (db.on()) {
			db.println("leavingPage");
		}
		super.leavingPage();
	}
	private JComboBox getComboBoxFor(Object[] attrs) {
		JComboBox combo = new JComboBox(attrs);
		// The combo is not editable, so a cell can only take one of the listed attribute values.
		combo.setEditable(false);
		return combo;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		setDirty();
	}

	public void destroy() {
		if (dataModel != null) {
			dataModel.removeTableModelListener(this);
			dataModel.dispose();
		}
		super.destroy();
	}
	public void tableChanged(TableModelEvent evt) {
		// The pane's dirty state follows the table model's state after every table change.
		if (dataModel.isDirty()) {
			setDirty();
		}
		else {
			resetDirty();
		}
	}
	/**
	 * This always returns true.
	 */
	protected boolean queryRemainDirty() {
		return true;
	}

	public void applyChangesToModel() throws Exception {
		if (!preApply()) {
			return;
		}
		// Holds the port numbers of rows that fail validation; rows that pass are still applied.
		Vector illegal = new Vector();
		for (int i = 0; i < lineModels.length; i++) {
			if (dataModel.validateChanges(i)) {
				dataModel.applyToModel(i);
			}
			else {
				illegal.add(new Integer(portModels[i].getPort()));
			}
		}
		// For example, refused ports 3 and 5 give "s 3, 5 " and a single refused port 7 gives "
		// 7".
		if (illegal.size() > 0) {
			StringBuffer portsStr = new StringBuffer();
			if (illegal.size() > 1) {
				portsStr.append("s ");
				for (int i = 0; i < illegal.size(); i++) {
					portsStr.append( ( (Integer) illegal.get(i)).intValue());
					if (i < illegal.size() - 1) {
						portsStr.append(", ");
					}
					else {
						portsStr.append(" ");
					}
				}
			}
			else {
				portsStr.append(" " + ( (Integer) illegal.get(0)).intValue());
			}
			ErrorMsg.displayError(this, EMC.EID_ML2_PORT_CHANGE_DISALLOWED_PARAM_2,
								  portsStr,
								  terms.getTermForAdminState(0));
		}
		else {
			// Dirty is cleared only when every row was applied; if any row was refused, the pane
			// stays dirty.
			resetDirty();
		}
	}
	private boolean preApply() throws Exception {
		// Returns the user's yes/no answer; when no admin state moves to an out-of-service form,
		// no dialog is shown and the method returns true.
		if (AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels)) {
			StringBuffer message = new StringBuffer();
			message.append(AdminState.getBaseOosWarning(terms)).append('\n');
			message.append(AdminState.getSevWarningMsg(dataModel,
				lineModels, false, true)).
				append("\n\n").append(getApplyString(false));
			return SellatixDialog.yesNoDialog(this, message.toString(),
											"Confirmation Dialog");
		}
		return true;
	}

	public void refreshFromModel() throws Exception {
		dataModel.refreshFromModel();
	}

	public CSHelpID getHelpID() {
		// When there is no module model, the mapper-mode help ID is returned.
		if (eqpmtModel == null) {
			return CSHelpConst.ML2PosPortProvPane;
		}
		if (eqpmtModel.isInMapperMode()) {
			return CSHelpConst.ML2PosPortProvPane;
		}
		else {
			return CSHelpConst.ML2LxPosPortProvPane;
		}
	}
	private final static SDebug db = new SDebug("ML2PosPortProvPane");
}
