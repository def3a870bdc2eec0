/*
 * Supplies a fixed table of two columns and one row whose cells always return constant strings and
 * can never be edited. Its refresh methods only fire row-update events so that listening views
 * repaint, and they fetch no data.
 */
package sellatix.cms.ui.ampli;

import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

public class AmpliModeTableModel extends AbstractTableModel {
    private static final SDebug db = new SDebug("AmpliModeTableModel");

    private int numLines = 1;
    private int numPorts = 1;
    /**
     * Holds one flag per port, sized from numPorts in the constructor; isRowDirty indexes it
     * directly, so a row at or beyond numPorts throws ArrayIndexOutOfBoundsException.
     */
    private boolean rowDirty[];

    public static String columnNames[] = {
    
        "System Type",
        "Control Mode"
    };

    /**
     * These are positions in columnNames, used by getValueAt and by the pane to find columns by
     * their header.
     */
    protected static final int SYSTEM_TYPE_INDEX    = 0;
    protected static final int CONTROL_MODE_INDEX  = 1;

    
    public static final String systemTypeStrings[] = {
    
        "SMF-48",
        "SMF-49"
    };
    
  
   
    public AmpliModeTableModel() {
        numLines = 1;
        rowDirty = new boolean[numPorts];
        resetRowDirty();
    }

    // even though the table may be visible, don't allow the cells to be
    // editable
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public boolean isRowDirty(int row) {
        return rowDirty[row];
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * Converts a zero-based row to a one-based line number, so row 0 gives 1.
     */
    private Integer getLineNumberFor(int r) {
        return new Integer(r + 1);
    }

    public int getRowCount() {
        return numLines;
    }
    
    /**
     * Any exception from a column getter is logged and null is returned, and a column other than
     * the two indexes also yields null.
     */
    public Object getValueAt(int row, int col) {
        try {
            switch (col) {
                case SYSTEM_TYPE_INDEX:
                    return getSystemType(row);
                case CONTROL_MODE_INDEX:
                    return getControlMode(row);
               
            }
        } catch (Exception e) {
            db.println("Caught exception in getValueAt");
            db.printStackTrace(e);
        }
        return null;
    }

    private String getSystemType(int row) {
        return "SMF-28";
    }
	private String getControlMode(int row) {
		return "Na";
	}

    public void resetRowDirty() {
        for (int i = 0; i < numPorts; i++) {
            rowDirty[i] = false;
        }
    }

   
    public void refreshLineFromModel(int line) {
        fireTableRowsUpdated(line, line);
    }

    public void refresh() {
        for (int i = 0; i < numPorts; i++) {
        }
        // With numPorts at 1, this updates rows 0 through 0.
        fireTableRowsUpdated(0, numPorts - 1);
    }

    public static void main(String args[]) {
    }

    public static int unsignedByteToInt(byte b) {
        // Masks the sign-extended int to its low eight bits, so byte -1 becomes 255 rather than
        // -1.
        return (int) b & 0xFF;
    }

    public void refreshFromModel() {
        int i;
        // Each line gets its own update event, and then one event covers rows 0 to numLines-1, so
        // with one line row 0 is announced twice.
        for (i = 0; i < numLines; i++) {
            refreshLineFromModel(i);
        }
        fireTableRowsUpdated(0, numLines - 1);
    }

    public void destroy() {
        // After this call, isRowDirty and resetRowDirty throw NullPointerException.
        rowDirty = null;
    }
    
    public String[] getSystemTypeStrings()
   {
    	return systemTypeStrings;
   }

}
