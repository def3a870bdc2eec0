/*
 * Provisioning table that picks a cell editor per cell by header name: an admin-state combo, a
 * ring-direction combo, or a 32-character text field for every other column.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.model.AdminState;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UTable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

public class OscmOptLineProvTable extends UTable {
    private boolean ansi;
    private OscmOTSTableModel tablemodel; 

    /**
     * Rows 0 and 1 get the list from getAdminStatesNoIS; every other row gets the list from
     * getAdminStatesNoDSBLD.
     */
    private final static int COM_RX=0;
    private final static int COM_TX=1;

    public OscmOptLineProvTable(TableModel model, boolean ansi) { 
        super(model);
        // The model must be an OscmOTSTableModel, or this cast throws ClassCastException.
        this.tablemodel=(OscmOTSTableModel)model;
        this.ansi=ansi;
    }
    

    public TableCellEditor getCellEditor(int row, int column) {
        JComboBox cb=null;
        // Matching by header name keeps the choice correct when view columns are reordered; a new
        // editor is built on every call.
        String h=getColumnName(column);
        TableCellEditor anEditor = (TableCellEditor)new DefaultCellEditor(new FixedLengthField(32));
        if (h.equals(OscmOTSTableModel.columnNames[2])) {
            AdminState[] states; 
            if (row==COM_RX || row==COM_TX)
                states = AdminState.getAdminStatesNoIS(ansi);
            else
                states = AdminState.getAdminStatesNoDSBLD(ansi);
            cb = new JComboBox(states);
            cb.setEditable(false);
            anEditor = (TableCellEditor) new DefaultCellEditor(cb);
        } else if (h.equals(OscmOTSTableModel.columnNames[4])) {
            cb = new JComboBox(tablemodel.getringDirectionStrings());
            cb.setEditable(false);
             anEditor = (TableCellEditor) new DefaultCellEditor(cb);
        }
        
        return anEditor;
    }
}
