package sellatix.cms.ui.vlan;

import sellatix.util.gui.row.SortableRowTableModel;

/**
 * Table model for vlan/stp table component
 * 
 */
public class VlanStpTableModel extends SortableRowTableModel {
    private VlanStpDataSource dataSource;
    
    public VlanStpTableModel(VlanStpDataSource dataSource, 
            int[] colWidths, boolean[] colVisible) {
        // Passes this class and the column widths and visibility to the shared sortable model.
        super(dataSource, null, VlanStpTableModel.class, colWidths, colVisible);
        
        this.dataSource = dataSource;
    }

    /**
     * Only clears the table selection; the given rows are not used.
     * 
     * @param selectedRows selected rows
     */
    public void deleteThreshold(int[] selectedRows) {
        // Only clears the table selection; the selected rows are never read.
        table.clearSelection();
    }
}
