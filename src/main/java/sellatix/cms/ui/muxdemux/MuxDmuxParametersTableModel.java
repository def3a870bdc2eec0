/*
 * Table model that shows and edits the parameters of a mux/demux card's optical lines, with one
 * row per line model in the model array. Cells are filled lazily: getValueAt reads through per-row
 * caches that hold a sentinel (null, -1 or -2) until the line model is first asked, and setValueAt
 * stores edits in those same caches and sets a per-cell dirty bit. applyToModel later writes only
 * the dirty cells back to the line models. resetLineCache, reached from the constructor and the
 * refresh methods, restores the sentinels and clears the dirty bits. Wavelengths are translated
 * between the node's numbering and a per-card list of labels.
 */
package sellatix.cms.ui.muxdemux;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.Optics.eSwitchablePortState;
import sellatix.cms.idl.Optics.eVOAControlMode;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.cms.ui.oadm.OpticalTableModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.util.Arrays;

/**
 * Parameters table of the mux/demux cards, one row per optical line of the card. Values are read
 * from the line models on first display and cached until the row is refreshed; edits are kept in
 * the cache with a dirty bit per cell and written back by applyToModel. Powers and attenuations
 * are held by the node in tenths of a dB(m) and shown with one decimal place.
 */
public class MuxDmuxParametersTableModel extends OpticalTableModel implements IAdminTableAccess {

    /**
     * Discriminator of a ProvisionError that applyToModel answers with a range message built from
     * the error's low and high limits.
     */
    public static final int VALUE_OUT_OF_RANGE = 3;

    /**
     * Column indices into columnNames and into the second dimension of isDirty; the panes remove
     * columns by these indices, so each must match its position in columnNames.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int PORTNAME_INDEX = 1;
    public static final int ADMIN_STATE_INDEX = 2;
    public static final int SERVICE_STATE_INDEX = 3;
    public static final int RING_DIRECTION_INDEX = 4;
    public static final int ACTUAL_POWER_INDEX = 5;
    public static final int POWER_REF_INDEX = 6;
    public static final int POWER_CAL_INDEX = 7;
    public static final int VOA_MODE_INDEX = 8;
    public static final int VOA_POWREF_INDEX = 9;
    public static final int VOA_POWCAL_INDEX = 10;
    public static final int VOA_ATTENREF_INDEX = 11;
    public static final int VOA_ATTENCAL_INDEX = 12;
    public static final int ACTUAL_WAVEL_INDEX = 13;
    public static final int EXPECTED_WAVEL_INDEX = 14;
    public static final int INSERTION_LOSS_INDEX = 15;
    public static final int ADD_POWER_INDEX = 16;
    public static final int ADD_POWER_FAIL_LOW_INDEX = 17;
    public static final int ADD_PT_STATE_INDEX = 18;
    public static final int SOAK_TIME_INDEX = 19;

    /**
     * Column headers in index order; panes also look up table columns by these header texts, as
     * for the add port state editor.
     */
    public static final String[] columnNames = {
        "Port",
        "Port Name",
        "Admin State",
        "Service State",
        "Line Direction",
        "Power",
        "Power Ref.",
        "Power Calib.",
        "VOA Mode",
        "VOA Power Ref.",
        "VOA Power Calib.",
        "VOA Attenuation Ref.",
        "VOA Attenuation Calib.",
        "Actual Wavelength",
        "Expected Wavelength",
        "Insertion Loss",
        "Add Power",
        "Add Power Fail Low",
        "Add Port State",
        "AINS Soak"
    };

    /** The value the node reports for a reading it does not have; shown as "N/A". */
    public static final int UNDEFINED = -1000000;
    /**
     * Shown for readings that are absent, failed or not applicable; isCellEditable also treats a
     * cached calibration equal to this text as not editable.
     */
    private static final String NA = "N/A";

    /** Indexed by eRingDirection value: EAST_WEST is 0, WEST_EAST is 1. */
    public static final String[] ringDirectionStrings = {"East to West", "West to East"};
    /** Indexed by eSwitchablePortState value: STANDBY is 0, ACTIVE is 1. */
    public static final String[] addptStrings = {"Standby", "Active"};
    /**
     * Index 1 is used for ATTENUATION_CONTROL and index 0 for every other VOA mode, as chosen in
     * getValueAt.
     */
    public static final String[] VOAModeStrings = {"Constant Power", "Constant Attenuation"};

    /** C band channels; index i is eWavelength value i, index 0 is UNKNOWN. */
    public static final String[] MuxDmx32_WavelengthStrings = {"UNKNOWN", "1530.33nm", "1531.12nm", "1531.90nm", "1532.68nm", "1534.25nm", "1535.04nm", "1535.82nm", "1536.61nm", "1538.19nm", "1538.98nm", "1539.77nm", "1540.56nm", "1542.14nm", "1542.94nm", "1543.73nm", "1544.53nm", "1546.12nm", "1546.92nm", "1547.72nm", "1548.51nm", "1550.12nm", "1550.92nm", "1551.72nm", "1552.52nm", "1554.13nm", "1554.94nm", "1555.75nm", "1556.55nm", "1558.17nm", "1558.98nm", "1559.79nm", "1560.61nm"};
    /** L band channels; index i is eWavelength value 32 + i, index 0 is UNKNOWN. */
    public static final String[] MuxDmx32_L_WavelengthStrings = {"UNKNOWN", "1577.44nm", "1577.86nm", "1578.27nm", "1578.69nm", "1579.10nm", "1579.52nm", "1579.93nm", "1580.35nm", "1580.77nm", "1581.18nm", "1581.60nm", "1582.02nm", "1582.44nm", "1582.85nm", "1583.27nm", "1583.69nm", "1584.11nm", "1584.53nm", "1584.95nm", "1585.36nm", "1585.78nm", "1586.20nm", "1586.62nm", "1587.04nm", "1587.46nm", "1587.88nm", "1588.30nm", "1588.73nm", "1589.15nm", "1589.57nm", "1589.99nm", "1590.41nm", "1590.83nm", "1591.26nm", "1591.68nm", "1592.10nm", "1592.52nm", "1592.95nm", "1593.37nm", "1593.79nm"};
    /** The four-channel cards are ordered for any C band channel, so they offer the whole band. */
    public static final String[] WavelengthStrings_4MD = MuxDmx32_WavelengthStrings;

    /**
     * Added to an L band list index to get the node's wavelength value, and subtracted going the
     * other way: value 33 is list index 1, "1577.44nm".
     */
    private static final int L_BAND_OFFSET = 32;

    /**
     * Cached admin state per row, null until read from the line model; an edited value waits here
     * until applyToModel.
     */
    private AdminState[] adminState;
    /**
     * Cached service state per row, null until read; it is never edited here, so it is only read
     * again after a reset.
     */
    private IServiceState[] serviceState;
    /**
     * 0 is East to West, 1 is West to East, -1 means not yet read.
     */
    private int[] ringDirection;
    /**
     * Node wavelength value per row, -1 when not yet read; L band values already include the
     * offset.
     */
    private int[] expectedWavelength;
    private int[] addPtState;
    /**
     * Calibration texts in dB(m), one array per calibration: null means not read, "N/A" means not
     * reported, anything else is the shown or typed text, parsed only when applied.
     */
    private String[] powerCal;
    private String[] voaPowerCal;
    private String[] voaAttenCal;
    /**
     * One flag per row and column, sized numLines by the column count; set by setValueAt and
     * cleared per row after a successful write or by resetLineCache.
     */
    private boolean[][] isDirty;

    private static final SDebug db = new SDebug("MuxDmuxParametersTableModel");

    /**
     * Allocates every cache for numLines rows and sets the sentinels through resetLineCache;
     * numLines, model and portNames come from the superclass, which must have sized portNames
     * before resetLineCache touches it.
     */
    public MuxDmuxParametersTableModel(AbstractOpticsLineModel[] lines) {
        super(db, lines);
        adminState = new AdminState[numLines];
        serviceState = new IServiceState[numLines];
        ringDirection = new int[numLines];
        expectedWavelength = new int[numLines];
        addPtState = new int[numLines];
        powerCal = new String[numLines];
        voaPowerCal = new String[numLines];
        voaAttenCal = new String[numLines];
        isDirty = new boolean[numLines][getColumnCount()];
        for (int i = 0; i < numLines; i++) {
            resetLineCache(i);
        }
    }

    public int getRowCount() {
        return numLines;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    /**
     * Each of these getters returns the shared static array itself, not a copy.
     */
    public String[] getWavelengthStrings_4MD() {
        return WavelengthStrings_4MD;
    }

    public String[] getMuxDmx32_WavelengthStrings() {
        return MuxDmx32_WavelengthStrings;
    }

    public String[] getMuxDmx32_L_WavelengthStrings() {
        return MuxDmx32_L_WavelengthStrings;
    }

    public String[] getringDirectionStrings() {
        return ringDirectionStrings;
    }

    public String[] getaddptStrings() {
        return addptStrings;
    }

    /**
     * Equipment types 241 and 242 are the cards whose wavelengths use the L band list and offset.
     */
    private boolean isLBandCard() {
        int type = eqpmtModel.getEqType();
        return type == 241 || type == 242;
    }

    /** The wavelength list shown for this card, indexed as described at the lists above. */
    private String[] getCardWavelengthStrings() {
        // L band is tested first; for a four-channel card the list is the same array as the C band
        // list.
        if (isLBandCard()) return MuxDmx32_L_WavelengthStrings;
        if (eqpmtModel.getEqType() == eEqType._MUX_DMX4_CARD) return WavelengthStrings_4MD;
        return MuxDmx32_WavelengthStrings;
    }

    private String wavelengthString(int value) {
        String[] list = getCardWavelengthStrings();
        // Only L band values above zero are shifted, so 0 stays UNKNOWN; e.g. 40 becomes index 8,
        // "1580.35nm", while a C band 8 reads "1536.61nm" directly.
        int index = (isLBandCard() && value > 0) ? value - L_BAND_OFFSET : value;
        // Any index outside the list falls back to "UNKNOWN", including the negative index an L
        // band value of 20 gives (20 - 32 = -12).
        return (index > 0 && index < list.length) ? list[index] : list[0];
    }

    private int wavelengthValue(String s) {
        // Reverse of wavelengthString: -1 for text not in the list and 0 for "UNKNOWN" pass
        // through unshifted, so setValueAt can reject -1; "1580.35nm" on an L band card gives 8 +
        // 32 = 40.
        int index = Arrays.asList(getCardWavelengthStrings()).indexOf(s);
        if (index <= 0) return index;
        return isLBandCard() ? index + L_BAND_OFFSET : index;
    }

    /**
     * Name, admin state and line direction can be edited on every line, the expected wavelength
     * on channel lines and the add port state where the node reports one. Calibrations can be
     * edited where the node reports a value.
     */
    public boolean isCellEditable(int row, int column) {
        // Without provisioning rights no cell is editable, whatever the column.
        if (!isUserAuthorized(SecurityLevel.PROVISIONING)) {
            return false;
        }
        switch (column) {
            case PORTNAME_INDEX:
            case ADMIN_STATE_INDEX:
            case RING_DIRECTION_INDEX:
                return true;
            case EXPECTED_WAVEL_INDEX:
                // Only channel rows carry an expected wavelength; applyToModel casts a row with a
                // dirty wavelength to OpticsChannelModel, which holds for edits made through this
                // check.
                return model[row] instanceof OpticsChannelModel;
            case ADD_PT_STATE_INDEX:
                // Reads the add port state on the first call; the -1 stored after a failed read
                // keeps the cell read-only.
                return getAddPtState(row) >= 0;
            case POWER_CAL_INDEX:
                // These calls go through the lazy getters, so asking about editability can itself
                // read the model; a calibration that failed to read is cached as "N/A" and stays
                // read-only until the row is reset.
                return !NA.equals(getPowerCal(row));
            case VOA_POWCAL_INDEX:
                return !NA.equals(getVoaPowerCal(row));
            case VOA_ATTENCAL_INDEX:
                return !NA.equals(getVoaAttenCal(row));
            default:
                return false;
        }
    }

    public Object getValueAt(int row, int column) {
        try {
            switch (column) {
                case LINENUMBER_INDEX: return getPortDescription(row);
                case PORTNAME_INDEX: return getPortName(row);
                // getAdminState and the other throwing getters cache only on success, so a failed
                // read shows "N/A" through the catch below and is tried again on the next repaint.
                case ADMIN_STATE_INDEX: return getAdminState(row).toString(getTerms());
                case SERVICE_STATE_INDEX: return getServiceState(row).toString(getTerms());
                case RING_DIRECTION_INDEX: return getRingDirection(row);
                // Display-only readings go straight to the model on every call and are not cached.
                case ACTUAL_POWER_INDEX: return tenths(model[row].getActualPower());
                case POWER_REF_INDEX: return tenths(model[row].getReferencePower());
                case POWER_CAL_INDEX: return getPowerCal(row);
                case VOA_MODE_INDEX:
                    return VOAModeStrings[model[row].getVoaMode() == eVOAControlMode.ATTENUATION_CONTROL ? 1 : 0];
                case VOA_POWREF_INDEX: return tenths(model[row].getVoaReferencePower());
                case VOA_POWCAL_INDEX: return getVoaPowerCal(row);
                case VOA_ATTENREF_INDEX: return tenths(model[row].getVoaReferenceAttenuation());
                case VOA_ATTENCAL_INDEX: return getVoaAttenCal(row);
                case ACTUAL_WAVEL_INDEX:
                    // Non-channel rows show "N/A" in both wavelength columns.
                    return (model[row] instanceof OpticsChannelModel)
                        ? wavelengthString(model[row].getActualWaveLength()) : NA;
                case EXPECTED_WAVEL_INDEX:
                    return (model[row] instanceof OpticsChannelModel)
                        ? wavelengthString(getExpectedWavelength(row)) : NA;
                case INSERTION_LOSS_INDEX: return tenths(model[row].getInsertionLoss());
                case ADD_POWER_INDEX: return tenths(model[row].getAddPower());
                case ADD_POWER_FAIL_LOW_INDEX: return tenths(model[row].getAddPTThresholdFailLow());
                case ADD_PT_STATE_INDEX:
                    int state = getAddPtState(row);
                    // -1 (no add port state) and any value past the list show "N/A".
                    return (state >= 0 && state < addptStrings.length) ? addptStrings[state] : NA;
                case SOAK_TIME_INDEX: return "00:00 (H:M)";
                default: return "";
            }
        } catch (Exception ex) {
            // Every exception, an out-of-range row included, becomes "N/A" in the cell instead of
            // reaching the table.
            if (db.on()) db.println("getValueAt(" + row + ", " + column + "): " + ex);
            return NA;
        }
    }

    /**
     * Stores an edit in the row cache and marks the cell dirty; nothing reaches the line model
     * until applyToModel.
     */
    public void setValueAt(Object value, int row, int column) {
        if (db.on()) db.println("Change in value row=" + row + " col=" + column);
        try {
            switch (column) {
                case PORTNAME_INDEX:
                    // Names and calibration texts are stored as given and always marked dirty,
                    // even when unchanged; calibration text is only parsed when applied.
                    portNames[row] = (String) value;
                    break;
                case ADMIN_STATE_INDEX:
                    // An AdminState equal to the cached one changes nothing and sets no dirty bit;
                    // if the state was never read, the cache is null and any value counts as a
                    // change.
                    if (value.equals(adminState[row])) return;
                    adminState[row] = (AdminState) value;
                    break;
                case RING_DIRECTION_INDEX:
                    // The combo text is turned back into its index, so "West to East" gives 1;
                    // unknown text gives -1 and is ignored.
                    int direction = Arrays.asList(ringDirectionStrings).indexOf(value);
                    if (direction < 0 || direction == ringDirection[row]) return;
                    ringDirection[row] = direction;
                    break;
                case EXPECTED_WAVEL_INDEX:
                    int wl = wavelengthValue((String) value);
                    // -1 means the text is not in the card's list; "UNKNOWN" gives 0 and is
                    // accepted.
                    if (wl < 0 || wl == expectedWavelength[row]) return;
                    expectedWavelength[row] = wl;
                    break;
                case ADD_PT_STATE_INDEX:
                    int state = Arrays.asList(addptStrings).indexOf(value);
                    // The index equals the eSwitchablePortState value; unknown text or the current
                    // state leaves the cell clean.
                    if (state < 0 || state == addPtState[row]) return;
                    addPtState[row] = state;
                    break;
                case POWER_CAL_INDEX:
                    powerCal[row] = (String) value;
                    break;
                case VOA_POWCAL_INDEX:
                    voaPowerCal[row] = (String) value;
                    break;
                case VOA_ATTENCAL_INDEX:
                    voaAttenCal[row] = (String) value;
                    break;
                // Read-only columns are ignored without a dirty bit.
                default:
                    return;
            }
        } catch (ClassCastException ex) {
            db.printStackTrace(ex);
            return;
        }
        // Reached only when the cache took a new value.
        isDirty[row][column] = true;
        fireTableCellUpdated(row, column);
    }

    private String getPortDescription(int row) {
        String desc;
        try {
            // When the port model is gone, the number falls back to the 1-based row, so row 0
            // gives "1"; the type falls back to "N/A" on any failure.
            desc = PortHelper.getPortNumString(model[row].getPortModel());
        } catch (AbstractCmsNoSuchEntityException e) {
            desc = String.valueOf(row + 1);
        }
        String type;
        try {
            type = model[row].getPortTypeString();
        } catch (Exception e) {
            type = NA;
        }
        return desc + " (" + type + ")";
    }

    /**
     * Reads the model once; after that the cached value, which may be a pending edit, is returned
     * until the row is reset.
     */
    public AdminState getAdminState(int row) throws Exception {
        if (adminState[row] == null) {
            eAdminState value = model[row].getAdminStateEnum();
            adminState[row] = AdminState.enumToAdminState(value);
        }
        return adminState[row];
    }

    private IServiceState getServiceState(int row) throws Exception {
        if (serviceState[row] == null) {
            sServiceState value = model[row].getServiceState();
            serviceState[row] = ServiceStateFactory.getServiceState(value);
        }
        return serviceState[row];
    }

    private String getRingDirection(int row) throws Exception {
        if (ringDirection[row] == -1) {
            // Any direction other than WEST_EAST is shown as East to West.
            ringDirection[row] = (model[row].getRingDirection() == eRingDirection.WEST_EAST) ? 1 : 0;
        }
        return ringDirectionStrings[ringDirection[row]];
    }

    private int getExpectedWavelength(int row) throws Exception {
        if (expectedWavelength[row] == -1) {
            expectedWavelength[row] = model[row].getExpectedWaveLength();
        }
        return expectedWavelength[row];
    }

    /** -2 not yet read, -1 the line has no add port state. */
    private int getAddPtState(int row) {
        // A failed read stores -1 and marks the line as having no add port state; that value is
        // kept until the row is reset.
        if (addPtState[row] == -2) {
            try {
                addPtState[row] = model[row].getAddPTPortState();
            } catch (Exception e) {
                addPtState[row] = -1;
            }
        }
        return addPtState[row];
    }

    private String getPowerCal(int row) {
        if (powerCal[row] == null) {
            try {
                // A failed read is cached as "N/A", so unlike the throwing getters it is not tried
                // again on the next display; the two VOA calibration getters below behave the same
                // way.
                powerCal[row] = tenths(model[row].getCalibratedPower());
            } catch (Exception e) {
                powerCal[row] = NA;
            }
        }
        return powerCal[row];
    }

    private String getVoaPowerCal(int row) {
        if (voaPowerCal[row] == null) {
            try {
                voaPowerCal[row] = tenths(model[row].getVoaCalibrationPower());
            } catch (Exception e) {
                voaPowerCal[row] = NA;
            }
        }
        return voaPowerCal[row];
    }

    private String getVoaAttenCal(int row) {
        if (voaAttenCal[row] == null) {
            try {
                voaAttenCal[row] = tenths(model[row].getVoaCalibrationAttenuation());
            } catch (Exception e) {
                voaAttenCal[row] = NA;
            }
        }
        return voaAttenCal[row];
    }

    /** Shows a value in tenths with one decimal place: -35 is "-3.5", 7 is "0.7". */
    static String tenths(int value) {
        // The node's missing-reading value shows as "N/A" instead of a number.
        if (value == UNDEFINED) return NA;
        // Sign and magnitude are handled apart because integer division drops the sign of small
        // negatives: -5 gives 0 and 5, printed "-0.5".
        int abs = Math.abs(value);
        return (value < 0 ? "-" : "") + (abs / 10) + "." + (abs % 10);
    }

    /** Parses a cell text in dB(m) into tenths; throws NumberFormatException for bad input. */
    static int parseTenths(String s) {
        // Rounds to the nearest tenth after trimming spaces: "-3.46" becomes -34.6 and then -35.
        return Math.round(Float.parseFloat(s.trim()) * 10.0f);
    }

    public boolean isDirty(int row, int column) {
        return isDirty[row][column];
    }

    public boolean isRowDirty(int row) {
        for (int column = 0; column < getColumnCount(); column++) {
            if (isDirty[row][column]) return true;
        }
        return false;
    }

    /**
     * True if any cell of any row is waiting to be applied.
     */
    public boolean isDirty() {
        for (int row = 0; row < numLines; row++) {
            if (isRowDirty(row)) return true;
        }
        return false;
    }

    public boolean isAdminStateDirty(int row) {
        return isDirty(row, ADMIN_STATE_INDEX);
    }

    /**
     * Drops every cache and pending edit, then tells the table that all rows changed so they are
     * read again.
     */
    public void refreshFromModel() {
        for (int row = 0; row < numLines; row++) {
            resetLineCache(row);
        }
        fireTableRowsUpdated(0, numLines - 1);
    }

    public void refreshLineFromModel(int row) {
        // Out-of-range rows are only logged.
        if (row < 0 || row >= numLines) {
            if (db.on()) db.println("Invalid lineNo for refresh " + row);
            return;
        }
        resetLineCache(row);
        fireTableRowsUpdated(row, row);
    }

    /** Drops the cached values and pending edits of a row, so the next display reads the model. */
    protected void resetLineCache(int row) {
        // The sentinels restored here are the ones each lazy getter tests: null, -1 for direction
        // and wavelength, -2 for the add port state.
        portNames[row] = null;
        adminState[row] = null;
        serviceState[row] = null;
        ringDirection[row] = -1;
        expectedWavelength[row] = -1;
        addPtState[row] = -2;
        powerCal[row] = null;
        voaPowerCal[row] = null;
        voaAttenCal[row] = null;
        // Clearing the row's dirty flags discards its edits that were not yet applied.
        Arrays.fill(isDirty[row], false);
    }

    /**
     * Writes the dirty cells of every row to the line models. Calibration changes can affect
     * traffic, so they are confirmed first; declining drops all pending edits. On a failure the
     * error is shown and the table is read again from the models.
     */
    public void applyToModel() throws Exception {
        // Every row is scanned for a dirty calibration before anything is written, so the
        // confirmation is asked at most once per apply.
        boolean calibrationDirty = false;
        for (int i = 0; i < numLines; i++) {
            calibrationDirty |= isDirty[i][POWER_CAL_INDEX] || isDirty[i][VOA_POWCAL_INDEX]
                || isDirty[i][VOA_ATTENCAL_INDEX];
        }
        if (calibrationDirty && !SellatixDialog.yesNoDialog(getFrame(),
                "Selected operation could be service affecting. Apply changes anyway?",
                "Confirmation Dialog")) {
            // Declining discards all pending edits, not just the calibrations.
            refreshFromModel();
            return;
        }
        boolean adminStateChanging = false;
        try {
            // Writes row by row in column order; a row's dirty bits are cleared only once all of
            // its writes succeed.
            for (int i = 0; i < numLines; i++) {
                if (isDirty[i][PORTNAME_INDEX]) {
                    model[i].setAlias(getPortName(i));
                }
                if (isDirty[i][ADMIN_STATE_INDEX]) {
                    // The flag is true only while setAdminState runs, so a generic failure there
                    // picks the admin-state message.
                    adminStateChanging = true;
                    model[i].setAdminState(getAdminState(i).getAdminStateEnum());
                    adminStateChanging = false;
                }
                if (isDirty[i][RING_DIRECTION_INDEX]) {
                    // 1 maps to WEST_EAST and 0 to EAST_WEST, matching the reading in
                    // getRingDirection.
                    model[i].setRingDirection(ringDirection[i] == 1
                        ? eRingDirection.WEST_EAST : eRingDirection.EAST_WEST);
                }
                // The stored value already includes the L band offset, so it goes to from_int
                // unchanged.
                if (isDirty[i][EXPECTED_WAVEL_INDEX]) {
                    ((OpticsChannelModel) model[i]).setExpectedWaveLength(
                        eWavelength.from_int(expectedWavelength[i]));
                }
                if (isDirty[i][ADD_PT_STATE_INDEX]) {
                    // The add port index is used directly as the eSwitchablePortState value.
                    model[i].setAddPTPortState(eSwitchablePortState.from_int(addPtState[i]));
                }
                if (isDirty[i][POWER_CAL_INDEX]) {
                    // Calibration text is parsed only here; bad text throws NumberFormatException
                    // and stops the remaining writes.
                    model[i].setCalibratedPower(parseTenths(powerCal[i]));
                }
                if (isDirty[i][VOA_POWCAL_INDEX]) {
                    model[i].setVOACalibrationPower(parseTenths(voaPowerCal[i]));
                }
                if (isDirty[i][VOA_ATTENCAL_INDEX]) {
                    model[i].setVoaCalibrationAttenuation(parseTenths(voaAttenCal[i]));
                }
                Arrays.fill(isDirty[i], false);
            }
        } catch (NumberFormatException e) {
            // Each failure shows one message and then reloads the whole table, dropping every edit
            // still pending, including those of rows not yet written; rows written before the
            // failure keep their new values in the model.
            ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
            refreshFromModel();
        } catch (ProvisionError e) {
            if (e.getDiscriminator() == VALUE_OUT_OF_RANGE) {
                // The limits arrive in tenths and are shown in dB(m): a range of -200 to 50 reads
                // "-20.0" to "5.0".
                ErrorMsg.displayError(getFrame(), EMC.EID_VALUE_RANGE_ERROR_PARAM_3, "The value",
                    tenths(e.getLoValue()), tenths(e.getHiValue()));
            } else {
                ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
            }
            refreshFromModel();
        } catch (UnsupportedOperation e) {
            ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
            refreshFromModel();
        } catch (Exception e) {
            ErrorMsg.displayError(getFrame(), adminStateChanging
                ? EMC.EID_CHANGE_ADMIN_STATE_NOTALLOWED : EMC.EID_ACTION_NOTALLOWED);
            refreshFromModel();
        }
    }
}
