package sellatix.util.gui;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table used throughout the application: single row selection by default, and column headers
 * that cannot be reordered by dragging.
 */
public class UTable extends JTable
{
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
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getTableHeader().setReorderingAllowed(false);
    }
}
