package sellatix.util.gui;

import javax.swing.table.TableModel;

/**
 * Table model whose first columns stay in place (they name the rows) while the others scroll.
 */
public interface IFixedColumnsTableModel extends TableModel
{
    /**
     * The number of leading columns that stay in place.
     */
    int getFixedColumnCount();
}
