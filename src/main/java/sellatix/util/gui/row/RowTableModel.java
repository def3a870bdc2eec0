package sellatix.util.gui.row;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table model over a RowDataSource: each row is one row object of the source, and every column
 * returns that whole object, drawn and compared by the column's ColumnRenderer.
 */
public class RowTableModel extends AbstractTableModel implements RowDataSourceListener {

    protected RowDataSource source;
    protected ColumnRenderer[] colRenderers;
    protected Class colEnumClass;
    protected TableColumnModel colModel;
    protected final BulkUpdateLogic updateLogic = new BulkUpdateLogic();
    /** Column name to the Integer minimum width of that column, filled by initTable. */
    protected final Map minColumsWidthsMap = new HashMap();
    private JTable boundTable;

    public RowTableModel(RowDataSource source, ColumnRenderer[] colRenderers) {
        // This reads source at once, so this constructor needs a non-null source, unlike the
        // other.
        this(source, colRenderers, source.getRowObjectClass());
    }

    public RowTableModel(RowDataSource source, ColumnRenderer[] colRenderers, Class colEnumClass) {
        this.source = source;
        this.colRenderers = colRenderers;
        this.colEnumClass = colEnumClass;
        // The source keeps a reference to this model until release or setDataSource drops it.
        if (source != null) source.addRowDataSourceListener(this);
    }

    /**
     * Builds the table's columns from the renderers: header name, width, resizability and the
     * renderer itself. The table no longer creates columns on its own, so a structure change
     * keeps the renderers.
     */
    public void initTable(JTable tb) {
        boundTable = tb;
        // setModel is skipped when the model is already set, since it would fire a structure
        // change.
        if (tb.getModel() != this) tb.setModel(this);
        // This must come before the rebuild. Otherwise a later structure change would replace
        // these columns with default ones lacking the renderers.
        tb.setAutoCreateColumnsFromModel(false);
        colModel = tb.getColumnModel();
        while (colModel.getColumnCount() > 0) colModel.removeColumn(colModel.getColumn(0));
        for (int i = 0; i < colRenderers.length; i++) {
            ColumnRenderer r = colRenderers[i];
            // Every column's value is the same row object; the renderer at model index i draws its
            // part and compares rows on it.
            TableColumn column = new TableColumn(i, r.getWidth(), r, null);
            column.setHeaderValue(r.getName());
            column.setResizable(r.isResizable());
            colModel.addColumn(column);
            // Keyed by header name, so renderers sharing a name overwrite each other's entry.
            minColumsWidthsMap.put(r.getName(), Integer.valueOf(column.getMinWidth()));
        }
    }

    /** Stops listening to the source. */
    public void release() {
        if (source != null) source.removeRowDataSourceListener(this);
    }

    public RowDataSource getDataSource() {
        return source;
    }

    public void setDataSource(RowDataSource source) {
        if (this.source != null) this.source.removeRowDataSourceListener(this);
        this.source = source;
        if (source != null) source.addRowDataSourceListener(this);
        // A full data change also clears the pending bulk changes, through fireTableChanged.
        fireTableDataChanged();
    }

    public ColumnRenderer getColumnRenderer(int column) {
        return colRenderers[column];
    }

    /** Replaces the columns; a table set up by initTable gets its columns rebuilt. */
    public void setColumnRenderers(ColumnRenderer[] colRenderers) {
        this.colRenderers = colRenderers;
        // With automatic column creation off, the table keeps its old columns through this event
        // until initTable rebuilds them.
        fireTableStructureChanged();
        if (boundTable != null) initTable(boundTable);
    }

    public int getRowCount() {
        return source == null ? 0 : source.getRowCount();
    }

    public int getColumnCount() {
        return colRenderers.length;
    }

    public String getColumnName(int column) {
        return colRenderers[column].getName();
    }

    public Class getColumnClass(int column) {
        // Every column reports the same class, since each returns the whole row object.
        return colEnumClass;
    }

    public Object getValueAt(int row, int column) {
        // The column is ignored. With a null source getRowCount is 0, so the table asks for no
        // value.
        return source.getObjectAtRow(row);
    }

    /** A full refresh makes the bulk changes still pending moot. */
    public void fireTableChanged(TableModelEvent e) {
        super.fireTableChanged(e);
        // HEADER_ROW marks a structure change, and rows 0 to Integer.MAX_VALUE mark
        // fireTableDataChanged. Both refresh every row.
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW
            || (e.getFirstRow() == 0 && e.getLastRow() == Integer.MAX_VALUE)) updateLogic.clear();
    }

    public void rowsAdded(int firstRow, int lastRow) {
        fireTableRowsInserted(firstRow, lastRow);
    }

    public void rowsUpdated(int firstRow, int lastRow) {
        fireTableRowsUpdated(firstRow, lastRow);
    }

    public void rowsDeleted(int firstRow, int lastRow) {
        fireTableRowsDeleted(firstRow, lastRow);
    }

    public void dataSourceChanged() {
        fireTableDataChanged();
    }

    public void dataStructureChanged() {
        fireTableStructureChanged();
    }

    public void bulkRowAdded(int rowIndex, Object rowObject) {
        // Only recorded; the table learns of it at bulkUpdateView.
        updateLogic.rowAdded(rowIndex);
    }

    public void bulkRowUpdated(int rowIndex, Object oldRowObject, Object newRowObject) {
        updateLogic.rowUpdated(rowIndex);
    }

    public void bulkRowDeleted(int rowIndex, Object rowObject) {
        updateLogic.rowRemoved(rowIndex);
    }

    public void bulkDataSourceChanged() {
        updateLogic.dataChanged();
    }

    public void bulkUpdateView() {
        updateLogic.updateView(this);
    }

    /**
     * Collects bulk changes until the view is updated: rows only updated are repainted as one
     * range, while any added or removed row, or a whole-source change, refreshes all rows.
     */
    protected static class BulkUpdateLogic {
        private boolean dataChanged;
        /**
         * Integer.MAX_VALUE and -1 mean no updated rows. lastUpdated >= 0 is the test for any
         * update.
         */
        private int firstUpdated = Integer.MAX_VALUE;
        private int lastUpdated = -1;

        synchronized void rowAdded(int row) {
            dataChanged = true;
        }

        synchronized void rowRemoved(int row) {
            dataChanged = true;
        }

        synchronized void rowUpdated(int row) {
            // The range grows to cover every updated row. Updates at 7, 2 and 4 repaint rows 2 to
            // 7, including unchanged rows 3, 5 and 6.
            if (row < firstUpdated) firstUpdated = row;
            if (row > lastUpdated) lastUpdated = row;
        }

        synchronized void dataChanged() {
            dataChanged = true;
        }

        synchronized boolean hasTableDataChanged() {
            return dataChanged;
        }

        synchronized void clear() {
            dataChanged = false;
            firstUpdated = Integer.MAX_VALUE;
            lastUpdated = -1;
        }

        /**
         * State is copied and cleared under the lock, and the events are fired outside it. Bulk
         * calls from other threads do not wait on the table, and changes arriving during the fire
         * are kept for the next update.
         */
        void updateView(AbstractTableModel model) {
            boolean all;
            int first, last;
            synchronized (this) {
                all = dataChanged;
                first = firstUpdated;
                last = lastUpdated;
                clear();
            }
            // A data change refreshes all rows, so it covers any updated range too.
            if (all) model.fireTableDataChanged();
            else if (last >= 0) model.fireTableRowsUpdated(first, last);
        }
    }
}
