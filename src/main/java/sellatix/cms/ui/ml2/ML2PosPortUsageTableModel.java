/*
 * Table model with one row per POS port, built from the module's SONET path port info, with
 * columns for port name, an allocation summary and pool number. refreshFromModel fetches the info
 * array and keys it by port number in a TreeMap, so rows are sorted by ascending port and a later
 * entry for the same port replaces an earlier one. It then fires a full data change. getValueAt
 * formats each cell on demand: it maps the 1-based port through the port models captured at
 * construction and names the path type using the node's TDM terminology.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Circuits.eCircuitType;
import sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ML2PosPortModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.table.AbstractTableModel;

public class ML2PosPortUsageTableModel extends AbstractTableModel {
    public static final int PORT_INDEX = 0;
    public static final int ALLOCATION_INDEX = 1;
    public static final int POOL_INDEX = 2;
    
    private String[] columnNames = {
            "Port",
            "Allocation",
            "Pool"
    };
        
    private ML2ModuleModel eqpmtModel = null;
    private ML2PosPortModel[] portModels = null;
    private sSonetPathsPosPortInfo[] infoList = null;
    private EntityCellRenderer myPortRenderer;
    private TDMTerminology terms;
    private final static SDebug db = new SDebug("ML2PosPortUsageTableModel");
    
    public ML2PosPortUsageTableModel(ML2ModuleModel eqpmtModel) {
        super();
        this.eqpmtModel = eqpmtModel;
        // The port models are read once here and are not re-read by refreshFromModel.
        this.portModels = eqpmtModel.getPosPortModels();
        this.myPortRenderer = new EntityCellRenderer();
        this.terms = eqpmtModel.getNodeModel().getTDMTerminology();
    }
    
    //JTable uses the return value of isCellEditable(int, int) 
    //to determine if a cell can be edited. If it returns false, 
    //the cell cannot be edited.
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Required by the TableModel interface. 
     */
    public int getColumnCount() {
        return columnNames.length;
    }

    /**
     * Required by the TableModel interface.
     */
    public String getColumnName(int index) {
        if (index >= 0 && index < columnNames.length) {
            return columnNames[index];
        }
        else {
            return null;
        }
    }

    /**
     * Required by the TableModel interface.
     */
    public int getRowCount() {
        // Reports zero rows until refreshFromModel has run at least once.
        return (infoList == null) ? 0 : infoList.length;
    }
    
    public Class getColumnClass(int column) {
        switch (column) {
        default:
            return Object.class;
        }
    }

    /**
     * Required by the TableModel interface.
     */
    public Object getValueAt(int row, int column) {
        // Any exception while formatting a cell, such as a port number outside the port model
        // array, is logged when debugging is on and yields null, which shows as an empty cell.
        try {
            switch (column) {
            case PORT_INDEX:
                return getPortDescription(infoList[row].port);
            case ALLOCATION_INDEX:
                return getAllocationDescription(infoList[row]);
            case POOL_INDEX:
                return String.valueOf(infoList[row].sonetPool);
            default:
                return null;
            }
        }

        catch (Exception e) {
            if (db.on()) {
                db.println("Error in getValueAt " + e);
                db.printStackTrace(e);
            }
            return null;
        }
    }    
    
    //Description: "<n> <path term>[s] (VCAT, LCAS|NON-LCAS)" or "<n> <path term>[s] (CCAT)"
    private String getAllocationDescription(sSonetPathsPosPortInfo info) {
        // For example, 3 paths of type STS_VCAT_CIRCUIT with vcatMode true give "3 " + general
        // term 0 + "s (VCAT, LCAS)". Two paths of a non-VCAT low-order type give "2 " + general
        // term 1 + "s (CCAT)".
        StringBuffer buff = new StringBuffer();
        
        buff.append(String.valueOf(info.numOfPathsInUse));
        buff.append(" ");
        // The four high-order types use general term 0. Every other type, including any non-path
        // type, falls to term 1.
        if (isHoCircuit(info.cirType)) {
            buff.append(terms.getGeneralTerms(0));
        } else {
            buff.append(terms.getGeneralTerms(1));
        }
        
        // The plural "s" is added only for counts above 1, so both 0 and 1 stay singular.
        if (info.numOfPathsInUse > 1) {
            buff.append("s");
        }
        
        buff.append(" ");
        if (isVcatCircuit(info.cirType)) {
            buff.append("(");
            buff.append("VCAT, ");
            buff.append(info.vcatMode ? "LCAS" : "NON-LCAS");
            buff.append(")");
        } else {
            buff.append("(CCAT)");
        }
        
        return buff.toString();
    }
    
    /**
     * Matches the same four types as the pool table's check, so both tables name a given path type
     * the same way.
     */
    private boolean isHoCircuit(eCircuitType type) {
        if (type == eCircuitType.STS_CIRCUIT
                || type == eCircuitType.STS_VCAT_CIRCUIT
                || type == eCircuitType.VC_HO_PATH_CIRCUIT
                || type == eCircuitType.VC_HO_PATH_VCAT_CIRCUIT)
        {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * VCAT covers both high-order and low-order VCAT types. Anything else is reported as CCAT.
     */
    private boolean isVcatCircuit(eCircuitType type) {
        if (type == eCircuitType.STS_VCAT_CIRCUIT
                || type == eCircuitType.VT_VCAT_CIRCUIT
                || type == eCircuitType.VC_HO_PATH_VCAT_CIRCUIT
                || type == eCircuitType.VC_LO_PATH_VCAT_CIRCUIT)
        {
            return true;
        }
        else {
            return false;
        }
    }
    
    
    /**
     * Only the local copy of port is decremented. Port 0 would index -1 and throw, which
     * getValueAt turns into an empty cell.
     */
    protected String getPortDescription(int port) throws AbstractCmsNoSuchEntityException {
        // port numbers are 1-based, the model array is 0-based
        return myPortRenderer.getPortString(portModels[--port], false);
    }
    
    public void refreshFromModel() throws Exception{
        TreeMap tMap = new TreeMap();
        sSonetPathsPosPortInfo infoMo[] = eqpmtModel.getSonetPathsPosPortInfoList();
        // A null or empty array leaves the map empty, which yields zero rows.
        if (infoMo != null && infoMo.length > 0) {
            for (int i=0; i<infoMo.length; i++) {
                tMap.put(new Integer(infoMo[i].port), infoMo[i]);
            }
        }    
        
        // TreeMap values come out in ascending port order, which sets the row order.
        ArrayList list = new ArrayList(tMap.values());
        infoList = (sSonetPathsPosPortInfo []) list.toArray(new sSonetPathsPosPortInfo[0]);
        fireTableDataChanged();
   }
}
