/*
 * Table model with one row per entry of the module's SONET path chip info, showing pool, path
 * type, channel usage, path usage and availability. refreshFromModel stores the returned array in
 * the order given, without sorting, and fires a full data change. getValueAt formats each cell
 * from that array. Ethernet entries leave the type and pool usage cells blank.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Circuits.eCircuitType;
import sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import javax.swing.table.AbstractTableModel;

public class ML2SonetPoolUsageTableModel extends AbstractTableModel {
    public static final int POOL_INDEX = 0;
    public static final int TYPE_INDEX = 1;
    public static final int CIRCUIT_USAGE_INDEX = 2;
    public static final int POOL_USAGE_INDEX = 3;
    public static final int POOL_AVAILABLE_INDEX = 4;
    
    private String[] columnNames = {
            "Pool",
            "Type",
            "Circuit Usage",
            "Pool Usage",
            "Pool Available"
    };
    
    private ML2ModuleModel eqpmtModel = null;
    private sSonetPathsPosChipInfo[] infoList = null;
    private TDMTerminology terms;
    private final static SDebug db = new SDebug("ML2SonetPoolUsageTableModel");
    
    public ML2SonetPoolUsageTableModel(ML2ModuleModel eqpmtModel) {
        super();
        this.eqpmtModel = eqpmtModel;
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
        // Zero rows before the first refresh, or when the module model returns null.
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
        // A formatting error such as an out-of-range row is logged when debugging is on and shows
        // as an empty cell.
        try {
            switch (column) {
            case POOL_INDEX:
                return String.valueOf(infoList[row].sonetPool);
            case TYPE_INDEX:
                // Ethernet rows show no type. High-order path types show general term 0, and all
                // other types show term 1.
                if (infoList[row].cirType == eCircuitType.ETHERNET) {
                    return "";
                } else if (isHoCircuit(infoList[row].cirType)) {
                    return terms.getGeneralTerms(0);
                } else {
                    return terms.getGeneralTerms(1);
                }
            case CIRCUIT_USAGE_INDEX:
                // With 2 channels in use out of 8, this cell reads "2 of 8".
                return new StringBuffer().append(infoList[row].numOfChansInUse).append(" of ").append(infoList[row].maxChannels).toString();
            case POOL_USAGE_INDEX:
                if (infoList[row].cirType == eCircuitType.ETHERNET) {
                    return "";
                } else {
                    // With 5 of 12 paths in use, this cell reads "5 of 12".
                    return new StringBuffer().append(String.valueOf(infoList[row].numOfPathsInUse)).append(" of ").append(String.valueOf(infoList[row].maxPaths)).toString();
                }
            case POOL_AVAILABLE_INDEX:
                return infoList[row].chipAvailable ? "Yes" : "No";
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
    
    /**
     * Holds the same four types as the port table's check. Keep the two in step so both tables
     * name path types alike.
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
    
    public void refreshFromModel() throws Exception{
        // The returned array is kept as is, so row order follows the module model.
        infoList = eqpmtModel.getSonetPathsPosChipInfoList();
        fireTableDataChanged();
   }
}
