/*
 * A Swing table model for provisioning OTN settings on DWDM lines, with one row per line model and
 * the six columns in columnNames. Cell values are Attributes read lazily from each
 * DwdmTrkLineModel through getAttributeFor and cached per row and column. setValueAt replaces the
 * cached value and marks the cell dirty. applyToModel writes dirty rows back through setOTNData
 * and setOTNSdBerLevel, then clears every flag. The equipment type read in the constructor selects
 * the attribute keys and the editability rules, and refreshFromModel discards the caches and
 * reloads them from the line models.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eMappingType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DetailedConfigError;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.Arrays;

/**
 * TableModel implementation for the CMS UI DWDM Line Provisioning Pane
 */
public class DwdmLineTableModel extends DwdmTableModel {
    /**
     * Column indices; they index both columnNames and the second dimension of isDirty, so they
     * must stay in step with the order of the header array.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int OTN_INDEX = 1;
    public static final int FEC_INDEX = 2;
    public static final int SFBERLEVEL_INDEX = 3;
    public static final int SDBERLEVEL_INDEX = 4;
    public static final int AYSYMAP_INDEX = 5;

    /**
     * Header text in column-index order; its length is getColumnCount, which also sets the width
     * of isDirty.
     */
    public static final String[] columnNames = new String[] { "Port", // line number
            "G.709 OTN", "FEC", "SF BER", "SD BER", "Asynch/Synch Mapping"
    };

    /**
     * IN_SERVICE and OUT_OF_SERVICE index statusStrings: 0 gives "In Service" and 1 gives "Out of
     * Service".
     */
    public static final int OUT_OF_SERVICE = 1;
    public static final int IN_SERVICE = 0;
    public static final String[] statusStrings = new String[] { "In Service", "Out of Service" };

    /**
     * Per-row caches, one per value column. A null entry means the value has not been read yet,
     * and the matching getter fills it from the line model. An edit overwrites the entry, so after
     * an edit it holds the pending value until applyToModel or a refresh.
     */
    private Attribute[] fecStatus;
    private Attribute[] otnStatus;
    private Attribute[] sfBerLevel;
    private Attribute[] sdBerLevel;
    private Attribute[] AySyMapping;
    /**
     * isDirty[row][column] marks cells edited since the last apply or refresh; refreshMyLines
     * sizes it numLines by getColumnCount.
     */
    private boolean[][] isDirty;

    private static final SDebug db = new SDebug("DwdmLineTableModel");
    /**
     * Keys passed to getAttributeFor for the FEC and mapping columns. Only the three card types in
     * the constructor switch set MappingTypeKey.
     */
    private String fecDataTypeKey;
    private String MappingTypeKey;
    private int eqType;

    /**
     * The equipment type is read from the first line's module only, and it decides behaviour for
     * every row. If that lookup throws, eqType keeps its field default of 0 and the switch takes
     * its default branch.
     */
    public DwdmLineTableModel(AbstractDwdmLineModel[] lineModels) {
        super(db, lineModels);
        // Must run before resetDirtyBits, because it allocates the isDirty array that
        // resetDirtyBits walks.
        refreshMyLines(lineModels);
        try {
            eqType = lineModels[0].getModuleModel().getEqType();
        } catch (AbstractCmsNoSuchEntityException ex) {
            if (db.on()) {
                db.printStackTrace(ex);
            }
        }

        switch (eqType) {
        case eEqType._TXP_MR_10E_LINE_CARD:
            fecDataTypeKey = "EFec";
            MappingTypeKey = "txpMappingType";
            break;
        case eEqType._MXP_2_5G_10E_LINE_CARD:
            fecDataTypeKey = "EFec";
            MappingTypeKey = "mxpMappingType";
            break;
        case eEqType._MXP_MR_10DME_LINE_CARD:
            fecDataTypeKey = "EFec";
            MappingTypeKey = "mappingTypeSynch";
            break;
        default:
            fecDataTypeKey = "Fec";
        }
        resetDirtyBits();
    }

    @Override
    public void refreshMyLines(AbstractDwdmLineModel[] lineModels) {
        super.refreshMyLines(lineModels);
        otnStatus = new Attribute[numLines];
        sfBerLevel = new Attribute[numLines];
        sdBerLevel = new Attribute[numLines];
        AySyMapping = new Attribute[numLines];
        fecStatus = new Attribute[numLines];
        isDirty = new boolean[numLines][getColumnCount()];
    }

    @Override
    public int getRowCount() {
        return numLines;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    /**
     * Every column reports Object, so JTable uses its Object renderer and editor for all cells.
     */
    @Override
    public Class getColumnClass(int column) {
        switch (column) {
        default:
            return Object.class;
        }
    }

    /**
     * Editing is refused for the whole table when there are no lines, when the user lacks
     * PROVISIONING rights (checked on the first line only), or when the first line looks like an
     * unframed ISC payload. It is also refused for a row that is a protected trunk port. Otherwise
     * the column decides.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        if (model == null || numLines <= 0 || !AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING)) {
            return false;
        }

        if (isUnframedISCPayload() || isProtectedTrunkPort(row)) {
            return false;
        }

        switch (column) {
        case FEC_INDEX:
            if (((eqType == eEqType._MXP_2_5G_10E_LINE_CARD)
                    || (eqType == eEqType._TXP_MR_10E_LINE_CARD)
            )) { // check if otn is disabled, if yes, dont allow to change
                // The OTN attribute is null when the row is not a trunk line or its read failed,
                // and such a row cannot be edited; an int value of 0 means OTN is off.
                return getOTNStatus(row) != null && getOTNStatus(row).getIntValue() != 0;
            } else {
                return true;
            }
        case AYSYMAP_INDEX:
            if (eqType == eEqType._MXP_2_5G_10E_LINE_CARD) { // check if otn is disabled, if yes,
                                 // dont allow to change
                return getOTNStatus(row) != null && getOTNStatus(row).getIntValue() != 0;
            } else if (eqType == eEqType._TXP_MR_10E_LINE_CARD) {
                try {
                    // The data rate comes from the first line, not from the row being edited;
                    // rates 17 and 9 lock the mapping column whatever the OTN state.
                    int dataRate = model[0].getDataRate();
                    if ((dataRate == 17) || (dataRate == 9)) {
                        return false;
                    }
                    return getOTNStatus(row) != null && getOTNStatus(row).getIntValue() != 0; // check if otn is disabled, if yes,
                                                              // dont allow to change
                } catch (NoSuchInterface ex) {
                    db.printStackTrace(ex);
                } catch (WrongInterfaceType ex) {
                    db.printStackTrace(ex);
                }
            }
            // Reached for other card types or when the data-rate lookup throws; column is
            // AYSYMAP_INDEX here, so the result is true.
            return column > 0;

        case SFBERLEVEL_INDEX:
            return false;

        default:
            // Leaves the OTN and SD BER columns editable and the port column (0) read-only.
            return column > 0;
        }
    }

    public boolean isDirty(int row, int column) {
        return isDirty[row][column];
    }

    /**
     * True if any cell in the row has an unapplied edit.
     */
    public boolean isRowDirty(int row) {
        for (int column = 0; column < getColumnCount(); column++) {
            if (isDirty(row, column)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any row has an unapplied edit.
     */
    public boolean isDirty() {
        for (int row = 0; row < numLines; row++) {
            if (isRowDirty(row)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    /**
     * Column 0 shows the port description, and the other columns return the cached Attribute,
     * loading it on first access. Any exception is logged and the cell gets null.
     */
    @Override
    public Object getValueAt(int row, int column) {
        try {
            switch (column) {
            case LINENUMBER_INDEX:
                return getPortDescriptionFor(row);
            case OTN_INDEX:
                return getOTNStatus(row);
            case FEC_INDEX:
                return getFECStatus(row);
            case SFBERLEVEL_INDEX:
                return this.getOTNSfBerLevel(row);
            case SDBERLEVEL_INDEX:
                return this.getOTNSdBerLevel(row);
            case AYSYMAP_INDEX:
                return this.getAySyMappingStatus(row);
            default:
                return "";
            }

        } catch (Exception ex) {
            if (db.on()) {
                db.println("DwdmLineTableModel: error in getValueAt" + ex);
            }
            db.printStackTrace(ex);
        }
        return null;
    }

    /**
     * The change check uses ==, so a different Attribute instance with equal content still counts
     * as an edit. A value that is not an Attribute throws ClassCastException, which is logged and
     * ignored with no flag change. The port column is ignored.
     */
    @Override
    public void setValueAt(Object aValue, int row, int column) {
        if (db.on()) {
            db.println("Change in value row=" + row + " col=" + column);
        }
        boolean toggled = false;
        try {
            switch (column) {
            case OTN_INDEX:
                if (aValue == otnStatus[row]) {
                    return;
                }
                otnStatus[row] = (Attribute) aValue;
                toggled = true;
                break;
            case FEC_INDEX:
                if (aValue == fecStatus[row]) {
                    return;
                }
                fecStatus[row] = (Attribute) aValue;

                break;
            case SFBERLEVEL_INDEX:
                if (aValue == sfBerLevel[row]) {
                    return;
                }
                sfBerLevel[row] = (Attribute) aValue;
                break;
            case SDBERLEVEL_INDEX:
                if (aValue == sdBerLevel[row]) {
                    return;
                }
                sdBerLevel[row] = (Attribute) aValue;
                break;
            case AYSYMAP_INDEX:
                if (aValue == AySyMapping[row]) {
                    return;
                }
                AySyMapping[row] = (Attribute) aValue;
                break;
            default:
                return;
            }
        } catch (ClassCastException cce) {
            db.printStackTrace(cce);
            return;
        }
        // The OTN flag flips instead of being set, so a second OTN edit on the same row clears it
        // again; other columns stay dirty until apply or refresh.
        if (toggled) {
            isDirty[row][column] = !isDirty[row][column];
        } else {
            isDirty[row][column] = true;
        }
        fireTableCellUpdated(row, column);
    }

    @SuppressWarnings("unused")
    private int getIndexOf(Object anObject, Object[] objectsArray) {
        return Arrays.asList(objectsArray).indexOf(anObject);
    }

    /**
     * The getters share one lazy-load pattern: read from the trunk line model only while the cache
     * entry is null, and leave it null on NoSuchInterface or WrongInterfaceType so the next call
     * retries. Non-trunk rows always yield null. Here the boolean OTN state is stored as 1 for
     * enabled and 0 for disabled.
     */
    private Attribute getOTNStatus(int row) {
        if ((otnStatus[row] == null) && ((model[row] != null) && (model[row] instanceof DwdmTrkLineModel))) {
            DwdmTrkLineModel dwdmLine = (DwdmTrkLineModel) model[row];
            try {
                otnStatus[row] = getAttributeFor("G%7%0%9OTN", dwdmLine.getOTNStatus() ? 1 : 0);
            } catch (NoSuchInterface ex) {
                if (db.on()) {
                    db.println("NoSuchInterface Exception " + row);
                }
            } catch (WrongInterfaceType ex) {
                if (db.on()) {
                    db.println("WrongInterfaceType Exception " + row);
                }
            }
        }
        return otnStatus[row];
    }

    private Attribute getFECStatus(int row) {
        if ((fecStatus[row] == null) && ((model[row] != null) && (model[row] instanceof DwdmTrkLineModel))) {
            DwdmTrkLineModel dwdmLine = (DwdmTrkLineModel) model[row];
            try {
                // The FEC mode enum's int value() is looked up under the key chosen in the
                // constructor.
                fecStatus[row] = getAttributeFor(fecDataTypeKey, dwdmLine.getFECMode().value());
            } catch (NoSuchInterface ex) {
                if (db.on()) {
                    db.println("NoSuchInterface Exception " + row);
                }
            } catch (WrongInterfaceType ex) {
                if (db.on()) {
                    db.println("WrongInterfaceType Exception " + row);
                }
            }
        }
        return fecStatus[row];
    }

    private Attribute getAySyMappingStatus(int row) {
        if ((AySyMapping[row] == null) && ((model[row] != null) && (model[row] instanceof DwdmTrkLineModel))) {
            DwdmTrkLineModel dwdmLine = (DwdmTrkLineModel) model[row];
            try {
                // The mapping type enum's int value() is looked up under MappingTypeKey.
                AySyMapping[row] = getAttributeFor(MappingTypeKey, dwdmLine.getMappingType().value());
            } catch (NoSuchInterface ex) {
                if (db.on()) {
                    db.println("NoSuchInterface Exception " + row);
                }
            } catch (WrongInterfaceType ex) {
                if (db.on()) {
                    db.println("WrongInterfaceType Exception " + row);
                }
            }
        }
        return AySyMapping[row];
    }

    private Attribute getOTNSfBerLevel(int row) {
        if ((sfBerLevel[row] == null) && ((model[row] != null) && (model[row] instanceof DwdmTrkLineModel))) {
            DwdmTrkLineModel dwdmLine = (DwdmTrkLineModel) model[row];
            try {
                // The SF BER level goes under a fixed key; this column is never editable, so it
                // only displays the model's value.
                sfBerLevel[row] = getAttributeFor("declareSfBerLevel", dwdmLine.getOTNSfBerLevel());
            } catch (NoSuchInterface ex) {
                if (db.on()) {
                    db.println("NoSuchInterface Exception " + row);
                }
            } catch (WrongInterfaceType ex) {
                if (db.on()) {
                    db.println("WrongInterfaceType Exception " + row);
                }
            }
        }
        return sfBerLevel[row];
    }

    private Attribute getOTNSdBerLevel(int row) {
        if ((sdBerLevel[row] == null) && ((model[row] != null) && (model[row] instanceof DwdmTrkLineModel))) {
            DwdmTrkLineModel dwdmLine = (DwdmTrkLineModel) model[row];
            try {
                sdBerLevel[row] = getAttributeFor("declareSdBerLevel", dwdmLine.getOTNSdBerLevel());
            } catch (NoSuchInterface ex) {
                if (db.on()) {
                    db.println("SdBer: NoSuchInterface Exception " + row);
                }
            } catch (WrongInterfaceType ex) {
                if (db.on()) {
                    db.println("SdBer: WrongInterfaceType Exception " + row);
                }
            }
        }
        return sdBerLevel[row];
    }

    /**
     * Clears all flags without touching the caches; used after construction and after a successful
     * apply.
     */
    private void resetDirtyBits() {
        for (int row = 0; row < numLines; row++) {
            for (int column = 0; column < getColumnCount(); column++) {
                isDirty[row][column] = false;
            }
        }
    }

    /**
     * Reloads every line, then fires one update covering all rows on top of the per-row events
     * from refreshLineFromModel.
     */
    public void refreshFromModel() {
        for (int row = 0; row < numLines; row++) {
            refreshLineFromModel(row);
        }
        fireTableRowsUpdated(0, numLines - 1);
    }

    /**
     * Out-of-range line numbers are logged and ignored. The line's caches and flags are cleared,
     * then OTN, FEC, SD and SF values are reloaded at once. The mapping value stays null until its
     * next getValueAt.
     */
    public void refreshLineFromModel(int lineNo) {
        if ((lineNo >= numLines) || (lineNo < 0)) {
            if (db.on()) {
                db.println("Invalid lineNo for refresh " + lineNo);
            }
            return;
        }
        resetLineCache(lineNo);
        getOTNStatus(lineNo);
        getFECStatus(lineNo);
        // The getter has already stored the value in the cache, so this assignment writes back the
        // same result.
        sdBerLevel[lineNo] = getOTNSdBerLevel(lineNo);
        sfBerLevel[lineNo] = getOTNSfBerLevel(lineNo);
        fireTableRowsUpdated(lineNo, lineNo);
    }

    /**
     * Clearing the dirty flags here discards any unapplied edits on the line along with its cached
     * values.
     */
    protected void resetLineCache(int lineNo) {
        otnStatus[lineNo] = null;
        fecStatus[lineNo] = null;
        sdBerLevel[lineNo] = null;
        sfBerLevel[lineNo] = null;
        AySyMapping[lineNo] = null;
        for (int i = 0; i < getColumnCount(); i++) {
            isDirty[lineNo][i] = false;
        }
    }

    /**
     * For each row with a dirty OTN, FEC or mapping cell, all three are written together in one
     * setOTNData call. SD BER is written separately as a short. Only those four flags are
     * examined. On failure, rows before the failing one have already been written and no flags are
     * cleared. A DetailedConfigError becomes a ConfigError with the same message, and any other
     * exception is wrapped with a 1-based row number: a failure at index 2 reports "row 3".
     */
    public void applyToModel() throws Exception {
        int row = 0;
        try {
            for (row = 0; row < numLines; row++) {
                if (isDirty[row][OTN_INDEX] || isDirty[row][FEC_INDEX] || isDirty[row][AYSYMAP_INDEX]) {
                    if (model[row] instanceof DwdmTrkLineModel) {
                        DwdmTrkLineModel dwdmTrkLine = (DwdmTrkLineModel) model[row];
                        // OTN goes through the getter, so it loads if still null, while FEC and
                        // mapping are read straight from their caches.
                        boolean otnEnabled = getOTNStatus(row).getIntValue() != 0;
                        if ((eqType == eEqType._MXP_2_5G_10E_LINE_CARD)
                                || (eqType == eEqType._MXP_MR_10DME_LINE_CARD)
                                || (eqType == eEqType._TXP_MR_10E_LINE_CARD)) {
                            // Only these three card types send the edited mapping; every other
                            // type sends MAP_NOTUSED.
                            dwdmTrkLine.setOTNData(otnEnabled,
                                    eDwdmFecMode.from_int(fecStatus[row].getIntValue()),
                                    eMappingType.from_int(AySyMapping[row].getIntValue()));
                        } else {
                            dwdmTrkLine.setOTNData(otnEnabled,
                                    eDwdmFecMode.from_int(fecStatus[row].getIntValue()),
                                    eMappingType.MAP_NOTUSED);
                        }
                    }
                }
                if (isDirty[row][SDBERLEVEL_INDEX]) {
                    if (model[row] instanceof DwdmTrkLineModel) {
                        DwdmTrkLineModel dwdmTrkLine = (DwdmTrkLineModel) model[row];
                        dwdmTrkLine.setOTNSdBerLevel((short) getOTNSdBerLevel(row).getIntValue());
                    }
                }
            }
            resetDirtyBits();
        } catch (DetailedConfigError e) {
            throw new ConfigError(e.getMessage());
        } catch (Exception e) {
            throw new AnnotatedException("Error applying changes to row " + (row + 1), e);
        }
    }

    /**
     * Checks the first line's payload type and data rate for the whole table; a failed lookup
     * counts as not unframed.
     */
    private boolean isUnframedISCPayload() {
        try {
            if (model[0] != null) {
                if ((model[0].getPayloadType() == 4)
                        || (model[0].getDataRate() == 21)) {
                    return true;
                }
            }
        } catch (NoSuchInterface ex) {
        } catch (WrongInterfaceType ex) {
        }
        return false;
    }

}
