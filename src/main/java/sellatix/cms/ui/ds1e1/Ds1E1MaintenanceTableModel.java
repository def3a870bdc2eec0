/*
 * Adds an "Inhibit FE Lbk" Boolean column to the line maintenance table, backed by a per-row
 * cache. The cache is filled lazily from each line model, overwritten by edits that mark the cell
 * dirty, and cleared by the refresh methods. refreshMyLines keeps cached entries only for rows
 * whose line model object is unchanged. Attribute lookups use the DS1_E1_56_LINE_CARD prefix.
 */
package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.ds123.Ds123LineMaintTableModel;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.List;

public class Ds1E1MaintenanceTableModel extends Ds123LineMaintTableModel {
        
    /**
     * getColumnClass, getValueAt and setValueAt send this index to the cache, so the name appended
     * by setColumnNames lines up only if the inherited names number seven.
     */
    protected static final int INHIBITLBK_INDEX = 7;
    
    /**
     * One entry per line; null means not yet read from the model, so the next read fetches it.
     */
    protected Boolean[] inhibitLoopback = null;

    private static final SDebug db = new SDebug("Ds1E1MaintenanceTableModel");
    
    public Ds1E1MaintenanceTableModel(INodeModel node, Ds123LineModel[] lineModel) {
        super(node, lineModel);
        // A null or empty array gives zero lines and an empty cache; four models give an array of
        // four nulls.
        if (lineModel == null || lineModel.length == 0) {
            if (db.on()) {
                db.println("Model is null");
            }
            numLines = 0;
        } else {
            this.numLines = lineModel.length;
        }
        inhibitLoopback = new Boolean[numLines];        
    }
    
    public Class getColumnClass(int column) {
        switch (column) {
        case Ds1E1MaintenanceTableModel.INHIBITLBK_INDEX:
        	return Boolean.class;
            
        default: return super.getColumnClass(column);
        }
    }
    
    protected void setColumnNames() {
        db.fine("Ds1E1MaintenanceTableModel.setColumnNames");
        List names = new ArrayList();
        for (int i = 0; i < columnNames.length; i++) {
            names.add(columnNames[i]);
        }
        names.add("Inhibit FE Lbk");
        // The new name is appended, so it always becomes the last column.
        columnNames = (String[])names.toArray(new String[0]);
    }
    
    protected Attribute getAttributeFor(String attribValue, int attribIndex) {
        // Use our prefix here
        return getAttributeMap().getAttributeForVal("DS1_E1_56_LINE_CARD." + attribValue, attribIndex);
    }
    
    public Object getValueAt(int row, int col) {
        
        switch (col) {
        case Ds1E1MaintenanceTableModel.INHIBITLBK_INDEX:
            // Any failure while reading the model is logged, and the cell shows null instead of
            // failing the table.
            try {
                return getInhibitLoopback(row);
            } catch (Exception ex) {
                db.println("Caught exception in getValueAt");
                db.printStackTrace(ex);
            }
            return null;
            
        default: return super.getValueAt(row, col);
        }
    }
    
    /**
     * True only when the admin state admits send code and the line type is ESF or D4; any
     * exception gives false.
     */
    protected boolean canEditSendCode(int row)  {
        try {
            if (AdminState.admitsSendCode(getAdminState(row).getAdminStateEnum()) &&
                (model[row].getConfig().lineType == eLineType.ESF ||
                 model[row].getConfig().lineType == eLineType.D4)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            db.println("Caught exception in canEditSendCode");
            db.printStackTrace(ex);         
        }
        return false;
    }
    
    public void setValueAt(Object value, int row, int col) {
        switch (col) {
        case Ds1E1MaintenanceTableModel.INHIBITLBK_INDEX:
            // The edited value replaces the cached one, and the dirty flag marks the cell as
            // changed.
            inhibitLoopback[row] = (Boolean)value;
            isDirty[row][col] = true;
            fireTableCellUpdated(row, col);
            break;
            
        default: super.setValueAt(value, row, col);
        }
    }
    
    public Boolean getInhibitLoopback(int row) {
        if (inhibitLoopback[row] == null) {
            // Read from the model only on first access; later calls return the cached, possibly
            // edited, value.
            inhibitLoopback[row] = new Boolean(model[row].getInhibitLoopback());
        } 
        return inhibitLoopback[row];
    }
    
    // Clear the cached inhibit-loopback values so they are reread from the model.
    public void refreshFromModel() {
        for (int i = 0; i < numLines; i++) {
            // Unsaved edits held in the cache are discarded as well.
            inhibitLoopback[i] = null;
            
        }
        super.refreshFromModel();
    }
    
    // Switch to the new line models, keeping cached inhibit-loopback values
    // for rows that still exist.
    public void refreshMyLines(Ds123LineModel[] newModel) {
        // Cached values are copied by index only where row i still holds the same line model;
        // other rows start at null.
        Ds123LineModel[] oldModel = model;
        model = newModel;
        Boolean[] newLbkBool = new Boolean[newModel.length];
        for (int i = 0; i < newLbkBool.length; i++) {
            // Models are compared by reference: with old [A,B,C] and new [A,D], row 0 keeps its
            // value and row 1 starts at null.
            if (i < inhibitLoopback.length && oldModel[i] == newModel[i]) {
                newLbkBool[i] = inhibitLoopback[i];
            } else {
                newLbkBool[i] = null;
            }
        }
        inhibitLoopback = newLbkBool;				
        // model is already replaced here, so init and the change event see the new lines.
        init();
        this.fireTableDataChanged();
    }
    
    public void refreshLineFromModel(int row) {
        // Only this row is reread; the cache entries of other rows stay as they are.
        inhibitLoopback[row] = null;
        super.refreshLineFromModel(row);
    }

}
