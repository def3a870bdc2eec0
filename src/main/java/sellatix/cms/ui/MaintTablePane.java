package sellatix.cms.ui;

import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.RowDataSource;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.table.JTableHeader;

/**
 * Table pane whose rows come from a sortable row model built from the given renderers and source.
 */
public class MaintTablePane extends ObserverPane
{
    protected SortableRowTableModel model;

    /**
     * Constructs the table view and builds the GUI.
     * @param name The title of this table view.
     * @param parent The tabbed view containing this table view.
     * @param renderers An array of {@link ColumnRenderer}s which define each row entry in the table.
     * @param source The class that supplies data which will be placed in the table.
     * @param ds The data source control for this pane.
     * @param rowClass The class of the table's rows.
     */
    public MaintTablePane(String name, TabbedView parent,
                          ColumnRenderer[] renderers, RowDataSource source,
                          RoDataSourceControl ds,
                          Class rowClass) {
        super(name, parent);

        setLayout(new BorderLayout());
        setDataSourceControl(ds);
        
        model = new SortableRowTableModel(source, renderers, rowClass);
        table = new UTable(model);
        UScrollPane scrollPane = new UScrollPane(table, UScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, UScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Runs after the table exists on this model and sits in its scroll pane.
        model.initTable(table);
        JTableHeader th = table.getTableHeader();
        // Column drags update the table only when released, not while dragging.
        th.setUpdateTableInRealTime(false);
        add(scrollPane, BorderLayout.CENTER);

        // Called from the constructor, so a subclass override runs before that subclass's own
        // fields are initialized.
        CSHelpID helpID = getHelpID();
        if (helpID!=null) {
            JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
            buttonsPanel.add(new CSHelpButton(helpID));
            add(buttonsPanel, BorderLayout.SOUTH);
        }
    }

    /**
     * Subclasses may override. By default returns null.
     * @return The helpID for this pane.
     */
    public CSHelpID getHelpID()
    {
        return null;
    }
    
    public MaintTablePane(String name, TabbedView parent,
                          ColumnRenderer[] renderers, RowDataSource rs,
                          Class rowClass)
    {
        // The row source must also implement RoDataSourceControl, or this cast throws
        // ClassCastException.
        this(name, parent, renderers, rs, (RoDataSourceControl) rs, rowClass);
    }

    public void destroy() {
        // Releases the model once; a repeated destroy skips this because the model is set to null.
        if (model != null) {
            model.release();
            model = null;
        }
        super.destroy();
    }

}
