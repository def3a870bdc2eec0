/*
 * Backs a Swing table with one row per gigabit Ethernet line of a module, showing sixteen columns
 * of port, state, negotiation, transponder and flow-control water mark settings. Reads go through
 * per-line caches that are filled lazily from each EtherLineModel. Edits made through setValueAt
 * change only those cached values and set a per-cell dirty flag; applyToModel later writes the
 * dirty values back to the line models and clears the flags. Transponder edits are paired, so
 * changing one port's transponder port or mode also rewrites its partner's cached settings, and a
 * symmetric map of 1-based port numbers records the current pairs. On modules that report GBIC
 * changes, an inner observer refreshes rows where a copper GBIC appears and raises warning
 * dialogs.
 */
package sellatix.cms.ui.hdge;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.EtherMedia.eFcsType;
import sellatix.cms.idl.EtherMedia.eFlowControlNegotiated;
import sellatix.cms.idl.EtherMedia.eGigEtherOptics;
import sellatix.cms.idl.EtherMedia.eTransponderMode;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01;
import sellatix.cms.idl.EtherMedia.sGmacLineInfo;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.HdGeModuleModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.SoakTimePropertyEditor;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

/**
 * The row index is always the zero-based position in lineModels, and equipment indexes from the
 * line models become rows by subtracting baseIndex. Every per-line array is sized to the line
 * count at construction. A null entry, or -1 for soak time, means the value has not been read yet
 * or was cleared by a refresh.
 */
public class HdGePortTableModel extends AbstractTableModel implements IAdminTableAccess {
    /**
     * Module the lines belong to. It supplies the node model used for attribute maps, terminology
     * and the application frame, and its type decides whether copper GBIC monitoring is set up.
     */
    private ModuleModel eqpmtModel = null;
    /**
     * Line models in row order: lineModels[i] backs row i and receives every write made by
     * applyToModel for that row.
     */
    private EtherLineModel[] lineModels = null;
    /** The index of eqpmtModel <i>i.e.</i> lineModels[0].getIndex() A value of 1 indicates that valid equipment indexes
     * start at 1 */
    private int baseIndex = 0;
    /** isDirty[line[[column_index] == true if data in the model does not correspond to data in the table */
    protected boolean[][] isDirty = null;
    /**
     * Row count, fixed at construction from the length of lineModels; it is zero when lineModels
     * is null.
     */
    protected int numLines = 0;
    /**
     * Cached base admin struct per line, the source of the auto-negotiation and max frame columns.
     */
    private sGmacLineAdminInfo[] lineAdminInfo = null;
    /**
     * Symmetric map from a 1-based port number to its partner's 1-based port number, for example
     * 1→3 and 3→1. It is filled when extended admin info is loaded and rewritten after
     * applyToModel. setValueAt uses it to warn before a pairing is broken.
     */
    private Map transponders = new HashMap(); // tracks transponderings (paired by Integer, line number on HellCat)
    /**
     * Cached read-only line status per line, the source of the media type and negotiation status
     * columns.
     */
    private sGmacLineInfo[] lineInfo = null;
    /**
     * These are used to display column headers
     */
    public static final String[] hdgeColumnNames = { "Port", "Port Name", "Admin State", "Service State", "AINS Soak",
            "Media Type", "Flow Control", "Auto Negotiation", "Negotiation Status", "Max. Size", "Payload Type",
            "TXP Port", "TXP Mode", "Water Marks", "Flow Ctrl Lo", "Flow Ctrl Hi" };
    // column indeces
    public static final int LINENUMBER_INDEX = 0;
    /**
     * Column indexes match the positions in hdgeColumnNames, so a change here must be kept in step
     * with that array, getValueAt, setValueAt and isCellEditable.
     */
    public static final int PORTNAME_INDEX = 1;
    public static final int ADMIN_STATE_INDEX = 2;
    public static final int SERVICE_STATE_INDEX = 3;
    public static final int SOAK_TIME_INDEX = 4;
    public static final int MEDIA_TYPE_INDEX = 5;
    public static final int FLOW_CTRL_INDEX = 6;
    public static final int AUTO_NEGOTIATION_INDEX = 7;
    public static final int NEGOTIATION_INDEX = 8;
    public static final int FRAME_SIZE_INDEX = 9;
    public static final int PAYLOAD_TYPE_INDEX = 10;
    public static final int TRANSPONDER_SELECTION_INDEX = 11;
    public static final int TRANSPONDER_MODE_INDEX = 12;
    public static final int WATER_MARKS_INDEX = 13;
    public static final int LOW_WATER_MARK_INDEX = 14;
    public static final int HIGH_WATER_MARK_INDEX = 15;
    /**
     * Equals the length of hdgeColumnNames, but getColumnCount reads columnNames instead.
     */
    protected static final int HDGE_NUM_COLUMN = 16;

    /**
     * Alias per line, either as loaded or as edited; it is written back with setAlias only when
     * its cell is dirty.
     */
    protected String[] portNames;
    /**
     * Admin state per line. After an edit it holds the new state while the line model still holds
     * the old one, and adminStateChangedToFormOfOOS compares the two.
     */
    protected AdminState[] adminState;
    protected IServiceState[] serviceState;
    /**
     * Cached extended admin struct per line. It holds the transponder mode and interface, the
     * water marks, flow control, the payload FCS type, and copies of negotiate and max frame.
     * setValueAt and the transponder helpers change it in place.
     */
    private sGmacLineAdminInfo_4_01[] lineAdminInfo_4_01 = null;
    /**
     * Display values for the transponder mode column: 0 none, 1 bidirectional, 2 transmit only, 3
     * receive only, as handled in setTransponderMode.
     */
    private Attribute[] transponderModes = null;
    /**
     * Display value for the transponder port column: 0 for none, otherwise the partner's 1-based
     * port number.
     */
    private Attribute[] transponderPorts = null;
    /**
     * Water mark preset per line: 0 for marks 25/485, 1 for marks 5/10, and 2 for any other pair.
     */
    private Attribute[] waterMarks = null;
    /**
     * Soak time per line, with -1 marking a value not yet loaded; getSoakTime loads it on demand.
     */
    private int[] soakTime;
    /**
     * Null unless eqpmtModel is an HdGeModuleModel; destroy removes it from the notifier.
     */
    private GBICCopperChangeObserver gbicObserver;
    /**
     * Field initializers run before the constructor body, so getColumnCount already works when the
     * constructor sizes isDirty.
     */
    protected String[] columnNames = hdgeColumnNames;

    /**
     * Debug channel; most diagnostics here print only when db.on() is true.
     */
    private static final SDebug db = new SDebug("HdGePortTableModel");

    /**
     * baseIndex is taken from the first line's equipment index, and the row arithmetic elsewhere
     * treats line i as having index baseIndex + i. For example, indexes 1 to 4 give baseIndex 1,
     * and equipment index 3 maps to row 2. Every per-line array gets the same length, numLines.
     */
    public HdGePortTableModel(ModuleModel eqpmtModel, EtherLineModel[] lineModels) {
        this.lineModels = lineModels;
        this.numLines = (null == lineModels) ? 0 : lineModels.length;
        this.baseIndex = (null == lineModels || lineModels.length <= 0) ? 0 : lineModels[0].getIndex();
        this.eqpmtModel = eqpmtModel;
        this.isDirty = new boolean[this.numLines][this.getColumnCount()];
        this.portNames = new String[this.numLines];
        this.lineInfo = new sGmacLineInfo[this.numLines];
        this.lineAdminInfo = new sGmacLineAdminInfo[this.numLines];
        this.adminState = new AdminState[this.numLines];
        this.serviceState = new IServiceState[this.numLines];
        this.transponderModes = new Attribute[this.numLines];
        this.transponderPorts = new Attribute[this.numLines];
        this.waterMarks = new Attribute[this.numLines];
        this.lineAdminInfo_4_01 = new sGmacLineAdminInfo_4_01[this.numLines];
        this.soakTime = new int[numLines];
        for (int i = 0; i < numLines; i++) {
            // -1 marks each soak time as not loaded yet.
            soakTime[i] = -1;
        }
        // Copper GBICs can only be watched on an HD GE module
        boolean monitoringCu = false;
        // Copper monitoring needs the module's GBIC change notifier, and only HdGeModuleModel
        // provides one.
        if (eqpmtModel instanceof HdGeModuleModel) {
            gbicObserver = new GBICCopperChangeObserver(((HdGeModuleModel) eqpmtModel).getGBICChangeNotifier());
            monitoringCu = true;
        } else {
            gbicObserver = null;
        }
        this.resetDirty();
        if (monitoringCu) {
            // Runs the combined copper check once against the GBICs present at construction, so a
            // warning dialog can open before the table is shown. The check reads extended admin
            // info for each copper port.
            copperCheck(gbicObserver.getCurrentGBICs());
        }
    }

    /**
     * No cell is editable unless the user holds PROVISIONING rights, checked against the first
     * line only. The low and high water mark cells open only when the preset is 2 (custom).
     * portSettingsConflict then closes the water mark and frame size cells on any port that has a
     * transponder port selected. Line number, service state, media type and negotiation status are
     * never editable.
     */
    public boolean isCellEditable(int row, int column) {
        if (lineModels != null && numLines > 0
                && AbstractPane.isUserAuthorized(lineModels[0], SecurityLevel.PROVISIONING)) {
            boolean isWatermark = false;
            // getWaterMarkSetting may read the model to classify the current marks; for example,
            // low 30 and high 400 give preset 2 and unlock both cells.
            if (column == LOW_WATER_MARK_INDEX || column == HIGH_WATER_MARK_INDEX)
                isWatermark = (this.getWaterMarkSetting(row).getIntValue() == 2);
            return ((column == ADMIN_STATE_INDEX || column == FLOW_CTRL_INDEX || column == FRAME_SIZE_INDEX
                    || column == PORTNAME_INDEX || column == PAYLOAD_TYPE_INDEX || column == TRANSPONDER_MODE_INDEX
                    || column == AUTO_NEGOTIATION_INDEX || column == SOAK_TIME_INDEX
                    || column == TRANSPONDER_SELECTION_INDEX || column == WATER_MARKS_INDEX || isWatermark) && !portSettingsConflict(
                    row, column));
        }
        return false;
    }

    /**
     * True when the row has a non-zero transponder port and the column is one of the water mark
     * columns or max frame size. For example, port 2 paired with port 4 cannot have its frame size
     * edited.
     */
    private boolean portSettingsConflict(int row, int column) {
        if ((column == LOW_WATER_MARK_INDEX || column == HIGH_WATER_MARK_INDEX || column == WATER_MARKS_INDEX || column == FRAME_SIZE_INDEX)
                && this.getTransponderPort(row).getIntValue() != 0)
            return true;
        return false;
    }

    /**
     * Loads from the line model only while the cache holds -1, so an edited value survives until
     * resetLineCache runs. NoSuchInterface from the model propagates to the caller.
     */
    protected int getSoakTime(int unitNumZeroBased) throws NoSuchInterface {
        if (-1 == soakTime[unitNumZeroBased])
            soakTime[unitNumZeroBased] = lineModels[unitNumZeroBased].getSoakTime();
        return soakTime[unitNumZeroBased];
    }

    /**
     * Formats the cached soak time for display with SoakTimePropertyEditor; setValueAt parses it
     * back with the same editor.
     */
    private String getSoakTimeAsHHMM(int lineNumZeroBased) throws NoSuchInterface {
        return SoakTimePropertyEditor.toStringHHMM(getSoakTime(lineNumZeroBased));
    }

    /**
     * Reports whether any row with a pending admin state edit would move its line into an
     * out-of-service form. It passes the edited state first and the model's current state second.
     * It stops at the first match, and NoSuchInterface from either read propagates to the caller.
     */
    public boolean adminStateChangedToFormOfOOS() throws NoSuchInterface {
        for (int i = 0; i < numLines; i++) {
            if (isDirty[i][ADMIN_STATE_INDEX]) {
                if (AdminState.isTransitionToOOS(this.getAdminStateAsEnum(i), this.getAdminStateFromModel(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when a pending admin state edit would put a line that now has loopback set into a state
     * that does not admit loopback. Lines whose state cannot be read are logged and skipped rather
     * than counted.
     */
    public boolean needRemoveLoopback() {
        for (int i = 0; i < numLines; i++) {
            try {
                if (isDirty[i][ADMIN_STATE_INDEX] && this.getLineAdminInfo(i).loopback
                        && !(AdminState.admitsLoopback(this.getAdminStateAsEnum(i))))
                    return true;
            } catch (NoSuchInterface nsi) {
                if (db.on()) {
                    db.println("Error in getAdminState" + nsi);
                    SDebug.printStackTrace(nsi);
                }
            }
        }
        return false;
    }

    /**
     * True when some row has a pending auto-negotiation edit and its admin state, edited or not,
     * is a form of in-service. Lines whose state cannot be read are logged and skipped.
     */
    public boolean autoNegotiationChanged() {
        for (int i = 0; i < numLines; i++) {
            try {
                if ((isDirty[i][AUTO_NEGOTIATION_INDEX] && AdminState.isFormOfIS(this.getAdminStateAsEnum(i))))
                    return true;
            } catch (NoSuchInterface nsi) {
                if (db.on()) {
                    db.println("Error in getAdminState" + nsi);
                    SDebug.printStackTrace(nsi);
                }
            }
        }
        return false;
    }

    /**
     * Same test as autoNegotiationChanged, applied to the flow control column.
     */
    public boolean flowControlChanged() {
        for (int i = 0; i < numLines; i++) {
            try {
                if ((isDirty[i][FLOW_CTRL_INDEX] && AdminState.isFormOfIS(this.getAdminStateAsEnum(i))))
                    return true;
            } catch (NoSuchInterface nsi) {
                if (db.on()) {
                    db.println("Error in getAdminState" + nsi);
                    SDebug.printStackTrace(nsi);
                }
            }
        }
        return false;
    }

    /**
     * Lets callers find edited cells; an index out of range throws from the array access.
     */
    public boolean isCellDirty(int line, int col) {
        return isDirty[line][col];
    }

    /**
     * Lazy loader that fetches the line status once and caches it. On any exception it logs and
     * returns null, leaving the slot empty so the next call tries the model again.
     */
    private sGmacLineInfo getLineInfo(int lineNumZeroBased) {
        if (this.lineInfo[lineNumZeroBased] == null) {
            try {
                this.lineInfo[lineNumZeroBased] = lineModels[lineNumZeroBased].getGmacLineInfo();
            } catch (Exception e) {
                db.printStackTrace(e);
                return null;
            }
        }
        return this.lineInfo[lineNumZeroBased];
    }

    /**
     * Same lazy, retry-on-failure caching as getLineInfo, applied to the base admin struct.
     */
    private sGmacLineAdminInfo getLineAdminInfo(int lineNumZeroBased) {
        if (this.lineAdminInfo[lineNumZeroBased] == null) {
            try {
                this.lineAdminInfo[lineNumZeroBased] = lineModels[lineNumZeroBased].getGmacLineAdminInfo();
            } catch (Exception e) {
                db.printStackTrace(e);
                return null;
            }
        }
        return this.lineAdminInfo[lineNumZeroBased];
    }

    /**
     * Get the admin info for the line reachable by the given address.
     */
    private sGmacLineAdminInfo_4_01 getLineAdminInfo_4_01(int lineNumZeroBased) {
        // Besides filling the cache, each successful load refreshes this line's entry in
        // transponders.
        if (this.lineAdminInfo_4_01[lineNumZeroBased] == null) {
            try {
                this.lineAdminInfo_4_01[lineNumZeroBased] = lineModels[lineNumZeroBased].getGmacLineAdminInfo_4_01();
                Integer key1 = new Integer(lineNumZeroBased + 1); // 1-based line number
                // Works out the partner's 1-based port from its equipment index. For example,
                // baseIndex 1 and transpondingInterface 3 give key 3, so port 1 is recorded as
                // paired with port 3.
                Integer key2 = new Integer(lineAdminInfo_4_01[lineNumZeroBased].transpondingInterface - baseIndex + 1); // 1-based line number
                // Both directions are stored so that either port can be looked up. When the line
                // is not transponding, only this port's own key is removed.
                if (lineAdminInfo_4_01[lineNumZeroBased].mode != eTransponderMode.TRANSPONDER_NONE) {
                    this.transponders.put(key1, key2);
                    this.transponders.put(key2, key1);
                } else {
                    this.transponders.remove(key1);
                }
            } catch (Exception e) {
                db.printStackTrace(e);
                return null;
            }
        }
        return this.lineAdminInfo_4_01[lineNumZeroBased];
    }

    /**
     * The column count comes from columnNames, which subclasses can replace because the field is
     * protected.
     */
    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    /**
     * Displayed port numbers are 1-based, so row 0 shows 1.
     */
    protected Integer getLineNumberFor(int lineNum) {
        return new Integer(lineNum + 1);
    }

    /* ADMIN STATE METHODS */
    public eAdminState getAdminStateAsEnum(int lineNum) throws NoSuchInterface {
        return this.getAdminState(lineNum).getAdminStateEnum();
    }

    /**
     * Converts the model's enum once and caches the result; setValueAt replaces the cached object
     * directly.
     */
    public AdminState getAdminState(int lineNum) throws NoSuchInterface {
        if (adminState[lineNum] == null) {
            eAdminState adminStateValue = this.getAdminStateFromModel(lineNum);
            adminState[lineNum] = AdminState.enumToAdminState(adminStateValue);
        }
        return adminState[lineNum];
    }

    /* PAYLOAD TYPE METHODS */
    public Attribute getPayloadType(int lineNum) {
        if (this.getLineAdminInfo_4_01(lineNum) != null) {
            int value = lineAdminInfo_4_01[lineNum].fcsType.value();
            return this.getAttributeFor("G1000 Payload Type", value);
        }
        if (db.on())
            db.println("getPayloadType: GmacLineAdminInfo is null " + lineNum);
        return null;
    }

    /* SERVICE STATE METHODS */
    public IServiceState getServiceState(int lineNum) throws NoSuchInterface {
        if (this.serviceState[lineNum] == null) {
            sServiceState servState = lineModels[lineNum].getServiceState();
            serviceState[lineNum] = ServiceStateFactory.getServiceState(servState);
        }
        return serviceState[lineNum];
    }

    /* TRANSPONDER MODE METHODS */
    public Attribute getTransponderMode(int lineNumZeroBased) {
        if (this.transponderModes[lineNumZeroBased] == null) {
            int value = this.getTransponderModeFromModel(lineNumZeroBased);
            this.transponderModes[lineNumZeroBased] = this.getAttributeFor("G1000 Transponder Mode", value);
        }
        return transponderModes[lineNumZeroBased];
    }

    /* TRANSPONDER PORT METHODS */
    public Attribute getTransponderPort(int lineNumZeroBased) {
        if (this.transponderPorts[lineNumZeroBased] == null) {
            int value = this.getTransponderPortFromModel(lineNumZeroBased);
            this.transponderPorts[lineNumZeroBased] = this.getAttributeFor("G1000 Transponder Port", value);
        }
        return this.transponderPorts[lineNumZeroBased];
    }

    /* WATER MARKS METHODS */
    public Attribute getWaterMarkSetting(int line) {
        if (this.waterMarks[line] == null) {
            short lowMark = this.getFlowControlLowWaterMark(line).shortValue();
            short highMark = this.getFlowControlHighWaterMark(line).shortValue();
            if (lowMark == 25 && highMark == 485)
                this.waterMarks[line] = this.getAttributeFor("G1000 Water Marks Setting", 0);
            else if (lowMark == 5 && highMark == 10)
                this.waterMarks[line] = this.getAttributeFor("G1000 Water Marks Setting", 1);
            else
                this.waterMarks[line] = this.getAttributeFor("G1000 Water Marks Setting", 2);
        }
        return waterMarks[line];
    }

    /* FLOW CONTROL LOW WATER MARK METHODS */
    public Short getFlowControlLowWaterMark(int lineNum) {
        // Reads the cached extended struct, so it shows marks changed through setWaterMark before
        // they are applied.
        return new Short(this.getLineAdminInfo_4_01(lineNum).flowControlLowWatermark);
    }

    /* FLOW CONTROL HIGH WATER MARK METHODS */
    public Short getFlowControlHighWaterMark(int lineNum) {
        return new Short(this.getLineAdminInfo_4_01(lineNum).flowControlHighWatermark);
    }

    /* AUTO NEGOTIATION METHODS */
    private Boolean getAutoNegotiationEnabledFor(int i) {
        if (this.lineAdminInfo[i] == null)
            this.getLineAdminInfo(i);
        if (this.lineAdminInfo[i] != null)
            return new Boolean(this.lineAdminInfo[i].negotiate);
        if (db.on())
            db.println("GmacLineAdminInfo is null " + i);
        return null;
    }

    /* FLOW CONTROL METHODS */
    private Boolean getFlowControlEnabledFor(int i) {
        if (this.lineAdminInfo_4_01[i] == null)
            this.getLineAdminInfo_4_01(i);
        if (this.lineAdminInfo_4_01[i] != null)
            return new Boolean(this.lineAdminInfo_4_01[i].flowControl);
        if (db.on())
            db.println("GmacLineAdminInfo is null " + i);
        return null;
    }

    /* MEDIA TYPE METHODS */
    public Attribute getMediaTypeFor(int i) {
        if (this.lineInfo[i] == null)
            this.getLineInfo(i);
        if (this.lineInfo[i] != null) {
            return this.getAttributeFor(eGigEtherOptics.class.getName(),
                    this.lineInfo[i].opticsType.value());
        }
        if (db.on())
            db.println("GmacLineInfo is null " + i);
        return null;

    }

    /**
     * Negotiated flow control result from the line status, looked up the same way as media type.
     */
    public Attribute getNegStatusFor(int i) {
        if (this.lineInfo[i] == null)
            this.getLineInfo(i);
        if (this.lineInfo[i] != null) {
            return this.getAttributeFor(eFlowControlNegotiated.class.getName(),
                    this.lineInfo[i].flowControlNegotiated.value());
        }
        if (db.on())
            db.println("GmacLineInfo is null " + i);
        return null;
    }

    /* FRAME SIZE METHODS */
    private Attribute getPortMaxSizeFor(int i) {
        if (this.lineAdminInfo[i] == null)
            this.getLineAdminInfo(i);
        if (this.lineAdminInfo[i] != null) {
            return this.getAttributeFor("G1000 Port Max Size", this.lineAdminInfo[i].maxFrame);
        }
        if (db.on())
            db.println("GmacLineAdminInfo is null " + i);
        return null;
    }

    /* PORT NAME METHODS */
    public String getPortName(int lineNum) throws NoSuchInterface {
        if (portNames[lineNum] == null) {
            portNames[lineNum] = lineModels[lineNum].getAlias();
        }
        return portNames[lineNum];
    }

    /**
     * Function for getting attriutes from an element compatible attribute map.
     *
     * @param attrName
     * @param val
     * @return Attribute
     */
    protected Attribute getAttributeFor(String attrName, int val) {
        // Every displayed choice is resolved through the attribute map that ElementDefaults
        // selects for the module's node model.
        return ElementDefaults.getAttributeMap(eqpmtModel.getNodeModel()).getAttributeForVal(attrName, val);
    }

    /* OVERRIDABLE TABLE MODEL METHODS */
    public int getRowCount() {
        return numLines;
    }

    /**
     * Declaring Boolean lets a JTable use its default check box renderer and editor for the two
     * on/off columns.
     */
    public Class getColumnClass(int col) {
        switch (col) {
            case (FLOW_CTRL_INDEX):
                return Boolean.class;
            case (AUTO_NEGOTIATION_INDEX):
                return Boolean.class;
            default:
                return Object.class;
        }
    }

    /**
     * Dispatches to the getter for each column. Any exception is logged when debugging is on and
     * the cell shows null, as it also does for an unknown column index.
     */
    public Object getValueAt(final int r, final int c) {
        try {
            switch (c) {
                case (AUTO_NEGOTIATION_INDEX):
                    return getAutoNegotiationEnabledFor(r);
                case (FLOW_CTRL_INDEX):
                    return getFlowControlEnabledFor(r);
                case (MEDIA_TYPE_INDEX):
                    return getMediaTypeFor(r);
                case (NEGOTIATION_INDEX):
                    return getNegStatusFor(r);
                case (FRAME_SIZE_INDEX):
                    return getPortMaxSizeFor(r);
                case (PAYLOAD_TYPE_INDEX):
                    return getPayloadType(r);
                case (PORTNAME_INDEX):
                    return getPortName(r);
                case (ADMIN_STATE_INDEX):
                    // Admin and service states are returned as strings in the node's terminology,
                    // not as objects.
                    return getAdminState(r).toString(this.getTerms());
                case (SERVICE_STATE_INDEX):
                    return getServiceState(r).toString(this.getTerms());
                case (LINENUMBER_INDEX):
                    return getLineNumberFor(r);
                case (SOAK_TIME_INDEX):
                    return getSoakTimeAsHHMM(r);
                case (TRANSPONDER_MODE_INDEX):
                    return getTransponderMode(r);
                case (TRANSPONDER_SELECTION_INDEX):
                    return getTransponderPort(r);
                case (WATER_MARKS_INDEX):
                    return getWaterMarkSetting(r);
                case (LOW_WATER_MARK_INDEX):
                    return getFlowControlLowWaterMark(r);
                case (HIGH_WATER_MARK_INDEX):
                    return getFlowControlHighWaterMark(r);
            }
        } catch (Exception e) {
            if (db.on()) {
                db.println("Error in getValueAt in HdGePortTableModel " + e);
                SDebug.printStackTrace(e);
            }
        }
        return null;
    }

    /**
     * Stores an edit in the cache only; nothing reaches the line model until applyToModel. Each
     * recognized column ends by marking its cell dirty and firing an update, except when a soak
     * time entry is unchanged. Several cases write lineAdminInfo or lineAdminInfo_4_01 directly,
     * so the row's structs must already be loaded, as they are once the table has displayed the
     * row.
     */
    public void setValueAt(Object obj, int r, int c) {
        switch (c) {
            case (ADMIN_STATE_INDEX):
                // The editor supplies an AdminState object, which is stored as it is.
                this.adminState[r] = (AdminState) obj;
                break;
            case (FLOW_CTRL_INDEX):
                if (obj instanceof Boolean) {
                    this.lineAdminInfo_4_01[r].flowControl = ((Boolean) obj).booleanValue();
                }
                break;
            case (AUTO_NEGOTIATION_INDEX):
                if (obj instanceof Boolean) {
                    this.lineAdminInfo[r].negotiate = ((Boolean) obj).booleanValue();
                    // The value is kept in both structs because applyToModel can send either one.
                    this.getLineAdminInfo_4_01(r).negotiate = ((Boolean) obj).booleanValue();
                    // Runs the copper warnings for this row again after the change.
                    copperCheck(r);
                }
                break;
            case (FRAME_SIZE_INDEX):
                if (obj instanceof Attribute) {
                    this.lineAdminInfo[r].maxFrame = ((Attribute) obj).getIntValue();
                    this.getLineAdminInfo_4_01(r).maxFrame = ((Attribute) obj).getIntValue();
                }
                break;
            case (PORTNAME_INDEX):
                this.portNames[r] = (String) obj;
                break;
            case (PAYLOAD_TYPE_INDEX):
                if (obj instanceof Attribute) {
                    // need something different from table to set payload type since
                    // payload was numeric -- not format string
                    int payloadValue = ((Attribute) obj).getIntValue();
                    this.lineAdminInfo_4_01[r].fcsType = eFcsType.from_int(payloadValue);
                }
                break;
            case (SOAK_TIME_INDEX):
                // Starts from the old value, so an entry that cannot be parsed leaves it
                // unchanged. In that case buf equals the cache and the method returns without
                // marking the cell dirty.
                int buf = soakTime[r];
                try {
                    String sVal = (String) obj;
                    buf = SoakTimePropertyEditor.toIntValue(sVal);
                } catch (java.lang.NumberFormatException nfe) {
                    db.fine("Number Format Exception on " + (String) obj);
                }
                if (soakTime[r] == buf)
                    return;
                soakTime[r] = buf;
                break;
            case (TRANSPONDER_MODE_INDEX):
                // The partner's mode is cleared before the new mode is applied, so when mode 0 is
                // chosen the partner is already reset when setTransponderMode runs.
                this.clearModeAccomplices(r, (Attribute) obj);
                this.setTransponderMode(r, (Attribute) obj);
                break;
            case (TRANSPONDER_SELECTION_INDEX):
                // Decides whether to warn the user: if this port is already paired, or the chosen
                // port is, the dialog says the other port's setting will also be cleared. For
                // example, row 0, unpaired, choosing port 3 while port 3 is paired with port 4
                // names ports 3 and 4. There is no warning when this port's entry points to itself
                // and the choice is 0.
                int displayTxpIndex = r + 1; // indexing starts with 1 not zero
                boolean yes = false;
                if (transponders.containsKey(new Integer(displayTxpIndex))) {
                    yes = true;
                    Integer destination = (Integer) transponders.get(new Integer(displayTxpIndex));
                    if (destination.equals(new Integer(displayTxpIndex))
                            && ((Attribute) obj).getIntValue() == 0)
                        yes = false;
                } else {
                    Integer source = new Integer(((Attribute) obj).getIntValue());
                    if (transponders.containsKey(source)) {
                        yes = true;
                        displayTxpIndex = source.intValue();
                    }
                }
                if (yes)
                    IgnorableDialog.warningDialog(
                                    null,
                                    "Port "
                                            + displayTxpIndex
                                            + " is transponding with port "
                                            + transponders.get(new Integer(displayTxpIndex))
                                            + ".\n"
                                            + "Changing port "
                                            + displayTxpIndex
                                            + "'s transponder port setting will also\n"
                                            + "clear port "
                                            + transponders.get(new Integer(displayTxpIndex))
                                            + "'s settings.\n"
                                            + "Click Reset to undo this change.", "Clear TXP Port", "Clear TXP",
                                    "Warning dialog that informs a user other ports will be cleared of their transponder setting.");
                // Partners are cleared before the new pairing is set, so setTransponderPort starts
                // from rows that are no longer paired.
                this.clearPortAccomplices(r, (Attribute) obj);
                this.setTransponderPort(r, (Attribute) obj);
                break;
            case (WATER_MARKS_INDEX):
                Attribute markSetting = (Attribute) obj;
                // Preset 2 only records the choice: the current marks stay, and the two mark cells
                // become editable.
                this.waterMarks[r] = markSetting;
                if (markSetting.getIntValue() == 0) {
                    // Each setWaterMark call validates its value, marks its own cell dirty and
                    // fires its own update.
                    this.setWaterMark(LOW_WATER_MARK_INDEX, r, String.valueOf(25));
                    this.setWaterMark(HIGH_WATER_MARK_INDEX, r, String.valueOf(485));
                } else if (markSetting.getIntValue() == 1) {
                    this.setWaterMark(LOW_WATER_MARK_INDEX, r, String.valueOf(5));
                    this.setWaterMark(HIGH_WATER_MARK_INDEX, r, String.valueOf(10));
                }
                break;
            case (LOW_WATER_MARK_INDEX):
                this.setWaterMark(LOW_WATER_MARK_INDEX, r, (String) obj);
                break;
            case (HIGH_WATER_MARK_INDEX):
                this.setWaterMark(HIGH_WATER_MARK_INDEX, r, (String) obj);
                break;
            default:
                // read-only columns are never marked dirty
                return;
        }
        // Marks the column that was actually edited; helper calls may already have marked and
        // refreshed other cells.
        isDirty[r][c] = true;
        fireTableCellUpdated(r, c);
    }

    /**
     * Parses and range-checks a mark before storing it. Input that is not a number is logged and
     * ignored with no message. Values outside 1 to 511, such as 600, show an error naming those
     * limits and leave the cache unchanged. The order of low and high is not checked here;
     * isWaterMarkValid checks it.
     */
    private void setWaterMark(int columnNumber, int row, String mark) {
        boolean valid = true;
        short value = 0;
        try {
            value = Short.parseShort(mark);
        } catch (NumberFormatException nfe) {
            db.printStackTrace(nfe);
            return;
        }
        if (value < 1 || value > 511) {
            valid = false;
        }
        if (valid) {
            switch (columnNumber) {
                case LOW_WATER_MARK_INDEX:
                    this.lineAdminInfo_4_01[row].flowControlLowWatermark = value;
                    this.isDirty[row][LOW_WATER_MARK_INDEX] = true;
                    this.fireTableCellUpdated(row, LOW_WATER_MARK_INDEX);
                    break;
                case HIGH_WATER_MARK_INDEX:
                    this.lineAdminInfo_4_01[row].flowControlHighWatermark = value;
                    this.isDirty[row][HIGH_WATER_MARK_INDEX] = true;
                    this.fireTableCellUpdated(row, HIGH_WATER_MARK_INDEX);
                    break;
            }
        } else {
            ErrorMsg.displayError(null, EMC.EID_WATERMARK_LIMITS_PARAM_2, Integer.toString(1), Integer.toString(511));
            return;
        }
    }

    /**
     * Parent window for the transponder mode provisioning error.
     */
    private Frame getFrame() {
        return eqpmtModel.getNodeModel().getUiToolkit().getApplicationFrame();
    }

    /**
     * Sets to no transponding each other port that a new transponder port choice for row r would
     * disturb. These are the row's current partner and, when another port is chosen, that port's
     * current partner. Rows that transpond only to themselves are left alone. Only the caches and
     * the display change; these rows are not marked dirty here.
     */
    private void clearPortAccomplices(int r, Attribute txpPort) {
        int index = r;
        Set accomplices = new HashSet();
        // Converts the stored equipment index to a row; for example, baseIndex 1 and interface 4
        // give row 3.
        int receiver = lineAdminInfo_4_01[index].transpondingInterface - baseIndex;
        if (!(receiver == r ||
                lineAdminInfo_4_01[receiver].transpondingInterface == lineModels[receiver].getIndex())) {
            accomplices.add(new Integer(receiver));
        }
        // The new choice is 1-based with 0 meaning none, so none gives -1 and is skipped.
        int anotherReceiver = txpPort.getIntValue() - 1;
        if (anotherReceiver >= 0 && !(anotherReceiver == r ||
                lineAdminInfo_4_01[anotherReceiver].transpondingInterface == lineModels[anotherReceiver].getIndex())) {
            // Adds the chosen port's current partner, not the chosen port itself. For example,
            // choosing port 3 while port 3 is paired with port 4 clears row 3, which is port 4.
            accomplices.add(new Integer(lineAdminInfo_4_01[anotherReceiver].transpondingInterface - baseIndex));
        }
        // A Set keeps a row from being cleared twice when both checks name it.
        for (Iterator lineNums = accomplices.iterator(); lineNums.hasNext(); ) {
            int lineNum = ((Integer) lineNums.next()).intValue();
            transponderModes[lineNum] = this.getAttributeFor("G1000 Transponder Mode", 0);
            transponderPorts[lineNum] = this.getAttributeFor("G1000 Transponder Port", 0);
            lineAdminInfo_4_01[lineNum].mode = eTransponderMode.TRANSPONDER_NONE;
            // The caches represent no partner by pointing the interface at the line's own index.
            lineAdminInfo_4_01[lineNum].transpondingInterface = this.lineModels[lineNum].getIndex();
            fireTableCellUpdated(lineNum, TRANSPONDER_SELECTION_INDEX);
            fireTableCellUpdated(lineNum, TRANSPONDER_MODE_INDEX);
        }
    }

    /**
     * When mode 0 is chosen, also sets the current partner row's mode to none and redraws it.
     * Other modes leave the partner to setTransponderMode.
     */
    private void clearModeAccomplices(int r, Attribute txpMode) {
        int transponderIndex = r;
        // Partner row taken from the stored interface; for an unpaired line this is the line
        // itself.
        transponderIndex = lineAdminInfo_4_01[transponderIndex].transpondingInterface - baseIndex;
        //update the transponding line even when 1 port transponding removed
        if (txpMode.getIntValue() == 0) {
            lineAdminInfo_4_01[transponderIndex].mode = eTransponderMode.TRANSPONDER_NONE;
            transponderModes[transponderIndex] = txpMode;
            fireTableCellUpdated(transponderIndex, TRANSPONDER_MODE_INDEX);
        }
    }

    /**
     * Applies a requested display mode to one line, and to its partner when it has one,
     * translating it to the device enum. Bidirectional with a partner sets both lines to two-port
     * bidirectional. Transmit only sets this line to TX and the partner to RX (display 3); receive
     * only does the reverse (display 2). Any mode other than 0 with no port selected falls back to
     * none with a reason, and a line paired with itself gets one-port bidirectional.
     */
    private void setTransponderMode(int line, Attribute txpMode) {
        String transportReason = null; // detail for the provisioning error message
        this.transponderModes[line] = txpMode;
        // Row of the current partner, computed before the switch; it equals line when the line is
        // unpaired.
        int transponderingLine = lineAdminInfo_4_01[line].transpondingInterface - baseIndex;
        switch (transponderModes[line].getIntValue()) {
            case 0:
                //no transponding
                this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_NONE;
                break;
            case 1:
                //bidirectional
                if (transponderPorts[line].getIntValue() == 0) {
                    this.transponderModes[line] = this.getAttributeFor("G1000 Transponder Mode", 0);
                    transportReason = "- The transponder port is set to none.";
                    //must set the adminInfo so that the update is reflected on the extended admin as well.
                    this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_NONE;
                } else if (lineAdminInfo_4_01[line].transpondingInterface == (lineModels[line]).getIndex()) {
                    this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL;
                } else {
                    this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_TWO_PORT_BIDIRECTIONAL;
                    this.transponderModes[transponderingLine] = this.transponderModes[line];
                    this.lineAdminInfo_4_01[transponderingLine].mode = eTransponderMode.TRANSPONDER_TWO_PORT_BIDIRECTIONAL;
                }
                break;
            case 2:
                //Transmit only
                if (transponderPorts[line].getIntValue() == 0) {
                    //if no port selected, set the mode to none and send a pointless
                    //but harmless command down to the equipment.
                    this.transponderModes[line] = this.getAttributeFor("G1000 Transponder Mode", 0);
                    transportReason = "- The transponder port is set to none.";
                    this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_NONE;
                } else {
                    //Otherwise we're OK.
                    if (lineAdminInfo_4_01[line].transpondingInterface == (lineModels[line]).getIndex()) {
                        transportReason = "- The transponder port is set to this interface.";
                        this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL;
                        this.transponderModes[line] = this.getAttributeFor("G1000 Transponder Mode", 1);
                    } else {
                        this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_TWO_PORT_TX_ONLY;
                        this.transponderModes[transponderingLine] = this.getAttributeFor("G1000 Transponder Mode", 3);
                        this.lineAdminInfo_4_01[transponderingLine].mode = eTransponderMode.TRANSPONDER_TWO_PORT_RX_ONLY;
                    }
                }
                // Copper GBICs get a warning about unidirectional use.
                copperCheck(line);
                break;
            case 3:
                //Receive only
                if (transponderPorts[line].getIntValue() == 0) {
                    //if no port selected, set the mode to none and send a pointless
                    //but harmless command down to the equipment.
                    this.transponderModes[line] = this.getAttributeFor("G1000 Transponder Mode", 0);
                    transportReason = "- The transponder port is set to none.";
                    this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_NONE;
                } else {
                    //Otherwise we're OK.
                    if (lineAdminInfo_4_01[line].transpondingInterface == (lineModels[line]).getIndex()) {
                        transportReason = "- The transponder port is set to this interface.";
                        this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL;
                        this.transponderModes[line] = this.getAttributeFor("G1000 Transponder Mode", 1);
                    } else {
                        this.lineAdminInfo_4_01[line].mode = eTransponderMode.TRANSPONDER_TWO_PORT_RX_ONLY;
                        this.transponderModes[transponderingLine] = this.getAttributeFor("G1000 Transponder Mode", 2);
                        this.lineAdminInfo_4_01[transponderingLine].mode = eTransponderMode.TRANSPONDER_TWO_PORT_TX_ONLY;
                    }
                }
                copperCheck(line);
                break;
            default:
        }
        // Reports an error when the stored mode, mapped back to a display value by HdGeTxpMode,
        // differs from the value requested. For example, asking for 2 with no port stores none and
        // shows the reason about no port.
        if (HdGeTxpMode.eTransponderModeToHdGeTxpMode(lineAdminInfo_4_01[line].mode) != txpMode.getIntValue()) {
            ErrorMsg.displayError(getFrame(), EMC.EID_G1000_TXP_MODE_CANNOT_BE_PROVISIONED, transportReason);
        }
        // only updating the transponder port from its INDEX not NAME.
        if (lineAdminInfo_4_01[line].transpondingInterface != lineModels[line].getIndex()) {
            transponderPorts[transponderingLine] = this.getAttributeFor("G1000 Transponder Port", line + 1);
            fireTableCellUpdated(transponderingLine, TRANSPONDER_SELECTION_INDEX);
            fireTableCellUpdated(transponderingLine, TRANSPONDER_MODE_INDEX);
        }
    }

    /**
     * Applies a new transponder port choice to row r. A choice of 0 clears transponding. The row's
     * own number makes it transpond to itself in one-port bidirectional mode. Any other number
     * pairs both rows through their interface fields and switches them to bidirectional. For
     * example, with baseIndex 1, row 0 choosing port 3 sets row 0's interface to 3 and row 2's
     * interface to 1.
     */
    private void setTransponderPort(int r, Attribute txpPort) {
        this.transponderPorts[r] = txpPort;
        // Port values are 1-based with 0 for none, so -1 here means none.
        int transponder = (txpPort).getIntValue() - 1;
        //deal with line r
        if (transponder == -1) {
            this.lineAdminInfo_4_01[r].transpondingInterface = this.lineModels[r].getIndex();
            lineAdminInfo_4_01[r].mode = eTransponderMode.TRANSPONDER_NONE;
            this.transponderModes[r] = this.getAttributeFor("G1000 Transponder Mode", 0);
            fireTableCellUpdated(r, TRANSPONDER_MODE_INDEX);
        } else if (transponder == r) {
            this.lineAdminInfo_4_01[r].transpondingInterface = this.lineModels[r].getIndex();
            this.lineAdminInfo_4_01[r].mode = eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL;
            this.transponderModes[transponder] = this.getAttributeFor("G1000 Transponder Mode", 1);
            fireTableCellUpdated(transponder, TRANSPONDER_MODE_INDEX);
        } else { // the new transponder is some other line than r
            //set up transponding relationship in the model
            this.lineAdminInfo_4_01[r].transpondingInterface = this.baseIndex + transponder;
            this.lineAdminInfo_4_01[transponder].transpondingInterface = this.baseIndex + r;
            //other admin info needs to be updated now as well
            this.lineAdminInfo_4_01[r].mode = eTransponderMode.TRANSPONDER_NONE;
            this.lineAdminInfo_4_01[transponder].mode = eTransponderMode.TRANSPONDER_NONE;
            //now set up UI stuff
            this.transponderPorts[transponder] = this.getAttributeFor("G1000 Transponder Port", r + 1);
            fireTableCellUpdated(transponder, TRANSPONDER_SELECTION_INDEX);
            //and turn on transmit-receive mode on both the lines
            this.setTransponderMode(r, this.getAttributeFor("G1000 Transponder Mode", 1));
            fireTableCellUpdated(r, TRANSPONDER_MODE_INDEX);
            fireTableCellUpdated(transponder, TRANSPONDER_MODE_INDEX);
        }
    }

    /* CHANGE MANAGEMENT (DIRTY FLAGS) METHODS */
    public boolean isDirty() {
        for (int i = 0; i < this.numLines; i++) {
            for (int j = 0, n = this.getColumnCount(); j < n; j++) {
                if (isDirty[i][j]) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAdminStateDirty(int lineNum) {
        return this.isDirty[lineNum][ADMIN_STATE_INDEX];
    }

    /**
     * Clears the flags only. Cached values keep any edits, so later reads still show them, but
     * applyToModel no longer sends them.
     */
    public void resetDirty() {
        for (int i = 0; i < this.numLines; i++) {
            for (int j = 0, n = this.getColumnCount(); j < n; j++) {
                isDirty[i][j] = false;
            }
        }
    }

    /**
     * Forces a single refresh of the internal cache for a line from the line model.
     */
    public void refreshLineFromModel(int lineNum) {
        if (lineNum < numLines && lineNum >= 0) {
            this.resetLineCache(lineNum);
            fireTableRowsUpdated(lineNum, lineNum);
            return;
        }
        if(db.on())
            db.println("Invalid lineNo for refresh "+lineNum);
    }

    /** *************************************************** */
    /* Subclasses can override only the above methods */
    /* and qualify that override with 'super.method()' to */
    /* benefit from change management. */
    /** *************************************************** */
    /**
     * Free resources and references that this object uses. This method is meant as a quick way to get the referenced
     * objects available for garbage collection without having to wait for this object to be dereferenced and garbage
     * collected.
     */
    public void destroy() {
        if (gbicObserver != null && eqpmtModel instanceof HdGeModuleModel) {
            ((HdGeModuleModel) eqpmtModel).getGBICChangeNotifier().deleteObserver(gbicObserver);
        }
        lineModels = null;
        eqpmtModel = null;
        isDirty = null;
        for (int n = 0; n < this.portNames.length; n++) {
            this.portNames[n] = null;
            this.adminState[n] = null;
            this.serviceState[n] = null;
        }
        for (int n = 0; n < this.lineAdminInfo.length; n++) {
            this.lineAdminInfo[n] = null;
            this.lineAdminInfo_4_01[n] = null;
        }
        this.lineAdminInfo = null;

        for (int n = 0; n < this.lineInfo.length; n++)
            this.lineInfo[n] = null;
        this.lineInfo = null;
    }

    /**
     * Applies cached data to the model. Not responsible for handling 'permission' to do so. Only applies cached data
     * that is 'dirty'; transponder and water mark data is collected and applied together after the other settings.
     */
    public void applyToModel() throws Exception {
        // Rows whose transponder or water mark cells are dirty; they are sent in a second pass
        // after the other settings of every row are written.
        ArrayList textPorts = new ArrayList();
        for (int i = 0; i < numLines; i++) {
            if (isDirty[i][PORTNAME_INDEX]) {
                lineModels[i].setAlias(getPortName(i));
            }
            // Auto-negotiation and frame size go out in the base struct. Flow control and payload
            // type go in the extended struct, which is sent twice for a row when both are dirty.
            if (isDirty[i][AUTO_NEGOTIATION_INDEX] || isDirty[i][FRAME_SIZE_INDEX]) {
                lineModels[i].setGmacLineAdminInfo(getLineAdminInfo(i));
            }
            if (isDirty[i][FLOW_CTRL_INDEX]) {
                lineModels[i].setGmacLineAdminInfo_4_01(this.getLineAdminInfo_4_01(i));
            }
            if (isDirty[i][PAYLOAD_TYPE_INDEX]) {
                lineModels[i].setGmacLineAdminInfo_4_01(this.getLineAdminInfo_4_01(i));
            }
            if (isDirty[i][ADMIN_STATE_INDEX]) {
                lineModels[i].setAdminStateNoLpbk(this.getAdminStateAsEnum(i));
            }
            if (isDirty[i][TRANSPONDER_MODE_INDEX] || isDirty[i][TRANSPONDER_SELECTION_INDEX]
                    || isDirty[i][LOW_WATER_MARK_INDEX] || isDirty[i][HIGH_WATER_MARK_INDEX]) {
                textPorts.add(new Integer(i));
            }
            if (isDirty[i][SOAK_TIME_INDEX]) {
                if (db.on())
                    db.println("setting line soakTime " + this.getSoakTime(i));
                // getSoakTime returns the edited cached value here because the slot no longer
                // holds -1.
                lineModels[i].setSoakTime(this.getSoakTime(i));
            }
        }
        if (!textPorts.isEmpty()) {
            Map adminInfos = new HashMap();
            for (Iterator lineNums = textPorts.iterator(); lineNums.hasNext(); ) {
                int lineNum = ((Integer) lineNums.next()).intValue();
                // Builds a new struct copied field by field, so what is sent later reflects this
                // row's cached values as they stand at this point in the loop.
                adminInfos.put(new Integer(lineNum), new sGmacLineAdminInfo_4_01(
                        lineAdminInfo_4_01[lineNum].maxFrame, lineAdminInfo_4_01[lineNum].negotiate,
                        lineAdminInfo_4_01[lineNum].loopback, lineAdminInfo_4_01[lineNum].mode,
                        lineAdminInfo_4_01[lineNum].transpondingInterface,
                        lineAdminInfo_4_01[lineNum].flowControlLowWatermark,
                        lineAdminInfo_4_01[lineNum].flowControlHighWatermark, lineAdminInfo_4_01[lineNum].bufferSize,
                        lineAdminInfo_4_01[lineNum].flowControl, lineAdminInfo_4_01[lineNum].fcsType));
                // For a row paired with another line in a mode other than none, the partner's
                // cached mode is set to none, and that partner is written to the model at once,
                // before any of the copies.
                int destinationLine = lineAdminInfo_4_01[lineNum].transpondingInterface - baseIndex;
                //reset the paired line's transponder mode too
                if (!(destinationLine == lineNum
                        || lineAdminInfo_4_01[lineNum].mode == eTransponderMode.TRANSPONDER_NONE)) {
                    lineAdminInfo_4_01[destinationLine].mode = eTransponderMode.TRANSPONDER_NONE;
                    lineModels[destinationLine].setGmacLineAdminInfo_4_01(lineAdminInfo_4_01[destinationLine]);
                }
            }
            // Sends the copies; HashMap iteration gives no fixed row order.
            for (Iterator lineNums = adminInfos.keySet().iterator(); lineNums.hasNext(); ) {
                Integer lineNum = (Integer) lineNums.next();
                lineModels[lineNum.intValue()].setGmacLineAdminInfo_4_01((sGmacLineAdminInfo_4_01) adminInfos.get(lineNum));
                Integer key1 = new Integer(lineNum.intValue() + 1);
                Integer key2 = new Integer(lineAdminInfo_4_01[lineNum.intValue()].transpondingInterface - baseIndex + 1);
                // Removes the entries keyed by the old partners of this port and of its new
                // partner. It then records the new pair in both directions if the row still
                // transponds. For example, with {1→3, 3→1}, key1 1 looks up 3 and removes key 3.
                this.transponders.remove(transponders.get(key1));
                this.transponders.remove(transponders.get(key2));
                if (lineAdminInfo_4_01[lineNum.intValue()].mode != eTransponderMode.TRANSPONDER_NONE) {
                    this.transponders.put(key1, key2);
                    this.transponders.put(key2, key1);
                }
            }
        }
        // Runs only after every write returns; if a write throws, all flags stay set even though
        // earlier writes were made.
        this.resetDirty();
    }

    /**
     * Returns false only when some line transponds and some line has a circuit in its connections
     * list; otherwise it returns true. The scan stops at the first transponding line.
     */
    public boolean isTransponderValid() {
        // invalid only when some port is transponding while a circuit is present
        boolean result = true;
        int checker = 0;
        boolean found = false;
        for (; checker < numLines && !found; checker++) {
            found = this.getLineAdminInfo_4_01(checker).mode != eTransponderMode.TRANSPONDER_NONE;
        }
        if (!found || !this.isCircuitPresent())
            result = true;
        else
            result = !found;
        return result;
    }

    /**
     * True as soon as any line reports a non-empty connections list.
     */
    private boolean isCircuitPresent() {
        boolean result = false;
        int index = 0;
        for (; index < numLines && !result; index++) {
            result = (lineModels[index]).getConnectionsList().isEmpty() ? false : true;
        }
        return result;
    }

    /**
     * Each line's cached low mark must be strictly below its high mark; for example, 25/485 passes
     * and 10/10 fails. Checking stops at the first failing line and needs every line's extended
     * struct to be loaded.
     */
    public boolean isWaterMarkValid() {
        boolean valid = true;
        int index = 0;
        for (; index < numLines && valid; index++)
            valid = this.lineAdminInfo_4_01[index].flowControlLowWatermark < this.lineAdminInfo_4_01[index].flowControlHighWatermark;
        return valid;
    }

    /**
     * A line in two-port transmit-only or receive-only mode must have negotiation off; other modes
     * are not checked.
     */
    public boolean isAutonegotiationValid() {
        boolean valid = true;
        for (int i = 0; i < numLines && valid; i++) {
            if (this.lineAdminInfo_4_01[i].mode == eTransponderMode.TRANSPONDER_TWO_PORT_RX_ONLY
                    || this.lineAdminInfo_4_01[i].mode == eTransponderMode.TRANSPONDER_TWO_PORT_TX_ONLY) {
                valid = !this.lineAdminInfo_4_01[i].negotiate;
            }
        }
        return valid;
    }

    /**
     * Forces a combined refresh of all internal caches for all ports from the model.
     */
    public void refreshFromModel() {
        for (int i = 0; i < numLines; i++) {
            this.resetLineCache(i);
        }
        fireTableRowsUpdated(0, numLines - 1);
    }

    /**
     * Clears the internal cache of data for a line and resets that line's cell's dirty value.
     */
    protected void resetLineCache(int lineNum) {
        this.lineInfo[lineNum] = null;
        this.lineAdminInfo[lineNum] = null;
        this.portNames[lineNum] = null;
        this.adminState[lineNum] = null;
        this.serviceState[lineNum] = null;
        this.transponderModes[lineNum] = null;
        this.transponderPorts[lineNum] = null;
        this.waterMarks[lineNum] = null;
        this.soakTime[lineNum] = -1;
        this.lineAdminInfo_4_01[lineNum] = null;
        for (int cIndx = 0, n = this.getColumnCount(); cIndx < n; cIndx++) {
            isDirty[lineNum][cIndx] = false;
        }
    }

    /**
     * Just get the admin state directly from the model.
     */
    protected eAdminState getAdminStateFromModel(int lineNum) throws NoSuchInterface {
        return lineModels[lineNum].getAdminStateEnum();
    }

    /**
     * Just get the transponder info from the model and translate.
     */
    private int getTransponderModeFromModel(int lineNum) {
        int result = 0;
        switch ((this.getLineAdminInfo_4_01(lineNum)).mode.value()) {
            case 0:
                result = 0;
                break;
            case 1:
            case 2:
                result = 1;
                break;
            case 3:
                result = 2;
                break;
            case 4:
                result = 3;
                break;
        }
        return result;
    }

    /**
     * Warns about one line when its media attribute key is CX. A two-port unidirectional mode adds
     * one warning and negotiation off adds another, and both can appear in the same dialog.
     * Nothing is shown for other media.
     */
    private void copperCheck(final int line) {
        StringBuffer warnings = new StringBuffer();
        if ((this.getMediaTypeFor(line)).getKey().equals("CX")) { // is a copper gbic
            if ((this.getLineAdminInfo_4_01(line)).mode == eTransponderMode.TRANSPONDER_TWO_PORT_RX_ONLY
                    || (this.getLineAdminInfo_4_01(line)).mode == eTransponderMode.TRANSPONDER_TWO_PORT_TX_ONLY) {
                warnings.append("Some copper GBICs may not work in unidirectional mode.\n");
            }
            if (!(this.getLineAdminInfo_4_01(line)).negotiate) {
                warnings.append("Some copper GBICs may need flow control negotiation enabled.\n"
                        + "However, PAUSE flow control will not work even after negotiation is complete.");
            }
        }
        if (warnings.length() > 0) {
            IgnorableDialog.warningDialog(warnings.toString(), "G1000 copper GBIC",
                    "Warning dialog that tells user about possible limitations of the copper GBIC.");
        }
    }

    /**
     * Runs the same checks over a map of GBIC type per port, but combined across ports. Any copper
     * port in a unidirectional mode, or any without negotiation, adds that warning once, followed
     * by a pointer to the transponder settings. The map keys are used directly as zero-based rows
     * for the extended admin info.
     */
    private void copperCheck(Map present) {
        if (db.on())
            db.println("In copper check");
        // present is the map of port number to eGigEtherOptics it is HellCat-relative numbering.
        StringBuffer warnings = new StringBuffer(); // string that we will append warnings to
        boolean negotiate = true;
        boolean copperTransponding = false;
        for (Iterator linemap = present.keySet().iterator(); linemap.hasNext(); ) { // keys are equ. id's
            Integer line = (Integer) linemap.next();
            if (present.get(line) == eGigEtherOptics.O_1000_BASE_CX) {
                if (db.on())
                    db.println("found a copper gbic on port " + line);
                if (!(this.getLineAdminInfo_4_01(line.intValue()).negotiate))
                    negotiate = false;
                if ((this.getLineAdminInfo_4_01(line.intValue()).mode == eTransponderMode.TRANSPONDER_TWO_PORT_RX_ONLY)
                        || ((this.getLineAdminInfo_4_01(line.intValue()).mode == eTransponderMode.TRANSPONDER_TWO_PORT_TX_ONLY))) {
                    copperTransponding = true;
                    if (db.on())
                        db.println("uni mode true");
                }
            }
        }
        if (copperTransponding)
            warnings.append("Some copper GBICs may not work in unidirectional mode.\n");
        if (!negotiate)
            warnings.append("Some copper GBICs may need flow control negotiation enabled.\n"
                    + "However, PAUSE flow control will not work even after negotiation is complete.");
        if (warnings.length() > 0) {
            warnings.append("Check the transponder settings in the provisioning tab.\n");
            IgnorableDialog.warningDialog(warnings.toString(), "HellCat copper GBIC",
                    "Warning dialog that tells user about possible limitations of the copper GBIC.");
        }
    }

    /**
     * Just get the transpoder info from the model and translate.
     */
    private int getTransponderPortFromModel(int lineNum) {
        // For example, with baseIndex 1, a transponding line whose interface is 3 shows port 3. A
        // line whose mode is none shows 0 whatever its interface.
        int result = 0;
        if (this.getTransponderModeFromModel(lineNum) == 0) {
            result = 0;
        } else {
            result = (this.getLineAdminInfo_4_01(lineNum)).transpondingInterface - baseIndex + 1;
        }
        return result;
    }

    /**
     * The node's terminology, used to render admin and service states.
     */
    private TDMTerminology getTerms() {
        return eqpmtModel.getNodeModel().getTDMTerminology();
    }
    
    /**
     * Watches the module's GBIC notifier and keeps the last map of port to GBIC type it received,
     * so it can tell newly inserted copper GBICs from ones already present.
     */
    private class GBICCopperChangeObserver implements Observer {
        Map currentGBICs;

        /**
         * Registers with the notifier first, then stores the current GBICs.
         */
        GBICCopperChangeObserver(HdGeModuleModel.GBICChangeNotifier gbicNotifier) {
            gbicNotifier.addObserver(this);
            currentGBICs = gbicNotifier.getCurrentGBICs();
        }

        /**
         * Hands out a copy, so callers cannot change the stored map.
         */
        Map getCurrentGBICs() {
            return new HashMap(currentGBICs);
        }

        /**
         * For each port that is copper now but was not copper in the previous map, refreshes that
         * row so its media type is read again. If any such port exists, runs the combined copper
         * check on the new map. On every update from the notifier the stored map is replaced by
         * the received one, even when no copper is present.
         */
        public void update(Observable observable, Object arg) {
            if (db.on())
                db.println("CopperObserver received an update");
            if (observable instanceof HdGeModuleModel.GBICChangeNotifier) {
                final Map received = (Map) arg;
                if (received.containsValue(eGigEtherOptics.O_1000_BASE_CX)) {
                    // A one-element array holds the flag set inside the loop.
                    final boolean[] updated = new boolean[] { false };
                    for (Iterator lines = received.keySet().iterator(); lines.hasNext(); ) {
                        final Integer lineNum = (Integer) lines.next();
                        if (received.get(lineNum) == eGigEtherOptics.O_1000_BASE_CX) {
                            // only newly inserted copper GBICs trigger a refresh
                            if (currentGBICs.get(lineNum) != eGigEtherOptics.O_1000_BASE_CX) {
                                updated[0] = true;
                                refreshLineFromModel((lineNum).intValue());
                            }
                        }
                    }
                    if (updated[0]) {
                        copperCheck(received);
                        if (db.on())
                            db.println("New copper port found.");
                    }
                }
                // Stores the received map itself, not a copy.
                currentGBICs = received;
            }
        }
    }
}
