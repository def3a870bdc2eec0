/*
 * Lists shelf inventory rows from a data source built on the node's model delegate and, when the
 * UI model is a chassis model, that chassis. The constructor registers that source as the pane's
 * data source control, then builds the table and installs editors for the user code and admin
 * state columns. InventoryTableModel decides which cells can be edited and writes edits into the
 * row objects, marking the pane dirty when the data source reports changes. Column preferences are
 * restored on entering and saved on leaving and on destroy.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.DataSourceControl;
import sellatix.cms.ui.ObserverProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Inventory of a shelf, or of every shelf of the node when the view shows the whole node: one row
 * per manufactured entity with its location, type, state and manufacturing data. The user code
 * and the admin state can be edited and are written back with Apply.
 */
public class ShelfInventoryPane extends ObserverProvPane
{
	static final SDebug db = new SDebug("ShelfInventoryPane");

	private ShelfInventoryDataSource dataSource;
	private SortableRowTableModel model;

	public ShelfInventoryPane(String name, TabbedView parent)
	{
		super(name, parent);
		IModel ui = getUiModel();
		NodeModelDelegate nmd = (NodeModelDelegate) ui.getNodeModel();
		// When the UI model is not a chassis model, the data source gets null as its chassis.
		dataSource = new ShelfInventoryDataSource(nmd,
				ui instanceof IChassisModel ? (IChassisModel) ui : null);
		// The cast throws ClassCastException if the data source does not implement
		// DataSourceControl.
		setDataSourceControl((DataSourceControl) dataSource);

		model = new InventoryTableModel();
		table = new UTable(model);
		model.initTable(table);
		// The admin state choices are the defaults for ANSI or non-ANSI framing, based on the
		// node's framing type.
		installEditors(AdminState.getDefaultAdminStates(AdminState.isANSI(nmd.getFramingType())));
		add(new UScrollPane(table, UScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				UScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);
	}

	/** The table shows whole row objects, so the editors take their start value from the row. */
	private void installEditors(AdminState[] adminStates)
	{
		// One combo box instance is shared by every admin state cell editor.
		JComboBox states = new JComboBox(adminStates);
		states.setEditable(false);
		// Columns are matched by model index, so the editors follow the columns even when the view
		// order differs.
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++)
		{
			TableColumn column = table.getColumnModel().getColumn(i);
			if (column.getModelIndex() == ShelfInventoryColumnRenderer.USER_CODE)
			{
				column.setCellEditor(new DefaultCellEditor(new FixedLengthField())
				{
					public Component getTableCellEditorComponent(JTable t, Object value,
							boolean isSelected, int row, int col)
					{
						// The cast fails for any cell value that is not a ShelfInventoryRowObject.
						return super.getTableCellEditorComponent(t,
								((ShelfInventoryRowObject) value).getUserCode(), isSelected, row, col);
					}
				});
			}
			else if (column.getModelIndex() == ShelfInventoryColumnRenderer.ADMIN_STATE)
			{
				column.setCellEditor(new DefaultCellEditor(states)
				{
					public Component getTableCellEditorComponent(JTable t, Object value,
							boolean isSelected, int row, int col)
					{
						return super.getTableCellEditorComponent(t,
								((ShelfInventoryRowObject) value).getAdminState(), isSelected, row, col);
					}
				});
			}
		}
	}

	/** Row table model that lets the user code and admin state cells be edited. */
	private class InventoryTableModel extends SortableRowTableModel
	{
		InventoryTableModel()
		{
			super(dataSource, ShelfInventoryColumnRenderer.createColumnRenderers(),
					ShelfInventoryRowObject.class);
		}

		public boolean isCellEditable(int row, int column)
		{
			// Cells whose value is not a row object are never editable.
			Object value = getValueAt(row, column);
			if (!(value instanceof ShelfInventoryRowObject))
				return false;
			ShelfInventoryRowObject rowObj = (ShelfInventoryRowObject) value;
			// Authorization is checked per entity at provisioning level.
			if (!AbstractPane.isUserAuthorized(rowObj.entity, SecurityLevel.PROVISIONING))
				return false;
			if (column == ShelfInventoryColumnRenderer.USER_CODE)
				return true;
			// The admin state is editable only when one was read for the entity and its equipment
			// type is not one for which admin state is not applicable.
			return column == ShelfInventoryColumnRenderer.ADMIN_STATE
					&& rowObj.getAdminState() != null
					&& !AdminState.notApplicable(rowObj.entity.getEqTypeEnum());
		}

		public void setValueAt(Object value, int row, int column)
		{
			// The row object ignores null or unchanged values, so only a real change sets its
			// dirty flag.
			Object rowValue = getValueAt(row, column);
			if (!(rowValue instanceof ShelfInventoryRowObject))
				return;
			ShelfInventoryRowObject rowObj = (ShelfInventoryRowObject) rowValue;
			if (column == ShelfInventoryColumnRenderer.USER_CODE && value instanceof String)
				rowObj.setUserCode((String) value);
			else if (column == ShelfInventoryColumnRenderer.ADMIN_STATE && value instanceof AdminState)
				rowObj.setAdminState((AdminState) value);
			// The pane is marked dirty only when the data source reports a change, so an edit that
			// changes nothing leaves it clean.
			if (dataSource.isDirty())
				setDirty();
			fireTableRowsUpdated(row, row);
		}
	}

	public void enteringPage() throws Exception
	{
		super.enteringPage();
		TablePropertyMgr.getColumnPrefs(table, getClass().getName());
	}

	public void leavingPage() throws Exception
	{
		// Preferences are saved before the superclass handles leaving the page.
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		super.leavingPage();
	}

	public void destroy()
	{
		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		if (model != null)
		{
			// model is set to null after release, so a second destroy does not release it again.
			model.release();
			model = null;
		}
		super.destroy();
	}

	public CSHelpID getHelpID()
	{
		return CSHelpConst.ShelfInventoryPane;
	}
}
