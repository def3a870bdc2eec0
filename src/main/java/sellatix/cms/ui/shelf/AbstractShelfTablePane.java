/*
 * Base for shelf panes that show one single-selection table over a model supplied by the subclass.
 * The table and model are built lazily on the first enteringPage: initModels must set model, the
 * table is then built around it, and localInit runs last. repopulateTable clears tableData, has
 * the subclass refill it and notifies the model, but does nothing unless the node model exists, is
 * initialized and is connected. For sortable models, column preferences are loaded on entering and
 * saved on leaving, keyed by the concrete class name.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.ObserverPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.RowTableModel;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Cursor;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * This class provides a table for the shelf entity.
 */
public abstract class AbstractShelfTablePane
    extends ObserverPane
    implements TableModelListener, ListSelectionListener
{
    protected String ENTRY_TYPE = "Abstract";

    protected NodeModelDelegate nodeModel;

    protected AbstractTableModel model;

    protected ArrayList tableData = null;

    /** Creates an instance of <code>AbstractShelfTablePane</code>. */
    public AbstractShelfTablePane(String name, IModel guestModel,
                                  TabbedView ui)
    {
        super(name, guestModel, ui);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        // The node model is read once here and cast to NodeModelDelegate; repopulateTable relies
        // on this field.
        nodeModel = (NodeModelDelegate) getUiModel().getNodeModel();

    }

    /** Creates an instance of <code>AbstractShelfTablePane</code>. */
    public AbstractShelfTablePane(String name, TabbedView ui)
    {
        this(name, null, ui);
    }

    /**
     * Guards the one-time setup in enteringPage so the table and its listeners are created only
     * once.
     */
    private boolean inited = false;

    /** Performs basic intialization. */
    private void localInit0()
    {
        // Must come first because the UTable below is built from model, which initModels is
        // expected to assign.
        initModels();

        tableData = new ArrayList();
        table = new UTable(model);
        // color text of the selected row white
        table.setSelectionForeground(java.awt.Color.white);
        // A RowTableModel configures its own columns and renderers on the new table.
        if (model instanceof RowTableModel)
        {
            ((RowTableModel) model).initTable(table);
        }
        table.setRowSelectionAllowed(true);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // This pane listens to both the selection and the model; destroy removes both listeners.
        table.getSelectionModel().addListSelectionListener(this);

        model.addTableModelListener(this);
    }

    /** Perform some extra initialization; specifically set the table view. */
    protected abstract void localInit();

    /**
     * Inits the data model and table column model
     */
    protected abstract void initModels();

    // create some screen elements
    public void enteringPage() throws Exception
    {
        // Lazy setup runs on the first visit, before the wait cursor and the superclass's entering
        // logic.
        if (!inited)
        {
            localInit0();
            localInit();
            inited = true;
        }
        // The finally block restores the default cursor even when super.enteringPage throws.
        try
        {
            if (uiToolkit != null)
            {
                uiToolkit.setCursor(Cursor.WAIT_CURSOR);
            }
            super.enteringPage();
        }
        finally
        {
            if (uiToolkit != null)
            {
                uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
            }
        }

		// Saved column settings are restored only for sortable models, under this subclass's name.
		if(model instanceof SortableRowTableModel)
			TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    public void leavingPage() throws Exception
    {
		if ((table != null) && (model != null) && (model instanceof SortableRowTableModel)) {
			TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		}
    }

    /** Initializes the table data. */
    protected abstract void populateTableData();

    public void refresh()
    {}

    public void repopulateTable()
    {
        if (db.on())
            db.println(getClass().toString() + " repopulateTable called, "
                       + "setShowing= " + isShowing());

        if (nodeModel == null)
            return;

        // don't attempt to init the table if we can't get a node model 
        if (!nodeModel.isInited() || !nodeModel.getConnectionState())
            return;

        // tableData is created during the first enteringPage, so this path requires that entering
        // has happened at least once.
        tableData.clear();
        populateTableData();

		// Row models get their own change hook; any other model sends a plain full-data-changed
		// event.
		if(model instanceof RowTableModel)
            ((RowTableModel) model).dataSourceChanged();
		else
			model.fireTableDataChanged();
    }

    public void tableChanged(TableModelEvent e)
    {}

    public void valueChanged(ListSelectionEvent e)
    {}

    public void destroy()
    {
        // tableData is cleared only when a table exists, which also means the lazy setup has run.
        if ((table != null) && (table.getSelectionModel() != null))
        {
            table.getSelectionModel().removeListSelectionListener(this);
            tableData.clear();
        }
        if (model != null)
        {
            model.removeTableModelListener(this);
        }
        super.destroy();
    }

    protected void clearTableSelection()
    {
        // Clears selection over every row; with 5 rows in tableData it removes the interval 0 to
        // 4.
        if (table != null && !tableData.isEmpty())
            table.removeRowSelectionInterval(0, tableData.size() - 1);
    }

    public JTable getTable()
    {
        return table;
    }

    protected String getTimeStampString()
    {
        return "Retrieved: " + getFormattedDateTime();
    }

    protected static final String RETRIEVE_STRING = "Retrieve";

}
