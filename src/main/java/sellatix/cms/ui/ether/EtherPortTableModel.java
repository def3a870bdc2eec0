package sellatix.cms.ui.ether;

import sellatix.cms.idl.Epos.eBridgePortState;
import sellatix.cms.idl.Epos.eCardMode;
import sellatix.cms.idl.Epos.eEncapsulationType;
import sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2;
import sellatix.cms.idl.Epos.sBridgePortInfo;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.EtherMedia.eMauType;
import sellatix.cms.idl.EtherMedia.sLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sLineInfo;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.EtherModuleModel;
import sellatix.cms.model.EtherPortModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import java.awt.Frame;

import javax.swing.table.AbstractTableModel;

/**
 * TableModel for Ethernet port provisioning. NOTE: the portModels array must
 * contain a port model for a port at the same index as the line model for that
 * port in lineModels to make this table model work properly.
 */
public class EtherPortTableModel extends AbstractTableModel {

  /**
   * Logging is gated by db.on() in most places, but some catch blocks print unconditionally.
   */
  private static final SDebug db = new SDebug("EtherPortTableModel");

  private EtherPortModel[] models;
  private EtherLineModel[] lineModels;

  // NOTE: if we ever get more than one ethernet module, this will need
  // to change into an array
  private EtherModuleModel eqpmtModel;

  /**
   * Every per-row array below is sized by numPorts, so a row index is only valid below
   * models.length; lineModels is indexed by the same row without a bounds check.
   */
  private boolean[] rowDirty;
  private int numLines;
  private int numPorts;

  // info retrieved via get*Models that are used for display strings
  private sBridgePortAdminInfo_2_2[] portAdminInfo;
  private sBridgePortInfo[] portInfo;
  private sLineAdminInfo[] lineAdminInfo;
  private sLineInfo[] lineInfo;

  // other data to display
  private Attribute[] defaultMauType;
  private Attribute[] mauType;
  private Attribute[] portState;
  private Attribute[] prior;
 
  private IVlanModel[] vlan;
  private String[] portNames;

  // column names
  protected String[] columnNames = { "Port", "Port Name", "Mode", "Status",
      "Enabled", "Priority", "Stp Enabled", "Stp State", "Encapsulation" };
  
  // table column indexes
  protected static final int LINENUMBER_INDEX = 0;
  protected static final int PORTNAME_INDEX = 1;
  protected static final int MODE_INDEX = 2;
  private static final int STATUS_INDEX = 3;
  private static final int ENABLED_INDEX = 4;
  protected static final int PRIORITY_INDEX = 5;
  private static final int STP_ENABLED_INDEX = 6;
  private static final int STP_STATE_INDEX = 7;
  protected static final int ENCAPSULATION_INDEX = 8;
  
  
  // maximum priority value
  private static final int MAX_PRIORITY_VAL = 7;
  
  // High Priority - eligible for high priority queue of two priorities
  private static final int HIGH_PRIORITY = 1;
  
  // Normal priority - default priority
  private static final int NORMAL_PRIORITY = 0;
  
  // Low Priority - eligible for low priority queue of two priorities
  private static final int LOW_PRIORITY = 4;
  
  // Lowest priority
  private static final int LOWEST_PRIORITY = 6;

  // value names
  private static final String PREFIX = "ETHER.";
  private static final String PREFIX10 = "ETHER10.";
  private static final String PREFIX100 = "ETHER100.";
  private static final String PREFIX1000 = "ETHER1000.";

  /**
   * Either model array may be null; the row count then comes from portModels alone. With null
   * portModels the table has zero rows, and with null lineModels any line lookup fails inside its
   * own try block.
   */
  public EtherPortTableModel(EtherPortModel[] portModels,
      EtherLineModel[] lineModels, EtherModuleModel eqpmtModel) {
    this.models = portModels;
    this.lineModels = lineModels;
    numPorts = (models == null ? 0 : models.length);
    numLines = (lineModels == null ? 0 : lineModels.length);
    this.eqpmtModel = eqpmtModel;
    portNames = new String[numPorts];
    rowDirty = new boolean[numPorts];
    portAdminInfo = new sBridgePortAdminInfo_2_2[numPorts];
    portInfo = new sBridgePortInfo[numPorts];
    lineInfo = new sLineInfo[numPorts];
    lineAdminInfo = new sLineAdminInfo[numPorts];
    defaultMauType = new Attribute[numPorts];
    mauType = new Attribute[numPorts];
    portState = new Attribute[numPorts];
    vlan = new IVlanModel[numPorts];
    resetRowDirty();
  }


  /*
   * Set row editing to allow the encapsulation field if it is a linear card
   * with no switch otherwise only port name, priority, enable, mode, STP can
   * be edited
   */
  public boolean isCellEditable(int rowIndex, int colIndex) {
    
    // A failed card-mode lookup leaves this false, so the encapsulation column simply becomes
    // read-only instead of failing.
    boolean isLinearNoSwitch = false;
    try {
      isLinearNoSwitch = eqpmtModel.getEtherCardMode() == eCardMode.LINEAR_NO_SWITCH;
    } catch (xNoSuchEquipment e) {
      if (db.on) {
        db.println("Error in getting connectionList " + e);
        db.printStackTrace(e);
      }
    }
    
    // Authorization is checked against the first port only, so one check decides editability for
    // every row. An empty or null model list makes every cell read-only.
    if (models == null || numPorts <= 0 || 
        !AbstractPane.isUserAuthorized(models[0], SecurityLevel.PROVISIONING)) {
      return false;
    }
    else {
      return colIndex == PRIORITY_INDEX || colIndex == ENABLED_INDEX
              || colIndex == MODE_INDEX || colIndex == STP_ENABLED_INDEX
              || colIndex == PORTNAME_INDEX || (isLinearNoSwitch && colIndex == ENCAPSULATION_INDEX);
    }
  }


  /**
   * Returns whether or not a value in the row has been modified.
   */
  public boolean isRowDirty(int rowIndex) {
    return rowDirty[rowIndex];
  }


  /**
   * Returns an <code>sBridgePortAdminInfo_2_2</code> representing the admin
   * information for the specified port.
   */
  public sBridgePortAdminInfo_2_2 getPortAdminInfo(int rowIndex) {
    // Admin info is fetched once and then cached until refresh. A failed fetch returns null and
    // leaves the slot empty, so the next call retries.
    if (portAdminInfo[rowIndex] == null) {
      try {
        portAdminInfo[rowIndex] = models[rowIndex].getBridgePortAdminInfo();
      } catch (Exception ex) {
        db.println("Caught exception in EtherPortTableModel:getPortAdminInfo");
        db.printStackTrace(ex);
        return null;
      }
    }
    // This dereferences the cached entry only after a successful fetch, so it cannot see null
    // here.
    if (db.on()) {
      db.println("getPortAdminInfo: returning values...\n" + "portEnabled = "
          + portAdminInfo[rowIndex].portEnabled + "\nstpPriority = "
          + portAdminInfo[rowIndex].stpPriority + "\nstpPathCost = "
          + portAdminInfo[rowIndex].stpPathCost + "\nqueuingPriority = "
          + portAdminInfo[rowIndex].queuingPriority + "\nbroadcastLimit = "
          + portAdminInfo[rowIndex].broadcastLimit + "\nstpEnabled = "
          + portAdminInfo[rowIndex].stpEnabled);
    }
    return portAdminInfo[rowIndex];
  }
  
  
  /**
   * Returns an <code>sBridgePortInfo</code> representing the bridge port
   * information for the specified port.
   */
  public sBridgePortInfo getPortInfo(int rowIndex) {
    if (portInfo[rowIndex] == null) {
      try {
        portInfo[rowIndex] = models[rowIndex].getBridgePortInfo();
      } catch (Exception ex) {
        db.println("Caught exception in EtherPortTableModel:getPortInfo");
        db.printStackTrace(ex);
        return null;
      }
    }
    return portInfo[rowIndex];
  }
  
  /**
   * Returns an <code> sLineInfo </code> representing the line
   * information for the specified port.
   */
  public sLineInfo getLineInfo(int rowIndex) {
    if(lineInfo[rowIndex] == null) {
      try {
        lineInfo[rowIndex] = lineModels[rowIndex].getLineInfo();
      }
      catch(Exception ex) {
        db.println("Caught exception in EtherPortTableModel:getLineInfo");
        db.printStackTrace(ex);
        return null;
      }
    }
    
    return lineInfo[rowIndex];
  }
  
  /**
   * Returns an <code> sLineAdminInfo </code> representing the admin
   * information for the specified port.
   */
  public sLineAdminInfo getLineAdminInfo(int rowIndex) {
    if(lineAdminInfo[rowIndex] == null) {
      try {
        lineAdminInfo[rowIndex] = lineModels[rowIndex].getLineAdminInfo();
      }
      catch(Exception ex) {
        db.println("Caught exception in EtherPortTableModel:getLineAdminInfo");
        db.printStackTrace(ex);
        return null;
      }
    }
    
    return lineAdminInfo[rowIndex];
  }


  /**
   * Gets the frame for this table model.
   */
  private Frame getFrame() {
    return eqpmtModel.getNodeModel().getUiToolkit().getApplicationFrame();
  }


  /**
   * This folds the eight values 0..7 into the four queue priorities in pairs, e.g. 2 ->
   * HIGH_PRIORITY (1) and 5 -> LOW_PRIORITY (4). Out-of-range input yields 6, the same as
   * LOWEST_PRIORITY.
   */
  private int getPriorityFromRange(int value) {
    int ret = 0;
    switch (value) {
    case 0:
    case 3:
      ret = NORMAL_PRIORITY;
      break;
    case 1:
    case 2:
      ret = HIGH_PRIORITY;
      break;
    case 4:
    case 5:
      ret = LOW_PRIORITY;
      break;
    case 6:
    case 7:
      ret = LOWEST_PRIORITY;
      break;
    default:
      ret = 6;
      break;
    }
    return ret;
  }

  /**
   * Number of columns in the table.
   */
  public int getColumnCount() {
    return columnNames.length;
  }


  /**
   * Retrieves an <code>Attribute</code> for the value and type passed in.
   */
  private Attribute getAttributeFor(String attrType, int value, EtherModuleModel m) {
    
    Attribute result = null;
    String prefix = "";
    try {
      // Equipment types 14 and 15 pick the 100 and 1000 attribute prefixes; any other type, or a
      // failed lookup, falls back to the generic "ETHER." prefix. PREFIX10 is never chosen here.
      switch(m.getEqType()) {
        case eEqType._EPOS_100_LINE_CARD:
          prefix = PREFIX100;
          break;
        case eEqType._EPOS_1000_LINE_CARD:
          prefix = PREFIX1000;
          break;
        default:
          prefix = PREFIX;
          break;
      }
    } catch(Exception e) {
      prefix = PREFIX;
    }
    
    // load the mapped attributes of the appropriate card type
    result = ElementDefaults.getAttributeMap(m).getAttributeForVal(prefix + attrType, value);
    return result;
  }
  
  /**
   * Retrieves an <code>Attribute</code> for the value and type passed in.
   */
  private Attribute getAttributeFor(String type, int value) {
    // This overload always uses the generic prefix, whatever the card type.
    return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal(
        PREFIX + type, value);
  }


  /**
   * Gets the header names for this table.
   */
  public String getColumnName(int colIndex) {
    return columnNames[colIndex];
  }

  /**
   * Returns an <code>Integer</code> for the line number associated with the
   * specified row index.
   */
  private Integer getLineNumberFor(int rowIndex) {
    // Line numbers are 1-based, so row 0 shows as port 1.
    return new Integer(rowIndex + 1);
  }


  /**
   * Returns an <code>Attribute</code> for the default mau type associated
   * with the specified row index.
   */
  private Attribute getDefaultMauTypeFor(int rowIndex) {
    // The admin-info check forces a reload after refresh cleared it. If the fetch fails,
    // lineAdminInfo stays null, the next line throws, and getValueAt catches it and returns null.
    if (defaultMauType[rowIndex] == null || lineAdminInfo[rowIndex] == null) {      
      getLineAdminInfo(rowIndex);
      defaultMauType[rowIndex] = getAttributeFor(
          eMauType.class.getName(), 
              lineAdminInfo[rowIndex].mauDefaultType.value(), eqpmtModel);
    } 
    return defaultMauType[rowIndex];
  }


  /**
   * Returns an <code>Attribute</code> for the mau type associated with the
   * specified row index.
   */
  private Attribute getMauTypeFor(int rowIndex) {
    // The mau type is recomputed when it or the line info is missing, so a cached mauType survives
    // as long as lineInfo does.
    if (mauType[rowIndex] == null || lineInfo[rowIndex] == null) {
      getLineInfo(rowIndex);
      mauType[rowIndex] = getAttributeFor(
          eMauType.class.getName(), 
              lineInfo[rowIndex].mauType.value(), eqpmtModel);
    }
    return mauType[rowIndex];
  }
  
  /**
   * Returns a encapsulationTypeAttribute for this encapsulation type
   */
  private Attribute getEncapsulationTypeFor(int rowIndex){

    // This reads portAdminInfo without fetching it first. It only works once another column, such
    // as priority or enabled, has loaded the row; otherwise the null access is caught by
    // getValueAt.
    return getAttributeFor("EtherEncapsulation", 
        portAdminInfo[rowIndex].encapType.value());  
  }



  /**
   * Returns an <code>Attribute</code> for the priority associated with the
   * specified row index.
   */
  private Attribute getPriorityFor(int rowIndex) {
    // A null result after the fetch means the fetch failed, and the cell shows empty.
    if (portAdminInfo[rowIndex] == null) {
      getPortAdminInfo(rowIndex);
    }
    if (portAdminInfo[rowIndex] != null) {
      return getAttributeFor("EtherPriority",
          portAdminInfo[rowIndex].queuingPriority);
    }
    return null;
  }

  /**
   * Returns an <code>Integer</code> for the port id associated with the
   * specified row index.
   */
  private Integer getPortIdFor(int rowIndex) {
    if (portInfo[rowIndex] == null) {
      getPortInfo(rowIndex);
    }
    if (portInfo[rowIndex] != null) {
      return new Integer(portInfo[rowIndex].portId);
    }
    return null;
  }


  /**
   * Returns an <code>Attribute</code> for the port state associated with the
   * specified row index.
   */
  private Attribute getPortStateFor(int rowIndex) {
    if (portInfo[rowIndex] == null) {
      getPortInfo(rowIndex);
    }
    // If the port info cannot be fetched, the previously cached state is returned, which after
    // refresh is null.
    if (portInfo[rowIndex] != null) {
      portState[rowIndex] = getAttributeFor(
          eBridgePortState.class.getName(),
          portInfo[rowIndex].portState.value());
    }
    return portState[rowIndex];
  }


  /**
   * Returns the first vlan of the port associated with the specified row
   * index, or null if the port has no vlan.
   */
  public IVlanModel getVlanFor(int rowIndex) throws AbstractCmsIOException {
    // An empty vlan list is not cached, so every call asks the model again. Only the first vlan is
    // ever kept.
    if (vlan[rowIndex] == null) {
      IVlanModel[] vlans = models[rowIndex].getBridgePortVlans();
      if (vlans.length == 0) {
        // the port has no vlan
        if (db.on()) {
          db.println("No Vlans");
        }
        return null;
      } 
      vlan[rowIndex] = vlans[0];
    }
    return vlan[rowIndex];
  }


  /**
   * @return Array of one vlan 
   */
  public IVlanModel[] getVlanArrayFor(int rowIndex) throws AbstractCmsIOException {
    // The single element may be null when the port has no vlan.
    IVlanModel[] ret = new IVlanModel[1];
    ret[0] = getVlanFor(rowIndex);
    return ret;
  }


  /**
   * Returns an <code>Boolean</code> for the port enabled state associated
   * with the specified row index.
   */
  private Boolean getPortEnabledStateFor(int rowIndex) {
    if (portAdminInfo[rowIndex] == null) {
      getPortAdminInfo(rowIndex);
    }
    if (portAdminInfo[rowIndex] != null) {
      return new Boolean(portAdminInfo[rowIndex].portEnabled);
    } else {
      if (db.on()) {
        db.println("PortAdminInfo is null " + rowIndex);
      }      
    }
    return null;
  }


  /**
   * Returns an <code>Boolean</code> for the stp enabled state of the port
   * associated with the specified row index.
   */
  private Boolean getPortStpEnabledStateFor(int rowIndex) {
    if (portAdminInfo[rowIndex] == null) {
      getPortAdminInfo(rowIndex);
    }
    if (portAdminInfo[rowIndex] != null) {
      return new Boolean(portAdminInfo[rowIndex].stpEnabled);
    } else {
      if (db.on()) {
        db.println("PortAdminInfo is null " + rowIndex);
      }
    }
    return null;
  }


  /**
   * Number of rows currently in the table.
   */
  public int getRowCount() {
    return numPorts;
  }


  /**
   * The class of cells within the given column index. The enabled columns
   * hold Booleans, all others Objects.
   */
  public Class getColumnClass(int colIndex) {
    // Both enabled columns report Boolean so that JTable renders them as check boxes.
    switch (colIndex) {
    case ENABLED_INDEX:
      return Boolean.class;
    case STP_ENABLED_INDEX:
      return Boolean.class;
    default:
      return Object.class;
    }
  }


  /**
   * Gets the object value for the cell at the indicated row and column
   * location.
   */
  public Object getValueAt(int rowIndex, int colIndex) {
    try {
      switch (colIndex) {
      case LINENUMBER_INDEX:
        return getLineNumberFor(rowIndex);
      case PORTNAME_INDEX:
        return getPortName(rowIndex);
      case MODE_INDEX:
        return getDefaultMauTypeFor(rowIndex);
      case STATUS_INDEX:
        return getMauTypeFor(rowIndex);
      case PRIORITY_INDEX:
        return getPriorityFor(rowIndex);
      case ENABLED_INDEX:
        return getPortEnabledStateFor(rowIndex);
      case STP_ENABLED_INDEX:
        return getPortStpEnabledStateFor(rowIndex);
      case STP_STATE_INDEX:
        return getPortStateFor(rowIndex);
      case ENCAPSULATION_INDEX:
        return getEncapsulationTypeFor(rowIndex);
      default:
        return null;
      }

    } catch (Exception ex) {
      db.println("Caught exception in getValueAt");
      db.printStackTrace(ex);
      return null;
    }
  }


  /**
   * Returns the port name represented by this model object
   */
  public String getPortName(int rowIndex) throws NoSuchInterface {
    if (portNames[rowIndex] == null) {
      portNames[rowIndex] = models[rowIndex].getInterfaceModel().getAlias();
    }
    return portNames[rowIndex];
  }


  /**
   * Sets the value object for the cell located at the indicated row and column
   * location. If we get a value of the wrong class or an exception occurs while
   * performing this operation, it is ignored.
   */
  public void setValueAt(Object value, int rowIndex, int colIndex) {
    // Edits go only into the cached admin structs, and the row is marked dirty. A value of the
    // wrong type still marks the row dirty and fires an update without changing anything. Editing
    // before the row's info is loaded throws, and the exception is swallowed.
    try {
      switch (colIndex) {
      case LINENUMBER_INDEX:
        return; // don't allow the user to change the row number.
      case PORTNAME_INDEX:
        portNames[rowIndex] = (String) value;
        break;
      case MODE_INDEX:
        if (value instanceof Attribute) {
          lineAdminInfo[rowIndex].mauDefaultType = 
            eMauType.from_int(((Attribute) value).getIntValue());
          defaultMauType[rowIndex] = (Attribute)value;
        }
        break;
      case PRIORITY_INDEX:
        if (value instanceof Attribute) {
          // The priority is narrowed to a byte; values are expected to be in the range
          // 0..MAX_PRIORITY_VAL.
          portAdminInfo[rowIndex].queuingPriority = (byte) ((Attribute) value).getIntValue();
        }
        break;
      case ENCAPSULATION_INDEX:
        if (value instanceof Attribute) {
          int encVal = ((Attribute) value).getIntValue();
          portAdminInfo[rowIndex].encapType = eEncapsulationType.from_int(encVal);
        }
        break;
      case ENABLED_INDEX:
        if (value instanceof Boolean) {
          portAdminInfo[rowIndex].portEnabled = ((Boolean) value).booleanValue();
        }
        break;
      case STP_ENABLED_INDEX:
        if (value instanceof Boolean) {
          portAdminInfo[rowIndex].stpEnabled = ((Boolean) value).booleanValue();
        }
        break;
      default:
        return;
      }
      // This is reached only for the handled columns; LINENUMBER_INDEX and unknown columns return
      // before marking the row dirty.
      rowDirty[rowIndex] = true;
      fireTableCellUpdated(rowIndex, colIndex);
    } catch (Exception ex) {
      db.println("Caught exception in setValueAt");
      db.printStackTrace(ex);
    }
  }


  /**
   * Resets the dirty state for each row.
   */
  public void resetRowDirty() {
    for (int i = 0; i < numPorts; i++) {
      rowDirty[i] = false;
    }
  }


  /**
   * Returns an <code>sBridgePortAdminInfo_2_2</code> representing the admin
   * information that the view has cached for the row specified by
   * <code>index</code>. This is similar to the <code>getPortAdminInfo()</code>
   * method except that that method will try to retrieve the admin info from the
   * model object if it is not found in the array. This method will simply
   * return null if the admin info is not available.
   */
  public sBridgePortAdminInfo_2_2 getPortAdminInfoFor(int index) {
    return portAdminInfo[index];
  }


  /**
   * Refresh the object references for the port associated with the specified
   * row.
   */
  public void refreshLineFromModel(int rowIndex) {
    // Clearing lineInfo and lineAdminInfo is what makes the MODE and STATUS getters rebuild their
    // cached attributes on the next read.
    portNames[rowIndex] = null;
    portAdminInfo[rowIndex] = null;
    portInfo[rowIndex] = null;
    lineInfo[rowIndex] = null;
    lineAdminInfo[rowIndex] = null;
    defaultMauType[rowIndex] = null;
    mauType[rowIndex] = null;
    portState[rowIndex] = null;
    vlan[rowIndex] = null;
    fireTableRowsUpdated(rowIndex, rowIndex);
  }


  /**
   * Clear any object references for cached model data.
   */
  public void refresh() {
    // Dirty flags are left as they are; callers reset them separately with resetRowDirty.
    for (int i = 0; i < numPorts; i++) {
      portNames[i] = null;
      portAdminInfo[i] = null;
      portInfo[i] = null;
      lineInfo[i] = null;
      lineAdminInfo[i] = null;
      defaultMauType[i] = null;
      mauType[i] = null;
      portState[i] = null;
      vlan[i] = null;
    }
    // With zero ports this fires an update for the range 0..-1.
    fireTableRowsUpdated(0, numPorts - 1);
  }


  /**
   * Empty main method.
   */
  public static void main(String[] args) {}


  /**
   * Converts the specified byte into an integer, treating them as an 8 bit
   * unsigned number.
   */
  public static int unsignedByteToInt(byte b) {
    // Masking keeps the low 8 bits, so a byte of -1 becomes 255.
    return (int) b & 0xFF;
  }

  /**
   * After destroy the model cannot be used, because the arrays are gone and any access throws
   * NullPointerException.
   */
  public void destroy() {
    // null all the ref's so they can be garbage collected
    models = null;
    lineModels = null;
    eqpmtModel = null;
    rowDirty = null;
    for (int i = 0; i < portNames.length; i++) {
      portNames[i] = null;
    }
    for (int i = 0; i < portAdminInfo.length; i++) {
      portAdminInfo[i] = null;
    }
    portAdminInfo = null;

    for (int i = 0; i < portInfo.length; i++) {
      portInfo[i] = null;
    }
    portInfo = null;

    for (int i = 0; i < lineAdminInfo.length; i++) {
      lineAdminInfo[i] = null;
    }
    lineAdminInfo = null;

    for (int i = 0; i < lineInfo.length; i++) {
      lineInfo[i] = null;
    }
    lineInfo = null;

    for (int i = 0; i < vlan.length; i++) {
      vlan[i] = null;
    }
    vlan = null;
  }
}
