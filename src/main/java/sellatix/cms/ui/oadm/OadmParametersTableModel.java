/*
 * Backs a table of per-port optical add/drop parameters, where each row is one optics line model
 * and each column is one parameter. Values are read lazily from the line models, kept in per-row
 * caches (a -1 or null marks "not read yet") and turned into display strings. Powers and
 * attenuations come as integer tenths and get a decimal point inserted. Wavelength and band
 * numbers are mapped to index positions in per-card tables chosen by the equipment type. Cell
 * edits only change the caches and set dirty bits; applyToModel later writes the dirty cells back,
 * and refreshFromModel drops every cache so the next read goes to the model again.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Optics.eBand;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.Optics.eVOAControlMode;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Swing-style table model over the optics line models in the inherited model array, with one row
 * per line (numLines rows) and columnNames.length columns. Reads go through getValueAt, edits
 * through setValueAt, and changes reach the equipment only when applyToModel runs.
 */
public class OadmParametersTableModel extends OpticalTableModel implements IAdminTableAccess {

    /**
     * Discriminator values compared against ProvisionError.getDiscriminator() in the calibration
     * setters; VALUE_OUT_OF_RANGE makes them show the error's allowed low and high values in the
     * dialog.
     */
    public static final int VALUE_OUT_OF_RANGE = 3;

    public static final int THR_ADJUST_FAILED = 6;
    public static final int POWER_CALIBRATION_NOT_ALLOWED = 7;

    /**
     * Column positions must stay in the same order as columnNames, because the isDirty and
     * Flg_FeatureUnsupported arrays and the switch statements all index by these constants.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int PORTNAME_INDEX = LINENUMBER_INDEX + 1;
    public static final int ADMIN_STATE_INDEX = LINENUMBER_INDEX + 2;
    public static final int SERVICE_STATE_INDEX = LINENUMBER_INDEX + 3;
    public static final int RING_DIRECTION_INDEX = LINENUMBER_INDEX + 4;
    public static final int ACTUAL_POWER_INDEX = LINENUMBER_INDEX + 5;
    public static final int POWER_REF_INDEX = LINENUMBER_INDEX + 6;
    public static final int POWER_CAL_INDEX = LINENUMBER_INDEX + 7;
    public static final int VOA_MODE_INDEX = LINENUMBER_INDEX + 8;
    public static final int VOA_POWREF_INDEX = LINENUMBER_INDEX + 9;
    public static final int VOA_POWCAL_INDEX = LINENUMBER_INDEX + 10;
    public static final int VOA_ATTENREF_INDEX = LINENUMBER_INDEX + 11;
    public static final int VOA_ATTENCAL_INDEX = LINENUMBER_INDEX + 12;
    public static final int ACTUAL_WAVEL_INDEX = LINENUMBER_INDEX + 13;
    public static final int EXPECTED_WAVEL_INDEX = LINENUMBER_INDEX + 14;
    public static final int ACTUAL_BAND_INDEX = LINENUMBER_INDEX + 15;
    public static final int EXPECTED_BAND_INDEX = LINENUMBER_INDEX + 16;
    public static final int SOAK_TIME_INDEX = LINENUMBER_INDEX + 17;

    /**
     * Its length sets getColumnCount(), which in turn sizes the per-cell flag arrays built in the
     * constructor.
     */
    public static final String[] columnNames = {
        "Port",
        " Port Name",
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
        "Actual Band",
        "Expected Band",
        "AINS Soak"
    };

    public static final int OUT_OF_SERVICE = 1;
    public static final int IN_SERVICE = 0;
    public static final int OOS_MT = 2;
    public static final int IS_AINS = 3;

    /**
     * These values equal the positions in ringDirectionStrings ("East to West" at 0, "West to
     * East" at 1), so getIndexOf on an edited string yields the constant directly.
     */
    public static final int WEST_TO_EAST = 1;
    public static final int EAST_TO_WEST = 0;

    /**
     * Likewise match the positions in VOAModeStrings, which getVOAMode indexes with the cached
     * mode.
     */
    public static final int CONSTANT_ATTENUATION = 1;
    public static final int CONSTANT_POWER = 0;

    public static final int UNDEFINED = -1000000;  //  Define for 'No Power' reading from OPTICS.

    public static final String[] ringDirectionStrings = {"East to West", "West to East"};
    public static final String[] VOAModeStrings = {"Constant Power", "Constant Attenuation"};
    /**
     * Indexed directly by the model's wavelength number, with 0 as "UNKNOWN"; used for actual
     * wavelengths and for expected wavelengths on rows other than 0.
     */
    public static final String[] WavelengthStrings = {"UNKNOWN", "1530.33nm", "1531.12nm", "1531.90nm", "1532.68nm", "1534.25nm", "1535.04nm", "1535.82nm", "1536.61nm", "1538.19nm", "1538.98nm", "1539.77nm", "1540.56nm", "1542.14nm", "1542.94nm", "1543.72nm", "1544.53nm", "1546.12nm", "1546.92nm", "1547.72nm", "1548.51nm", "1550.12nm", "1550.92nm", "1551.72nm", "1552.52nm", "1554.13nm", "1554.94nm", "1555.75nm", "1556.55nm", "1558.17nm", "1558.98nm", "1559.79nm", "1560.61nm"};

    /**
     * Row-0 expected-wavelength table for equipment type 135: index k above 1 corresponds to model
     * number 2k-1, so index 2 maps to 3, and WavelengthStrings[3] holds the same text.
     */
    public static final String[] Oadm2Chn_WavelengthStrings = {"UNKNOWN", "1530.33nm", "1531.90nm", "1534.25nm", "1535.82nm", "1538.19nm", "1539.77nm", "1542.14nm", "1543.73nm", "1546.12nm", "1547.72nm", "1550.12nm", "1551.72nm", "1554.13nm", "1555.75nm", "1558.17nm", "1559.79nm"};

    /**
     * Row-0 table for types other than 134 and 135: index k above 1 corresponds to model number
     * 4k-3, so index 2 maps to 5, matching WavelengthStrings[5].
     */
    public static final String[] Oadm4Chn_WavelengthStrings = {"UNKNOWN", "1530.33nm", "1534.25nm", "1538.19nm", "1542.14nm", "1546.12nm", "1550.12nm", "1554.13nm", "1558.17nm"};

    /**
     * Band table indexed directly by the band number for type 137; getActualBandWavelength uses it
     * for every card type, and rows above 0 use it for the expected band as well.
     */
    public static final String[] Oadm1Band_WavelengthStrings = {"UNKNOWN", "1530.33nm", "1534.25nm", "1538.19nm", "1542.14nm", "1546.12nm", "1550.12nm", "1554.13nm", "1558.17nm"};

    /**
     * Row-0 expected-band table for types other than 137: index 2 is sent to the model as band
     * number 5 (2*4-3).
     */
    public static final String[] Oadm4Band_WavelengthStrings = {"UNKNOWN", "1530.33nm", "1546.12nm"};

// These are cached values.
    private AdminState[] adminState;
    /**
     * Null until getServiceState first wraps the model's service state; cleared again by
     * resetLineCache.
     */
    private IServiceState[] serviceState;
    /**
     * A -1 means not read. For row 0, after a fresh read, it holds an index into the card-specific
     * table, not the raw model number; setValueAt stores that same kind of index.
     */
    private int[] expectedWavelength;
    /**
     * Same convention as expectedWavelength, using the band tables.
     */
    private int[] expectedBandWavelength;
    private int[] actualWavelength;
    /**
     * A -1 means not read; after a read it holds the raw number from the model, or 0 when the read
     * fails or the line is not a multiplex section.
     */
    private int[] actualBandWavelength;

    /**
     * A -1 means not read; otherwise EAST_TO_WEST or WEST_TO_EAST, overwritten by edits until they
     * are applied.
     */
    private int[] ringDirection;
    private int[] actualPower;
    private int[] VOAMode;

    /**
     * These calibration caches hold the formatted model value, "N/A", or the text the user typed;
     * a null forces the next getter call to re-read the model.
     */
    private String[] VOAAttenCal;
    private String[] VOAPowerCal;
    private String[] PowerCal;
    /**
     * Formatted actual power, filled only by refreshLineFromModel; getValueAt returns it as
     * stored.
     */
    private String[] actPower;

    /**
     * Indexed [row][column]; set by setValueAt, read by applyToModel, and cleared by
     * resetDirtyBits or per row by resetLineCache.
     */
    private boolean[][] isDirty;

    int waveL;
// Minimum string length (1, or 2 with a leading minus sign) used when inserting
// the decimal point into the tenths values read from the information model
    private int numChars = 0;
    /**
     * Indexed [row][column]; the calibration getters set an entry when the model reports UNDEFINED
     * or throws, and isCellEditable then locks that cell.
     */
    private boolean[][] Flg_FeatureUnsupported;
    /**
     * Set once the user confirms a service-affecting apply. Only resetDirtyBits clears it, so the
     * question is not repeated within one apply.
     */
    private boolean FlgOkDialog = false;
    /**
     * Set when any admin-state write starts during applyToModel; it picks the error message if the
     * apply fails.
     */
    private boolean FlgAdminStateChanged = false;

//debugging
    private static final SDebug db = new SDebug("OadmParametersTableModel");

    /**
     * Sizes every cache from the inherited numLines and marks each entry unread, so the first
     * getValueAt on a cell fetches from the model.
     */
    public OadmParametersTableModel(AbstractOpticsLineModel[] myLines) {
        super(db, myLines);

        adminState = new AdminState[numLines];
        serviceState = new IServiceState[numLines];

        actualPower = new int[numLines];

        expectedWavelength = new int[numLines];
        expectedBandWavelength = new int[numLines];
        actualWavelength = new int[numLines];
        actualBandWavelength = new int[numLines];

        ringDirection = new int[numLines];

    
        VOAMode = new int[numLines];

        VOAAttenCal = new String[numLines];
        VOAPowerCal = new String[numLines];
        PowerCal = new String[numLines];

        actPower = new String[numLines];

        isDirty = new boolean[numLines][getColumnCount()];
        Flg_FeatureUnsupported = new boolean[numLines][getColumnCount()];

        // Here -1 and null are the "not read" markers that the lazy getters test for.
        for (int i = 0; i < numLines; i++) {


            actualPower[i] = -1;
            VOAMode[i] = -1;
            ringDirection[i] = -1;
            expectedWavelength[i] = -1;
            expectedBandWavelength[i] = -1;
            actualWavelength[i] = -1;
            actualBandWavelength[i] = -1;
            VOAAttenCal[i] = null;
            VOAPowerCal[i] = null;
            PowerCal[i] = null;
            actPower[i] = null;


        }

        // Starts with no dirty cells, no confirmation given, and every calibration cell editable
        // until its getter says otherwise.
        resetDirtyBits();
        setFeatureUnsupported();

    }

    public int getRowCount() {
        return numLines;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public Class getColumnClass(int column) {
        switch (column) {
        }
        return Object.class;
    }

    public String[] getWavelengthStrings() {
        return (WavelengthStrings);
    }

    public String[] getOadm2Chn_WavelengthStrings() {
        return (Oadm2Chn_WavelengthStrings);
    }

    public String[] getOadm4Chn_WavelengthStrings() {
        return (Oadm4Chn_WavelengthStrings);
    }

    public String[] getOadm1Band_WavelengthStrings() {
        return (Oadm1Band_WavelengthStrings);
    }

    public String[] getOadm4Band_WavelengthStrings() {
        return (Oadm4Band_WavelengthStrings);
    }

    public String[] getringDirectionStrings() {
        return (ringDirectionStrings);
    }

// Returns a fixed soak time
    private String getSoakTimeString(int i) throws NoSuchInterface {

        String soakString = "00:00 (H:M)";

        return soakString;
    }

    /**
     * Everything is read-only below provisioning level. Port name, admin state and ring direction
     * are always editable, expected wavelength and band only on row 0, and the calibration cells
     * only while their feature is not flagged unsupported.
     */
    public boolean isCellEditable(int lineNo, int column) {

        if (!isUserAuthorized(SecurityLevel.PROVISIONING)) {
            return false;
        }

        // Row 0 is the only row whose expected values go through the card-specific index tables
        // that setValueAt and the setters use.
        if (column == PORTNAME_INDEX || column == ADMIN_STATE_INDEX || column == RING_DIRECTION_INDEX || ((column == EXPECTED_BAND_INDEX) && lineNo == 0) || ((column == EXPECTED_WAVEL_INDEX) && lineNo == 0)) {
            return true;
        } else if (column == POWER_CAL_INDEX || column == VOA_POWCAL_INDEX || column == VOA_ATTENCAL_INDEX) {
// Enabling the correct row based on the actual fetched values from the info model
            if (Flg_FeatureUnsupported[lineNo][column]) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }

    public boolean isDirty(int row, int col) {
        return isDirty[row][col];
    }

    public boolean isRowDirty(int row) {
        for (int col = 0; col < getColumnCount(); col++) {
            if (isDirty(row, col)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any cell in any row has a pending edit; isRowDirty and isDirty(row, col) give the
     * same answer per row and per cell.
     */
    public boolean isDirty() {
        for (int row = 0; row < numLines; row++) {
            if (isRowDirty(row)) {
                return true;
            }
        }
        return false;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    /**
     * Routes each column to its getter; most getters cache on first use, but the reference-power
     * and reference-attenuation columns ask the model on every call.
     */
    public Object getValueAt(int lineNo, int column) {
        try {
            switch (column) {
                case LINENUMBER_INDEX:
                    return getPortDescription(lineNo);
                case PORTNAME_INDEX:
                    return getPortName(lineNo);
                case ADMIN_STATE_INDEX:
                    return getAdminState(lineNo).toString(getTerms());
                case SERVICE_STATE_INDEX:
                    return getServiceState(lineNo).toString(getTerms());
                case RING_DIRECTION_INDEX:
                    return getRingDirection(lineNo);
                case ACTUAL_POWER_INDEX:
                    // Null until refreshLineFromModel has run for this row.
                    return actPower[lineNo];
                case POWER_REF_INDEX:
                    return getPowerRef(lineNo);
                case POWER_CAL_INDEX:
                    return getPowerCal(lineNo);

                case VOA_MODE_INDEX:
                    return getVOAMode(lineNo);
                case VOA_POWREF_INDEX:
                    return getVOARefPower(lineNo);
                case VOA_POWCAL_INDEX:
                    return getVOAPowerCal(lineNo);
                case VOA_ATTENREF_INDEX:
                    return getVOAAttenuationRef(lineNo);
                case VOA_ATTENCAL_INDEX:
                    return getVOAAttenuationCal(lineNo);

                case ACTUAL_WAVEL_INDEX:
                    return getActualWavelength(lineNo);
                case EXPECTED_WAVEL_INDEX:
                    return getExpectedWavelength(lineNo);
                case ACTUAL_BAND_INDEX:
                    return getActualBandWavelength(lineNo);
                case EXPECTED_BAND_INDEX:
                    return getExpectedBandWavelength(lineNo);
                case SOAK_TIME_INDEX:
                    return getSoakTimeString(lineNo);
                default:
                    return "";
            }
        } catch (Exception ex) {
            // Any getter failure is logged and the cell shows null instead of breaking the table
            // paint.
            if (db.on()) {
                db.println("OadmParametersTableModel: error in getValueAt" + ex);
            }
            db.printStackTrace(ex);
        }
        return null;
    }

    /**
     * Stores the edit only in the local caches and marks the cell dirty; nothing is sent to the
     * model until applyToModel.
     */
    public void setValueAt(Object aValue, int lineNo, int column) {
        if (db.on()) {
            db.println("Change in value row=" + lineNo + " col=" + column);
        }
        boolean dirtyBit = false;
        try {
            switch (column) {
                case PORTNAME_INDEX:
                    // portNames is inherited; applyToModel later reads it back through
                    // getPortName.
                    portNames[lineNo] = (String) aValue;
                    break;

                case ADMIN_STATE_INDEX:
                    AdminState value = (AdminState) aValue;
                    // An unchanged admin state returns early, so the cell is not marked dirty and
                    // no update event fires.
                    if (value.equals(adminState[lineNo])) {
                        return;
                    } else {
                        adminState[lineNo] = (AdminState) aValue;
                    }
                    break;

                case RING_DIRECTION_INDEX:
                    // getIndexOf returns 0 or 1 for the two known strings and -1 for any other
                    // text.
                    int direction = getIndexOf((String) aValue, ringDirectionStrings);
                    if (ringDirection[lineNo] == direction) {
                        return;
                    } else {
                        ringDirection[lineNo] = direction;
                    }
                    break;

                // Calibration text is stored unchecked; setPowerCal, setVOAPowerCal and setVOACal
                // validate it with isValidNumber at apply time.
                case POWER_CAL_INDEX:
                    PowerCal[lineNo] = (String) aValue;
                    break;

                case VOA_POWCAL_INDEX:
                    VOAPowerCal[lineNo] = (String) aValue;
                    break;

                case VOA_ATTENCAL_INDEX:
                    VOAAttenCal[lineNo] = (String) aValue;
                    break;

                case EXPECTED_WAVEL_INDEX:
                    int waveL = 0;
                    // The index comes from the table getExpectedWavelength shows for row 0 on this
                    // card type; for any other type waveL stays 0.
                    if (134 == eqpmtModel.getEqType()) {
                        waveL = getIndexOf((String) aValue, WavelengthStrings);
                    } else if (135 == eqpmtModel.getEqType()) {
                        waveL = getIndexOf((String) aValue, Oadm2Chn_WavelengthStrings);
                    } else if (136 == eqpmtModel.getEqType()) {
                        waveL = getIndexOf((String) aValue, Oadm4Chn_WavelengthStrings);
                    }
                    if (expectedWavelength[lineNo] == waveL) {
                        return;
                    } else {
                        expectedWavelength[lineNo] = waveL;
                    }
                    break;

                case EXPECTED_BAND_INDEX:
                    // No equality check here, so choosing the same band still marks the cell dirty
                    // and it is rewritten on apply.
                    if (137 == eqpmtModel.getEqType()) {
                        waveL = getIndexOf((String) aValue, Oadm1Band_WavelengthStrings);
                        expectedBandWavelength[lineNo] = waveL;
                    } else if (138 == eqpmtModel.getEqType()) {
                        waveL = getIndexOf((String) aValue, Oadm4Band_WavelengthStrings);
                        expectedBandWavelength[lineNo] = waveL;
                    }

                    break;

                // Columns without an edit path return before the dirty bit is touched.
                default:
                    return;

            }
        } catch (ClassCastException ex) {
            // A value of the wrong type for its column is logged and dropped without marking
            // anything dirty.
            db.printStackTrace(ex);
            return;
        }

        if (dirtyBit) {
            isDirty[lineNo][column] = !isDirty[lineNo][column];
        } else {
            isDirty[lineNo][column] = true;
        }

        // Notifies listeners only for the edited cell.
        fireTableCellUpdated(lineNo, column);
        return;
    }

    /**
     * Matches with equals() over the array as a list, returning -1 when no entry matches.
     */
    private int getIndexOf(Object str, Object[] strArr) {
        List tempList = Arrays.asList(strArr);
        return tempList.indexOf(str);
    }

    /**
     * Builds "number (type)"; if the port lookup fails, the 1-based row number stands in, so row 0
     * with type "X" gives "1 (X)".
     */
    private String getPortDescription(int lineNo) {
        String desc = null;
        try {
            desc = PortHelper.getPortNumString(model[lineNo].getPortModel());
        } catch (AbstractCmsNoSuchEntityException e) {
            db.printStackTrace(e);
            // Falls back to the position in the table when the port entity cannot be found.
            desc = String.valueOf(lineNo + 1);
        }
        return new StringBuffer().append(desc).append(" (").append(getType(lineNo)).append(")").toString();
    }

    /**
     * Reads the model directly without touching the adminState cache.
     */
    protected eAdminState getAdminStateFromModel(int i) throws NoSuchInterface {
        eAdminState value = model[i].getAdminStateEnum();
        return value;
    }

    /**
     * Wraps and caches the model's enum on first use; a cached value, including an edited one, is
     * returned until resetLineCache clears it.
     */
    public AdminState getAdminState(int lineNo) throws Exception {
        if (adminState[lineNo] == null) {
            try {
                eAdminState value = model[lineNo].getAdminStateEnum();
                adminState[lineNo] = AdminState.enumToAdminState(value);
            } catch (NoSuchInterface nsi) {
                throw nsi;
            }
        }

        return adminState[lineNo];
    }

    /**
     * Wraps the model's service-state struct through ServiceStateFactory and caches the result
     * until the next resetLineCache.
     */
    private IServiceState getServiceState(int lineNo) throws NoSuchInterface {

        if (serviceState[lineNo] == null) {
            // need to wrap
            sServiceState value = model[lineNo].getServiceState();
            serviceState[lineNo] = ServiceStateFactory.getServiceState(value);
        }

        return serviceState[lineNo];
    }

    /**
     * Any failure in the model call gives "N/A" instead of an exception.
     */
    private String getType(int lineNo) {
        try {
            return model[lineNo].getPortTypeString();
        } catch (Exception ex) {
            return "N/A";
        }
    }

    /**
     * A line without a model counts as attenuation control, giving "Constant Attenuation". A
     * failed read returns "N/A" without caching, so the next call tries again.
     */
    private String getVOAMode(int lineNo) {
        if (VOAMode[lineNo] == -1) {
            try {
                eVOAControlMode value = (model[lineNo] != null)
                        ? model[lineNo].getVoaMode() : eVOAControlMode.ATTENUATION_CONTROL;
                VOAMode[lineNo] = value == eVOAControlMode.ATTENUATION_CONTROL ? CONSTANT_ATTENUATION : CONSTANT_POWER;
            } catch (Exception ex) {
                return "N/A";
            }
        }
        // Indexes VOAModeStrings with CONSTANT_POWER (0) or CONSTANT_ATTENUATION (1).
        return VOAModeStrings[VOAMode[lineNo]];
    }

    /**
     * Formats the model's actual power, given in tenths, by inserting a decimal point before the
     * last digit: -123 becomes "-12.3", 5 becomes "0.5", -5 becomes "-0.5" and 0 becomes "0.0".
     * Any failure gives "N/A".
     */
    private String getActPower(int lineNo) {
        String str;
        try {
            str = new Integer(model[lineNo].getActualPower()).toString();
            if (str.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }

            // numChars is the shortest string that still needs padding, 1 digit or a sign plus 1
            // digit; anything longer already has a digit for the integer part.
            if (str.length() > numChars) {
                return str.substring(0, str.length() - 1) + "." + str.substring(str.length() - 1);
            } else if (numChars == 2) {
                return str.substring(0, 1) + "0." + str.substring(1, str.length());
            } else {
                return "0." + str;
            }
        } catch (Exception ex) {
            return "N/A";
        }
    }

    /**
     * Formats the reference power the same way but caches nothing; the UNDEFINED marker and any
     * failure both show "N/A".
     */
    private String getPowerRef(int lineNo) {
        String str;

        try {
            int powerr = model[lineNo].getReferencePower();
            if (powerr == UNDEFINED) {
                return "N/A";
            }
            str = new Integer(powerr).toString();
            if (str.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }

            if (str.length() > numChars) {
                return str.substring(0, str.length() - 1) + "." + str.substring(str.length() - 1);
            } else if (numChars == 2) {
                return str.substring(0, 1) + "0." + str.substring(1, str.length());
            } else {
                return "0." + str;
            }
        } catch (Exception ex) {
            return "N/A";
        }
    }

    /**
     * Same tenths formatting and "N/A" handling as getPowerRef, for the VOA reference power.
     */
    private String getVOARefPower(int lineNo) {
        String str;

        try {
            int powerr = model[lineNo].getVoaReferencePower();
            if (powerr == UNDEFINED) {
                return "N/A";
            }
            str = new Integer(powerr).toString();
            if (str.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }

            if (str.length() > numChars) {
                return str.substring(0, str.length() - 1) + "." + str.substring(str.length() - 1);
            } else if (numChars == 2) {
                return str.substring(0, 1) + "0." + str.substring(1, str.length());
            } else {
                return "0." + str;
            }
        } catch (Exception ex) {
            return "N/A";
        }
    }

    /**
     * Reads and formats the calibrated power once and caches the text. An UNDEFINED reading or any
     * failure caches "N/A" and locks the cell through Flg_FeatureUnsupported.
     */
    private String getPowerCal(int lineNo) {
        if (PowerCal[lineNo] == null) {
            // The flag is cleared before each fresh read, so a line whose calibration becomes
            // readable again turns editable after a refresh.
            Flg_FeatureUnsupported[lineNo][POWER_CAL_INDEX] = false;
            try {
                int powerr = model[lineNo].getCalibratedPower();
                if (powerr == UNDEFINED) {
                    PowerCal[lineNo] = "N/A";
                    Flg_FeatureUnsupported[lineNo][POWER_CAL_INDEX] = true;
                    return PowerCal[lineNo];
                }
                PowerCal[lineNo] = new Integer(powerr).toString();  //divide powerr by 10 and display as float

                if (PowerCal[lineNo].startsWith("-")) {
                    numChars = 2;
                } else {
                    numChars = 1;
                }

                if (PowerCal[lineNo].length() > numChars) {
                    PowerCal[lineNo] = PowerCal[lineNo].substring(0, PowerCal[lineNo].length() - 1) + "." + PowerCal[lineNo].substring(PowerCal[lineNo].length() - 1);
                } else if (numChars == 2) {
                    PowerCal[lineNo] = PowerCal[lineNo].substring(0, 1) + "0." + PowerCal[lineNo].substring(1, PowerCal[lineNo].length());
                } else {
                    PowerCal[lineNo] = "0." + PowerCal[lineNo];
                }
            } catch (Exception e) {
                PowerCal[lineNo] = "N/A";
                Flg_FeatureUnsupported[lineNo][POWER_CAL_INDEX] = true;
                return PowerCal[lineNo];
            }
        }
        return PowerCal[lineNo];
    }

    private String getVOAPowerCal(int lineNo) {
        if (VOAPowerCal[lineNo] == null) {
            Flg_FeatureUnsupported[lineNo][VOA_POWCAL_INDEX] = false;
            try {
                int voacalpower = model[lineNo].getVoaCalibrationPower();
                if (voacalpower == UNDEFINED) {
                    VOAPowerCal[lineNo] = "N/A";
                    Flg_FeatureUnsupported[lineNo][VOA_POWCAL_INDEX] = true;
                    return VOAPowerCal[lineNo];
                }
                VOAPowerCal[lineNo] = new Integer(voacalpower).toString();  

                if (VOAPowerCal[lineNo].startsWith("-")) {
                    numChars = 2;
                } else {
                    numChars = 1;
                }

                if (VOAPowerCal[lineNo].length() > numChars) {
                    VOAPowerCal[lineNo] = VOAPowerCal[lineNo].substring(0, VOAPowerCal[lineNo].length() - 1) + "." + VOAPowerCal[lineNo].substring(VOAPowerCal[lineNo].length() - 1);
                } else if (numChars == 2) {
                    VOAPowerCal[lineNo] = VOAPowerCal[lineNo].substring(0, 1) + "0." + VOAPowerCal[lineNo].substring(1, VOAPowerCal[lineNo].length());
                } else {
                    VOAPowerCal[lineNo] = "0." + VOAPowerCal[lineNo];
                }
            } catch (Exception e) {
                VOAPowerCal[lineNo] = "N/A";
                Flg_FeatureUnsupported[lineNo][VOA_POWCAL_INDEX] = true;
                return VOAPowerCal[lineNo];
            }
        }
        return VOAPowerCal[lineNo];
    }

    /**
     * Sends the typed calibration to the model in tenths, truncated toward zero by the int cast:
     * "2.5" is sent as 25 and "-1.25" as -12. On a rejected value or any other failure, the cache
     * is reloaded from the model so the cell shows the provisioned value again.
     */
    private void setPowerCal(int lineNo) {
        if (isValidNumber(PowerCal[lineNo], "Power Cal.")) {
            int pcalibrate = (int) (Float.parseFloat(PowerCal[lineNo]) * 10.0f);
            try {
                model[lineNo].setCalibratedPower(pcalibrate);
            } catch (ProvisionError ne) {
                switch (ne.getDiscriminator()) {
                    case VALUE_OUT_OF_RANGE:
                        int lovalue = ne.getLoValue();
                        String minlo = StrDivforTen(new Integer(lovalue).toString());

                        int hivalue = ne.getHiValue();
                        String maxhi = StrDivforTen(new Integer(hivalue).toString());

                        // The limits arrive in tenths and are shown with a decimal point, so a low
                        // value of -100 reads "-10.0".
                        ErrorMsg.displayError(getFrame(), EMC.EID_VALUE_RANGE_ERROR_PARAM_3, "Power Calibration + the value of the Power Reference ", minlo, maxhi);
                        break;
                    case THR_ADJUST_FAILED:
                        ErrorMsg.displayError(getFrame(), EMC.EID_THR_ADJ_FAILED_PARAM_2, "The new setpoint would either make the thresholds\n", "inconsistent or set the fail threshold outside the range.");
                        break;
                    case POWER_CALIBRATION_NOT_ALLOWED:
                        ErrorMsg.displayError(getFrame(), EMC.EID_POWERCAL_NOT_ALLOWED);
                        break;
                    default:
                        break;
                }
                // Nulling the cache before the getter forces a model read, and the whole table is
                // repainted afterwards.
                PowerCal[lineNo] = null;
                getPowerCal(lineNo);
                fireTableRowsUpdated(0, numLines - 1);

            } catch (Exception e) {
                // Failures other than ProvisionError reload the value without showing a message.
                PowerCal[lineNo] = null;
                getPowerCal(lineNo);
                fireTableRowsUpdated(0, numLines - 1);
            }
        } else { //isValidNumber Check
            // Text that does not parse as a number is discarded the same way, without a dialog.
            PowerCal[lineNo] = null;
            getPowerCal(lineNo);
            fireTableRowsUpdated(0, numLines - 1);
        }
    }

    /**
     * Same flow as setPowerCal for the VOA calibration power, tenths included, but discriminators
     * other than VALUE_OUT_OF_RANGE show the action-not-allowed message.
     */
    private void setVOAPowerCal(int lineNo) {
        if (isValidNumber(VOAPowerCal[lineNo], "VOA Power Cal.")) {
            int voacalpower = (int) (Float.parseFloat(VOAPowerCal[lineNo]) * 10.0f);
            try {
                model[lineNo].setVOACalibrationPower(voacalpower);
            } catch (ProvisionError ne) {
                switch (ne.getDiscriminator()) {
                    case VALUE_OUT_OF_RANGE:
                        int lovalue = ne.getLoValue();
                        String minlo = StrDivforTen(new Integer(lovalue).toString());

                        int hivalue = ne.getHiValue();
                        String maxhi = StrDivforTen(new Integer(hivalue).toString());

                        ErrorMsg.displayError(getFrame(), EMC.EID_VALUE_RANGE_ERROR_PARAM_3, "VOA Power", minlo, maxhi);
                        // Every ProvisionError discriminator re-reads the provisioned value, so
                        // the rejected text does not stay in the cache.
                        VOAPowerCal[lineNo] = null;
                        getVOAPowerCal(lineNo);
                        fireTableRowsUpdated(0, numLines - 1);
                        break;

                    default:
                        ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
                        VOAPowerCal[lineNo] = null;
                        getVOAPowerCal(lineNo);
                        fireTableRowsUpdated(0, numLines - 1);
                        break;
                }
            } catch (Exception e) {
                // Non-provisioning failures reload the cached value without showing a message.
                VOAPowerCal[lineNo] = null;
                getVOAPowerCal(lineNo);
                fireTableRowsUpdated(0, numLines - 1);
            }
        } else { //isValidNumber Check
            VOAPowerCal[lineNo] = null;
            getVOAPowerCal(lineNo);
            fireTableRowsUpdated(0, numLines - 1);
        }
    }


    /**
     * Formats the VOA reference attenuation in tenths on every call, with "N/A" for the UNDEFINED
     * marker or a failed read.
     */
    private String getVOAAttenuationRef(int lineNo) {
        String str;
        try {
            int voaattref = model[lineNo].getVoaReferenceAttenuation();
            if (voaattref == UNDEFINED) {
                return "N/A";
            }
            str = new Integer(voaattref).toString();

            if (str.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }

            if (str.length() > numChars) {
                return str.substring(0, str.length() - 1) + "." + str.substring(str.length() - 1);
            } else if (numChars == 2) {
                return str.substring(0, 1) + "0." + str.substring(1, str.length());
            } else {
                return "0." + str;
            }
        } catch (Exception ex) {
            return "N/A";
        }
    }

    /**
     * Reads, formats and caches the VOA calibration attenuation, with the same unsupported-flag
     * rules as getPowerCal.
     */
    private String getVOAAttenuationCal(int lineNo) {
        if (VOAAttenCal[lineNo] == null) {
            Flg_FeatureUnsupported[lineNo][VOA_ATTENCAL_INDEX] = false;
            try {
                int voacalattn = model[lineNo].getVoaCalibrationAttenuation();
                if (voacalattn == UNDEFINED) {
                    VOAAttenCal[lineNo] = "N/A";
                    Flg_FeatureUnsupported[lineNo][VOA_ATTENCAL_INDEX] = true;
                    return VOAAttenCal[lineNo];
                }
                VOAAttenCal[lineNo] = new Integer(voacalattn).toString();

                if (VOAAttenCal[lineNo].startsWith("-")) {
                    numChars = 2;
                } else {
                    numChars = 1;
                }

                if (VOAAttenCal[lineNo].length() > numChars) {
                    VOAAttenCal[lineNo] = VOAAttenCal[lineNo].substring(0, VOAAttenCal[lineNo].length() - 1) + "." + VOAAttenCal[lineNo].substring(VOAAttenCal[lineNo].length() - 1);
                } else if (numChars == 2) {
                    VOAAttenCal[lineNo] = VOAAttenCal[lineNo].substring(0, 1) + "0." + VOAAttenCal[lineNo].substring(1, VOAAttenCal[lineNo].length());
                } else {
                    VOAAttenCal[lineNo] = "0." + VOAAttenCal[lineNo];
                }
            } catch (Exception e) {
                VOAAttenCal[lineNo] = "N/A";
                Flg_FeatureUnsupported[lineNo][VOA_ATTENCAL_INDEX] = true;
                return VOAAttenCal[lineNo];
            }
        }
        return VOAAttenCal[lineNo];
    }

    /**
     * Writes the typed attenuation calibration through setVOAAttenuation in tenths, for example
     * "3.0" as 30. Any rejection or failure reloads the cached value from the model and repaints
     * the table.
     */
    private void setVOACal(int lineNo) {
        if (isValidNumber(VOAAttenCal[lineNo], "Power Cal.")) {
            int voaattencal = (int) (Float.parseFloat(VOAAttenCal[lineNo]) * 10.0f);
            try {
                model[lineNo].setVOAAttenuation(voaattencal);
            } catch (ProvisionError ne) {
                switch (ne.getDiscriminator()) {
                    case VALUE_OUT_OF_RANGE:
                        int lovalue = ne.getLoValue();
                        String minlo = StrDivforTen(new Integer(lovalue).toString());

                        int hivalue = ne.getHiValue();
                        String maxhi = StrDivforTen(new Integer(hivalue).toString());

                        ErrorMsg.displayError(getFrame(), EMC.EID_VALUE_RANGE_ERROR_PARAM_3, "VOA Attenuation Calibration + The Value of the VOA attenuation Reference ", minlo, maxhi);
                        VOAAttenCal[lineNo] = null;
                        getVOAAttenuationCal(lineNo);
                        fireTableRowsUpdated(0, numLines - 1);
                        break;

                    default:
                        ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
                        VOAAttenCal[lineNo] = null;
                        getVOAAttenuationCal(lineNo);
                        fireTableRowsUpdated(0, numLines - 1);
                        break;
                }
            } catch (Exception e) {
                VOAAttenCal[lineNo] = null;
                getVOAAttenuationCal(lineNo);
                fireTableRowsUpdated(0, numLines - 1);
            }
        } else { //isValidNumber Check
            VOAAttenCal[lineNo] = null;
            getVOAAttenuationCal(lineNo);
            fireTableRowsUpdated(0, numLines - 1);
        }
    }

// Maps the model's wavelength number to a display string for the card type
    private String getExpectedWavelength(int lineNo) {
        // bandok becomes 1 only when this call read the model, which is the only time the row-0
        // value is converted to a card-table index.
        int bandok = 0;
        int bandadd = 0;
        int bandsub = 0;

        if (134 == eqpmtModel.getEqType()) {
            bandadd = 1;
            bandsub = 0;
        } else if (135 == eqpmtModel.getEqType()) {
            bandadd = 2;
            bandsub = 1;
        } else if (136 == eqpmtModel.getEqType()) {
            bandadd = 4;
            bandsub = 1;
        }

        // The model is read only when nothing is cached and the line is a channel model; a failed
        // read caches 0, which shows the table's "UNKNOWN" entry.
        if ((expectedWavelength[lineNo] == -1) && (model[lineNo] != null && model[lineNo] instanceof OpticsChannelModel)) {
            OpticsChannelModel opchan = (OpticsChannelModel) model[lineNo];
            try {
                expectedWavelength[lineNo] = opchan.getExpectedWaveLength();
                bandok = 1;
            } catch (Exception ex) {
                expectedWavelength[lineNo] = 0;
            }

        }

        if (134 == eqpmtModel.getEqType()) {
            if (expectedWavelength[lineNo] == -1) {
                return WavelengthStrings[0];
            } else {
                // For type 135, model number 3 becomes 3/2+1 = 2, and
                // Oadm2Chn_WavelengthStrings[2] is "1531.90nm". Numbers 0 and 1 are kept as they
                // are. For type 134 the divisor 1 and offset 0 leave the number unchanged.
                int temp = expectedWavelength[lineNo];
                if (temp > 1) {
                    temp = (temp / bandadd) + bandsub;
                }
                if (bandok != 0) {
                    // Rows other than 0 keep the raw model number and index the full
                    // WavelengthStrings table.
                    if (lineNo > 0) {
                        return WavelengthStrings[expectedWavelength[lineNo]];
                    } else {
                        // Storing the converted index keeps row 0's cache in the same index space
                        // that setValueAt writes and setExpectedWavelength maps back.
                        expectedWavelength[lineNo] = temp;
                        return WavelengthStrings[expectedWavelength[lineNo]];
                    }
                }
                return WavelengthStrings[expectedWavelength[lineNo]];
            }
        } else if (135 == eqpmtModel.getEqType()) {
            if (expectedWavelength[lineNo] == -1) {
                return WavelengthStrings[0];
            } else {
                int temp = expectedWavelength[lineNo];
                if (temp > 1) {
                    temp = (temp / bandadd) + bandsub;
                }
                if (bandok != 0) {
                    if (lineNo > 0) {
                        return WavelengthStrings[expectedWavelength[lineNo]];
                    } else {
                        expectedWavelength[lineNo] = temp;
                        return Oadm2Chn_WavelengthStrings[expectedWavelength[lineNo]];
                    }
                }
                // On a cached read, row 0 already holds a card-table index, so it is used without
                // converting again.
                if (lineNo > 0) {
                    return WavelengthStrings[expectedWavelength[lineNo]];
                } else {
                    return Oadm2Chn_WavelengthStrings[expectedWavelength[lineNo]];
                }
            }

        } else {
            if (expectedWavelength[lineNo] == -1) {
                return Oadm4Chn_WavelengthStrings[0];
            } else {
                int temp = expectedWavelength[lineNo];
                if (temp > 1) {
                    temp = (temp / bandadd) + bandsub;
                }
                if (bandok != 0) {
                    if (lineNo > 0) {
                        return WavelengthStrings[expectedWavelength[lineNo]];
                    } else {
                        expectedWavelength[lineNo] = temp;
                        return Oadm4Chn_WavelengthStrings[expectedWavelength[lineNo]];
                    }
                }
                if (lineNo > 0) {
                    return WavelengthStrings[expectedWavelength[lineNo]];
                } else {
                    return Oadm4Chn_WavelengthStrings[expectedWavelength[lineNo]];
                }
            }

        }
    }

    /**
     * Maps a row-0 table index back to the model's wavelength number, the reverse of
     * getExpectedWavelength. For type 136, index 2 becomes 2*4-3 = 5; indices 0 and 1 pass
     * unchanged. Any failure, including a line that is not a channel model, is rethrown as an
     * AnnotatedException for applyToModel to report.
     */
    private void setExpectedWavelength(int lineNo) throws AnnotatedException {
        int bandadd = 0;
        int bandsub = 0;

        if (134 == eqpmtModel.getEqType()) {
            bandadd = 1;
            bandsub = 0;
        } else if (135 == eqpmtModel.getEqType()) {
            bandadd = 2;
            bandsub = 1;
        } else if (136 == eqpmtModel.getEqType()) {
            bandadd = 4;
            bandsub = 3;
        }

        int waveLNo = expectedWavelength[lineNo];
        // Here the offset is 3, against 1 in the getter, because the getter's integer division
        // must be undone: 5/4+1 = 2 and 2*4-3 = 5.
        if (waveLNo > 1) {
            waveLNo = (waveLNo * bandadd) - bandsub;
        }

        // The cast requires this row's model to be an OpticsChannelModel.
        try {
            ((OpticsChannelModel) model[lineNo]).setExpectedWaveLength(eWavelength.from_int(waveLNo));
        } catch (Exception e) {
            throw new AnnotatedException(
                    ErrorMsg.getString(EMC.EID_EXCEPTION_SETEXPECTED_WAVELENGTH), e);
        }
    }

    /**
     * Band counterpart of setExpectedWavelength: type 137 sends the index unchanged, while other
     * types send index*4-3 above 1, so index 2 goes out as band 5.
     */
    private void setExpectedBandWavelength(int lineNo) throws AnnotatedException {
        int bandadd = 0;
        int bandsub = 0;

        if (137 == eqpmtModel.getEqType()) {
            bandadd = 1;
            bandsub = 0;
        } else {
            bandadd = 4;
            bandsub = 3;
        }

        int waveLNo = expectedBandWavelength[lineNo];
        // Indices 0 and 1 are sent unchanged for every card type.
        if (waveLNo > 1) {
            waveLNo = (waveLNo * bandadd) - bandsub;
        }
        try {
            ((OpticsMultiplexSectionModel) model[lineNo]).setExpectedBand(eBand.from_int(waveLNo));
        } catch (Exception e) {
            throw new AnnotatedException(
                    ErrorMsg.getString(EMC.EID_EXCEPTION_SETEXPECTED_BAND), e);
        }
    }

    /**
     * Mirrors getExpectedWavelength for bands. Only a fresh read on row 0 is divided by 4 and
     * offset by 1 (5 becomes 2) for types other than 137; type 137 keeps the number.
     */
    private String getExpectedBandWavelength(int lineNo) {
        int bandadd = 0;
        int bandsub = 0;
        int bandok = 0;

        if (137 == eqpmtModel.getEqType()) {
            bandadd = 1;
            bandsub = 0;
        } else {
            bandadd = 4;
            bandsub = 1;
        }

        // Only multiplex-section models report a band; a failed read caches 0.
        if ((expectedBandWavelength[lineNo] == -1) && (model[lineNo] != null && model[lineNo] instanceof OpticsMultiplexSectionModel)) {
            OpticsMultiplexSectionModel opmux = (OpticsMultiplexSectionModel) model[lineNo];
            try {
                int value = opmux.getExpectedBand().value();
                expectedBandWavelength[lineNo] = value;
                bandok = 1;
            } catch (Exception ex) {
                expectedBandWavelength[lineNo] = 0;
            }

        }

        if (137 == eqpmtModel.getEqType()) {
            if (expectedBandWavelength[lineNo] == -1) {
                return Oadm1Band_WavelengthStrings[0];
            } else {
                int temp = expectedBandWavelength[lineNo];
                if (temp > 1) {
                    temp = (temp / bandadd) + bandsub;
                }

                if (bandok != 0) {
                    if (lineNo > 0) {
                        return Oadm1Band_WavelengthStrings[expectedBandWavelength[lineNo]];
                    } else {
                        expectedBandWavelength[lineNo] = temp;
                        return Oadm1Band_WavelengthStrings[expectedBandWavelength[lineNo]];
                    }
                }
                return Oadm1Band_WavelengthStrings[expectedBandWavelength[lineNo]];
            }
        } else {
            if (expectedBandWavelength[lineNo] == -1) {
                return Oadm4Band_WavelengthStrings[0];
            } else {
                int temp = expectedBandWavelength[lineNo];
                if (temp > 1) {
                    temp = (temp / bandadd) + bandsub;
                }

                if (bandok != 0) {
                    if (lineNo > 0) {
                        // Rows other than 0 use the single-band table for every card type.
                        return Oadm1Band_WavelengthStrings[expectedBandWavelength[lineNo]];
                    } else {
                        expectedBandWavelength[lineNo] = temp;
                        return Oadm4Band_WavelengthStrings[expectedBandWavelength[lineNo]];
                    }
                }
                if (lineNo > 0) {
                    return Oadm1Band_WavelengthStrings[expectedBandWavelength[lineNo]];
                } else {
                    return Oadm4Band_WavelengthStrings[expectedBandWavelength[lineNo]];
                }

            }
        }

    }

    /**
     * Reads and caches the actual wavelength number, using 0 for lines that are not channel models
     * or when the read fails.
     */
    private String getActualWavelength(int lineNo) {

        if (actualWavelength[lineNo] == -1) {

            if (model[lineNo] != null && model[lineNo] instanceof OpticsChannelModel) {
                OpticsChannelModel apwl = (OpticsChannelModel) model[lineNo];
                try {
                    int value1 = apwl.getActualWaveLength();
                    actualWavelength[lineNo] = value1;
                } catch (Exception ex) {
                    actualWavelength[lineNo] = 0;
                }

            } else {
                actualWavelength[lineNo] = 0;
            }
        }
        // Actual wavelengths always index the full WavelengthStrings table, whatever the card
        // type.
        return WavelengthStrings[actualWavelength[lineNo]];
    }

    /**
     * Reads and caches the actual band number, using 0 for lines that are not multiplex sections
     * or when the read fails.
     */
    private String getActualBandWavelength(int lineNo) {

        if (actualBandWavelength[lineNo] == -1) {
            if (model[lineNo] != null && model[lineNo] instanceof OpticsMultiplexSectionModel) {
                OpticsMultiplexSectionModel apwl = (OpticsMultiplexSectionModel) model[lineNo];
                try {
                    int value1 = apwl.getActualBand().value();
                    actualBandWavelength[lineNo] = value1;
                } catch (Exception ex) {
                    actualBandWavelength[lineNo] = 0;
                }
            } else {
                actualBandWavelength[lineNo] = 0;
            }
        }
        // The actual band always indexes Oadm1Band_WavelengthStrings, for every card type.
        return Oadm1Band_WavelengthStrings[actualBandWavelength[lineNo]];
    }

    /**
     * Converts the model's ring direction to EAST_TO_WEST or WEST_TO_EAST and caches it. A failed
     * read returns "N/A" and leaves -1 so the next call retries.
     */
    private String getRingDirection(int lineNo) {
        if (ringDirection[lineNo] == -1) {
            try {
                // A line without a model is shown as East to West.
                eRingDirection value = model[lineNo] != null ? model[lineNo].getRingDirection() : eRingDirection.EAST_WEST;

                if (value == eRingDirection.EAST_WEST) {
                    ringDirection[lineNo] = EAST_TO_WEST;
                } else if (value == eRingDirection.WEST_EAST) {
                    ringDirection[lineNo] = WEST_TO_EAST;
                }
            } catch (Exception ex) {
                return "N/A";
            }
        }
        return ringDirectionStrings[ringDirection[lineNo]];
    }

    /**
     * Besides clearing every dirty bit, clears both apply flags, so the next apply asks for
     * confirmation again and chooses its error message fresh.
     */
    private void resetDirtyBits() {
        FlgOkDialog = false;
        FlgAdminStateChanged = false;

        for (int i = 0; i < numLines; i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                isDirty[i][j] = false;
            }
        }
    }

    private void setFeatureUnsupported() {
        for (int i = 0; i < numLines; i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                Flg_FeatureUnsupported[i][j] = false;
            }
        }
    }

    /**
     * Reloads every row, then sends one update event for the whole table on top of the per-row
     * events from refreshLineFromModel.
     */
    public void refreshFromModel() {
        for (int line = 0; line < numLines; line++) {
            refreshLineFromModel(line);
        }

        fireTableRowsUpdated(0, numLines - 1);
    }

    /**
     * Clears the row's caches and fills them again from the model, which also discards any
     * unapplied edits in that row. Rows outside 0..numLines-1 are only logged.
     */
    public void refreshLineFromModel(int lineNo) {
        if (lineNo < numLines && lineNo >= 0) {
            // Must run first, because every getter below skips the model while its cache holds a
            // value.
            resetLineCache(lineNo);
            portNames[lineNo] = getPortName(lineNo);

            getRingDirection(lineNo);

            // Reading the calibration values here also recomputes their Flg_FeatureUnsupported
            // entries, which decide editability.
            VOAAttenCal[lineNo] = getVOAAttenuationCal(lineNo);
            VOAPowerCal[lineNo] = getVOAPowerCal(lineNo);
            PowerCal[lineNo] = getPowerCal(lineNo);
            getExpectedWavelength(lineNo);
            getExpectedBandWavelength(lineNo);
            getActualWavelength(lineNo);
            getActualBandWavelength(lineNo);
            // This is where the actual-power column gets its text.
            actPower[lineNo] = getActPower(lineNo);
            // getVOARefPower and getVOAAttenuationRef keep no cache, so getValueAt queries the
            // model for these columns each time.
            getVOARefPower(lineNo);
            getVOAAttenuationRef(lineNo);
            getVOAMode(lineNo);

            fireTableRowsUpdated(lineNo, lineNo);
        } else {
            if (db.on()) {
                db.println("Invalid lineNo for refresh " + lineNo);
            }
        }
    }

    /**
     * Puts every cached value for one row back to its "not read" marker and clears that row's
     * dirty bits; the apply flags and unsupported flags are left as they are.
     */
    protected void resetLineCache(int lineNo) {

        portNames[lineNo] = null;

        VOAAttenCal[lineNo] = null;
        VOAPowerCal[lineNo] = null;
        PowerCal[lineNo] = null;
        actPower[lineNo] = null;

        adminState[lineNo] = null;
        serviceState[lineNo] = null;

        VOAMode[lineNo] = -1;
        ringDirection[lineNo] = -1;

        expectedWavelength[lineNo] = -1;
        expectedBandWavelength[lineNo] = -1;
        actualWavelength[lineNo] = -1;
        actualBandWavelength[lineNo] = -1;


        // Dropping the dirty bits with the cache keeps applyToModel from writing values the row no
        // longer holds.
        for (int j = 0; j < getColumnCount(); j++) {
            isDirty[lineNo][j] = false;
        }
    }

    boolean mediaChanged() {
        for (int i = 0; i < numLines; i++) {
            if (isDirty[i][ADMIN_STATE_INDEX]) {
            }
        }
        return false;
    }

    /**
     * True if any row with a pending admin-state edit holds an enum value other than 3.
     */
    boolean statusChangedToOos() {
        for (int i = 0; i < numLines; i++) {
            if (isDirty[i][ADMIN_STATE_INDEX]) {
                AdminState status = adminState[i];
                if (status.getAdminStateEnum().value() != 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes every dirty cell to its line model, row by row. Calibration setters handle their own
     * errors, while a failure anywhere else stops the loop and shows one message. Rows written
     * before the failure stay written, then everything is reloaded and the dirty bits are cleared.
     */
    public void applyToModel() throws Exception {
        try {
            for (int i = 0; i < numLines; i++) {
                // Confirmation is asked once per apply, before any row is written, if a row has a
                // dirty calibration value. If the user declines, all pending edits are discarded
                // by reloading from the model.
                if ((isDirty[i][VOA_ATTENCAL_INDEX] || isDirty[i][VOA_POWCAL_INDEX] || isDirty[i][POWER_CAL_INDEX]) && !FlgOkDialog) {
                    if (!SellatixDialog.yesNoDialog((getFrame()), "Selected operation could be service affecting. Apply changes anyway?", "Confirmation Dialog")) {
                        refreshFromModel();
                        return;
                    } else {
                        FlgOkDialog = true;
                    }
                }
            }
            // Each row writes in this order: alias, admin state, VOA attenuation calibration, VOA
            // power calibration, power calibration, expected wavelength, expected band, ring
            // direction.
            for (int i = 0; i < numLines; i++) {
                if (isDirty[i][PORTNAME_INDEX]) {
                    model[i].setAlias(getPortName(i));
                }     //Port Name changed here
                // The flag is set before the call and stays set for the rest of the apply, so a
                // failure here or in any later write reports the admin-state message.
                if (isDirty(i, ADMIN_STATE_INDEX)) {
                    FlgAdminStateChanged = true;
                    model[i].setAdminState(getAdminState(i).getAdminStateEnum());
                }

                // setVOACal, setVOAPowerCal and setPowerCal catch their own exceptions, show any
                // dialog themselves, and never end the loop.
                if (isDirty[i][VOA_ATTENCAL_INDEX]) {
                    setVOACal(i);
                }//VOA Calibration Attenuation changed here
                if (isDirty[i][VOA_POWCAL_INDEX]) {
                    setVOAPowerCal(i);
                }//VOA Calibration Power changed here
                if (isDirty[i][POWER_CAL_INDEX]) {
                    setPowerCal(i);
                }//Power Calibration changed here

                // An AnnotatedException from these setters goes to the generic catch below.
                if (isDirty[i][EXPECTED_WAVEL_INDEX]) {
                    setExpectedWavelength(i);  //This value is set to the OpticsLine Model here
                }
                if (isDirty[i][EXPECTED_BAND_INDEX]) {
                    setExpectedBandWavelength(i);  //This value is set to the OpticsLine Model here
                }

                if (isDirty[i][RING_DIRECTION_INDEX]) {
                    if (ringDirection[i] == WEST_TO_EAST) {
                        model[i].setRingDirection(eRingDirection.WEST_EAST);
                    } else {
                        model[i].setRingDirection(eRingDirection.EAST_WEST);
                    }
                }
            }
            // Reached only when every row was written without an exception escaping.
            resetDirtyBits();
        } catch (UnsupportedOperation ne) {
            // An unsupported operation reports action-not-allowed, whatever else was changed.
            ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
            refreshFromModel();
            resetDirtyBits();
        } catch (Exception e) {
            // Chooses between the admin-state message and the generic one based on whether an
            // admin-state write started during this apply.
            if (FlgAdminStateChanged) {
                ErrorMsg.displayError(getFrame(), EMC.EID_CHANGE_ADMIN_STATE_NOTALLOWED);
            } else {
                ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
            }
            refreshFromModel();
            resetDirtyBits();
        }

    }

    /**
     * Accepts any text Float.valueOf parses, so "2.5", " 2.5 " and "1e1" all pass; the second
     * argument is not consulted.
     */
    public static boolean isValidNumber(String s, String rownum) {
        try {
            Float.valueOf(s).floatValue();
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Inserts a decimal point into a tenths value held as a string, for range messages: "-100"
     * becomes "-10.0", "7" becomes "0.7" and "-7" becomes "-0.7".
     */
    private String StrDivforTen(String str) {
        String s = null;

        if (str.startsWith("-")) {
            numChars = 2;
        } else {
            numChars = 1;
        }

        if (str.length() > numChars) {
            s = str.substring(0, str.length() - 1) + "." + str.substring(str.length() - 1);
        } else if (numChars == 2) {
            s = str.substring(0, 1) + "0." + str.substring(1, str.length());
        } else {
            s = "0." + str;
        }
        return s;
    }

    /**
     * Lets callers check whether a row has an unapplied admin-state change.
     */
    public boolean isAdminStateDirty(int row) {
        return isDirty(row, ADMIN_STATE_INDEX);
    }
}
