/*
 * Builds the table rows for the LMP TE links of a node and renders them as columns. The
 * constructor registers an observer on the TE link collection, and each notification queues
 * refreshFromModel on the AWT event thread. That call reads every link into an Info snapshot,
 * sorts the snapshots by unsigned local TE link id and swaps them into the shared row list under
 * its lock before telling listeners. Row reads and dispose lock the same list. getRenderers gives
 * one Column per header, and each Column takes its cell text from Info.getColumnValue and sorts by
 * it.
 */
package sellatix.cms.ui.shelf.lmp;

import sellatix.cms.idl.Lmp.eMuxCap;
import sellatix.cms.idl.Lmp.eTELinkOperationalState;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.LmpException;
import sellatix.cms.model.LmpTeLinkModel;
import sellatix.cms.model.LmpTeLinkModels;
import sellatix.util.InetUtil;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Rows of the LMP traffic engineering links of a node, one Info per TE link, sorted by local TE
 * link id. The rows follow the TE link collection: a change there reloads them.
 */
class TeLinkDataSource extends AbstractRowDataSource {
    /**
     * Indexed by the mux capability value; name() shows a value outside 0..7 as its number.
     */
    private static final String[] MUX_CAPS = { "Packet Switch 1", "Packet Switch 2", "Packet Switch 3",
        "Packet Switch 4", "Layer 2 Switch", "TDM", "Lambda Switch", "Fiber Switch" };
    /**
     * Indexed by the operational state value, with the same numeric fallback for values past 5.
     */
    private static final String[] OPER_STATES = { "Unknown", "Up", "Down", "Init", "Testing", "Degraded" };
    /**
     * The order matches getColumnValue cases 0 to 5, with DWDM falling to its default case; the
     * length sets how many renderers getRenderers builds.
     */
    private static final String[] COLUMNS = { "Local TE Link Id", "Remote Node Id", "Remote TE Link Id",
        "Admin State", "Operational State", "MUX Capability", "DWDM" };

    private final LmpTeLinkModels _model;
    /**
     * Holds sorted Info rows. It is locked on itself because the event thread replaces it while
     * the table reads it.
     */
    private final ArrayList _data = new ArrayList();
    private final Observer _observer;

    TeLinkDataSource(LmpTeLinkModels model) {
        _model = model;
        _observer = new Observer() {
            public void update(Observable o, Object arg) {
                // Notifications may arrive on any thread; the reload is moved to the event thread.
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            refreshFromModel();
                        } catch (LmpException e) {
                            // If reading a link fails, the old rows stay in place, but listeners
                            // are still told so the view repaints.
                            fireDataSourceChanged();
                        }
                    }
                });
            }
        };
        _model.addObserver(_observer);
    }

    /**
     * Detaching the observer stops the model from holding and calling this source; callers must do
     * this when the view closes.
     */
    void dispose() {
        _model.deleteObserver(_observer);
        synchronized (_data) {
            _data.clear();
        }
    }

    /** Reads the TE links again. */
    void refreshFromModel() throws LmpException {
        // The new list is built outside the lock. If any Info constructor throws, the exception
        // leaves _data as it was.
        LmpTeLinkModel[] links = _model.getTeLinks();
        ArrayList rows = new ArrayList();
        for (int i = 0; i < links.length; i++) {
            rows.add(new Info(links[i]));
        }
        Collections.sort(rows);
        // Clear and refill happen under one lock, so a reader never sees a half-filled list.
        synchronized (_data) {
            _data.clear();
            _data.addAll(rows);
        }
        fireDataSourceChanged();
    }

    ColumnRenderer[] getRenderers() {
        ColumnRenderer[] r = new ColumnRenderer[COLUMNS.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = new Column(i);
        }
        return r;
    }

    public Object getObjectAtRow(int row) {
        synchronized (_data) {
            // A row out of range yields null rather than an exception; Column renders that as
            // blank.
            return (row >= 0 && row < _data.size()) ? _data.get(row) : null;
        }
    }

    public int getRowCount() {
        synchronized (_data) {
            return _data.size();
        }
    }

    public Class getRowObjectClass() {
        return Info.class;
    }

    /** "0x" and eight hex digits, the way LMP ids are shown. */
    static String asHex(int id) {
        // Masking to 32 unsigned bits keeps negative ids from sign-extending: -1 gives "ffffffff",
        // and 255 gives "ff" padded to "0x000000ff".
        StringBuffer sb = new StringBuffer(Long.toHexString((long) id & 0xffffffffL));
        while (sb.length() < 8) sb.insert(0, '0');
        return "0x" + sb;
    }

    private static String name(String[] names, int value) {
        return (value >= 0 && value < names.length) ? names[value] : String.valueOf(value);
    }

    /** One TE link as read from its model. */
    class Info implements Comparable {
        private final LmpTeLinkModel model;
        private final int localTeLinkId;
        private final String remoteNodeId;
        private final int remoteTeLinkId;
        private final String adminState;
        private final String operationalState;
        private final String muxCap;
        private final boolean dwdm;

        /**
         * All values are read once, so the row shows this snapshot until the next refresh. The
         * admin state text follows the node's TDM terminology.
         */
        Info(LmpTeLinkModel model) throws LmpException {
            this.model = model;
            localTeLinkId = model.getLocalTeLinkId();
            remoteNodeId = InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(model.getRemoteNodeId()));
            remoteTeLinkId = model.getRemoteTeLinkId();
            boolean sonet = AdminState.isANSI(model.getNodeModel().getTDMTerminology());
            adminState = AdminState.enumToAdminState(model.getAdminState(), sonet)
                .toString(model.getNodeModel().getTDMTerminology());
            eTELinkOperationalState op = model.getOperationalState();
            operationalState = name(OPER_STATES, op.value());
            eMuxCap cap = model.getMuxCap();
            muxCap = name(MUX_CAPS, cap.value());
            dwdm = model.getDwdm();
        }

        LmpTeLinkModel getModel() {
            return model;
        }

        int getLocalTeLinkId() {
            return localTeLinkId;
        }

        Object getColumnValue(int column) {
            switch (column) {
                case 0: return asHex(localTeLinkId);
                case 1: return remoteNodeId;
                case 2: return asHex(remoteTeLinkId);
                case 3: return adminState;
                case 4: return operationalState;
                case 5: return muxCap;
                // The default covers column 6 (DWDM) and any larger index.
                default: return dwdm ? "Yes" : "No";
            }
        }

        public int compareTo(Object o) {
            // Ids compare as unsigned. For example, 0x80000000 (a negative int) sorts after
            // 0x7fffffff, matching the order of the hex shown.
            long a = (long) localTeLinkId & 0xffffffffL;
            long b = (long) ((Info) o).localTeLinkId & 0xffffffffL;
            return a < b ? -1 : (a == b ? 0 : 1);
        }

        /**
         * Equality and hash use only the local id, agreeing with compareTo.
         */
        public boolean equals(Object o) {
            return o instanceof Info && ((Info) o).localTeLinkId == localTeLinkId;
        }

        public int hashCode() {
            return localTeLinkId;
        }

        /** The chooser of a data link's TE link shows the TE link id. */
        public String toString() {
            return asHex(localTeLinkId);
        }
    }

    /** Renders one column of the TE link rows. */
    private static class Column extends AbstractColumnRenderer {
        private final int column;
        private final JLabel label = new JLabel();

        Column(int column) {
            super(COLUMNS[column], 110, true, JLabel.LEFT);
            this.column = column;
            // The label is opaque so that the per-cell background set below is painted.
            label.setOpaque(true);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int col) {
            label.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            label.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
            // A value that is not an Info, such as the null from an out-of-range row, shows as
            // empty text.
            label.setText(value instanceof Info ? String.valueOf(((Info) value).getColumnValue(column)) : "");
            return label;
        }

        /**
         * The column index held by this renderer is used, not c. Column 0 compares unsigned ids;
         * other columns compare their display strings, and the fixed-width hex in column 2 gives
         * the same order as a numeric sort.
         */
        public int compareColumn(Object o1, Object o2, int c) {
            if (column == 0) {
                return ((Info) o1).compareTo(o2);
            }
            return String.valueOf(((Info) o1).getColumnValue(column))
                .compareTo(String.valueOf(((Info) o2).getColumnValue(column)));
        }
    }
}
