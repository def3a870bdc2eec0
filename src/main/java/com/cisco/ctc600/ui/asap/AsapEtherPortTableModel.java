/*
 * Backs a Swing table of the Ethernet ports on one ASAP module, with one row per line model and
 * fourteen fixed columns. getValueAt reads each cell lazily from the line model or its optics
 * model, and keeps the value in per-row cache arrays. setValueAt writes edits only into those
 * caches and flags the cell in rowDirty. applyToModels then pushes each dirty group back to the
 * line and optics models and clears the flags. refreshFromModel and refreshLineFromModel drop
 * cached values so the next read returns to the models, while refreshMyLines swaps in new line
 * models and rebuilds every array.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.EtherMedia.eFlowControlNegotiated;
import sellatix.cms.idl.EtherMedia.sAsapEtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sAsapEtherLineInfo;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.AsapEtherLineModel;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IOpticsProvExtModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OpticsProvExtModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.enum_.EtherEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SoakTimePropertyEditor;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.table.AbstractTableModel;

public class AsapEtherPortTableModel extends AbstractTableModel implements IAdminTableAccess
{
  private AsapModuleModel asapModuleModel = null;
  /**
   * Row i maps to etherLineModels[i] and to slot i of every cache array below.
   */
  private AsapEtherLineModel[] etherLineModels = null;
  /**
   * Pending-edit flags indexed [row][column]; applyToModels writes back only fields whose flag is
   * set, and resetDirty clears them all.
   */
  private boolean[][] rowDirty = null;
  private int numLines = 0;

  // model data
  private sAsapEtherLineInfo[] asapEtherLineInfo = null;
  /**
   * setValueAt edits fields of these cached objects in place, and applyToModels sends the whole
   * object when any of its five columns is dirty.
   */
  private sAsapEtherLineAdminInfo[] asapEtherLineAdminInfo = null;
  private String[] portName = null;
  private IServiceState[] serviceState = null;
  private AdminState[] adminState = null;
  private Attribute[] reach = null;
  private Attribute[] wavelength = null;
  /**
   * A value of -1 means not yet read; any other value is either from the model or from an edit.
   */
  private int[] soakTime = null;

  /**
   * Obtained from the line models in init; reach and wavelength are read from and written to these
   * models rather than the line models.
   */
  private IOpticsProvExtModel[] opticModels;

  // column modeling
  protected static final int MAX_HI_WATER_MARK = 75;
  protected static final int MAX_LO_WATER_MARK = 74;
  protected static final int MIN_HI_WATER_MARK = 11;
  protected static final int MIN_LO_WATER_MARK = 10;

  /**
   * Its length sets getColumnCount and so the width of rowDirty, so entries must stay in step with
   * the *_INDEX constants.
   */
  protected String[] columnNames =
    {
      "Port",
      "Port Name",
      "Admin State",
      "Service State",
      "Link State",
      "Enable Flow Control",
      "Flow Control",
      "Enable Auto Negotiation",
      "Max. Size",
      "Flow Control Lo (Kbyte)",
      "Flow Control Hi (Kbyte)",
      "Reach",
      "Wavelength",
      "AINS Soak"
    };

  //----------------------------------------------------------------------+
  // column mapping - links column indices to data getters
  //
  protected static final int PORT_NUMBER_INDEX = 0;
  protected static final int PORT_NAME_INDEX = 1;
  protected static final int ADMIN_STATE_INDEX = 2;
  protected static final int SERVICE_STATE_INDEX = 3;
  protected static final int LINK_STATE_INDEX = 4;
  protected static final int ENABLE_FLOW_CTRL_INDEX = 5;
  protected static final int FLOW_CTRL_INDEX = 6;
  protected static final int ENABLE_AUTO_NEGOTIATION_INDEX = 7;
  protected static final int FRAME_SIZE_INDEX = 8;
  protected static final int LOW_WATER_MARK_INDEX = 9;
  protected static final int HIGH_WATER_MARK_INDEX = 10;
  protected static final int REACH_INDEX = 11;
  protected static final int WAVELENGTH_INDEX = 12;
  protected static final int SOAK_TIME_INDEX = 13;

  //Storage for possible frame sizes
  private String[] maxFrameSizeStr =
  {
    "1548", "9600"
  };
  /**
   * Holds Integers parsed from maxFrameSizeStr, e.g. "1548" becomes 1548; getFrameSizes turns them
   * back into strings.
   */
  private LinkedList frameSizeList = null;

  private static final SDebug db = new SDebug("AsapEtherPortTableModel");

  /**
   * Order matters: init sizes rowDirty and every cache from etherLineModels, so that field must be
   * set first, and resetDirty then walks the new arrays.
   */
  public AsapEtherPortTableModel(AsapModuleModel mD, AsapEtherLineModel[] eLines)
  {
    asapModuleModel = mD;
    frameSizeList = new LinkedList();

    for (int i = 0; i < maxFrameSizeStr.length; i++)
    {
      frameSizeList.add(new Integer(maxFrameSizeStr[i]));
    }

    etherLineModels = eLines;

    init();
    resetDirty();
  }

  private void init()
  {
    numLines = etherLineModels.length;
    opticModels = OpticsProvExtModel.getModels(etherLineModels);
    // Uses getColumnCount, so each row gets one flag per entry in columnNames.
    rowDirty = new boolean[numLines][getColumnCount()];
    asapEtherLineInfo = new sAsapEtherLineInfo[numLines];
    asapEtherLineAdminInfo = new sAsapEtherLineAdminInfo[numLines];
    portName = new String[numLines];
    adminState = new AdminState[numLines];
    serviceState = new IServiceState[numLines];
    reach = new Attribute[numLines];
    wavelength = new Attribute[numLines];
    // Every slot starts at -1, the marker that makes getSoakTimeAsHHMM read the model for that
    // row.
    soakTime = new int[numLines];
    Arrays.fill(soakTime, -1);
  }

  //------------------------------------------------------------------------
  // IAdminTableAccess Implementation
  //
  public boolean isAdminStateDirty(int lineIndex)
  {
    // True once setValueAt stored a different AdminState for the row, until applyToModels or
    // resetDirty clears it.
    return rowDirty[lineIndex][ADMIN_STATE_INDEX];
  }
  //------------------------------------------------------------------------

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    boolean isCellEditable = false;

    switch (columnIndex)
    {
      case PORT_NAME_INDEX:
      case ADMIN_STATE_INDEX:
      case ENABLE_AUTO_NEGOTIATION_INDEX:
      case SOAK_TIME_INDEX:
      case ENABLE_FLOW_CTRL_INDEX:
      case FRAME_SIZE_INDEX:
      case HIGH_WATER_MARK_INDEX:
      case LOW_WATER_MARK_INDEX:
      case REACH_INDEX:
      case WAVELENGTH_INDEX:
        // All ten listed columns share one check: they are editable only when the user holds
        // provisioning level on the module; port, service state, link state and flow control
        // status stay read-only.
        isCellEditable = AbstractPane.isUserAuthorized(asapModuleModel, SecurityLevel.PROVISIONING);
        break;
      default:
      // remain NOT editable
    }

    return isCellEditable;
  }

  protected boolean isRowDirty(int rowIndex)
  {
    // Returns true on the first set flag in the row.
    for (int i = 0; i < rowDirty[rowIndex].length; i++)
    {
      if (rowDirty[rowIndex][i])
      {
        return true;
      }
    }
    return false;
  }

  //----------------------------------------------------------------------
  // data getters
  // Ethernet line operations
  //
  private sAsapEtherLineInfo getAsapEtherLineInfo(int lineIndex)
  {
    try
    {
      // Fetches from the line model only when the slot is empty, so repeated cell reads reuse one
      // fetch until clearLineModel empties it.
      if (asapEtherLineInfo[lineIndex] == null)
      {
        asapEtherLineInfo[lineIndex] = etherLineModels[lineIndex].getAsapEtherLineInfo();
      }

      //Debug purpose
      AsapEtherPortTableModel.db.finest("\ngetAsapEtherLineInfo(" + lineIndex + ") was called.");
      AsapEtherPortTableModel.db.finest("   adminState:" + asapEtherLineInfo[lineIndex].adminState);
      AsapEtherPortTableModel.db.finest("   linkUp:" + asapEtherLineInfo[lineIndex].linkUp);
      AsapEtherPortTableModel.db.finest("   flowControl status:" + asapEtherLineInfo[lineIndex].flowControl.value());

    }
    catch (Exception ex)
    {
      AsapEtherPortTableModel.db.printStackTrace(ex);
      AsapEtherPortTableModel.db.fine("Exception from getAsapEtherLineInfo on index = " + Integer.toHexString(etherLineModels[lineIndex].getIndex()));
      // Returns null on any failure; if the fetch itself threw, the slot stays null and the next
      // call retries.
      return null;
    }

    return asapEtherLineInfo[lineIndex];
  }

  private sAsapEtherLineAdminInfo getAsapEtherLineAdminInfo(int lineIndex)
  {
    try
    {
      if (asapEtherLineAdminInfo[lineIndex] == null)
      {
        // Same fetch-once caching as getAsapEtherLineInfo, for the editable admin fields.
        asapEtherLineAdminInfo[lineIndex] = etherLineModels[lineIndex].getAsapEtherLineAdminInfo();
      }

      //Debug purpose
      AsapEtherPortTableModel.db.finest("\ngetAsapEtherLineAdminInfo(" + lineIndex + ") was called.");
      AsapEtherPortTableModel.db.finest("   maxFramreSize:" + asapEtherLineAdminInfo[lineIndex].maxFrameSize);
      AsapEtherPortTableModel.db.finest("   enable auto negotiation:" + asapEtherLineAdminInfo[lineIndex].autoNegotiate);
      AsapEtherPortTableModel.db.finest("   enable flowControl:" + asapEtherLineAdminInfo[lineIndex].flowControl);
      AsapEtherPortTableModel.db.finest("   loopback:" + asapEtherLineAdminInfo[lineIndex].loopback.value());
      AsapEtherPortTableModel.db.finest("   high water mark:" + asapEtherLineAdminInfo[lineIndex].highWaterMark);
      AsapEtherPortTableModel.db.finest("   low water mark:" + asapEtherLineAdminInfo[lineIndex].lowWaterMark);
    }
    catch (Exception ex)
    {
      AsapEtherPortTableModel.db.printStackTrace(ex);
      AsapEtherPortTableModel.db.fine("Exception from getAsapEtherLineAdminInfo on index = " + Integer.toHexString(etherLineModels[lineIndex].getIndex()));
      return null;
    }

    return asapEtherLineAdminInfo[lineIndex];
  }

  protected String[] getFrameSizes()
  {
    // Entries follow list order, so they come out as "1548", then "9600".
    String[] strArray = new String[frameSizeList.size()];
    Iterator it = frameSizeList.iterator();

    for (int i = 0; i < strArray.length; i++)
    {
      strArray[i] = ((Integer) it.next()).toString();
    }

    return strArray;
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public String getColumnName(int columnIndex)
  {
    return columnNames[columnIndex];
  }

  // Port number string from the line's port model
  private String getLineNumberFor(int rowIndex)
  {
    try
    {
      return (PortHelper.getPortNumString(etherLineModels[rowIndex].getPortModel()));
    }
    catch (Exception ex)
    {
      if (AsapEtherPortTableModel.db.on)
      {
        AsapEtherPortTableModel.db.printStackTrace(ex);
      }
      // Any failure shows "unknown" in the Port column instead of an exception.
      return "unknown";
    }
  }

  public int getRowCount()
  {
    return numLines;
  }

  public Class getColumnClass(int columnIndex)
  {
    // Boolean lets JTable render check boxes for the two enable columns; the water marks are
    // String because setValueAt parses them with Short.parseShort.
    switch (columnIndex)
    {
      case PORT_NAME_INDEX :
        return String.class;
      case LOW_WATER_MARK_INDEX :
      case HIGH_WATER_MARK_INDEX :
        return String.class;
      case ENABLE_FLOW_CTRL_INDEX :
      case ENABLE_AUTO_NEGOTIATION_INDEX :
        return Boolean.class;
      default :
        return Object.class;
    }
  }

  private String getPortName(int rowIndex) throws NoSuchInterface
  {
    if (portName[rowIndex] == null)
    {
      // Fetched once per row; a NoSuchInterface from the model propagates up to getValueAt.
      portName[rowIndex] = etherLineModels[rowIndex].getAlias();
    }
    return portName[rowIndex];
  }

  private void setPortName(int rowIndex, String alias)
  {
    // A null alias is ignored and leaves the cell clean.
    if (alias != null)
    {
      portName[rowIndex] = alias;
      rowDirty[rowIndex][PORT_NAME_INDEX] = true;
    }
  }

  public AdminState getAdminState(int rowIndex) throws NoSuchInterface
  {
    if (adminState[rowIndex] == null)
    {
      // Converted from the model's enum once and cached; setValueAt compares edits against this
      // cached value.
      adminState[rowIndex] = AdminState.enumToAdminState(etherLineModels[rowIndex].getAdminStateEnum());
    }
    return (adminState[rowIndex]);
  }

  private String getLinkState(int rowIndex)
  {
    String ret = "";

    try
    {
      // Called to fill the cache; if that fetch fails the slot stays null, reading linkUp throws,
      // and the exception text becomes the cell value.
      getAsapEtherLineInfo(rowIndex);
      ret = (asapEtherLineInfo[rowIndex].linkUp) ? "Up" : "Down";
    }
    catch (Exception ex)
    {
      if (db.on)
      {
        db.println("Exception caught accessing link state: " + ex);
      }
      ret = ex.toString();
    }

    return ret;

  }

  private Attribute getReach(int rowIndex)
  {
    if (reach[rowIndex] == null)
    {
      eReach eR = null;
      Attribute a = null;
      try
      {
        // Any failure caches the declDwdmReach attribute for value 0, which applyToModels later
        // refuses to write back.
        eR = opticModels[rowIndex].getLineReach();
        a = getAttributeMap().getAttributeForVal("declDwdmReach", eR.value());
        reach[rowIndex] = a;
      }
      catch (Exception ex)
      {
        a = getAttributeMap().getAttributeForVal("declDwdmReach", 0);
        reach[rowIndex] = a;
      }
    }
    return reach[rowIndex];
  }

  private Attribute getWavelength(int rowIndex)
  {
    if (wavelength[rowIndex] == null)
    {
      eWavelength wl = null;
      Attribute a = null;

      try
      {
        // Cached as the attribute matching the optics model's wavelength value under
        // declAllWavelength.
        wl = opticModels[rowIndex].getLineWavelength();
        a = getAttributeMap().getAttributeForVal("declAllWavelength", wl.value());
        wavelength[rowIndex] = a;
      }
      catch (UnsupportedOperation ex)
      {
        // An optics model without wavelength support caches the attribute for 173, a value
        // applyToModels never writes back.
        a = getAttributeMap().getAttributeForVal("declAllWavelength", 173);
        wavelength[rowIndex] = a;
      }
      catch (Exception ex)
      {
        // Other failures leave the slot null, so null is shown and the next read retries.
        if (db.on())
        {
          db.println("AsapEtherPortTableModel: " + ex);
        }
        db.printStackTrace(ex);
      }
    }
    return wavelength[rowIndex];

  }

  private Attribute getFlowControlStatus(int rowIndex)
  {
    getAsapEtherLineInfo(rowIndex);
    // Maps the negotiated flow-control enum value to its display attribute through
    // EtherEnumStrings.
    return EtherEnumStrings.get(eFlowControlNegotiated.class, asapEtherLineInfo[rowIndex].flowControl.value());
  }

  private String getFlowControlLowWaterMark(int rowIndex)
  {
    String retVal = "";

    // Fills the admin info cache on first use; the raw short is shown as text, e.g. 10 becomes
    // "10".
    if (asapEtherLineAdminInfo[rowIndex] == null)
    {
      getAsapEtherLineAdminInfo(rowIndex);
    }
    retVal = Short.toString(asapEtherLineAdminInfo[rowIndex].lowWaterMark);

    return retVal;
  }

  private String getFlowControlHighWaterMark(int rowIndex)
  {
    String retVal = "";
    if (asapEtherLineAdminInfo[rowIndex] == null)
    {
      getAsapEtherLineAdminInfo(rowIndex);
    }

    retVal = Short.toString(asapEtherLineAdminInfo[rowIndex].highWaterMark);

    return retVal;
  }

  private String getPortMaxSizeFor(int rowIndex)
  {
    if (asapEtherLineAdminInfo[rowIndex] == null)
    {
      getAsapEtherLineAdminInfo(rowIndex);
    }
    // Text form matches the strings from getFrameSizes, e.g. 9600 becomes "9600".
    return Integer.toString(asapEtherLineAdminInfo[rowIndex].maxFrameSize);
  }

  private IServiceState getServiceState(int i) throws NoSuchInterface
  {
    if (serviceState[i] == null)
    {
      // Built once per row from the model's service state; getValueAt renders it with the node's
      // terminology.
      sServiceState sState = etherLineModels[i].getServiceState();
      serviceState[i] = ServiceStateFactory.getServiceState(sState);
    }
    return (serviceState[i]);
  }

  private Boolean getFlowControlEnabled(int rowIndex)
  {
    if (asapEtherLineAdminInfo[rowIndex] == null)
    {
      getAsapEtherLineAdminInfo(rowIndex);
    }
    return new Boolean(asapEtherLineAdminInfo[rowIndex].flowControl);
  }

  private Boolean getAutoNegEnabled(int rowIndex)
  {
    if (asapEtherLineAdminInfo[rowIndex] == null)
    {
      getAsapEtherLineAdminInfo(rowIndex);
    }
    return new Boolean(asapEtherLineAdminInfo[rowIndex].autoNegotiate);
  }

  private String getSoakTimeAsHHMM(int rowIndex) throws NoSuchInterface
  {
    // Only a negative slot triggers a model read, so a value stored by setValueAt is shown instead
    // of the model's.
    if (soakTime[rowIndex] < 0)
    {
      soakTime[rowIndex] = etherLineModels[rowIndex].getSoakTime();
    }
    // SoakTimePropertyEditor renders the stored integer in hours-and-minutes form.
    return SoakTimePropertyEditor.toStringHHMM(soakTime[rowIndex]);
  }

  private TDMTerminology getTerms()
  {
    return asapModuleModel.getNodeModel().getTDMTerminology();
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    // Unknown columns leave this empty string as the cell value.
    Object value = "";

    try
    {

      switch (columnIndex)
      {
        // PORT_NUMBER
        case PORT_NUMBER_INDEX :
          value = getLineNumberFor(rowIndex);
          break;

        // PORT_NAME_INDEX
        case PORT_NAME_INDEX :
          value = getPortName(rowIndex);
          break;

        // ADMIN_STATE_INDEX
        case ADMIN_STATE_INDEX :
          value = getAdminState(rowIndex).toString();
          break;

        // SERVICE_STATE_INDEX
        case SERVICE_STATE_INDEX :
          // Rendered with the node's TDM terminology from getTerms.
          value = getServiceState(rowIndex).toString(getTerms());
          break;

        // LINK_STATE_INDEX
        case LINK_STATE_INDEX :
          value = getLinkState(rowIndex);
          break;

        // FLOW_CTRL_INDEX
        case FLOW_CTRL_INDEX :
          value = getFlowControlStatus(rowIndex);
          break;

        case ENABLE_FLOW_CTRL_INDEX :
          value = getFlowControlEnabled(rowIndex);
          break;

        case FRAME_SIZE_INDEX :
          value = getPortMaxSizeFor(rowIndex);
          break;

        case LOW_WATER_MARK_INDEX :
          value = getFlowControlLowWaterMark(rowIndex);
          break;

        case HIGH_WATER_MARK_INDEX :
          value = getFlowControlHighWaterMark(rowIndex);
          break;
        case ENABLE_AUTO_NEGOTIATION_INDEX :
          value = getAutoNegEnabled(rowIndex);
          break;
        case REACH_INDEX :
          value = getReach(rowIndex);
          break;
        case WAVELENGTH_INDEX :
          value = getWavelength(rowIndex);
          break;
        case SOAK_TIME_INDEX :
          value = getSoakTimeAsHHMM(rowIndex);
          break;
        default :
          break;
      }

    }
    catch (Exception ex)
    {
      // With debugging off the exception is swallowed and the cell shows the empty string; with it
      // on, the cell shows the exception text.
      if (db.on())
      {
        db.println("Error in getValueAt(): " + ex);
        db.printStackTrace(ex);
        value = ex.toString();
      }
    }

    return (value);
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {

    // Each case stores the edit in the cache only; cases that break go on to mark the cell dirty
    // and fire an update, while cases that return leave it clean.
    switch (columnIndex)
    {
      // PORT_NUMBER
      case PORT_NUMBER_INDEX :
        return; // not editable

      // PORT_NAME_INDEX
      case PORT_NAME_INDEX :
        if (aValue instanceof String)
          setPortName(rowIndex, (String) aValue);
        break;

      // ADMIN_STATE_INDEX
      case ADMIN_STATE_INDEX :
        // An edit equal to the cached state returns early, so reselecting the current value marks
        // nothing dirty.
        if ((((AdminState) aValue).equals(adminState[rowIndex])))
        {
          return; // no change
        }
        adminState[rowIndex] = (AdminState) aValue;
        break;

      // SERVICE_STATE_INDEX
      case SERVICE_STATE_INDEX :
        return; // not editable

      // LINK_STATE_INDEX
      case LINK_STATE_INDEX :
        // Written to the cache but never flagged, so applyToModels never sends link state; the
        // same holds for the flow control status below.
        asapEtherLineInfo[rowIndex].linkUp = (Boolean) aValue;
        return; // done here completely

      // FLOW_CTRL_INDEX
      case ENABLE_FLOW_CTRL_INDEX :
        // Edits the cached admin info in place, so it must already be loaded, as it is after
        // getValueAt displayed the cell.
        asapEtherLineAdminInfo[rowIndex].flowControl = ((Boolean) aValue).booleanValue();
        break;

      case FLOW_CTRL_INDEX :
        asapEtherLineInfo[rowIndex].flowControl = (eFlowControlNegotiated) aValue;
        return; // done here completely

      case ENABLE_AUTO_NEGOTIATION_INDEX :
        asapEtherLineAdminInfo[rowIndex].autoNegotiate = ((Boolean) aValue).booleanValue();
        break;

      case FRAME_SIZE_INDEX :
        // Editor text parsed to int, e.g. "9600" becomes 9600; non-numeric text throws
        // NumberFormatException out of setValueAt.
        asapEtherLineAdminInfo[rowIndex].maxFrameSize = Integer.parseInt((String) aValue);
        break;

      case LOW_WATER_MARK_INDEX :
        // Parsed as short, so text outside -32768..32767 or non-numeric text throws
        // NumberFormatException.
        asapEtherLineAdminInfo[rowIndex].lowWaterMark = Short.parseShort((String) aValue);
        break;

      case HIGH_WATER_MARK_INDEX :
        asapEtherLineAdminInfo[rowIndex].highWaterMark = Short.parseShort((String) aValue);
        break;
      case REACH_INDEX :
        reach[rowIndex] = (Attribute) aValue;
        break;
      case WAVELENGTH_INDEX :
        wavelength[rowIndex] = (Attribute) aValue;
        break;
      case SOAK_TIME_INDEX :
        // Starts from the current value, so unparsable text keeps it and the unchanged check below
        // returns without marking dirty.
        int newST = soakTime[rowIndex];
        try
        {
          newST = SoakTimePropertyEditor.toIntValue((String) aValue);
        }
        catch (NumberFormatException ex)
        {
          db.fine("Number Format Exception on " + ((String) aValue));
        }
        if (soakTime[rowIndex] == newST)
          return; // unchanged
        soakTime[rowIndex] = newST;
        break;
      default :
        return;
    }

    // Only cases that changed the cache reach here: flag this cell, then tell listeners to repaint
    // it.
    rowDirty[rowIndex][columnIndex] = true;
    fireTableCellUpdated(rowIndex, columnIndex);
  }

  protected void resetDirty()
  {
    // Clears flags only; cached values, including unapplied edits, stay as they are.
    for (int i = 0; i < numLines; i++)
    {
      for (int j = 0; j < getColumnCount(); j++)
      {
        rowDirty[i][j] = false;
      }
    }
  }

  protected void refreshLineFromModel(int pIdx)
  {
    // Caches are dropped before the event so the repaint it triggers reads fresh values from the
    // models.
    clearLineModel(pIdx);
    fireTableRowsUpdated(pIdx, pIdx);
  }

  private void clearLineModel(int i)
  {
    asapEtherLineInfo[i] = null;
    asapEtherLineAdminInfo[i] = null;
    portName[i] = null;
    adminState[i] = null;
    serviceState[i] = null;
    reach[i] = null;
    wavelength[i] = null;
    // Back to -1 so getSoakTimeAsHHMM reads the model again.
    soakTime[i] = -1;
  }
  /**
   * Writes each row's dirty fields in order: alias, soak time, admin state, the whole admin info
   * object, then reach and wavelength on the optics model. A model exception stops the loop and
   * propagates before resetDirty, so every flag stays set, including those of rows already
   * written.
   */
  protected void applyToModels() throws Exception
  {
    // commit the dirty values line by line
    for (int i = 0; i < etherLineModels.length; i++)
    {
      // Set Port Name  
      if (rowDirty[i][PORT_NAME_INDEX])
      {
        etherLineModels[i].setAlias(portName[i]);
      }

      // Set Soak Time
      if (rowDirty[i][SOAK_TIME_INDEX])
      {
        if (db.on())
        {
          db.println("setting line soakTime " + soakTime[i]);
        }
        etherLineModels[i].setSoakTime(soakTime[i]);
      }

      // Set Admin State
      if (rowDirty[i][ADMIN_STATE_INDEX])
      {
        // Converts the edited AdminState back to the model enum.
        etherLineModels[i]
          .setAdminState(adminState[i].getAdminStateEnum());
      }

      // Apply admin info (frame size, auto negotiation, flow control, water marks)
      if (rowDirty[i][FRAME_SIZE_INDEX]
        || rowDirty[i][ENABLE_AUTO_NEGOTIATION_INDEX]
        || rowDirty[i][ENABLE_FLOW_CTRL_INDEX]
        || rowDirty[i][HIGH_WATER_MARK_INDEX]
        || rowDirty[i][LOW_WATER_MARK_INDEX])
      {
        // Sends the whole cached object, so one dirty field also resends the unchanged ones.
        etherLineModels[i].setAsapEtherLineAdminInfo(asapEtherLineAdminInfo[i]);
      }
      // Adjust REACH  
      if (rowDirty[i][REACH_INDEX])
      {
        // Value 0, the fallback getReach caches on failure, is skipped rather than written.
        eReach rchSelected = eReach.from_int(reach[i].getValue());

        //check it first
        if (rchSelected.value() != 0)
        {
          opticModels[i].setLineReach(rchSelected);
        }
      }
      // Adjust WAVELENGTH
      if (rowDirty[i][WAVELENGTH_INDEX])
      {
        eWavelength wlSelected = eWavelength.from_int(wavelength[i].getValue());

        // 173, the fallback getWavelength caches on UnsupportedOperation, is skipped rather than
        // written.
        if (wlSelected.value() != 173)
        {
          opticModels[i].setLineWavelength(wlSelected);
        }
      }

    }
    // Reached only if every row was written without an exception.
    resetDirty();
  }

  protected void refreshFromModel()
  {
    for (int i = 0; i < numLines; i++)
    {
      clearLineModel(i);
    }
    // One data-changed event repaints the whole table after all rows are cleared.
    fireTableDataChanged();
  }

  public void refreshMyLines(AsapEtherLineModel[] updLines)
  {
    // init reallocates every cache and dirty flag for the new lines, so pending edits are
    // discarded and the row count may change.
    etherLineModels = updLines;
    init();
    fireTableDataChanged();
  }

  protected AttributeMaps getAttributeMap()
  {
    // Attribute maps come from the element defaults for this module, giving the declDwdmReach and
    // declAllWavelength lookups.
    return ElementDefaults.getAttributeMap(asapModuleModel);
  }

}
