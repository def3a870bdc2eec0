package sellatix.util.gui;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table used throughout the application: single row selection by default, and column headers
 * that cannot be reordered by dragging. A table may be marked as not exportable, which also
 * stops copying its rows to the clipboard.
 */
public class UTable extends JTable
{
    private boolean exportable = true;
    private TransferHandler copyHandler;

    public UTable()
    {
        super();
        init();
    }

    public UTable(TableModel model)
    {
        super(model);
        init();
    }

    public UTable(TableModel model, TableColumnModel columnModel)
    {
        super(model, columnModel);
        init();
    }

    private void init()
    {
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getTableHeader().setReorderingAllowed(false);
    }

    public void setExportable(boolean exportable)
    {
        // Returning on no change keeps copyHandler. A second false would otherwise overwrite the
        // saved handler with null, and true could not restore copying.
        if (this.exportable == exportable) return;
        this.exportable = exportable;
        if (!exportable)
        {
            // The current handler is kept so that true can put it back. With no handler the table
            // neither copies nor drags its rows.
            copyHandler = getTransferHandler();
            setTransferHandler(null);
        }
        else
        {
            setTransferHandler(copyHandler);
        }
    }
}
