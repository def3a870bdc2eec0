/*
 * Shows the TARP Data Cache in a sortable table and lets the user add, delete, flush or refresh
 * entries. It runs in one of two modes: provisioning lists only static entries with add and delete
 * buttons, while maintenance lists every entry with a Type column plus add, flush and refresh
 * buttons. Entering the page registers tarpModel and calls InnerDsc.refreshFromModel, which
 * reaches repopulateTable. repopulateTable raises a flag and, if no loader thread exists, starts
 * one that calls populateTableData while needsUpdate reports a pending request. populateTableData
 * refills tableData under its lock, and the renderers format each sTarpRoute row per column.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sTarpRoute;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchTdcEntry;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TarpModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

/**
 * Display contents of the TARP Data Cache (TDC)
 */
public class OsiTarpDataCachePane extends AbstractShelfTablePane implements ActionListener, IOsiConstants {
    // list of column indicies
    final int TID_IDX = 0;
    final int NSAP_IDX = 1;
    /**
     * TYPE_IDX is used only in maintenance mode, since initModels builds just two renderers in
     * provisioning mode.
     */
    final int TYPE_IDX = 2;

    /**
     * Obtained in the constructor from the node model delegate and set to null by destroy.
     */
    protected TarpModel tarpModel;
    private JButton flushB;
    private JButton addB;
    private JButton remB;
    private JButton refreshB;
    private JLabel refreshLB;
    /**
     * Chooses the mode: which buttons exist, how many columns there are, and whether dynamic
     * entries are filtered out.
     */
    boolean isProvision;
    /**
     * Non-null while a loader thread is running, so repopulateTable does not start a second one.
     */
    private Thread _updater = null;
    /**
     * Set by repopulateTable and cleared by needsUpdate, so a request that arrives while the
     * loader runs causes one more pass.
     */
    private boolean _needsUpdate = false;
    /**
     * True during a batch delete, so populateTableData skips reloads and the selected row indices
     * keep pointing at the same routes.
     */
    boolean blockUpdate = false;
    /**
     * True between enteringPage and leavingPage; populateTableData does nothing while it is false.
     */
    boolean showPage = false;

    private InnerDsc _dsc;

    public OsiTarpDataCachePane(String title, TabbedView tabbedView, boolean isProv) {
        super(title, tabbedView);
        isProvision = isProv;
        if (isProv)
            setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
        else
            setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);
        // The cast requires the node model to be a NodeModelDelegate, otherwise a
        // ClassCastException is thrown.
        tarpModel = ((NodeModelDelegate)(getUiModel().getNodeModel())).getTarpModel();
    }

    protected void localInit() {

        setLayout(new BorderLayout());

        add(new UScrollPane(table), BorderLayout.CENTER);
        add(getButtonBar(), BorderLayout.SOUTH);

        _dsc = new InnerDsc();
        // Registers InnerDsc so that its refreshFromModel drives table reloads.
        setDataSourceControl(_dsc);

        // Multiple-interval selection lets one delete action remove several entries.
        getTable().getSelectionModel().setSelectionMode(
          ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    /**
     * In provisioning mode the delete button starts disabled until valueChanged sees a selection,
     * and the refresh button and timestamp label are not created. In maintenance mode refreshB is
     * always enabled, while add and flush depend on authorization.
     */
    private JPanel getButtonBar() {
        JPanel holderPnl = new JPanel(new BorderLayout());

        JPanel pnl1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        JPanel pnl2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));

        String addStr = "";
        if (isProvision) {
            addStr = "Add Static Entry...";
        }
        else {
            addStr = "TID to NSAP...";
        }

        addB = new JButton(addStr);
        pnl1.add(addB);
        addB.addActionListener(this);
        WindowHelper.setEnabled(addB, isUserAuthorized());
    
        if (isProvision) {
            pnl2.add(new CSHelpButton(CSHelpConst.OsiTarpTDCPane));
    
            remB = new JButton("Delete Selected Entry...");
            pnl1.add(remB);
            remB.addActionListener(this);
            WindowHelper.setEnabled(remB, false);
        }
        else {
            pnl2.add(new CSHelpButton(CSHelpConst.SmpOsiTDCPane));

            flushB = new JButton("Flush Dynamic Entries");
            pnl1.add(flushB);
            flushB.addActionListener(this);
            WindowHelper.setEnabled(flushB, isUserAuthorized());

            refreshB = new JButton("Refresh");
            pnl1.add(refreshB);
            refreshLB = new JLabel("");
            pnl1.add(refreshLB);
            refreshB.addActionListener(this);
            WindowHelper.setEnabled(refreshB, true);
        }

        holderPnl.add(pnl1, BorderLayout.WEST);
        holderPnl.add(pnl2, BorderLayout.EAST);

        return holderPnl;
    }

    protected void initModels() {
        // The array length equals the column count: provisioning uses indices 0 and 1 only,
        // maintenance uses 0, 1 and 2.
        ColumnRenderer[] aCR = new ColumnRenderer[(isProvision) ? 2 : 3];
        aCR[TID_IDX] = new  TidColumnRenderer();
        aCR[NSAP_IDX] = new NsapAddrColumnRenderer();
        if (!isProvision) {
            aCR[TYPE_IDX] = new TypeColumnRenderer();
        }
        model = new SortableRowTableModel(new TdcRowSource(), aCR);
    }

    public void enteringPage() throws Exception {
        super.enteringPage();

        // showPage must be set before the refresh below, or populateTableData would skip the load.
        showPage = true;
        registerWithModels();

        // Just trigger InnerDsc.refreshFromModel manually
        _dsc.refreshFromModel();
    }

    public void leavingPage() throws Exception {
        showPage = false;
        deregisterWithModels();
        super.leavingPage();
    }

    /**
     * Runs on the loader thread. In provisioning mode a route with dynamic true is skipped,
     * whereas maintenance mode keeps every route.
     */
    protected void populateTableData() {
        if (!blockUpdate && showPage) {
            sTarpRoute[] aTR = tarpModel.getTarpDataCache();
            // use synchronize block to ensure integrity of table data
            synchronized (tableData) {
                tableData.clear();
                for (int i = 0; i < aTR.length; ++i) {
                    if ((!isProvision) || (!aTR[i].dynamic)) {
                        tableData.add(aTR[i]);
                    }
                }
            }
            ((SortableRowTableModel)model).dataSourceChanged();

            if (refreshLB != null) {
                refreshLB.setText("Refreshed: " + getFormattedDateTime(new Date()));
            }
        }
    }

    /**
     * Synchronized test-and-clear: it returns true once per raised flag, which ends the loader
     * loop when no new request arrived.
     */
    private synchronized boolean needsUpdate() {
        if (_needsUpdate) {
            _needsUpdate = false;
            return true;
        }
        return false;
    }

    /**
     * Does nothing unless the node model exists, is initialised and is connected. If it is called
     * twice while a load is running, both calls just set the flag and the running loop makes one
     * extra pass.
     */
    public void repopulateTable() {
        if (nodeModel == null || !nodeModel.isInited() ||
            ! nodeModel.getConnectionState()) {
            return;
        }

        _needsUpdate = true;

        if (_updater == null) {
            _updater = new Thread(new Runnable() {
                public void run() {
                    uiToolkit.setSBText("Loading TDC entries...");
                    while (needsUpdate()) {
                        populateTableData();
                    }
                    // _updater is cleared before the thread ends, so the next repopulateTable call
                    // starts a fresh thread.
                    _updater = null;
                    uiToolkit.setSBText("");
                }
            });
            _updater.start();
        }
    }

    protected void registerWithModels() {
        // Reset drops earlier registrations, so re-entering the page does not add tarpModel twice.
        getObservableManager().reset();

        getObservableManager().addObservable(tarpModel);

        getObservableManager().setActive(true);
    }

    protected void deregisterWithModels() {
        getObservableManager().removeObservable(tarpModel);

        getObservableManager().setActive(false);
    }

    /**
     * remB exists only in provisioning mode. It is enabled while the selection is non-empty and
     * the user is authorized.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (remB != null) {
            ListSelectionModel sm = (ListSelectionModel)e.getSource();
            boolean gotNewSelection =  ! sm.isSelectionEmpty();
            WindowHelper.setEnabled(remB, gotNewSelection && isUserAuthorized());
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        // Buttons that are not created in the current mode are null, and equals(null) returns
        // false, so their branches are never taken.
        if (src.equals(flushB)) {
            // flush the dynamic TDC entries
            try {
                tarpModel.flushTdc();
                repopulateTable();
            }
            catch (InternalCommError exc) {
                ErrorMsg.displayError(this, EMC.EID_CANT_FLUSH_TDC);
            }
        }
        else if (src.equals(addB)) {
            TdcCreationDialog tcd = TdcCreationDialog.instance(this);
            tcd.show();
            // The dialog is disposed as soon as show returns.
            tcd.dispose();
        }
        else if (src.equals(refreshB)) {    
            repopulateTable();
        }
        else if (src.equals(remB)) {
            // delete the selected route entry
            int[] sel = table.getSelectedRows();
            boolean areYouSure = SellatixDialog.yesNoDialog(this,
              "Really delete selected TDC " +
              PluralisationUtil.s("entry", sel.length) + "?",
              "Delete TDC Entry");
            if (!areYouSure) {
                return;   
            }
                
            sTarpRoute[] routes = new sTarpRoute[sel.length];
            // Routes are collected from the current rows before any removal starts, so indices are
            // resolved against a table that cannot be reloaded during the loop.
            blockUpdate = true;
            for (int i = 0; i < sel.length; ++i) {
                // An out-of-range index is logged and left null, and the removal loop below skips
                // it.
                if ((sel[i] >= 0) && (sel[i] < model.getRowCount())) {
                    // get the routes we want to delete
                    routes[i] = (sTarpRoute)model.getValueAt(sel[i], TID_IDX);
                }
                else {
                    db.severe("Selected entry does not exist, index: " + sel[i]);
                    routes[i] = null;
                }
            }
            for (int i = 0; i< routes.length; ++i) {
                if (routes[i] != null) {
                    try {
                        // Entries are removed by TID. A failure shows its own error message and
                        // the loop moves on to the next entry.
                        tarpModel.remTdcEntry(routes[i].tid);
                    }
                    catch (NoSuchTdcEntry exc) {
                        ErrorMsg.displayError(this,
                          EMC.EID_NO_SUCH_TDC_ENTRY_PARAM_1, routes[i].tid);
                    }
                    catch (InternalCommError exc) {
                        ErrorMsg.displayError(this, EMC.EID_OSI_OPERATION_FAILURE);
                    }
                    catch (Exception exc) {
                        ErrorMsg.displayError(this,
                          EMC.EID_UNABLE_TO_REM_TDC_ENTRY_PARAM_1,
                          routes[i].tid);
                    }
                }
            }
            // Cleared before the single reload, so that one refresh reflects every deletion in the
            // batch.
            blockUpdate = false;
            repopulateTable();
        }
    }

    public void destroy() {
        db.info("destroy");

        // Drops the model reference before the superclass tears down the rest.
        tarpModel = null;

        super.destroy();
    }

    /**
     * Data source control whose refreshFromModel funnels into repopulateTable. It lazily creates
     * an ObservableManager bound to the outer pane.
     */
    public class InnerDsc extends AbstractRoDataSourceControl {
        public void refreshFromModel() throws Exception {
            if (db.on()) db.println("InnerDsc::refreshFromModel()");
            repopulateTable();
        }

        public IObservableManager getObservableManager() {
            if (dscObservableManager == null)
                dscObservableManager = new ObservableManager(OsiTarpDataCachePane.this, true);
            return dscObservableManager;
        }
    }

    /**
     * Reads tableData under the same lock that populateTableData holds while refilling it.
     * getAllObjects returns the list itself without taking the lock.
     */
    class TdcRowSource extends AbstractRowDataSource {
        public Object getObjectAtRow(int row) {
            synchronized (tableData) {
                return tableData.get(row);
            }
        }

        public int getRowCount() {
            int rows;
            synchronized (tableData) {
                rows = tableData.size();
            }
            return rows;
        }

        public Collection getAllObjects() {
            return tableData;
        }

        public Class getRowObjectClass() {
            return sTarpRoute.class;
        }
    }

/**
 * Shared rendering and sorting for every column; subclasses supply only a name and a width.
 */
abstract class BaseColumnRenderer implements ColumnRenderer {
    public boolean isResizable() {
        return true;
    }
    public int getAlignment() {
        return SwingConstants.LEFT;
    }

    /**
     * For example, a route with dynamic true renders as "Dynamic" in the Type column. An unknown
     * column yields "???" and a debug line.
     */
    protected String getStringValue(sTarpRoute tr, int column) {
        String ret = "???";
        switch (column) {
            case TID_IDX:
                ret = tr.tid;
                break;
            case NSAP_IDX:
                ret = OsiHelper.getNsapString(tr.nsap);
                break;
            case TYPE_IDX:
                ret = tr.dynamic ? "Dynamic" : "Static";
                break;
            default:
                db.println("ERROR: getStringValue has no case for column " +
                  column);
        }
        return ret;
    }

    public Component getTableCellRendererComponent(JTable table,
                                      Object value,
                                      boolean isSelected, boolean hasFocus,
                                      int row, int column)  {

        // The row's sTarpRoute is fetched from the TID column, and its text is derived here rather
        // than from the value argument.
        sTarpRoute tr = (sTarpRoute)table.getValueAt(row, TID_IDX);
        String str = getStringValue(tr, column);

        JLabel lb = new JLabel(str);
        if (column == NSAP_IDX) {
            // The NSAP column uses a fixed-width font.
            lb.setFont(OsiHelper.FIXED_WIDTH_FONT);
        }
        lb.setOpaque(true);
        if (isSelected) {
            lb.setBackground(table.getSelectionBackground());
            lb.setForeground(table.getSelectionForeground());
        }
        else {
            lb.setBackground(table.getBackground());
            lb.setForeground(table.getForeground());
        }
        return lb;
    }

    /**
     * Sorts by the displayed strings, so NSAP ordering follows the formatted text
     * lexicographically rather than numerically.
     */
    public int compareColumn(Object o1, Object o2, int column) {
        sTarpRoute sp1 = (sTarpRoute)o1;
        sTarpRoute sp2 = (sTarpRoute)o2;

        String s1 = getStringValue(sp1, column);
        String s2 = getStringValue(sp2, column);

        return s1.compareTo(s2);
    }
}

/**
 * Column widths are 150 for TID, 400 for NSAP and 75 for Type.
 */
class TidColumnRenderer extends BaseColumnRenderer {
    public String getName() {
        return "TID";
    }
    public int getWidth() {
        return 150;
    }
}
class NsapAddrColumnRenderer extends BaseColumnRenderer {
    public String getName() {
        return "NSAP";
    }
    public int getWidth() {
        return 400;
    }
}
class TypeColumnRenderer extends BaseColumnRenderer {
    public String getName() {
        return "Type";
    }
    public int getWidth() {
        return 75;
    }
}

/**
 * Static debug logger shared by the pane, its inner classes and the renderers.
 */
final static SDebug db = new SDebug("OsiTarpDataCachePane");

}
