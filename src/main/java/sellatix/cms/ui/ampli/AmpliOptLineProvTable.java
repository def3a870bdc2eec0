/*
 * Chooses a cell editor for each cell from the column's header text. It offers a fixed-length text
 * field for the port name, an admin-state combo box whose choices depend on the row, and a
 * ring-direction combo box filled from the table model.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.AdminState;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UTable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

public class AmpliOptLineProvTable extends UTable {
    private boolean ansi;
    private AmpliParametersTableModel	tablemodel;
    private static final int COM_RX = 0;
    private static final int COM_TX = 1;
    
    public AmpliOptLineProvTable(TableModel tm, boolean ansi) {
        super(tm);

        // The cast requires an AmpliParametersTableModel and throws ClassCastException for any
        // other model.
        tablemodel = (AmpliParametersTableModel)tm;
        this.ansi = ansi;
    }

    public TableCellEditor getCellEditor(int row, int col) {
        DefaultCellEditor e = null;
        // Matching on header text ties the choice to the column rather than its view position, so
        // removed or moved columns do not shift the editors.
        String colName = getColumnName(col);
        if (colName.equals(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.PORTNAME_INDEX])) {
            e = new DefaultCellEditor(new FixedLengthField(32));            
	} else if (colName.equals(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.ADMIN_STATE_INDEX])) {
            AdminState adminStates[];
            // Rows 0 and 1 get the getAdminStatesNoIS list and every other row gets the
            // getAdminStatesNoDSBLD list, and both calls take the ansi flag.
            if (row == COM_RX || row == COM_TX) {
                adminStates = AdminState.getAdminStatesNoIS(ansi);
            } else {
                adminStates = AdminState.getAdminStatesNoDSBLD(ansi);
            }
            JComboBox comboBox = new JComboBox(adminStates);
            comboBox.setEditable(false);
            e = new DefaultCellEditor(comboBox);
        } 
        else if(colName.equals(AmpliParametersTableModel.columnNames[AmpliParametersTableModel.RING_DIRECTION_INDEX])) {
            JComboBox comboBox = new JComboBox(tablemodel.getringDirectionStrings());
            comboBox.setEditable(false);
            e = new DefaultCellEditor(comboBox);
        }
        // A new editor is built on each call, and any other column gets null.
        return e;
    }
}
