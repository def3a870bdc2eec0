/*
 * Read-only table model with three columns (attribute, value, units) that lists a module's
 * extra-info entries. fetchValues copies the module's map into a sorted TreeMap and fills the
 * parallel Key and strValue arrays in key order. getValueAt turns each row's key into a label
 * through the static names table and looks up its units, showing keys that start with "IL" in dB.
 * refreshFromModel reloads both arrays, fires an insert or delete event for the change in row
 * count, then fires an update over every row.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.table.AbstractTableModel;

public class OadmOpticalPlugInTableModel extends AbstractTableModel {

    private static final SDebug db =
	new SDebug("OadmOpticalPlugInTableModel");

    private OpticsModuleModel module;


    private String[] Key;
    private String[] strValue;


    /**
     * Maps raw extra-info keys to display labels; getKey falls back to the raw key when a key has
     * no entry here.
     */
    private static final TreeMap names = new TreeMap();
    /**
     * Every listed key has empty units; a key not listed here that does not start with "IL" gets
     * null units.
     */
    private static final TreeMap units = new TreeMap();
    static {
	names.put("VENDOR_NAME", "Vendor ID");
	names.put("VENDOR_P/N", "Part Number");
	names.put("SERIAL_NUMBER", "Serial Number");
	names.put("FW_VERSION", "FW Version");
	names.put("HW_VERSION", "HW Version");

	units.put("VENDOR_NAME", "");
	units.put("VENDOR_P/N", "");
	units.put("SERIAL_NUMBER", "");
	units.put("FW_VERSION", "");
	units.put("HW_VERSION", "");
    }

    private OpticsPortModel[] models;
    private OpticsLineModel[] lineModels;
    private OpticsModuleModel eqpmtModel;



    protected String[] columnNames = {"Attribute","Value","Units"};


    private boolean[] rowDirty;

    private int numLines;
    private int numPorts;

    public OadmOpticalPlugInTableModel(OpticsModuleModel em ) {
        module = em;
        fetchValues();
	}

    public boolean isCellEditable(int row, int col) {
	  return false;
    }

    public boolean isRowDirty(int row){
	return rowDirty[row];
    }

    public int getColumnCount() {
	   return columnNames.length;
    }

    public String getColumnName(int column) {
	   return columnNames[column];
    }

    private String getKey(int row) {
	    String k = (String)names.get(Key[row]);
	    if (k == null) {
	      k = Key[row];
	    }
	    return k;
    }

    private String getUnits(int row) {
    	// The "IL" prefix is checked before the units table, so any such key shows dB even if it
    	// is also listed in the table.
    	if (Key[row].startsWith("IL")){
    		return "dB";
    	}
	    return (String)units.get(Key[row]);
    }

    public Object getValueAt(int row, int column) {
	    switch (column) {
	    case 0:
	      return getKey(row);
	    case 1:
	      return strValue[row];
	    case 2:
	      return getUnits(row);
	    default:
	      return null;
	    }
    }

    private void fetchValues() {
    	// A TreeMap sorts the keys, so rows follow key order and not the module map's order; for
    	// example FW_VERSION comes before HW_VERSION, which comes before SERIAL_NUMBER. Keys and
    	// values must be Strings, or the casts below throw ClassCastException.
    	TreeMap modTable2 =  new TreeMap();
    	modTable2.putAll(module.getExtraInfoMap());
    	
    	// Both arrays are sized from the same copy and filled in one pass, so index i in Key and
    	// strValue always refers to the same entry.
    	strValue = new String[modTable2.size()];
    	Key = new String[ modTable2.size()];
		Iterator iter =  modTable2.keySet().iterator();
		int i = 0;
		while(iter.hasNext()){
			Key[i] = (String)iter.next();
			strValue [i] = (String) modTable2.get(Key[i]);
			i++;
		}
    }

    public int getRowCount() {
    	
      return Key.length;
    }

    /**
     * Reloads the values from the module and notifies listeners.
     */
    public void refreshFromModel() {
      int oldRows = getRowCount();
      fetchValues();
      int newRows = getRowCount();
      // The event must cover only the rows that changed: going from 3 to 5 rows fires an insert
      // for rows 3 to 4, and going from 5 to 3 fires a delete for rows 3 to 4.
      if (oldRows < newRows) {
        fireTableRowsInserted(oldRows, newRows-1);
      } else {
        // Just really treat this the same - it's doing update right across
        // so will blow away any deleted rows
        fireTableRowsDeleted(newRows, oldRows-1);
      }
      // After the size events, every remaining row is reported as updated, because its contents
      // may have changed.
      fireTableRowsUpdated(0, Key.length - 1);
    }

    private String getVendorID(int port){
		return "Na";
	}
	private String getProductID(int port){
		return "Na";
	}
	private String getPartNumber(int port){
		return "Na";
	}
	private String getSerialNumber(int port){
		return "Na";
	}
	private String getFWVersion(int port){
		return "Na";
	}
	private String getHWVersion(int port){
		return "Na";
	}


    public void resetRowDirty(){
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
	fireTableRowsUpdated(0, numPorts - 1);
    }

    public static void main(String args[]) {
    }

    /**
     * Masking with 0xFF drops the sign extension, so byte -1 becomes 255 instead of -1.
     */
    public static int unsignedByteToInt(byte b) {
  		return (int) b & 0xFF;
  	}



    /**
     * Only the port, line and equipment references and rowDirty are cleared; module, Key and
     * strValue are kept, so getValueAt still answers afterwards.
     */
    public void destroy()
    {
	models = null;
	lineModels = null;
	eqpmtModel = null;
	rowDirty = null;
    }

}
