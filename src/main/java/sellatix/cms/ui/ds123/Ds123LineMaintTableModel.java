/*
 * Swing table model for maintaining a set of DS123 lines, with one row per line and columns for
 * port, admin state, service state, loopback, send code and the two loopback AIS flags. Each value
 * sits in a per-row cache array that is null until getValueAt first reads it from the line model;
 * setValueAt overwrites the cache with the user's choice and flags the cell in isDirty.
 * refreshLineFromModel and refreshFromModel clear both the caches and the flags, so the next read
 * goes back to the model. Whether a cell can be edited depends on user privilege, the module's
 * protect role, the admin state and the current loopback.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Ds123Media.eSendCode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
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

import javax.swing.table.AbstractTableModel;

/**
 * DS123 Maintenance Table Model.
 */

public class Ds123LineMaintTableModel extends AbstractTableModel implements IAdminTableAccess {
    private Frame _frame;

    protected Ds123LineModel[] model;
    /**
     * One flag per row and column, sized in init from getColumnCount, so it also covers any
     * columns a subclass adds.
     */
    protected boolean[][] isDirty;
    protected int numLines;

    /**
     * Each cache array holds either a pending edit or the last value read from the model; null
     * means read from the model on the next access.
     */
    private AdminState[] adminState;
    private IServiceState[] serviceState;
    protected Attribute[] loopbackVal;
    protected Attribute[] sendCode;
    protected Boolean[] facLoopAis;
    protected Boolean[] termLoopAis;

    private EntityCellRenderer myPortRenderer;

    protected static final int LINENUMBER_INDEX = 0 ;
    protected static final int ADMIN_STATE_INDEX = 1 ;
    protected static final int SERVICE_STATE_INDEX = 2 ;
    protected static final int LOOPBACK_INDEX = 3 ;
    public static final int SENDCODE_INDEX = 4;
    protected static final int FACILITY_AIS_INDEX = 5;
    public static final int TERMINAL_AIS_INDEX = 6;

    protected static final int DS123_LAST_COL = TERMINAL_AIS_INDEX;    
    
    protected String[] columnNames = {
	    "Port ", 
	    "Admin State",  
	    "Service State",  
	    "Loopback Type",
	    "Send Code",	    
	    "Send AIS on Facility Loopback",
	    "Send AIS on Terminal Loopback"};

    /**
     * Read from the node model and, together with terms, selects the attribute map that turns enum
     * values into Attribute entries.
     */
    protected int framingType;

    protected TDMTerminology terms;// terminology for the node's framing type

    private static final SDebug db = new SDebug("Ds123LineMaintTableModel");

    public Ds123LineMaintTableModel(INodeModel nodeModel, Ds123LineModel lineModels[]) {
    	_frame = nodeModel.getUiToolkit().getApplicationFrame();

        this.model = lineModels;

        terms = nodeModel.getTDMTerminology();
        framingType = nodeModel.getFramingType();
        myPortRenderer = new EntityCellRenderer(true);
        // Column names are set before init because init sizes isDirty from getColumnCount, so a
        // subclass that changes columnNames in setColumnNames also changes the width of the dirty
        // array.
        setColumnNames();
        init();
    }

    protected void init() {
	    // A null line array gives zero rows, so every cache array is empty.
	    numLines = model == null ? 0 : model.length;
    	adminState = new AdminState[numLines];
    	serviceState = new IServiceState[numLines];
    	loopbackVal = new Attribute[numLines];
    	sendCode = new Attribute[numLines];
    	facLoopAis = new Boolean[numLines];
    	termLoopAis = new Boolean[numLines];

        isDirty = new boolean[numLines][getColumnCount()]; // false default
        resetDirtyBits();
    }

    protected void setColumnNames() {}

    protected String getLineNumber(int line) throws AbstractCmsNoSuchEntityException {
	    return getPortDescriptionFor(line);
    }

    // ******************************************************************************
    // Call getters if not local so that the latest values are used

    public AdminState getAdminState(int line) throws NoSuchInterface, WrongInterfaceType {
        db.info("getAdminState() line " + line);

        // Read-through cache: the model is asked only when no edited or earlier value is held, so
        // an edited admin state keeps showing until a refresh.
        if (adminState[line] == null) {
	        eAdminState admn = model[line].getAdminStateEnum();
	        adminState[line] = AdminState.enumToAdminState(admn);
        }
        return adminState[line];
    }

    protected IServiceState getServiceState(int line) throws NoSuchInterface {
	    if (serviceState[line] == null) {
	        sServiceState ie = model[line].getServiceState();
	        serviceState[line] = ServiceStateFactory.getServiceState(ie);
	    }
	    return serviceState[line];
    }

    protected Attribute getLoopback(int line) throws NoSuchInterface, WrongInterfaceType {
        Attribute ret;
        db.info("getLoopback() line " + line);

        // The model's loopback is fetched on every call, even when a cached value exists, because
        // the admin state check below tests it.
        eLoopback lb = model[line].getLoopback();

        if (loopbackVal[line] == null)
            loopbackVal[line] = getAttributeFor(eLoopback.class.getName(), lb.value());

        //Check to see if value in row is valid with adminstate
        //we check it here because we have no other way to display it
        //in the validity check method
        if (!AdminState.admitsLoopback(getAdminStateFor(line))) {
            //FE_LINE_LOOPBACK is allowed when locked
            if (!lb.equals(eLoopback.FE_LINE_LOOPBACK)) {
                loopbackVal[line] = getAttributeFor(eLoopback.class.getName(), 0);
            }
        }
        ret = loopbackVal[line];
        return ret;
    }

    protected AttributeMaps getAttributeMap() {
	    return ElementDefaults.getAttributeMap(framingType, terms);
    }

    private Attribute getSendCode(int line) {
        if (sendCode[line] == null) {
            eSendCode sc = model[line].getSendCode();
            sendCode[line] = getAttributeFor(eSendCode.class.getName(), sc.value());
        }
        return sendCode[line];
    }

    public Boolean getFacLoopbackAis(int line) throws NoSuchInterface, WrongInterfaceType {
        Boolean ret;

        if (facLoopAis[line] == null) {
            facLoopAis[line] = new Boolean(model[line].getFacLoopbackAis());
        }
        ret = facLoopAis[line];
        return ret;
    }

    public Boolean getTermLoopbackAis(int line) throws NoSuchInterface, WrongInterfaceType {
        Boolean ret;
        if (termLoopAis[line] == null) {
            termLoopAis[line] = new Boolean(model[line].getTermLoopbackAis());
        }
        ret = termLoopAis[line];
        return ret;
    }

    /**
     * The lookup key is the enum's fully qualified class name prefixed with DS123., and val is the
     * enum's integer value, looked up in the map for the node's framing type.
     */
    protected Attribute getAttributeFor(String key, int val) {
        return getAttributeMap().getAttributeForVal("DS123." + key, val);
    }

    // ******************************************************************************

    /******************************************************************************
        Dirty check methods
    ******************************************************************************/

    /**
       Stores an edited value, marks the cell dirty and tells swing that
       the row has been updated.
    @param  row           Row number of the data to update
    @param  column        Column number of the data to update
    */

    public void setValueAt(Object aValue, int row, int column) {
        db.info("Change in value " + row + " " + column);
        try {
            // Only the editable columns store a value; any other column falls through and is still
            // marked dirty below.
            switch(column) {
            case ADMIN_STATE_INDEX: adminState[row] = (AdminState) aValue; break;
            case LOOPBACK_INDEX: loopbackVal[row] = (Attribute) aValue; break;
            case SENDCODE_INDEX: sendCode[row] = (Attribute) aValue; break;
            case FACILITY_AIS_INDEX:
            	// Passing the same Boolean object the cache already holds returns early, leaving
            	// the cell clean and firing no event.
            	if (facLoopAis[row] == (Boolean) aValue) {
            		return;
            	}
            	facLoopAis[row] = (Boolean)aValue;
            	break;
            case TERMINAL_AIS_INDEX:
	            if (termLoopAis[row] == (Boolean)aValue) {
	            	return;
	            }
	            termLoopAis[row] = (Boolean)aValue;
	            break;
            }           
        } catch (Exception e) {
	        // something bad happened, so inform the user
	        db.severe("Caught exception in setValueAt");
	        db.printStackTrace(e);
	        ErrorMsg.displayError(_frame, EMC.EID_SETTING_VALUES);
        }
        // This runs even after a failed cast or store: the user has seen an error, yet the cell is
        // still marked dirty and the row redrawn.
        db.info("Setting row to dirty " + row);
        isDirty[row][column] = true;
        fireTableRowsUpdated(row, row);
    }

    public int getRowCount() {
	    return this.numLines;
    }

    public int getColumnCount() {
	    return this.columnNames.length;
    }

    public Class getColumnClass(int c) {
        Class ret;
        switch(c) {
        case FACILITY_AIS_INDEX:
        case TERMINAL_AIS_INDEX:
	        // Returning Boolean.class lets JTable's default renderer show the AIS columns as check
	        // boxes.
	        ret = Boolean.class;
	        break;
	    default:
	        ret = Object.class;
        }

        return ret;
    }

    public eAdminState getAdminStateFor(int row) throws NoSuchInterface, WrongInterfaceType {
	    return getAdminState(row).getAdminStateEnum();
    }

    public eLoopback getLoopbackValFor(int row) throws NoSuchInterface, WrongInterfaceType {
	    return eLoopback.from_int(getLoopback(row).getIntValue());
    }

    public eSendCode getSendCodeValFor(int row) {
	    return eSendCode.from_int(getSendCode(row).getIntValue());
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        boolean editable = false;

        // A null array, an empty table or a row past the end is never editable.
        if (model == null || numLines <= 0 || rowIndex >= numLines) {
        	return editable;
        }

        if (columnIndex == SERVICE_STATE_INDEX) {
	        return editable;
        }

        try {
	        // Get the user and set the editable flag if the user
	        // has enough privileges.
	        SecurityLevel sl = SecurityLevel.MAINTENANCE;
	        // The privilege and protect-module checks use only the first line, so they decide
	        // editability for every row at once.
	        if (!AbstractPane.isUserAuthorized(model[0], sl) || model[0].getModuleModel().isProtectModule()) {
		        return editable;
	        }

	        if (columnIndex == ADMIN_STATE_INDEX) {
		        editable = canEditAdminState(rowIndex);
		    } else if (columnIndex == LOOPBACK_INDEX) {
		        editable = canEditLoopback(rowIndex);
		    } else if (columnIndex == SENDCODE_INDEX) {
		        editable = canEditSendCode(rowIndex);
		    } else if (columnIndex == FACILITY_AIS_INDEX) {
		        editable = canEditDownstreamAis(rowIndex);
		    } else if (columnIndex == TERMINAL_AIS_INDEX) {
		        editable = canEditTermLoopbackAis(rowIndex);
	        } else {
		         // Default to enable for any other column but the port
		         editable = columnIndex > 0;
	       }
        } catch (AbstractCmsNoSuchEntityException e) {
	        // Only AbstractCmsNoSuchEntityException is caught here, and it leaves the cell
	        // read-only.
	        if (db.on()) {
		        db.severe("Caught exception in isCellEditable");
		        db.printStackTrace(e);
	        }
	    }
        return editable;
    }

    /**
     * Override point; here the admin state is always editable once the user and protect-module
     * checks have passed.
     */
    protected boolean canEditAdminState(int rowIndex) {
	    return true;
    }

    protected boolean canEditLoopback(int rowIndex) {
        boolean doit;

        try {
	        // allow loopback to be set unless the admin state is locked
	        doit = AdminState.admitsLoopback(getAdminStateFor(rowIndex));
        } catch (Exception e) {
	        // it doesn't matter what happened...if the data checked to
	        // determine edit-ability didn't retrieve correctly, disable
	        // the flag...  
	        db.fine("Unimportant exception");
	        doit = false;
        }
        return doit;
    }

    protected boolean canEditSendCode(int rowIndex) {
        boolean doit;
        try {
            AdminState adminState = getAdminState( rowIndex );
            // This uses the cached admin state, so a pending admin-state edit immediately changes
            // whether the send code can be edited.
            doit = AdminState.admitsSendCode(adminState.getAdminStateEnum());
        } catch (Exception e) {
            db.severe("Exception in Ds123LineMaintTableModel.canEditSendCode " + e);
            doit = false;
        }
        return doit;
    }

    protected boolean canEditDownstreamAis(int rowIndex) {
	    boolean doit;
	    try {
	        // Editable when either the displayed loopback or the line's stored loopback is
	        // NO_LOOPBACK; for example, a pending loopback edit on a line stored with none still
	        // leaves the AIS cell editable.
	        doit = getLoopbackValFor(rowIndex) == eLoopback.NO_LOOPBACK || (model[rowIndex].getLoopback() == eLoopback.NO_LOOPBACK);
	    } catch (Exception e) {
	        db.severe("Exception in Ds123LineMaintTableModel.canEditDownstreamAis " + e);
	        doit = false;
	    }
	    return doit;
    }

    protected boolean canEditTermLoopbackAis(int rowIndex) {
	    boolean doit = false;

	    try {
	        // This also requires the first line's module to report terminal-loopback AIS support
	        // for this row's port; any exception leaves it false.
	        doit = canEditDownstreamAis(rowIndex) && model[0].getModuleModel().supportsTermLoopbackAis(model[rowIndex].getPortModel());
	    } catch (Exception e) {
	        db.severe("Exception in Ds123LineMaintTableModel.canEditTermLoopbackAis " + e);
	    }
	    return doit;
    }

    public String getColumnName(int col) {
	    return columnNames[col];
    }

        /** Return the port descriptor for this line
     * @param line number
     * @return port descriptor string
     */
    
    protected String getPortDescriptionFor(int line) throws AbstractCmsNoSuchEntityException {
        // Supplies the column 0 text; a missing entity propagates as
        // AbstractCmsNoSuchEntityException to getValueAt, which reports it to the user.
        IPortModel pm = model[line].getPortModel();
        return myPortRenderer.getPortString(pm, false);
    }

    public Object getValueAt(int row, int col) {

        try {
	        // Get the value of the attribute
	        switch(col) {
	        case LINENUMBER_INDEX: return getLineNumber(row);
	        // Admin and service state are returned as strings in the node's terminology, while
	        // loopback and send code are returned as Attribute objects, matching the Attribute
	        // casts in setValueAt.
	        case ADMIN_STATE_INDEX: return getAdminState(row).toString(terms);
	        case SERVICE_STATE_INDEX: return getServiceState(row).toString(terms);
	        case LOOPBACK_INDEX: return getLoopback(row);
	        case SENDCODE_INDEX: return getSendCode(row);
	        case FACILITY_AIS_INDEX: return getFacLoopbackAis(row);
	        case TERMINAL_AIS_INDEX: return getTermLoopbackAis(row);
	        default: break;
	    }
        } catch (Exception e) {
	        // something bad happened, so inform the user
	        db.severe("Error in getValueAt in Ds123LineMaintTableModel");
	        db.printStackTrace(e);
	        ErrorMsg.displayError(_frame, EMC.EID_SETTING_VALUES);
        }
        // unknown column or failed lookup: mark the cell dirty and return null
        isDirty[row][col] = true;
        return null;
    }

    /**************************************************************************
      Refresh from model methods
    **************************************************************************/

    /**
    Replaces any edited values with the original ones.

    @param row     row to refresh
    Refreshes the data contained in any edited cells within the specified row.
    */

    public void refreshLineFromModel(int row) {
	    db.info("refreshing line in model");
	    // Clearing the caches makes the next getValueAt reread this row from the line model.
	    adminState[row] = null;
	    serviceState[row] = null;
	    loopbackVal[row] = null;
	    sendCode[row] = null;
	    facLoopAis[row] = null;
	    termLoopAis[row] = null;
	
	    for (int col = 0; col < this.getColumnCount(); ++col) {
	        isDirty[row][col] = false;
	    }
	
	    fireTableRowsUpdated(row, row);
    }

    /**
       Replaces any edited values with the original ones.
	<p>
    Refreshes the data contained in any edited cells within any row of the table.
    */

    public void refreshFromModel() {
	
	    db.info("refreshing in model");
	
	    for (int row=0;row<numLines;row++) {
	        adminState[row] = null;
	        serviceState[row] = null;
	        loopbackVal[row] = null;
	        sendCode[row] = null;
	        facLoopAis[row] = null;
	        termLoopAis[row] = null;
	        for (int col = 0; col < this.getColumnCount(); ++col) {
		        isDirty[row][col] = false;
	        }
	    }
	    // A single event covers rows 0 through numLines - 1.
	    fireTableRowsUpdated(0, numLines - 1);
    }

    /**
     * True when any cell in the row was edited or failed to load in getValueAt.
     */
    public boolean isRowDirty(int row) {
        for (int col = 0; col < this.getColumnCount(); ++col) {
	        if (isDirty(row, col))
	        return true;
        }
        return false;
    }

    public boolean isDirty(int row, int col) {
        return isDirty[row][col];
    }	

    /* Make all columns non-dirty */
    public void resetDirtyBits() {
        for (int row=0;row<numLines;row++) {
	    for (int col = 0; col < this.getColumnCount(); ++col) {
		isDirty[row][col] = false;
            }
        }
    }

    public boolean isAdminStateDirty(int row) {

	boolean ret = false;
	
	try {
	    // The cached admin state is compared with the model's value only when something in the row
	    // is dirty; when the cache is empty both sides come from the model, so the result is
	    // false, and any exception also gives false.
	    ret = isRowDirty(row) &&
		(getAdminStateFor(row) != model[row].getAdminStateEnum());
	} catch (Exception e) {
	    // only called from a couple of places, so don't need
	    // exception messages.
	}
	return ret;
    }
}
