/*
 * Backs an editable table of optical line ports, one row per entry of the inherited model array,
 * with columns for port, admin and service state, line direction, power, VOA mode and reference
 * and calibration values. Values are read lazily from the models into per-row cache arrays, where
 * null or -1 means not yet read, and refreshLineFromModel clears and refills a row. User edits go
 * through setValueAt into those caches and set per-cell dirty bits, and applyToModel later pushes
 * dirty cells back to the models, asking for confirmation first when a calibration cell is dirty.
 * The models give integers in tenths, which are shown as one-decimal strings, and typed
 * calibration text is multiplied by ten on the way back.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Optics.PM_OPTICS_UNDEFINED;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.Optics.eVOAControlMode;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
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
 * numLines, model[] and portNames[] are inherited from OpticalTableModel; every per-row array
 * field below is indexed by the same row number that getValueAt and setValueAt receive.
 */
public class OscmOTSTableModel extends OpticalTableModel implements
		PM_OPTICS_UNDEFINED, IAdminTableAccess {

	// Table columns array.
	static public final int LINENUMBER_INDEX = 0;
	static public final int PORTNAME_INDEX = 1;
	static public final int ADMIN_STATE_INDEX = 2;
	static public final int SERVICE_STATE_INDEX = 3;
	static public final int RING_DIRECTION_INDEX = 4;
	static public final int ACTUAL_POWER_INDEX = 5;
	static public final int VOA_MODE_INDEX = 6;
	static public final int POWER_REF_INDEX = 7;
	static public final int POWER_CAL_INDEX = 8;
	static public final int VOA_POWREF_INDEX = 9;
	static public final int VOA_POWCAL_INDEX = 10;
	static public final int VOA_ATTENREF_INDEX = 11;
	static public final int VOA_ATTENCAL_INDEX = 12;
	static public final int SOAK_TIME_INDEX = 13;

	/**
	 * The order must match the *_INDEX constants, because getColumnName indexes this array by
	 * column and getColumnCount uses its length, which also sizes isDirty and
	 * Flg_FeatureUnsupported.
	 */
	static public final String columnNames[] = { "Port", // LINENUMBER_INDEX
			" Port Name", // PORTNAME_INDEX
			"Admin State",// ADMIN_STATE_INDEX
			"Service State", // SERVICE_STATE_INDEX
			"Line Direction", // RING_DIRECTION_INDEX
			"Power", // ACTUAL_POWER_INDEX
			"VOA Mode", // VOA_MODE_INDEX
			"Power Ref.", // POWER_REF_INDEX
			"Power Calib.", // POWER_CAL_INDEX
			"VOA Power Ref.", // VOA_POWREF_INDEX
			"VOA Power Calib.", // VOA_POWCAL_INDEX
			"VOA Attenuation Ref.", // VOA_ATTENREF_INDEX
			"VOA Attenuation Calib.", // VOA_ATTENCAL_INDEX
			"AINS Soak" };// SOAK_TIME_INDEX

	static public final int OUT_OF_SERVICE = 1;
	static public final int IN_SERVICE = 0;

	static public final int OOS_MT = 2;
	static public final int IS_AINS = 3;

	/**
	 * EAST_TO_WEST and WEST_TO_EAST double as indexes into ringDirectionStrings, and
	 * CONSTANT_POWER and CONSTANT_ATTENUATION as indexes into VOAModeStrings, so their values must
	 * stay in step with those arrays' order.
	 */
	static public final int WEST_TO_EAST = 1;
	static public final int EAST_TO_WEST = 0;
	static public final int CONSTANT_ATTENUATION = 1;
	static public final int CONSTANT_POWER = 0;

	// To set the unknown value
	static public final int UNDEFINED = -1000000;

	/**
	 * Compared with ProvisionError.getDiscriminator() in the calibration setters to choose which
	 * error dialog is shown.
	 */
	static public final int VALUE_OUT_OF_RANGE = 3;
	static public final int THR_ADJUST_FAILED = 6;

	// power_calibration_not_allowed
	static public final int POWER_CALIBRATION_NOT_ALLOWED = 07;

	static public final String ringDirectionStrings[] = { "East to West",
			"West to East" };
	static public final String VOAModeStrings[] = { "Constant Power",
			"Constant Attenuation" };

	static public final String WavelengthStrings[] = { "1530.33", "1531.12",
			"1531.90", "1532.68", "1534.25", "1535.04", "1535.82", "1536.61",
			"1538.19", "1538.98", "1539.77", "1540.58", "1542.14", "1542.94",
			"1543.73", "1544.53", "1546.12", "1546.92", "1547.72", "1548.51",
			"1550.12", "1550.92", "1551.72", "1552.52", "1554.13", "1554.94",
			"1555.75", "1556.55", "1558.17", "1558.98", "1559.79", "1560.61" };
	static public final String Oadm2Chn_1_2_WavelengthStrings[] = { "1530.33",
			"1531.90", "1534.25", "1535.82", "1538.19", "1539.77", "1542.14",
			"1543.73", "1546.12", "1547.72", "1550.12", "1551.72", "1554.13",
			"1555.75", "1558.17", "1559.79" };
	static public final String Oadm2Chn_3_4_WavelengthStrings[] = { "1531.12",
			"1532.68", "1535.04", "1536.61", "1538.98", "1540.56", "1542.94",
			"1544.53", "1546.92", "1548.51", "1550.92", "1552.52", "1554.94",
			"1556.55", "1558.98", "1560.61" };
	static public final String Oadm4Chn_1_2_WavelengthStrings[] = { "1530.33",
			"1534.25", "1538.19", "1542.14", "1546.12", "1550.12", "1554.13",
			"1558.17" };
	static public final String Oadm4Chn_3_4_WavelengthStrings[] = { "1531.12",
			"1535.04", "1538.98", "1542.94", "1546.92", "1550.92", "1554.94",
			"1558.98" };
	static public final String Oadm4Chn_5_6_WavelengthStrings[] = { "1531.90",
			"1535.82", "1539.77", "1543.73", "1547.72", "1551.72", "1555.75",
			"1559.79" };
	static public final String Oadm4Chn_7_8_WavelengthStrings[] = { "1532.68",
			"1536.61", "1540.58", "1544.53", "1548.51", "1552.52", "1556.55",
			"1560.61" };
	static public final String Oadm1Band_1_2_WavelengthStrings[] = { "1530.33",
			"1534.25", "1538.19", "1542.14", "1546.12", "1550.12", "1554.13",
			"1558.17" };

	static public final String Oadm4Band_1_2_WavelengthStrings[] = { "1530.33",
			"1546.12" };

	static public final String Oadm4Band_3_4_WavelengthStrings[] = { "1534.2",
			"1550.1" };

	static public final String Oadm4Band_5_6_WavelengthStrings[] = { "1538.1",
			"1554.1" };

	static public final String Oadm4Band_7_8_WavelengthStrings[] = { "1542.1",
			"1558.1" };

	// Arrays holding the table data per line
	private AdminState[] adminState;
	private IServiceState[] serviceState;
	private int[] expectedWavelength;
	private int[] actualWavelength;
	/**
	 * ringDirection and VOAMode hold indexes into their string arrays, with -1 meaning the model
	 * has not been read yet for that row.
	 */
	private int[] ringDirection;
	private int[] actualPower;
	private int[] VOAMode;
	/**
	 * The calibration caches hold display text, either formatted from the model or as typed by the
	 * user; null means the model has not been read yet.
	 */
	private String[] VOAAttenCal;
	private String[] VOAPowerCal;
	private String[] PowerCal;
	/**
	 * Filled only by refreshLineFromModel, and getValueAt shows it as it is, so this column stays
	 * null until the first refresh.
	 */
	private String[] actPower;
	private Attribute[] wavelength;
	/**
	 * One flag per row and column: set by setValueAt, read by applyToModel, and cleared by
	 * resetDirtyBits and resetLineCache.
	 */
	private boolean isDirty[][];
	int waveL;
	private int numChars = 0;
	/**
	 * Set per row by the calibration getters when the model has no value, and read by
	 * isCellEditable to lock those cells.
	 */
	private boolean Flg_FeatureUnsupported[][];
	/**
	 * FlgOkDialog keeps applyToModel from asking more than once per call, and FlgAdminStateChanged
	 * chooses the error message when applying fails; applyToModel's finally block clears both.
	 */
	private boolean FlgOkDialog = false;
	private boolean FlgAdminStateChanged = false;

	private static final SDebug db = new SDebug("OscmOTSTableModel");

	/**
	 * Sizes every cache by the inherited numLines as it stands after super(db, model), and marks
	 * each slot unread so the first getter call fetches from the model. isDirty and the
	 * unsupported flags get one column per entry in columnNames, which is 14.
	 */
	public OscmOTSTableModel(AbstractOpticsLineModel[] model) {
		super(db, model);
		// initialize all arrays to max models
		adminState = new AdminState[numLines];
		serviceState = new IServiceState[numLines];
		actualPower = new int[numLines];
		expectedWavelength = new int[numLines];
		actualWavelength = new int[numLines];
		ringDirection = new int[numLines];
		VOAMode = new int[numLines];
		VOAAttenCal = new String[numLines];
		VOAPowerCal = new String[numLines];
		this.wavelength = new Attribute[numLines];

		PowerCal = new String[numLines];
		actPower = new String[numLines];
		isDirty = new boolean[numLines][getColumnCount()];
		Flg_FeatureUnsupported = new boolean[numLines][getColumnCount()];

		for (int n = 0; n < numLines; n++) {
			actualPower[n] = -1;
			VOAMode[n] = -1;
			ringDirection[n] = -1;
			expectedWavelength[n] = -1;
			actualWavelength[n] = -1;
			VOAAttenCal[n] = null;
			VOAPowerCal[n] = null;
			PowerCal[n] = null;
			actPower[n] = null;
		}
		resetDirtyBits();
		setFeatureUnsupported();
	} // OscmOTSTableModel

	// return Row count
	public int getRowCount() {
		return numLines;
	} // getRowCount()

	// return number of columns
	public int getColumnCount() {
		return columnNames.length;
	} // getColumnCount()

	// return column class
	public Class getColumnClass(int col) {
		switch (col) {
		default:
			return Object.class;
		}
	} // getColumnClass()

	// return WavelengthStrings
	public String[] getWavelengthStrings() {
		return WavelengthStrings;
	} // getWavelengthStrings()

	public String[] getOadm2Chn_1_2_WavelengthStrings() {
		return Oadm2Chn_1_2_WavelengthStrings;
	} // getOadm2Chn_1_2_WavelengthStrings()

	public String[] getOadm2Chn_3_4_WavelengthStrings() {
		return Oadm2Chn_3_4_WavelengthStrings;
	} // getOadm2Chn_3_4_WavelengthStrings()

	public String[] getOadm4Chn_1_2_WavelengthStrings() {
		return Oadm4Chn_1_2_WavelengthStrings;
	} // getOadm4Chn_1_2_WavelengthStrings()

	public String[] getOadm4Chn_3_4_WavelengthStrings() {
		return Oadm4Chn_3_4_WavelengthStrings;
	} // getOadm4Chn_3_4_WavelengthStrings()

	public String[] getOadm4Chn_5_6_WavelengthStrings() {
		return Oadm4Chn_5_6_WavelengthStrings;
	} // getOadm4Chn_5_6_WavelengthStrings()

	public String[] getOadm4Chn_7_8_WavelengthStrings() {
		return Oadm4Chn_7_8_WavelengthStrings;
	} // getOadm4Chn_7_8_WavelengthStrings()

	public String[] getOadm1Band_1_2_WavelengthStrings() {
		return Oadm1Band_1_2_WavelengthStrings;
	} // getOadm1Band_1_2_WavelengthStrings()

	public String[] getOadm4Band_1_2_WavelengthStrings() {
		return Oadm4Band_1_2_WavelengthStrings;
	} // getOadm4Band_1_2_WavelengthStrings()

	public String[] getOadm4Band_3_4_WavelengthStrings() {
		return Oadm4Band_3_4_WavelengthStrings;
	} // getOadm4Band_3_4_WavelengthStrings()

	public String[] getOadm4Band_5_6_WavelengthStrings() {
		return Oadm4Band_5_6_WavelengthStrings;
	} // getOadm4Band_5_6_WavelengthStrings()

	public String[] getOadm4Band_7_8_WavelengthStrings() {
		return Oadm4Band_7_8_WavelengthStrings;
	} // getOadm4Band_7_8_WavelengthStrings()

	// return ringDirectionStrings
	public String[] getringDirectionStrings() {
		return ringDirectionStrings;
	} // getringDirectionStrings()

	// return getSoakTimeString
	private String getSoakTimeString(int lineNo) throws NoSuchInterface {
		return "00:00 (H:M)";
	} // getSoakTimeString(

	// Checks for the cell is Editable cell or non Editable cell
	public boolean isCellEditable(int row, int col) {
		if (!isUserAuthorized(SecurityLevel.PROVISIONING)) {
			return false;
		}
		switch (col) {
		case PORTNAME_INDEX:
		case ADMIN_STATE_INDEX:
		case RING_DIRECTION_INDEX:
			return true;
		case POWER_CAL_INDEX:
		case VOA_POWCAL_INDEX:
		case VOA_ATTENCAL_INDEX:
			if (Flg_FeatureUnsupported[row][col] == true) {
				return false;
			} else {
				return true;
			}
		default:
			return false;
		}
	} // isCellEditable()

	// check to see if value is dirty
	public boolean isDirty(int row, int col) {
		return isDirty[row][col];
	} // isDirty()

	// check to see if row is dirty
	public boolean isRowDirty(int row) {
		for (int col = 0; col < getColumnCount(); col++) {
			if (isDirty(row, col)) {
				return true;
			}
		}

		return false;
	} // isRowDirty()

	// check to see if data is dirty
	public boolean isDirty() {
		for (int row = 0; row < numLines; row++) {
			if (isRowDirty(row)) {
				return true;
			}
		}
		return false;
	} // isDirty()

	// return column name
	public String getColumnName(int col) {
		return columnNames[col];
	} // getColumnName()

	// return value at
	public Object getValueAt(int row, int col) {
		try {
			switch (col) {
			case LINENUMBER_INDEX:
				return getPortDescription(row);
			case PORTNAME_INDEX:
				return getPortName(row);
			case ADMIN_STATE_INDEX:
				// Admin and service state are shown in the wording returned by getTerms(), while
				// setValueAt expects admin state as an AdminState object.
				return getAdminState(row).toString(getTerms());
			case SERVICE_STATE_INDEX:
				return getServiceState(row).toString(getTerms());
			case RING_DIRECTION_INDEX:
				return getRingDirection(row);
			case ACTUAL_POWER_INDEX:
				return actPower[row];
			case VOA_MODE_INDEX:
				return getVOAMode(row);
			case POWER_REF_INDEX:
				return getPowerRef(row);
			case POWER_CAL_INDEX:
				return getPowerCal(row);
			case VOA_POWREF_INDEX:
				return getVOARefPower(row);
			case VOA_POWCAL_INDEX:
				return getVOAPowerCal(row);
			case VOA_ATTENREF_INDEX:
				return getVOAAttenuationRef(row);
			case VOA_ATTENCAL_INDEX:
				return getVOAAttenuationCal(row);
			case SOAK_TIME_INDEX:
				return getSoakTimeString(row);
			default:
				return "";
			}
		} catch (Exception e) {
			if (db.on()) {
				db.println("OadmParametersTableModel: error in getValueAt" + e);
			}
			db.printStackTrace(e);
			return null;
		}
	} // getValueAt()

	/**
	 * Stores an edit in the row cache only; the model is not changed until applyToModel. Columns
	 * without a case return with no change, and a value of the wrong type is logged and dropped by
	 * the ClassCastException handler.
	 */
	public void setValueAt(Object aValue, int row, int col) {
		if (db.on()) {
			db.println("Change in value row=" + row + " col=" + col);
		}
		boolean wasOrIsDirty = false;

		try {
			String value;
			int itemValue;

			switch (col) {
			case PORTNAME_INDEX:
				value = (String) aValue;
				portNames[row] = value;
				break;

			case ADMIN_STATE_INDEX:
				// Selecting the current state again returns early, so the cell is not marked
				// dirty.
				AdminState adminState = (AdminState) aValue;
				if (adminState.equals(this.adminState[row])) {
					return;
				}
				this.adminState[row] = (AdminState) aValue;
				break;

			case RING_DIRECTION_INDEX:

				value = (String) aValue;
				// Maps the shown text back to its index, so "West to East" gives 1 (WEST_TO_EAST);
				// an unchanged direction returns without marking the cell dirty.
				itemValue = getIndexOf(value, ringDirectionStrings);
				if (ringDirection[row] == itemValue) {
					return;
				}
				ringDirection[row] = itemValue;
				break;

			case POWER_CAL_INDEX:
				// Calibration edits are kept as raw text, and the check that they are numbers
				// happens only when applyToModel calls the matching setter.
				PowerCal[row] = (String) aValue;
				break;

			case VOA_POWCAL_INDEX:
				VOAPowerCal[row] = (String) aValue;
				break;

			case VOA_ATTENCAL_INDEX:
				VOAAttenCal[row] = (String) aValue;
				break;

			default:
				return;
			}
		} catch (ClassCastException e) {
			db.printStackTrace(e);
			return;
		}
		// Each edit that gets this far marks its cell dirty and repaints it.
		if (wasOrIsDirty) {
			isDirty[row][col] = !isDirty[row][col];
		} else {
			isDirty[row][col] = true;
		}
		fireTableCellUpdated(row, col);
	} // setValueAt()

	private int getIndexOf(Object obj, Object[] array) {
		// List.indexOf compares with equals, so the text must match an entry exactly; any other
		// text gives -1.
		return Arrays.asList(array).indexOf(obj);
	} // getIndexOf()

	// return port description
	private String getPortDescription(int line) {
		// Builds text such as "3 (type)". If the port model can't be found, the 1-based row number
		// is used instead, so row 0 shows "1 (...)".
		String portNumber;
		try {
			portNumber = PortHelper.getPortNumString(model[line].getPortModel());
		} catch (AbstractCmsNoSuchEntityException e) {
			db.printStackTrace(e);
			portNumber = String.valueOf(line + 1);
		}
		return portNumber + " (" + getType(line) + ")";
	} // getPortDescription()

	// get admin state
	protected eAdminState getAdminStateFromModel(final int lineNo) throws NoSuchInterface {
		// Unlike getAdminState, reads the model every time and leaves the cache alone.
		return model[lineNo].getAdminStateEnum();
	} // getAdminStateFromModel()

	// return admin state
	public AdminState getAdminState(final int lineno)
			throws Exception {
		// Read once per row and then cached; the catch only rethrows, so a NoSuchInterface reaches
		// getValueAt or applyToModel.
		if (adminState[lineno] == null) {
			try {
				eAdminState adminState = model[lineno].getAdminStateEnum();
				this.adminState[lineno] = AdminState.enumToAdminState(adminState);
			} catch (NoSuchInterface nsi) {
				throw nsi;
			}
		}
		return adminState[lineno];
	} // getAdminState()

	// return service state
	private IServiceState getServiceState(int lineno)
			throws NoSuchInterface {
		// Cached until resetLineCache runs or applyToModel sends a new admin state, so the next
		// read after either fetches a fresh service state.
		if (serviceState[lineno] == null) {
			sServiceState ss = model[lineno].getServiceState();
			serviceState[lineno] = ServiceStateFactory.getServiceState(ss);
		}
		return serviceState[lineno];
	} // getServiceState()

	// return port type
	private String getType(int lineno) {

		// Any exception gives "N/A", which getPortDescription then shows in brackets.
		try {
			return model[lineno].getPortTypeString();
		} catch (Exception e) {
			return "N/A";
		}
	}

	// return VOA mode
	private String getVOAMode(int lineno) {
		// A null model row defaults to attenuation control, shown as Constant Attenuation. After
		// an exception the cache stays -1, so the next call asks the model again.
		if (VOAMode[lineno] == -1) {
			try {
				eVOAControlMode mode = model[lineno] != null ? model[lineno].getVoaMode() : eVOAControlMode.ATTENUATION_CONTROL;
				VOAMode[lineno] = (mode == eVOAControlMode.ATTENUATION_CONTROL) ? CONSTANT_ATTENUATION
						: CONSTANT_POWER;
			} catch (Exception e) {
				return "N/A";
			}
		}
		return VOAModeStrings[VOAMode[lineno]];
	} // getVOAMode()

	/**
	 * Formats the model's actual power, an integer in tenths, by putting a decimal point before
	 * the last digit: 123 gives "12.3", -5 gives "-0.5" and 7 gives "0.7". Any exception gives
	 * "N/A".
	 */
	private String getActPower(int lineNum) {
		try {
			String powerString;
			String actPowStr = new Integer(model[lineNum].getActualPower()).toString();
			if (actPowStr.startsWith("-")) {
				numChars = 2;
			} else {
				numChars = 1;
			}
			// Here, for example, "-12" is longer than 2 and becomes "-1.2", while "-1" is not and
			// becomes "-0.1".
			if (actPowStr.length() > numChars) {
				powerString = actPowStr.substring(0, (actPowStr.length() - 1)) + "."
						+ actPowStr.substring(actPowStr.length() - 1);
			} else {
				if (numChars == 2) {
					powerString = actPowStr.substring(0, 1) + "0."
							+ actPowStr.substring(1, actPowStr.length());
				} else {
					powerString = "0." + actPowStr;
				}
			}
			return powerString;
		} catch (Exception e) {
			return "N/A";
		}
	}

	private String getInsertionLoss(int lineNum) {
		try {
			return new Integer(model[lineNum].getInsertionLoss()).toString();
		} catch (Exception e) {
			return "N/A";
		}
	}

	// return power ref
	private String getPowerRef(int lineNum) {
		try {
			// Read from the model on every call and never cached. The UNDEFINED sentinel shows as
			// N/A, and other values use the same tenths formatting as getActPower, so -123 gives
			// "-12.3".
			int referencePower = model[lineNum].getReferencePower();
			if (referencePower == UNDEFINED)
				return "N/A";
			String powerRef = new Integer(referencePower).toString();
			String powerString;
			if (powerRef.startsWith("-")) {
				numChars = 2;
			} else {
				numChars = 1;
			}
			if (powerRef.length() > numChars) {
				powerString = powerRef.substring(0, (powerRef.length() - 1)) + "."
						+ powerRef.substring(powerRef.length() - 1);
			} else {
				if (numChars == 2) {
					powerString = powerRef.substring(0, 1) + "0."
							+ powerRef.substring(1, powerRef.length());
				} else {
					powerString = "0." + powerRef;
				}
			}
			return powerString;
		} catch (Exception e) {
			return "N/A";
		}
	} // getPowerRef()

	// return VOA power ref
	private String getVOARefPower(int lineNum) {
		try {
			// Same per-call read, sentinel check and tenths formatting as getPowerRef, applied to
			// the VOA reference power.
			int voaRefPower = model[lineNum].getVoaReferencePower();
			if (voaRefPower == UNDEFINED)
				return "N/A";
			String vrefPowStr = new Integer(voaRefPower).toString();
			String powerString;
			if (vrefPowStr.startsWith("-")) {
				numChars = 2;
			} else {
				numChars = 1;
			}
			if (vrefPowStr.length() > numChars) {
				powerString = vrefPowStr.substring(0, (vrefPowStr.length() - 1)) + "."
						+ vrefPowStr.substring(vrefPowStr.length() - 1);
			} else {
				if (numChars == 2) {
					powerString = vrefPowStr.substring(0, 1) + "0."
							+ vrefPowStr.substring(1, vrefPowStr.length());
				} else {
					powerString = "0." + vrefPowStr;
				}
			}
			return powerString;
		} catch (Exception e) {
			return "N/A";
		}
	} // getVOARefPower()

	// return power cal
	private String getPowerCal(int lineNum) {
		// Reads the model only while the cache is null, so text the user typed stays shown until
		// resetLineCache or a failed set clears it. The unsupported flag is reset first and set
		// again when the model returns UNDEFINED or throws, which makes the cell read-only through
		// isCellEditable.
		if (PowerCal[lineNum] == null) {
			Flg_FeatureUnsupported[lineNum][POWER_CAL_INDEX] = false;
			try {
				int calibratedPower = model[lineNum].getCalibratedPower();
				if (calibratedPower == UNDEFINED) {
					PowerCal[lineNum] = "N/A";
					Flg_FeatureUnsupported[lineNum][POWER_CAL_INDEX] = true;
				} else {
					// Formatted in place inside the cache, so 45 becomes "4.5" and -3 becomes
					// "-0.3".
					PowerCal[lineNum] = new Integer(calibratedPower).toString();
					if (PowerCal[lineNum].startsWith("-")) {
						numChars = 2;
					} else {
						numChars = 1;
					}
					if (PowerCal[lineNum].length() > numChars) {
						PowerCal[lineNum] = PowerCal[lineNum].substring(0,
								(PowerCal[lineNum].length() - 1))
								+ "."
								+ PowerCal[lineNum].substring(PowerCal[lineNum]
										.length() - 1);
					} else {
						if (numChars == 2) {
							PowerCal[lineNum] = PowerCal[lineNum].substring(0, 1)
									+ "0."
									+ PowerCal[lineNum].substring(1,
											PowerCal[lineNum].length());
						} else {
							PowerCal[lineNum] = "0." + PowerCal[lineNum];
						}
					}
				}
			} catch (Exception e) {
				PowerCal[lineNum] = "N/A";
				Flg_FeatureUnsupported[lineNum][POWER_CAL_INDEX] = true;
			}
		}
		return PowerCal[lineNum];
	} // getPowerCal()

	// return VOA power cal
	private String getVOAPowerCal(int lineNum) {
		// Same caching, unsupported-flag handling and tenths formatting as getPowerCal, applied to
		// the VOA calibration power column.
		if (VOAPowerCal[lineNum] == null) {
			Flg_FeatureUnsupported[lineNum][VOA_POWCAL_INDEX] = false;
			try {
				int vPowerCal = model[lineNum].getVoaCalibrationPower();
				if (vPowerCal == UNDEFINED) {
					VOAPowerCal[lineNum] = "N/A";
					Flg_FeatureUnsupported[lineNum][VOA_POWCAL_INDEX] = true;
				} else {
					VOAPowerCal[lineNum] = new Integer(vPowerCal).toString();
					if (VOAPowerCal[lineNum].startsWith("-")) {
						numChars = 2;
					} else {
						numChars = 1;
					}
					if (VOAPowerCal[lineNum].length() > numChars) {
						VOAPowerCal[lineNum] = VOAPowerCal[lineNum].substring(0,
								(VOAPowerCal[lineNum].length() - 1))
								+ "."
								+ VOAPowerCal[lineNum].substring(VOAPowerCal[lineNum]
										.length() - 1);
					} else {
						if (numChars == 2) {
							VOAPowerCal[lineNum] = VOAPowerCal[lineNum].substring(0,
									1)
									+ "0."
									+ VOAPowerCal[lineNum].substring(1,
											VOAPowerCal[lineNum].length());
						} else {
							VOAPowerCal[lineNum] = "0." + VOAPowerCal[lineNum];
						}
					}
				}
			} catch (Exception e) {
				VOAPowerCal[lineNum] = "N/A";
				Flg_FeatureUnsupported[lineNum][VOA_POWCAL_INDEX] = true;
			}
		}
		return VOAPowerCal[lineNum];
	} // getVOAPowerCal()

	/**
	 * Called by applyToModel for a dirty Power Calib. cell. It parses the typed text and scales it
	 * to tenths, truncating toward zero: "12.34" gives 123.4f and then 123, and "-0.5" gives -5.
	 * On success the cache keeps the typed text. On a failed model call or non-numeric text, the
	 * cache is cleared and read again from the model, and all rows are repainted.
	 */
	private void setPowerCal(int lineNum) {
		if (isValidNumber(PowerCal[lineNum], "Power Cal.")) {
			int validAttenulValue = (int) (Float.parseFloat(PowerCal[lineNum]) * 10.0f);
			try {

				model[lineNum].setCalibratedPower(validAttenulValue);
			} catch (ProvisionError pe) {
				// A discriminator with no case here shows no dialog, but the cell is still reset
				// below.
				switch (pe.getDiscriminator()) {
				case VALUE_OUT_OF_RANGE:
					// The allowed range arrives in tenths, and StrDivforTen turns bounds such as
					// -200 and 50 into "-20.0" and "5.0" for the message.
					int lowValue = pe.getLoValue();
					String calLow_String = StrDivforTen(new Integer(lowValue)
							.toString());
					int hiValue = pe.getHiValue();
					String calHigh_String = StrDivforTen(new Integer(hiValue)
							.toString());
					ErrorMsg.displayError(getFrame(),
							EMC.EID_VALUE_RANGE_ERROR_PARAM_4,
							"Power Calibration and Power Reference ",
							calLow_String, calHigh_String);
					break;

				case THR_ADJUST_FAILED: {
					ErrorMsg.displayError(getFrame(),
							EMC.EID_THR_ADJ_FAILED_PARAM_2,
							"The new setpoint would either make the thresholds\n",
							"inconsistent or set the fail threshold outside the range.");
				}
					break;
				case POWER_CALIBRATION_NOT_ALLOWED: {
					ErrorMsg.displayError(getFrame(),
							EMC.EID_POWERCAL_NOT_ALLOWED);
				}
					break;
				}
				// Clearing the cache first makes getPowerCal fetch the model value and recompute
				// the unsupported flag.
				PowerCal[lineNum] = null;
				getPowerCal(lineNum);
				fireTableRowsUpdated(0, numLines - 1);
			} catch (Exception e) {
				PowerCal[lineNum] = null;
				getPowerCal(lineNum);
				fireTableRowsUpdated(0, numLines - 1);
			}
		} // if(isValidNumber(PowerCal[lineNum]))
		else {
			PowerCal[lineNum] = null;
			getPowerCal(lineNum);
			fireTableRowsUpdated(0, numLines - 1);
		}
	}

	/**
	 * Same conversion as setPowerCal. Any ProvisionError resets the cell to the model's value.
	 */
	private void setVOAPowerCal(int lineNum) {
		if (isValidNumber(VOAPowerCal[lineNum], "VOA Power Cal.")) {
			int validAttenulValue = (int) (Float.parseFloat(VOAPowerCal[lineNum]) * 10.0f);
			try {

				model[lineNum].setVOACalibrationPower(validAttenulValue);
			} catch (ProvisionError pe) {
				// Unlike setPowerCal, every discriminator other than out of range gets the generic
				// not-allowed dialog.
				switch (pe.getDiscriminator()) {
				case VALUE_OUT_OF_RANGE:
					int lowValue = pe.getLoValue();
					String calLow_String = StrDivforTen(new Integer(lowValue)
							.toString());
					int hiValue = pe.getHiValue();
					String calHigh_String = StrDivforTen(new Integer(hiValue)
							.toString());
					ErrorMsg.displayError(getFrame(),
							EMC.EID_VALUE_RANGE_ERROR_PARAM_3, "VOA Power",
							calLow_String, calHigh_String);
					break;
				default:
					ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
					break;
				}
				VOAPowerCal[lineNum] = null;
				getVOAPowerCal(lineNum);
				fireTableRowsUpdated(0, numLines - 1);
			} catch (Exception e) {
				VOAPowerCal[lineNum] = null;
				getVOAPowerCal(lineNum);
				fireTableRowsUpdated(0, numLines - 1);
			}
		}// if(isValidNumber(VOAPowerCal[lineNum]))
		else {
			VOAPowerCal[lineNum] = null;
			getVOAPowerCal(lineNum);
			fireTableRowsUpdated(0, numLines - 1);
		}
	}

	// return VOA Attenuation ref
	private String getVOAAttenuationRef(int lineNum) {
		// Read on every call, like getPowerCal's reference counterpart getPowerRef, here for the
		// VOA reference attenuation.
		try {
			int vAtten = model[lineNum].getVoaReferenceAttenuation();
			if (vAtten == UNDEFINED)
				return "N/A";
			String vAttenStr = new Integer(vAtten).toString();
			String attenuationString;
			if (vAttenStr.startsWith("-")) {
				numChars = 2;
			} else {
				numChars = 1;
			}
			if (vAttenStr.length() > numChars) {
				attenuationString = vAttenStr.substring(0, (vAttenStr.length() - 1))
						+ "." + vAttenStr.substring(vAttenStr.length() - 1);
			} else {
				if (numChars == 2) {
					attenuationString = vAttenStr.substring(0, 1) + "0."
							+ vAttenStr.substring(1, vAttenStr.length());
				} else {
					attenuationString = "0." + vAttenStr;
				}
			}
			return attenuationString;
		} catch (Exception e) {
			return "N/A";
		}
	} // getVOAAttenuationRef()

	// return VOA Attenuation cal
	private String getVOAAttenuationCal(int lineNum) {
		// Same caching, unsupported-flag handling and tenths formatting as getPowerCal, applied to
		// the VOA attenuation calibration column.
		if (VOAAttenCal[lineNum] == null) {
			Flg_FeatureUnsupported[lineNum][VOA_ATTENCAL_INDEX] = false;
			try {
				int vautCal = model[lineNum].getVoaCalibrationAttenuation();
				if (vautCal == UNDEFINED) {
					VOAAttenCal[lineNum] = "N/A";
					Flg_FeatureUnsupported[lineNum][VOA_ATTENCAL_INDEX] = true;
				} else {
					VOAAttenCal[lineNum] = new Integer(vautCal).toString();
					if (VOAAttenCal[lineNum].startsWith("-")) {
						numChars = 2;
					} else {
						numChars = 1;
					}
					if (VOAAttenCal[lineNum].length() > numChars) {
						VOAAttenCal[lineNum] = VOAAttenCal[lineNum].substring(0,
								(VOAAttenCal[lineNum].length() - 1))
								+ "."
								+ VOAAttenCal[lineNum].substring(VOAAttenCal[lineNum]
										.length() - 1);
					} else {
						if (numChars == 2) {
							VOAAttenCal[lineNum] = VOAAttenCal[lineNum].substring(0, 1)
									+ "0."
									+ VOAAttenCal[lineNum].substring(1,
											VOAAttenCal[lineNum].length());
						} else {
							VOAAttenCal[lineNum] = "0." + VOAAttenCal[lineNum];
						}
					}
				}
			} catch (Exception e) {
				VOAAttenCal[lineNum] = "N/A";
				Flg_FeatureUnsupported[lineNum][VOA_ATTENCAL_INDEX] = true;
			}
		}
		return VOAAttenCal[lineNum];
	} // getVOAAttenuationCal()

	// set VOA cal
	private void setVOACal(int lineNum) {
		// Sends the VOA attenuation calibration text through setVOAAttenuation, with the same ×10
		// truncation and reset-on-failure handling as setVOAPowerCal; for example, "3.25" becomes
		// 32.
		if (isValidNumber(VOAAttenCal[lineNum], "Power Cal.")) {
			int validAttenulValue = (int) (Float.parseFloat(VOAAttenCal[lineNum]) * 10.0f);
			try {
				model[lineNum].setVOAAttenuation(validAttenulValue);
			}catch (ProvisionError pe) {
				switch (pe.getDiscriminator()){
				case VALUE_OUT_OF_RANGE:
					int lowValue = pe.getLoValue();
					String calLow_String = StrDivforTen(new Integer(lowValue)
							.toString());
					int hiValue = pe.getHiValue();
					String calHigh_String = StrDivforTen(new Integer(hiValue)
							.toString());
					ErrorMsg.displayError(getFrame(),
							EMC.EID_VALUE_RANGE_ERROR_PARAM_4,
							"VOA Attenuation Calibration and VOA Attenuation Reference ",
							calLow_String, calHigh_String);
					break;
				default:
					ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
					break;
				}
				VOAAttenCal[lineNum] = null;
				getVOAAttenuationCal(lineNum);
				fireTableRowsUpdated(0, numLines - 1);
			} catch (Exception e) {
				VOAAttenCal[lineNum] = null;
				getVOAAttenuationCal(lineNum);
				fireTableRowsUpdated(0, numLines - 1);
			} 
		} // (isValidNumber(VOAAttenCal[lineNum]))
		else {
			VOAAttenCal[lineNum] = null;
			getVOAAttenuationCal(lineNum);
			fireTableRowsUpdated(0, numLines - 1);
		}
	} // setVOACal()

	// return attenuation ref
	private String getAttenuationRef(int lineNum) {
		try {

			String AttenuationString;
			String vrefPowStr = new Integer(model[lineNum].getVoaRefPower())
					.toString();
			if (vrefPowStr.length() > 1) {
				AttenuationString = vrefPowStr.substring(0,
						(vrefPowStr.length() - 1))
						+ "." + vrefPowStr.substring(vrefPowStr.length() - 1);
			} else {
				AttenuationString = "0." + vrefPowStr;
			}
			return AttenuationString;
		} catch (Exception e) {
			return "N/A";
		}
	} // getAttenuationRef()

	private String getVOACal(int lineNum) {
		if (VOAAttenCal[lineNum] == null) {
			try {
				VOAAttenCal[lineNum] = new Integer(model[lineNum]
						.getVoaCalibrationPower()).toString();
				if (VOAAttenCal[lineNum].length() > 1) {
					VOAAttenCal[lineNum] = VOAAttenCal[lineNum].substring(0,
							(VOAAttenCal[lineNum].length() - 1))
							+ "."
							+ VOAAttenCal[lineNum].substring(VOAAttenCal[lineNum]
									.length() - 1);
				} else {
					VOAAttenCal[lineNum] = "0." + VOAAttenCal[lineNum];
				}
			} catch (Exception e) {
				VOAAttenCal[lineNum] = "N/A";
			}
		}
		return VOAAttenCal[lineNum];
	} // getVOACal()

	// return expected wavelength
	private String getExpectedWavelength(int lineNo) {
		if (expectedWavelength[lineNo] == -1) {
			expectedWavelength[lineNo] = 1;
		}
		return WavelengthStrings[expectedWavelength[lineNo]];
	} // getExpectedWavelength()

	// return actual wavelength
	private String getActualWavelength(int lineNo) {
		actualWavelength[lineNo] = 1;
		return WavelengthStrings[actualWavelength[lineNo]];
	} // getActualWavelength()

	// return ring direction
	private String getRingDirection(int lineNum) {
		// A null model row defaults to East to West. An exception returns N/A without caching, so
		// the model is asked again on the next call.
		if (ringDirection[lineNum] == -1) {
			try {
				eRingDirection direction = model[lineNum] != null ? model[lineNum].getRingDirection() : eRingDirection.EAST_WEST;
				if (direction == eRingDirection.EAST_WEST) {
					ringDirection[lineNum] = EAST_TO_WEST;
				} else if (direction == eRingDirection.WEST_EAST) {
					ringDirection[lineNum] = WEST_TO_EAST;
				}
			} catch (Exception e) {
				return "N/A";
			}
		}
		return ringDirectionStrings[ringDirection[lineNum]];
	} // getRingDirection()

	private Attribute getWavelength(int lineNo) {
		if (wavelength[lineNo] == null) {

			wavelength[lineNo] = getAttributeFor("declDwdmWavelength", 0);

		}

		return wavelength[lineNo];
	} // getWavelength()

	private int unsignedShortToInt(short unsignedShort) {
		return (unsignedShort & 0xFFFF);

	} // unsignedShortToInt()

	/**
	 * Clears every dirty bit and both apply flags; the constructor calls it, and so does
	 * applyToModel after a pass in which no exception escaped.
	 */
	private void resetDirtyBits() {
		FlgOkDialog = false;
		FlgAdminStateChanged = false;
		for (int i = 0; i < numLines; i++) {
			for (int col = 0; col < getColumnCount(); col++) {
				isDirty[i][col] = false;
			}
		}
	} // resetDirtyBits()

	/**
	 * Starts every cell as unlocked; the calibration getters set the flags per row when they first
	 * read the model.
	 */
	private void setFeatureUnsupported() {
		for (int i = 0; i < numLines; i++) {
			for (int col = 0; col < getColumnCount(); col++) {
				Flg_FeatureUnsupported[i][col] = false;
			}
		}
	} // setFeatureUnsupported()

	/**
	 * Reloads every row; refreshLineFromModel fires an update for each row, and then one more
	 * update covers the whole range.
	 */
	public void refreshFromModel() {
		for (int lineNo = 0; lineNo < numLines; lineNo++) {
			refreshLineFromModel(lineNo);

		}
		fireTableRowsUpdated(0, numLines - 1);
	} // refreshFromModel()

	public void refreshLineFromModel(int lineNum) {
		// A row outside the table is logged and ignored rather than causing an exception.
		if (lineNum >= numLines || lineNum < 0) {
			if (db.on()) {
				db.println("Invalid lineNo for refresh " + lineNum);
			}
			return;
		}
		// get new values and store them in the arrays
		if (db.on()) {
			db.println("refresh from model line: " + lineNum);
		}
		// The cache must be cleared first, because the lazy getters only read the model while
		// their slot is null or -1. Clearing also drops any unapplied edits and dirty bits for the
		// row.
		resetLineCache(lineNum);
		portNames[lineNum] = getPortName(lineNum);
		getRingDirection(lineNum);

		VOAAttenCal[lineNum] = getVOAAttenuationCal(lineNum);
		VOAPowerCal[lineNum] = getVOAPowerCal(lineNum);
		PowerCal[lineNum] = getPowerCal(lineNum);
		// actPower is filled only here, so the Power column changes only when the row is
		// refreshed.
		actPower[lineNum] = getActPower(lineNum);
		getVOARefPower(lineNum);
		getVOAAttenuationRef(lineNum);
		getVOAMode(lineNum);
		getType(lineNum);

		try {
			// Reading the model directly and mapping NoSuchInterface to NULL_STATE keeps a missing
			// interface from ending the refresh.
			adminState[lineNum] = AdminState.enumToAdminState(getAdminStateFromModel(lineNum));
		} catch (NoSuchInterface nsi) {
			adminState[lineNum] = AdminState.NULL_STATE;
		}
		fireTableRowsUpdated(lineNum, lineNum);
	} // refreshLineFromModel()

	/**
	 * Puts the row's caches back to their unread markers and clears its dirty bits.
	 * Flg_FeatureUnsupported is left as it is, and the calibration getters recompute it on their
	 * next read.
	 */
	protected void resetLineCache(int line) {
		portNames[line] = null;

		VOAAttenCal[line] = null;
		VOAPowerCal[line] = null;
		PowerCal[line] = null;
		actPower[line] = null;
		VOAMode[line] = -1;
		ringDirection[line] = -1;
		expectedWavelength[line] = -1;
		actualWavelength[line] = -1;
		adminState[line] = null;
		serviceState[line] = null;

		for (int wap = 0; wap < getColumnCount(); wap++) {
			isDirty[line][wap] = false;
		} // will ensure that everything is reset
	} // resetLinecache()

	// check change in media
	boolean mediaChanged() {
		for (int i = 0; i < numLines; i++) {
			if (isDirty[i][ADMIN_STATE_INDEX]) {
			}
		}
		return false;
	} // mediaChanged()

	// check for OUT of service change
	boolean statusChangedToOos() {
		// Returns true for the first row whose admin state cell is dirty and whose enum value
		// isn't 3. adminState[i] is non-null in that case, because a dirty admin state cell was
		// stored through setValueAt.
		for (int i = 0; i < numLines; i++) {
			if (isDirty[i][ADMIN_STATE_INDEX]
					&& (adminState[i].getAdminStateEnum().value() != 3)) {
				return true;
			}
		}
		return false;
	} // statusChangedToOos()

	// apply the changes to the model
	public void applyToModel() throws Exception {
		try {
			// A Dialog box which asks for confirmation to proceed for service affecting changes
			for (int i = 0; i < numLines; i++) {
				// FlgOkDialog limits the prompt to once per call, even when several rows have
				// calibration edits. Answering No reloads every row, which discards all pending
				// edits and not only the calibration ones.
				if(((isDirty[i][VOA_ATTENCAL_INDEX]) || (isDirty[i][VOA_POWCAL_INDEX]) || (isDirty[i][POWER_CAL_INDEX])) && !FlgOkDialog){
					boolean ret = SellatixDialog.yesNoDialog(getFrame(),
							"Selected operation could be service affecting. Apply changes anyway?",
							"Confirmation Dialog");
					if (ret == false) {
						this.refreshFromModel();
						return;
					}
					FlgOkDialog = true;
				}
					
			}
			for (int i = 0; i < numLines; i++) {
				if (isDirty[i][PORTNAME_INDEX]) {
					model[i].setAlias(getPortName(i));
				}

				if (isDirty(i, ADMIN_STATE_INDEX)) {
					FlgAdminStateChanged = true;
					// Clearing the service state cache makes the next read fetch the state that
					// follows the admin change.
					model[i].setAdminState(getAdminState(i).getAdminStateEnum());
					serviceState[i] = null;
				}
				
				// The calibration setters catch failures of their model calls and reset their own
				// cell, so a rejected calibration doesn't stop the remaining rows.
				if (isDirty[i][VOA_ATTENCAL_INDEX]) {
					setVOACal(i);
				}

				if (isDirty[i][VOA_POWCAL_INDEX]) {
					setVOAPowerCal(i);
				}

				if (isDirty[i][POWER_CAL_INDEX]) {
					setPowerCal(i);
				}

				if (isDirty[i][RING_DIRECTION_INDEX]) {
					// Any ringDirection value other than WEST_TO_EAST is sent as EAST_WEST.
					if (ringDirection[i] == WEST_TO_EAST) {
						model[i].setRingDirection(eRingDirection.WEST_EAST);
					} else {
						model[i].setRingDirection(eRingDirection.EAST_WEST);
					}
				}

			}
			// Reached only when no exception escaped; after a failure, refreshFromModel clears the
			// dirty bits through resetLineCache instead.
			resetDirtyBits();
		} catch (UnsupportedOperation rte) {
			ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
			this.refreshFromModel();
		} catch (Exception e) {
			// FlgAdminStateChanged is set as soon as any row's admin state is sent, so a later
			// failure in the same pass also gets the admin state message.
			if (FlgAdminStateChanged) {
				ErrorMsg.displayError(getFrame(),
						EMC.EID_CHANGE_ADMIN_STATE_NOTALLOWED);
			} else {
				ErrorMsg.displayError(getFrame(), EMC.EID_ACTION_NOTALLOWED);
			}
			this.refreshFromModel();
		} finally {
			// Cleared in every case, so the next apply prompts again.
			FlgOkDialog = false;
			FlgAdminStateChanged = false;
		}
	} // applyToModel()

	private void AdjustAllWavelength(int selectedRow, int selectedCh) {
		for (int i = 0; i < numLines; i++) {
			if (i != selectedRow) {
				expectedWavelength[i] = selectedCh;
			}
		}
	}

	/**
	 * Returns true when Float.valueOf accepts the text, which includes forms such as "-0.5" and
	 * "1e1", and false on NumberFormatException.
	 */
	public static boolean isValidNumber(String str, String strName) {
		try {
			Float.valueOf(str);
		} catch (NumberFormatException ex) {

			return false;
		}
		return true;
	}

	// formats a value given in tenths as a decimal string
	private String StrDivforTen(String midStr) {
		String attenuationString;
		// Takes the decimal digits of a tenths value, so "150" gives "15.0", "-7" gives "-0.7" and
		// "0" gives "0.0".
		if (midStr.startsWith("-")) {
			numChars = 2;
		} else {
			numChars = 1;
		}
		if (midStr.length() > numChars) {
			attenuationString = midStr.substring(0, (midStr.length() - 1)) + "."
					+ midStr.substring(midStr.length() - 1);
		} else {
			if (numChars == 2) {
				attenuationString = midStr.substring(0, 1) + "0."
						+ midStr.substring(1, midStr.length());
			} else {
				attenuationString = "0." + midStr;
			}
		}
		return attenuationString;
	}

	/**
	 * Lets callers check whether a row has a pending admin state change without indexing the
	 * isDirty array themselves.
	 */
	public boolean isAdminStateDirty(int lineno) {
		return isDirty(lineno, ADMIN_STATE_INDEX);
	}

} // class OscmOTSTableModel
