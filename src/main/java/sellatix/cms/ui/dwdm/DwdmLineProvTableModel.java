/*
 * Backs an editable table of DWDM line ports, with one row per line and one column per
 * provisioning attribute. Each getter reads from the line model or the optics model on first
 * access and caches the value in a per-row array. The cache uses null as "not loaded" for objects
 * and -1 for the MAC address and soak time. setValueAt replaces a cached value with the user's
 * edit and sets that cell's dirty flag. applyToModel writes only the dirty cells back to the
 * models. refreshMyLines must run before any other call, because it allocates every array;
 * refreshLineFromModel clears one row's cache so it is reread.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Dwdm.eAisSquelchMode;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DetailedConfigError;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IOpticsProvExtModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.MacAddrFormat;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SoakTimePropertyEditor;

public class DwdmLineProvTableModel extends DwdmTableModel implements IAdminTableAccess {
    /**
     * Parallel to the line model array and indexed by row; it supplies reach and wavelength for
     * lines that are not trunk lines.
     */
    private IOpticsProvExtModel[] opticModels;

    /* Other port attributes */
    private long[] macAddr;
    private Attribute[] frameSize;

    /**
     * Per-row caches, where null means not yet read from the model; setValueAt overwrites entries
     * with pending edits until applyToModel writes them.
     */
    protected AdminState[] adminState;
    protected IServiceState[] serviceState;
    protected Attribute[] alsMode;
    protected int[] soakTime;
    protected Attribute[] reach;
    protected Attribute[] wavelength;
    protected Attribute[] squelch;

    /**
     * Column positions; they must match the order of columnNames, and each one also indexes the
     * second dimension of isDirty.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int PORTNAME_INDEX = 1;
    public static final int ADMIN_STATE_INDEX = 2;
    public static final int SERVICE_STATE_INDEX = 3;
    public static final int ALS_MODE_INDEX = 4;
    public static final int FRAME_SIZE_INDEX = 5;
    public static final int MAC_ADDR_INDEX = 6;
    public static final int AINS_SOAK_INDEX = 7;
    public static final int REACH_INDEX = 8;
    public static final int WAVELENGTH_INDEX = 9;
    public static final int AIS_SQUELCH_INDEX = 10;
    /**
     * One past the last column, so it equals columnNames.length (11).
     */
    public static final int NEXT_COLUMN_INDEX = 11;
    
    /* Port table column names */
    protected String[] columnNames = { "Port", "Port Name", "Admin State", "Service State", "ALS Mode",
	                               "Max. Size",  "Incoming MAC Address", "AINS Soak",
                                       "Reach", "Wavelength", "Squelch" };

    /** Per-row, per-column flags of values changed but not yet applied to the model. */
    protected boolean[][] isDirty;

    /** flag to indicate if the warning that splitter-protected ALS won't engage has been shown. */
    private boolean FlgDlgAlreadyShowed= false;
    
    private static final SDebug db = new SDebug("DwdmLineProvTableModel");

    /**
     * The superclass receives the debug channel and line models, and refreshMyLines then builds
     * every per-row cache from them.
     */
    public DwdmLineProvTableModel(AbstractDwdmLineModel[] lineModels, IOpticsProvExtModel[] models) {
        super(db, lineModels);
        refreshMyLines(lineModels, models);
    }

    /**
     * Replaces every cache and the dirty-flag table with fresh arrays of size numLines, so any
     * unapplied edits from the previous line set are dropped.
     */
    public void refreshMyLines(AbstractDwdmLineModel[] lineModels, IOpticsProvExtModel[] models) {
        super.refreshMyLines(lineModels);

	this.opticModels = models;

	adminState = new AdminState[numLines];
        serviceState = new IServiceState[numLines];
        alsMode = new Attribute[numLines];

        frameSize = new Attribute[numLines];
	macAddr = new long[numLines];
        soakTime = new int[numLines];
	reach = new Attribute[numLines];
	wavelength = new Attribute[numLines];
	squelch = new Attribute[numLines];

	// Primitive arrays cannot hold null, so -1 marks the MAC address and soak time as not yet
	// loaded, and their getters read the model on seeing it.
	for(int i = 0; i < numLines; i++) {
	    macAddr[i] = -1;
	}
	for(int i = 0; i < numLines; i++) {
	    soakTime[i] = -1;
	}

        // Gives one flag per row and column, sized from the column names, so any column index is
        // valid in every row.
        isDirty = new boolean[numLines][getColumnCount()];

        fireTableDataChanged();
    }

    public int getRowCount() {
        return numLines;
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    @SuppressWarnings("unchecked")
    public Class getColumnClass(int column) {
        return Object.class;
    }

    /**
     * Service state is never editable, and reach and wavelength are read-only on trunk lines.
     * Every cell requires provisioning authorization. ALS is locked on protected trunk ports and
     * otherwise defers to the line model, and squelch has its own equipment check. Of the rest,
     * only column 0, the port label, is read-only. Example: row 1 holding a trunk model with
     * column 9 returns false before authorization is checked.
     */
    public boolean isCellEditable(int row, int column) {
        if (model == null || numLines<1 || column==SERVICE_STATE_INDEX)  // must be within the range
            return false;
	if ((column == REACH_INDEX  ||  column == WAVELENGTH_INDEX)  &&  
	    (model[row] instanceof DwdmTrkLineModel))  // can't change values for Trunk
	    return false;

        // Authorization is checked once, against the first row's model, and the result applies to
        // every row.
        if (!AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING) ||
            (isProtectedTrunkPort(row) && column==ALS_MODE_INDEX))
            return false;

	if (column == AIS_SQUELCH_INDEX)
	    return isSquelchSettable(row);
        if (column == ALS_MODE_INDEX)
            return isAlsSettable(row,column);
        else
            return (column>0);
    }

    /**
     * A row with no model is treated as settable; only the ALS column consults the model's own
     * rule.
     */
    private boolean isAlsSettable(int row, int column ) {
        // if it's ALS column, check for certain equipment types
        if ( column == ALS_MODE_INDEX && model[row] != null )
            return model[row].isAlsSettable();
        else
            return true;
    }

    public boolean isDirty(int row, int column) {
	return isDirty[row][column];
    }

    public boolean isAdminStateDirty(int row) {
	return isDirty(row, ADMIN_STATE_INDEX);
    }

    // returns true if row has changed
    public boolean isRowDirty(int row) {
        boolean ret = false;  // assume not dirty
        for (int i = 0; i < getColumnCount(); i++) {
            if (isDirty(row, i)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    // returns true if any row is dirty
    public boolean isDirty() {
        boolean isDirty = false;  // assume not dirty

        for (int i = 0; i < numLines; i++) {
            if (isRowDirty(i) == true) {
                isDirty = true;
                break;
            }
        }
        return isDirty;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    /**
     * Each column goes through a lazy getter that fills the cache on first use, so displaying a
     * value and applying an edit read the same cached value. Any exception is logged and null is
     * returned, which leaves the cell blank rather than failing the table.
     */
    public Object getValueAt(int row, int column) {
        try {
            switch (column) {
	    case LINENUMBER_INDEX:
		return getPortDescriptionFor(row);
            case PORTNAME_INDEX:
                return getPortName(row);
            // Admin and service states are shown as text in the node's TDM terminology, not as the
            // cached objects.
            case ADMIN_STATE_INDEX:
                return (getAdminState(row)).toString(getTerms());
            case SERVICE_STATE_INDEX:
                return (getServiceState(row)).toString(getTerms());
            case ALS_MODE_INDEX:
                return getAlsMode(row);
            case FRAME_SIZE_INDEX:
                return getMaxFrameSize(row);
            case MAC_ADDR_INDEX:
                return getMacAddress(row);
            case AINS_SOAK_INDEX:
                return getSoakTimeAsHHMM(row);
	    case REACH_INDEX:
		return getReach(row);
	    case WAVELENGTH_INDEX:
		return getWavelength(row);
	    case AIS_SQUELCH_INDEX:
                return getAisSquelchMode(row);
            }
            return "";
        } catch (Exception e) {
            if (db.on())
                db.println("DwdmLineProvTableModel: error in getValueAt" + e);
            SDebug.printStackTrace(e);
            return null;
        }
    }

    /**
     * Maps the optics model's reach enum through the "declDwdmReach" attribute map. If the line
     * does not support reach, the value 0 is cached. Any other failure leaves the cache null, so
     * this call returns null and the next call retries the model.
     */
    private Attribute getReach(int row) {
        if (reach[row] == null) {
            eReach reachEnum = null;
            Attribute attr = null;

            try {
		reachEnum = opticModels[row].getLineReach();
		attr = getAttributeMap().getAttributeForVal("declDwdmReach", reachEnum.value());
		reach[row] = attr;
            } catch(UnsupportedOperation e) {
		attr = getAttributeMap().getAttributeForVal("declDwdmReach", 0);
		reach[row] = attr;
            } catch (Exception e) {
                if (db.on())
                    db.println("DwdmLineProvTableModel: " + e);
                SDebug.printStackTrace(e);
            }
        }
        return reach[row];
    }

    /**
     * Trunk lines read the wavelength from the trunk model and other lines from the optics model.
     * Any failure keeps WV_UNKNOWN, so the cache is still filled with that value through the
     * "declAllWavelength" map instead of staying empty.
     */
    private Attribute getWavelength(int row) {
	if (wavelength[row] == null) {
            Attribute attr = null;
	    eWavelength wavelengthEnum = eWavelength.WV_UNKNOWN;
	    try {
                if (model[row] instanceof DwdmTrkLineModel)
                    wavelengthEnum = ((DwdmTrkLineModel) model[row]).getWavelengthEnum();
                else
                    wavelengthEnum = opticModels[row].getLineWavelength();
            } catch(UnsupportedOperation e) {
                if (db.on())
                    db.println("DwdmLineProvTableModel: " + e);
	    } catch (Exception e) {
                if (db.on())
                    db.println("DwdmLineProvTableModel: " + e);
                SDebug.printStackTrace(e);
            }
	    attr = getAttributeMap().getAttributeForVal("declAllWavelength", wavelengthEnum.value());
	    wavelength[row] = attr;
        }
        return wavelength[row];
    }

    /**
     * Converts the model's enum into an AdminState once per refresh; a NoSuchInterface from the
     * model is passed on unchanged.
     */
    public AdminState getAdminState(int row) throws Exception{
        if (adminState[row] == null) {
            try {
		eAdminState adminStateEnum = model[row].getAdminStateEnum();
                adminState[row] = AdminState.enumToAdminState(adminStateEnum);
            } catch (NoSuchInterface nie) {
                throw nie;
            }
        }
        return adminState[row];
    }

    /**
     * Builds the service state object through the factory on first access; this column is never
     * edited, so only a refresh clears it.
     */
    private IServiceState getServiceState(int row) throws NoSuchInterface {
        if (serviceState[row] == null) {
            sServiceState ss = model[row].getServiceState();
            serviceState[row] = ServiceStateFactory.getServiceState(ss);
        }
        return serviceState[row];
    }

    private TDMTerminology getTerms() {
	return eqpmtModel.getNodeModel().getTDMTerminology();
    }

    /**
     * Stores the new value in the row cache, then marks the cell dirty and fires an update. Cases
     * that find the value unchanged, or that reject it, return early without marking the cell
     * dirty. A cast or parse exception is printed and the edit is discarded.
     */
    public void setValueAt(Object aValue, int row, int column) {
        if (db.on()) db.println("Change in value row=" + row + " col=" + column + " newVal=" + aValue);

        try {
            switch (column) {
            case PORTNAME_INDEX:
                portNames[row] = (String) aValue;
                break;
            case ADMIN_STATE_INDEX:
                AdminState as = (AdminState) aValue;
                // Uses equals, so choosing the state already shown does not mark the row dirty.
                if ( as.equals(adminState[row]) ) return;
                adminState[row] = as;
                break;
            case ALS_MODE_INDEX:
                Attribute attr = (Attribute) aValue;
                // When the line does not support AUTO ALS, selecting AUTO shows an error and keeps
                // the old cached mode.
                if ((model[row].supportsAutoALS()==false) && 
                    (eALSMode.AUTO == eALSMode.from_int(attr.getIntValue()))) {
                    ErrorMsg.displayError(getFrame(), EMC.EID_AUTO_RESTART_NOT_SUPPORTED);
                    return;
                }
                // This check compares references, so only the same Attribute instance counts as
                // unchanged.
                if (attr == alsMode[row])
                    return;
                alsMode[row] = attr;
                break;
            case FRAME_SIZE_INDEX:
                attr = (Attribute) aValue;
                if (attr == frameSize[row])
                    return;
                frameSize[row] = attr;
                break;
	    case MAC_ADDR_INDEX: {
		// The text is parsed into the same long form the cache uses, so the comparison and the
		// later apply both work on the numeric address.
		long addr = MacAddrFormat.parseMacAddr((String)aValue);
		if (macAddr[row] == addr)
		    return;
		macAddr[row] = addr;
		break;
	    }
	    case AINS_SOAK_INDEX: {
		// Starting from the cached value means unparsable text leaves soakTimeSeconds equal to the
		// cache, so the early return below skips the dirty mark; this holds even when the cache is
		// still -1.
		int soakTimeSeconds = soakTime[row];
		try {
		    soakTimeSeconds = SoakTimePropertyEditor.toIntValue((String) aValue);
		} catch (NumberFormatException e) {
		    db.fine("Number Format Exception on " + ((String) aValue));
		}
		if (soakTime[row] == soakTimeSeconds)
		    return;
		soakTime[row] = soakTimeSeconds;
		break;
	    }
	    // Reach, wavelength and squelch have no unchanged check, so every edit to them marks the
	    // cell dirty.
	    case REACH_INDEX: {
                reach[row] = (Attribute) aValue;
		break;
	    }
	    case WAVELENGTH_INDEX: {
                wavelength[row] = (Attribute) aValue;
		break;
	    }
	    case AIS_SQUELCH_INDEX: {
                squelch[row] = (Attribute) aValue;
		break;
	    }
	    default:
		return;
            }
        } catch (Exception e) {
            // ignore ClassCastExceptions and null pointer exceptions - they're bogus.
            SDebug.printStackTrace(e);
            return;
        }
        //really need to make sure we didn't get an illegal value!
        isDirty[row][column] = true;
        fireTableCellUpdated(row, column);
    }

    /**
     * Clears every dirty flag but leaves the cached edit values in place.
     */
    private void resetDirtyBits() {
        for (int k = 0; k < numLines; k++)
            for (int i = 0; i < getColumnCount(); i++)
                isDirty[k][i] = false;
    }

    /**
     * Refresh the table with the most recent data from the model.
     */
    public void refreshFromModel() {
        // Resets each row's cache and then fires a single update covering all rows; with zero
        // lines the range passed is 0 to -1.
        for (int k = 0; k < numLines; k++) {
            refreshLineFromModel(k);
        }
        fireTableRowsUpdated(0, numLines - 1);
    }

    /**
     * Refresh model for lineNo if it is legal. Assume non-bulk refresh.
     * @param lineNo to update
     */
    public void refreshLineFromModel(int lineNo ) {
        if ( lineNo>= numLines || lineNo < 0) {
            if (db.on())
                db.println("Invalid lineNo for refresh " + lineNo);
            return;
        }
        resetLineCache(lineNo);
	// Re-arms the one-time warning about ALS on splitter-protected lines so it can appear again
	// after a refresh.
	FlgDlgAlreadyShowed = false;
        fireTableRowsUpdated(lineNo, lineNo);
    }

    /**
     * Reset cache values from model for lineNo.
     */
    protected void resetLineCache(int lineNo) {
        // Setting null and -1 forces each getter to reread the model on its next call, which also
        // discards any unapplied edit in this row.
        portNames[lineNo] = null;
        adminState[lineNo]= null;
        serviceState[lineNo]= null;
        alsMode[lineNo]= null;
        macAddr[lineNo] =-1;
        frameSize[lineNo]= null;
        soakTime[lineNo]= -1;
	reach[lineNo] = null;
	wavelength[lineNo] = null; 
	squelch[lineNo] = null;

        //clear dirty bits for this line
        for (int i = 0; i < getColumnCount(); i++)
            isDirty[lineNo][i] = false;
    }

    /**
     * Turns the cached, and possibly edited, AdminState back into the enum the model setter
     * expects.
     */
    protected eAdminState getAdminStateFor(int linenum) throws Exception {
        return getAdminState(linenum).getAdminStateEnum();
    }

    /**
     * Apply the changes thus for to the model to set the attributes.
     */
    public void applyToModel() throws Exception {
	// k is declared outside the try so that the catch can report the failing row as a 1-based
	// number; for example, a failure at index 2 reports "row 3".
	int k = 0;
        try {
            for (k = 0; k < numLines; k++) {
                // Each dirty cell is written and its flag cleared right away. If a later write
                // throws, cells already written stay clean, while the failed cell and all later
                // ones stay dirty for the next apply.
                if (isDirty(k,PORTNAME_INDEX)) {
                    model[k].setAlias(getPortName(k));
                    isDirty[k][PORTNAME_INDEX] = false;
                }
                if (isDirty(k, ALS_MODE_INDEX)) {

		    // A nonzero ALS mode on a splitter-protected line triggers a warning at most once
		    // until the next row refresh; the mode is written regardless.
		    if ((model[k].isSplitterProtectedLine()) && (alsMode[k].getIntValue()!= 0)) {
			if (!FlgDlgAlreadyShowed) 
			    ErrorMsg.displayWarning(null,EMC.WID_ALS_WONT_ENGAGE);
		    	FlgDlgAlreadyShowed = true;
		    }
                    model[k].setALSMode(getAlsMode(k).getIntValue());
                    isDirty[k][ALS_MODE_INDEX] = false;
                }
                if (isDirty(k,ADMIN_STATE_INDEX)) {
                    if (db.on())
                        db.fine("setting line to admin state " + getAdminState(k).toString());
                    model[k].setAdminStateNoLpbk(getAdminStateFor(k));
                    isDirty[k][ADMIN_STATE_INDEX] = false;
                }
                if (isDirty(k,FRAME_SIZE_INDEX)) {
                    model[k].setMaxFrame(getMaxFrameSize(k).getIntValue());
                    isDirty[k][FRAME_SIZE_INDEX] = false;
                }
                if (isDirty[k][MAC_ADDR_INDEX]) {
                    model[k].setMacAddress(new sEtherMacAddr(MacAddrFormat.toBytes(macAddr[k])));
                    isDirty[k][MAC_ADDR_INDEX] = false;
                }
                if (isDirty(k,AINS_SOAK_INDEX)) {
                    if (db.on())
			db.println("setting line soakTime "+getSoakTime(k));
                    // The AINS soak dirty bit is cleared once the soak time is written.
                    model[k].setSoakTime(getSoakTime(k));
                    isDirty[k][AINS_SOAK_INDEX] = false;
                }

		if (isDirty(k,REACH_INDEX)) {
		    // Trunk lines skip the reach write but still clear the flag, which discards the edit.
		    if (!(model[k] instanceof DwdmTrkLineModel)) {
			Attribute reachAttr = getReach(k);
			if (db.on()) {
			    db.println("setting reach " + reachAttr);
			    db.println("Model is "+ model[k]);
			}
			// A reach value of 0, the same value getReach caches when reach is unsupported, is not
			// written to the optics model.
			eReach enumVal = eReach.from_int(reachAttr.getValue());
			if (enumVal.value() != 0)
			    opticModels[k].setLineReach(enumVal);
		    }
		    isDirty[k][REACH_INDEX] = false;
		}
	
		if (isDirty(k,WAVELENGTH_INDEX)) {
		    if (!(model[k] instanceof DwdmTrkLineModel)) {
			Attribute waveAttr = getWavelength(k);
			if (db.on()) {
			    db.println("setting wave " + waveAttr);
			}
			eWavelength enumVal = eWavelength.from_int(waveAttr.getValue());
			// An enum value of 173 is not written, and trunk lines skip the write; in both cases
			// the flag is still cleared.
			if (enumVal.value() != 173)
			    opticModels[k].setLineWavelength(enumVal);
		    }
		    isDirty[k][WAVELENGTH_INDEX] = false;
		}

                if (isDirty(k,AIS_SQUELCH_INDEX)) {
                    eAisSquelchMode sm = eAisSquelchMode.from_int(getAisSquelchMode(k).getIntValue());
                    model[k].setAisSquelchMode(sm);
                    isDirty[k][AIS_SQUELCH_INDEX] = false;
		}
            }

        } catch (DetailedConfigError dce) {
            throw new ConfigError( dce.getMessage() );
        } catch (Exception e) {
            throw new AnnotatedException( "Error applying changes to row " + (k+1),  e);
        }
    }

    /**
     * Reads the model's raw ALS value once and maps it through the "AlsMode" attribute map; edits
     * replace this cached Attribute.
     */
    private Attribute getAlsMode(int row) throws NoSuchInterface, WrongInterfaceType {
        if (alsMode[row] == null) {
	    alsMode[row] = getAttributeFor("AlsMode", model[row].getALSMode());
	}
        return alsMode[row];
    }

    /**
     * Maps the model's maximum frame value through the "G1000 Port Max Size" attribute map on
     * first access.
     */
    private Attribute getMaxFrameSize(int row) throws NoSuchInterface, WrongInterfaceType {
        if (frameSize[row] == null)
            frameSize[row] = getAttributeFor("G1000 Port Max Size", model[row].getMaxFrame());
        return frameSize[row];
    }

    /**
     * The cache holds the address as a long, and it is formatted back to text on every call.
     */
    private String getMacAddress(int row) throws NoSuchInterface, WrongInterfaceType {
        if (macAddr[row] == -1)
	    macAddr[row] = MacAddrFormat.toLong(model[row].getMacAddress().addr);
	return MacAddrFormat.formatMacAddr(macAddr[row]);
    }

    /**
     * Caches the model's AIS squelch enum as an Attribute from the "disableAisSquelch" map, which
     * applyToModel converts back by its integer value.
     */
    private Attribute getAisSquelchMode(int row) throws NoSuchInterface, WrongInterfaceType {
	if (squelch[row] == null)
	    squelch[row] = getAttributeFor("disableAisSquelch", model[row].getAisSquelchMode().value());
	return squelch[row];
    }

    /**
     * The cached value is returned in the same integer units that setValueAt produces from the
     * editor text and that applyToModel writes back.
     */
    protected int getSoakTime(int row) throws NoSuchInterface {
        if (soakTime[row] == -1)
            soakTime[row] = model[row].getSoakTime();
	return soakTime[row];
    }

    private String getSoakTimeAsHHMM(int row) throws NoSuchInterface {
        return SoakTimePropertyEditor.toStringHHMM(getSoakTime(row));
    }

    /**
     * The attribute map is looked up on every call, keyed by the node's framing type and
     * terminology.
     */
    protected AttributeMaps getAttributeMap() {
	return ElementDefaults.getAttributeMap(eqpmtModel.getNodeModel().getFramingType(), getTerms());
    }

    /**
     * Squelch can be edited only on _MXP_MR_10DME_LINE_CARD equipment whose line data rate is not
     * ISC; any lookup failure makes the cell read-only.
     */
    private boolean isSquelchSettable(int row) {
	try {
	    return (eqpmtModel.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD  &&  model[row].getDataRateEnum() != eDataRate.ISC);
	} catch (Exception e) {
	    if(db.on()) SDebug.printStackTrace(e);
	    return false;
	}
    }
}
