/*
 * Shows the routers from RouterModel in a sortable five-column table and lets an authorized user
 * open an edit dialog for the selected row. populateTableData clears and refills the shared
 * tableData list under its lock, and RouterGeneralRowSource reads that same list under the same
 * lock for the SortableRowTableModel built in initModels. Each column's text comes from one
 * BaseColumnRenderer subclass, indexed by the column constants. InnerDsc, installed by
 * setDataSourceControl, registers the pane with the router model on its first refresh and
 * repopulates the table on every refresh. Only the edit button is shown, and create and delete do
 * nothing.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.eOsiMode;
import sellatix.cms.idl.OSI.sRouter;
import sellatix.cms.model.RouterModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

/**********************************************************
 *  display and edit router management address table.
 ***********************************************************/
public class OsiRouterAddrPane extends AbstractShelfEditTablePane {
    /**
     * Table rows come from tableData, which populateTableData clears and refills in place, so
     * every read locks on the current list.
     */
    class RouterGeneralRowSource extends AbstractRowDataSource {
        /**
         * Returns the sRouter at the given position; the renderers and the edit action cast the
         * row object to sRouter.
         */
        public Object getObjectAtRow(int row) {
            Object v = null;
            synchronized(tableData) {
                v = tableData.get(row);
            }
            return v;
        }//getObjectAtRow

        public int getRowCount() {
            // The -1 is always replaced by the list size read under the lock.
            int nRows = -1;
            synchronized(tableData) {
                nRows = tableData.size();
            }
            return nRows;
        }
        /**
         * Returns the shared list itself rather than a snapshot, so a later refill by
         * populateTableData shows through the returned collection.
         */
        public Collection getAllObjects() {
            Collection tmpCollection = null;
            synchronized(tableData) {
                tmpCollection = tableData;
            }
            return tmpCollection;
        }

        /**
         * Declares sRouter as the row type, matching the casts in getStringValue and
         * editSelectedTableEntry.
         */
        public Class getRowObjectClass() {
            return sRouter.class;
        }

    }//RouterGeneralRowSource

    /**
     * These constants are the table's column indexes in display order (Router#, Status, Primary
     * MAA, System ID, Additional MAA), the slots of the renderer array in initModels, and the
     * cases in getStringValue.
     */
    public static final int ROUTER_ID = 0;
    public static final int ENABLED_ID = 1;
    public static final int ROUTER_ADDR_ID = 2;
    public static final int SYSTEM_ID = 3;
    public static final int MAA_ID = 4;

    abstract class BaseColumnRenderer implements ColumnRenderer {
        public boolean isResizable() {
            return true;
        }//isResizable

        public int getAlignment() {
            return SwingConstants.LEFT;
        }//getAlignment

        /**
         * Derives each cell's text from the router, and an unknown column gives "???". For an
         * addrList of three addresses, the Primary MAA column shows the first and Additional MAA
         * shows the second and third joined by one newline, with none at the end. An empty
         * addrList gives "" for both columns.
         */
        protected String getStringValue(final sRouter r, final int col) {
            String o = "???";
            switch(col) {
                case ROUTER_ID:
                    o = new Short(r.routerNumber).toString();
                    break;
                case ENABLED_ID:
                    o = "Disabled";
                    if (r.enabled) o = "Enabled";
                    break;
                case ROUTER_ADDR_ID: {
                    String v = "";
                    if (r.addrList.length >= 1)
                        v = OsiHelper.getAreaAddressString(r.addrList[0]);
                    o = v;
                    break;
                }
                case SYSTEM_ID:
                    o = OsiHelper.getSystemIdString(r.sysId);
                    break;
                case MAA_ID: {
                    String v = "";
                    // Starts at index 1 because index 0 is already shown in the Primary MAA
                    // column.
                    for(int i=1; i < r.addrList.length; ++i) {
                        v += OsiHelper.getAreaAddressString(r.addrList[i]);
                        if (i < r.addrList.length-1) v += "\n";
                    }
                    o = v;
                    break;
                }
            }
            return o;
        }//getStringValue
        public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
                                   final boolean hasFocus, final int row, final int column) {
            // Relies on column 0 of the table yielding the whole sRouter, and derives every
            // column's text from it rather than from value.
            final Object v = table.getValueAt(row, 0);
            final String s = getStringValue((sRouter)v, column);
            JLabel l = null;
            if (column == MAA_ID) {
                // multi-line cell: grow the row to fit all additional addresses
                final JTextArea l2 = new JTextArea(s);
                l2.setFont(OsiHelper.FIXED_WIDTH_FONT);
                final Dimension d = l2.getPreferredSize();
                // Resizes the row only when the height differs, so repeated rendering of the same
                // cell does not keep re-laying out the table. A router with three addresses gets a
                // row as tall as the two-line text area.
                if (table.getRowHeight(row) != d.height) table.setRowHeight(row, d.height);
                l2.setOpaque(true);
                l2.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
                l2.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
                return l2;
            } else {
                l = new JLabel(s);
                // The primary address uses the same fixed-width font as the additional addresses
                // so the two address columns line up.
                if (column == ROUTER_ADDR_ID) l.setFont(OsiHelper.FIXED_WIDTH_FONT);
            }
            l.setOpaque(true);
            l.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
            l.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            return l;
        }//getTableCellRendererComponent

        /**
         * Sorting compares the displayed strings as text, so router numbers 9 and 10 sort as "10"
         * before "9".
         */
        public int compareColumn(final Object o1, final Object o2, final int column) {
            return getStringValue((sRouter)o1, column).compareTo(getStringValue((sRouter)o2, column));
        }
    }

    class RouterColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "Router#";
        }//getName
        public int getWidth() {
            return 50;
        }
    }//class RouterColumnRenderer extends BaseColumnRenderer

    class StatusColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "Status";
        }//getName
        public int getWidth() {
            return 50;
        }
    }//class StatusColumnRenderer extends BaseColumnRenderer

    class SystemColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "System ID";
        }//getName
        public int getWidth() {
            return 125;
        }
    }//class SystemColumnRenderer extends BaseColumnRenderer

    class RouterAddressColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "Primary MAA";
        }//getName
        public int getWidth() {
            return 250;
        }
    }//class RouterAddressColumnRenderer extends BaseColumnRenderer

    class MAAColumnRenderer extends BaseColumnRenderer {
        public String getName() {
            return "Additional MAA";
        }//getName
        public int getWidth() {
            return 250;
        }
    }//class MAAColumnRenderer extends BaseColumnRenderer


    // --------------------- data members ---------------------

    protected RouterModel routerModel;

    // --------------------- methods ---------------------
    public OsiRouterAddrPane(String title, TabbedView parent)
    {
        super(title, parent);
        setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
    }//OsiRouterAddrPane

    protected void localInit() {
        super.localInit();
    }//localInit

    /** creates all buttons, but only the edit button is put on the panel. */
    protected JPanel getButtonBar() {
        createButton = makeActionButton ("Create...");
        deleteButton = makeActionButton ("Delete...");
        editButton   = makeActionButton ("Edit...");

        final CSHelpButtonPane buttonBar = new CSHelpButtonPane(getHelpID());
        buttonBar.addLeft (editButton);
        return buttonBar;
    } //getButtonBar

    protected void initModels() {
        // Each renderer is stored at its column constant, so the array order is the table's column
        // order and the length 5 must match the number of constants.
        ColumnRenderer[] cr = new ColumnRenderer[5];
        cr[ROUTER_ID] = new RouterColumnRenderer();
        cr[ENABLED_ID] = new StatusColumnRenderer();
        cr[ROUTER_ADDR_ID] = new RouterAddressColumnRenderer();
        cr[SYSTEM_ID] = new SystemColumnRenderer();
        cr[MAA_ID] = new MAAColumnRenderer();

        // Needs nodeModel already set. If routerModel is left null here, registerWithModels
        // silently registers nothing.
        routerModel = nodeModel.getRouterModel();
        final RouterGeneralRowSource rgrs = new RouterGeneralRowSource();
        model = new SortableRowTableModel(rgrs, cr);
    } //initModels

    /**
     * Enables Edit only when a row is selected and the user is authorized; clearing the selection
     * always disables it.
     */
    public void valueChanged(final ListSelectionEvent e) {
        super.valueChanged(e);

        final ListSelectionModel rowSM = (ListSelectionModel) e.getSource();
        if (!rowSM.isSelectionEmpty()) {
            WindowHelper.setEnabled(editButton, isUserAuthorized());
        } else {
            WindowHelper.setEnabled(editButton, false);
        }
    }

    public void setEditDeleteEnabled(boolean newState) {
        super.setEditDeleteEnabled(newState);
    }//setEditDeleteEnabled

    //NOTE: need to call this when the table is to be refreshed.
    protected void populateTableData() {
        // The lock is taken on the current list, which is cleared and refilled in place, so
        // readers wait for this fill to finish.
        synchronized(tableData) {
            tableData.clear();
            try {
                // If getRouterList throws, the list stays empty because it was cleared first, and
                // the error is only logged and printed.
                sRouter [] rarr = routerModel.getRouterList();
                for (int i=0, n=rarr.length; i < n; i++) {
                    db.fine("populateTableData(): router " + i);
                    tableData.add(rarr[i]);
                }
            } catch(Exception e) {
                e.printStackTrace();
                db.println("Error in getting routers: " + e);
            }
        }
    }//populateTableData

    public void destroy() {
        // Detaches this pane as a mouse listener from the table before the superclass tears it
        // down.
        if (table != null) table.removeMouseListener(this);
        super.destroy();
    }//destroy

    /*************************************************************************
     *          Button actions.
     *************************************************************************/

    /** creating routers is not supported. */
    protected void createTableEntry() {
    }//createTableEntry

    protected void editSelectedTableEntry(int row) {
        // Unauthorized users get no message; the call simply returns.
        if (!isUserAuthorized()) return;
        // Reads the row's sRouter from column 0, the same object the renderers use.
        Object o = model.getValueAt(row, 0);
        sRouter sr = (sRouter) o;

        // in ES mode only router #1 may be edited
        if(nodeModel.getOsiModel().getRoutingModeEnum() != eOsiMode.OSI_MODE_ES || sr.routerNumber == 1) {

            if (sr != null) {
                // A fresh dialog is built for each edit and disposed as soon as show returns,
                // which also destroys its edit pane and clears the dialog's static model.
                final OsiRouterEditDialog corBrowser = OsiRouterEditDialog.instance(this);
                corBrowser.setSelectedRouter(sr);
                corBrowser.show();
                corBrowser.dispose();
            }
            else {
                ErrorMsg.displayError(this, EMC.EID_NO_ROUTER_SELECTED);
            }
        }
        else {
            // Outside ES mode any router may be edited; in ES mode only router number 1, so, for
            // example, router 2 ends up here.
            ErrorMsg.displayError(this, EMC.EID_CANT_EDIT_ROUTER_IN_ES_MODE );
        }

    }//editSelectedTableEntry

    /** deleting routers is not supported. */
    protected void deleteSelectedTableEntry(int row) {
    }//deleteSelectedTableEntry

    /*************************************************************************
     * Data source control -- init and repopulation methods.
     *************************************************************************/

    public class InnerDsc extends AbstractRoDataSourceControl {
        /**
         * Makes the observable-manager setup run only on the first refresh of this InnerDsc.
         */
        boolean initedOM = false;
        /** does extra bookkeepng we should only do after model initalization. */
        private void initObservableManager() {
            // Resets, then registers the router model, then activates, so observation starts only
            // after registration is complete.
            OsiRouterAddrPane.this.resetObservableManager();
            OsiRouterAddrPane.this.registerWithModels();
            OsiRouterAddrPane.this.setObservableManagerActive();
            initedOM = true;
            if (db.on()) db.println("initObservabledManager() done");
        }//initObservabledManager

        /** always refresh from the model. */
        public void refreshFromModel() throws Exception {
            if (db.on()) db.println ("InnerDsc::refreshFromModel()");
            // On later refreshes the setup is skipped and only the table is repopulated.
            if (!initedOM) initObservableManager();
            else if (db.on()) db.println("did not call initObservableManager()");
            OsiRouterAddrPane.this.repopulateTable();
        } //refreshFromModel

        public IObservableManager getObservableManager() {
            // Creates the manager lazily on first request and returns the same one afterwards.
            if (dscObservableManager == null)
                dscObservableManager = new ObservableManager(OsiRouterAddrPane.this, true);
            return dscObservableManager;
        }//getObservableManager
    }//class InnerDsc

    /** register this object as an Observer.
     */
    protected void registerWithModels() {
        // Registers only when initModels has already assigned routerModel.
        if(routerModel != null) getObservableManager().addObservable( routerModel );
    }//registerWithModels

    protected void setDataSourceControl() {
        setDataSourceControl(new InnerDsc());
    }//setDataSourceControl

    public CSHelpID getHelpID() {
        return CSHelpConst.OsiRouterSetupPane ;
    }

}//class OsiRouterAddrPane
