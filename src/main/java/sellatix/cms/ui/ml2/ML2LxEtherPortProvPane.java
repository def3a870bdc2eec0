/*
 * Provisioning pane that shows an ML2 module's Ethernet ports in a single-selection table backed
 * by ML2LxEtherPortTableModel. The pane listens to its table model and copies the model's dirty
 * state into its own, so applyChangesToModel can push the edits and refreshFromModel can reload
 * them. Column settings are restored on entering the page and saved on leaving it. destroy
 * detaches the pane from the model.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class ML2LxEtherPortProvPane extends NodeProvPane implements TableModelListener {
	private ML2LxEtherPortTableModel dataModel = null;
	private ML2EtherPortModel[] portModels = null;
	private ML2EtherLineModel[] lineModels = null;
	private int numLines = 0;

	public ML2LxEtherPortProvPane(String labelString, TabbedView tv, ML2ModuleModel eqpmtModel) {
		super(labelString, tv);

		this.portModels = eqpmtModel.getEtherPortModels();
		this.lineModels = eqpmtModel.getEtherLineModels();

		// With inconsistent models the pane is left without a table model or table, and destroy,
		// refreshFromModel and the page hooks check for that null.
		if (eqpmtModel == null || portModels == null || lineModels == null || (portModels.length != lineModels.length)) {		
			if (db.on()) {
				db.println("Error during initialization");
				db.println("eqpmtModel=" + eqpmtModel + " portModels=" + portModels + " lineModels=" + lineModels);
			}
			return;
		}
		
		dataModel = new ML2LxEtherPortTableModel(eqpmtModel, portModels, lineModels);
        
		// The pane registers before the table exists, so every later model change, including
		// edits, reaches tableChanged.
		dataModel.addTableModelListener(this);
		table = new UTable(dataModel);
		UScrollPane sp1 = new UScrollPane(table);
		customizedProvPane();
		// add the scrollPane to the content Panel
		add(sp1);
	}
	
	private void customizedProvPane() {
		JComboBox comboBox = null;

		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// text column limited to 32 characters
		TableColumn col = table.getColumn(dataModel.getColumnName(1));
		// Columns are looked up by header text read from the model by index, so the indexes 1, 2,
		// 4, 5 and 6 used here must match the model's column order.
		col.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
		col.setPreferredWidth(200);

		// adminState column
		col = table.getColumn(dataModel.getColumnName(2));
		// Admin-state and flow-control cells are edited through non-editable combo boxes, so only
		// the listed values can be chosen.
		Attribute[] adminStates = dataModel.getAdminStateAttrs();
		comboBox = getComboBoxFor(adminStates);
		col.setCellEditor(new DefaultCellEditor(comboBox));
		col.setPreferredWidth(75);
		
		// preferred widths for the read-only columns
		col = table.getColumn(dataModel.getColumnName(4));
		col.setPreferredWidth(105);
		
		col = table.getColumn(dataModel.getColumnName(5));
		col.setPreferredWidth(105);	

		// FlowControl column
		col = table.getColumn(dataModel.getColumnName(6));
		Attribute[] flowControlValues = dataModel.getFlowControlAttrs();
		comboBox = getComboBoxFor(flowControlValues);
		col.setCellEditor(new DefaultCellEditor(comboBox));
		col.setPreferredWidth(100);
		
		// -1 lets the table resize all columns to fill its width after the preferred widths are
		// set.
		table.sizeColumnsToFit(-1);
	}
	
	public void enteringPage() throws Exception {
		super.enteringPage();
		if (db.on()) {
			db.println("enteringPage");
		}
		if (table != null) {
			// Restores column settings saved under this class's name, the same key that
			// leavingPage saves under.
			TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
		}
	}

	public void leavingPage() throws Exception {
		if (table != null) {
			// Saves the column settings before the base class handles leaving the page.
			TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		}
		if (db.on()) {
			db.println("leavingPage");
		}
		super.leavingPage();
	}

	private JComboBox getComboBoxFor(Attribute[] valueList) {
		JComboBox comboBox;
		comboBox = new JComboBox(valueList);
		comboBox.setEditable(false);
		return comboBox;
	}

	public void destroy() {
		// dataModel is null when construction stopped early; otherwise the model is detached from
		// this pane and disposed.
		if (dataModel != null) {
			dataModel.removeTableModelListener(this);
			dataModel.dispose();
		}
		super.destroy();
	}

	public void tableChanged(TableModelEvent e) {
		// On any model change the pane becomes dirty or clean to match the model, so editing a
		// value back can also clear it.
		if (dataModel.isDirty()) {
			setDirty();
		} else {
			resetDirty();
		}
	}

	protected boolean queryRemainDirty() {
		return true;
	}

	public void applyChangesToModel() throws Exception {
		try {
			// The pane is marked clean only if every change was applied; on failure the error is
			// rethrown wrapped with a message and the pane stays dirty.
			dataModel.applyToModels();
			resetDirty();
		} catch (Exception e) {
			throw new AnnotatedException("Error applying changes", e);
		}
	}

	public void refreshFromModel() throws Exception {
		if (dataModel != null) {
			dataModel.refreshFromModel();
		}
	}

	public CSHelpID getHelpID() {
		return CSHelpConst.ML2LxEtherPortProvPane;
	}

	private static final SDebug db = new SDebug("ML2LxEtherPortProvPane");
}
