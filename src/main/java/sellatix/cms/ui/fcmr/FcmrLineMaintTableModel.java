/*
 * Table model for the line maintenance pane, with one row per port and four columns. Admin state,
 * service state and line admin info are loaded lazily from the port's interface model or the line
 * model, and then cached per row. setValueAt changes only these caches and marks the row dirty.
 * The pane later reads the cached values through getAdminStateFor, getLineAdminInfo and
 * getLoopbackFor when it applies changes. refreshLineFromModel and refresh empty the caches so the
 * next read goes back to the models. The same index addresses portModels, lineModels and every
 * cache array.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.FcmrModuleModel;
import sellatix.cms.model.FcmrPortModel;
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

public class FcmrLineMaintTableModel
extends AbstractTableModel
implements IAdminTableAccess {

	private FcmrModuleModel eqpmtModel = null;
	private FcmrPortModel[] portModels = null;
	private FcmrLineModel[] lineModels = null;
	private boolean[] rowDirty = null;
	private int numLines = 0;
	private int numPorts = 0;
	/**
	 * A null entry in these caches means the row has not been loaded since creation or the last
	 * refresh.
	 */
	private sFCLineAdminInfo[] lineAdminInfo = null;
	private AdminState[] adminState = null;

	private IServiceState[] serviceState = null;

	/**
	 * The pane finds columns by these names through getColumn, so each name's position must match
	 * the index constants below.
	 */
	public String[] columnNames = {"Port", "Admin State", "Service State",
									"Loopback Type"};

	public static final int LINENUMBER_INDEX = 0;
	public static final int ADMIN_STATE_INDEX = 1;
	public static final int SERVICE_STATE_INDEX = 2;
	public static final int LOOPBACK_INDEX = 3;
	private static final SDebug db = new SDebug("FcmrLineMaintTableModel");

	public FcmrLineMaintTableModel(FcmrModuleModel eqpmt,
		FcmrPortModel[] portModels, FcmrLineModel[] lineModels) {

		this.portModels = portModels;
		this.lineModels = lineModels;
		this.numPorts = portModels == null ? 0 : portModels.length;
		this.numLines = lineModels == null ? 0 : lineModels.length;
		eqpmtModel = eqpmt;
		// Every per-row array is sized by the port count, which also sets getRowCount.
		rowDirty = new boolean[numPorts];
		adminState = new AdminState[numPorts];
		serviceState = new IServiceState[numPorts];
		lineAdminInfo = new sFCLineAdminInfo[numPorts];
		resetRowDirty();
	}

	@Override
	public boolean isCellEditable(int rowIndex, int colIndex) {
		// Nothing is editable without ports, for a row at or beyond the line count, or when the
		// user lacks MAINTENANCE level; that check uses the first port model for every row.
		if ((portModels == null) || numPorts <= 0 || rowIndex >= numLines ||
				!AbstractPane.isUserAuthorized(portModels[0],
		    			SecurityLevel.MAINTENANCE)) {
	    	return false;
	    }
		else {
			if (lineModels[rowIndex].isMediaUndefined()) {
				return false;
			}
			else {
				// In OPER_MODE_FCMR_NO_DIST_EXTN mode, loopback is locked for every row.
				if (colIndex == LOOPBACK_INDEX &&
					eqpmtModel.getCardOperMode() ==
						eCardOperMode.OPER_MODE_FCMR_NO_DIST_EXTN) {
					return false;
				}
				try {
			    	// Admin state is always editable here. Loopback is editable only if the
			    	// current admin state, edited or from the model, admits loopback. Any lookup
			    	// failure makes the cell read-only.
			    	return (colIndex == ADMIN_STATE_INDEX) ||
						(colIndex == LOOPBACK_INDEX &&
						AdminState.admitsLoopback(getAdminStateFor(rowIndex)));
				}
				catch (Exception ex) {
					return false;
				}
			}
		}
	}

	public boolean isRowDirty(int rowNum) { return rowDirty[rowNum]; }

	public sFCLineAdminInfo getLineAdminInfo(int rowNum)
	throws NoSuchInterface, WrongInterfaceType {
		// The info is fetched from the line model once and reused, so loopback edits stay in this
		// cached object until a refresh. On every call, a non-loopback admin state overwrites
		// portLoopback with NO_LOOPBACK, which drops a pending loopback choice after the admin
		// state changes.
		if (lineAdminInfo[rowNum] == null) {
			lineAdminInfo[rowNum] = lineModels[rowNum].getFcLineAdminInfo();
		}
		if (!AdminState.admitsLoopback(getAdminStateFor(rowNum))) {
			lineAdminInfo[rowNum].portLoopback = eLoopback.NO_LOOPBACK;
		}
		return lineAdminInfo[rowNum];
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	/**
	 * Rows are shown 1-based: row 0 displays as 1.
	 */
	private Integer getLineNumberFor(int rowNum) {
		return new Integer(rowNum + 1);
	}

	public AdminState getAdminState(int rowNum)
		throws NoSuchInterface {
		// An edited AdminState stored by setValueAt takes precedence, because the model is read
		// only while the entry is null.
		if (adminState[rowNum] == null) {
			eAdminState admin = getAdminStateFromModel(rowNum);
			adminState[rowNum] = AdminState.enumToAdminState(admin);
		}
		return adminState[rowNum];
	}

	/**
	 * Any edit to a row counts as an admin state change, including a loopback-only edit.
	 */
	@Override
	public boolean isAdminStateDirty(int row) {
		return isRowDirty(row);
	}

	private IServiceState getServiceState(int rowNum)
		throws NoSuchInterface {
		if (serviceState[rowNum] == null) {
			sServiceState ss = getServiceStateFromModel(rowNum);
			serviceState[rowNum] = ServiceStateFactory.getServiceState(ss);
		}
		return serviceState[rowNum];
	}

	protected eAdminState getAdminStateFromModel(int rowNum)
		throws NoSuchInterface {
			// The port's interface model is cast to InterfaceModel to read its state.
			InterfaceModel intf = (InterfaceModel)
								portModels[rowNum].getInterfaceModel();
		return intf.getAdminStateEnum();
	}

	protected sServiceState getServiceStateFromModel(int rowNum)
		throws NoSuchInterface {
			InterfaceModel intf = (InterfaceModel)
								portModels[rowNum].getInterfaceModel();
		return intf.getServiceState();
	}

	public eAdminState getAdminStateFor(int rowNum)
		throws NoSuchInterface {
		return getAdminState(rowNum).getAdminStateEnum();
	}

	public int getLoopbackFor(int rowNum)
		throws NoSuchInterface, WrongInterfaceType {
		return getLoopback(rowNum).getIntValue();
	}

	/**
	 * Returns the Attribute matching the row's current portLoopback value, so the loopback combo
	 * editor can show it as the selected item.
	 */
	private Attribute getLoopback(int rowNum)
		throws NoSuchInterface, WrongInterfaceType {
			Attribute info = null;
			getLineAdminInfo(rowNum);
			info = getAttributeFor("G1000 Loopback Type",
									getLineAdminInfo(rowNum).portLoopback.value());
			return info;
	}

	private Attribute getAttributeFor(String enumName, int val) {
		return ElementDefaults.getAttributeMap(eqpmtModel).getAttributeForVal(enumName, val);
	}

	@Override
	public int getRowCount() {
		return numPorts;
	}

	@Override
	public Class getColumnClass(int col) {
		switch (col) {
			default:
				return Object.class;
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		// Any exception while reading a row leaves the cell empty (null), with the error logged
		// only when debugging is on.
		try {
			switch(colIndex) {
			case LINENUMBER_INDEX:
				return getLineNumberFor(rowIndex);
			case ADMIN_STATE_INDEX:
				// Both state columns are rendered as strings in the node's terminology.
				return getAdminState(rowIndex).toString(getTerms());
			case SERVICE_STATE_INDEX:
				return getServiceState(rowIndex).toString(getTerms());
			case LOOPBACK_INDEX:
				return getLoopback(rowIndex);
			default:
				return null;
			}
		}
		catch (Exception ex) {
			if (db.on()) {
				db.println("Error in getValueAt in FcmrPortTableModel " + ex);
				db.printStackTrace(ex);
			}
			return null;
		}
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int colIndex) {
		switch (colIndex) {
		case LINENUMBER_INDEX:
			// not editable
			return;
		case ADMIN_STATE_INDEX:
			adminState[rowIndex] = (AdminState) value;
			break;
		case LOOPBACK_INDEX:
			if (value instanceof Attribute) {
				int loopbackType = ((Attribute) value).getIntValue();
				try {
					getLineAdminInfo(rowIndex).portLoopback =
						eLoopback.from_int(loopbackType);
				}
				catch (NoSuchInterface ex) {
					db.printStackTrace(ex);
				}
				catch (WrongInterfaceType ex) {
					db.printStackTrace(ex);
				}
			}
			break;
		default:
			return;
		}
		// The update event makes the pane's tableChanged recompute its dirty flag.
		rowDirty[rowIndex] = true;
		fireTableRowsUpdated(rowIndex, rowIndex);
	}

	public void resetRowDirty() {
		for (int i = 0; i < numPorts; i++) {
			rowDirty[i] = false;
		}
	}

	/**
	 * Drops one row's cached values, including any edits not yet applied; the row's dirty flag is
	 * left as it is.
	 */
	public void refreshLineFromModel(int which) {
		lineAdminInfo[which] = null;
		adminState[which] = null;
		serviceState[which] = null;
		fireTableRowsUpdated(which, which);
	}

	/**
	 * Every row is cleared. With zero ports, the update event covers rows 0 to -1.
	 */
	public void refresh() {
		for (int i = 0; i < numPorts; i++) {
			lineAdminInfo[i] = null;
			adminState[i] = null;
			serviceState[i] = null;
		}
		fireTableRowsUpdated(0, numPorts - 1);
	}

	public void destroy() {
		portModels = null;
		lineModels = null;
		eqpmtModel = null;
		rowDirty = null;
		// The loop length comes from lineAdminInfo, which has the same length as adminState and
		// serviceState.
		for (int i = 0; i < lineAdminInfo.length; i++) {
			lineAdminInfo[i] = null;
			adminState[i] = null;
			serviceState[i] = null;
		}
		lineAdminInfo = null;
		adminState = null;
		serviceState = null;
	}

	/**
	 * Terminology is taken from the equipment model's node, so this requires eqpmtModel to be set.
	 */
	private TDMTerminology getTerms() {
		return eqpmtModel.getNodeModel().getTDMTerminology();
	}
}
