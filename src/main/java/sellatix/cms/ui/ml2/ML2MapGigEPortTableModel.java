/*
 * Swing table model with one row per gigabit Ethernet port of a module, backed by parallel per-row
 * caches: the line's admin settings, its status, its alias, admin and service state, soak time and
 * a derived water mark setting. Edits through setValueAt change only these caches and set flags in
 * isDirty; applyToModel later writes a row's flagged fields to its line model and clears them.
 * resetLineCache, refreshFromModel and refreshLineFromModel reload caches from the line models,
 * dropping pending edits. The constructor subscribes to every line model so that update can
 * refresh a changed row, and dispose must be called to unsubscribe. After construction the caches
 * hold nulls, so most columns read as null until a refresh fills them.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.EtherMedia.eFlowControlNegotiated;
import sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sCE1000EtherLineInfo;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InvalidCardMode;
import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2GigELineModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.enum_.EtherEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SoakTimePropertyEditor;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

/**
 * Acts both as the JTable data source and as an Observer of the line models, so model-side changes
 * reach the table without polling.
 */
public class ML2MapGigEPortTableModel extends AbstractTableModel
                                    implements Observer, IAdminTableAccess
{
  // Column indexing
  public static final int LINENUMBER_INDEX    = 0 ;
  /**
   * Each index must equal the position of its header in columnNames, because getColumnName reads
   * that array and isDirty is sized from its length.
   */
  public static final int PORTNAME_INDEX      = 1 ;
  public static final int ADMIN_STATE_INDEX   = 2 ;
  public static final int SERVICE_STATE_INDEX = 3 ;
  public static final int SOAK_TIME_INDEX     = 4 ;
  public static final int LINK_STATE_INDEX    = 5 ;
  public static final int FLOW_CTRL_INDEX     = 6 ;
  public static final int AUTO_NEGOTIATION_INDEX = 7;
  public static final int FLOW_CTRL_STATUS_INDEX = 8;
  public static final int MTU_INDEX = 9;
  public static final int WATER_MARKS_INDEX = 10;
  public static final int FLOW_CTRL_LO_INDEX = 11;
  public static final int FLOW_CTRL_HI_INDEX = 12;

  // Column names
  static final String[] columnNames =
    { "Port"
    , "Port Name"
    , "Admin State"
    , "Service State"
    , "AINS Soak"
    , "Link State"
    , "Flow Control"
    , "Auto Negotiation"
    , "Flow Control Status"
    , "MTU"
    , "Water Marks"
    , "Flow Ctrl Lo"
    , "Flow Ctrl Hi"
     };

  // model objects:
  private ModuleModel      eqpmtModel = null;
  /**
   * Used only to produce the port number shown in the first column.
   */
  private ML2EtherPortModel    portModels[] = null;
  /**
   * Filled by casting the constructor's ML2EtherLineModel array, so that array's runtime type must
   * be ML2GigELineModel[] or a ClassCastException is thrown.
   */
  private ML2GigELineModel     lineModels[] = null;
  /**
   * Editable copy of each line's admin settings; setValueAt writes into it and applyToModel sends
   * the whole struct back.
   */
  private sCE1000EtherLineAdminInfo etherLineAdminInfo[] = null;
  /**
   * Read-only status snapshot per line, used for link state, flow control status and the current
   * admin state.
   */
  private sCE1000EtherLineInfo etherLineInfo[] = null;

  /**
   * Indexed [row][column] using the column constants above.
   */
  private boolean isDirty[][] = null;  // Array used to keep track of who
                                       // changed their values and what
                                       // entries should be updated in the
                                       // cms
  private int numLines = 0;

  // local cache ...
  private String portNames[];
  /**
   * Raw soak time per row, converted to and from the HH:MM form by SoakTimePropertyEditor.
   */
  private int [] soakTime;
  /**
   * Pending admin state per row; it differs from etherLineInfo's admin state once the user edits
   * it.
   */
  private AdminState [] adminState;
  protected IServiceState [] serviceState;
  /**
   * Lazily derived from the water mark values; null means getWaterMarkSetting must recompute it.
   */
  private Attribute[] waterMarks = null;
  private boolean isPortOOSServiceAffecting;
  /**
   * Passed to the admin and service state toString calls so their text follows the node's
   * terminology.
   */
  private TDMTerminology term;

  private static final SDebug db = new SDebug("ML2MapGigEPortTableModel");

  public ML2MapGigEPortTableModel( ModuleModel em,
                                   ML2EtherPortModel[] pms,
                                   ML2EtherLineModel[] lms )
  {
    // On bad arguments the fields stay null and numLines stays 0, so the table shows no rows
    // instead of failing.
    if ( em      == null ||
         pms     == null ||
         lms     == null ||
         pms.length != lms.length )   // Port Model == Line Model parity check
    {
      if ( db.on() ) {
        db.println( "Error during initialization" );
        db.println( "eqpmtModel=" + em + " portModels=" + pms  + " " +
                    "lineModels=" + lms );
      }
    }
    else
    {
      eqpmtModel  = em;
      portModels  = pms;
      // Array cast; it succeeds only if the caller passed an array created as ML2GigELineModel[].
      lineModels  = (ML2GigELineModel[])lms;
      numLines    = lms.length;

      etherLineAdminInfo = new sCE1000EtherLineAdminInfo[numLines];
      etherLineInfo      = new sCE1000EtherLineInfo[numLines];

      portNames   = new String[numLines];
      adminState  = new AdminState[numLines];
      serviceState = new IServiceState[numLines];
      waterMarks = new Attribute[numLines];
      soakTime = new int[numLines];

      // One flag per cell; the width comes from columnNames, so new columns get flags
      // automatically.
      isDirty = new boolean[numLines][getColumnCount()];
      term = getTerm();

      resetDirty();
      // Each registration here is matched by the deleteObserver calls in dispose.
      registerWithLineModels();

      isPortOOSServiceAffecting = eqpmtModel.getNodeModelDelegate().getPlatform().isPortOOSserviceAfecting();
    }
  }

  //
  // The following routines are safe way to access and modify data represented
  // in this Table Model
  //

  public boolean isCellEditable(int row, int column)
  {
    boolean retval = false;

    // Authorization is checked against the first line model only and then applies to every row.
    if ( lineModels == null ||
         numLines <= 0     ||
         AbstractPane.isUserAuthorized( lineModels[0], SecurityLevel.PROVISIONING ) == false ) {
      // Unprivileged user cannot change the attributes
    }
    else
    {
      boolean waterMarksAttr = false;
      if ( column == FLOW_CTRL_LO_INDEX || column == FLOW_CTRL_HI_INDEX )
      {
        // Only the user-defined setting (value 2) unlocks these cells; for example lo 25 and hi
        // 485 derive setting 0, so both stay read-only.
        waterMarksAttr = (getWaterMarkSetting(row).getIntValue() == 2); // editable only for the user-defined setting
      }

      retval = (
                 column == PORTNAME_INDEX   // allow renaming
                 || column == ADMIN_STATE_INDEX // allow admin state changes
                 || column == FLOW_CTRL_INDEX // allow flow control
                 || column == SOAK_TIME_INDEX // allow AINS soak time changes
                 || column == AUTO_NEGOTIATION_INDEX // allow AutoNegotiation
                 || column == MTU_INDEX // allow MTU changes
                 || column == WATER_MARKS_INDEX // Allow Water marks option selection
                 || waterMarksAttr
                 );
    }

    return retval;
  }

  /**
   * Reports whether any row has a flow control edit while its last-read admin state is a form of
   * in-service; rows that throw are logged and skipped.
   */
  public boolean flowControlChanged()
  {
    for ( int row = 0; row < numLines; ++row) {
      try {
        if ( isDirty[row][FLOW_CTRL_INDEX] &&
             AdminState.isFormOfIS( getAdminStateAsEnum(row) ) ) {
          return true;
        }
      }
      catch ( NoSuchInterface e ) {
        if ( db.on() ) {
          db.println( "Error in getAdminState" + e );
          db.printStackTrace( e );
        }
      }
    }

    return false;
  }

  private String getSoakTimeAsHHMM( int row) throws NoSuchInterface
  {
    return SoakTimePropertyEditor.toStringHHMM(soakTime[row]);
  }

  /**
   * If the status cache is still null, the exception text becomes the cell value instead of Up or
   * Down.
   */
  private String getLinkState( int row )
  {
    String retval = null;

    try {
        retval = etherLineInfo[row].linkUp ? "Up" : "Down";
    }
    catch (Exception e)
    {
      if ( db.on ) {
        db.println("Exception caught accessing link state: " + e);
      }
      retval = e.toString();
    }

    return retval;
  }

  private Boolean getAutoNegotiationEnabledFor( int row )
  {
    return new Boolean (etherLineAdminInfo[row].negotiation);
  }

  /**
   * The MTU cell shows the Attribute that the attribute map associates with the raw maxFrameSize
   * value.
   */
  private Attribute getPortMaxSizeFor( int row )
  {
    db.println("getPortMaxSizeFor " + etherLineAdminInfo[row].maxFrameSize);
    return getAttributeFor("CE1000 Port Max Size", etherLineAdminInfo[row].maxFrameSize );
  }

  /**
   * Maps cached marks to a preset: lo 25 and hi 485 give 0, lo 5 and hi 10 give 1, anything else
   * gives 2. The result stays cached until resetLineCache clears it or the Water Marks column is
   * set, so editing lo or hi alone does not recompute it.
   */
  public Attribute getWaterMarkSetting( int row )
  {
    if (waterMarks[row] == null)
    {
      short currentLoWaterMark = getFlowControlLowWaterMark( row );
      short currentHiWaterMark = getFlowControlHighWaterMark(row);
      if ((currentLoWaterMark == 25) && (currentHiWaterMark == 485))
      {
        waterMarks[row] = getAttributeFor("G1000 Water Marks Setting",0);
      }
      else if ((currentLoWaterMark == 5) && (currentHiWaterMark == 10))
      {
        waterMarks[row] = getAttributeFor("G1000 Water Marks Setting",1);
      }
      else
      {
        waterMarks[row] = getAttributeFor("G1000 Water Marks Setting",2);
      }
    }

    return waterMarks[row];
  }

  public Short getFlowControlLowWaterMark( int row )
  {
    return new Short( etherLineAdminInfo[row].lowWaterMark );
  }

  public Short getFlowControlHighWaterMark( int row )
  {
    return new Short( etherLineAdminInfo[row].highWaterMark );
  }

  public boolean isCellDirty(int row, int column)
  {
    return isDirty[row][column];
  }

  /**
   * Reads the line's current admin settings directly from the model, bypassing the cache; both
   * resetLineCache and validateChanges depend on that.
   */
  private sCE1000EtherLineAdminInfo getEtherLineAdminInfoFromModel(int row)
    throws NoSuchInterface, WrongInterfaceType, InvalidCardMode
  {
    sCE1000EtherLineAdminInfo retval = lineModels[row].getGigELineAdminInfo();

    if ( db.on() ) {
      db.println("CE1000EtherLineAdminInfo: row=" + row);
      db.println("   flowControl=" + retval.flowControl.value());
      db.println("   negotiation=" + retval.negotiation);
      db.println("   maxFrameSize=" + retval.maxFrameSize);
      db.println("   highWaterMark=" + retval.highWaterMark);
      db.println("   lowWaterMark=" + retval.lowWaterMark);
      db.println("   loopback=" + retval.loopback.value());
    }

    return retval;
  }

  /**
   * Reads fresh status from the model; only resetLineCache stores the result.
   */
  private sCE1000EtherLineInfo getEtherLineInfoFromModel(int row)
    throws NoSuchInterface, WrongInterfaceType
  {
    sCE1000EtherLineInfo retval = lineModels[row].getGigELineInfo();


    if ( db.on ) {
      db.println("CE1000EtherLineInfo: row=" + row);
      db.println("   adminState=" + retval.adminState);
      db.println("   linkUp=" + retval.linkUp);
      db.println("   flowControlStatus=" + retval.flowControlStatus.value());
      db.println("   optics=" + retval.opticsType.value());
    }

    return retval;
  }


  // Defines the user interface to this Table Model

  public int getColumnCount()
  {
    return columnNames.length;
  }

  /**
   * Returns null for indexes outside the header array.
   */
  public String getColumnName( int column )
  {
    String retval = null;

    if ( column >= 0 &&
         column < columnNames.length )
    {
      retval = columnNames[column];
    }

    return retval;
  }

  /**
   * Falls back to "unknown" when the port model is missing or its lookup throws.
   */
  private String getLineNumber( int index )
  {
    String retval = "unknown";

    try {
      retval = String.valueOf(portModels[index].getPort());
    }
    catch ( Exception e )
    {
      if ( db.on ) {
        db.printStackTrace( e );
      }
    }

    return retval;
  }

  /**
   * Returns the admin state from the last status read, not the user's pending choice;
   * getNewAdminState gives that.
   */
  public eAdminState getAdminStateAsEnum(int row) throws NoSuchInterface
  {
    return etherLineInfo[row].adminState;
  }

  /**
   * Translates the flow control enum's int value into the display Attribute used by the editor.
   */
  private Attribute getFlowControl( int row )
  {
    return EtherEnumStrings.get( eFlowControlNegotiated.class,
                                 etherLineAdminInfo[row].flowControl.value() );
  }

  public Attribute getFlowControlStatus( int row )
  {
    return EtherEnumStrings.get( eFlowControlNegotiated.class,
                                 etherLineInfo[row].flowControlStatus.value() );
  }

  /**
   * An empty string is returned if the alias lookup fails.
   */
  private String getPortNameFromModel( int row )
  {
    String retval = "";

    try {
      retval = lineModels[row].getAlias();
    }
    catch ( Exception e )
    {
      if ( db.on ) {
        db.printStackTrace( e );
      }
    }

    return retval;
  }

  public int getRowCount()
  {
    return numLines;
  }

  /**
   * Returning Boolean for auto negotiation makes JTable's default renderer and editor show a
   * checkbox.
   */
  public Class getColumnClass(int column)
  {
    switch(column)
    {
      case AUTO_NEGOTIATION_INDEX:
        return Boolean.class;
      default:
        return Object.class;
    }
  }

  /**
   * Any exception, including null caches before the first refresh, is logged when debugging and
   * yields a null cell.
   */
  public Object getValueAt(int row, int column)
  {
    Object retval = null;

    try {
      switch(column)
      {
        case LINENUMBER_INDEX:
          retval = getLineNumber(row);
          break;

        case PORTNAME_INDEX:
          retval = portNames[row];
          break;

        case ADMIN_STATE_INDEX:
          retval = adminState[row].toString(term);
          break;

        case SERVICE_STATE_INDEX:
          retval = serviceState[row].toString(term);
          break;

        case SOAK_TIME_INDEX:
          retval = getSoakTimeAsHHMM(row);
          break;

        case LINK_STATE_INDEX:
          retval = getLinkState(row);
          break;

        case FLOW_CTRL_INDEX:
          retval = getFlowControl(row);
          break;

        case FLOW_CTRL_STATUS_INDEX:
          retval = getFlowControlStatus(row);
          break;

        case AUTO_NEGOTIATION_INDEX:
          retval = getAutoNegotiationEnabledFor(row);
          break;

        case MTU_INDEX:
          retval = getPortMaxSizeFor(row);
          break;

        case WATER_MARKS_INDEX:
          retval = getWaterMarkSetting(row);
          break;

        case FLOW_CTRL_LO_INDEX:
          retval = getFlowControlLowWaterMark(row);
          break;

        case FLOW_CTRL_HI_INDEX:
          retval = getFlowControlHighWaterMark(row);
          break;
      }
    }
    catch ( Exception e )
    {
      if ( db.on() ) {
        db.println("Error in getValueAt in ML2MapGigEPortTableModel " + e );
        db.printStackTrace( e );
      }
    }

    return retval;
  }

  /**
   * Changes only the local caches; the model is untouched until applyToModel. Paths that return
   * early leave the dirty flag unset and fire no event.
   */
  public void setValueAt(Object value, int row, int column)
  {
    switch(column)
    {
      case LINENUMBER_INDEX:
        return; // ignore, the line number cannot be changed

      case PORTNAME_INDEX:
        portNames[row] = (String)value;
        break;

      case ADMIN_STATE_INDEX:
        adminState[row] = ((AdminState)value);
        break;

      case SOAK_TIME_INDEX:
        // An unparsable string keeps the old value, which then equals the cached one, so the cell
        // is neither marked dirty nor refreshed.
        int newSoakTime = soakTime[row];
        try{
          newSoakTime = SoakTimePropertyEditor.toIntValue((String)value);
        } catch (NumberFormatException e) {
          db.fine("Number Format Exception on "+(String)value);
        }
        if (soakTime[row] == newSoakTime)
        {
          return;
        }
        else
        {
          soakTime[row] = newSoakTime;
        }
        break;

      case FLOW_CTRL_INDEX:
        // Values of any other type leave the cached struct unchanged.
        if ( value instanceof Attribute ) {
          etherLineAdminInfo[row].flowControl =
            eFlowControlNegotiated.from_int( ((Attribute)value).getIntValue() );
        }
        break;

      case AUTO_NEGOTIATION_INDEX:
        if ( value instanceof Boolean ) {
          etherLineAdminInfo[row].negotiation = ((Boolean)value).booleanValue();
        }
        break;

      case MTU_INDEX:
        if ( value instanceof Attribute ) {
          etherLineAdminInfo[row].maxFrameSize = ((Attribute)value).getIntValue();
        }
        break;

      case WATER_MARKS_INDEX:
          // Preset 0 writes lo 25 and hi 485, preset 1 writes lo 5 and hi 10, each through
          // setWaterMark so those cells are flagged too; preset 2 keeps the current values for the
          // user to edit.
          Attribute waterMarkSetting  = (Attribute)value;
          waterMarks[row] = waterMarkSetting;
          if (waterMarkSetting.getIntValue() == 0)
          {
            setWaterMark(FLOW_CTRL_LO_INDEX,row,String.valueOf(25));
            setWaterMark(FLOW_CTRL_HI_INDEX,row,String.valueOf(485));
          }
          else if (waterMarkSetting.getIntValue() == 1)
          {
            setWaterMark(FLOW_CTRL_LO_INDEX,row,String.valueOf(5));
            setWaterMark(FLOW_CTRL_HI_INDEX,row,String.valueOf(10));
          }
          break;

      case FLOW_CTRL_LO_INDEX:
          // The editor must supply a String here, since it is cast before parsing.
          setWaterMark(FLOW_CTRL_LO_INDEX,row,(String)value);
          break;

      case FLOW_CTRL_HI_INDEX:
          setWaterMark(FLOW_CTRL_HI_INDEX,row,(String)value);
          break;

      default:
        return;
    }

    // Marks the edited column so that applyToModel knows which model setters to call.
    isDirty[row][column] = true;

    fireTableCellUpdated(row, column);
  }

  /**
   * Validates one water mark and stores it in the admin info cache. Non-numeric text is logged and
   * ignored. Values outside 1 to 511 show an error dialog naming those bounds and leave the cache
   * unchanged; for example 600 is rejected. The order of lo and hi is checked separately in
   * isWaterMarkValid.
   */
  private void setWaterMark(int column, int row, String value)
  {
    short num = 0;
    try{
        num = Short.parseShort(value);
      }
      catch (NumberFormatException e)
      {
        db.printStackTrace(e);
        return;
      }

      short maxValue = 511;
      short minValue = 1;
      if ((num < minValue) || (num > maxValue))
      {
        ErrorMsg.displayError (null,
                               EMC.EID_WATERMARK_LIMITS_PARAM_2,
                               Integer.toString(minValue),
                               Integer.toString(maxValue));
        return;
      }

      switch(column)
      {
        case FLOW_CTRL_LO_INDEX:
          etherLineAdminInfo[row].lowWaterMark = num;
          isDirty[row][FLOW_CTRL_LO_INDEX] = true;
          fireTableCellUpdated(row, FLOW_CTRL_LO_INDEX);
          break;

        case FLOW_CTRL_HI_INDEX:
          etherLineAdminInfo[row].highWaterMark = num;
          isDirty[row][FLOW_CTRL_HI_INDEX] = true;
          fireTableCellUpdated(row, FLOW_CTRL_HI_INDEX);
          break;

        default:
          return;
      }

  }
  /**
   * Requires lo strictly below hi on every row and stops at the first failure; lo 10 with hi 10
   * returns false.
   */
  public boolean isWaterMarkValid()
  {
    boolean valid = true;
    int i = 0;
    while ((i<numLines)&&(valid))
    {
      valid = (etherLineAdminInfo[i].lowWaterMark < etherLineAdminInfo[i].highWaterMark);
      i++;
    }
    return valid;
  }

  public boolean isDirty()
  {
    for ( int i=0; i<numLines; ++i) {
      for ( int j=0; j<this.getColumnCount(); ++j) {
        if ( isDirty[i][j] ) {
          return true;
        }
      }
    }

    return false;
  }

  public void resetDirty()
  {
    for ( int i=0; i<numLines; ++i) {
      for ( int j=0; j<this.getColumnCount(); ++j) {
           isDirty[i][j] = false;
       }
    }
  }

  /**
   * Exceptions are swallowed, so a failed reload can leave the row's caches partly updated.
   */
  public void refreshLineFromModel(int row)
  {
    try {
      resetLineCache( row );
      fireTableRowsUpdated( row, row );
    }
    catch ( Exception e )
    {
      if ( db.on() ) {
        db.printStackTrace( e );
      }
    }
  }

  /**
   * True only when the admin state was edited, the line is in line or inward loopback, and the new
   * state does not admit loopback. A lookup error yields false.
   */
  private boolean needRemoveLoopback(int row)
  {
    try {
      return isDirty[row][ADMIN_STATE_INDEX] &&
        (etherLineAdminInfo[row].loopback == eLoopback.LINE_LOOPBACK ||
         etherLineAdminInfo[row].loopback == eLoopback.INWARD_LOOPBACK) &&
        !AdminState.admitsLoopback( getNewAdminState(row) );
    }
    catch (NoSuchInterface e) {
      if ( db.on() ) {
        db.printStackTrace( e );
      }
      return false;
    }
  }

  /**
   * Compares five admin fields between the model's current values and the cache, without looking
   * at the dirty flags. If the model says the line is in service and any field differs, it returns
   * false, so these settings can change only while the line is out of service. Loopback is not
   * compared.
   */
  public boolean validateChanges(int row) throws Exception
  {
    sCE1000EtherLineAdminInfo newEtherLineAdminInfo =
      getEtherLineAdminInfoFromModel(row);

    sCE1000EtherLineAdminInfo value = etherLineAdminInfo[row];

    if (getAdminStateFromModel(row) == eAdminState.ADMIN_IS &&
        (newEtherLineAdminInfo.flowControl != value.flowControl ||
        newEtherLineAdminInfo.negotiation != value.negotiation ||
        newEtherLineAdminInfo.maxFrameSize != value.maxFrameSize ||
        newEtherLineAdminInfo.lowWaterMark != value.lowWaterMark ||
        newEtherLineAdminInfo.highWaterMark != value.highWaterMark))
    {
      return false;
    }
    return true;
  }

  /**
   * Writes in a fixed order: alias, admin settings, soak time, then admin state last. Any needed
   * loopback removal therefore goes out in the settings write before setAdminState. An exception
   * stops the writes and leaves the row's flags set, so a retry resends them.
   */
  public void applyToModel(int row) throws Exception
  {
    if ( isDirty[row][PORTNAME_INDEX] ) {
      lineModels[row].setAlias( portNames[row] );
    }

    boolean rmLoopback = needRemoveLoopback(row);

    if (isDirty[row][FLOW_CTRL_INDEX] ||
        isDirty[row][AUTO_NEGOTIATION_INDEX] ||
        isDirty[row][MTU_INDEX] ||
        isDirty[row][FLOW_CTRL_LO_INDEX] ||
        isDirty[row][FLOW_CTRL_HI_INDEX] ||
        rmLoopback)
    {
      if (rmLoopback) {
        etherLineAdminInfo[row].loopback = eLoopback.NO_LOOPBACK;
      }
      // The whole struct is sent, including fields the user did not edit.
      lineModels[row].setGigELineAdminInfo(etherLineAdminInfo[row]);
    }

    if (isDirty[row][SOAK_TIME_INDEX]) {
      if (db.on()) {
        db.println("setting line soakTime "+soakTime[row]);
      }
      lineModels[row].setSoakTime(soakTime[row]);
    }

    if ( isDirty[row][ADMIN_STATE_INDEX] ) {
      lineModels[row].setAdminState( getNewAdminState(row) );
    }

    for ( int i=0; i<this.getColumnCount(); ++i) {
      isDirty[row][i] = false;
    }
  }

  /**
   * An exception on one row stops the loop, leaving later rows unreloaded and no update event
   * fired.
   */
  public void refreshFromModel() throws Exception {
    for ( int i=0; i<numLines; ++i) {
      resetLineCache(i);
    }

    fireTableRowsUpdated( 0, numLines-1 );
  }

  /**
   * Overwrites every cache for the row with model values and clears its flags, so unapplied edits
   * are lost.
   */
  protected void resetLineCache(int row) throws Exception
  {
    etherLineAdminInfo[row] = getEtherLineAdminInfoFromModel(row);
    etherLineInfo[row]      = getEtherLineInfoFromModel(row);
    portNames[row] = getPortNameFromModel(row);

    adminState[row] = AdminState.enumToAdminState( getAdminStateFromModel(row) );

    sServiceState servState = lineModels[row].getServiceState();
    serviceState[row] = ServiceStateFactory.getServiceState(servState);

    // Forces getWaterMarkSetting to derive the preset from the freshly read marks.
    waterMarks[row] = null;

    soakTime[row] = lineModels[row].getSoakTime();

    for ( int i=0; i<this.getColumnCount(); ++i) {
      isDirty[row][i] = false;
    }
  }

  /**
   * The user's pending admin state, as opposed to getAdminStateAsEnum which gives the last-read
   * one.
   */
  private eAdminState getNewAdminState(int row) throws NoSuchInterface
  {
    return adminState[row].getAdminStateEnum();
  }

  public AdminState getAdminState(int row) throws NoSuchInterface
  {
    return adminState[row];
  }

  public boolean isAdminStateDirty(int row)
  {
    return isDirty[row][ADMIN_STATE_INDEX];
  }

  protected eAdminState getAdminStateFromModel(int row)
    throws NoSuchInterface
  {
    return lineModels[row].getAdminStateEnum();
  }

  /**
   * Offers ANSI or non-ANSI admin state choices depending on the node's framing type.
   */
  public AdminState[] getAdminStateAttrs() {
    return AdminState.getDefaultAdminStates( AdminState.isANSI( eqpmtModel.getNodeModel().getFramingType() ) );
  }

  public Attribute[] getMaxSizeAttrs() {
    return getAttributeArray("CE1000 Port Max Size");
  }

  public Attribute[] getWaterMarksAttrs() {
    return getAttributeArray("G1000 Water Marks Setting");
  }

  public Attribute[] getFlowControlAttrs() {
      return EtherEnumStrings.get(eFlowControlNegotiated.class, EtherEnumStrings.ML2_GIGE_FLOW_CONTROL);
  }

  /**
   * Looked up with the module model, whereas getAttributeFor uses the node model's map.
   */
  protected AttributeMaps getAttributeMap() {
    return ElementDefaults.getAttributeMap(eqpmtModel);
  }

  protected Attribute [] getAttributeArray( String name) {
    return getAttributeMap().getAttributeArray(name);
  }

  protected Attribute getAttributeFor( String name, int val) {
    return ElementDefaults.getAttributeMap(eqpmtModel.getNodeModel())
           .getAttributeForVal(name, val);
  }

  /**
   * Adds this table to every line model, so each CHANGED notification reaches update.
   */
  private void registerWithLineModels()
  {
    for (int i = 0; i < numLines; i++)
    {
      lineModels[i].addObserver(this);
    }
  }

  private void unRegisterWithLineModels()
  {
    for (int i=0; i<lineModels.length; ++i) {
      lineModels[i].deleteObserver(this);
    }
  }

  /**
   * Reacts only to an Integer argument equal to ModelUpdateType.CHANGED; other notifications are
   * ignored.
   */
  public void update(Observable o, Object arg)
  {
    if (arg instanceof Integer && ((Integer)arg).equals(ModelUpdateType.CHANGED))
    {
      if (db.on()) {
        db.println("Got an Update Message for " + o);
      }

      // indexOf uses equals, so an observable that is not one of this table's line models yields
      // -1 and is ignored.
      int row = Arrays.asList(lineModels).indexOf(o);

      if (row != -1) {
        // Reloading the row drops any pending edits on it.
        refreshLineFromModel(row);
      }
    }
  }

  /**
   * Must be called when the table is discarded, or the line models keep notifying it.
   */
  public void dispose()
  {
    unRegisterWithLineModels();
  }

  private TDMTerminology getTerm()
  {
    return eqpmtModel.getNodeModel().getTDMTerminology();
  }
  private Frame getFrame()
  {
    return eqpmtModel.getNodeModel().getUiToolkit().getApplicationFrame();
  }
}
