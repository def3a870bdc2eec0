/*
 * Presents the RPR span settings of an L2SC module's ports as a seven-column Swing table, one row
 * per port model. Cells are filled lazily: span state info from POS port models and aliases from
 * line models are cached per row and then turned into display strings. Only the span name can be
 * edited; an edit changes the cache and marks the row dirty until applyToModels writes it to the
 * line model. refresh and refreshLineFromModel drop the caches so values are fetched again, and
 * destroy releases every reference, so it must be the last call.
 */
package sellatix.cms.ui.l2sc;

import sellatix.cms.idl.Epos.eRPRTopoEdge;
import sellatix.cms.idl.Epos.sRPRSpanStateInfo;
import sellatix.cms.idl.EtherMedia.ePosFramingType;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.L2scPortModel;
import sellatix.cms.model.L2scPosPortModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.enum_.EtherEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

/**
 * Row i stands for portModels[i] and lineModels[i], so the two arrays are read as parallel and
 * indexed by the same row.
 */
public class L2scRPRSpanInfoTableModel extends AbstractTableModel {

    /**
     * Each constant is a position in rprColumnNames; they are declared out of order, so for
     * example 4 selects "Edge" and 6 selects "Framing Type".
     */
    public static final int RPR_EDGE_INDEX = 4;
    public static final int RPR_ADMIN_STATE_INDEX = 3;
    public static final int RPR_FRAMING_TYPE_INDEX = 6;
    public static final int RPR_SPAN_INDEX = 2;
    public static final int RPR_INTERFACE_NUMBER_INDEX = 0;
    public static final int RPR_SPAN_NAME_INDEX = 1;
    public static final int RPR_JUMBO_INDEX = 5;

    private static final String RPR_STATE_UP = "Up";
    private static final String RPR_STATE_DOWN = "Down";
    private static final String RPR_STATE_YES = "Yes";
    private static final String RPR_STATE_NO = "No";

    /**
     * eRPRTopoEdge value that is shown as "No" in the Edge column; every other value is shown as
     * "Yes".
     */
    private static final int RPR_SPAN_TYPE_NO_EDGE = 0;

    private L2scPortModel[] portModels = null;
    private EtherLineModel[] lineModels = null;
    private L2scModuleModel eqpmtModel = null;
    /**
     * Per-row flag that is set only by span-name edits and cleared by a successful apply, by a
     * refresh, or by a single-row refresh.
     */
    private boolean[] rowDirty = null;
    private int numLines = 0;
    private int numPorts = 0;
    private sRPRSpanStateInfo[] l2scRPRSpanInfo = null;
    private String[] portName = null;

    public String[] rprColumnNames = {"Interface", "Span Name", "Span", "Admin State", "Edge", "Jumbo", "Framing Type"};

    private boolean rprMode = false;
    private static final SDebug db = new SDebug("L2scRPRSpanInfoTableModel");

    /**
     * eqpmtModel must be non-null because its RPR mode is read here; a null port array gives a
     * table with zero rows, and every per-row array is sized by the port count.
     */
    public L2scRPRSpanInfoTableModel(L2scModuleModel eqpmtModel, L2scPortModel[] portModels, EtherLineModel[] lineModels) {
        this.portModels = portModels;
        this.lineModels = lineModels;
        this.numPorts = portModels == null ? 0 : portModels.length;
        this.numLines = lineModels == null ? 0 : lineModels.length;
        this.eqpmtModel = eqpmtModel;
        rowDirty = new boolean[numPorts];
        l2scRPRSpanInfo = new sRPRSpanStateInfo[numPorts];
        // The mode is read only once, so editability and the East/West span labels do not follow
        // later mode changes until a new model is built.
        this.rprMode = eqpmtModel.isRPRMode();
        portName = new String[numPorts];
        resetRowDirty();
    }

    public boolean isCellEditable(int rowIndex, int colIndex) {
        boolean editable = false;
        // A cell is editable only in the span name column, only in RPR mode, and only for a user
        // with provisioning rights.
        if (colIndex == RPR_SPAN_NAME_INDEX && rprMode) editable = AbstractPane.isUserAuthorized(eqpmtModel, SecurityLevel.PROVISIONING);
        return editable;
    }

    public boolean isRowDirty(int rowIndex) {
        return rowDirty[rowIndex];
    }

    public sRPRSpanStateInfo getRPRSpanStateInfo(int rowIndex) throws ProvisionError {
        // The state is fetched once per row and cached; for a port model that is not a POS port
        // the slot stays null and nothing is fetched.
        if (l2scRPRSpanInfo[rowIndex] == null) {
            if (portModels[rowIndex] instanceof L2scPosPortModel) {
                L2scPosPortModel aPortModel = (L2scPosPortModel)portModels[rowIndex];
                l2scRPRSpanInfo[rowIndex] = aPortModel.getRPRSpanStateInfo();
            }
        }
        if (db.on) {
            db.println("getL2scRPRSpanInfo(" + rowIndex + ") was called.");
            db.println("   rprStationIndex: " + l2scRPRSpanInfo[rowIndex].rprStationIndex);
            db.println("   adminState:" + l2scRPRSpanInfo[rowIndex].adminState);
            db.println("   Jumbo:" + l2scRPRSpanInfo[rowIndex].jumbo);
            db.println("   edge:" + l2scRPRSpanInfo[rowIndex].edge.value());
            db.println("   framing:" + l2scRPRSpanInfo[rowIndex].framingType);
        }
        return l2scRPRSpanInfo[rowIndex];
    }

    public int getColumnCount() {
        return rprColumnNames.length;
    }

    public String getColumnName(int column) {
        return rprColumnNames[column];
    }


    private String getLineNumberFor(int rowIndex) {
        String lineNumber = null;
        try {
            // Any failure while reading the port number is shown as "unknown" instead of being
            // passed on.
            lineNumber = String.valueOf(portModels[rowIndex].getPort());
        }
        catch (Exception e) {
            if (db.on) SDebug.printStackTrace(e);
            lineNumber = "unknown";
        }
        return lineNumber;
    }


    public int getRowCount() {
        return numPorts;
    }

    public Class getColumnClass(int columnIndex) {
        return Object.class;
    }


    private String getPortName(int rowIndex) {
        String retVal = "";
        // On a cache miss the alias is read from the line model and cached; the value returned is
        // always the cache slot, so a later call does not go back to the model.
        if (portName[rowIndex] == null) {
            if (null == lineModels[rowIndex]) {
                retVal = "lineModels is null";
            } else {
                try {
                    retVal = lineModels[rowIndex].getAlias();
                    portName[rowIndex] = retVal;
                }
                catch (Exception e) {
                    if (db.on) db.println("Exception caught accessing port name: " + e);
                    retVal = e.toString();
                }
            }
        }
        return portName[rowIndex];
    }

    private void setPortName(int rowIndex, String aPortName) {
        String existingPortName = getPortName(rowIndex);
        try {
            // A null name or a missing line model leaves both the cache and the dirty flag
            // unchanged.
            if ((null != lineModels[rowIndex]) && (null != aPortName)) {
                portName[rowIndex] = aPortName;
                rowDirty[rowIndex] = true;
            }
        }
        catch (Exception e) {
            if (db.on) db.println("Exception caught setting port name: " + e);
            SDebug.printStackTrace(e);
        }
    }


    private String getRPRStationIndex(int rowIndex) {
        String stationIndex = null;
        try {
            // This call fills the cache, which is then read directly; if the slot is still null
            // the read throws, and the catch shows "unknown".
            getRPRSpanStateInfo(rowIndex);
            stationIndex = String.valueOf(l2scRPRSpanInfo[rowIndex].rprStationIndex);
        }
        catch (Exception e) {
            if (db.on) db.println("Exception caught accessing RPR Station Index: " + e);
            stationIndex = "unknown";
        }
        return stationIndex;
    }


    private String getRPRSpanIndex(int rowIndex) {
        String spanIndexStr = null;
        // Only rows 0 and 1 in RPR mode get a label (East, then West); any other row, or any row
        // when RPR mode is off, gets null.
        if (rprMode) {
            if (rowIndex == 0) {
                spanIndexStr = "RPR East";
            } else if (rowIndex == 1) {
                spanIndexStr = "RPR West";
            }
        }
        return spanIndexStr;
    }

    private String getRPRAdminState(int rowIndex) {
        String adminStateStr = "";
        boolean adminState = false;
        try {
            getRPRSpanStateInfo(rowIndex);
            adminState = l2scRPRSpanInfo[rowIndex].adminState;
        }
        catch (Exception e) {
            if (db.on) db.println("Exception caught accessing RPR admin state: " + e);
        }
        // A failed fetch leaves adminState false, so the cell shows "Down" rather than an error.
        if (adminState) {
            adminStateStr = RPR_STATE_UP;
        } else {
            adminStateStr = RPR_STATE_DOWN;
        }
        return adminStateStr;
    }

    private String getRPREdgeState(int rowIndex) {
        String edgeStateStr = "";
        // NO_EDGE is the fallback, so a failed fetch shows "No".
        eRPRTopoEdge spanType = eRPRTopoEdge.NO_EDGE;
        try {
            getRPRSpanStateInfo(rowIndex);
            spanType = l2scRPRSpanInfo[rowIndex].edge;
        }
        catch (Exception e) {
            if (db.on) db.println("Exception caught accessing RPR Edge state: " + e);
        }
        if (spanType.value() == RPR_SPAN_TYPE_NO_EDGE) {
            edgeStateStr = RPR_STATE_NO;
        } else {
            edgeStateStr = RPR_STATE_YES;
        }
        return edgeStateStr;
    }

    private String getRPRJumbo(int rowIndex) {
        String jumboStr = "";
        // A failed fetch leaves jumbo false, so the cell shows "No".
        boolean jumbo = false;
        try {
            getRPRSpanStateInfo(rowIndex);
            jumbo = l2scRPRSpanInfo[rowIndex].jumbo;
        }
        catch (Exception e) {
            if (db.on) db.println("Exception caught accessing RPR jumbo: " + e);
        }
        if (jumbo) {
            jumboStr = RPR_STATE_YES;
        } else {
            jumboStr = RPR_STATE_NO;
        }
        return jumboStr;
    }

    private Attribute getRPRFramingType(int rowIndex) {
        Attribute framingTypeStr = null;
        ePosFramingType framingType = ePosFramingType.X86;
        try {
            getRPRSpanStateInfo(rowIndex);
            framingType = l2scRPRSpanInfo[rowIndex].framingType;
            // The enum value is mapped to its display Attribute; on any failure the method returns
            // null instead of the X86 default.
            framingTypeStr = EtherEnumStrings.get(ePosFramingType.class, framingType.value());
        }
        catch (Exception e) {
            if (db.on) db.println("Exception caught accessing RPR framingType: " + e);
        }
        return framingTypeStr;
    }


    public Object getValueAt(int rowIndex, int columnIndex) {
        Object retVal = "";
        try {
            // Every getter except the span index catches its own errors, so this outer catch only
            // sees unexpected failures. For example, column 3 calls getRPRAdminState and shows
            // "Up" or "Down".
            switch (columnIndex) {
                case RPR_INTERFACE_NUMBER_INDEX:
                    retVal = getRPRStationIndex(rowIndex);
                    break;
                case RPR_SPAN_NAME_INDEX:
                    retVal = getPortName(rowIndex);
                    break;
                case RPR_ADMIN_STATE_INDEX:
                    retVal = getRPRAdminState(rowIndex);
                    break;
                case RPR_JUMBO_INDEX:
                    retVal = getRPRJumbo(rowIndex);
                    break;
                case RPR_SPAN_INDEX:
                    retVal = getRPRSpanIndex(rowIndex);
                    break;
                case RPR_EDGE_INDEX:
                    retVal = getRPREdgeState(rowIndex);
                    break;
                case RPR_FRAMING_TYPE_INDEX:
                    retVal = getRPRFramingType(rowIndex);
                    break;
            }
        }
        catch (Exception e) {
            // The exception text replaces the cell value only when debug output is on; otherwise
            // the cell stays the empty string.
            if (db.on) {
                db.println("Error in getValueAt in L2scRPRSpanInfoTableModel " + e + " rprMode: " + rprMode);
                if (db.on) SDebug.printStackTrace(e);
                retVal = e.toString();
            }
        }
        return retVal;
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case RPR_INTERFACE_NUMBER_INDEX:
                break;
            case RPR_SPAN_NAME_INDEX:
                // A value that is not a String is not stored, yet the lines below still mark the
                // row dirty and fire a cell update.
                if (value instanceof String) {
                    setPortName(rowIndex, (String)value);
                }
                rowDirty[rowIndex] = true;
                this.fireTableCellUpdated(rowIndex, columnIndex);
            // The span name case falls through to here, and this group then ends in a break, so
            // the other columns ignore writes.
            case RPR_ADMIN_STATE_INDEX:
            case RPR_JUMBO_INDEX:
            case RPR_SPAN_INDEX:
            case RPR_EDGE_INDEX:
            case RPR_FRAMING_TYPE_INDEX:
            default:
                break;
        }
    }

    public void resetRowDirty() {
        // Clears the flags only, so span names cached from earlier edits stay in place until a
        // refresh drops them.
        for (int i = 0; i < numPorts; i++) {
            rowDirty[i] = false;
        }
    }

    /**
     * Clears the cache and the dirty flag of this one row only, so unapplied span-name edits on
     * other rows are kept.
     */
    public void refreshLineFromModel(int rowIndex) {
        l2scRPRSpanInfo[rowIndex] = null;
        portName[rowIndex] = null;
        rowDirty[rowIndex] = false;
        // Only this row is repainted, so the next getValueAt calls for it fetch again from the
        // models.
        this.fireTableRowsUpdated(rowIndex, rowIndex);
    }

    /**
     * Writes only rows marked dirty, and only their alias. Only rows whose write succeeded are
     * marked clean, and the failure is then thrown to the caller.
     */
    public void applyToModels() throws AnnotatedException {
        Exception failure = null;
        // The loop runs over every port, and a failure does not stop it. For example, with rows 0
        // and 1 dirty and row 1 failing, row 0 is cleaned, row 1 stays dirty, and row 1's
        // exception is thrown.
        for (int i = 0; i < portModels.length; i++) {
            if (rowDirty[i] == true) {
                try {
                    lineModels[i].setAlias(portName[i]);
                    rowDirty[i] = false;
                }
                catch (Exception e) {
                    if (db.on) {
                        db.println("Exception caught trying to set port name : " + e);
                    }
                    SDebug.printStackTrace(e);
                    failure = e;
                }
            }
        }
        // Only the last failure is wrapped and thrown, so when several rows fail, the earlier
        // exceptions appear only in the printed stack traces.
        if (failure != null) throw new AnnotatedException("Error applying changes", failure);
    }

    public void refresh() {
        // the cached rows are sized by the number of ports
        for (int i = 0; i < numPorts; i++) {
            l2scRPRSpanInfo[i] = null;
            portName[i] = null;
        }
        resetRowDirty();
        // The whole row range is repainted, so every cell is fetched again on the next read.
        this.fireTableRowsUpdated(0, numPorts - 1);
    }

    /**
     * After this call every array field is null, so any later table call on this model throws; it
     * must be called only once the table no longer uses it.
     */
    public void destroy() {
        portModels = null;
        lineModels = null;
        eqpmtModel = null;
        rowDirty = null;
        for (int i = 0; i < l2scRPRSpanInfo.length; i++) {
            l2scRPRSpanInfo[i] = null;
            portName[i] = null;
        }
        l2scRPRSpanInfo = null;
        portName = null;
    }
}
