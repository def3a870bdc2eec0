/*
 * Backs a Swing table with one row per ML2 Ethernet line and port pair, in the fixed columns named
 * in columnNames. For each row it keeps a cache: the line's admin settings, its status, alias,
 * admin state, service state and soak time. Cell edits change only that cache and mark the cell
 * dirty. applyToModel(row) writes the dirty values back to the line model, and refreshFromModel or
 * refreshLineFromModel reload the cache. The cache stays empty until one of those refresh calls
 * runs. The model observes every line model and reloads a row when that line reports a change;
 * dispose removes those registrations.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.EtherMedia.eEtherDuplex;
import sellatix.cms.idl.EtherMedia.eEtherSpeed;
import sellatix.cms.idl.EtherMedia.eFlowControlNegotiated;
import sellatix.cms.idl.EtherMedia.sML2EtherLineInfo;
import sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InvalidCardMode;
import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2FastELineModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.enum_.EtherEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SoakTimePropertyEditor;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ML2MapEtherPortTableModel extends AbstractTableModel implements Observer,IAdminTableAccess
{
  /**
   * Column positions: they index columnNames, the switches in getValueAt, setValueAt and
   * isCellEditable, and the second dimension of isDirty.
   */
  public static final int LINENUMBER_INDEX = 0;
  public static final int PORTNAME_INDEX = 1;
  public static final int ADMIN_STATE_INDEX = 2;
  public static final int SERVICE_STATE_INDEX = 3;
  public static final int SOAK_TIME_INDEX = 4;
  public static final int LINK_STATE_INDEX = 5;
  public static final int EXPECTED_SPEED_INDEX = 6;
  public static final int OPERATING_SPEED_INDEX = 7;
  public static final int EXPECTED_DUPLEX_INDEX = 8;
  public static final int OPERATING_DUPLEX_INDEX = 9;
  public static final int ENABLE_FLOW_CTRL_INDEX = 10;
  public static final int FLOW_CTRL_INDEX = 11;
  public static final int VLAN_COS_INDEX = 12;
  public static final int IP_TOS_INDEX = 13;


  /**
   * The length of this array sets getColumnCount, so it also sets the width of each isDirty row.
   */
  static final String[] columnNames = {
    "Port",
    "Port Name",
    "Admin State",
    "Service State",
    "AINS Soak",
    "Link State",
    "Expected Speed",
    "Operating Speed",
    "Expected Duplex",
    "Operating Duplex",
    "Enable Flow Control",
    "Flow Control",
    "802.1Q Vlan CoS",
    "IP ToS"
  };

  private ModuleModel eqpmtModel = null;
  private ML2EtherPortModel[] portModels = null;
  private ML2FastELineModel[] lineModels = null;

  /**
   * Per-row working copies read from the line models. setValueAt edits the admin-info structs in
   * place, so they can differ from the model until applyToModel or a refresh.
   */
  private sML2MapperEtherLineAdminInfo[] etherLineAdminInfo = null;
  private sML2EtherLineInfo[] etherLineInfo = null;

  /**
   * isDirty[row][column] becomes true when setValueAt stores an edit. resetDirty, applyToModel and
   * resetLineCache clear it.
   */
  private boolean isDirty[][] = null;


  private int numLines = 0;
  private String[] portNames;
  private int[] soakTime;
  private AdminState[] adminState;
  protected IServiceState[] serviceState;
  private boolean isPortOOSServiceAffecting;

  private TDMTerminology term;

  private static final SDebug db = new SDebug("ML2MapEtherPortTableModel");

  /**
   * All three arguments must be non-null and the port and line arrays must have equal length.
   * Otherwise the failure is only logged, numLines stays 0 and the table shows no rows. The
   * constructor does not fill the caches; call refreshFromModel before showing values.
   */
  public ML2MapEtherPortTableModel(ModuleModel eqpmtModel, ML2EtherPortModel[] portModels, ML2EtherLineModel[]
      lineModels)
  {
    if (eqpmtModel != null && portModels != null && lineModels != null &&
        portModels.length == lineModels.length)
    {
      this.eqpmtModel = eqpmtModel;
      this.portModels = portModels;
      this.lineModels = (ML2FastELineModel[])lineModels;
      numLines = lineModels.length;

      etherLineAdminInfo = new sML2MapperEtherLineAdminInfo[numLines];
      etherLineInfo = new sML2EtherLineInfo[numLines];
      portNames = new String[numLines];
      adminState = new AdminState[numLines];
      serviceState = new IServiceState[numLines];
      soakTime = new int[numLines];
      // Sized numLines by getColumnCount, so 14 flags per row.
      isDirty = new boolean[numLines][getColumnCount()];
      term = getTerm();

      resetDirty();

      // Registration starts update() notifications, which stay active until dispose.
      registerWithLineModels();
      isPortOOSServiceAffecting = this.eqpmtModel.getNodeModelDelegate().getPlatform().isPortOOSserviceAfecting();
    }
    else
    {
      if(db.on())
      {
        db.println("Error during initialization");
        db.println("eqpmtModel="+eqpmtModel+" portModels="+portModels+" lineModels="+lineModels);
      }
    }
  }

  /**
   * Authorization is checked against the first line model only, and rowIndex is not consulted, so
   * every row gets the same editable columns.
   */
  public boolean isCellEditable(int rowIndex, int colIndex)
  {
    boolean res = false;

    if (lineModels == null || numLines <= 0) return false;

    res = AbstractPane.isUserAuthorized(lineModels[0], SecurityLevel.PROVISIONING);

    if (!res) return false;

    switch (colIndex)
    {
      case PORTNAME_INDEX:
      case ADMIN_STATE_INDEX:
      case ENABLE_FLOW_CTRL_INDEX:
      case SOAK_TIME_INDEX:
      case EXPECTED_SPEED_INDEX:
      case EXPECTED_DUPLEX_INDEX:
      case VLAN_COS_INDEX:
      case IP_TOS_INDEX:
        res = true;
        break;

      default:
        res = false;
    }
    return res;
  }

  /**
   * Returns true as soon as a row has an edited flow-control cell and that row's cached status
   * admin state is a form of IS. The cached status is the state read at the last refresh, not the
   * edited Admin State cell. A NoSuchInterface on one row is logged and the scan goes on to the
   * next row.
   */
  public boolean flowControlChanged()
  {
    for (int i=0; i<numLines; i++)
    {
      try
      {
        if (isDirty[i][ENABLE_FLOW_CTRL_INDEX] && AdminState.isFormOfIS(getAdminStateAsEnum(i)))
          return true;
      }
      catch (NoSuchInterface nsi)
      {
        if (db.on())
        {
          db.println("Error in getAdminState" + nsi);
          db.printStackTrace(nsi);
        }
      }
    }
    return false;
  }

  /**
   * Formats the cached soak-time integer with SoakTimePropertyEditor, so it shows any unapplied
   * edit.
   */
  private String getSoakTimeAsHHMM(int row) throws NoSuchInterface
  {
    return SoakTimePropertyEditor.toStringHHMM(soakTime[row]);
  }

  public boolean isCellDirty(int rowIndex, int colIndex)
  {
    return isDirty[rowIndex][colIndex];
  }

  /**
   * Fetches a fresh admin-info struct from the line model and logs its fields when debugging is
   * on. resetLineCache stores this struct as the row cache, and validateChanges uses it as the
   * baseline to compare against.
   */
  private sML2MapperEtherLineAdminInfo getEtherLineAdminInfoFromModel(int i) throws NoSuchInterface, WrongInterfaceType, InvalidCardMode
  {
    sML2MapperEtherLineAdminInfo ei = lineModels[i].getML2MapperEtherLineAdminInfo();

    if(db.on()) {

      db.println("ML2MapperEtherLineAdminInfo: row="+i);
      db.println("   loopback=" + ei.loopback.value());
      db.println("   flowControlEnabled=" + ei.flowControlEnabled);
      db.println("   speed="+ei.linkSpeed.value());
      db.println("   duplex="+ei.linkDuplex.value());
      db.println("   vlanCosThreshold="+ei.vlanCosThreshold);
      db.println("   ipTosThreshold="+ei.ipTosThreshold);
    }
    return ei;
  }

  private sML2EtherLineInfo getEtherLineInfoFromModel(int i) throws NoSuchInterface, WrongInterfaceType
  {
    sML2EtherLineInfo li = lineModels[i].getML2EtherLineInfo();

    if(db.on) {
      db.finest("ML2EtherLineInfo: row="+i);
      db.finest("   adminState=" + li.adminState);
      db.finest("   linkUp=" + li.linkUp);
      db.finest("   speed="+li.speed.value());
      db.finest("   duplex="+li.duplex.value());
      db.finest("   flowControlNegotiated="+li.flowControlNegotiated.value());
    }
    return li;
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public String getColumnName(int i)
  {
    if (i < 0 || i >= columnNames.length)
    {
      return null;
    }

    return columnNames[i];
  }


  /**
   * Reads the port number from the matching port model, so it does not depend on the cache; it
   * returns "unknown" if the lookup throws.
   */
  private String getLineNumber(int r)
  {
    String lineNum = "unknown";

    try {
      lineNum = String.valueOf(portModels[r].getPort());
    }
    catch (Exception e)
    {
      if(db.on) db.printStackTrace(e);
    }

    return lineNum;
  }

  /**
   * Reads the status cache as last loaded from the model; getNewAdminState gives the edited value
   * instead.
   */
  public eAdminState getAdminStateAsEnum(int row) throws NoSuchInterface
  {
    return etherLineInfo[row].adminState;
  }

  private Boolean getFlowControlEnabled(int row)
  {
    return new Boolean(etherLineAdminInfo[row].flowControlEnabled);
  }

  private Attribute getExpectedEtherSpeed(int row)
  {
    return EtherEnumStrings.get(eEtherSpeed.class, etherLineAdminInfo[row].linkSpeed.value());
  }

  private Attribute getOperatingEtherSpeed(int row)
  {
    return EtherEnumStrings.get(eEtherSpeed.class, etherLineInfo[row].speed.value());
  }

  /**
   * If reading the status throws, the exception text itself becomes the cell value.
   */
  private String getLinkState(int row)
  {
    try
    {
      return etherLineInfo[row].linkUp ? "Up" : "Down";
    }
    catch (Exception e)
    {
      if(db.on) db.println("Exception caught accessing link state: " + e);
      return e.toString();

    }
  }

  private Attribute getExpectedEtherDuplex(int row)
  {
    return EtherEnumStrings.get(eEtherDuplex.class, etherLineAdminInfo[row].linkDuplex.value());
  }

  private Attribute getOperatingEtherDuplex(int row)
  {
    return EtherEnumStrings.get(eEtherDuplex.class, etherLineInfo[row].duplex.value());
  }

  public Attribute getFlowControlStatus(int row)
  {
    return EtherEnumStrings.get(eFlowControlNegotiated.class, etherLineInfo[row].flowControlNegotiated.value());
  }

  /**
   * Falls back to an empty name when the alias lookup throws.
   */
  private String getPortNameFromModel(int i)
  {
    String name = "";
    try
    {
      name = lineModels[i].getAlias();
    }
    catch (Exception e)
    {
      if(db.on) db.printStackTrace(e);
    }

    return name;
  }

  public int getRowCount()
  {
    return numLines;
  }

  /**
   * Only the flow-control column reports Boolean, so a JTable with default renderers draws it as a
   * check box; every other column, including VLAN CoS and IP ToS, reports Object.
   */
  public Class getColumnClass(int columnIndex)
  {
   switch (columnIndex)
   {
      case VLAN_COS_INDEX:
      case IP_TOS_INDEX:
      default:
        return Object.class;

      case ENABLE_FLOW_CTRL_INDEX:
       return Boolean.class;

    }
  }

  /**
   * Any exception, for example from a row whose cache is not loaded yet, is logged and turns into
   * a null cell value. Adding a column needs a case here, in setValueAt and in columnNames.
   */
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    try{

      switch (columnIndex)
      {
        case LINENUMBER_INDEX:
          return getLineNumber(rowIndex);

        case PORTNAME_INDEX:
          return portNames[rowIndex];

        case ADMIN_STATE_INDEX:
          return adminState[rowIndex].toString(term);

        case SERVICE_STATE_INDEX:
          return serviceState[rowIndex].toString(term);

        case SOAK_TIME_INDEX:
          return getSoakTimeAsHHMM(rowIndex);

        case LINK_STATE_INDEX:
          return getLinkState(rowIndex);

        case EXPECTED_SPEED_INDEX:
          return getExpectedEtherSpeed(rowIndex);

        case OPERATING_SPEED_INDEX:
          return getOperatingEtherSpeed(rowIndex);

        case EXPECTED_DUPLEX_INDEX:
          return getExpectedEtherDuplex(rowIndex);

        case OPERATING_DUPLEX_INDEX:
          return getOperatingEtherDuplex(rowIndex);

        case  ENABLE_FLOW_CTRL_INDEX:
          return getFlowControlEnabled(rowIndex);

        case FLOW_CTRL_INDEX:
          return getFlowControlStatus(rowIndex);

        case VLAN_COS_INDEX:
          return new Integer(etherLineAdminInfo[rowIndex].vlanCosThreshold);

        case IP_TOS_INDEX:
          return new Integer(etherLineAdminInfo[rowIndex].ipTosThreshold);

        default:
          return null;
      }
    }
    catch(Exception e){
      if(db.on()){
        db.println("Error in getValueAt in ML2MapEtherPortTableModel "+e);
       db.printStackTrace(e);
      }
    }
    return null;
  }

  /**
   * Stores the value in the row cache, marks the cell dirty and fires a cell update. Columns
   * without a case return early, so they never become dirty.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
   switch (columnIndex)
   {
       case ENABLE_FLOW_CTRL_INDEX:
       if(aValue instanceof Boolean)
         etherLineAdminInfo[rowIndex].flowControlEnabled = ((Boolean) aValue).booleanValue();
       break;

      case PORTNAME_INDEX:
       portNames[rowIndex] = (String)aValue;
       break;

     case  ADMIN_STATE_INDEX:
       adminState[rowIndex] = (AdminState)aValue;
       break;

     case SOAK_TIME_INDEX:
       // Text that does not parse keeps the old value. Then the equality check returns without
       // marking the cell dirty. Re-entering the current soak time, for example one that converts
       // to the cached value, also leaves the row clean.
       int msAINSSoakTime = soakTime[rowIndex];
       try
       {
         msAINSSoakTime = SoakTimePropertyEditor.toIntValue((String)aValue);
       }
       catch(java.lang.NumberFormatException e)
       {
         db.fine("Number Format Exception on "+(String)aValue);
       }
       if(soakTime[rowIndex] == msAINSSoakTime)
         return;
       else
         soakTime[rowIndex] = msAINSSoakTime;
       break;

     case EXPECTED_SPEED_INDEX:
       etherLineAdminInfo[rowIndex].linkSpeed = eEtherSpeed.from_int( ((Attribute) aValue).getIntValue());
       break;

     case EXPECTED_DUPLEX_INDEX:
       etherLineAdminInfo[rowIndex].linkDuplex = eEtherDuplex.from_int( ((Attribute) aValue).getIntValue());
       break;

     case VLAN_COS_INDEX:
       if(aValue instanceof Integer)
         etherLineAdminInfo[rowIndex].vlanCosThreshold = ((Integer)aValue).shortValue();
       break;

     case IP_TOS_INDEX:
       if(aValue instanceof Integer)
         etherLineAdminInfo[rowIndex].ipTosThreshold = ((Integer)aValue).shortValue();
       break;

     default:
       return;
   }

   // applyToModel reads these flags to decide what to write back.
   isDirty[rowIndex][columnIndex] = true;
   fireTableCellUpdated(rowIndex, columnIndex);
  }

  /**
   * Checks every cell of every row; with no rows it returns false.
   */
  public boolean isDirty()
  {
    for (int i = 0; i < numLines; i++)
    {
      for (int j = 0; j < getColumnCount(); j++)
      {
        if (isDirty[i][j]) return true;
      }
    }

    return false;
  }

  public void resetDirty()
  {
    for (int i = 0; i < numLines; i++)
    {
      for (int j = 0; j < getColumnCount(); j++)
      {
        isDirty[i][j] = false;
      }
    }
  }

  /**
   * Reloads one row and repaints it. It is called from update(). An exception is logged rather
   * than thrown, so the row may keep values from before the failure.
   */
  public void refreshLineFromModel(int i)
  {
    try
    {
      resetLineCache(i);
      fireTableRowsUpdated(i, i);
    }
    catch (Exception e)
    {
      if(db.on) db.printStackTrace(e);
    }
  }

  /**
   * True only when three conditions hold: the Admin State cell was edited, the cached admin info
   * has line or inward loopback set, and AdminState.admitsLoopback rejects the edited state.
   * applyToModel then clears the loopback.
   */
  private boolean needRemoveLoopback(int row)
  {
    try{
      if(isDirty[row][ADMIN_STATE_INDEX] &&
          (etherLineAdminInfo[row].loopback == eLoopback.LINE_LOOPBACK ||
           etherLineAdminInfo[row].loopback == eLoopback.INWARD_LOOPBACK) &&
          !AdminState.admitsLoopback(getNewAdminState(row)))
        return true;

    }
    catch(NoSuchInterface nsi)
    {  if(db.on)  db.printStackTrace(nsi);}

    return false;
  }

  /**
   * Compares the line model's current admin info with the edited cache. It returns false when the
   * model's admin state is ADMIN_IS and any of speed, duplex, flow control, VLAN CoS or IP ToS
   * differs. For example, a line that is IS in the model with an edited speed fails; the same edit
   * on a line not in IS passes. Model exceptions propagate to the caller.
   */
  public boolean validateChanges(int row) throws Exception
  {
    sML2MapperEtherLineAdminInfo info = getEtherLineAdminInfoFromModel(row);
    sML2MapperEtherLineAdminInfo dirtyInfo = etherLineAdminInfo[row];

    if(getAdminStateFromModel(row) == eAdminState.ADMIN_IS &&
       ( info.linkSpeed != dirtyInfo.linkSpeed ||
         info.linkDuplex != dirtyInfo.linkDuplex ||
         info.flowControlEnabled != dirtyInfo.flowControlEnabled ||
         info.vlanCosThreshold != dirtyInfo.vlanCosThreshold ||
         info.ipTosThreshold != dirtyInfo.ipTosThreshold ) )
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  /**
   * Writes the alias, then the whole admin-info struct, then the soak time, and the admin state
   * last. If any setter throws, the later writes are skipped and the row's dirty flags stay set.
   */
  public void applyToModel(int i) throws Exception
  {
    if (isDirty[i][PORTNAME_INDEX])
      lineModels[i].setAlias(portNames[i]);

    // Computed before the admin-info write, from the dirty flag and cached loopback, so the
    // loopback reset travels in the same struct as the other settings.
    boolean forceLoopback = needRemoveLoopback(i);
    if	(	isDirty[i][ENABLE_FLOW_CTRL_INDEX] ||
      isDirty[i][EXPECTED_SPEED_INDEX   ]||
      isDirty[i][EXPECTED_DUPLEX_INDEX  ]||
      isDirty[i][VLAN_COS_INDEX  ]||
      isDirty[i][IP_TOS_INDEX  ]||
      forceLoopback)
    {
      // The struct is sent whole, so fields the user did not edit are written back with their
      // cached values.
      if( forceLoopback) etherLineAdminInfo[i].loopback = eLoopback.NO_LOOPBACK;
      lineModels[i].setML2MapperEtherLineAdminInfo(etherLineAdminInfo[i]);
    }

    if (isDirty[i][SOAK_TIME_INDEX])
    {
      if(db.on())
        db.println("setting line soakTime "+ soakTime[i]);
      lineModels[i].setSoakTime(soakTime[i]);
    }

    // admin state is applied last
    if (isDirty[i][ADMIN_STATE_INDEX])
    {
      lineModels[i].setAdminState(getNewAdminState(i));
    }

    // Reached only when every write succeeded.
    for (int j = 0; j < getColumnCount(); j++)
    {
      isDirty[i][j] = false;
    }
  }

  /**
   * Reloads every row, then fires one update for the full range. An exception on any row
   * propagates and leaves later rows unreloaded.
   */
  public void refreshFromModel() throws Exception
  {

    for (int i = 0; i < numLines; i++)
    {
      resetLineCache(i);
    }

    this.fireTableRowsUpdated(0, numLines-1);
  }

  /**
   * Replaces the row's cache with model values and clears its dirty flags, so any unapplied edits
   * on that row are discarded.
   */
  protected void resetLineCache(int i) throws Exception
  {
    etherLineAdminInfo[i] = getEtherLineAdminInfoFromModel(i);
    etherLineInfo[i] = getEtherLineInfoFromModel(i);

    portNames[i] = getPortNameFromModel(i);
    adminState[i] = AdminState.enumToAdminState(getAdminStateFromModel(i));
    sServiceState ss = lineModels[i].getServiceState();
    serviceState[i] = ServiceStateFactory.getServiceState(ss);
    soakTime[i] = lineModels[i].getSoakTime();
    for (int j = 0; j < getColumnCount(); j++)
    {
      isDirty[i][j] = false;
    }
  }

  /**
   * The value the user picked in the Admin State column, which may differ from the model until
   * applied.
   */
  private eAdminState getNewAdminState(int i) throws NoSuchInterface
  {
    return adminState[i].getAdminStateEnum();
  }

  public AdminState getAdminState(int row) throws NoSuchInterface
  {
    return adminState[row];
  }

  public boolean isAdminStateDirty(int row)
  {
    return isDirty[row][ADMIN_STATE_INDEX];
  }

  protected eAdminState getAdminStateFromModel(int i) throws NoSuchInterface
  {
    return lineModels[i].getAdminStateEnum();
  }

  /**
   * Eight choices, 0 to 7, matching the 3-bit 802.1Q priority field.
   */
  public Vector getAvailableVlanCosValues()
  {
    Vector vec = new Vector();
    for(int i = 0; i <= 7; ++i)
    {
      vec.add(new Integer(i));
    }
    return vec;
  }

  /**
   * 256 choices, 0 to 255, one byte's range.
   */
  public Vector getAvailableIpTosValues()
  {
    Vector vec = new Vector();
    for(int i = 0; i <= 255; ++i)
    {
      vec.add(new Integer(i));
    }
    return vec;
  }

  /**
   * The choices depend on whether the node's framing type counts as ANSI.
   */
  public AdminState[] getAdminStateAttrs()
  {
    return AdminState.getDefaultAdminStates(AdminState.isANSI(eqpmtModel.getNodeModel()
                .getFramingType()));
  }

  public Attribute[] getFlowControlAttrs()
  {
    return EtherEnumStrings.get(eFlowControlNegotiated.class, EtherEnumStrings.ML2_FLOW_CONTROL);
  }

  public Attribute[] getEtherSpeedAttrs()
  {
    return EtherEnumStrings.get(eEtherSpeed.class, EtherEnumStrings.ML2_ETHER_SPEED);
  }

  public Attribute[] getEtherDuplexAttrs()
  {
    return EtherEnumStrings.get(eEtherDuplex.class);
  }

  /**
   * Each registration lasts until dispose is called.
   */
  private void registerWithLineModels()
  {
    for (int i = 0; i < numLines; i++)
      lineModels[i].addObserver(this);
  }

  private void unRegisterWithLineModels()
  {
    for (int i = 0; i < lineModels.length; i++)
      lineModels[i].deleteObserver(this);
  }

  /**
   * Reacts only to an Integer argument equal to ModelUpdateType.CHANGED. The sender is matched to
   * a row with indexOf; a sender that is not one of the line models is ignored.
   */
  public void update(Observable obs, Object arg)
  {
    if (arg instanceof Integer)
    {
      Integer flag = (Integer) arg;
      if(flag.equals(ModelUpdateType.CHANGED))
      {
        if (db.on())
          db.println("Got an Update Message for "+obs);
        int i = Arrays.asList(lineModels).indexOf(obs);

        if (i != -1)
        {
          refreshLineFromModel(i);
        }
      }
    }
  }

  /**
   * Detaches from every line model so they stop notifying this table.
   */
  public void dispose()
  {
    unRegisterWithLineModels();
  }

  /**
   * The terminology passed to the admin-state and service-state toString calls in getValueAt.
   */
  private TDMTerminology getTerm()
  {
    return eqpmtModel.getNodeModel().getTDMTerminology();
  }

}
