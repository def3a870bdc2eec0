package sellatix.cms.ui.shelf;

import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DuplicateRadiusServerException;
import sellatix.cms.model.EmptyAaaServerListException;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.MaxRadiusServersExceededException;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.RadiusServer;
import sellatix.cms.model.RadiusServerModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.InetUtil;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.WindowHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Displays the list of RADIUS servers of a node.
 */

public class RadiusServerInfoPane extends AbstractShelfEditTablePane implements ActionListener {
    /**
     * Button label; actions are routed by comparing the event source with upButton, so changing
     * this text does not affect dispatch.
     */
    private static final String UP = "Move Up";

    private static final String DOWN = "Move Down";

    private JButton upButton;

    private JButton downButton;

    private ObservableManager observableManager = null;

    private RadiusServerModel radiusServerModel = null;

    private NodeModelDelegate nodeModel;

    /**
     * Define debugging object for this class.
     */
    private static final SDebug db = new SDebug("RadiusServerInfoPane");

    /**
     * Editing this pane requires SUPERUSER privilege; the node model supplies the
     * RadiusServerModel when the data source control first registers.
     */
    public RadiusServerInfoPane(String a_title, TabbedView parent, NodeModelDelegate nodeModel) {
        super(a_title, parent);

        ENTRY_TYPE = "Radius Server";
        this.nodeModel = nodeModel;
        setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
    }

    protected void initModels() {
        model = new RadiusServerInfoTableModel();
    }

    protected void localInit() {
        super.localInit();
        // Column widths are set only after the superclass has built the table with the model,
        // since getColumn looks columns up by the model's names.
        customizedColumns();
    }

    /**
     * Set specific column size parameters in the table. Should be run after the model has already been installed.
     */
    private void customizedColumns() {
        if (table == null)
            return;

        TableColumn col = null;

        // Column lookups use the header names from the table model, so renaming a header in
        // columnNames stays consistent here.
        col = table.getColumn(model.getColumnName(0)); // ipaddr
        if (col != null)
            col.setPreferredWidth(120);
        col = table.getColumn(model.getColumnName(1)); // secret
        if (col != null)
            col.setPreferredWidth(120);
        col = table.getColumn(model.getColumnName(2)); // authPort
        if (col != null)
            col.setPreferredWidth(120);
        col = table.getColumn(model.getColumnName(3)); // acctPort
        if (col != null)
            col.setPreferredWidth(120);
    }

    /**
     * Initialize the table with current data from the RadiusServerModel.
     */
    protected void populateTableData() {
        try {
            // Rows are appended without clearing tableData first, so the caller must empty the
            // list before calling this or rows will appear twice.
            RadiusServer[] list = radiusServerModel.getRadiusServerList();

            synchronized (tableData) {
                for (int i = 0; i < list.length; i++) {
                    tableData.add(list[i]);
                }
            }
        } catch (Exception e) {
            // Any failure, including a null radiusServerModel before registration, leaves the
            // table with whatever rows were added before the failure.
            if (db.on())
                db.printStackTrace(e);
        }
    }

    /**
     * Tell models that we are an Observer of them.
     */
    protected void registerWithModels() {
        // The model is fetched here and not in the constructor, so radiusServerModel stays null
        // until the data source control runs its first refresh.
        radiusServerModel = nodeModel.getRadiusServerModel();
        if (radiusServerModel != null)
            getObservableManager().addObservable(radiusServerModel);
        else
            db.println("could not register model; radiusServerModel is null");
    }

    /**
     * Remove any observations that the radiusServerModel has on this class. This must be called before this pane is garbage-collected.
     */
    public void destroy() {
        // Detaches this pane from the model so that model notifications stop reaching a destroyed
        // pane.
        if (radiusServerModel != null)
            radiusServerModel.deleteObserver(this);

        super.destroy();
    }

    /**
     * Launch the dialog window that adds a radius server.
     */
    protected void createTableEntry() {
        // The dialog is modal and its constructor shows it, so this line blocks until the user
        // closes it.
        RadiusServerMaintDialog dialog = new RadiusServerMaintDialog(this, radiusServerModel);

        // if the user presses "OK"
        if (dialog.isOk()) {
            try {
                // The table is not changed here; new rows appear only when the model notifies its
                // observers and the table is repopulated.
                radiusServerModel.appendToRadiusServerList(dialog.getRadiusServer());
            } catch (MaxRadiusServersExceededException e) {
                ErrorMsg.displayError(this, EMC.EID_RADIUS_SERVER_LIMIT_REACHED);
            } catch (DuplicateRadiusServerException e) {
                ErrorMsg.displayError(this, EMC.EID_DUPLICATE_RADIUS_SERVER);
            } catch (ConfigError e) {
                ErrorMsg.displayError(this, EMC.EID_GENERIC_PROV_ERROR);
            } catch (Exception e) {
                db.printStackTrace(e);
            }
        }
    }

    /**
     * Launch the dialog window that edits the currently selected table entry.
     */
    protected void editSelectedTableEntry(int index) {
        RadiusServer theRadiusServer = null;
        RadiusServer origServer = null;
        boolean success = false;

        // Get the information from the clicked table entry
        IIpAddr origIpAddr = null;
        // The -1 values are never compared, because the method returns early when no row was read.
        int origAuthPort = -1;
        int origAcctPort = -1;
        // The original key fields are captured while holding the lock, because the table may be
        // repopulated while the dialog is open.
        synchronized (tableData) {
            if (index >= 0 && index < model.getRowCount()) {
                origServer = (RadiusServer) tableData.get(index);
                origIpAddr = origServer.getIpAddr();
                origAuthPort = origServer.getAuthPort();
                origAcctPort = origServer.getAcctPort();
            }
        }

        if (origServer == null)
            return;

        // The dialog is prefilled from the original server but builds a new RadiusServer object on
        // OK; the original is left untouched.
        RadiusServerMaintDialog dialog = new RadiusServerMaintDialog(this, radiusServerModel, origServer);

        // if the user pressed "OK"
        if (dialog.isOk()) {

            theRadiusServer = dialog.getRadiusServer();

            // update the tableData
            synchronized (tableData) {
                // The whole list is rebuilt and committed, so the model receives the full ordered
                // list rather than a single changed entry.
                RadiusServer[] rsArray = (RadiusServer[]) tableData.toArray(new RadiusServer[0]);
                for (int i = 0; i < rsArray.length; ++i) {
                    RadiusServer rs = rsArray[i];

                    // The address is compared by reference, so a match is found only if the row
                    // still holds the same IIpAddr object that was captured above. If the table
                    // was refreshed with new objects, the edit is reported as failed.
                    if (rs.getIpAddr() == origIpAddr && rs.getAuthPort() == origAuthPort && rs.getAcctPort() == origAcctPort) {
                        rsArray[i] = theRadiusServer;
                        success = true;
                        break;
                    }
                }

                if (success) {
                    setRadiusServerList(rsArray);
                }
                // failed
                else
                    ErrorMsg.displayError(this, EMC.EID_RADIUS_SERVER_EDIT_FAILS);
            }
        }
    }

    /**
     * Changes the enabled status of the button bar buttons, and also the "up/down" buttons, so that they will disable when they are not supposed to be used.
     * 
     * @param enable
     *            whether to enable (true) or disable (false) the buttons
     */
    public void setEditDeleteEnabled(boolean enable) {
        // The superclass handles the Edit and Delete buttons; this override also keeps Move Up
        // disabled on the first row and Move Down disabled on the last.
        super.setEditDeleteEnabled(enable);

        // leave the up and down buttons alone if the user is not authorized
        if (!isUserAuthorized())
            return;

        synchronized (tableData) {
            int row = table.getSelectedRow();
            // With no selection the row is -1, so both buttons follow enable unless the table has
            // no rows, in which case -1 equals getRowCount() - 1 and Move Down is disabled.
            if (row == 0)
                // disable
                WindowHelper.setEnabled(upButton, false);
            else
                WindowHelper.setEnabled(upButton, enable);

            if (row == model.getRowCount() - 1)
                // disable
                WindowHelper.setEnabled(downButton, false);
            else
                WindowHelper.setEnabled(downButton, enable);

        } // sync(tableData) ends
    }

    /**
     * Move the selected radius server up, to a higher priority (smaller number).
     */
    private void moveUp() {
        synchronized (tableData) {
            int index = table.getSelectedRow();

            // The first row cannot move up; returning here also keeps i - 1 from going below zero
            // in the swap.
            if (index == 0)
                return; // sanity check

            if (index >= 0 && index < model.getRowCount()) {

                // Current state of model
                RadiusServer[] rsArray = (RadiusServer[]) tableData.toArray(new RadiusServer[0]);

                // The one to move
                RadiusServer rs = (RadiusServer) tableData.get(index);

                // Search for the same object and swap
                for (int i = 0; i < rsArray.length; ++i) {
                    // The selected object is matched by reference and swapped with its
                    // predecessor. For example, selecting row 2 of [A,B,C] commits [A,C,B].
                    if (rsArray[i] == rs) {
                        // swap
                        RadiusServer temp = rsArray[i - 1];
                        rsArray[i - 1] = rsArray[i];
                        rsArray[i] = temp;
                        break;
                    }
                }

                // commit change
                setRadiusServerList(rsArray);
            }
        }
    }

    /**
     * Move the selected radius server down, to a lower priority (larger number).
     */
    private void moveDown() {
        synchronized (tableData) {
            int index = table.getSelectedRow();

            // The last row cannot move down; returning here keeps i + 1 within the array.
            if (index == model.getRowCount() - 1)
                return; // sanity check

            if (index >= 0 && index < model.getRowCount()) {

                // Current state of model
                RadiusServer[] rsArray = (RadiusServer[]) tableData.toArray(new RadiusServer[0]);

                // The one to move
                RadiusServer rs = (RadiusServer) tableData.get(index);

                // Search for the same object and swap
                for (int i = 0; i < rsArray.length; ++i) {
                    if (rsArray[i] == rs) {
                        // swap
                        RadiusServer temp = rsArray[i + 1];
                        rsArray[i + 1] = rsArray[i];
                        rsArray[i] = temp;
                        break;
                    }
                }

                // commit change
                setRadiusServerList(rsArray);
            }
        }
    }

    /**
     * Delete the radius server entry that is currently selected.
     * 
     * Deleting the last entry while RADIUS authentication is on also disables RADIUS authentication.
     */
    protected void deleteSelectedTableEntry(int index) {
        // Edit and Delete are disabled while the confirmation is open, so repeated clicks cannot
        // start a second deletion.
        setEditDeleteEnabled(false);
        boolean disableAuth = false;
        int numEntries = model.getRowCount();
        // Authentication is disabled only when the row being deleted is the last one and AAA
        // authentication is currently on.
        if (numEntries == 1 && radiusServerModel.getAAAServerAuthentication())
            disableAuth = true;

        // --------------- Confirmation prompt -----
        String aboutToDeleteMsg = "Really delete this RADIUS server entry?";

        // extra prompt about disabling radius authentication
        if (disableAuth)
            aboutToDeleteMsg += "\nDeleting the last RADIUS server entry will also disable RADIUS authentication.\n";

        boolean really = SellatixDialog.yesNoDialog(this, aboutToDeleteMsg, "Confirmation");

        // -------------------------------------------

        // obtain data structure from table
        RadiusServer rs = null;
        synchronized (tableData) {
            // The row is looked up again after the prompt, because the table may have changed
            // while the dialog was open.
            if (index >= 0 && index < model.getRowCount())
                rs = (RadiusServer) tableData.get(index);
        }

        // if the model is not null and the user pressed "Delete"...
        if (radiusServerModel == null || rs == null || !really)
            return;

        // update the tableData
        synchronized (tableData) {

            // create new list, minus the deleted item
            ArrayList workingList = new ArrayList();
            Iterator iter = tableData.iterator();
            while (iter.hasNext()) {
                RadiusServer thisIter = (RadiusServer) iter.next();
                // Filtering by reference removes only the selected object, even if another entry
                // holds equal values.
                if (thisIter != rs)
                    // different from the one tagged for deletion
                    workingList.add(thisIter);
            }

            // RADIUS authentication should be disabled if there
            // will be no radius servers
            if (disableAuth) {
                try {
                    // Accounting and local-database fallback are turned off before authentication
                    // itself. If any of these calls fails, the exception is logged and the list
                    // commit below still runs.
                    if (radiusServerModel.getAAAServerAccounting())
                        radiusServerModel.setAAAServerAccounting(false);

                    if (radiusServerModel.getUseLocalDatabase())
                        radiusServerModel.setUseLocalDatabase(false);

                    radiusServerModel.setAAAServerAuthentication(false);

                } catch (Exception e) {
                    db.printStackTrace(e);
                }

            }

            // transfer the working list back to the list of servers
            RadiusServer[] listToCommit = (RadiusServer[]) workingList.toArray(new RadiusServer[0]);
            // Committing an empty list can raise EmptyAaaServerListException, which
            // setRadiusServerList reports to the user.
            setRadiusServerList(listToCommit);

        } // synch tableData ends
    }

    /**
     * Set the list of radius servers.
     */
    private void setRadiusServerList(RadiusServer[] rsArray) {
        try {
            // Each model rejection is shown to the user, and the table keeps showing the previous
            // list until the model notifies a change.
            radiusServerModel.setRadiusServerList(rsArray);
        } catch (MaxRadiusServersExceededException e) {
            ErrorMsg.displayError(this, EMC.EID_RADIUS_SERVER_LIMIT_REACHED);
        } catch (DuplicateRadiusServerException e) {
            ErrorMsg.displayError(this, EMC.EID_DUPLICATE_RADIUS_SERVER);
        } catch (ConfigError e) {
            ErrorMsg.displayError(this, EMC.EID_GENERIC_PROV_ERROR);
        } catch (EmptyAaaServerListException e) {
            ErrorMsg.displayError(this, EMC.EID_RADIUS_SERVER_CANT_BE_EMPTY);
        } catch (Exception e) {
            db.printStackTrace(e);
        }
    }

    // -------------- Data Source Control ----------------

    /**
     * Adds a DataSourceControl to this pane.
     */
    protected void setDataSourceControl() {
        setDataSourceControl(new InnerDsc());
    }

    /***************************************************************************
     * The DataSourceControl for this pane.
     */
    public class InnerDsc extends AbstractRoDataSourceControl {
        /**
         * Set after the first refresh, so that observable setup and model registration happen only
         * once.
         */
        boolean initedOM = false;

        /**
         * Initializes the observable manager and registers the pane with its models.
         */
        private void initObservableManager() {
            // Order matters: the manager is reset, then the model is registered, then the manager
            // is activated, so that notifications start only after the model is observed.
            RadiusServerInfoPane.this.resetObservableManager();
            RadiusServerInfoPane.this.registerWithModels();
            RadiusServerInfoPane.this.setObservableManagerActive();

            initedOM = true;
            if (db.on())
                db.println("initObservabledManager() done");
        }

        /**
         * Required to update the display based on the information in the model. This should be called when the DSC detects that the remote data might have changed.
         */
        public void refreshFromModel() throws Exception {

            // on first update, initialize observableManager
            if (db.on())
                db.println("InnerDsc::refreshFromModel()");

            if (!initedOM)
                initObservableManager();
            else if (db.on())
                db.println("did not call initObservableManager()");

            // Every refresh reloads the table from the model, including the first one.
            RadiusServerInfoPane.this.repopulateTable();
        }

        /***********************************************************************
         * The observable manager watches the models for changes and requests this pane to refetch data and update the display if any of the
         * data that this pane shows has changed.
         * 
         * @return an ObservableManager that listens to the needed models
         * @see #refreshFromModel
         */
        public IObservableManager getObservableManager() {

            if (dscObservableManager == null) {
                // Created lazily and reused on later calls, so all callers share the same manager
                // instance.
                dscObservableManager = new ObservableManager(RadiusServerInfoPane.this, true);
            }

            return dscObservableManager;
        }

    }

    // ------------------ Panels -------------------

    /**
     * Adds the "Move Up" and "Move Down" buttons to the button bar of the superclass.
     * 
     * @return a JPanel containing a set of buttons or null for no button bar
     */
    protected JPanel getButtonBar() {
        JPanel bb = super.getButtonBar();

        // The up and down buttons are created only when the superclass returns a CSHelpButtonPane;
        // otherwise they stay null and the enable and move code leaves them alone.
        if (bb instanceof CSHelpButtonPane) {
            CSHelpButtonPane csPane = (CSHelpButtonPane) bb;
            upButton = new JButton(UP);
            downButton = new JButton(DOWN);

            // Listeners are attached only for authorized users, so unauthorized users cannot
            // trigger a move even if a button becomes enabled.
            if (isUserAuthorized()) {
                upButton.addActionListener(this);
                downButton.addActionListener(this);
            } else {
                upButton.setEnabled(false);
                downButton.setEnabled(false);
            }
            csPane.addLeft(upButton);
            csPane.addLeft(downButton);
        }

        return bb;
    }

    // -------------- ActionListener -----------

    /**
     * Called when a button is pushed.
     */
    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();

        if (source == upButton) {
            // Moves the selected entry up a notch.
            moveUp();
        } else if (source == downButton) {
            // Moved the selected entry down a notch.
            moveDown();
        }

        // The superclass still receives every event, so its own buttons continue to work.
        super.actionPerformed(ae);

    } // actionPerformed

    // ------------------- Inner Class to handle Model -----------------------

    class RadiusServerInfoTableModel extends AbstractTableModel {
        public static final int IP_ADDRESS_INDEX = 0;

        public static final int SHARED_SECRET_INDEX = 1;

        public static final int AUTHENTICATION_PORT_INDEX = 2;

        public static final int ACCOUNTING_PORT_INDEX = 3;

        private RadiusServerInfoPane parent;

        private String[] columnNames = { "IP Address", "Shared Secret", "Authentication Port", "Accounting Port" };

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int column) {
            if (column < 0 || column >= columnNames.length)
                return null;

            return columnNames[column];
        }

        public int getRowCount() {
            // The row count comes straight from the pane's tableData, so this model shares that
            // list instead of holding its own copy.
            return tableData.size();
        }

        /**
         * Determines the object class for entries in the table model.
         * 
         * @return the Class for the object to be displayed in a particular column
         */
        public Class getColumnClass(int column) {
            // The port columns report Integer, so the table renders and sorts them as numbers.
            if (column == AUTHENTICATION_PORT_INDEX || column == ACCOUNTING_PORT_INDEX) {
                return Integer.class;
            }

            return String.class;
        }

        /**
         * Handler for when a data item in the table is requested.
         * 
         * @param rowIndex
         *            the row of data to be returned
         * @param columnIndex
         *            the column of data to be returned
         * @return the table cell value specified
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            Object rv = "";

            // Rows past the end return an empty string instead of throwing, since the table may
            // ask for a row while the data shrinks.
            if (rowIndex >= tableData.size())
                return rv;

            RadiusServer thisRadiusServer = (RadiusServer) tableData.get(rowIndex);

            try {
                switch (columnIndex) {

                case IP_ADDRESS_INDEX:
                    rv = InetUtil.makeDottedString(thisRadiusServer.getIpAddr());
                    break;

                case SHARED_SECRET_INDEX:
                    // The secret is shown in clear text in the table.
                    rv = new String(thisRadiusServer.getSecret());
                    break;

                case AUTHENTICATION_PORT_INDEX: {
                    rv = new Integer(thisRadiusServer.getAuthPort());
                    break;
                }

                case ACCOUNTING_PORT_INDEX: {
                    rv = new Integer(thisRadiusServer.getAcctPort());
                    break;
                }

                default: {
                    // let rv remain the empty string
                }
                }
            } catch (Exception e) {
                // When debugging is off, an exception leaves rv as the empty string, so the cell
                // shows blank.
                if (db.on()) {
                    db.println("Error in getValueAt " + e);
                    db.printStackTrace(e);
                    rv = "" + e;
                }
            }

            return rv;

        }
    }

}
