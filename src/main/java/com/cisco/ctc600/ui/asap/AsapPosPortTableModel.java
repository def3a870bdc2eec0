/*
 * Presents each POS line of an ASAP module as one row of a Swing table with nine fixed columns.
 * Values are read lazily from each AsapPosLineModel and cached per row, with null or a negative
 * soak time meaning not yet loaded. Edits change only these caches and set a per-cell dirty flag,
 * and applyToModels later writes back just the dirty fields and clears every flag.
 * refreshLineFromModel, refreshFromModel and refreshMyLines drop the caches, so the next read
 * reloads from the models. Which cells can be edited depends on the column and on whether the user
 * has provisioning rights on the module.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.idl.EtherMedia.eEncapCrcType;
import sellatix.cms.idl.EtherMedia.ePosFramingType;
import sellatix.cms.idl.EtherMedia.sAsapPosPortAdminInfo;
import sellatix.cms.idl.EtherMedia.sAsapPosPortInfo;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.AsapPosLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.enum_.EtherEnumStrings;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SoakTimePropertyEditor;

import java.util.Arrays;
import java.util.TreeMap;

public class AsapPosPortTableModel extends javax.swing.table.AbstractTableModel
        implements IAdminTableAccess {
    /**
     * Source of the node's terminology in the constructor, and the object checked for provisioning
     * rights in isCellEditable.
     */
    private AsapModuleModel asapModuleModel = null;

    /**
     * Row i of the table is posLineModels[i]; every per-row array below is indexed the same way.
     */
    private AsapPosLineModel[] posLineModels = null;
    /**
     * rowDirty[row][col] is set only by setValueAt and cleared by resetRowDirty, so it marks edits
     * not yet written by applyToModels.
     */
    private boolean[][] rowDirty = null;
    /**
     * Always equal to posLineModels.length once init has run, and returned as the row count.
     */
    private int numLines = 0;

    /**
     * Cached admin info per row; once loaded, edits to framing and CRC change the cached object in
     * place.
     */
    private sAsapPosPortAdminInfo[] asapPosPortAdminInfo = null;
    private sAsapPosPortInfo[] asapPosPortInfo = null;
    private String[] portName = null;
    private AdminState[] adminState = null;
    /**
     * A negative entry means the soak time has not been read from the model yet.
     */
    private int[] soakTime = null;
    private TDMTerminology tdmTerm;
    /**
     * Its length is the column count and the width of each rowDirty row, so adding a column here
     * also widens the dirty flags.
     */
    protected String[] columnNames = { "Port", "Port Name",
            "Admin State", "Service State", "Link State", "Framing Type",
            "Encap CRC", "MTU", "Soak Time" };

    // NOTE that the indexes here MUST match the order of the columnNames
    // above.

    public static final int PORT_NUMBER_INDEX = 0; // not editable
    public static final int PORT_NAME_INDEX = 1; // editable
    public static final int ADMIN_STATE_INDEX = 2; // editable
    public static final int SERVICE_STATE_INDEX = 3; // not editable
    public static final int LINK_STATE_INDEX = 4; // not editable
    public static final int FRAMING_TYPE_INDEX = 5; // editable
    public static final int CRC_TYPE_INDEX = 6; // editable
    public static final int MTU_INDEX = 7; // not editable
    public static final int SOAK_TIME_INDEX = 8; // editable
    
    private static final SDebug db = new SDebug("AsapPosPortTableModel");
    /**
     * Class objects filled on first use through loadClassByName and then shared by all instances.
     */
    static Class stringClass;
    static Class objectClass;
    static Class posFramingTypeClass;
    static Class encapCrcTypeClass;

    /**
     * Reads the terminology before init, then sizes the caches and clears every dirty flag.
     */
    public AsapPosPortTableModel(final AsapModuleModel asapModuleModel,
            final AsapPosLineModel[] posLineModels) {
        this.asapModuleModel = asapModuleModel;
        this.posLineModels = posLineModels;
        tdmTerm = asapModuleModel.getNodeModel().getTDMTerminology();
        init();
        resetDirty();
    }

    /**
     * Rebuilds every cache to the current number of lines, so all cached values are dropped.
     * soakTime starts at -1 here, so getSoakTimeAsHHMM reads the model on first use.
     */
    private void init() {
        numLines = posLineModels.length;
        rowDirty = new boolean[numLines][getColumnCount()];
        asapPosPortAdminInfo = new sAsapPosPortAdminInfo[numLines];
        asapPosPortInfo = new sAsapPosPortInfo[numLines];
        portName = new String[numLines];
        adminState = new AdminState[numLines];
        soakTime = new int[numLines];
        Arrays.fill(soakTime, -1);
    }

    /**
     * Column 6 reads the cached admin info directly without loading it, so that row's admin info
     * must already be cached, for example by reading the framing or CRC cell first. With framing
     * X86 the CRC cell is locked; with any other framing it is editable, like columns 1, 2, 5 and
     * 8, if the user is authorized.
     */
    public boolean isCellEditable(int row, int col) {
        boolean res = false;
        // only the following columns are editable
        // portName, adminState, Framing Type, Encap CRC, Soak Time
        if (col == 1 || col == 2 || col == 5 || col == 8) {
            res = true;
        } else if (col == 6) { // CRC not editable for X86
            res = asapPosPortAdminInfo[row].posFraming != ePosFramingType.X86;
        }
        // all are editable if user is authorized to do provisioning
        if (res) {
            res = AbstractPane.isUserAuthorized(asapModuleModel,
                    SecurityLevel.PROVISIONING);
        }
        return res;
    }

    /**
     * Loads the port info once and keeps it cached; on any failure it logs and returns null,
     * leaving the cache empty so the next call tries the model again.
     */
    private sAsapPosPortInfo getAsapPosPortInfo(final int row) {
        try {
            if (asapPosPortInfo[row] == null) {
                asapPosPortInfo[row] = posLineModels[row]
                        .getAsapPosPortInfo();
            }
            db.finest("\ngetAsapPosPortInfo(" + row + ") was called.");
            db.finest("   adminState:" + asapPosPortInfo[row].adminState);
            db.finest("   linkUp:" + asapPosPortInfo[row].linkUp);
            db.finest("   mtu:" + asapPosPortInfo[row].maxFrameSize);
        } catch (Exception e) {
            db.fine("Exception from getAsapPosPortInfo on index = "
                    + Integer.toHexString(posLineModels[row].getIndex()));
            if (db.on) {
                SDebug.printStackTrace(e);
            }
            return null; // everything will be null
        }
        return asapPosPortInfo[row];
    }

    /**
     * Unlike getAsapPosPortInfo, failures are passed on to the caller, and nothing is cached when
     * the model call throws.
     */
    private sAsapPosPortAdminInfo getAsapPosPortAdminInfo(final int row)
            throws NoSuchInterface, WrongInterfaceType, 
            sellatix.cms.model.InvalidCardMode {
        if (asapPosPortAdminInfo[row] == null) {
            asapPosPortAdminInfo[row] = posLineModels[row]
                    .getAsapPosPortAdminInfo();
        }
        return asapPosPortAdminInfo[row];
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * Any failure while resolving the port number is absorbed here, so this column always shows
     * some text.
     */
    private String getLineNumberFor(final int row) {
        try {
            return PortHelper.getPortNumString(posLineModels[row].getPortModel());
        } catch (Exception e) {
            if (db.on)
                SDebug.printStackTrace(e);
        }

        // Return 'unknown' if the port number can't be determined.
        return "unknown";
    }

    public int getRowCount() {
        return numLines;
    }

    /**
     * JTable picks its default renderer and editor by this class: String for the port name column,
     * Object for all others.
     */
    public Class getColumnClass(int col) {
        switch (col) {
        case PORT_NAME_INDEX:
            return stringClass == null ? (stringClass = loadClassByName("java.lang.String"))
                    : stringClass;
        default:
            return objectClass == null ? (objectClass = loadClassByName("java.lang.Object"))
                    : objectClass;
        }
    }

    /**
     * A null alias from the model is not kept as loaded, so it is asked for again on the next
     * read.
     */
    private String getPortName(final int row) throws NoSuchInterface {
        if (portName[row] == null) {
            portName[row] = posLineModels[row].getAlias();
        }
        return portName[row];
    }

    /**
     * True when any column of the row has an unapplied edit, not only the admin state column.
     */
    public boolean isAdminStateDirty(final int row) {
        return isRowDirty(row);
    }

    /**
     * The cached value is also what setValueAt replaces and what applyToModels writes back.
     */
    public AdminState getAdminState(final int row) throws NoSuchInterface {
        if( adminState[row] == null ) {
            adminState[row] = AdminState.enumToAdminState(
                    posLineModels[row].getAdminStateEnum());
        }
        return adminState[row];
    }

    /**
     * Not cached: each call reads the service state from the model.
     */
    private IServiceState getServiceState(final int row)
            throws NoSuchInterface {
        return posLineModels[row].getServiceSt();
    }

    /**
     * When the port info cannot be loaded, the exception raised here is caught and its text
     * becomes the cell value instead of Up or Down.
     */
    private String getLinkState(final int row) {
        String state = "";
        try {
            getAsapPosPortInfo(row);
            if (asapPosPortInfo[row].linkUp) {
                state = "Up";
            } else {
                state = "Down";
            }
        } catch (Exception e) {
            if (db.on) {
                db.println("Exception caught accessing link state: " + e);
            }
            state = e.toString();
        }
        return state;
    }

    /**
     * A negative cached value means not loaded. After init the value is -1, so the model is read
     * on first use.
     */
    private String getSoakTimeAsHHMM(final int row) throws NoSuchInterface {
        if (soakTime[row] < 0) {
            soakTime[row] = posLineModels[row].getSoakTime();
        }
        return SoakTimePropertyEditor.toStringHHMM(soakTime[row]);
    }

    /**
     * Any exception from a column reader is logged and its toString returned as the cell value, so
     * one bad row shows an error text instead of stopping the table from rendering.
     */
    public Object getValueAt(final int row, final int col) {
        Object s = "";
        try {
            switch (col) {
            case PORT_NUMBER_INDEX:
                s = getLineNumberFor(row);
                break;
            case PORT_NAME_INDEX:
                s = getPortName(row);
                break;
            case ADMIN_STATE_INDEX:
                s = getAdminState(row).toString();
                break;
            case SERVICE_STATE_INDEX:
                s = getServiceState(row).toString(tdmTerm);
                break;
           case LINK_STATE_INDEX:
                s = getLinkState(row);
                break;
            case FRAMING_TYPE_INDEX:
                s = getFramingTypeFor(row);
                break;
            case CRC_TYPE_INDEX:
                s = getEncapCrcTypeFor(row);
                break;
            case MTU_INDEX:
                // Loads the port info as the link state column does. If it cannot be read, the
                // exception text is shown.
                s = new Integer(getAsapPosPortInfo(row).maxFrameSize);
                break;
            case SOAK_TIME_INDEX:
                s = getSoakTimeAsHHMM(row);
                break;
            default:
                break;
            }
        } catch (final Exception e) {
            db.fine("Error in getValueAt in ASAPPosPortTableModel " + e);
            if (db.on)
                SDebug.printStackTrace(e);
            return e.toString();
        }
        return s;
    }

    /**
     * Loads the admin info if needed, then maps the framing enum's int value to its display
     * Attribute through EtherEnumStrings.
     */
    private Attribute getFramingTypeFor(final int row)
            throws NoSuchInterface, WrongInterfaceType,
            sellatix.cms.model.InvalidCardMode {
        if (asapPosPortAdminInfo[row] == null) {
            getAsapPosPortAdminInfo(row);
        }
        return EtherEnumStrings.get(posFramingTypeClass == null ? posFramingTypeClass = loadClassByName("sellatix.cms.idl.EtherMedia.ePosFramingType")
                : posFramingTypeClass, asapPosPortAdminInfo[row].posFraming.value());
    }

    /**
     * Same lookup as for framing, but for the payload CRC enum.
     */
    private Attribute getEncapCrcTypeFor(final int row)
            throws NoSuchInterface, WrongInterfaceType,
            sellatix.cms.model.InvalidCardMode {
        if (asapPosPortAdminInfo[row] == null) {
            getAsapPosPortAdminInfo(row);
        }
        return EtherEnumStrings.get(encapCrcTypeClass == null ? encapCrcTypeClass = loadClassByName("sellatix.cms.idl.EtherMedia.eEncapCrcType")
                : encapCrcTypeClass, asapPosPortAdminInfo[row].payloadFCS.value());
    }

    /**
     * Looks up an Attribute by its int key boxed as Integer, and returns null when the key is
     * absent.
     */
    protected Attribute getAttributeFor(TreeMap m, int idx) {
        Attribute a = (Attribute) m.get(new Integer(idx));
        return a;
    }

    /**
     * Stores an edit in the row cache, marks that cell dirty and notifies listeners. Read-only
     * columns, an unchanged admin state or soak time, and unknown columns return early without
     * setting a dirty flag.
     */
    public void setValueAt(final Object value, final int row, final int col) {
        switch (col) {
        case PORT_NUMBER_INDEX:
            // this should not happen
            return;
        case PORT_NAME_INDEX:
            // A value that is not a String leaves the cached name as it is, but the break below
            // still marks the cell dirty.
            if (value instanceof String) {
                String strVal = (String) value;
                if( strVal != null ) {
                    portName[row] = strVal;
                }
            }
            break;
        case ADMIN_STATE_INDEX:
            // When the admin state was never loaded, the cache is null and any new value counts as
            // a change.
            if (((AdminState) value).equals(adminState[row])) {
                return;
            }
            adminState[row] =  (AdminState) value;
            break;
        case SERVICE_STATE_INDEX:
            // this is read only
            return;

        case LINK_STATE_INDEX:
            // this is read only
            return;

        // Example: the cached framing is X86 and the user picks another framing, so the values
        // differ and payloadFCS becomes CRC_32. Picking the same framing keeps the CRC, and if the
        // old framing could not be read (t is null), CRC_32 is set as well.
        case FRAMING_TYPE_INDEX: // if changed, make crc = 32
            ePosFramingType t;
            if (asapPosPortAdminInfo[row] == null) {
                try {
                    getAsapPosPortAdminInfo(row);
                    t = asapPosPortAdminInfo[row].posFraming;
                } catch (Exception e) {
                    t = null;
                }
            } else {
                t = asapPosPortAdminInfo[row].posFraming;
            }

            asapPosPortAdminInfo[row].posFraming = ePosFramingType.from_int(((Attribute) value)
                    .getIntValue());

            if (t == null
                    || !(t.value() == asapPosPortAdminInfo[row].posFraming.value())) {
                asapPosPortAdminInfo[row].payloadFCS = eEncapCrcType.CRC_32;
            }

            break;
        // Changes the cached admin info in place; it relies on the admin info already being cached
        // for this row.
        case CRC_TYPE_INDEX:
            asapPosPortAdminInfo[row].payloadFCS = eEncapCrcType.from_int(((Attribute) value)
                    .getIntValue());
            break;
        case MTU_INDEX:
            // this is read only
            return;
        // Example: "abc" raises NumberFormatException, soakVal keeps the cached value, and the
        // equality check below returns without marking the cell dirty.
        case SOAK_TIME_INDEX:
            int soakVal = soakTime[row];
            try {
                soakVal = SoakTimePropertyEditor.toIntValue((String) value );
            } catch ( NumberFormatException e ) {
                db.fine("Number Format Exception on " + (String) value );
            }
            if (soakTime[row] == soakVal) {
                return;
            }
            soakTime[row] = soakVal;
            break;
        default:
            return;
        }

        // The dirty flag for this exact column decides which fields applyToModels writes back.
        rowDirty[row][col] = true;
        fireTableCellUpdated(row, col);
    }

    protected boolean isRowDirty(final int row) {
        for (int j = 0; j < rowDirty[row].length; j++) {
            if (rowDirty[row][j])
                return true;
        }
        return false;
    }

    private void resetDirty() {
        for (int i = 0; i < numLines; i++) {
            resetRowDirty(i);
        }
    }

    /**
     * Line numbers out of range are logged and ignored. Otherwise the row's cached values and
     * dirty flags are dropped, so any unapplied edits on it are lost.
     */
    protected void refreshLineFromModel(final int lnNo) {
        if (lnNo >= numLines || lnNo < 0) {
            db.fine("Invalid lineNo for refresh " + lnNo); 
            return; // no such line
        }
        clearLineModel(lnNo);
        resetRowDirty(lnNo);
        fireTableRowsUpdated(lnNo, lnNo);
    }

    /**
     * Drops every row's cache and dirty flags, then asks the table to reread all data.
     */
    protected void refreshFromModel() {
        for (int i = 0; i < numLines; i++) {
            clearLineModel(i);
        }
        resetDirty();
        fireTableDataChanged();
    }

    /**
     * Swaps in a new set of lines, which may differ in count, and rebuilds every cache at the new
     * size with all flags false, so pending edits are discarded.
     */
    public void refreshMyLines(final AsapPosLineModel[] nl) {
        posLineModels = nl;
        init();
        fireTableDataChanged(); // whole model potentially different
    }

    // Clears the data cached from the model for one row, the link info
    // with it. Dirty flags are handled separately.
    private void clearLineModel(final int row) {
        asapPosPortAdminInfo[row] = null;
        asapPosPortInfo[row] = null;
        portName[row] = null;
        adminState[row] = null;
        soakTime[row] = -1;
    }


    private void resetRowDirty(final int row) {
        for (int col = 0; col < rowDirty[row].length; col++) {
            rowDirty[row][col] = false;
        }
    }

    /**
     * For each row, writes only the dirty fields in this order: soak time, alias, admin state,
     * then the whole cached admin info when framing or CRC changed. If a model call throws, later
     * rows are not written and no dirty flag is cleared, because resetDirty only runs after the
     * loop.
     */
    protected void applyToModels() throws Exception {

        for (int row = 0; row < numLines; row++) {
            if (rowDirty[row][SOAK_TIME_INDEX]) {
                if (db.on()) {
                    db.println("setting line soakTime " + soakTime[row]);
                }
                posLineModels[row].setSoakTime(soakTime[row]);
            }
            if (rowDirty[row][PORT_NAME_INDEX]) {
                posLineModels[row].setAlias(portName[row]);
            }
            if (rowDirty[row][ADMIN_STATE_INDEX]) {
                posLineModels[row].setAdminState(adminState[row]
                        .getAdminStateEnum());
            }
            if (rowDirty[row][FRAMING_TYPE_INDEX]
                    || rowDirty[row][CRC_TYPE_INDEX]) {
                posLineModels[row]
                        .setAsapPosPortAdminInfo(getAsapPosPortAdminInfo(row));
            }
        }
        resetDirty();
    }

    /**
     * Returns every framing choice as an Attribute, loading the enum class on first use.
     */
    protected Attribute[] getPosFramingTypeAttrs() {
        return EtherEnumStrings.get(posFramingTypeClass == null ? posFramingTypeClass = loadClassByName("sellatix.cms.idl.EtherMedia.ePosFramingType")
                : posFramingTypeClass);
    }

    /**
     * Returns every CRC choice as an Attribute, in the same way as the framing list.
     */
    protected Attribute[] getEncapCrcTypeAttrs() {
        return EtherEnumStrings.get(encapCrcTypeClass == null ? encapCrcTypeClass = loadClassByName("sellatix.cms.idl.EtherMedia.eEncapCrcType")
                : encapCrcTypeClass);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that carries
     * the original as its cause.
     */
    static Class loadClassByName(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
