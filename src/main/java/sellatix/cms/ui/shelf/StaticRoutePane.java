/*
 * Shows the node model's OSPF static routes in a sortable four-column table and handles add, edit
 * and delete through dialogs and the node model. initModels binds one row source over the shared
 * tableData list to four column renderers. populateTableData refills that list from
 * nodeModel.getOspfStaticRoutes while holding the list's lock, and the row source reads it under
 * the same lock. Every column renderer takes the whole IStaticRoute from column 0 and formats the
 * field for its own column. InnerDsc registers with the models on its first refreshFromModel and
 * calls repopulateTable on every refresh.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IStaticRoute;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ComparisonUtil;
import sellatix.util.IObservableManager;
import sellatix.util.InetUtil;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Color;
import java.awt.Component;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * A multi-entry table pane for editing/creating static routes.
 */
public class StaticRoutePane extends AbstractShelfEditTablePane {

    /* column keys */
    public static final int STATIC_ROUTE_DESTINATION = 0;
    public static final int STATIC_ROUTE_MASK = 1;
    public static final int STATIC_ROUTE_NEXT_HOP = 2;
    public static final int STATIC_ROUTE_COST = 3;

    /**
     * Debug channel nested under SppNetworkPane's; dumpStaticRoute and InnerDsc print through it,
     * and InnerDsc checks on() before building each message.
     */
    private static final SDebug db = new SDebug(SppNetworkPane.db, "StaticRoutePane");

    public StaticRoutePane(String title, TabbedView wizard) {
        super(title, wizard);
        // Assigned after the superclass constructor has run, so code run from that constructor
        // still sees the earlier value of ENTRY_TYPE.
        ENTRY_TYPE = "Static Route";
    }

    /**
     * The renderer order here must match the STATIC_ROUTE_* indexes, because getStringValue and
     * compareColumn pick a field by the column index the table passes in.
     */
    protected void initModels() {
        // Setup columns for table pane.
        ColumnRenderer[] cr = { new DestinationColumnRenderer(), new MaskColumnRenderer(), new NextHopColumnRenderer(), new CostColumnRenderer() };
        StaticRouteRowSource st = new StaticRouteRowSource();
        model = new SortableRowTableModel(st, cr);
    }

    protected void populateTableData() {
        // This locks the list and refills it in place, so readers wait for this fill.
        synchronized (tableData) {
            // Clearing first means routes no longer on the node do not linger; if
            // getOspfStaticRoutes throws, the list is left empty rather than half-filled.
            tableData.clear();
            // populate table
            IStaticRoute[] ol = nodeModel.getOspfStaticRoutes();
            int len = ol.length;
            for (int i = 0; i < len; i++) {
                tableData.add(ol[i]);
            }
        }
    }

    public void destroy() {
        super.destroy();
    }

    /**
     * Prints one route's four fields to the debug channel in the same formats as getStringValue;
     * the mask is rebuilt from the stored prefix length rather than read as an address.
     */
    private void dumpStaticRoute(IStaticRoute sr) {
        String dst = InetUtil.makeDottedString(sr.getIpAddress());
        String mask = InetUtil.makeDottedString(InetUtil.makeNetMask(sr.getNetMaskPrefixLength()));
        String nextHop = InetUtil.makeDottedString(sr.getNextHop());
        String cost = new Integer(sr.getCost()).toString();
        db.println(" ");
        db.println("Destination :" + dst);
        db.println("Mask :" + mask);
        db.println("NextHop :" + nextHop);
        db.println("Cost :" + cost);
    }

    /**
     * A new dialog is made for each add and disposed right after show returns.
     */
    protected void createTableEntry() {
        StaticRouteCreateDialog dlg = StaticRouteCreateDialog.instance(this);
        dlg.show();
        dlg.dispose();
    }

    /**
     * Column 0 of the model yields the whole IStaticRoute for the row, not a formatted string; if
     * that row object is null the edit dialog opens without a route set.
     */
    protected void editSelectedTableEntry(int row) {
        Object ud = model.getValueAt(row, 0);
        IStaticRoute sr = (IStaticRoute) ud;
        StaticRouteEditDialog dlg = StaticRouteEditDialog.instance(this);
        if (sr != null) {
            // edit mode
            dlg.setStaticRoute(sr);
        }
        dlg.show();
        dlg.dispose();
    }

    protected void deleteSelectedTableEntry(int row) {
        Object ud = model.getValueAt(row, 0);
        IStaticRoute sr = (IStaticRoute) ud;
        String msg = "Are you sure you want to delete " + " this static route?";
        boolean yes = SellatixDialog.yesNoDialog(this, msg, "Confirmation Dialog");
        if (yes) {
            // Inhibit edit/delete until the table is repopulated.
            setEditDeleteEnabled(false);
            // The route is identified to the model by its destination address alone; this method
            // does not repopulate the table itself.
            nodeModel.deleteOspfStaticRoute(sr.getIpAddress());
        }
    }

    protected void setDataSourceControl() {
        setDataSourceControl(new InnerDsc());
    }

    protected void registerWithModels() {
        registerWithModel();
    }

    /**
     * Shared rendering and sorting for all four columns; subclasses supply only the header name
     * and, for cost, a narrower width.
     */
    abstract class BaseColumnRenderer implements ColumnRenderer {

        public int getWidth() {
            return 150;
        }

        public boolean isResizable() {
            return true;
        }

        public int getAlignment() {
            return 2;
        }

        /**
         * Formats the field chosen by col; a null route, or a column index outside 0 to 3, yields
         * "???".
         */
        protected String getStringValue(IStaticRoute sr, int col) {
            String ret = "???";
            if (sr == null) {
                return ret;
            }
            switch (col) {
                case STATIC_ROUTE_DESTINATION:
                    ret = InetUtil.makeDottedString(sr.getIpAddress());
                    break;
                case STATIC_ROUTE_MASK:
                    ret = InetUtil.makeDottedString(InetUtil.makeNetMask(sr.getNetMaskPrefixLength()));
                    break;
                case STATIC_ROUTE_NEXT_HOP:
                    ret = InetUtil.makeDottedString(sr.getNextHop());
                    break;
                case STATIC_ROUTE_COST:
                    ret = (new Integer(sr.getCost())).toString();
                    break;
            }
            return ret;
        }

        /**
         * The passed-in value is ignored; a new JLabel is built for every cell painted, with
         * white-on-selection colors for selected rows and black-on-background otherwise.
         */
        public Component getTableCellRendererComponent(JTable table, Object label, boolean isSelected, boolean hasFocus, int row, int col) {
            // All of the column renderers in this class cast the value in column 0
            IStaticRoute sr = (IStaticRoute) table.getValueAt(row, 0);
            String val = getStringValue(sr, col);
            // Set up this comps properties and return
            JLabel lbl = new JLabel(val);
            lbl.setOpaque(true);
            lbl.setForeground(Color.black);
            if (isSelected == true) {
                lbl.setBackground(table.getSelectionBackground());
                lbl.setForeground(Color.white);
            } else {
                lbl.setBackground(table.getBackground());
                lbl.setForeground(Color.black);
            }
            return lbl;
        }

        /**
         * Cost, destination and next hop compare by their underlying values; the mask column, or
         * any pair where a route is null, falls back to comparing the formatted strings, where a
         * null route becomes "???".
         */
        public int compareColumn(Object r1, Object r2, int col) {

            IStaticRoute sr1 = (IStaticRoute) r1;
            IStaticRoute sr2 = (IStaticRoute) r2;
            if (sr1 != null && sr2 != null) {
                if (col == STATIC_ROUTE_COST) {
                    return ComparisonUtil.compare(sr1.getCost(), sr2.getCost());
                }
                if (col == STATIC_ROUTE_DESTINATION) {
                    return sr1.getIpAddress().compareTo(sr2.getIpAddress());
                }
                if (col == STATIC_ROUTE_NEXT_HOP) {
                    return sr1.getNextHop().compareTo(sr2.getNextHop());
                }
            }

            String v1 = getStringValue(sr1, col);
            String v2 = getStringValue(sr2, col);
            return v1.compareTo(v2);
        }
    }

    class DestinationColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "Destination";
        }
    }

    class MaskColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "Mask";
        }
    }

    class NextHopColumnRenderer extends BaseColumnRenderer {

        public String getName() {
            return "Next Hop";
        }
    }

    class CostColumnRenderer extends BaseColumnRenderer {

        public int getWidth() {
            return 50;
        }

        public String getName() {
            return "Cost";
        }
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.StaticRoutePane;
    }

    /**
     * Every access holds the tableData lock so reads do not interleave with populateTableData's
     * clear and refill; getAllObjects returns the shared list itself rather than a copy.
     */
    class StaticRouteRowSource extends AbstractRowDataSource {

        public Object getObjectAtRow(int row) {
            synchronized (tableData) {
                return tableData.get(row);
            }
        }

        public int getRowCount() {
            synchronized (tableData) {
                return tableData.size();
            }
        }

        public Collection getAllObjects() {
            synchronized (tableData) {
                return tableData;
            }
        }

        public Class getRowObjectClass() {
            return IStaticRoute.class;
        }
    }

    /**
     * initedOM makes the observable-manager setup run once, on the first refreshFromModel call.
     */
    public class InnerDsc extends AbstractRoDataSourceControl {

        boolean initedOM = false;

        // Registers with the models on the first refresh rather than in the ctor.
        private void initObservableManager() {
            // Reset, register, then activate; the flag is set only after all three, so if one
            // throws the setup is tried again on the next refresh.
            resetObservableManager();
            registerWithModels();
            setObservableManagerActive();
            initedOM = true;
            if (db.on()) db.println("initObservabledManager() done");
        }

        public void refreshFromModel() throws Exception {
            if (db.on()) db.println("InnerDsc::refreshFromModel()");
            if (initedOM == false) {
                initObservableManager();
            } else {
                if (db.on()) db.println("did not call initObservableManager()");
            }
            // Get any modified static routes
            repopulateTable();
        }

        /**
         * Creates the manager on first request and keeps it in dscObservableManager for later
         * calls.
         */
        public IObservableManager getObservableManager() {
            if (dscObservableManager == null) {
                dscObservableManager = new ObservableManager(StaticRoutePane.this, true);
            }
            return dscObservableManager;
        }
    }
}
