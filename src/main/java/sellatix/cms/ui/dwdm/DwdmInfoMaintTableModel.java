/*
 * Shows a DWDM module's extra-info map as a read-only three-column table of attribute label, value
 * and unit. The constructor and refreshFromModel both go through fetchValues, which copies the
 * module's map into parallel key and value arrays sorted by raw key. getValueAt turns each raw key
 * into a label and a unit through two static lookup tables. refreshFromModel compares the row
 * counts before and after the fetch to decide which row events to fire.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.DwdmModuleModel;

import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.table.AbstractTableModel;

public class DwdmInfoMaintTableModel extends AbstractTableModel {

  
  /**
   * Source of the extra-info map; it is read again on every fetchValues call.
   */
  private final DwdmModuleModel _module;
  /**
   * Raw keys in sorted order; _vals holds each key's value at the same index, so both arrays
   * always have the same length.
   */
  private String[] _keys;
  private String[] _vals;
  
  private static final String[] _columnNames = 
      {"Attribute", "Value", "Units" };

  // Help translate keys to human readable strings
  private static final TreeMap _names = new TreeMap();
  /**
   * Unit per raw key; a key with no entry gets a null units cell.
   */
  private static final TreeMap _units;
  
  static  {
    _names.put("WL",  "First Tunable Wavelength");
    _names.put("WL1", "Second Tunable Wavelength");
    _names.put("WL2", "Third Tunable Wavelength");
    _names.put("WL3", "Fourth Tunable Wavelength");
    _names.put("WL4", "Fifth Tunable Wavelength");
    _names.put("WL5", "Sixth Tunable Wavelength");
    _names.put("WL6", "Seventh Tunable Wavelength");
    _names.put("WL7", "Eighth Tunable Wavelength");
    _names.put("SWL", "Tunable Wavelengths");
    _names.put("DSRm","DSRmax");
    _names.put("RPm", "RPWRmin");
    _names.put("TP",  "TPWRmax/min");
    _names.put("Amp", "Amplification");
    _names.put("Vb",  "Rx Bias Voltage");
    
    _units = new TreeMap();
    _units.put("WL",  "nm");
    _units.put("WL1", "nm");
    _units.put("WL2", "nm");
    _units.put("WL3", "nm");
    _units.put("WL4", "nm");
    _units.put("WL5", "nm");
    _units.put("WL6", "nm");
    _units.put("WL7", "nm");
    _units.put("DSRm","ps/nm");
    _units.put("RPm", "dBm");
    _units.put("TP",  "dBm");
    _units.put("Amp", "dB");
    _units.put("Vb",  "Volts");
    }
    
  /**
   * Constructor
   *
   * @param   module  the module whose extra info is shown
   */
  public DwdmInfoMaintTableModel(final DwdmModuleModel module) {
    _module = module;
    // Filling the arrays here matters because getRowCount reads _keys.length, which would fail if
    // the arrays were left null.
    fetchValues();
  }
  
  public boolean isCellEditable(final int row, final int col) {
      return false;
  }

  public int getRowCount() {
      return _keys.length;
  }
  
  public int getColumnCount() {
      return _columnNames.length;
  }
  
  public String getColumnName(final int col) {
      return _columnNames[col];
  }
  
  private String getKey(final int row) {
    // A key with no entry in _names is shown as the raw key itself. For example "WL3" shows as
    // "Fourth Tunable Wavelength", while an unlisted key "XY" shows as "XY".
    String key = (String)_names.get(_keys[row]);
    if (key == null) {
      key = _keys[row];
    }
    return key;
  }
  
  private String getUnits(final int row) {
    return (String)_units.get(_keys[row]);
  }
  
  public Object getValueAt(final int row, final int col) {
    switch (col) {
    case 0:
      return getKey(row);
    case 1:
      return _vals[row];
    case 2:
      return getUnits(row);
    }
    return null;
  }
  
  private void fetchValues() {
    // Get new values from the model
    final TreeMap map = new TreeMap();
    // Copying into a TreeMap sorts the rows by raw key, not by label: keys "WL1", "Vb", "Amp"
    // become rows Amp, Vb, WL1. The casts in the loop below require String keys and values.
    map.putAll(_module.getExtraInfoMap());
    _keys  = new String[map.size()];
    _vals  = new String[map.size()];
    int idx = 0;
    // Now fill the arrays
    for (final Iterator iter = map.keySet().iterator(); iter.hasNext(); idx++) {
      _keys[idx] = (String)iter.next();
      _vals[idx] = (String)map.get(_keys[idx]);
    }
  }
  
  public void refreshFromModel() {
    // Get the size prior to refresh
    final int oldSize = getRowCount();
    // Refresh
    fetchValues();
    // Fire events and depending on relation of new size to old size
    final int newSize = getRowCount();
    // Growth fires an insert for the new tail and shrinkage fires a delete for the lost tail. For
    // example, going from 3 to 5 rows inserts rows 3..4, then every row is marked updated.
    if (oldSize < newSize) {
      fireTableRowsInserted(oldSize, newSize - 1);
    } else if (oldSize > newSize) {
      fireTableRowsDeleted(newSize, oldSize - 1);
    }
    fireTableRowsUpdated(0, _keys.length - 1);
  }

} // class DwdmInfoMaintTableModel
