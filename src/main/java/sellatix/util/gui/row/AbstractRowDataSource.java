/*
 * Keeps a list of RowDataSourceListener objects and passes each change to all of them, with one
 * fire method for each listener callback. Subclasses supply the rows through getObjectAtRow and
 * getRowCount, and they call the fire methods after changing them. getAllObjects copies the rows
 * while holding the instance's lock, so the copy is consistent only against changes made under
 * that same lock. Listeners are called on the thread that fires the event, in the order they were
 * added.
 */
package sellatix.util.gui.row;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the row data sources: keeps the listeners and tells them of changes. Subclasses supply
 * the rows through getObjectAtRow and getRowCount.
 */
public abstract class AbstractRowDataSource implements RowDataSource {

    /**
     * A copy-on-write list lets each fire loop iterate over a snapshot, so a listener that adds or
     * removes listeners during a callback causes no ConcurrentModificationException and does not
     * alter the loop already running.
     */
    private final List listeners = new CopyOnWriteArrayList();

    public void addRowDataSourceListener(RowDataSourceListener l) {
        // Null is ignored, and so is a listener already in the list, so each listener gets each
        // event at most once.
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeRowDataSourceListener(RowDataSourceListener l) {
        listeners.remove(l);
    }

    protected void resetRowDataSourceListenerList() {
        listeners.clear();
    }

    /** Collects the rows in row order. */
    public Collection getAllObjects() {
        synchronized (this) {
            int n = getRowCount();
            ArrayList all = new ArrayList(n);
            // Asks for rows 0 to n-1 in turn; with a count of 3 this reads rows 0, 1 and 2.
            for (int i = 0; i < n; i++) all.add(getObjectAtRow(i));
            return all;
        }
    }

    /**
     * Gives Object.class unless overridden; RowTableModel's two-argument constructor uses this
     * value as the class of every column.
     */
    public Class getRowObjectClass() {
        return Object.class;
    }

    protected void fireRowsAdded(int firstRow, int lastRow) {
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).rowsAdded(firstRow, lastRow);
    }

    protected void fireRowsUpdated(int firstRow, int lastRow) {
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).rowsUpdated(firstRow, lastRow);
    }

    protected void fireRowsDeleted(int firstRow, int lastRow) {
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).rowsDeleted(firstRow, lastRow);
    }

    protected void fireDataSourceChanged() {
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).dataSourceChanged();
    }

    protected void fireDataStructureChanged() {
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).dataStructureChanged();
    }

    protected void fireBulkRowAdded(int row, Object newValue) {
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).bulkRowAdded(row, newValue);
    }

    protected void fireBulkRowUpdated(int row, Object oldValue, Object newValue) {
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).bulkRowUpdated(row, oldValue, newValue);
    }

    protected void fireBulkRowDeleted(int row, Object oldValue) {
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).bulkRowDeleted(row, oldValue);
    }

    protected void fireBulkDataSourceChanged() {
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).bulkDataSourceChanged();
    }

    /** Shows the bulk changes collected since the last call. */
    protected void fireBulkUpdateView() {
        // RowTableModel answers this by firing one table event for all the bulk changes it has
        // collected and then clearing them.
        for (Iterator it = listeners.iterator(); it.hasNext();)
            ((RowDataSourceListener) it.next()).bulkUpdateView();
    }
}
