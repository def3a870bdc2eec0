/*
 * Backs a table of optical amplifier line parameters, with one row per entry of the inherited
 * model array and one column per entry of columnNames. Most cells are read lazily from that row's
 * line model, turned from integer tenths into decimal text, and cached in per-row arrays until
 * resetLineCache clears them. Edits made through setValueAt go into the same caches and set
 * isDirty bits. applyToModel then writes each dirty cell back through the model setters and
 * reloads rows when a write fails. The calibration getters also set Flg_FeatureUnsupported, which
 * isCellEditable reads, so a row's values must be loaded before its editability is correct.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Optics.PM_OPTICS_UNDEFINED;
import sellatix.cms.idl.Optics.eOpticalAmplifierControlMode;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.OpticsTopology.eDwdmRingType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsAmplifiedLineModel;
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

public class AmpliParametersTableModel extends OpticalTableModel implements PM_OPTICS_UNDEFINED, IAdminTableAccess {
    /**
     * Column positions, used by getValueAt, setValueAt, isCellEditable and the dirty matrix. Each
     * constant must equal the position of its header in columnNames, so inserting a column means
     * shifting every later constant as well as the array.
     */
    public static final int LINENUMBER_INDEX      = 0;
    public static final int PORTNAME_INDEX        = 1;
    public static final int ADMIN_STATE_INDEX     = 2;
    public static final int SERVICE_STATE_INDEX   = 3;
    public static final int RING_DIRECTION_INDEX  = 4;
    public static final int TOTAL_POWER_INDEX     = 5;
    public static final int POWREF_INDEX          = 6;
    public static final int OFFSET_INDEX          = 7;
    public static final int SIGNAL_OUTPOWER_INDEX = 8;
    public static final int TOTAL_OUTPOWER_INDEX  = 9;
    public static final int MODE_INDEX            = 10;
    public static final int VOA_POWREF_INDEX      = 11;
    public static final int VOA_POWCAL_INDEX      = 12;
    public static final int VOA_ATTENREF_INDEX    = 13;
    public static final int VOA_ATTENCAL_INDEX    = 14;
    public static final int DCU_INSLOSS_INDEX     = 15;
    public static final int GAIN_INDEX            = 16;
    public static final int SETPOINT_GAIN_INDEX   = 17;
    public static final int TILT_REFERENCE_INDEX  = 18;
    public static final int TILT_CALIB_INDEX      = 19;
    public static final int SOAK_TIME_INDEX       = 20;

    /**
     * Header text indexed by the *_INDEX constants. Its length is the column count, and that count
     * also sizes isDirty and Flg_FeatureUnsupported. The array is static and changeColumnName
     * writes into it, so the header chosen for one instance applies to every instance of this
     * class.
     */
    public static String[] columnNames =
            {
                "Port",
                "Port Name",
                "Admin State",
                "Service State",
                "Line Direction",
                "Total Output Power",
                "Channel Power Ref.",
                "Offset",
                "Signal Output Power",
                "Output Power Set-Point",
                "Working Mode",
                "VOA Power Ref.",
                "VOA Power Calib.",
                "VOA Attenuation Ref.",
                "VOA Attenuation Calib.",
                "DCU Insertion Loss",
                "Gain",
                "Gain SetPoint",
                "Tilt Reference",
                "Tilt Calibration",
                "AINS Soak"
            };

    /**
     * IS_AINS is compared with the numeric value of an eAdminState in statusChangedToOos.
     * EAST_TO_WEST and WEST_TO_EAST double as indexes into ringDirectionStrings.
     */
    public static final int OUT_OF_SERVICE = 1;
    public static final int IN_SERVICE  = 0;
    public static final int OOS_MT  = 2;
    public static final int IS_AINS = 3;
    public static final int WEST_TO_EAST  = 1;
    public static final int EAST_TO_WEST = 0;
    public static final int CONSTANT_ATTENUATION = 1;
    public static final int CONSTANT_POWER = 0;
    /**
     * Discriminator values compared with ProvisionError.getDiscriminator() in the setters, to
     * choose which error dialog is shown.
     */
    public static final int VALUE_OUT_OF_RANGE = 3;
    public static final int THR_ADJUST_FAILED = 6;
    public static final int POWER_CALIBRATION_NOT_ALLOWED = 7;
    /**
     * Values held in Mode, which also index ModeStrings: 0 gives "Output Power" and 1 gives
     * "Gain". getMode uses 2 for the "N/A" entry.
     */
    public static final int OUTPUT_POWER = 0;
    public static final int GAIN = 1;

    /**
     * Sentinel that the model getters return when a quantity has no value. Every formatter checks
     * for it before formatting and shows "N/A" instead.
     */
    public static final int UNDEFINED = -1000000;


    /**
     * Indexed by the values held in ringDirection, so index 0 (EAST_TO_WEST) is "East to West".
     * setValueAt maps an edited string back to its index by looking it up in this array.
     */
    public static final String[] ringDirectionStrings = {"East to West","West to East"};

    /**
     * Shown by getMode. The third entry is used when a row is not an amplified line, reports
     * another control mode, or cannot be read.
     */
    public static final String[] ModeStrings = {"Output Power","Gain", "N/A"};

    /**
     * Per-row admin state cache. Null means not yet loaded. After an edit it holds the new,
     * unapplied state that applyToModel sends to the model.
     */
    private AdminState[] adminState;
    private IServiceState[] serviceState;
    private int[] expectedWavelength;
    private int[] actualWavelength;

    /**
     * Per-row direction as an index into ringDirectionStrings. -1 means not loaded, and
     * getRingDirection reads the model only in that case.
     */
    private int[]  ringDirection;

    private int[] actualPower;

    /**
     * Per-row control mode (0, 1 or 2, see ModeStrings). -1 means not loaded. isGainParamAvailable
     * reads it, so it must be filled by getMode before the gain getters run.
     */
    private int[] Mode;

    /**
     * This array and the other String caches below hold decimal text for editable values. Null
     * means "reload from the model"; otherwise the entry holds either the model value or text the
     * user typed that has not been applied yet. Each setter parses the entry back into tenths.
     */
    private String[] VOAAttenCal;

    private String[] VOAPowerCal;

    private String[] SetPointGain;

    private String[] PowerCal;

    private String[] TiltCalib;

    /**
     * Cached channel power reference text. It stays null for rows whose model is not an
     * OpticsAmplifiedLineModel.
     */
    private String[] ChnPower;
    private Attribute[] wavelength;

    /**
     * Indexed [row][column]. True means setValueAt changed the cell and applyToModel has not
     * written it yet. resetDirtyBits and resetLineCache clear it.
     */
    private boolean[][] isDirty;

    /**
     * Ring type of the node behind model[0]. getRingType reloads it on construction and on every
     * isCellEditable call, and isGainParamAvailable reads it.
     */
    private eDwdmRingType ringtype;

    private int numChars = 0;

    /**
     * Indexed [row][column]. Only the OFFSET, VOA power/attenuation calibration and tilt
     * calibration columns are set, by their getters, when the model has no value; isCellEditable
     * then refuses the edit.
     */
    private boolean Flg_FeatureUnsupported[][];

    /**
     * Set once the user has accepted the service-affecting warning during an applyToModel run, so
     * the dialog appears at most once per run. The finally block clears it.
     */
    private boolean FlgOkDialog = false;
    /**
     * Set when applyToModel writes an admin state. It chooses the admin-state error message if the
     * run then fails.
     */
    private boolean FlgAdminStateChanged = false;
    /**
     * Read-only display caches that getValueAt returns directly. In this class they are filled
     * only by refreshLineFromModel.
     */
    private String[] actPower;
    private String[] actAseCompPwr;

    private String[] actGain;

    /**
     * Debug channel; the messages are printed only when db.on() is true.
     */
    private static final SDebug db = new SDebug( "AmpliParametersTableModel" );

    /**
     * Requires at least one line model, because getRingType and changeColumnName read model[0].
     * The inherited numLines sets the length of every per-row array.
     */
    public AmpliParametersTableModel(AbstractOpticsLineModel[] ramanModel)
    {
        super(db, ramanModel);
        adminState = new AdminState[numLines];
        serviceState = new IServiceState[numLines];
        actualPower = new int[numLines];
        ringDirection = new int[numLines];
        Mode = new int[numLines];
        VOAAttenCal = new String[numLines];
        VOAPowerCal = new String[numLines];
        PowerCal = new String[numLines];
        TiltCalib = new String[numLines];
        SetPointGain = new String[numLines];
        ChnPower = new String[numLines];

        actPower = new String[numLines];
        actAseCompPwr = new String[numLines];
        actGain = new String[numLines];

        // Both matrices take their width from columnNames, so they cover every column index.
        isDirty = new boolean[numLines] [getColumnCount()];
        Flg_FeatureUnsupported = new boolean[numLines] [getColumnCount()];

        // -1 and null are the "not loaded" markers that the lazy getters test for.
        for (int i=0; i<numLines; i++)
        {
            actualPower[i] = -1;
            Mode[i] = -1;
            ringDirection[i] = -1;
            VOAAttenCal[i] = null;
            VOAPowerCal[i] = null;
            PowerCal[i] = null;
            TiltCalib[i] = null;
            SetPointGain[i] = null;
            ChnPower[i] = null;
        }

        // Run after the arrays exist. It only reads model[0] and rewrites the static header for
        // the total power column.
        changeColumnName(TOTAL_POWER_INDEX);


        resetDirtyBits();
        setFeatureUnsupported();

        // The ring type is needed before isGainParamAvailable can give a meaningful answer.
        getRingType();
    }

    /**
     * Asks the node behind model[0] for its DWDM ring type, so every row is assumed to share that
     * node. If the feature is unsupported, or any part of the chain is null, it falls back to
     * METRO_CORE.
     */
    private void getRingType() {
        NodeModelDelegate nmd = (NodeModelDelegate) model[0].getNodeModel();
        try {
            ringtype = nmd.getDwdmOpticalSetupModel().getDwdmRingType();
        } catch (FeatureUnsupported e) {
            ringtype = eDwdmRingType.METRO_CORE;
        } catch (NullPointerException npe) {
            ringtype = eDwdmRingType.METRO_CORE;
        }
    }

    /**
     * Gain values apply to every row in a metro-access ring. In a metro-core ring they apply only
     * to rows whose cached Mode is GAIN, so with Mode still -1 a metro-core row counts as not
     * available.
     */
    private boolean isGainParamAvailable(int row) {
        return (ringtype == eDwdmRingType.METRO_ACCESS)
        || (ringtype == eDwdmRingType.METRO_CORE && Mode[row] == GAIN);
    }

    public int getRowCount() {
        return numLines;
    }

    public int getColumnCount() {
        return columnNames.length;
    }




    /**
     * Uses "Total Output Power" when the first row is an amplified line model and "Power"
     * otherwise. The choice is made once for the column, not per row.
     */
    private void changeColumnName(int index) {
        if(model[0] instanceof OpticsAmplifiedLineModel) {
            columnNames[index] = "Total Output Power";
        } else {
            columnNames[index] = "Power";
        }
    }

    /**
     * Every column reports Object, so the table uses the generic renderer even for the numeric
     * text.
     */
    public Class getColumnClass(int colIndex) {
        switch(colIndex){
            default:
                return Object.class;
        }
    }

    public String[] getringDirectionStrings()
    {
        return ringDirectionStrings;
    }

    /**
     * Returns the same fixed text for every line; the line argument is not read.
     */
    private String getSoakTimeString(int line) throws NoSuchInterface {
        String s = "00:00 (H:M)";
        return s;
    }

    /**
     * Every edit requires provisioning rights. The ring type is then reloaded so the gain
     * set-point rule reflects the node's current setup.
     */
    public boolean isCellEditable(int row, int col) {
        if(!isUserAuthorized(SecurityLevel.PROVISIONING))
            return false;

        // The channel power reference column is read-only in the table, even though setValueAt and
        // applyToModel can still handle it.
        if(col == POWREF_INDEX) return false;

        // Gain set-point is editable only in a metro-access ring
        getRingType();

        // Port name, admin state and ring direction are always editable for authorized users; the
        // gain set-point is editable only in a metro-access ring.
        if(col == PORTNAME_INDEX ||
                col == ADMIN_STATE_INDEX ||
                col == RING_DIRECTION_INDEX ||
                col == POWREF_INDEX ||
                ((col == SETPOINT_GAIN_INDEX) && (ringtype == eDwdmRingType.METRO_ACCESS)))
        {
            return true;
        } else if (col == OFFSET_INDEX ||
                col == TILT_CALIB_INDEX ||
                col == VOA_POWCAL_INDEX ||
                col == VOA_ATTENCAL_INDEX) {
            //disable editing of a cell if feature is not supported on a port
            if(Flg_FeatureUnsupported[row][col])
                return false;
            else
                return true;
        }
        return false;
    }

    /**
     * Unchecked indexes: row must be below numLines and col below getColumnCount().
     */
    public  boolean isDirty(int row, int col) {
        return isDirty[row][col];
    }


    /**
     * True as soon as any column of the row is dirty.
     */
    public boolean isRowDirty(int row){
        for(int col=0; col < getColumnCount(); col++){
            if(isDirty(row,col))
                return true;
        }
        return false;
    }

    /**
     * True if any cell in the table is dirty; it checks the rows in order and stops at the first
     * dirty one.
     */
    public boolean isDirty(){
        for(int row=0; row < numLines; row++){
            if(isRowDirty(row))
                return true;
        }
        return false;
    }

    public String getColumnName(int index) {
        return columnNames[index];
    }

    /**
     * Each column goes to its getter. Any exception, including a failed model call in
     * getAdminState or getServiceState, is logged and turns into a null cell. A column index with
     * no case returns an empty string.
     */
    public Object getValueAt(int row, int col) {

        try {
            switch(col) {
                case LINENUMBER_INDEX:
                    return getPortDescription(row);
                case PORTNAME_INDEX:
                    return getPortName(row);
                case ADMIN_STATE_INDEX:
                    return getAdminState(row).toString(getTerms());
                case SERVICE_STATE_INDEX:
                    return getServiceState(row).toString(getTerms());
                // These three columns return only the refresh-time cache, so they show null until
                // refreshLineFromModel has run for the row.
                case TOTAL_POWER_INDEX:
                    return actPower[row];
                case SIGNAL_OUTPOWER_INDEX:
                    return actAseCompPwr[row];
                case GAIN_INDEX:
                    return actGain[row];
                case DCU_INSLOSS_INDEX:
                    return getDCUInsLoss(row);
                case RING_DIRECTION_INDEX:
                    return getRingDirection(row);
                case OFFSET_INDEX:
                    return getPowerCal(row);
                case MODE_INDEX:
                    return getMode(row);
                case VOA_POWCAL_INDEX:
                    return getVOAPowerCal(row);
                case VOA_ATTENCAL_INDEX:
                    return getVOAAttenuationCal(row);
                case VOA_ATTENREF_INDEX:
                    return getVOAAttenuationRef(row);
                case TILT_CALIB_INDEX:
                    return getTiltCal(row);
                case TILT_REFERENCE_INDEX:
                    return getTiltReference(row);
                case VOA_POWREF_INDEX:
                    return getVOARefPower(row);
                case SETPOINT_GAIN_INDEX:
                    return getSetPointGain(row);
                case POWREF_INDEX:
                    return getChnPowerRef(row);
                case TOTAL_OUTPOWER_INDEX:
                    return getRefPower(row);
                case SOAK_TIME_INDEX:
                    return getSoakTimeString(row);
            }
        } catch (Exception e) {
            // The cell is left blank rather than failing the whole table paint.
            if ( db.on() ) {
                db.println("AmpliParametersTableModel: error in getValueAt" + e);
            }
            SDebug.printStackTrace(e);
            return null;
        }
        return "";
    }

    /**
     * Stores the edited value in the row cache, marks the cell dirty and notifies listeners.
     * Nothing reaches the device until applyToModel runs.
     */
    public void setValueAt(Object value, int row, int col) {
        if ( db.on() ) {
            db.println( "Change in value row=" + row + " col=" + col );
        }

        int commit = 0;

        try {
            switch(col) {
                case PORTNAME_INDEX:
                    portNames[row] = (String) value;
                    break;
                case ADMIN_STATE_INDEX:
                    // Choosing the state the row already holds returns without marking the cell
                    // dirty.
                    AdminState newstate = (AdminState) value;
                    if (newstate.equals(adminState[row]))
                        return;
                    else
                        adminState[row] = (AdminState) value;
                    break;
                case OFFSET_INDEX:
                    PowerCal[row] = (String) value;
                    break;
                case VOA_POWCAL_INDEX:
                    VOAPowerCal[row] = (String) value;
                    break;
                case VOA_ATTENCAL_INDEX:
                    VOAAttenCal[row] = (String) value;
                    break;
                case TILT_CALIB_INDEX:
                    TiltCalib[row] = (String) value;
                    break;
                case POWREF_INDEX:
                    ChnPower[row] = (String) value;
                    break;
                case SETPOINT_GAIN_INDEX:
                    SetPointGain[row] = (String) value;
                    break;

                // The edited text is mapped back to its index in ringDirectionStrings. Choosing
                // the current direction returns without marking the cell dirty.
                case RING_DIRECTION_INDEX:
                    int index;
                    String str = (String)value;
                    String ros[] = getringDirectionStrings();
                    index = getIndexOf(str,ros);
                    if (ringDirection[row] == index) {
                        return;
                    }
                    ringDirection[row] = index;
                    break;
                // Columns without a case are ignored and never marked dirty.
                default:
                    return;

            }
        } catch(ClassCastException ce) {
            // A value of the wrong type is logged and dropped, and the cell stays clean.
            SDebug.printStackTrace(ce);
            return;
        }
        // Marks the edited cell dirty so that applyToModel writes it.
        if(commit != 1) isDirty[row][col] = true;
        else isDirty[row][col] = !(isDirty[row][col]);
        fireTableCellUpdated(row,col);
    }

    /**
     * Position of value in srcArr by equals(), or -1 when no entry matches.
     */
    private int getIndexOf(Object value, Object[] srcArr) {
        return Arrays.asList(srcArr).indexOf(value);
    }

    /**
     * Builds text such as "3 (type)". If the port cannot be found it falls back to the one-based
     * row number, so row 0 shows "1 (...)".
     */
    private String getPortDescription(int row) {
        String linenum;
        try {
            linenum = PortHelper.getPortNumString( model[row].getPortModel() );
        } catch(AbstractCmsNoSuchEntityException e) {
            SDebug.printStackTrace(e);
            linenum = String.valueOf(row + 1);
        }
        return linenum + " (" + getType(row) + ")";
    }

    /**
     * Reads the admin state enum straight from the model and bypasses the adminState cache.
     */
    protected eAdminState getAdminStateFromModel(int row) throws NoSuchInterface {
        return model[ row ].getAdminStateEnum();
    }

    /**
     * Loads and caches the state on first use. Once cached, including after a user edit, it
     * returns the cached value without asking the model. NoSuchInterface is passed to the caller.
     */
    public AdminState getAdminState(int row) throws Exception {
        if (adminState[row] == null) {
            try {
                eAdminState as = model[ row ].getAdminStateEnum();
                adminState[row] = AdminState.enumToAdminState(as);
            } catch (NoSuchInterface nsi) {
                throw nsi;
            }
        }

        return adminState[row];
    }

    /**
     * Loads the service state once and caches it until resetLineCache runs. Failures propagate to
     * getValueAt.
     */
    private IServiceState getServiceState(int row) throws NoSuchInterface {
        if (serviceState[row] == null) {
            sServiceState ss = model[ row ].getServiceState();
            serviceState[row] = ServiceStateFactory.getServiceState(ss);
        }

        return serviceState[row];
    }

    /**
     * Any failure, including a null model entry, is shown as "N/A".
     */
    private String getType(int line) {
        try {
            return model[line].getPortTypeString();
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Maps the amplifier control mode to a ModeStrings index and caches it. Non-amplified rows,
     * unknown modes and read errors all store 2, so the "N/A" string is shown and
     * isGainParamAvailable stays false in a metro-core ring.
     */
    private String getMode(int line) {
        if (Mode[line] == -1) {
            eOpticalAmplifierControlMode amode = null;
            try {
                if (model[line] != null && model[line] instanceof OpticsAmplifiedLineModel) {
                    OpticsAmplifiedLineModel ampli = (OpticsAmplifiedLineModel)model[line];
                    // model[line] has already been checked for null here, so this always calls
                    // getControlMode.
                    amode = model[line] != null ? ampli.getControlMode() : eOpticalAmplifierControlMode.OUTPUT_POWER;
                    if (amode == eOpticalAmplifierControlMode.GAIN) {
                        Mode[line] = GAIN;
                    }else if (amode == eOpticalAmplifierControlMode.OUTPUT_POWER) {
                        Mode[line] = OUTPUT_POWER;
                    }else {
                        Mode[line] = 2;
                    }
                }else {
                    Mode[line] = 2;
                }
            } catch (Exception e) {
                Mode[line] = 2;
            }
        }
        return  ModeStrings[Mode[line]] ;
    }

    /**
     * Reads the actual power in tenths and inserts a decimal point before the last digit: 123
     * becomes "12.3", -35 becomes "-3.5", 5 becomes "0.5" and -5 becomes "-0.5". Any failure
     * yields "N/A".
     */
    private String getActPower(int line) {
        try {
            String Power = new Integer(model[line].getActualPower()).toString();
            if (Power.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }
            // A single digit, after any sign, has nothing in front of it, so a leading "0" is
            // added instead of splitting the string.
            if (Power.length() > numChars) {
                Power = Power.substring(0, Power.length()-1)+"."+Power.substring(Power.length()-1);
            } else {
                if (numChars == 2) {
                    Power = Power.substring(0, 1)+"0."+Power.substring(1, Power.length());
                } else {
                    Power = "0."+ Power;
                }
            }
            return Power;
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Formats the VOA reference power in tenths with the same rules as getActPower; the UNDEFINED
     * sentinel gives "N/A". It is not cached and is read from the model each time the cell is
     * drawn.
     */
    private String getVOARefPower(int line) {
        try {
            int temp = model[line].getVoaReferencePower();
            if (temp == UNDEFINED) {
                return "N/A";
            }
            String VOARefPower = new Integer(temp).toString();
            if (VOARefPower.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }
            if (VOARefPower.length() > numChars) {
                VOARefPower = VOARefPower.substring(0, VOARefPower.length()-1)+"."+VOARefPower.substring(VOARefPower.length()-1);
            } else {
                if (numChars == 2) {
                    VOARefPower = VOARefPower.substring(0, 1)+"0."+VOARefPower.substring(1, VOARefPower.length());
                } else {
                    VOARefPower = "0."+ VOARefPower;
                }
            }
            return  VOARefPower;
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Loads the VOA power calibration on first use and caches the text. The row is flagged
     * unsupported, which blocks editing in isCellEditable, when the model returns UNDEFINED or the
     * call fails; the flag is cleared before every reload.
     */
    private String getVOAPowerCal(int line) {
        if (VOAPowerCal[line] == null) {
            Flg_FeatureUnsupported[line][VOA_POWCAL_INDEX] = false;
            try {
                int temp = model[line].getVoaCalibrationPower();
                if (temp == UNDEFINED) {
                    VOAPowerCal[line] = "N/A";
                    Flg_FeatureUnsupported[line][VOA_POWCAL_INDEX] = true;
                    return  VOAPowerCal[line];
                }
                VOAPowerCal[line] = new Integer(temp).toString();
                if (VOAPowerCal[line].startsWith("-")) {
                    numChars = 2;
                } else {
                    numChars = 1;
                }
                if (VOAPowerCal[line].length() > numChars) {
                    VOAPowerCal[line] = VOAPowerCal[line].substring(0, VOAPowerCal[line].length()-1)+"."+VOAPowerCal[line].substring(VOAPowerCal[line].length()-1);
                } else {
                    if (numChars == 2) {
                        VOAPowerCal[line] = VOAPowerCal[line].substring(0, 1)+"0."+VOAPowerCal[line].substring(1, VOAPowerCal[line].length());
                    } else {
                        VOAPowerCal[line] = "0."+ VOAPowerCal[line];
                    }
                }
            } catch (Exception e) {
                VOAPowerCal[line] = "N/A";
                Flg_FeatureUnsupported[line][VOA_POWCAL_INDEX] = true;
            }
        }
        return VOAPowerCal[line];
    }

    /**
     * Formats the VOA reference attenuation in tenths; UNDEFINED or any failure gives "N/A". It is
     * read from the model on each call.
     */
    private String getVOAAttenuationRef(int line) {
        try {
            int temp = model[line].getVoaReferenceAttenuation();
            if (temp == UNDEFINED) {
                return "N/A";
            }
            String VOAAttenuationRef = new Integer(temp).toString();
            if (VOAAttenuationRef.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }
            if (VOAAttenuationRef.length() > numChars) {
                VOAAttenuationRef = VOAAttenuationRef.substring(0, VOAAttenuationRef.length()-1)+"."+VOAAttenuationRef.substring(VOAAttenuationRef.length()-1);
            } else {
                if (numChars == 2) {
                    VOAAttenuationRef = VOAAttenuationRef.substring(0, 1)+"0."+VOAAttenuationRef.substring(1, VOAAttenuationRef.length());
                } else {
                    VOAAttenuationRef = "0."+ VOAAttenuationRef;
                }
            }
            return  VOAAttenuationRef;
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Same pattern as getVOAPowerCal, applied to the VOA attenuation calibration and its flag. The
     * cache also holds unapplied user text until setVOACal or a reset replaces it.
     */
    private String getVOAAttenuationCal(int line) {
        if (VOAAttenCal[line] == null) {
            Flg_FeatureUnsupported[line][VOA_ATTENCAL_INDEX] = false;
            try {
                int temp = model[line].getVoaCalibrationAttenuation();
                if (temp == UNDEFINED) {
                    VOAAttenCal[line] = "N/A";
                    Flg_FeatureUnsupported[line][VOA_ATTENCAL_INDEX] = true;
                    return VOAAttenCal[line];
                }
                VOAAttenCal[line] = new Integer(temp).toString();
                if (VOAAttenCal[line].startsWith("-")) {
                    numChars = 2;
                } else {
                    numChars = 1;
                }
                if (VOAAttenCal[line].length() > numChars) {
                    VOAAttenCal[line] = VOAAttenCal[line].substring(0, VOAAttenCal[line].length()-1)+"."+VOAAttenCal[line].substring(VOAAttenCal[line].length()-1);
                } else {
                    if (numChars == 2) {
                        VOAAttenCal[line] = VOAAttenCal[line].substring(0, 1)+"0."+VOAAttenCal[line].substring(1, VOAAttenCal[line].length());
                    } else {
                        VOAAttenCal[line] = "0."+ VOAAttenCal[line];
                    }
                }
            } catch (Exception e) {
                VOAAttenCal[line] = "N/A";
                Flg_FeatureUnsupported[line][VOA_ATTENCAL_INDEX] = true;
            }

        }
        return VOAAttenCal[line];

    }

    /**
     * Returns the raw integer text with no decimal formatting, or "N/A" on failure.
     */
    private String getInsertionLoss(int line) {
        try {
            String InsertionLoss = new Integer(model[line].getInsertionLoss()).toString();
            return InsertionLoss;
        } catch (Exception e) {
            return "N/A";
        }
    }


    /**
     * In gain mode (see isGainParamAvailable) the output power set-point does not apply and "N/A"
     * is returned without asking the model. Otherwise the reference power is formatted in tenths.
     */
    private String getRefPower(int line) {
        try {
            // Depends on Mode already being loaded for a metro-core row.
            if(isGainParamAvailable(line))
                return "N/A";

            int temp = model[line].getReferencePower();
            if (temp == UNDEFINED) {
                return "N/A";
            }
            String RefPower = new Integer(temp).toString();
            if (RefPower.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }
            if (RefPower.length() > numChars) {
                RefPower = RefPower.substring(0, RefPower.length()-1)+"."+RefPower.substring(RefPower.length()-1);
            } else {
                if (numChars == 2) {
                    RefPower = RefPower.substring(0, 1)+"0."+RefPower.substring(1, RefPower.length());
                } else {
                    RefPower = "0."+ RefPower;
                }
            }
            return RefPower;
        } catch (Exception e) {
            return "N/A";
        }
    }


    /**
     * Public because other code may read the channel power reference. It caches the formatted
     * value for amplified rows; for any other row the cache stays null and null is returned.
     */
    public String getChnPowerRef(int row) {
        if (ChnPower[row] == null) {
            try {
                if (model[row] != null && model[row] instanceof OpticsAmplifiedLineModel) {
                    OpticsAmplifiedLineModel ampli =  (OpticsAmplifiedLineModel)model[row];
                    int temp = ampli.getChnPowerRef();
                    if (temp == UNDEFINED) {
                        ChnPower[row] = "N/A";
                        return ChnPower[row];
                    }
                    ChnPower[row] = new Integer(temp).toString();
                    if (ChnPower[row].startsWith("-")) {
                        numChars = 2;
                    } else {
                        numChars = 1;
                    }
                    if (ChnPower[row].length() > numChars) {
                        ChnPower[row] = ChnPower[row].substring(0, ChnPower[row].length()-1)+"."+ChnPower[row].substring(ChnPower[row].length()-1);
                    } else {
                        if (numChars == 2) {
                            ChnPower[row] = ChnPower[row].substring(0, 1)+"0."+ChnPower[row].substring(1, ChnPower[row].length());
                        } else {
                            ChnPower[row] = "0."+ ChnPower[row];
                        }
                    }
                }
            } catch (Exception e) {
                ChnPower[row] = "N/A";
            }
        }
        return ChnPower[row];
    }

    /**
     * Parses the cached text, writes it in tenths to the amplified model, and on a rejected value
     * reloads the cache and redraws every row. A non-numeric entry is discarded the same way
     * without calling the model.
     */
    public void setChnPower(int row) {
        if (isValidNumber(ChnPower[row], "Chn Power.")) {
            // Decimal text becomes tenths: "-3.5" parses to -3.5 and is stored as -35.
            int temp = (int)(Float.parseFloat(ChnPower[row])*10);
            try {
                OpticsAmplifiedLineModel ampli = (OpticsAmplifiedLineModel)model[row];
                ampli.setChnPower(temp);
            } catch(ProvisionError e) {
                // Only an out-of-range error shows the allowed bounds, converted back from tenths,
                // and reloads the cache.
                if (e.getDiscriminator() == VALUE_OUT_OF_RANGE) {
                    int loValue = e.getLoValue();
                    String loText = StrDivforTen(new Integer(loValue).toString());
                    int hiValue = e.getHiValue();
                    String hiText = StrDivforTen(new Integer(hiValue).toString());
                    ErrorMsg.displayError(getFrame(),EMC.EID_VALUE_RANGE_ERROR_PARAM_3, "Per Channel Power ", loText, hiText);
                    ChnPower[row] = null;
                    getChnPowerRef(row);
                    fireTableRowsUpdated(0, numLines-1);
                }

            } catch (Exception e) {
                ChnPower[row] = null;
                getChnPowerRef(row);
                fireTableRowsUpdated(0, numLines-1);
            }

        } else {
            ChnPower[row] = null;
            getChnPowerRef(row);
            fireTableRowsUpdated(0, numLines-1);
        }

    }

    /**
     * Loads the power calibration shown in the OFFSET column and caches it. It flags the row
     * unsupported when the model returns UNDEFINED or fails, which makes the cell read-only.
     */
    public String getPowerCal(int row) {
        if (PowerCal[row] == null) {
            Flg_FeatureUnsupported[row][OFFSET_INDEX] = false;
            try {
                int temp = model[row].getCalibratedPower();
                if (temp == UNDEFINED) {
                    PowerCal[row] = "N/A";
                    Flg_FeatureUnsupported[row][OFFSET_INDEX] = true;
                    return PowerCal[row];
                }
                PowerCal[row] = new Integer(temp).toString();
                if (PowerCal[row].startsWith("-")) {
                    numChars = 2;
                } else {
                    numChars = 1;
                }
                if (PowerCal[row].length() > numChars) {
                    PowerCal[row] = PowerCal[row].substring(0, PowerCal[row].length()-1)+"."+PowerCal[row].substring(PowerCal[row].length()-1);
                } else {
                    if (numChars == 2) {
                        PowerCal[row] = PowerCal[row].substring(0, 1)+"0."+PowerCal[row].substring(1, PowerCal[row].length());
                    } else {
                        PowerCal[row] = "0."+ PowerCal[row];
                    }
                }
            } catch (Exception e) {
                PowerCal[row] = "N/A";
                Flg_FeatureUnsupported[row][OFFSET_INDEX] = true;
            }
        }
        return PowerCal[row];
    }

    /**
     * Writes the OFFSET column back in tenths. Every ProvisionError, whatever its discriminator,
     * reloads the model value after any matching message, so a rejected edit does not stay on
     * screen.
     */
    private void setPowerCal(int row) {
        if (isValidNumber(PowerCal[row], "Power Cal.")) {
            int temp = (int)(Float.parseFloat(PowerCal[row])*10);
            try {
                model[row].setCalibratedPower(temp);
            } catch(ProvisionError e) {
                // Each known discriminator has its own message; an unknown one shows nothing but
                // still falls through to the reload below.
                switch (e.getDiscriminator()) {
                    case POWER_CALIBRATION_NOT_ALLOWED:
                        ErrorMsg.displayError(getFrame(),EMC.EID_POWERCAL_NOT_ALLOWED);
                        break;
                    case THR_ADJUST_FAILED :
                        ErrorMsg.displayError(getFrame(),EMC.EID_THR_ADJ_FAILED_PARAM_2, "The new setpoint would either make the thresholds\n","inconsistent or set the fail threshold outside the range.");
                        break;
                    case VALUE_OUT_OF_RANGE:
                        int loValue = e.getLoValue();
                        String loText = StrDivforTen(new Integer(loValue).toString());
                        int hiValue = e.getHiValue();
                        String hiText = StrDivforTen(new Integer(hiValue).toString());
                        ErrorMsg.displayError(getFrame(),EMC.EID_VALUE_RANGE_ERROR_PARAM_4, "Power Calibration and Power Reference", loText, hiText);
                        break;
                }

                // Clearing the cache first forces getPowerCal to fetch the device value again
                // instead of returning the rejected text.
                PowerCal[row] = null;
                getPowerCal(row);
                fireTableRowsUpdated(0, numLines-1);

            } catch (Exception e) {
                PowerCal[row] = null;
                getPowerCal(row);
                fireTableRowsUpdated(0, numLines-1);
            }

        } else {
            PowerCal[row] = null;
            getPowerCal(row);
            fireTableRowsUpdated(0, numLines-1);
        }
    }

    /**
     * Writes the VOA attenuation calibration in tenths. Out-of-range errors show the allowed
     * bounds and any other ProvisionError shows a generic refusal; both reload the cached value.
     */
    private void setVOACal(int row) {
        if (isValidNumber(VOAAttenCal[row], "VOA Power Cal.")) {
            int temp = (int)(Float.parseFloat(VOAAttenCal[row])*10);
            try {
                model[row].setVOAAttenuation(temp);
            } catch(ProvisionError e) {
                if (e.getDiscriminator() == VALUE_OUT_OF_RANGE) {
                    int loValue = e.getLoValue();
                    String loText = StrDivforTen(new Integer(loValue).toString());
                    int hiValue = e.getHiValue();
                    String hiText =StrDivforTen(new Integer(hiValue).toString());
                    ErrorMsg.displayError(getFrame(),EMC.EID_VALUE_RANGE_ERROR_PARAM_4,"VOA Attenuation Calibration and VOA attenuation Reference", loText, hiText);
                } else {
                    ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
                }
                VOAAttenCal[row] = null;
                getVOAAttenuationCal(row);
                fireTableRowsUpdated(0, numLines-1);

            } catch (Exception e) {
                VOAAttenCal[row] = null;
                getVOAAttenuationCal(row);
                fireTableRowsUpdated(0, numLines-1);
            }

        } else {
            VOAAttenCal[row] = null;
            getVOAAttenuationCal(row);
            fireTableRowsUpdated(0, numLines-1);
        }

    }

    /**
     * Writes the VOA power calibration in tenths, with the same error handling and reload as
     * setVOACal.
     */
    private void setVOAPowerCal(int row) {
        if (isValidNumber(VOAPowerCal[row], "VOA Power Cal.")) {
            int temp = (int)(Float.parseFloat(VOAPowerCal[row])*10);
            try {
                model[row].setVOACalibrationPower(temp);
            } catch(ProvisionError e) {
                if (e.getDiscriminator() == VALUE_OUT_OF_RANGE) {
                    int loValue = e.getLoValue();
                    String loText = StrDivforTen(new Integer(loValue).toString());
                    int hiValue = e.getHiValue();
                    String hiText = StrDivforTen(new Integer(hiValue).toString());
                    ErrorMsg.displayError(getFrame(),EMC.EID_VALUE_RANGE_ERROR_PARAM_3,"VOA Power", loText, hiText);
                } else {
                    ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
                }
                VOAPowerCal[row] = null;
                getVOAPowerCal(row);
                fireTableRowsUpdated(0, numLines-1);

            } catch (Exception e) {
                VOAPowerCal[row] = null;
                getVOAPowerCal(row);
                fireTableRowsUpdated(0, numLines-1);
            }

        } else {
            VOAPowerCal[row] = null;
            getVOAPowerCal(row);
            fireTableRowsUpdated(0, numLines-1);
        }

    }

    /**
     * Formats the VOA reference power by inserting a point before the last digit, for example 25
     * gives "2.5" and 5 gives "0.5". A failure gives "N/A".
     */
    private String getAttenuationRef(int row) {
        try {
            String AttenuationRef = new Integer(model[row].getVoaRefPower()).toString();
            if (AttenuationRef.length() >1) {
                AttenuationRef = AttenuationRef.substring(0, AttenuationRef.length()-1)+"."+AttenuationRef.substring(AttenuationRef.length()-1);
            } else {
                AttenuationRef = "0."+ AttenuationRef;
            }
            return AttenuationRef;
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Loads the line direction once and caches it as an index into ringDirectionStrings. A read
     * error returns "N/A" and leaves the cache at -1, so the next call tries the model again.
     */
    private String getRingDirection(int line) {
        if (ringDirection[line] == -1) {
            eRingDirection rdir = null;
            try {
                // A null model entry is treated as east to west.
                rdir = model[line] != null ? model[line].getRingDirection() : eRingDirection.EAST_WEST;
                if (rdir == eRingDirection.EAST_WEST) {
                    ringDirection[line] = EAST_TO_WEST;
                } else if (rdir == eRingDirection.WEST_EAST) {
                    ringDirection[line] = WEST_TO_EAST;
                }
            }catch (Exception e) {
                return "N/A";
            }
        }
        return ringDirectionStrings[ringDirection[line]];

    }

    /**
     * Formats the DCU loss of an amplified line in tenths. Other rows and failures show "N/A".
     */
    private String getDCUInsLoss(int line) {
        try {
            if (model[line] == null || !(model[line] instanceof OpticsAmplifiedLineModel))
                return "N/A";

            OpticsAmplifiedLineModel optampli =  (OpticsAmplifiedLineModel)model[line];
            String InsLoss = new Integer(optampli.getDCULoss()).toString();
            if (InsLoss.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }
            if (InsLoss.length() > numChars) {
                InsLoss = InsLoss.substring(0, InsLoss.length()-1)+"."+InsLoss.substring(InsLoss.length()-1);

            } else {
                if (numChars == 2) {
                    InsLoss = InsLoss.substring(0, 1)+"0."+InsLoss.substring(1, InsLoss.length());
                } else {
                    InsLoss = "0."+ InsLoss;
                }
            }

            return InsLoss;
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Formats the measured gain in tenths. It returns "N/A" for non-amplified rows and whenever
     * isGainParamAvailable is false, so Mode must be loaded before this runs.
     */
    private String getGainValue(int line)  {
        try {
            if (model[line] == null || !(model[line] instanceof OpticsAmplifiedLineModel)
            || !isGainParamAvailable(line))
                return "N/A";

            OpticsAmplifiedLineModel optampli =  (OpticsAmplifiedLineModel)model[line];
            String Gain = new Integer(optampli.getGain()).toString();
            if (Gain.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }
            if (Gain.length() > numChars) {
                Gain = Gain.substring(0, Gain.length()-1)+"."+Gain.substring(Gain.length()-1);
            } else {
                if (numChars == 2) {
                    Gain = Gain.substring(0, 1)+"0."+Gain.substring(1, Gain.length());
                } else {
                    Gain = "0."+ Gain;
                }
            }
            return Gain;
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Formats the ASE-compensated power of an amplified line in tenths; this is the value shown in
     * the Signal Output Power column.
     */
    private String getComAsePower(int line) {
        try {
            if (model[line] == null || !(model[line] instanceof OpticsAmplifiedLineModel))
                return "N/A";
            OpticsAmplifiedLineModel optampli =  (OpticsAmplifiedLineModel)model[line];

            String CompAsePwr = new Integer(optampli.getAsePower()).toString();
            if (CompAsePwr.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }
            if (CompAsePwr.length() > numChars) {
                CompAsePwr = CompAsePwr.substring(0, CompAsePwr.length()-1)+"."+CompAsePwr.substring(CompAsePwr.length()-1);
            } else {
                if (numChars == 2) {
                    CompAsePwr = CompAsePwr.substring(0, 1)+"0."+CompAsePwr.substring(1, CompAsePwr.length());
                } else {
                    CompAsePwr = "0."+CompAsePwr;
                }
            }

            return CompAsePwr;
        } catch (Exception e) {
            return "N/A";
        }

    }

    /**
     * Loads the gain set-point on first use. The cache is set to "N/A" before the model is asked,
     * so non-amplified rows, rows where gain is not available, UNDEFINED values and failures all
     * leave "N/A" cached.
     */
    private String getSetPointGain(int row) {
        if (SetPointGain[row] == null) {
            // Setting this first means an exception inside the try also leaves "N/A" in the cache.
            SetPointGain[row] = "N/A";
            try {
                if (model[row] != null && model[row] instanceof OpticsAmplifiedLineModel && isGainParamAvailable(row)) {
                    OpticsAmplifiedLineModel ampli =  (OpticsAmplifiedLineModel)model[row];
                    int temp = ampli.getGainSetPoint();
                    if (temp == UNDEFINED) {
                        return SetPointGain[row];
                    }
                    SetPointGain[row] = new Integer(temp).toString();
                    if (SetPointGain[row].startsWith("-")) {
                        numChars = 2;
                    } else {
                        numChars = 1;
                    }
                    if (SetPointGain[row].length() > numChars) {
                        SetPointGain[row] = SetPointGain[row].substring(0, SetPointGain[row].length()-1)+"."+SetPointGain[row].substring(SetPointGain[row].length()-1);
                    } else {
                        if (numChars == 2) {
                            SetPointGain[row] = SetPointGain[row].substring(0, 1)+"0."+SetPointGain[row].substring(1, SetPointGain[row].length());
                        } else {
                            SetPointGain[row] = "0."+ SetPointGain[row];
                        }
                    }
                    return SetPointGain[row];
                }
            } catch (Exception e) {
            }
        }
        return SetPointGain[row];
    }

    /**
     * Writes the gain set-point in tenths to the amplified model. Out-of-range errors show the
     * bounds and reload the cache, as do non-numeric text and other exceptions.
     */
    private void setSetPointGain(int row) {
        if (isValidNumber(SetPointGain[row], "Gain Set Point")) {
            int temp = (int)(Float.parseFloat(SetPointGain[row])*10);
            try {
                OpticsAmplifiedLineModel ampli =  (OpticsAmplifiedLineModel)model[row];
                ampli.setGainSetPoint(temp);
            } catch(ProvisionError e) {
                if (e.getDiscriminator() == VALUE_OUT_OF_RANGE) {
                    int loValue = e.getLoValue();
                    String loText = StrDivforTen(new Integer(loValue).toString());
                    int hiValue = e.getHiValue();
                    String hiText = StrDivforTen(new Integer(hiValue).toString());
                    ErrorMsg.displayError(getFrame(),EMC.EID_VALUE_RANGE_ERROR_PARAM_3, "Gain Set Point",loText,hiText);
                    SetPointGain[row] = null;
                    getSetPointGain(row);
                    fireTableRowsUpdated(0, numLines-1);
                }

            } catch (Exception e) {
                SetPointGain[row] = null;
                getSetPointGain(row);
                fireTableRowsUpdated(0, numLines-1);
            }

        } else {
            SetPointGain[row] = null;
            getSetPointGain(row);
            fireTableRowsUpdated(0, numLines-1);
        }
    }

    /**
     * Formats the reference tilt of an amplified line in tenths, or returns "N/A".
     */
    private String getTiltReference(int line) {
        try {
            if (model[line] == null || !(model[line] instanceof OpticsAmplifiedLineModel))
                return "N/A";

            OpticsAmplifiedLineModel optampli = (OpticsAmplifiedLineModel)model[line];
            String Tilt = new Integer(optampli.getReferenceTilt()).toString();
            if (Tilt.startsWith("-")) {
                numChars = 2;
            } else {
                numChars = 1;
            }
            if (Tilt.length() > numChars) {
                Tilt = Tilt.substring(0, Tilt.length()-1)+"."+Tilt.substring(Tilt.length()-1);
            } else {
                if (numChars == 2) {
                    Tilt = Tilt.substring(0, 1)+"0."+Tilt.substring(1, Tilt.length());
                } else {
                    Tilt = "0."+Tilt;
                }
            }
            return Tilt;
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * Loads and caches the tilt calibration. Only a failed read flags the row unsupported. For a
     * non-amplified row the cache stays null, so the next call queries again.
     */
    private String getTiltCal(int row) {
        if (TiltCalib[row] == null) {
            Flg_FeatureUnsupported[row][TILT_CALIB_INDEX] = false;
            try {
                if (model[row] != null && model[row] instanceof OpticsAmplifiedLineModel) {
                    OpticsAmplifiedLineModel optampli = (OpticsAmplifiedLineModel)model[row];
                    TiltCalib[row] = new Integer(optampli.getCalibratedTilt()).toString();
                    if (TiltCalib[row].startsWith("-")) {
                        numChars = 2;
                    } else {
                        numChars = 1;
                    }
                    if (TiltCalib[row].length() > numChars) {
                        TiltCalib[row] = TiltCalib[row].substring(0, TiltCalib[row].length()-1)+"."+TiltCalib[row].substring(TiltCalib[row].length()-1);
                    } else {
                        if (numChars == 2) {
                            TiltCalib[row] = TiltCalib[row].substring(0, 1)+"0."+TiltCalib[row].substring(1, TiltCalib[row].length());
                        } else {
                            TiltCalib[row] = "0."+TiltCalib[row];
                        }
                    }
                }
            } catch (Exception e) {
                TiltCalib[row] = "N/A";
                Flg_FeatureUnsupported[row][TILT_CALIB_INDEX] = true;
            }
        }
        return TiltCalib[row];
    }

    /**
     * Writes the tilt calibration in tenths. Only out-of-range errors show the bounds and reload
     * the cache; other exceptions and non-numeric input reload it without a message.
     */
    private void setTiltCal(int row) {
        if (isValidNumber(TiltCalib[row], "Tilt Calib.")) {
            int temp = (int)(Float.parseFloat(TiltCalib[row])*10);
            try {
                OpticsAmplifiedLineModel optampli = (OpticsAmplifiedLineModel)model[row];
                optampli.setTiltCalibration(temp);
            } catch(ProvisionError e) {
                if (e.getDiscriminator() == VALUE_OUT_OF_RANGE) {
                    int loValue = e.getLoValue();
                    String loText = StrDivforTen(new Integer(loValue).toString());
                    int hiValue = e.getHiValue();
                    String hiText = StrDivforTen(new Integer(hiValue).toString());
                    ErrorMsg.displayError(getFrame(),EMC.EID_VALUE_RANGE_ERROR_PARAM_4,"Tilt Calibration and Tilt Reference", loText, hiText);
                    TiltCalib[row] = null;
                    getTiltCal(row);
                    fireTableRowsUpdated(0, numLines-1);
                }

            } catch (Exception e) {
                TiltCalib[row] = null;
                getTiltCal(row);
                fireTableRowsUpdated(0, numLines-1);
            }

        } else {
            TiltCalib[row] = null;
            getTiltCal(row);
            fireTableRowsUpdated(0, numLines-1);
        }
    }

    /**
     * Reads a Java short as an unsigned 16-bit value: (short) -1 gives 65535.
     */
    private int unsignedShortToInt( short s ) {
        return (int)s & 0x0000FFFF;
    }

    /**
     * Clears every dirty bit and both apply-time flags. applyToModel calls it after a completed
     * write pass.
     */
    private void resetDirtyBits(){
        FlgOkDialog = false;
        FlgAdminStateChanged = false;
        for(int row=0; row < numLines; row++){
            for(int col=0; col < getColumnCount(); col++){
                isDirty[row][col] = false;
            }
        }
    }

    /**
     * Marks every cell as supported. The calibration getters set the real flags when they load.
     */
    private void setFeatureUnsupported(){
        for(int row=0; row < numLines; row++){
            for(int col=0; col < getColumnCount(); col++){
                Flg_FeatureUnsupported[row][col] = false;
            }
        }
    }


    /**
     * Reloads each row in turn, which also clears that row's dirty bits, and then notifies
     * listeners for the whole table.
     */
    public void refreshFromModel() {

        // We need to invalidate the cache because the values
        // can change in our back.
        for (int row = 0; row < numLines; row++)
            refreshLineFromModel(row);

        fireTableRowsUpdated(0, numLines-1);
    }


    /**
     * Out-of-range lines are only logged. For a valid line the caches and dirty bits are cleared,
     * then the getters run again to refill them.
     */
    public void refreshLineFromModel(int line) {
        if (line >= numLines || line < 0) {
            if ( db.on() ) {
                db.println("Invalid lineNo for refresh " + line);
            }
        } else {

            // This discards any unapplied edits for the row, because both the cached text and the
            // dirty bits are cleared.
            resetLineCache(line);

            portNames[line] = getPortName(line);
            getRingDirection(line);
            // getMode must run before getSetPointGain, getGainValue and getRefPower, because
            // isGainParamAvailable reads Mode and resetLineCache has just set it to -1.
            getMode(line) ;
            VOAAttenCal[line] = getVOAAttenuationCal(line);
            VOAPowerCal[line] = getVOAPowerCal(line);
            PowerCal[line] = getPowerCal(line);
            SetPointGain[line] = getSetPointGain(line);
            TiltCalib[line] = getTiltCal(line);
            ChnPower[line] = getChnPowerRef(line);
            // These results are not stored; getValueAt calls the same getters directly, so those
            // columns read the model each time a cell is drawn.
            getVOARefPower(line);
            getVOAAttenuationRef(line);
            actPower[line] = getActPower(line);
            actGain[line] = getGainValue(line);
            actAseCompPwr[line] = getComAsePower(line);
            getRefPower(line);
            getType(line);


            fireTableRowsUpdated(line, line);
        }
    }


    /**
     * Returns every lazily loaded value of the line to its "not loaded" marker so the next getter
     * call goes back to the model, and drops that row's pending edits.
     */
    protected void resetLineCache( int line ) {
        portNames[line] = null;
        adminState[line]    = null;
        serviceState[line]  = null;
        Mode[line] = -1;
        VOAAttenCal[line] = null;
        VOAPowerCal[line] = null;
        PowerCal[line] = null;
        actPower[line] = null;
        actGain[line] =  null;
        actAseCompPwr[line] = null;
        TiltCalib[line] = null;
        SetPointGain[line] = null;
        ringDirection[line] = -1;
        ChnPower[line] = null;

        // Cached user text is cleared above, so the dirty bits must be cleared with it; otherwise
        // applyToModel would parse freshly loaded model values.
        for (int col = 0; col < getColumnCount(); col++)
            isDirty[line][col] = false;
    }

    /* Always reports that no media change was detected */
    boolean mediaChanged(){
        for(int row=0; row < numLines; row++){
            if(isDirty[row][ADMIN_STATE_INDEX]){

            }
        }
        return false;
    }

    /* This is used to check if admin status is changed to out of service */
    boolean statusChangedToOos() {
        // A row that is dirty here has its new state in adminState, set by setValueAt. Moving to
        // any state other than automatic in-service (value 3) asks for the warning.
        for(int row=0; row < numLines; row++){
            if (isDirty[row][ADMIN_STATE_INDEX]) {
                if (adminState[row].getAdminStateEnum().value() !=IS_AINS) {
                    //return true indicates, we need to display a warning screen
                    return true;
                }
            }
        }
        return false;
    }

    /* Added to apply the changes in editable fields */
    public void applyToModel() throws Exception {

        // Runs through every row and writes each dirty column to the model. A dirty calibration
        // or set-point column in any row asks once for confirmation before any row is written.
        // Declining reloads every row from the model, which drops all pending edits.
        int ringTypeVal = 0;
        int soakTimeInt = 0;

        try {
            // First pass: check every row for a service-affecting dirty column before writing
            // anything.
            for(int row = 0; row < numLines; row++) {
                if (isDirty[row][VOA_ATTENCAL_INDEX] || isDirty[row][VOA_POWCAL_INDEX] ||
                isDirty[row][OFFSET_INDEX] || isDirty[row][TILT_CALIB_INDEX] || isDirty[row][SETPOINT_GAIN_INDEX]) {
                    if (FlgOkDialog == false) {
                        if (!SellatixDialog.yesNoDialog(getFrame(), "Selected operation could be service affecting. Apply changes anyway?", "Confirmation Dialog")) {
                            refreshFromModel();
                            return;
                        }  else {
                            FlgOkDialog = true;
                        }
                    }
                }
            }
            // Second pass: writes each dirty column of each row. Port name, admin state and ring
            // direction go straight to the model, and their failures end the loop in the catch
            // below.
            for(int row = 0; row < numLines; row++) {
                if (isDirty[row][PORTNAME_INDEX]) {
                    model[row].setAlias(getPortName(row));
                }
                if (isDirty(row, ADMIN_STATE_INDEX)) {
                    FlgAdminStateChanged = true;
                    model[row].setAdminState(getAdminState(row).getAdminStateEnum());
                }
                // The calibration, set-point and channel power setters catch their own errors and
                // reload the value, so a rejected value there does not stop the remaining writes.
                if (isDirty[row][VOA_ATTENCAL_INDEX]) {
                    setVOACal(row);
                }
                if (isDirty[row][VOA_POWCAL_INDEX]) {
                    setVOAPowerCal(row);
                }
                if (isDirty[row][OFFSET_INDEX]) {
                    setPowerCal(row);
                }
                if (isDirty[row][SETPOINT_GAIN_INDEX]) {
                    setSetPointGain(row);
                }
                if (isDirty[row][TILT_CALIB_INDEX]) {
                    setTiltCal(row);
                }
                if (isDirty[row][POWREF_INDEX]) {
                    setChnPower(row);
                }
                // Any stored direction other than WEST_TO_EAST is sent as east to west.
                if (isDirty[row][RING_DIRECTION_INDEX]) {
                    if (ringDirection[row] == WEST_TO_EAST) {
                        model[row].setRingDirection(eRingDirection.WEST_EAST);
                    } else {
                        model[row].setRingDirection(eRingDirection.EAST_WEST);
                    }
                }
            }
            // Reached only when the whole loop finishes, including rows whose setter rejected a
            // value.
            resetDirtyBits();
        } catch (UnsupportedOperation uo) {
            // After any failure every row is reloaded, which also discards the edits that were not
            // yet written.
            ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
            refreshFromModel();
        } catch ( Exception e ) {
            // Shows the admin-state message whenever an admin state was written earlier in this
            // run, even if a later step was the one that failed.
            if (FlgAdminStateChanged == true) {
                ErrorMsg.displayError(getFrame(), EMC.EID_CHANGE_ADMIN_STATE_NOTALLOWED);
            } else {
                ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
            }
            refreshFromModel();
        } finally {
            // Cleared on every exit, including a declined confirmation, so the next apply asks
            // again.
            FlgOkDialog = false;
            FlgAdminStateChanged = false;
        }
    }


    /**
     * Copies the value into every row except row itself.
     */
    private void AdjustAllWavelength(int row, int expectedWavelength) {
        int start = 0;
        for (; start<numLines; start ++) {
            if (start != row) {
                this.expectedWavelength[start] = expectedWavelength;
            }
        }
    }

    /**
     * True when s1 parses as a float, such as "-3.5"; malformed text gives false. The second
     * argument is not used.
     */
    public static boolean isValidNumber(String s1, String s2) {
        try {
            Float f = Float.valueOf(s1);
            if (f != null) {
                return true;
            } else {
                return false;
            }

        } catch (NumberFormatException nfe) {
            return false;

        }

    }

    /**
     * Turns an integer string in tenths into decimal text, as used for error bounds: "-50" gives
     * "-5.0", "30" gives "3.0", "-5" gives "-0.5" and "0" gives "0.0". It shares numChars with the
     * other formatters.
     */
    private String StrDivforTen(String s) {
        if (s.startsWith("-")) {
            numChars = 2;
        } else {
            numChars = 1;
        }
        if (s.length() > numChars) {
            return (s.substring(0, s.length()-1)+"."+s.substring(s.length()-1));
        } else if (numChars == 2){
            return (s.substring(0, 1)+"0."+s.substring(1, s.length()));
        } else {
            return ("0."+s);
        }
    }

/**
     * Returns <code>true</code> if the Admin State of the
     * given row has been changed and not yet applied.
     */
    public boolean isAdminStateDirty(int row){
       // Lets callers check for a pending admin state change on one row before deciding whether to
       // warn or apply.
       return isDirty(row,ADMIN_STATE_INDEX);
 }
}
