/*
 * Backs an editable maintenance table with one row per TDM line and six columns: port, admin
 * state, service state, loopback type and the two loopback AIS flags. Each cell value is fetched
 * lazily from its line model and cached in a per-column array, where null means not read yet.
 * Edits from setValueAt overwrite the cache and set a flag in the isDirty matrix, so callers can
 * tell which rows and cells changed. The refresh methods clear both the caches and the dirty flags
 * so the next read goes back to the lines, and isCellEditable gates edits by user authorization,
 * module protection, admin state and loopback state.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.SDebug;

import java.util.Map;

/*
 * Mgmt of AdminState, ServiceState, Loopback and Facility/Terminal AIS attributes.
 */
public class TdmLineMaintTableModel
  extends TdmTableModel
  implements IAdminTableAccess{
  
  /**
   * Per-line caches indexed by row; a null entry is filled from the line model on its next read.
   */
  private AdminState[] adminState   = null;
  private IServiceState[] serviceState = null;
  private Attribute[] loopbackVal   = null;
  protected Boolean[] facLoopAis = null;
  protected Boolean[] termLoopAis = null;


  /**
   * One flag per row and column, sized by line count and column count; only setValueAt sets the
   * flags, and the refresh methods clear them.
   */
  protected boolean[][] isDirty;

  /**
   * Column indices and names for the table model
   */
  public static final int LINENUMBER_INDEX = 0;
  /**
   * These indices must match the positions in columnNames, because getColumnName, getValueAt and
   * setValueAt all use the same index.
   */
  public static final int ADMIN_STATE_INDEX = 1;
  public static final int SERVICE_STATE_INDEX = 2;
  public static final int LOOPBACK_INDEX = 3;
  public static final int FACILITY_AIS_INDEX = 4;
  public static final int TERMINAL_AIS_INDEX = 5;
  public static final String [] columnNames = { "Port ",
                                                "Admin State",
                                                "Service State",
                                                "Loopback Type",
                                                "Send AIS on Facility Loopback",
                                                "Send AIS on Terminal Loopback"
                                              };

  protected EntityCellRenderer myPortRenderer;
    

  private static final SDebug db = new SDebug("TdmLineMaintTableModel");

  /**
   * The lines must be stored before init runs, because init sizes every array from the line count;
   * the loopback map comes from the node's platform and turns loopback enum values into display
   * attributes.
   */
  public TdmLineMaintTableModel(INodeModel nm, TdmLineModel[] sl) {
    super(nm);

    model = sl;
    myPortRenderer = new EntityCellRenderer();

    loopbackMap = ((NodeModelDelegate)nm).getPlatform().getLoopbackAttributeMap();
    init();
  }

  protected void init() {
    // For example, four lines give a four by six dirty matrix and four-slot caches, all empty.
    numLines = model.length;

    isDirty = new boolean[numLines][getColumnCount()];
    loopbackVal = new Attribute[numLines];
    adminState = new AdminState[numLines];
    serviceState = new IServiceState[numLines];
    facLoopAis = new Boolean[numLines];
    termLoopAis = new Boolean[numLines];
    resetDirtyBits();
  }

  //Override base class, facility AIS needs this
  public AttributeMaps getAttributeMap() {
    // Looks up the attribute map for the node, which getAttributeFor relies on.
    return ElementDefaults.getAttributeMap(node);
  }

  public AdminState getAdminState(int del) throws NoSuchInterface, WrongInterfaceType {
    // Read once from the line and converted; later calls return the cached value, which may be an
    // unsaved edit.
    if (adminState[del] == null) {
      eAdminState aes = model[del].getAdminStateEnum();
      adminState[del] = AdminState.enumToAdminState(aes);
    }
    return adminState[del];
  }

  private IServiceState getServiceState(int del) throws NoSuchInterface {
    if (serviceState[del] == null) {
      sServiceState ss = model[del].getServiceState();
      serviceState[del] = ServiceStateFactory.getServiceState(ss);
    }
    return serviceState[del];
  }

  private Attribute getLoopback(int del) throws NoSuchInterface, WrongInterfaceType {
    // Loopback depends on the admin state, which may be an unsaved edit, so switching to an admin
    // state that admits no loopback makes this column show the map's entry for value 0 and
    // replaces any cached loopback.
    if (AdminState.admitsLoopback(getAdminState(del).getAdminStateEnum()))
    {
        if (loopbackVal[del] == null ) 
        {
            // Grab this value from the line and map the eLoopback to an Attribute
            eLoopback lval = model[del].getLoopback();
            // The enum's integer value is the key into the platform loopback map.
            loopbackVal[del] = (Attribute)(loopbackMap.get(new Integer(lval.value())));
        }
    } else {
        //nothing when the admin state admits no loopback
        loopbackVal[del] = (Attribute)(loopbackMap.get(new Integer(0)));
    }
    return loopbackVal[del];
  }
   /**
    * The line's flag is boxed and cached on first read, like the other lazy getters.
    */
   public Boolean getFacLoopbackAis(int del) throws NoSuchInterface, WrongInterfaceType{
       if(facLoopAis[del] == null)
         facLoopAis[del] = new Boolean(model[del].getFacLoopbackAis());
       return facLoopAis[del];
   }

   public Boolean getTermLoopbackAis(int del) throws NoSuchInterface, WrongInterfaceType{
       if(termLoopAis[del] == null)
         termLoopAis[del] = new Boolean(model[del].getTermLoopbackAis());
       return termLoopAis[del];
   }

    protected Attribute getAttributeFor( String entityName , int value)
    {
         // Keys in the attribute map are the entity name prefixed with "SONET.", so a name "Foo"
         // is looked up as "SONET.Foo".
         return getAttributeMap().getAttributeForVal("SONET."+entityName , value);
    }
   //Store the edited value for the given row and mark it dirty
  public void setValueAt(Object val, int row, int col) {

      // The port and service state columns match no case below, yet the call still fires a row
      // update.
      if (db.on())
          db.println("Change in value " + row + " " + col);

      switch (col) {
          case ADMIN_STATE_INDEX:

              AdminState as = (AdminState)val;
              // Choosing the same admin state again leaves the row clean and fires no update.
              if (as.equals(adminState[row]))
                  return;

              adminState[row] = (AdminState) val;
              isDirty[row][ADMIN_STATE_INDEX] = true;
              break;
          case LOOPBACK_INDEX:
              // Loopback edits are marked dirty without comparing against the old value;
              // isLoopbackDirty makes that comparison later.
              loopbackVal[row] = (Attribute)val;
              isDirty[row][LOOPBACK_INDEX] = true;
              break;
          case FACILITY_AIS_INDEX:
              if(facLoopAis[row]==(Boolean)val) return; //nothing change

              facLoopAis[row] = (Boolean)val;
              isDirty[row][FACILITY_AIS_INDEX] = true;
              break;
          case TERMINAL_AIS_INDEX:

              if(termLoopAis[row]==(Boolean)val) return;

              termLoopAis[row] = (Boolean)val;
              isDirty[row][TERMINAL_AIS_INDEX] = true;
              break;
      }

      fireTableRowsUpdated(row,row);
  }

  public int getRowCount() {
    return numLines;
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public Class getColumnClass(int col) {
    switch (col) {
      case FACILITY_AIS_INDEX:
      case TERMINAL_AIS_INDEX:
        return Boolean.class;
      default:
        return Object.class;
    }
  }

  public eAdminState getAdminStateFor(int del) throws NoSuchInterface, WrongInterfaceType {
    return getAdminState(del).getAdminStateEnum();
  }

  public eLoopback getLoopbackValFor(int del) throws NoSuchInterface, WrongInterfaceType {
    // Converts the displayed Attribute back to the enum through its integer value, so the result
    // reflects unsaved edits.
    return eLoopback.from_int(getLoopback(del).getIntValue());
  }

  public boolean isCellEditable(int row, int col) {
    // An empty table and rows beyond the line count allow no edits.
    if(model == null || numLines == 0 || row >= numLines )
        return false;

    if (col == 2) {//readonly serviceState
        return false;
    }

    try {

        // Authorization and module protection are checked against the first line only, so the
        // result applies to every row.
        if (!AbstractPane.isUserAuthorized(model[0],SecurityLevel.MAINTENANCE)
        || model[0].getModuleModel().isProtectModule()) {
            return false;
        }

        if (col == LOOPBACK_INDEX) {
            try {
                // Loopback can be edited only while the current, possibly edited, admin state
                // admits loopback; any lookup failure makes the cell read-only.
                return AdminState.admitsLoopback(getAdminStateFor(row));
            } catch (Exception e) {
                return false;
            }
         } else if (col == FACILITY_AIS_INDEX) {
             return canEditDownstreamAis(row);
        } else if (col == TERMINAL_AIS_INDEX) {
            return canEditTermLoopbackAis(row);
        }
    } catch (AbstractCmsNoSuchEntityException e) {
        db.println("Caught AbstractCmsNoSuchEntity in isCellEditable");
        if (db.on())
            db.printStackTrace(e);
        return false;
    }
    //Admin state is editable, the port column is not
    return (col > LINENUMBER_INDEX);
  }

  /**
   * Override this to determine AIS capability.  If loopback is OFF
   * default implementation returns true.
   */
  protected boolean canEditDownstreamAis(int del)
  {
      try {
          // Facility AIS is editable when either the displayed loopback or the loopback stored on
          // the line is NO_LOOPBACK, so a pending change in either direction still leaves the flag
          // editable.
          return  ( (getLoopbackValFor(del) == eLoopback.NO_LOOPBACK)
                   || model[del].getLoopback() == eLoopback.NO_LOOPBACK );
      }
      catch (Exception e)
      {
          db.severe("Exception in TdmLineMaintTableModel.canEditDownstreamAis " + e);
          return false;
      }
  }

  protected boolean canEditTermLoopbackAis(int del)
  {
      // Stays false if any lookup throws, which leaves terminal AIS read-only.
      boolean parent = false;
      try
      {
          //only when no loopback is set and the module supports
          //terminal loopback AIS on this port
          parent = canEditDownstreamAis(del)
             && (model[0].getModuleModel().supportsTermLoopbackAis(model[del].getPortModel()) );
      }
      catch (Exception e)
      {
        db.severe("Exception in TdmLineMaintTableModel.canEditTermLoopbackAis " + e);
      }
      return parent ;
  }

  public String getColumnName(int col) {
    return columnNames[col];
  }

    protected String getPortDescriptionFor(int del) throws AbstractCmsNoSuchEntityException
    {
        // The port column shows the renderer's string for the line's port, not the row index.
        IPortModel mp =  (model[del]).getPortModel();
        return myPortRenderer.getPortString(mp,false);
    }

  /**
   * Return the value in the table
   */
  public Object getValueAt(int row, int col) {
    // Any exception while reading a cell is logged and yields null for that cell instead of
    // reaching the table.
    Object o = null;

    try
    {
    switch(col) {
      case LINENUMBER_INDEX:
        o = getPortDescriptionFor(row);
        break;
      case ADMIN_STATE_INDEX:
        // Admin and service states are returned as text in the current terms, while loopback
        // returns the Attribute itself and the AIS columns return Booleans to match
        // getColumnClass.
        o = getAdminState(row).toString(getTerms());
        break;
      case SERVICE_STATE_INDEX:
        o = getServiceState(row).toString(getTerms());
        break;
      case LOOPBACK_INDEX: /* Return the loopback attribute */
        o = getLoopback(row);
        break;
      case FACILITY_AIS_INDEX: /*Return the AIS boolean */
        o = getFacLoopbackAis(row);
        break;
      case TERMINAL_AIS_INDEX: /*Return the Term Loopback Ais*/
        o = getTermLoopbackAis(row);
        break;
    }
    }
    catch(Exception e)
    {
        db.println("Caught Exception in getValueAt");
        if (db.on())
            db.printStackTrace(e);
    }
    return o;
  }

  /**
   * Has the model be changed for this section?
   */
  public boolean isDirty(int sec, int attr) {
    return isDirty[sec][attr];
  }

  /**
   * Has the model be changed for this section?
   */
  public boolean isRowDirty(int sec) {
    // Returns true as soon as any column of the row is flagged.
    for(int a=0; a < getColumnCount() ;a++)
      if(isDirty(sec,a) == true) return true;
    return false;
  }

  public boolean isAdminStateDirty(int del) {
    return isDirty[del][ADMIN_STATE_INDEX];
  }

  private void resetRowDirtyBits(int del) {
    for(int a=0; a < getColumnCount() ;a++) isDirty[del][a] = false;
  }

  public void resetDirtyBits() {
    for(int i = 0; i < numLines; i++) resetRowDirtyBits(i);
  }

  public boolean isLoopbackDirty(int del) {
    boolean result = false;

    try {
      // True only when the row has some edit and the displayed loopback differs from the line's
      // stored loopback, so a loopback that was changed and then set back to its original value
      // counts as clean.
      if(isRowDirty(del) && getLoopbackValFor(del) != model[del].getLoopback()) result = true;
    }
    catch(Exception e) {
      db.println("Error in getting Loopback");
      if (db.on())
        db.printStackTrace(e);
    }

    return result;
  }

  public void refreshMyLines(TdmLineModel[] newModel) {
    // Replacing the lines reallocates every cache and dirty array for the new count, discarding
    // earlier edits; fireTableDataChanged lets the table pick up a changed row count.
    model = newModel;
    init();
    fireTableDataChanged();
    if (db.on()) {
        db.println("Refreshing the table lines...");
        db.println("New models = " + model);
    }
  }

    private Map loopbackMap;

    /**
     * Adjust the managed lines based on a refresh
     */
    public void refreshLineFromModel(int line) {
        // Clears one row's caches and dirty flags so its next read goes back to the line model.
        adminState[line] = null;
        serviceState[line] = null;
        loopbackVal[line] = null;
        facLoopAis[line] = null;
        termLoopAis[line] = null;
        resetRowDirtyBits(line);
        fireTableRowsUpdated(line, line);
    }

    /**
     * Adjust the managed lines based on a refresh
     */
    public void refreshFromModel() {
        // Does the same as refreshLineFromModel for every row, then fires one update event
        // covering rows 0 to numLines - 1.
        for (int line = 0; line < numLines; line++) {
            adminState[line] = null;
            serviceState[line] = null;
            loopbackVal[line] = null;
            facLoopAis[line] = null;
            termLoopAis[line] = null;
            resetRowDirtyBits(line);
        }
        fireTableRowsUpdated(0, numLines - 1);
    }
}
