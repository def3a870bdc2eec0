/*
 * Backs a four-column maintenance table for the Ethernet lines of an ML2 module. Each row shows a
 * line's port, admin state, service state and loopback, and the admin-state and loopback cells can
 * be edited. Row values live in per-row caches that start empty and are filled only by
 * refreshFromModel or a model change notice, so a refresh is needed before the table shows values.
 * Edits change only the caches and set a per-row dirty flag, and applyToModel writes the dirty
 * rows back to the line models. The table observes every line model and reloads a row when its
 * model reports a change.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InvalidCardMode;
import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.enum_.IfEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

public class ML2LineMaintTableModel extends AbstractTableModel implements Observer, IAdminTableAccess {
	public static final int LINENUMBER_INDEX = 0;
	public static final int STATE_INDEX = 1;
	public static final int SERVICE_STATE_INDEX = 2;
        public static final int LOOPBACK_INDEX = 3;
	/**
	 * Order must match the *_INDEX constants above, which getValueAt, setValueAt and
	 * isCellEditable use to pick a column.
	 */
	private String[] columnNames = { "Port", "Admin State", "Service State", "Loopback Type" };  
		
	private ML2ModuleModel eqpmtModel = null;
	private ML2EtherPortModel[] portModels = null;
	private ML2EtherLineModel[] lineModels = null;
	private EntityCellRenderer myPortRenderer;
	/**
	 * One flag per row, set by setValueAt and cleared by resetRowDirty and by any reload of that
	 * row; applyToModel writes only rows whose flag is set.
	 */
	private boolean[] rowDirty = null;
	/**
	 * Edited values per row; they stay null until resetLineCache fills them, so getValueAt yields
	 * null for these cells until a refresh.
	 */
	private AdminState[] adminState;
	private IServiceState[] serviceState;
	private eLoopback[] loopbacks;
	private int numLines = 0;
	private boolean isPortOOSServiceAffecting;
	private TDMTerminology term;
	
	private static final SDebug db = new SDebug("ML2LineMaintTableModel");

	public ML2LineMaintTableModel(ML2ModuleModel eqpmtModel, ML2EtherPortModel[] portModels, ML2EtherLineModel[] lineModels) {
		this.eqpmtModel = eqpmtModel;
		this.portModels = portModels;
		this.lineModels = lineModels;
		// On inconsistent input the constructor stops here: numLines stays 0, so the table reports
		// no rows, and the caches and observer registration are never set up.
		if (eqpmtModel == null || portModels == null || lineModels == null || (portModels.length != lineModels.length)) {		
			if (db.on()) {
				db.println("Error during initialization");
				db.println("eqpmtModel=" + eqpmtModel + " portModels=" + portModels + " lineModels=" + lineModels);
			}
			return;
		}	
		numLines = lineModels.length;
		myPortRenderer = new EntityCellRenderer();
        adminState = new AdminState[numLines];
		serviceState = new IServiceState[numLines];
		loopbacks = new eLoopback[numLines];
		rowDirty = new boolean[numLines];
		
		term = getTerm();
		resetRowDirty();
		registerWithLineModels();
		isPortOOSServiceAffecting = eqpmtModel.getNodeModelDelegate().getPlatform().isPortOOSserviceAfecting();
	}
	
	public boolean isCellEditable(int row, int column) {
		if ((portModels == null) || (row >= numLines)) {
			return false;
		}
		
		// Authorization is checked against the first port model only, and the result applies to
		// every row.
		if (!AbstractPane.isUserAuthorized(portModels[0], SecurityLevel.MAINTENANCE)) {
			return false;
		}
                boolean editable =  false;

		switch (column) {
                            case STATE_INDEX:
                                editable =  true;
				break;
			case LOOPBACK_INDEX:
				try {
					// The loopback cell follows the edited, not yet applied admin state: if that
					// state does not admit loopback, or reading it fails, the cell is read-only.
					eAdminState newAdminState = getNewAdminState(row);
					if ( AdminState.admitsLoopback(newAdminState) ) 
                                            editable =  true;
                                        else
                                            editable =  false;  
				} catch (Exception e) {
					editable =  false;
				}
				break;
			default:
				editable =  false;
		}
                return editable;
	} 

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		if (column < 0 || column >= columnNames.length) {
			return null;
		}
		return columnNames[column];
	}
	
	private eAdminState getAdminStateFromModel(int row) throws NoSuchInterface {		
		return lineModels[row].getAdminStateEnum();

	}
	
	private Attribute getLoopback(int row) throws NoSuchInterface, WrongInterfaceType, InvalidCardMode {
		// Converts the cached eLoopback to its display Attribute through its integer value.
		return IfEnumStrings.get(eLoopback.class, loopbacks[row].value());
	}

	public int getRowCount() {
		return numLines;
	}

	public Class getColumnClass(int column) {
		// Every column reports Object, so the table picks the same default renderer for all cells.
		return switch (column) {
            default -> Object.class;
      };
    }

	public Object getValueAt(int row, int column) {
		try {
			switch (column) {
			case LINENUMBER_INDEX:
				return getPortDescription(row);
			case STATE_INDEX:
				return adminState[row].toString(term);
			case SERVICE_STATE_INDEX:
				return serviceState[row].toString(term);
			case LOOPBACK_INDEX:
				return getLoopback(row);
			}
		} catch (Exception e) {
			if (db.on()) {
				db.println("Error in getValueAt " + e);
				db.printStackTrace(e);
			}
		}
		return null;
	}
	
	protected String getPortDescription(int row) throws AbstractCmsNoSuchEntityException {
		IPortModel portModel = lineModels[row].getPortModel();
		return myPortRenderer.getPortString(portModel, false);
	}

	public void setValueAt(Object value, int row, int column) {

		switch (column) {
		case LINENUMBER_INDEX:
			return;  // not editable
		case STATE_INDEX:		
			// The value must be an AdminState, or the cast fails. Choosing a state that does not
			// admit loopback also resets the row's loopback to NO_LOOPBACK.
			adminState[row] = (AdminState) value;
			loopbacks[row] = setLoopbackBasedOnAdminState(loopbacks[row], adminState[row]);
			break;
		case LOOPBACK_INDEX:	
                    // Only an Attribute is converted; its integer value is mapped back to
                    // eLoopback, and if that mapping throws, the cache keeps its old value and the
                    // error is logged.
                    if (value instanceof Attribute) {
                        int intState = ((Attribute) value).getIntValue();
                        try {
                                    loopbacks[row] = eLoopback.from_int(intState);                            
                        } catch (Exception e) {
                        db.printStackTrace(e);
                    }
                } 
                    break;
		default:
			return;  // invalid column
		}
		// Both editable columns reach here, so the row is marked dirty even when the new value
		// equals the model's; isAdminStateDirty and applyToModel compare with the model again.
		rowDirty[row] = true;
		this.fireTableRowsUpdated(row, row);
	}
	
	public eAdminState getOldAdminState(int row) throws NoSuchInterface {		
		return lineModels[row].getAdminStateEnum();
	}
	
	protected eAdminState getNewAdminState(int row) throws NoSuchInterface {
		return adminState[row].getAdminStateEnum();	
	}
	
	public AdminState getAdminState(int row) throws NoSuchInterface {	
		return adminState[row];	
	}
	
	public boolean isAdminStateDirty(int row) {
		boolean dirty = false;
		try {
			// True only when the row was edited and the edited admin state differs from the line
			// model's; any read failure counts as not dirty.
			dirty = rowDirty[row] && (getNewAdminState(row) != getAdminStateFromModel(row));
		} catch (Exception e) {
			// ignore
		}
		return dirty;
	}
	
	public eLoopback getOldLoopback(int row) throws NoSuchInterface, WrongInterfaceType, InvalidCardMode {
		return lineModels[row].getLoopback();
	}
	
	public eLoopback getNewLoopback(int row) throws NoSuchInterface {
		return loopbacks[row];
	}
	
	/**
	 * Reports whether any edited row turns loopback on: its model has NO_LOOPBACK and the edit
	 * selects LINE_LOOPBACK or INWARD_LOOPBACK. Other changes, such as switching between the two
	 * loopback kinds or turning loopback off, give false.
	 */
	public boolean changedToFormOfLoopback() throws NoSuchInterface, WrongInterfaceType, InvalidCardMode {
		for (int row = 0; row < numLines; row++) {
			if (rowDirty[row]) {
				eLoopback oldLoopback = getOldLoopback(row);
				eLoopback newLoopback = getNewLoopback(row);
				if ((newLoopback == eLoopback.LINE_LOOPBACK) || 
				    (newLoopback == eLoopback.INWARD_LOOPBACK)) {
					if (oldLoopback == eLoopback.NO_LOOPBACK) {
						return true 
;					}
				}
			}
		}
		return false;
	}

	public void applyToModel() throws Exception {
		for (int row = 0; row < numLines; row++) {
			if (rowDirty[row]) {
				eAdminState newAdminState = getNewAdminState(row);
				eLoopback newLoopback = getNewLoopback(row);
				// the order of loopback and admin state changes depends on the new admin state
				switch (newAdminState.value()) {
				case 0:
				case 1:
				case 3:
					if (getOldLoopback(row) != getNewLoopback(row)) {
						lineModels[row].setLoopback(newLoopback);
					}
					if (getOldAdminState(row) != getNewAdminState(row)) {
						lineModels[row].setAdminState(newAdminState);
					}
					break;
				case 2:
					if (getOldAdminState(row) != getNewAdminState(row)) {
						lineModels[row].setAdminState(newAdminState);
					}
					if (getOldLoopback(row) != getNewLoopback(row)) {
						lineModels[row].setLoopback(newLoopback);
					}
					break;
				}
			}
		}
		// Dirty flags are cleared only after every row is written; if a write throws, the flags
		// stay set and the caches keep the pending edits.
		resetRowDirty();
	}

    public void resetRowDirty() {
		for (int row = 0; row < numLines; row++) {
            rowDirty[row] = false;
		}
	}

	public boolean isDirty() {
		for (int row = 0; row < numLines; row++) {
            if (rowDirty[row]) {
                return true;
            }
		}
		return false;
	}

	/**
	 * Reloads every row from its line model, which discards any unapplied edits, then repaints all
	 * rows with one event.
	 */
	public void refreshFromModel() throws Exception {
		for (int row = 0; row < numLines; row++) {
			resetLineCache(row);
		}
		this.fireTableRowsUpdated(0, numLines - 1);
	}	


	private void refreshLineFromModel(int row) {
		try {
			resetLineCache(row);		
			this.fireTableRowsUpdated(row, row);
		} catch (Exception e) {
			if (db.on()) {
				db.printStackTrace(e);
			}
		}
	}
	

	/**
	 * Fills all three caches for one row from its line model and clears its dirty flag. The admin
	 * state is converted from the model enum, and the service state is built by
	 * ServiceStateFactory.
	 */
	private void resetLineCache(int row) throws Exception {
		loopbacks[row] = lineModels[row].getLoopback();
		adminState[row] = AdminState.enumToAdminState(getAdminStateFromModel(row));
		sServiceState sServiceState = lineModels[row].getServiceState();
		serviceState[row] = ServiceStateFactory.getServiceState(sServiceState);
		rowDirty[row] = false;
	}

	private eLoopback setLoopbackBasedOnAdminState(eLoopback loopback, AdminState adminState) {	
		// A null admin state leaves the loopback unchanged.
		if (adminState != null && !AdminState.admitsLoopback(adminState.getAdminStateEnum())) {
			return eLoopback.NO_LOOPBACK;
		}
		return loopback;
	}

	public AdminState[] getAdminStateAttrs() {
		// The admin-state choices depend on whether the node's framing type is ANSI.
		return AdminState.getDefaultAdminStates(AdminState.isANSI(eqpmtModel.getNodeModel().getFramingType()));
	}
	
	public Attribute[] getLoopbackAttrs() {
		return IfEnumStrings.get(eLoopback.class, IfEnumStrings.LOOPBACK_DEFAULTS);
	}

	private void registerWithLineModels() {
		for (int i = 0; i < numLines; i++) {
			lineModels[i].addObserver(this);
		}
	}
	
	private void unRegisterWithLineModels() {
		for (int i = 0; i < lineModels.length; i++) {
			lineModels[i].deleteObserver(this);
		}
	}

	public void update(Observable o, Object arg) {
		// Only Integer messages equal to ModelUpdateType.CHANGED are handled. The sender is found
		// by its position in lineModels, and a sender that is not one of this table's line models
		// is ignored.
		if ((arg instanceof Integer) && ((Integer) arg).equals(ModelUpdateType.CHANGED)) {
			if (db.on()) {
				db.println("Got an Update Message for " + o);
			}
			int index = Arrays.asList(lineModels).indexOf(o);
			if (index != -1) {
				// Reloading the row drops any unapplied edit on it, since resetLineCache clears
				// its dirty flag.
				refreshLineFromModel(index);
			}
		}
	}

	/**
	 * Call this when the table is discarded so the line models stop notifying it.
	 */
	public void dispose() {
		unRegisterWithLineModels();
	}
	
	private TDMTerminology getTerm() {
		return eqpmtModel.getNodeModel().getTDMTerminology();
	}
}
