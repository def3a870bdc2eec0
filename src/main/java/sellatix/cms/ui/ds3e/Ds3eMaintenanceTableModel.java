/*
 * Adds an "Inhibit FE Lbk" checkbox column after the inherited DS3E maintenance columns. Its
 * values live in a per-row Boolean cache where null means unread. getInhibitLoopback fills a slot
 * from the line model on first read, and edits overwrite the slot and mark the cell dirty. The
 * refresh methods clear slots so the next read reloads from the lines.
 */
package sellatix.cms.ui.ds3e;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.ds123.Ds123LineMaintTableModel;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.List;

public class Ds3eMaintenanceTableModel extends Ds123LineMaintTableModel {
    /**
     * Column of the inhibit flag; the name appended by setColumnNames lands at this index only
     * when the inherited names number exactly seven.
     */
    protected static final int INHIBITLBK_INDEX = 7;
    protected Boolean[] inhibitLoopback = null;
    public Ds3eMaintenanceTableModel(INodeModel nodeModel,
        Ds123LineModel[] model) {
        super(nodeModel,model);
        if (model == null || model.length == 0) {
            if (db.on()) {
                db.println("Model is null");
            }
            // Null or empty input gives zero lines and a zero-length cache.
            numLines = 0;
        } else {
            numLines = model.length;
        }
        // Sized from the lines given at construction; refreshMyLines recreates it for the new
        // lines.
        inhibitLoopback = new Boolean[numLines];
    }
    public Class getColumnClass(int col) {
        switch (col) {
            case INHIBITLBK_INDEX :
                // The Boolean class makes the table render this column as a checkbox.
                return Boolean.class;
            default :
                return super.getColumnClass(col);
        }
    }
    protected void setColumnNames() {
        List list = new ArrayList();
        for (int i = 0; i < columnNames.length; i++)
            list.add(columnNames[i]);
        list.add("Inhibit FE Lbk");
        // With seven inherited names, the new name becomes element 7, the index the switch
        // statements treat as the inhibit column.
        columnNames = (String[]) list.toArray(new String[0]);
    }
    protected Attribute getAttributeFor(String objClass, int val) {
        return (getAttributeMap().getAttributeForVal(
            "DS3E_LINE_CARD." + objClass,
            val));
    }
    protected String getLineNumber(int index)
        throws AbstractCmsNoSuchEntityException {
        return super.getLineNumber(index);
    }

    public Object getValueAt(int row, int col) {
        Object obj = null;
        switch (col) {
            case INHIBITLBK_INDEX :
                // Any exception from the lookup, such as a row outside the cache, is logged and
                // null is returned for the cell.
                try {
                    return (getInhibitLoopback(row));
                } catch (Exception ex) {
                    db.println("Caught exception in getValueAt");
                    db.printStackTrace(ex);
                    return null;
                }
            default :
                obj = super.getValueAt(row, col);
        }
        return obj;
    }

    public boolean isCellEditable(int row, int col) {
        boolean status;
        status = super.isCellEditable(row, col);
        return status;
    }
    public void setValueAt(Object value, int row, int col) {
        switch (col) {
            case INHIBITLBK_INDEX :
                // The line model is not changed here; the maintenance pane writes the cached value
                // to the line when it applies the row.
                inhibitLoopback[row] = ((Boolean)value);
                isDirty[row][col] = true;
                fireTableCellUpdated(row, col);
                break;
            default :
                super.setValueAt(value, row, col);
        }
    }
    public Boolean getInhibitLoopback(int row) {
        if (inhibitLoopback[row] == null)
            inhibitLoopback[row] = new Boolean(model[row].
                getInhibitLoopback());
        return inhibitLoopback[row];
    }
    public void refreshFromModel() {
        // Clears the first numLines slots, which is the whole cache while numLines matches its
        // length.
        for (int i = 0; i < numLines; i++) {
            inhibitLoopback[i] = null;
        }
        super.refreshFromModel();
    }
    public void refreshMyLines(Ds123LineModel[] model) {
        this.model = model;
        // The cache is recreated at the new line count before init() and the change event, so
        // every row starts unread.
        inhibitLoopback = new Boolean[model == null ? 0 : model.length];
        init();
        fireTableDataChanged();
    }
    public void refreshLineFromModel(int row) {
        // Clears just this row so its next read reloads the line's current flag.
        inhibitLoopback[row] = null;
        super.refreshLineFromModel(row);
    }
    private static final SDebug db =
        new SDebug("Ds3eMaintenanceTableModel");

}
