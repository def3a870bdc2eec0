/*
 * Lists the node's GRE tunnels from OsiModel in a sortable four-column table showing destination
 * IP, mask, OSPF cost and destination NSAP, with create, edit and delete done through dialogs and
 * the model. Rows are sGreTunnel objects held in the tableData list. populateTableData refills
 * that list, and GreTableRowSource reads it, both while holding the list's lock. The data source
 * control registers osiModel with the pane's observable manager on its first refresh and
 * repopulates the table on every refresh. Several rows can be selected for deletion, but editing
 * is disabled while more than one row is selected.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.sGreTunnel;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.InetUtil;
import sellatix.util.ObservableManager;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

/**
 * Table pane listing the node's IP over CLNS (GRE) tunnels.
 */
public class SppOsiGreTunnelPane extends AbstractShelfEditTablePane implements IOsiConstants {

    /**
     * These indexes must match the order of the renderers in initModels and the cases in
     * getStringValue.
     */
    public static final int GRE_DEST_IP_IDX = 0;
    public static final int GRE_DEST_IPMASK_IDX = 1; 
    public static final int GRE_OSPF_METRIC_IDX = 2;
    public static final int GRE_DEST_NSAP_IDX = 3;
    

    protected OsiModel osiModel; 
    
    

    public SppOsiGreTunnelPane(String paneLabel, TabbedView tv) {
        super(paneLabel, tv);
        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
    }
    
    protected void localInit() {
        super.localInit();
        
        // Multiple-interval selection lets deleteSelectedTableEntry remove several tunnels at
        // once.
        getTable().getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    protected void initModels() {

        // The position of each renderer in this array sets its column index, so the order must
        // stay in step with the GRE_*_IDX constants.
        ColumnRenderer[] gtColumnRenderers = {
             new DestIpColumnRenderer(),     // index 0
             new DestIpMaskColumnRenderer(),    // index 1
             new OspfMetricColumnRenderer(),    // index 2
            new DestNsapColumnRenderer(),      // index 3
        };
        
        // osiModel is assigned here, before any refresh; registerWithModels skips registration if
        // it is null.
        osiModel = nodeModel.getOsiModel();

        GreTableRowSource rowSource = new GreTableRowSource();
        model = new SortableRowTableModel(rowSource, gtColumnRenderers);

    }

    public void actionPerformed(ActionEvent e){
        e.getSource();

        super.actionPerformed(e);
    }

    public void valueChanged(ListSelectionEvent e) {
        super.valueChanged(e);
        // This runs after the superclass has updated the buttons, so the edit button ends up
        // disabled whenever more than one row is selected, because editing works on a single
        // tunnel.
        if(getTable().getSelectedRowCount() > 1) {
            WindowHelper.setEnabled(editButton,false);
        }
    }

    protected void populateTableData() {
        
        // repopulate the table 
        synchronized(tableData) {
            // The list is cleared and refilled in place on every repopulate. If the read fails, the
            // error is logged and the rows read so far are kept.
            tableData.clear();
            try {
               sGreTunnel[] temp = osiModel.getGreTunnels();
               for (int i = 0; i < temp.length; i++) {
                  tableData.add(temp[i]);
               }
            } catch (Exception e) {
                e.printStackTrace();
                db.println("Error in getting GRE Table: "+e);
            }
        }
        
    }

    public void destroy() {
        if (table != null) {
            table.removeMouseListener(this);
        }
        super.destroy();
    }

    protected void createTableEntry() {
	      
        // dispose() is called as soon as show() returns, and a new instance is fetched for every
        // create.
        GreTunnelCreationDialog gcd = GreTunnelCreationDialog.instance(this);
        gcd.show();
        gcd.dispose();
    }

    protected void editSelectedTableEntry(int selectedIndex) {
        // The model returns the whole sGreTunnel row object for column 0. If it is null, the edit
        // dialog opens with no tunnel preselected.
        sGreTunnel temp = (sGreTunnel) model.getValueAt(selectedIndex, 0); 
        GreTunnelEditDialog gde = GreTunnelEditDialog.instance(this);        
        if (temp != null) {
           gde.setSelectedTunnel(temp);
        }
        gde.show();
        gde.dispose();
    }

    protected void deleteSelectedTableEntry(int selectedIndex) {
        int[] selectedRows = getTable().getSelectedRows();
        // For example, three selected rows give "Tunnels?" at the end of the question and one
        // selected row gives "Tunnel?".
        String suffix = (selectedRows.length > 1)?"s?":"?";
        String msg = "Are you sure you want to delete "+
            " the selected IP Over CLNS Tunnel" + suffix;
        if(!SellatixDialog.yesNoDialog(this, msg, "Confirmation Dialog")) {
            return;
        }
        setEditDeleteEnabled(false);
        // First translate row numbers into entry objects; the row numbers 
        // will change after any deletion.
        sGreTunnel[] selectedEntries = new sGreTunnel[selectedRows.length];
        for(int i = 0; i < selectedRows.length; i++) {
            // Out-of-range rows are logged and left null, and the deletion loop below skips them.
            if(selectedRows[i] >= 0 && selectedRows[i] < model.getRowCount()) {
                selectedEntries[i] = (sGreTunnel)model.getValueAt(selectedRows[i], 0);
            }
            else { // Should never happen, so why not be ultra-cautious?
                db.severe("Selected entry does not exist, index: "+selectedRows[i]);
                selectedEntries[i] = null;
            }
        }

        //Do the deletion by key - not by position
        for(int i = 0; i < selectedEntries.length; i++) {
            if(selectedEntries[i] == null) continue;
            try {
               // A tunnel is identified by its IP address, mask and NSAP. If one removal fails, an
               // error is shown and the loop continues with the rest.
               osiModel.removeGreTunnel(selectedEntries[i].ip.address,
                  selectedEntries[i].ip.mask,
                  selectedEntries[i].nsap);
            } catch (Exception e) {
                ErrorMsg.displayError(this, EMC.EID_GRE_TUNNEL_DELETE_FAIL);
            }
        }
    }

    protected void registerWithModels() {
        if (osiModel != null) {
            getObservableManager().addObservable(osiModel);
        }
    }
    
    
    
    /**
     * Data source control that sets up the pane's observable manager once, guarded by initedOM,
     * and repopulates the table on every refresh.
     */
    public class InnerDsc extends AbstractRoDataSourceControl {
        
        boolean initedOM = false;
        
        /**
         * Sets up the pane's observable manager; done once, on the
         * first refresh.
         */
        private void initObservableManager() {
            // The order matters: reset first clears earlier registrations, then osiModel is
            // registered, then the manager is made active.
            SppOsiGreTunnelPane.this.resetObservableManager();
            SppOsiGreTunnelPane.this.registerWithModels();
            SppOsiGreTunnelPane.this.setObservableManagerActive();
            
            initedOM = true;

            if (db.on()) db.println("initObservabledManager() done");
        }
        
        public void refreshFromModel() throws Exception {
            
            if (db.on()) 
                db.println("InnerDsc::refreshFromModel()");
            if(!initedOM) {
                initObservableManager();
            } else {
                if (db.on()) 
                    db.println("did not call initObservableManager()");
            }

            SppOsiGreTunnelPane.this.repopulateTable();
        }

        
        public IObservableManager getObservableManager() {
            // Created lazily on first request and reused after that.
            if (dscObservableManager == null) {
                dscObservableManager = new ObservableManager(SppOsiGreTunnelPane.this,true);
            }
            return dscObservableManager;
        }
    }

    protected void setDataSourceControl() {
        setDataSourceControl(new InnerDsc());        
    }

    //IAbstractPane
    public CSHelpID getHelpID() {
        return CSHelpConst.OsiGreTunnelPane;
    }


    
    class DestNsapColumnRenderer extends BaseColumnRenderer {
        public String getName() {return "Destination NSAP";}
        public int getWidth() {return 400;}
    }

    
    class OspfMetricColumnRenderer extends BaseColumnRenderer {
        public String getName() {return "OSPF Cost";}
        public int getWidth() {return 75;}
    }

    
    class DestIpMaskColumnRenderer extends BaseColumnRenderer {
        public String getName() {return "Destination IP Mask";}
        public int getWidth() {return 130;}
    }

    
    class DestIpColumnRenderer extends BaseColumnRenderer {
        public String getName() {return "Destination IP";}
        public int getWidth() {return 130;}
    }


    /**
     * Shared column behaviour: width 100, resizable and left-aligned by default, with subclasses
     * supplying the name and sometimes a wider width. Every column's text comes from
     * getStringValue, which both rendering and sorting use.
     */
    abstract class BaseColumnRenderer implements ColumnRenderer {

        public int getWidth() {return 100;}//default
        public boolean isResizable() {return true;} //default
        public int getAlignment() {return SwingConstants.LEFT;} //default

        protected String getStringValue(sGreTunnel data, int column) {
            // Any column outside indexes 0 to 3 shows "???".
            String val = "???";

            switch(column) {
                case GRE_DEST_IP_IDX:
                    val = InetUtil.makeDottedString(IpAddrFactory.getIIpAddr((data.ip.address)));
                    break;
                case GRE_DEST_IPMASK_IDX:
                    val = InetUtil.makeDottedString(IpAddrFactory.getIIpAddr((data.ip.mask)));
                    break;
                case GRE_OSPF_METRIC_IDX:
                    val = Integer.toString(data.ospfMetric);
                    break;
                case GRE_DEST_NSAP_IDX:
                    val = OsiHelper.getNsapString(data.nsap);
                    break;
            }

            return val;
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                            boolean isSelected, boolean hasFocus, int row, int column) {

            // The row object is read from column 0 of the table rather than taken from the value
            // argument, so every column formats the same sGreTunnel.
            sGreTunnel data = (sGreTunnel)table.getValueAt(row, 0);
            String label = getStringValue(data, column);

            JLabel defaultVal = new JLabel(label);
            // The NSAP column uses a fixed-width font; every other column keeps the JLabel
            // default.
            if(column==GRE_DEST_NSAP_IDX) defaultVal.setFont(OsiHelper.FIXED_WIDTH_FONT);
            // A new opaque JLabel is built for each cell so that the selection or table background
            // colours set below are actually painted.
            defaultVal.setOpaque(true);
            if (isSelected) {
                defaultVal.setBackground(table.getSelectionBackground());
                defaultVal.setForeground(table.getSelectionForeground());
            } else {
                defaultVal.setBackground(table.getBackground());
                defaultVal.setForeground(table.getForeground());
            }

            return defaultVal;
        }

        public int compareColumn(Object row1, Object row2, int column) {
            String val1 = getStringValue((sGreTunnel)row1, column);
            String val2 = getStringValue((sGreTunnel)row2, column);
            return val1.compareTo(val2);
        }

    }//end inner class BaseColumnRenderer

    /**
     * The table data for OSIGRETUNNELTable.
     */
    class GreTableRowSource extends AbstractRowDataSource {

        public Object getObjectAtRow(int row) {
            Object retVal = null;
            synchronized (tableData) {
                // Reads are made while holding the tableData lock, the same lock populateTableData
                // holds while it clears and refills the list.
                retVal = tableData.get(row);
            }
            return retVal;
        }

        public int getRowCount() {
            int retVal = -1;
            synchronized (tableData) {
                retVal = tableData.size();
            }
            return retVal;
        }

        public Collection getAllObjects() {
            ArrayList retVal = null;
            synchronized (tableData) {
                // Returns the tableData list itself rather than a copy; the lock is held only
                // while the reference is read.
                retVal = tableData;
            }
            return retVal;
        }

        public Class getRowObjectClass() {
            return sGreTunnel.class;
        }
    }//end inner class GreTableRowSource


}
