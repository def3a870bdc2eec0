/*
 * Backs a Swing table with one row per DS1/DS3 line model, showing port, admin state, service
 * state, loopback type, send code and two loopback AIS flags. Each getter reads its value from the
 * row's Ds123LineModel on first use and caches it in a per-column array. Edits through setValueAt
 * replace the cached value and set a per-cell dirty bit. The refresh methods null the caches and
 * clear the bits, so the next read goes back to the line model. Editability depends on user
 * authorization, module protection and the row's admin state and loopback.
 */
package sellatix.cms.ui.e13;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Ds123Media.eSendCode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.omg.CORBA.UserException;

public class E13LineMaintTableModel extends AbstractTableModel implements IAdminTableAccess {

  private INodeModel _node;

  protected Ds123LineModel[] model;

  /**
   * Indexed as [row][column]; it is sized in the constructor from getColumnCount(), after
   * subclasses may have widened columnNames.
   */
  protected boolean[][] isDirty; //width is max number of cols

  protected int numLines;

  protected AdminState[] adminState;

  protected IServiceState[] serviceState;

  protected Attribute[] loopbackVal;

  protected Attribute[] sendCode;

  private EntityCellRenderer myPortRenderer;

  protected Boolean[] facLoopAis;

  protected Boolean[] termLoopAis;

  // keeping table order, last is index goes at end
  public static final int LINENUMBER_INDEX = 0;

  public static final int ADMIN_STATE_INDEX = 1;

  public static final int SERVICE_STATE_INDEX = 2;

  public static final int LOOPBACK_INDEX = 3;

  public static final int SENDCODE_INDEX = 4;

  public static final int FACILITY_AIS_INDEX = 5;

  public static final int TERMINAL_AIS_INDEX = 6;

  /**
   * Same value as TERMINAL_AIS_INDEX, the highest column index this class handles itself.
   */
  public static final int E13_LAST_INDEX = 6;

  public String columnNames[] = { "Port", "Admin State", "Service State", "Loopback Type", "Send Code",
      "Send AIS on Facility Loopback", "Send AIS on Terminal Loopback" };

  private static final SDebug db = new SDebug("E13LineMaintTableModel");

  /**
   * A null line array gives zero rows, so every cache array and the dirty matrix have length 0 and
   * getRowCount() returns 0.
   */
  public E13LineMaintTableModel(INodeModel model, Ds123LineModel[] mod) {
    this._node = model;
    this.model = mod;
    if (this.model == null) {
      if (db.on()) {
        db.println("Model null");
      }
      numLines = 0;
    } else {
      numLines = this.model.length;
    }

    // allow subclasses to change the column names        
    setColumnNames();

    // Each cache slot stays null until its getter fills it; null means "not yet read from the line
    // model".
    adminState = new AdminState[numLines];
    serviceState = new IServiceState[numLines];
    loopbackVal = new Attribute[numLines];
    sendCode = new Attribute[numLines];
    facLoopAis = new Boolean[numLines];
    termLoopAis = new Boolean[numLines];

    // this is ugly - we have to have the isDirty width max it can be
    isDirty = new boolean[numLines][getColumnCount()];
    for (int i = 0; i < numLines; i++) {
      for (int j = 0; j < getColumnCount(); j++) {
        isDirty[i][j] = false;
      }
    }
    myPortRenderer = new EntityCellRenderer(true);
  }

  /**
   * Overriden by subclasses that need to change the column names.
   *
   */
  protected void setColumnNames() {
    // default
  }

  protected Frame getFrame() {
    return _node.getUiToolkit().getApplicationFrame();
  }

  protected TDMTerminology getTerms() {
    return _node.getTDMTerminology();
  }

  protected int getFramingType() {
    return _node.getFramingType();
  }

  protected String getLineNumber(int row) throws AbstractCmsNoSuchEntityException {
    return getPortDescriptionFor(row);
  }

  public AdminState getAdminState(int row) throws NoSuchInterface {
    if (adminState[row] == null) {
      eAdminState adminState_val = model[row].getAdminStateEnum();
      adminState[row] = AdminState.enumToAdminState(adminState_val);
    }
    return adminState[row];
  }

  private IServiceState getServiceState(int row) throws NoSuchInterface {
    if (serviceState[row] == null) {
      sServiceState state = model[row].getServiceState();
      serviceState[row] = ServiceStateFactory.getServiceState(state);
    }
    return serviceState[row];
  }

  private Attribute getLoopback(int row) throws NoSuchInterface, WrongInterfaceType {
    // If the current admin state (cached or edited) does not admit loopback, the slot is
    // overwritten on every read with the attribute for id 0, replacing any cached or edited value.
    if (AdminState.admitsLoopback(getAdminStateFor(row))) {

      if (loopbackVal[row] == null) {
        eLoopback loopbackV = model[row].getLoopback();

        // Only the class name is used, to build the "DS123.<class name>" attribute key.
        loopbackVal[row] = getAttributeFor(eLoopback.class.getName(), loopbackV.value());
      }
    } else {
      loopbackVal[row] = getAttributeFor(eLoopback.class.getName(), 0);
    }
    return loopbackVal[row];
  }

  public Attribute getSendCode(int row) throws UserException {
    if (sendCode[row] == null) {
      eSendCode sendCode_val = model[row].getSendCode();
      sendCode[row] = getAttributeFor(eSendCode.class.getName(), sendCode_val.value());
    }
    return sendCode[row];
  }

  public Boolean getFacLoopbackAis(int row) throws NoSuchInterface, WrongInterfaceType {
    if (facLoopAis[row] == null) {
      facLoopAis[row] = new Boolean(model[row].getFacLoopbackAis());
    }
    return facLoopAis[row];
  }

  public Boolean getTermLoopbackAis(int row) throws NoSuchInterface, WrongInterfaceType {
    if (termLoopAis[row] == null) {
      termLoopAis[row] = new Boolean(model[row].getTermLoopbackAis());
    }
    return termLoopAis[row];
  }

  /**
   * Looks up the attribute whose key is "DS123." plus the given class name and whose value is id,
   * in the map picked by the node's framing type and terminology.
   */
  protected Attribute getAttributeFor(String attributeName, int id) {
    return ElementDefaults.getAttributeMap(getFramingType(), getTerms()).getAttributeForVal("DS123." + attributeName, id);
  }

  protected String getPortDescriptionFor(int row) throws AbstractCmsNoSuchEntityException {
    IPortModel portModel = model[row].getPortModel();
    return myPortRenderer.getPortString(portModel, false);
  }

  /**
   * Returns the position of obj in refList, or -1 when it is absent.
   */
  private int getIndexOf(Object obj, Object[] refList) {
    List list = Arrays.asList(refList);
    return list.indexOf(obj);
  }

  /**
   * Values are only stored in the cache arrays here; pushing them to the line models is left to
   * the caller, which reads the dirty bits.
   */
  public void setValueAt(Object value, int row, int col) {
    try {
      switch (col) {
      case ADMIN_STATE_INDEX:
        adminState[row] = (AdminState) value;
        break;
      case LOOPBACK_INDEX:
        loopbackVal[row] = (Attribute) value;
        break;
      case SENDCODE_INDEX:
        sendCode[row] = (Attribute) value;
        break;
      case FACILITY_AIS_INDEX:
        // This compares Boolean object references, not values; when they match, the method returns
        // before the dirty bit is set and before any update event fires.
        if (facLoopAis[row] == (Boolean) value) {
          return;
        }
        facLoopAis[row] = (Boolean) value;
        break;
      case TERMINAL_AIS_INDEX:
        if (termLoopAis[row] == (Boolean) value) {
          return;
        }
        termLoopAis[row] = (Boolean) value;
        break;
      }
    } catch (Exception ex) {
      // After an error is reported, execution still falls through, so the cell is marked dirty and
      // the row repainted.
      SDebug.printStackTrace(ex);
      ErrorMsg.displayError(getFrame(), EMC.EID_SETTING_VALUES);
    }

    if (db.on()) {
      db.println("Setting row to dirty " + row);
    }

    // Every column number reaches this line, including ones with no case in the switch, such as
    // the port and service state columns.
    isDirty[row][col] = true; //always say dirty for now..   	
    fireTableRowsUpdated(row, row);
  }

  public int getRowCount() {
    return numLines;
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public eAdminState getAdminStateFor(int row) throws NoSuchInterface {
    return getAdminState(row).getAdminStateEnum();
  }

  public eLoopback getLoopbackValFor(int row) throws NoSuchInterface, WrongInterfaceType {
    return eLoopback.from_int(getLoopback(row).getIntValue());
  }

  public eSendCode getSendCodeValFor(int row) throws UserException {
    return eSendCode.from_int(getSendCode(row).getIntValue());
  }

  public boolean isCellEditable(int row, int col) {
    // Service state is read-only, and rows outside the model are never editable.
    if ((model == null) || (numLines <= 0) || (row >= numLines) || (col == SERVICE_STATE_INDEX)) {
      return false;
    }
    try {
      // Authorization and protection are checked on the first line only, so the answer applies to
      // the whole module, not to each row.
      if (!AbstractPane.isUserAuthorized(model[0], SecurityLevel.MAINTENANCE)) {
        return false;
      }
      //otherwise protection check is here
      if (model[0].getModuleModel().isProtectModule()) return false;

      try {
        if (col == LOOPBACK_INDEX) {
          return AdminState.admitsLoopback(getAdminStateFor(row));
        } else if (col == SENDCODE_INDEX) {
          return AdminState.admitsSendCode(getAdminStateFor(row));
        } else if (col == FACILITY_AIS_INDEX) {
          return canEditDownstreamAis(row);
        } else if (col == TERMINAL_AIS_INDEX) {
          return canEditTermLoopbackAis(row);
        }

      } catch (NoSuchInterface e) {
        return false;
      }
    } catch (AbstractCmsNoSuchEntityException e) {
      if (db.on()) {
        db.println("Caught exception in isCellEditable");
        SDebug.printStackTrace(e);
      }
      return false;
    }
    // Only columns with no dedicated check above reach this line, for example admin state (1); the
    // port column (0) is never editable.
    return (col > 0);
  }

  public String getColumnName(int col) {
    return columnNames[col];
  }

  public Object getValueAt(int row, int col) {
    try {
      switch (col) {
      case LINENUMBER_INDEX:
        return getLineNumber(row);
      case ADMIN_STATE_INDEX:
        return getAdminState(row).toString(getTerms());
      case SERVICE_STATE_INDEX:
        return getServiceState(row).toString(getTerms());
      case LOOPBACK_INDEX:
        return getLoopback(row);
      case SENDCODE_INDEX:
        return getSendCode(row);
      case FACILITY_AIS_INDEX:
        return getFacLoopbackAis(row);
      case TERMINAL_AIS_INDEX:
        return getTermLoopbackAis(row);
      }

    } catch (Exception e) {
      if (db.on()) {
        db.println("Error in getVaueAt in E13LineMaintTableModel");
      }
      SDebug.printStackTrace(e);
    }
    // Only reached when a getter threw or the column has no case; the cell is then marked dirty
    // and null is shown.
    isDirty[row][col] = true;
    return null;
  }

  /**
   * Dropping the cached values forces the next getValueAt to re-read this row from its line model;
   * it also discards unsaved edits.
   */
  public void refreshLineFromModel(int line) {
    adminState[line] = null;
    serviceState[line] = null;
    loopbackVal[line] = null;
    sendCode[line] = null;
    facLoopAis[line] = null;
    termLoopAis[line] = null;
    for (int i = 0; i < getColumnCount(); i++) {
      isDirty[line][i] = false;
    }
    fireTableRowsUpdated(line, line);
  }

  /**
   * Causes the administration state, service state, loopbacks, SendCodes and
   * loopback AIS settings to be refreshed from the Model.
   */
  public void refreshFromModel() {
    if (db.on()) {
      db.println("refreshing in model");
    }
    for (int i = 0; i < numLines; i++) {
      try {
        adminState[i] = null;
        serviceState[i] = null;
        loopbackVal[i] = null;
        sendCode[i] = null;
        facLoopAis[i] = null;
        termLoopAis[i] = null;
        for (int j = 0; j < getColumnCount(); j++) {
          isDirty[i][j] = false;
        }
      } catch (Exception e) {
        if (db.on()) {
          db.println("Error in getting Loopback");
          SDebug.printStackTrace(e);
        }
      }
    }
    // With zero rows this fires an update for rows 0 to -1.
    fireTableRowsUpdated(0, numLines - 1);
  }

  /**
   * A row is dirty if any one of its cells is dirty; for example, an edited send code alone makes
   * the whole row dirty.
   */
  public boolean isRowDirty(int row) {
    boolean dirty = false;
    for (int j = 0; j < getColumnCount(); j++) {
      dirty |= isDirty[row][j];
    }
    if (db.on()) {
      db.println("Returning row dirty value " + dirty);
    }
    return dirty;
  }

  public boolean isDirty(int row, int col) {
    return isDirty[row][col];
  }

  public void resetDirtyBits() {
    for (int i = 0; i < numLines; i++) {
      for (int j = 0; j < getColumnCount(); j++) {
        isDirty[i][j] = false;
      }
    }
  }

  public boolean isAdminStateDirty(int row) {
    boolean dirty = false;
    try {
      // True only when the row has an edit and the cached admin state differs from the line
      // model's current value; any exception from either read leaves the result false.
      dirty = (isRowDirty(row) && (getAdminStateFor(row) != model[row].getAdminStateEnum()));
    } catch (Exception e) {
    }
    return dirty;
  }

  /**
   * The facility AIS flag is editable when the edited or cached loopback, or the line's current
   * loopback, is NO_LOOPBACK, and the module supports facility loopback AIS on this row's port.
   * For example, switching an edited row from a loopback back to NO_LOOPBACK makes the flag
   * editable before the change is saved.
   */
  protected boolean canEditDownstreamAis(int row) {
    try {
      return (((getLoopbackValFor(row) == eLoopback.NO_LOOPBACK) || (model[row].getLoopback() == eLoopback.NO_LOOPBACK)) && (model[0]
          .getModuleModel().supportsFacilitiesLoopbackAis(model[row].getPortModel())));
    } catch (Exception e) {
      db.severe("Exception in E123LineMaintTableModel.canEditDownstreamAis " + e);
      return false;
    }
  }

  /**
   * Returning Boolean.class for the two AIS columns makes JTable use its check-box renderer and
   * editor for them; every other column uses the superclass default.
   */
  public Class getColumnClass(int col) {
    switch (col) {
    case FACILITY_AIS_INDEX:
    case TERMINAL_AIS_INDEX:
      return Boolean.class;
    }
    return super.getColumnClass(col);
  }

  /**
   * Terminal loopback AIS needs every condition for facility AIS plus module support for terminal
   * loopback AIS on the port; an exception here yields false.
   */
  protected boolean canEditTermLoopbackAis(int row) {
    boolean editable = false;
    try {
      return ((canEditDownstreamAis(row)) && (model[0].getModuleModel().supportsTermLoopbackAis(model[row].getPortModel())));
    } catch (Exception e) {
      db.severe("Exception in Ds123LineMaintTableModel.canEditTermLoopbackAis " + e);
    }
    return editable;
  }

}
