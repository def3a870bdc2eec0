/*
 * Snapshots a module's extra info map into two parallel arrays of keys and values, sorted by key,
 * and shows each row as display name, value and units. Names and units come from static tables
 * keyed by the raw info key. A key without a name is shown as is, and one without units shows
 * null. refreshFromModel takes a new snapshot and fires row events that match the change in row
 * count.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.MfgEntityModel;

import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.table.AbstractTableModel;

/** Read-only table of a module's extra manufacturing info, with display names and units */
public class TdmInfoMaintTableModel extends AbstractTableModel {
    private final MfgEntityModel _module;
    private String[] _keys;
    private String[] _vals;
    private static final String[] _columnNames = {
	"Attribute", "Value", "Units"
    };
    private static final TreeMap _names;
    private static final TreeMap _units;
    
    static {
	_names = new TreeMap();
	_names.put("WL", "Lambda");
	_names.put("DSRm", "DSRmax");
	_names.put("RPm", "RPWRmin");
	_names.put("TP", "TPWRmax/min");
	_names.put("Amp", "Amplification");
	_names.put("Vb", "Rx Bias Voltage");
	
	_units = new TreeMap();
	_units.put("WL", "nm");
	_units.put("DSRm", "ps/nm");
	_units.put("RPm", "dBm");
	_units.put("TP", "dBm");
	_units.put("Amp", "dB");
	_units.put("Vb", "Volts");
    }

    public TdmInfoMaintTableModel(MfgEntityModel module) {
	_module = module;
	fetchValues();
    }

    public boolean isCellEditable(int row, int col) {
	return false;
    }

    public int getRowCount() {
	return _keys.length;
    }
    
    public int getColumnCount() {
	return _columnNames.length;
    }
    
    public String getColumnName(int col) {
	return _columnNames[col];
    }
    
    private String getKey(int row) {
	// For example WL shows as Lambda, while an unlisted key shows unchanged.
	String key = (String)_names.get(_keys[row]);
	if (key == null) {
	    key = _keys[row];
	}
	return key;
    }
    
    private String getUnits(int row) {
	return (String)_units.get(_keys[row]);
    }
    
    public Object getValueAt(int row, int col) {
	Object result = null;
	switch (col) {
	case 0:
	    result = getKey(row);
	    break;
	case 1:
	    result = _vals[row];
	    break;
	case 2:
	    result = getUnits(row);
	    break;
	}
	return result;
    }

    private void fetchValues() {
	TreeMap tm = new TreeMap();
	// Copying into a TreeMap orders rows by key; keys and values must be Strings or the casts
	// below fail.
	tm.putAll(_module.getExtraInfoMap());
	_keys = new String[tm.size()];
	_vals = new String[tm.size()];
	Iterator iter = tm.keySet().iterator();
	int i = 0;
	while (iter.hasNext()) {
	    _keys[i] = (String) iter.next();
	    _vals[i] = (String)tm.get(_keys[i]);
	    i++;
	}
    }
	
    public void refreshFromModel() {
	int oldSize = getRowCount();
	fetchValues();
	int newSize = getRowCount();
	// Growing from 3 rows to 5 fires an insert of rows 3 to 4, and shrinking from 5 to 3 a delete
	// of rows 3 to 4; then every current row is marked updated.
	if (oldSize < newSize) {
	    fireTableRowsInserted(oldSize, newSize-1);
	} else if (oldSize > newSize) {
	    fireTableRowsDeleted(newSize, oldSize-1);
	}
	fireTableRowsUpdated(0, _keys.length-1);
    }
    
    public void removeKey(String key) {
	// Matching entries in the old arrays are nulled and counted, then the survivors are copied in
	// order into arrays of the reduced size; no table event is fired here.
	String keys[] = _keys;
	String vals[] = _vals;
	int size = _keys.length;
	for (int i = 0; i < keys.length; i++) {
	    if (keys[i].equals(key))  {
		keys[i] = null;
		vals[i] = null;
		size--;
	    }
	}
	_keys = new String[size];
	_vals = new String[size];
	int j = 0;
	for (int i = 0; i < keys.length; i++) {
	    if (keys[i] != null) {
		_keys[j] = keys[i];
		_vals[j] = vals[i];
		j++;
	    }
	}
    }
} // class TdmInfoMaintTableModel
