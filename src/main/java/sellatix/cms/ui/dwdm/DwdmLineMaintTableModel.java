/*
 * Table model for the maintenance settings of a set of DWDM lines, one row per line, with columns
 * for port, admin state, service state and loopback type. Cell values are read lazily from the
 * line models into per-row caches. Edits to the admin-state and loopback columns replace cached
 * values and set per-cell dirty flags, and applyToModel writes only the dirty cells back to the
 * lines. refreshMyLines must run before any access, since it allocates the caches; the constructor
 * calls it. The refresh methods clear the caches so that values are fetched again, and they drop
 * any unapplied edits.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class DwdmLineMaintTableModel extends DwdmTableModel
                                  implements IAdminTableAccess {

  //======================================
  // Member Data
  //======================================

  // Dirty flags per line and column.
  private boolean isDirty[][] = null;

   // Loopback configuration for DWDM only: 
  private Attribute[] loopbackVal = null;

  // AdminState array
  private AdminState[] adminState = null;

  // ServiceState array
  private IServiceState[] serviceState = null;

  //======================================
  // Constants
  //======================================
  // Table column contents
  // and the columns
  static public final String[] columnNames = {
    "Port ",
    "Admin State",
    "Service State",
    "Loopback Type"};

  /**
   * These indices must match the order of columnNames, since cells, dirty flags and column names
   * are all addressed by them.
   */
  static public final int LINENUMBER_INDEX = 0;
  static public final int ADMIN_STATE_INDEX = 1;
  static public final int SERVICE_STATE_INDEX = 2;
  static public final int LOOPBACK_INDEX = 3;

  // Table debug
  private static final SDebug db = new SDebug("DwdmLineMaintTableModel");

  /**
   * @param lines the line models that this table model will handle
   */
  public DwdmLineMaintTableModel(final AbstractDwdmLineModel lines[]) {
    // refreshMyLines sizes the cache and dirty arrays; without it every accessor would fail on a
    // null array.
    super(db, lines);
    refreshMyLines(lines);
  }

  ///////////////////////////////////////////////////////
  // Access
  ///////////////////////////////////////////////////////

  public boolean isAdminStateDirty(final int row) {
    return isDirty[row][ADMIN_STATE_INDEX];
  }

  public AdminState getAdminState(final int row)
    throws NoSuchInterface, WrongInterfaceType
    {
      // The first read fetches from the line; later reads return the cache, which holds an edited
      // value until the line is reset.
      if (adminState[row] == null) {
        final eAdminState admCSV = model[row].getAdminStateEnum();
        adminState[row] = AdminState.enumToAdminState(admCSV);
      }
      return adminState[row];
    }

  private IServiceState getServiceState(final int row)
    throws NoSuchInterface
    {
      if (serviceState[row] == null) {
        final sServiceState servCSV = model[row].getServiceState();
        serviceState[row] = ServiceStateFactory.getServiceState(servCSV);
      }
      return serviceState[row];
    }

  private TDMTerminology getTerms()
  {
    return eqpmtModel.getNodeModel().getTDMTerminology();
  }

  // call User-specified loopback for DWDM modules:
  private Attribute getLoopback(final int row)
      throws NoSuchInterface, WrongInterfaceType {
    if (loopbackVal[row] == null) {
      final eLoopback val = model[row].getLoopback();
      // Converts the line's loopback enum into the Attribute used for display and editing, keyed
      // by the enum's integer value.
      loopbackVal[row] = getAttributeFor(eLoopback.class.getName(), val.value());
    }
    return loopbackVal[row];
  }
  
  protected Attribute getAttributeFor(final String className, final int val) {
    // Attributes are looked up under the "DWDM." prefix plus the fully qualified class name, for
    // example "DWDM.sellatix.cms.idl.If.eLoopback".
    return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal("DWDM." + className, val);
  }

  public void setValueAt(final Object newVal, final int row, final int col) {
    db.fine("Change in value " + row + " " + col);
    switch (col) {
    case ADMIN_STATE_INDEX:
      final AdminState newAdmVal = (AdminState)newVal;
      // The check is by reference: only the very same AdminState instance counts as no change and
      // leaves the dirty flag untouched.
      if (adminState[row] == newAdmVal) {
        return;
      }
      adminState[row] = newAdmVal;
      // If line admitsLoopback is set to false, then reset the
      // corresponding loopback type to NONE.
      if (!AdminState.admitsLoopback(newAdmVal.getAdminStateEnum())) {
        // This recursive call marks the loopback cell dirty and fires its own cell event before
        // the admin-state cell is marked below.
        setValueAt(getAttributeFor(eLoopback.class.getName(), 0),
                   row,
                   LOOPBACK_INDEX);
      }
      break;
    case LOOPBACK_INDEX:
      if ((Attribute)newVal == loopbackVal[row]) {
        return;
      }
      loopbackVal[row] = (Attribute)newVal;
      break;
    // Edits to the port and service-state columns are ignored and set no dirty flag.
    default:
      return;
    }
    isDirty[row][col] = true;
    fireTableCellUpdated(row, col);
  }

  public int getRowCount() {
    return numLines;
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public eAdminState getAdminStateFor(final int row)
    throws NoSuchInterface, WrongInterfaceType
    { return getAdminState(row).getAdminStateEnum(); }

  public eLoopback getLoopbackValFor(final int row)
      throws NoSuchInterface, WrongInterfaceType
      { return eLoopback.from_int(loopbackVal[row].getIntValue()); }

  public boolean isCellEditable(final int row, final int col) {
    // Authorization and the protect-module check use only the first line and its module, so they
    // decide for the whole table.
    if (model == null || numLines <= 0 || col == SERVICE_STATE_INDEX) {
      return false;
    }
    try {
      final DwdmModuleModel containingModule = (DwdmModuleModel)model[0].getModuleModel();
      if(!AbstractPane.isUserAuthorized(model[0], SecurityLevel.MAINTENANCE) ||
         containingModule.isProtectModule())
          return false;
      if (col == LOOPBACK_INDEX) {
        // Only allow loopback if we allow it plus we have it available for DWDM line type:
        return allowsLoopback(model[row]) &&
            AdminState.admitsLoopback(getAdminStateFor(row));
      }
      // At this point only the admin-state column is left to pass, because the port column is
      // index 0.
      return col > LINENUMBER_INDEX;
    }
    catch (final NoSuchInterface nsi) {
      // The unit probably doesn't support the interface.
      if (db.on()) {
        db.fine(nsi.toString());
      }
      return false;
    }
    catch (final WrongInterfaceType wi) {
      // The unit probably doesn't support the interface.
      if (db.on()) {
        db.fine(wi.toString());
      }
      return false;
    }
    catch (final AbstractCmsNoSuchEntityException acnsee) {
      // The unit probably doesn't support the interface.
      if (db.on()) {
        db.fine(acnsee.toString());
      }
      return false;
    }
  }

  public String getColumnName(final int col) {
    return columnNames[col];
  }

  protected String getPortDescriptionFor(final int port)
       throws AbstractCmsNoSuchEntityException {
    
    IPortModel portModel = model[port].getPortModel();
    return myPortRenderer.getPortString(portModel, false); 
  }

  // Any failure while reading a cell yields an empty value.
  public Object getValueAt(final int line, final int col) {
    try {
      switch (col) {
      case ADMIN_STATE_INDEX:
        // Admin and service states are rendered as text using the node's TDM terminology, whereas
        // the loopback column returns the Attribute itself.
        return getAdminState(line).toString(getTerms());
      case SERVICE_STATE_INDEX:
        return getServiceState(line).toString(getTerms());
      case LINENUMBER_INDEX:
        return getPortDescriptionFor(line);
      case LOOPBACK_INDEX:
        return getLoopback(line);
      default:
      }
    } catch (final Exception ex) {
      // Any failure while reading, including a cache fetch that throws, is logged and shown as an
      // empty cell rather than being raised.
      db.severe("Error in getting values " + ex);
      return null;
    }
    return null;
  }

  private void resetLineCache(final int line) {
      // Clearing every cache forces the next getValueAt to fetch again from the line model.
      // Clearing the dirty flags discards unapplied edits to this line.
      portNames[line] = null;
      loopbackVal[line] = null;
      adminState[line] = null;
      serviceState[line] = null;

      final int nCols = getColumnCount();
      for (int col = 0; col < nCols; col++) {
          isDirty[line][col] = false;
      }
  }

  public void refreshLineFromModel(final int line) {
      db.fine("refreshing line " + line + " from model");
      resetLineCache(line);
      fireTableRowsUpdated(line, line);
  }

  public void refreshFromModel() {
      db.fine("refreshing table from model");
      for (int i = 0; i< numLines; i++) {
          resetLineCache(i);
      }
      // One event covers all rows; with zero lines the range becomes 0..-1.
      fireTableRowsUpdated(0, numLines - 1);
  }

  public boolean isRowDirty(final int line) {
      final int nCols = getColumnCount();
      for (int idx = 0; idx < nCols; idx++) {
          if (isDirty[line][idx]) {
              return true;
          }
      }
      return false;
  }

  public boolean isDirty() {
      for (int i = 0; i < numLines; i++)
          if (isRowDirty(i))
              return true;
      return false;
  }

  public boolean isDirty(final int line, final int col) {
      return isDirty[line][col];
  }

  /**
   * Only the flags are cleared; edited values stay cached until the line is reset.
   */
  public void resetDirtyBits() {
      final int nCols = getColumnCount();
      for (int idx = 0; idx < numLines; idx++) {
          for (int idy = 0; idy < nCols; idy++) {
              isDirty[idx][idy] = false;
          }
      }
  }

  public void applyToModel() throws Exception {
    // idx starts at -1 so the error message can name the failing row, counted from 1. A failure on
    // the second line therefore reports row 2.
    int idx = -1;
    try {
      for (idx = 0; idx < numLines; idx++) {
        // Apply AdminState
        if ((isDirty[idx][ADMIN_STATE_INDEX])
            && (AdminState.admitsLoopback(getAdminStateFor(idx)))) {
          model[idx].setAdminState(getAdminStateFor(idx));
          isDirty[idx][ADMIN_STATE_INDEX] = false;
        }
        // Apply Loopback type
        if (isDirty[idx][LOOPBACK_INDEX]) {
          model[idx].setLoopback(getLoopbackValFor(idx));
          isDirty[idx][LOOPBACK_INDEX] = false;
        }
        // Change AdminState
        if (isDirty[idx][ADMIN_STATE_INDEX]) {
          model[idx].setAdminState(getAdminStateFor(idx));
          isDirty[idx][ADMIN_STATE_INDEX] = false;
        }
      }
    }
    catch (final Exception ex) {
      throw new AnnotatedException("Error applying changes to row " + (idx + 1), ex);
    }
  }

  public void refreshMyLines(final AbstractDwdmLineModel newlines[]) {
    super.refreshMyLines(newlines);
    // Sized from numLines after super.refreshMyLines has run. Every cache and dirty flag starts
    // out empty, so the next reads fetch fresh values from the new lines.
    isDirty = new boolean[numLines][getColumnCount()];
    loopbackVal = new Attribute[numLines];
    adminState = new AdminState[numLines];
    serviceState = new IServiceState[numLines];
    fireTableDataChanged();
  }

  private boolean allowsLoopback(final AbstractDwdmLineModel line)
       throws NoSuchInterface, WrongInterfaceType,    AbstractCmsNoSuchEntityException {
    // Loopback support depends on equipment type. The two 2.5G multirate types always allow it;
    // the 10DME type allows it for all data-rate codes except 21, 25 and 26; every other type
    // allows it unless the payload type code is 4.
    final int linePayload = line.getDataRate();
    switch(line.getModuleModel().getEqType()) {
     case eEqType._MXP_MR_2_5G_LINE_CARD: case eEqType._MXPP_MR_2_5G_LINE_CARD: return true; 
     case eEqType._MXP_MR_10DME_LINE_CARD: return linePayload != 21 &&
                      linePayload != 25 &&
                      linePayload != 26;
     default: return line.getPayloadType() != 4;
    }
  }
  
}
