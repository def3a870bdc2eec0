/*
 * Shows the node's DCC OSPF area ranges in a read-only table and lets authorized users create,
 * edit and delete them through dialogs. The data source control's refreshFromModel registers the
 * pane with the node's OspfLanConfigModel on its first call, then repopulates the table on every
 * call. populateTableData copies the model's ranges into tableData, which the inner table model
 * reads to render each column. Deletes go straight to the config model, while creates and edits
 * open dialogs. createEntryIfEmptyTable can seed one range per distinct DCC area from the node's
 * own IP network, and destroy detaches the pane from the model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IDccOspfArea;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.IOspfAreaRange;
import sellatix.cms.model.OspfAreaRange;
import sellatix.cms.model.OspfLanConfigModel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.InetUtil;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.util.HashSet;

import javax.swing.table.AbstractTableModel;

/**
 * Displays the OSPF Area Ranges for the node.
 */
public class OspfAreaRangePane extends AbstractShelfEditTablePane {

    /**
     * Column indexes used by the table model; each must match the position of its title in
     * columnNames.
     */
    public static final int RANGE_ADDRESS = 0;
    public static final int AREA_RANGE = 1;
    public static final int MASK_LENGTH = 2;
    public static final int MASK_STRING = 3;
    public static final int ADVERTISE = 4;

    /**
     * Debug channel nested under the SppNetworkPane debug output.
     */
    private static final SDebug db = new SDebug(SppNetworkPane.db,
            "OspfAreaRangePane");

    /**
     * Set by registerWithModels and null until then or after destroy; population, deletes and the
     * Create button check skip it while it is null.
     */
    private OspfLanConfigModel ospfLanConfigModel;

    public OspfAreaRangePane(String name, TabbedView tabParent) {
        super(name, tabParent);
    }

    protected void initModels() {
        model = new OspfAreaRangeTableModel();
    }

    /**
     * Appends every range from the config model to tableData in model order, and adds nothing when
     * no model is registered.
     */
    protected void populateTableData() {
        if (ospfLanConfigModel == null) return;
        IOspfAreaRange[] areaRanges = ospfLanConfigModel.getDccOspfAreaRanges();

        for (int i = 0, len = areaRanges.length; i < len; i++)
            tableData.add(areaRanges[i]);
    }

    /**
     * Stops observing the config model before the superclass teardown runs, and clears nodeModel
     * last.
     */
    public void destroy() {
        if (ospfLanConfigModel != null) {
            ospfLanConfigModel.deleteObserver(this);
            ospfLanConfigModel = null;
        }

        super.destroy();

        nodeModel = null;
    }
    
    public void createEntryIfEmptyTable() {
        if (table.getRowCount() < 1) {
            if (db.on()) db.println("No rows; adding default row");
            
            IIpConfig ipConfig = nodeModel.getIpConfig();
            IIpAddr ipAddress = ipConfig.getIpAddress();
            short netMaskPrefixLength = ipConfig.getNetMaskPrefixLength();
            IIpAddr netMask = InetUtil.makeIpAddr(InetUtil.makeNetMask(netMaskPrefixLength));
            
            IDccOspfArea[] areas = ospfLanConfigModel.getDccOspfAreaIdArray();
            
            int ipInt = InetUtil.makeIpV4(ipAddress);
            int maskInt = InetUtil.makeIpV4(netMask);
            // The bitwise AND keeps only the network bits of the node address.
            int result = ipInt & maskInt;
            
            // area IDs already handled, keyed by their dotted string form
            HashSet<String> s = new HashSet<>();
            // Several DCC areas may share an ID; the set makes the second and later ones skip
            // creation, so areas A, B, A yield two ranges.
            for(int i = 0; i < areas.length; i++) {
                IIpAddr areaId = areas[i].getAreaId();
                String add = InetUtil.makeDottedString(areaId);
                if (s.contains(add)) {
                    if (db.on()) db.println("already got area ID" + i + add);
                } else {
                    s.add(add);
                		
	                if (db.on()) {
	                    db.println("Creating entry for empty area range table");
	                    db.println("\tRange Addr: " + InetUtil.makeDottedString(ipAddress));
	                    db.println("\tMask: " + InetUtil.makeDottedString(netMask));
	                    db.println("\tresult: " + InetUtil.makeDottedString(result));
	                    db.println("\tArea ID: " + InetUtil.makeDottedString(areaId));
	                }
	                
	                OspfAreaRange ar = new OspfAreaRange(areaId, 
	                                                    InetUtil.makeIpAddr(result), 
	                                                    netMaskPrefixLength, 
	                                                    false);
	                // A failure for one area shows an error naming the network and prefix, and the
	                // loop goes on with the next area.
	                try {
	                    ospfLanConfigModel.setOspfAreaRange(ar);
	                } catch (Exception e) {
	                    ErrorMsg.displayError(this, 
	                            EMC.EID_OSPF_AREA_RANGE_SET_PARAM_2,                             
	                            InetUtil.makeDottedString(result), 
	                            new Short(netMaskPrefixLength).toString());
	                    SDebug.printStackTrace(e);
	                }
                }
            }
        } else {
            if (db.on()) db.println("Got rows; not adding default row");
        }
    }
    
    public void setEditDeleteEnabled(boolean setEnable) {

        super.setEditDeleteEnabled(setEnable);
        boolean vLinkPointsToLANArea = false;

        /*
         * Creating is allowed only when some DCC area differs from the LAN area
         */
        
        if (ospfLanConfigModel != null) {
            String lanAreaId = InetUtil.makeDottedString(ospfLanConfigModel.getLanOspfConf().getAreaId());
        
        	IDccOspfArea[] dccOspfAreaIDs = ospfLanConfigModel.getDccOspfAreaIdArray();
        
        	if (dccOspfAreaIDs != null && dccOspfAreaIDs.length > 0) {
        		String areaId;
        		for(int i = 0; i < dccOspfAreaIDs.length; i++) {
        			areaId = InetUtil.makeDottedString(dccOspfAreaIDs[i].getAreaId());
        			if (lanAreaId != null && !lanAreaId.equals(areaId)) {
        				vLinkPointsToLANArea = true;
        				break;
        			}
        		}
        	}
        }
        
        createButton.setEnabled(vLinkPointsToLANArea && isUserAuthorized());

    }

    protected void createTableEntry() {
        OspfAreaRangeCreateDialog.instance(this).show();
    }

    /**
     * Asks for confirmation, then disables edit/delete and removes the range from the config
     * model, keyed by its range address and area ID; the table rows are not touched here.
     */
    protected void deleteSelectedTableEntry(int selectedRow) {
        IOspfAreaRange tmpAreaRange = ((OspfAreaRangeTableModel) model)
                .getAreaRange(selectedRow);
        if (SellatixDialog.yesNoDialog(this,
                "Are you sure you want to delete this Area Range?",
                "Confirmation Dialog")) {
            setEditDeleteEnabled(false);

            if (ospfLanConfigModel != null)
                ospfLanConfigModel.deleteOspfAreaRange(
                        tmpAreaRange.getRangeAddress(),
                        tmpAreaRange.getRangeAreaId());
            else if (db.on())
                db
                        .println("deleteSelectedAreaRange: ospfLanConfigModel is null");

        }
    }

    /**
     * Loads the selected row into the shared edit dialog when the row resolves to a range, shows
     * the dialog, and disposes it once show returns.
     */
    protected void editSelectedTableEntry(int selectedRow) {
        IOspfAreaRange tmpAreaRange = ((OspfAreaRangeTableModel) model)
                .getAreaRange(selectedRow);

        OspfAreaRangeEditDialog dlg = OspfAreaRangeEditDialog.instance(this);
        if (tmpAreaRange != null) {
            dlg.setAreaRange(tmpAreaRange);
        }
        dlg.show();
        dlg.dispose();
    }

    /**
     * Must run before populateTableData, which reads ospfLanConfigModel and leaves the table
     * empty while it is null.
     */
    protected void registerWithModels() {
        // fetch models from the node
        ospfLanConfigModel = (OspfLanConfigModel) nodeModel
                .getOspfLanConfigModel();
        // add models to the observable manager for this object
        if (ospfLanConfigModel != null)
            getObservableManager().addObservable(ospfLanConfigModel);
        else
            db.println("could not register model; ospfLanConfigModel is null");
    }

    protected void setDataSourceControl() {
        setDataSourceControl(new InnerDsc());
    }

    /**
     * Data source control that registers the pane with its models on the first refresh only, and
     * repopulates the table on every refresh.
     */
    public class InnerDsc extends AbstractRoDataSourceControl {
        /**
         * Guards initObservableManager so that repeated refreshes do not register the config model
         * again.
         */
        boolean initedOM = false;
        
        /**
         * Order matters here: the manager is reset, the config model is added, and only then is
         * the manager made active.
         */
        private void initObservableManager() {
            resetObservableManager();
            registerWithModels();
            setObservableManagerActive();
            initedOM = true;
            if (db.on()) db.println("initObservabledManager() done");
        }
        
        public void refreshFromModel() throws Exception {
            if (db.on()) db.println("InnerDsc::refreshFromModel()");

            if (!initedOM) {
                initObservableManager(); 
            } else {
                if (db.on()) db.println("did not call initObservableManager()");
            }
            repopulateTable();
        }
        /**
         * Creates the manager lazily on first use, bound to the enclosing pane, and returns the
         * same instance after that.
         */
        public IObservableManager getObservableManager() {
            if (dscObservableManager == null) {
                dscObservableManager = new ObservableManager(OspfAreaRangePane.this, true);
            }
            return dscObservableManager;
        }
    }

    /**
     * Read-only view over tableData, with one IOspfAreaRange per row, formatted as strings except
     * for the Advertise column.
     */
    class OspfAreaRangeTableModel extends AbstractTableModel {

        final String[] columnNames = { "Range Address", "Range Area ID",
                "Mask Length", "Mask", "Advertise" };

        public OspfAreaRangeTableModel() {
        }

        /**
         * Reporting Boolean for Advertise lets JTable render that column as a check box; the other
         * columns use the superclass default.
         */
        public Class getColumnClass(int col) {
            switch (col) {
            case ADVERTISE:
                return Boolean.class;
            default:
                return super.getColumnClass(col);
            }
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public int getRowCount() {
            tableData.size();
            return tableData.size();
        }

        public String getColumnName(int col) {
            return columnNames[col];
        }

        /**
         * Used to retrieve the real <code>IOspfAreaRange</code> object. Makes
         * for an easy way to pass this data to the edit dialog..
         */
        public IOspfAreaRange getAreaRange(int row) {
            // Builds a new OspfAreaRange from the row's displayed strings instead of returning the
            // stored object; a row at or past the end gives null. The constructor takes the area
            // ID before the range address.
            IOspfAreaRange tmpAreaRange = null;
            if (row < tableData.size()) {
                String strRangeAddr = (String) getValueAt(row, RANGE_ADDRESS);
                String strAreaRange = (String) getValueAt(row, AREA_RANGE);
                String strMaskLength = (String) getValueAt(row, MASK_LENGTH);
                Boolean boolAdvertise = (Boolean) getValueAt(row, ADVERTISE);

                IIpAddr ipRangeAddr = InetUtil.makeIpAddr(strRangeAddr);
                IIpAddr ipRangeAreaId = InetUtil.makeIpAddr(strAreaRange);
                short shMaskLength = new Integer(strMaskLength).shortValue();
                boolean b = boolAdvertise.booleanValue();
                tmpAreaRange = new OspfAreaRange(ipRangeAreaId, ipRangeAddr,
                        shMaskLength, b);
            }
            return tmpAreaRange;
        }

        /**
         * Formats one cell from the stored range. MASK_STRING derives the dotted mask from the
         * prefix length, so 24 becomes 255.255.255.0. A row past the end of tableData yields the
         * string Test for every column.
         */
        public Object getValueAt(int row, int col) {

            String value = "Test";

            if (row < tableData.size()) {

                IOspfAreaRange ar = (IOspfAreaRange) tableData.get(row);
                switch (col) {
                case RANGE_ADDRESS:
                    value = InetUtil.makeDottedString(ar.getRangeAddress());
                    break;
                case AREA_RANGE:
                    value = InetUtil.makeDottedString(ar.getRangeAreaId());
                    break;
                case MASK_LENGTH:
                    value = new Integer(ar.getMaskLength()).toString();
                    break;
                case MASK_STRING:
                    value = InetUtil.makeDottedString(InetUtil
                            .makeNetMask(ar.getMaskLength()));
                    break;
                case ADVERTISE:
                    return new Boolean(ar.getAdvertise());
                }
            }
            return value;
        }

        /**
         * No in-place editing; changes go through the create and edit dialogs.
         */
        public boolean isCellEditable(int row, int col) {
            return false;
        }
    }
}
