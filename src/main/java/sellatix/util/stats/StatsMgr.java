package sellatix.util.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.RowDataSource;

/**
 * Times the CORBA operations on node values and the delivery of node updates while started.
 * Each finished operation goes to the history and to the summary of successful or of failed
 * operations. The tables behind the stats window are changed on the Swing event thread only.
 */
public class StatsMgr {

    /** Rows kept in the history; older entries are dropped. */
    private static final int HISTORY_MAX = 2000;

    private static final StatsMgr INSTANCE = new StatsMgr();

    /**
     * Only reported by isStarted and isUpdateStarted; the begin and end methods record whether set
     * or not.
     */
    private volatile boolean started;
    private final Summary okSummary = new Summary();
    private final Summary failSummary = new Summary();
    private final History history = new History();
    private long historyCount;

    public static StatsMgr instance() {
        return INSTANCE;
    }

    private StatsMgr() {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isUpdateStarted() {
        return started;
    }

    /**
     * Starts timing a get or set of a node value.
     * @return the token to give to endOperation
     */
    public Object beginOperation(Object value, String nodeName, boolean cachedValue, boolean get) {
        // The entry is named after the value's class, so value must not be null.
        return begin(new HistoryEntry(nodeName, value.getClass().getName(), cachedValue, get));
    }

    /**
     * Starts timing the delivery of an update of an object of the node.
     * @return the token to give to endOperation
     */
    public Object beginOperation(String nodeName, String objectType, int updateType, int index) {
        return begin(new HistoryEntry(nodeName, objectType, updateType, index));
    }

    /**
     * The token is returned at once and the entry is added later. invokeLater keeps the order of
     * posting, so the add runs before the update queued by endOperation for the same token.
     */
    private Object begin(final HistoryEntry entry) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                history.add(entry);
            }
        });
        return entry;
    }

    /**
     * Ends the operation of the token.
     * @param observer for an update, the observer it was delivered to; else null
     * @param ex the failure of the operation, null when it succeeded
     */
    public void endOperation(Object token, String observer, Exception ex) {
        final HistoryEntry entry = (HistoryEntry) token;
        // Measured on the calling thread, so time spent in the event queue is not counted.
        final long elapsed = System.currentTimeMillis() - entry.startTime;
        // Status is the exception class name on failure, the observer for a delivered update, and
        // "OK" otherwise.
        final String status = ex != null ? ex.getClass().getName()
            : observer != null ? observer : "OK";
        // Updates are summed per object type and observer, not per object type alone.
        final String binName = observer != null ? entry.name + " -> " + observer : entry.name;
        final boolean failed = ex != null;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                entry.elapsed = elapsed;
                entry.status = status;
                // No row changes when the entry has been dropped from the history or cleared, but
                // the summary is still updated.
                history.updated(entry);
                (failed ? failSummary : okSummary).add(binName, entry.isCv(), elapsed);
            }
        });
    }

    public RowDataSource getOkSummary() {
        return okSummary;
    }

    public RowDataSource getFailSummary() {
        return failSummary;
    }

    public RowDataSource getHistory() {
        return history;
    }

    /** Operations recorded in the history since it was last cleared, dropped ones included. */
    public synchronized long getHistoryCount() {
        return historyCount;
    }

    public void clearOk() {
        onEventThread(new Runnable() {
            public void run() {
                okSummary.clear();
            }
        });
    }

    public void clearFail() {
        onEventThread(new Runnable() {
            public void run() {
                failSummary.clear();
            }
        });
    }

    public void clearHistory() {
        onEventThread(new Runnable() {
            public void run() {
                history.clear();
            }
        });
    }

    /** Sets every successful-operation summary back to 0, keeping its rows. */
    public void resetOk() {
        onEventThread(new Runnable() {
            public void run() {
                okSummary.reset();
            }
        });
    }

    public void resetFail() {
        onEventThread(new Runnable() {
            public void run() {
                failSummary.reset();
            }
        });
    }

    /**
     * On the event thread the change is made at once, so it shows before this returns. Otherwise
     * it is queued.
     */
    private static void onEventThread(Runnable r) {
        if (SwingUtilities.isEventDispatchThread()) r.run();
        else SwingUtilities.invokeLater(r);
    }

    /** Rows of StatsBin, one per operation name. */
    private static class Summary extends AbstractRowDataSource {
        private final List bins = new ArrayList();
        private final Map byName = new HashMap();

        void add(String name, boolean cv, long elapsed) {
            StatsBin bin = (StatsBin) byName.get(name);
            if (bin == null) {
                bin = new StatsBin(name, cv);
                byName.put(name, bin);
                bins.add(bin);
                bin.add(elapsed);
                // A new bin is always appended, so its row is the last one.
                fireRowsAdded(bins.size() - 1, bins.size() - 1);
            } else {
                bin.add(elapsed);
                // bins and byName always hold the same bins, so the bin is found here.
                int row = bins.indexOf(bin);
                fireRowsUpdated(row, row);
            }
        }

        void clear() {
            bins.clear();
            byName.clear();
            fireDataSourceChanged();
        }

        void reset() {
            for (int i = 0; i < bins.size(); i++) ((StatsBin) bins.get(i)).reset();
            fireDataSourceChanged();
        }

        public Object getObjectAtRow(int row) {
            return bins.get(row);
        }

        public int getRowCount() {
            return bins.size();
        }

        public Class getRowObjectClass() {
            return StatsBin.class;
        }
    }

    /** Rows of HistoryEntry, oldest first. */
    private class History extends AbstractRowDataSource {
        private final List entries = new ArrayList();

        void add(HistoryEntry entry) {
            synchronized (StatsMgr.this) {
                historyCount++;
            }
            // The oldest row is dropped and announced before the add, so the size never passes
            // HISTORY_MAX and listeners' row numbers stay in step.
            if (entries.size() == HISTORY_MAX) {
                entries.remove(0);
                fireRowsDeleted(0, 0);
            }
            entries.add(entry);
            fireRowsAdded(entries.size() - 1, entries.size() - 1);
        }

        void updated(HistoryEntry entry) {
            int row = entries.indexOf(entry);
            if (row >= 0) fireRowsUpdated(row, row);
        }

        void clear() {
            synchronized (StatsMgr.this) {
                historyCount = 0;
            }
            entries.clear();
            fireDataSourceChanged();
        }

        public Object getObjectAtRow(int row) {
            return entries.get(row);
        }

        public int getRowCount() {
            return entries.size();
        }

        public Class getRowObjectClass() {
            return HistoryEntry.class;
        }
    }
}
