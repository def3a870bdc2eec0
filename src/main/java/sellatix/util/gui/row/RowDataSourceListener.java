package sellatix.util.gui.row;

import java.util.EventListener;

/**
 * Receives the changes of a RowDataSource. The rows* and dataS* calls take effect at once; the
 * bulk* calls are collected and shown together when bulkUpdateView arrives.
 */
public interface RowDataSourceListener extends EventListener {

    /**
     * Ranges are inclusive on both ends, as in a TableModelEvent: firstRow 3 and lastRow 5 are
     * three rows.
     */
    void rowsAdded(int firstRow, int lastRow);

    void rowsUpdated(int firstRow, int lastRow);

    void rowsDeleted(int firstRow, int lastRow);

    void dataSourceChanged();

    void dataStructureChanged();

    void bulkRowAdded(int rowIndex, Object rowObject);

    void bulkRowUpdated(int rowIndex, Object oldRowObject, Object newRowObject);

    void bulkRowDeleted(int rowIndex, Object rowObject);

    void bulkDataSourceChanged();

    void bulkUpdateView();
}
