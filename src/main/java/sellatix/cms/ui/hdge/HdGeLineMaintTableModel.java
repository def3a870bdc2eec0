/*
 * Table model for the maintenance pane: one row per port, with columns for port number, admin
 * state, service state and loopback type. Each row's values are read lazily from the port and line
 * models into caches on first use. Edits overwrite the cached values and set a row dirty flag, and
 * the pane later reads the cached values back through getAdminStateFor, getLineAdminInfo and
 * getLineAdminInfo_4_01 to apply them. refreshLineFromModel and refresh empty the caches so the
 * next read reloads; destroy drops every reference.
 */
package sellatix.cms.ui.hdge;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.HdGeModuleModel;
import sellatix.cms.model.HdGePortModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import javax.swing.table.AbstractTableModel;

public class HdGeLineMaintTableModel extends AbstractTableModel 
  implements IAdminTableAccess
{
  private HdGeModuleModel eqpmtModel = null;
  private HdGePortModel[] portModels = null;
  private EtherLineModel[] lineModels = null;
  private boolean[] rowDirty = null;
  private int numLines = 0, numPorts = 0;
  /**
   * In each cache array, a null entry means that row has not been loaded yet or has been refreshed
   * since.
   */
  private sGmacLineAdminInfo[] lineAdminInfo = null;
  private sGmacLineAdminInfo_4_01[] lineAdminInfo_4_01 = null;
  private AdminState[] adminState = null;
  private IServiceState[] serviceState = null;
  public String[] columnNames =
  {
    "Port",
    "Admin State",
    "Service State",
    "Loopback Type"
  };
  /**
   * Each constant is a position in columnNames and a column number passed to getValueAt and
   * setValueAt.
   */
  public final static int LINENUMBER_INDEX = 0, ADMIN_STATE_INDEX = 1,
      SERVICE_STATE_INDEX = 2, LOOPBACK_INDEX = 3;

  public HdGeLineMaintTableModel(HdGeModuleModel eqpmtModel,
                                  HdGePortModel[] portModels,
                                  EtherLineModel[] lineModels)
  {
    super();
    this.portModels = portModels;
    this.lineModels = lineModels;
    numPorts = portModels == null ? 0 : portModels.length;
    numLines = lineModels == null ? 0 : lineModels.length;
    this.eqpmtModel = eqpmtModel;
    // Every per-row array is sized by the number of ports, although line data is read from
    // lineModels at the same index.
    rowDirty = new boolean[numPorts];
    adminState = new AdminState[numPorts];
    serviceState = new IServiceState[numPorts];
    lineAdminInfo = new sGmacLineAdminInfo[numPorts];
    lineAdminInfo_4_01 = new sGmacLineAdminInfo_4_01[numPorts];
    this.resetRowDirty();
  }

  /**
   * Rows at or past numLines cannot be edited: with 4 ports and 2 lines, rows 2 and 3 are
   * read-only. Authorization is checked against the first port only. The loopback column opens
   * only when the current, possibly edited, admin state admits loopback.
   */
  public boolean isCellEditable(int row, int col)
  {
    // only rows with a line, and only for users with maintenance rights
    if (portModels == null || numPorts <= 0 || row >= numLines) return false;
    if (!AbstractPane.isUserAuthorized(portModels[0],
                                       SecurityLevel.MAINTENANCE))
      return false;
    try
    {
      return ( (col == ADMIN_STATE_INDEX) ||
               ( (col == LOOPBACK_INDEX) &&
                 (AdminState.admitsLoopback(getAdminStateFor(row)))));
    }
    catch (Exception ex)
    {
      return false;
    }
  }

  public boolean isRowDirty(int row) { return rowDirty[row]; }

  /**
   * Returns the cached line admin info; loopback is cleared when the
   * current admin state does not admit loopback.
   */
  public sGmacLineAdminInfo getLineAdminInfo(int idx)
      throws NoSuchInterface, WrongInterfaceType
  {
    if (lineAdminInfo[idx] == null)
      lineAdminInfo[idx] = lineModels[idx].getGmacLineAdminInfo();
    if (!AdminState.admitsLoopback(getAdminStateFor(idx)))
      lineAdminInfo[idx].loopback = false;
    return lineAdminInfo[idx];
  }

  public sGmacLineAdminInfo_4_01 getLineAdminInfo_4_01(int idx)
      throws NoSuchInterface, WrongInterfaceType
  {
    if (lineAdminInfo_4_01[idx] == null)
      lineAdminInfo_4_01[idx] = lineModels[idx].getGmacLineAdminInfo_4_01();
    if (!AdminState.admitsLoopback(getAdminStateFor(idx)))
      lineAdminInfo_4_01[idx].loopback = eLoopback.NO_LOOPBACK;
    return lineAdminInfo_4_01[idx];
  }

  public int getColumnCount() { return columnNames.length; }

  public String getColumnName(int col) { return columnNames[col]; }

  /**
   * Port numbers shown are 1-based: row 0 shows 1.
   */
  private Integer getLineNumberFor(int idx) { return new Integer(idx + 1); }

  /**
   * Once setValueAt stores an edited value, this returns the edit instead of the model's value
   * until the row is refreshed.
   */
  public AdminState getAdminState(int idx)
      throws NoSuchInterface
  {
    if (adminState[idx] == null)
    {
      eAdminState val = getAdminStateFromModel(idx);
      adminState[idx] = AdminState.enumToAdminState(val);
    }
    return adminState[idx];
  }

  private IServiceState getServiceState(int idx)
  throws NoSuchInterface
{
  if (serviceState[idx] == null)
  {
    sServiceState val = getServiceStateFromModel(idx);
    serviceState[idx] = ServiceStateFactory.getServiceState(val);
  }
  return serviceState[idx];

}

  /**
   * Admin and service state are read from the port's interface model, while loopback data comes
   * from the line model at the same index.
   */
  protected eAdminState getAdminStateFromModel(int idx) throws NoSuchInterface
  {
    return ( (InterfaceModel)portModels[idx].getInterfaceModel()).
        getAdminStateEnum();
  }

  protected sServiceState getServiceStateFromModel(int idx) throws NoSuchInterface
  {
    return ( (InterfaceModel)portModels[idx].getInterfaceModel()).
                                               getServiceState();
  }

  public eAdminState getAdminStateFor(int idx) throws NoSuchInterface
  {
    return getAdminState(idx).getAdminStateEnum();
  }

  public int getLoopbackFor(int idx) throws NoSuchInterface, WrongInterfaceType
  {
    return getLoopback(idx).getIntValue();
  }

  private Attribute getLoopback(int idx)
  throws NoSuchInterface, WrongInterfaceType
  {
    // Loads the boolean admin info as well, so both caches are filled and cleared together. The
    // value shown comes from the 4_01 loopback enum.
    getLineAdminInfo(idx);
    return getAttributeFor( "G1000 Loopback Type",
        getLineAdminInfo_4_01(idx).loopback.value() );
  }

  private Attribute getAttributeFor(String attrGroup, int val)
  {
    return ( (ElementDefaults.getAttributeMap(eqpmtModel)).
        getAttributeForVal(attrGroup, val));
  }

  /**
   * The row count is the number of ports, not the number of lines.
   */
  public int getRowCount() { return numPorts; }

  public Class getColumnClass(int col)
  {
    switch (col)
    {
      default:
        return Object.class;
    }
  }

  /**
   * The state columns return text in the node's terminology, and the loopback column returns the
   * Attribute itself. An unknown column or any exception returns null.
   */
  public Object getValueAt(int row, int col)
  {
    try
    {
      switch (col)
      {
        case LINENUMBER_INDEX:
          return getLineNumberFor(row);
        case ADMIN_STATE_INDEX:
          return getAdminState(row).toString(getTerms());
        case SERVICE_STATE_INDEX:
          return getServiceState(row).toString(getTerms());
        case LOOPBACK_INDEX:
          return (Object)getLoopback(row);
        default:
          break;
      }
    }
    catch (Exception ex)
    {
      if (db.on())
      {
        db.println("Error in getValueAt in HdGePortTableModel " + ex);
        db.printStackTrace(ex);
      }
    }
    return null;
  }

  public void setValueAt(Object value, int row, int col)
  {
    switch (col)
    {
      case LINENUMBER_INDEX:
        return;
      case ADMIN_STATE_INDEX:
        // The admin state editor's combo items are AdminState objects, which makes this cast hold
        // for edits from the table.
        adminState[row] = (AdminState)value;
        break;
      case LOOPBACK_INDEX:
      {
        if (value instanceof Attribute)
        {
          int val = ( (Attribute)value).getIntValue();
          try
          {
            // An attribute value of 0 clears the boolean flag. Any other value, such as 2, sets it
            // to true and stores eLoopback.from_int(2) in the 4_01 structure.
            getLineAdminInfo(row).loopback = (val == 0 ? false : true);
            getLineAdminInfo_4_01(row).loopback = eLoopback.from_int(val);
          }
          catch (NoSuchInterface ex) { db.printStackTrace(ex); }
          catch (WrongInterfaceType ex) { db.printStackTrace(ex); }
        }
        break;
      }
      default:
        return;
    }
    // Both handled columns reach this line, even a loopback value that is not an Attribute. The
    // event triggers the pane's tableChanged.
    rowDirty[row] = true;
    fireTableRowsUpdated(row, row);
  }

  public void resetRowDirty()
  {
    for (int i = 0; i < numPorts; i++)
      rowDirty[i] = false;
  }

  /**
   * Drops this row's caches so the next read reloads from the models. The row's dirty flag is left
   * unchanged.
   */
  public void refreshLineFromModel(int idx)
  {
    lineAdminInfo[idx] = null;
    lineAdminInfo_4_01[idx] = null;
    adminState[idx] = null;
    serviceState[idx] = null;
    fireTableRowsUpdated(idx,idx);
  }

  public void refresh()
  {
    for (int idx = 0; idx < numPorts; idx++)
    {
      lineAdminInfo[idx] = null;
      lineAdminInfo_4_01[idx] = null;
      adminState[idx] = null;
      serviceState[idx] = null;
    }
    // With no ports this fires rows 0 to -1.
    fireTableRowsUpdated(0, numPorts - 1);
  }

  /**
   * The loop bound lineAdminInfo.length equals numPorts, because every cache array was created
   * with that size.
   */
  public void destroy()
  {
    portModels = null;
    lineModels = null;
    eqpmtModel = null;
    rowDirty = null;
    for (int idx = 0; idx < lineAdminInfo.length; idx++)
    {
      lineAdminInfo[idx] = null;
      lineAdminInfo_4_01[idx] = null;
      adminState[idx] = null;
      serviceState[idx] = null;
    }
    lineAdminInfo = null;
    lineAdminInfo_4_01 = null;
    adminState = null;
    serviceState = null;
  }

  private TDMTerminology getTerms()
  {
    return eqpmtModel.getNodeModel().getTDMTerminology();
  }

  public boolean isAdminStateDirty(int row)
  {
    boolean result = false;
    try
    {
      // The two enum values are compared with !=. A row counts as admin-state dirty only if it is
      // dirty and its cached state differs from the model's; any exception yields false.
      result = isRowDirty(row) && getAdminStateFor(row) !=
            getAdminStateFromModel(row);
    }
    catch (Exception ex)
    {}
    return result;
  }

  private static final SDebug db = new SDebug("HdGeLineMaintTableModel");
}
