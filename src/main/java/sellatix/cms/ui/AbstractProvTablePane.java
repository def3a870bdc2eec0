package sellatix.cms.ui;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.util.NoSuchElementException;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Base class for a provisioning or maintenance pane that shows a table
 * backed by an {@link AbstractProvTableModel}.
 */
public abstract class AbstractProvTablePane extends ObserverProvPane
		implements TableModelListener
{
	public static final int PROVISIONING_PANE = 0;
	public static final int MAINTENANCE_PANE = 1;

	protected AbstractProvTableModel dataModel;

	protected UScrollPane scrollPane;
	private boolean isProvPane;

	public AbstractProvTablePane(String name, TabbedView parent, AbstractProvTableModel tableModel, boolean isProvPane)
	{
		super(name, parent, tableModel);
		this.dataModel = tableModel;
		this.isProvPane = isProvPane;

		// table is inherited, so it is built here before the scroll pane and listener use it.
		table = new UTable(dataModel);
		scrollPane = new UScrollPane(table);
		add(scrollPane, BorderLayout.CENTER);

		// This pane hears every table change and marks itself dirty from the model's row flags.
		dataModel.addTableModelListener(this);

		// Set up for being as Control
		setDataSourceControl(tableModel);

		// How tall to make the table?
		table.setRowHeight(table.getRowHeight() * 4 / 3);

		// set the securitylevel
		setDefaultPrivilegeLevel(isProvPane ? SecurityLevel.PROVISIONING : SecurityLevel.MAINTENANCE);

		// Read-only users get a disabled model; this must follow setDefaultPrivilegeLevel() so the
		// check uses the right level.
		dataModel.setEnabled(isUserAuthorized());

		// the prov tables have apply/reset buttons
		if (isProvPane)
		{
			// hasSubTabs() returns true, so the base constructor added no panel; only provisioning
			// tables get Apply/Reset.
			addButtonPanel();
		}

		// We won't allow row or cell selection, so add this
		table.setRowSelectionAllowed(false);
		table.setCellSelectionEnabled(false);
	} // AbstractProvTablePane()

	public boolean isProvisioningPane()
	{
		return isProvPane;
	}

	public boolean hasSubTabs()
	{
		return true;
	}

	public void dispose()
	{
		dataModel.removeTableModelListener(this);
		// Cleared after unhooking the listener; tableChanged() checks for null in case an event is
		// still queued.
		dataModel = null;
		super.dispose();
	}

	/**
	 * Set the width for the indicated column accounting for model indexing versus view indexing
	 */
	protected void setColumnAttributes(int index, int width, boolean resizable, TableCellRenderer renderer)
	{
		// convert model column index to view column index
		index = table.convertColumnIndexToView(index);

		// -1 means the model column is not shown in the view, so there is nothing to set.
		if (index == -1)
		{
			return;
		}

		TableColumn column = table.getColumnModel().getColumn(index);

		column.setPreferredWidth(width);
		column.setResizable(resizable);

		// A fixed column pins min and max to the width so the table's own resizing cannot change
		// it.
		if (!resizable)
		{
			column.setMinWidth(width);
			column.setMaxWidth(width);
		}

		if (renderer != null)
		{
			column.setCellRenderer(renderer);
		}
	} // setColumnAttributes()

	/**
	 * Set the cell editor for the indicated column accounting for model indexing versus view indexing (by calling
	 * {@link #setColumnCellEditor(int, javax.swing.table.TableCellEditor)}).
	 * This one is special in that it looks up the {@link Attribute}s for the String name
	 * to determine what if anything to populate the combobox with.
	 */
	protected void setColumnCellEditor(int index, String attribute)
	{
		Object[] options = null;

		Attribute[] atts = null;
		try
		{
			// Lookup legal values or return null
			atts = getAttributes(attribute);
		}
		catch (NoSuchElementException e)
		{
			// A missing attribute is treated like null: the column keeps its current editor.
			atts = null;
		}

		if (atts != null)
		{
			TableCellEditor tce = new DefaultCellEditor(getComboBoxFor(atts));
			setColumnCellEditor(index, tce);
		}
	}

	/** Returns an array of Attribute values corresponding to a given column string.<p>
	 * Subclasses must implement.
	 * @param columnName - is the string version of the column name.
	 * @return the array of Attributes associated with the column, or null if none apply.
	 */
	protected abstract Attribute[] getAttributes(String columnName);

	/** Sets the cell editor of the given model column and sizes the column to fit.
	 *
	 * @param index    - is the model's index of the column
	 * @param editor   - is the {@link javax.swing.table.TableCellEditor} to set the column to
	 */
	protected void setColumnCellEditor(int index, TableCellEditor editor)
	{
		index = table.convertColumnIndexToView(index);
		if (index == -1)
			return;

		TableColumn column = table.getColumnModel().getColumn(index);
		column.setCellEditor(editor);

		// Done after setting the editor so the width fits the combo box popup.
		column.sizeWidthToFit();	// Otherwise the column won't take into account the size of the popup
	}

	/** Utility method for making column cell editing comboboxes.
	 * Sets the column's cell editor to a JComboBox populated with <tt>options</tt>
	 *
	 * @param index    - is the model's index of the column
	 * @param options  - a list of legal values
	 */
	protected void setColumnCellEditor(int index, Object[] options)
	{
		setColumnCellEditor(index, new DefaultCellEditor(getComboBoxFor(options)));
	}

	protected static JComboBox getComboBoxFor(Object[] options)
	{
		JComboBox combo = new JComboBox(options);
		combo.setEditable(false);
		return combo;
	}

	/** A utility to build a DefaultCellEditor that uses a JComboBox populated with
	 * Integer options starting at (@code <tt>min</tt>) and incrementing to (@code <tt>max</tt>) */
	protected static DefaultCellEditor getIntegerRangeCellEditor(int min, int max)
	{
		// Both ends are included: min 1, max 4 gives 4 options, 1 through 4. max below min - 1
		// gives a negative size and throws.
		Integer[] options = new Integer[max - min + 1];

		for (int i = 0; i < options.length; i++)
			options[i] = new Integer(i + min);

		return new DefaultCellEditor(getComboBoxFor(options));
	}

	/**
	 * Listen to special and custom needs.
	 */
	public void tableChanged(TableModelEvent tme)
	{
		// Set the dirty state
		// If the table values have been changed, set the Pane dirty
		if (dataModel != null)
			if (dataModel.isDirty())
			{
				setDirty();
			}

		// Any open edit is cancelled after each change so the editor does not show a value older
		// than the model.
		cancelTableCellEditing();
	}
} // class AbstractProvTablePane
