/*
 * Backs an editable table of TDM line settings, with one row per line model passed in and 23 fixed
 * columns addressed by the *_INDEX constants. Each cell value is read lazily from its line model
 * and cached in a per-row array. setValueAt writes edits only into those caches, runs guard checks
 * that may show error dialogs, and marks the cell in the isDirty matrix. applyToModel later walks
 * every row, pushes only the dirty cells back to the line models and optics models, and then
 * clears every dirty flag. The refresh methods drop the caches so the next read goes back to the
 * models, and init must run before any cell access because it sizes every cache array to the
 * number of lines.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.SonetMedia.eBlsrExtensionByte;
import sellatix.cms.idl.SonetTopology.eOnePlusOneType;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DwdmPortModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ElementModel;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IOpticsProvExtModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InService;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InvalidLoopbackProvision;
import sellatix.cms.model.InvalidQuality;
import sellatix.cms.model.InvalidSoakTime;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OnePlusOneModel;
import sellatix.cms.model.OpticsProvExtModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.RollsOnPort;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.SyncProvBusy;
import sellatix.cms.model.SyncProvError;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.YCableModel;
import sellatix.cms.model.vf.Version;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IAdminTableAccess;
import sellatix.cms.ui.ds123.Ds123LineTableModel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.AbstractHoNum;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.SoakTimePropertyEditor;

public class TdmLineTableModel extends TdmTableModel implements IAdminTableAccess {

    /**
     * Indexes into sdhSonetAttrs, but each entry's int value differs from its index: index 1
     * (MEDIUM_TYPE_SDH) holds the "SDH" label with model value 0, and index 0 holds "SONET" with
     * model value 1. Compare entries by identity against sdhSonetAttrs[...], and use getIntValue
     * only for the value sent to the model.
     */
    protected static final int MEDIUM_TYPE_SONET = 0;
    protected static final int MEDIUM_TYPE_SDH = 1;
    /**
     * Shared choice list for the Type column; getMediaType and setValueAt store these exact
     * instances, so the == tests elsewhere in the class work.
     */
    protected static final Attribute[] sdhSonetAttrs =
        {
            new Attribute("SONET", MEDIUM_TYPE_SDH), new Attribute("SDH", MEDIUM_TYPE_SONET)
        };
    /**
     * The BLSR extension byte choice.
     */
    static final Attribute[] blsrAttrs =
        {
            new Attribute("K3", 0), new Attribute("Z2", 1), new Attribute("E2", 2), new Attribute("F1", 3)
        };
    /**
     * Header text per column, in the same order as the *_INDEX constants; two headers are built
     * from terminology lookups on the node, so they exist only after construction.
     */
    public String[] columnNames;
    private Attribute[] sfBerLevel;
    private Attribute[] sdBerLevel;
    private Attribute[] blsrExtByte;
    /**
     * Cached sync configuration per line, fetched once from the model. The SyncMsgIn, Admin SSM
     * and DoNotUse edits change fields of this object in place, and setValueAt reads it directly,
     * so the row's sync cells are expected to have been read through getValueAt before an edit;
     * applyToModel sends the whole object back.
     */
    private sLineSyncConfig[] syncConfig;
    private Attribute[] qualityAttrs;
    /**
     * Holds the STS number on SONET nodes and the converted VC4 number on SDH nodes; applyToModel
     * converts back before writing.
     */
    private Integer[] stsMonitor;
    private Attribute[] lineBuildout;
    private Boolean[] receiveEqualization;
    private AdminState[] adminState;
    private IServiceState[] serviceState;
    private String sdString;
    private String sfString;

    protected Attribute[] mediaType;
    /**
     * One flag per row and column, set by each accepted setValueAt and cleared by applyToModel,
     * resetLineCache or init; only flagged cells are written back to the models.
     */
    protected boolean[][] isDirty;
    /**
     * -1 marks a row whose soak time has not been read yet, because an int array cannot hold null
     * like the other caches.
     */
    protected int[] soakTime;
    protected Attribute[] alsMode;
    protected Attribute[] reach;
    protected Attribute[] wavelength;
    protected boolean isSonet;

    /**
     * Optics provisioning models parallel to model, used only for the reach and wavelength reads
     * and writes.
     */
    protected IOpticsProvExtModel[] opticModels;    
    /**
     * Column positions; TDM_COLUMN_NEXT_INDEX (23) is one past the last column and doubles as the
     * column count returned by getColumnCount.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int PORTNAME_INDEX = 1;
    public static final int PORTRATE_INDEX = 2;
    public static final int ADMIN_STATE_INDEX = 3;
    public static final int SERVICE_STATE_INDEX = 4;
    public static final int SFBERLEVEL_INDEX = 5;
    public static final int SDBERLEVEL_INDEX = 6;
    public static final int BLSREXT_INDEX = 7;
    public static final int USEDFORSYNC_INDEX = 8;
    public static final int PROVIDESSYNC_INDEX = 9;
    public static final int SYNCMESSAGEIN_INDEX = 10;
    public static final int ADMIN_SSM_INDEX = 11;
    public static final int SENDFFDONOTUSE_INDEX = 12;
    public static final int SENDDONOTUSE_INDEX = 13;
    public static final int STSMONITOR_INDEX = 14;
    public static final int LINEBUILDOUT_INDEX = 15;
    public static final int RXEQ_INDEX = 16;
    public static final int SOAK_TIME_INDEX = 17;
    public static final int SDH_INDEX = 18;
    public static final int SYNCSTATUSMSG_INDEX = 19;
    public static final int ALS_MODE_INDEX = 20;
    public static final int REACH_INDEX = 21;
    public static final int WAVELENGTH_INDEX = 22;
    protected static final int TDM_COLUMN_NEXT_INDEX = 23;
    
    protected String[] portNums;
    protected String[] portNames;
    protected String[] portRates;
    /**
     * Set once the ALS warning has been considered in applyToModel so the dialog appears at most
     * once; only refreshLineFromModel clears it again.
     */
    private boolean FlgDlgAlreadyShowed = false;
    private static final SDebug db = new SDebug("TdmLineTableModel");

    /**
     * The array is kept as given, and row i of the table always maps to model[i].
     */
    public TdmLineTableModel(NodeModelDelegate node, TdmLineModel[] model) {
        super(node);
        this.model = model;

        columnNames = new String[]
            {
                "Port",
                "Port Name",
                "Port Rate",
                "Admin State",
                "Service State",
                "SF BER",
                "SD BER",
                getTerms().getRingTerms(1) + " Ext. Byte",
                "UsedForSync",
                "ProvidesSync",
                "SyncMsgIn",
                "Admin SSM In",
                "Send <FF> DoNotUse",
                "Send DoNotUse",
                "PJ" + getTerms().getGeneralTerms(0) + "Mon#",
                "Line Length",
                "Rx Equalization",
                "AINS Soak",
                "Type",
                "SyncStatusMsg",
                "ALS Mode",
                "Reach",
                "Wavelength"
            };
        // isSonet steers SONET versus SDH behavior throughout: the quality list, STS versus VC4
        // numbering, the Type column rules and the sync edit rules; init sets it again from the
        // framing type.
        isSonet = node.getFramingTypeObj().isSonet();
        init();
    }

    /**
     * Rebuilds every per-row cache at the current model length, so all earlier cached values and
     * pending edits are lost; refreshMyLines relies on this after swapping in new line models.
     */
    protected void init() {
        numLines = model.length;
        opticModels = OpticsProvExtModel.getModels(model);
        
        portNums = new String[numLines];
        portNames = new String[numLines];
        portRates = new String[numLines];
        sfBerLevel = new Attribute[numLines];
        sdBerLevel = new Attribute[numLines];
        blsrExtByte = new Attribute[numLines];
        syncConfig = new sLineSyncConfig[numLines];
        stsMonitor = new Integer[numLines];
        lineBuildout = new Attribute[numLines];
        receiveEqualization = new Boolean[numLines];

        adminState = new AdminState[numLines];
        serviceState = new IServiceState[numLines];

        mediaType = new Attribute[numLines];
        // Sized from getColumnCount, so a subclass that reports more columns also gets dirty flags
        // for them.
        isDirty = new boolean[numLines][getColumnCount()];
        // Attribute map names used by the SD and SF BER lookups in getSdBerLevelIndex and
        // getSfBerLevelIndex.
        sdString = "declareSdBerLevel";
        sfString = "declareSfBerLevel";
        alsMode = new Attribute[numLines];
        reach = new Attribute[numLines];
        wavelength = new Attribute[numLines];
        soakTime = new int[numLines];

        // Marks every soak time as not yet read, matching what resetLineCache does for a single
        // row.
        for (int l = 0; l < numLines; l++) {
            soakTime[l] = -1;
        }
        
        resetDirtyBits();

        isSonet = FramingType.getFramingType(node.getFramingType()).isSonet();

        //quality attributes depend on the framing type
        if (isSonet) {
            // Chooses the quality list by framing type, so getQualityAttributes returns the same
            // list that getAdminSsm uses for lookups.
            qualityAttrs = getAttributeMap().getAttributeArray("timingSonetSsmQuality");
        } else {
            qualityAttrs = getAttributeMap().getAttributeArray("timingSdhSsmQuality");
        }
    }

    public int getRowCount() {
        return numLines;
    }

    public int getColumnCount() {
        return TDM_COLUMN_NEXT_INDEX;
    }

    /**
     * Columns returned as Boolean here get the table's Boolean renderer and editor; every other
     * column falls back to Object.
     */
    public Class getColumnClass(int column) {
        switch (column) {
            case USEDFORSYNC_INDEX :
            case PROVIDESSYNC_INDEX :
            case SYNCMESSAGEIN_INDEX :
            case SENDFFDONOTUSE_INDEX :
            case SENDDONOTUSE_INDEX :
            case RXEQ_INDEX :
                return Boolean.class;
            default :
                return Object.class;
        }
    }

    /**
     * Looks the model's ALS mode code up in the AlsMode attribute list on first use and caches it;
     * model exceptions propagate to getValueAt, which then shows an empty cell.
     */
    protected Attribute getAlsMode(int line) throws NoSuchInterface,WrongInterfaceType{
        
        if(alsMode[line] == null)
        {
            alsMode[line] = getAttributeFor("AlsMode",model[line].getALSMode());
        }
        
        return alsMode[line];
    }
    
    //find reach from model
    private Attribute getReach(int index)
    {
    	// On UnsupportedOperation the cell falls back to the attribute for reach value 0 and
    	// caches it. Any other failure leaves the cache null, so the cell shows null and the next
    	// read asks the model again.
    	if(reach[index] == null)
    	{
    		Attribute a = null;
    		eReach r = null;
			try {
				r = opticModels[index].getLineReach();
				a = getAttributeMap().getAttributeForVal("declDwdmReach", r.value());
				reach[index] = a;
			} 
			catch (UnsupportedOperation unsupportedop) {
				a = getAttributeMap().getAttributeForVal("declDwdmReach", 0);
				reach[index] = a;
			}
			catch (Exception e) {
				if (db.on()) db.println("TdmLineTableModel: " + e);
				db.printStackTrace(e);
			}		
    	}
		return reach[index];
    }
    
    //find wavelength from model
    protected Attribute getWavelength(int index)
    {
    	if(wavelength[index] == null)
    	{
    		// Starting at WV_UNKNOWN means every failure from the optics model still caches an
    		// attribute, so the model is not asked again until the row cache is reset.
    		eWavelength wl = eWavelength.WV_UNKNOWN;
    		
			try {
				wl = opticModels[index].getLineWavelength();
			} catch (UnsupportedOperation unsupportedop) {
				if (db.on()) db.println("TdmLineTableModel: " + unsupportedop);
			}
			catch (Exception e) {
				if (db.on()) db.println("TdmLineTableModel: " + e);
				db.printStackTrace(e);
			}
			
			wavelength[index] = getAttributeMap().getAttributeForVal("declAllWavelength", wl.value());
    		
    	}
		return wavelength[index];
    }

    /**
     * Fetched once per row and then shared: the Boolean and SSM getters read fields of this single
     * object, and setValueAt edits it in place.
     */
    private sLineSyncConfig getSyncConfig(int index) throws NoSuchInterface, UnsupportedOperation {
        if (syncConfig[index] == null)
            syncConfig[index] = model[index].getSonetConfig();
        return syncConfig[index];
    }

    private Boolean getProvidesSyncFromCard(int index) throws NoSuchInterface, UnsupportedOperation {
        return new Boolean(getSyncConfig(index).providesSyncFromCard);
    }

    private Boolean getSyncMessageIn(int index) throws NoSuchInterface, UnsupportedOperation {
        return new Boolean(getSyncConfig(index).syncMessageIn);
    }

    /**
     * Picks the SONET or SDH quality list by isSonet, the same choice init makes for qualityAttrs;
     * the attribute is looked up on every call rather than cached.
     */
    private Attribute getAdminSsm(int index) throws NoSuchInterface, UnsupportedOperation {
        int ssmValue = getSyncConfig(index).adminSSM.value();
        if (isSonet)
            return getAttributeFor("timingSonetSsmQuality", ssmValue);

        return getAttributeFor("timingSdhSsmQuality", ssmValue);

    }
    private Boolean getSendDoNotUseFF(int index) throws NoSuchInterface, UnsupportedOperation {
        return new Boolean(getSyncConfig(index).sendDoNotUseFF);
    }

    /**
     * The model keeps buildout and Rx equalization in one signed value, so the magnitude is taken
     * first and then snapped to a range. Example: a model value of -300 gives 300, which
     * getRangeFor turns into 450.
     */
    private Attribute getLineBuildout(int index) throws NoSuchInterface, WrongInterfaceType {

        if (lineBuildout[index] == null) {
            int range = getRangeFor(Math.abs(model[index].getLineBuildout()));
            lineBuildout[index] = getLineBuildoutAttributeFor(range);
        }
        return lineBuildout[index];
    }

    /**
     * Fetched on every call from ElementDefaults, keyed by the node's framing type and
     * terminology, and not cached in this class.
     */
    protected AttributeMaps getAttributeMap() {
        return ElementDefaults.getAttributeMap(node.getFramingType(), getTerms());
    }

    private Attribute getLineBuildoutAttributeFor(int range) {
        return getAttributeMap().getAttributeForVal("EC1.SonetLineBuildout", range);
    }

    //buildouts in the 225-450 range map to the 450 option,
    //all others to the 225 option
    protected int getRangeFor(int buildout) {
        // Example: 100 returns 225, 300 returns 450, and 600 also returns 225; whether the bounds
        // 225 and 450 count as inside is decided by Ds123LineTableModel.between.
        if (Ds123LineTableModel.between(225, 450, buildout)) {
            return 450;
        }
        return 225;
    }

    /**
     * Goes through the cached AdminState, so after an admin state edit it returns the edited
     * value, which is the value applyToModel writes.
     */
    protected eAdminState getAdminStateFor(int lineIndex) throws NoSuchInterface {
        return getAdminState(lineIndex).getAdminStateEnum();
    }

    private Boolean getSendDoNotUse(int index) throws NoSuchInterface, UnsupportedOperation {
        return new Boolean(getSyncConfig(index).sendDoNotUse);
    }

    /**
     * On SDH nodes the model's STS number is converted to a VC4 number for display. On SONET nodes
     * the short is read as unsigned, so a raw value of -1 shows as 65535.
     */
    private Integer getStsMonitor(int index) throws NoSuchInterface, WrongInterfaceType {
        if (stsMonitor[index] == null) {
            if (!isSonet) {
                //convert from STS to VC4
                short numSts = model[index].getPointerMonitorStsNumber();
                stsMonitor[index] = new Integer(AbstractHoNum.StsNum2Vc4(numSts));
            } else {
                stsMonitor[index] = new Integer(unsignedShortToInt(model[index].getPointerMonitorStsNumber()));
            }
        }
        return stsMonitor[index];
    }

    /**
     * Reads the cached attribute, so after an edit it returns the user's choice, and applyToModel
     * narrows it to a short for the model.
     */
    private int getSfBerLevel(int index) throws NoSuchInterface, WrongInterfaceType {
        return getSfBerLevelIndex(index).getIntValue();

    }

    private int getSdBerLevel(int index) throws NoSuchInterface, WrongInterfaceType {
        return getSdBerLevelIndex(index).getIntValue();
    }

    /**
     * Caches the model's soak time; a row is treated as unread only while its entry is -1.
     */
    protected int getSoakTime(int index) throws NoSuchInterface {
        if (soakTime[index] == -1) {
            soakTime[index] = model[index].getSoakTime();
        }
        return soakTime[index];
    }

    /**
     * The checks run in order. An empty model, the read-only Service State column and the
     * always-editable SyncStatusMsg column are handled first. Then the user must hold provisioning
     * rights and the card must exist and must not be a protect module before the per-column rules
     * apply.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {

        boolean result = false;
        if (model == null)
            return false;
        if (numLines <= 0)
            return false;
        if (columnIndex == SERVICE_STATE_INDEX)
            return false;
        if (columnIndex == SYNCSTATUSMSG_INDEX) {
            return true;
        }
        else {
            ModuleModel card = null;
            try {
                // Authorization and card are taken from row 0 only, so every row gets the same
                // answer for those two tests.
                card = model[0].getModuleModel();
            } catch (AbstractCmsNoSuchEntityException ex) {
                db.println("Caught exception in isCellEditable");
                if (db.on())
                    db.printStackTrace(ex);
            }
            if (!AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING)) {
                result = false;
            }
            else if ((card == null) || card.isProtectModule()) {
                result = false;
            }
            else {
                switch (columnIndex) {
                    case LINENUMBER_INDEX :
                    case PROVIDESSYNC_INDEX :
                        result = false;
                        break;
                    case BLSREXT_INDEX :
                        try {
                            // Only equipment types 30 and 61 make the extension byte editable; if
                            // the port lookup fails the result stays false.
                            int type = model[rowIndex].getPortModel().getEqType();
                            result = type == 30 || type == 61;
                        } catch (AbstractCmsNoSuchEntityException ex1) {
                            db.println("Caught exc. in isCellEditable!");
                            if (db.on())
                                db.printStackTrace(ex1);
                        }
                        break;
                    case SENDDONOTUSE_INDEX :
                    case SENDFFDONOTUSE_INDEX :
                    case SYNCMESSAGEIN_INDEX :
                        // On SDH nodes these cells are always editable; on SONET nodes they are
                        // editable only while the row's Type cell is the entry at
                        // sdhSonetAttrs[MEDIUM_TYPE_SONET], compared by identity.
                        result = !isSonet || (getValueAt(rowIndex, SDH_INDEX)
                            == sdhSonetAttrs[MEDIUM_TYPE_SONET]);
                        break;
                    case ADMIN_SSM_INDEX :
                        // Admin SSM can be edited only while SyncMsgIn is off. If getValueAt
                        // returned null, the cell is not editable.
                        result = Boolean.FALSE.equals(getValueAt(rowIndex, SYNCMESSAGEIN_INDEX));
                        break;
                    case RXEQ_INDEX :
                        result = card.supportsRxEqualization();
                        break;
                    case SDH_INDEX :
                        result = isSonet && card.allowsMediumTypeProvisioning();
                        break;
                    // Reach and every column not listed above fall here; columns 0 and
                    // ProvidesSync are already handled by the first case, so in practice these
                    // columns are editable.
                    case REACH_INDEX :
                    default :
                        result = columnIndex > 0
                            && columnIndex != PROVIDESSYNC_INDEX;
                        break;
                }
            }
        }
        return result;
    }

    public boolean isDirty(int row, int col) {
        return (isDirty[row][col]);
    }

    public boolean isAdminStateDirty(int row) {
        return isDirty[row][ADMIN_STATE_INDEX];
    }

    /**
     * Scans every column of the row and stops at the first dirty one.
     */
    public boolean isRowDirty(int row) {
        for (int colItr = 0; colItr < getColumnCount(); colItr++) {
            if (isDirty(row, colItr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as any row has a pending edit.
     */
    public boolean isDirty() {
        for (int row = 0; row < numLines; row++) {
            if (isRowDirty(row)) {
                return true;
            }
        }
        return false;
    }

    //----------------------------------------------------------------------------------
    // Interface: TableModel

    public String getColumnName(int column) {
        return columnNames[column];
    }

    /**
     * Every exception from a getter is logged and turned into a null cell, so a failed read shows
     * as an empty cell instead of breaking the table; rows out of range also return null.
     */
    public Object getValueAt(int row, int column) {
        if (row < 0 || row >= getRowCount()) {
            if (db.on())
                db.println("Array index out of bounds in getValueAt");
            return null;//should never happen.
        }

        String emptyString = "";
        try {
            switch (column) {
                case LINENUMBER_INDEX :
                    return getPortNum(row);
                case PORTNAME_INDEX :
                    return getPortName(row);
                case PORTRATE_INDEX :
                    return getPortRate(row);
                case ADMIN_STATE_INDEX :
                    return getAdminState(row).toString(getTerms());
                case SERVICE_STATE_INDEX :
                    return getServiceState(row).toString(getTerms());
                case SFBERLEVEL_INDEX :
                    return getSfBerLevelIndex(row);
                case SDBERLEVEL_INDEX :
                    return getSdBerLevelIndex(row);
                case SYNCMESSAGEIN_INDEX :
                    return getSyncMessageIn(row);
                case BLSREXT_INDEX :
                    // Ports whose equipment type equals eEqType._OC3_PORT show the text N/A
                    // instead of a byte choice.
                    Object disp = "N/A";
                    //blank ports show N/A
                    if (model[row].getPortModel().getEqType() != eEqType._OC3_PORT) {
                        disp = getBlsrExtByte(row);
                    }
                    return disp;
                // UsedForSync always shows an empty string and cannot be edited, because
                // setValueAt ignores this column.
                case USEDFORSYNC_INDEX :
                    return emptyString;
                case PROVIDESSYNC_INDEX :
                    return getProvidesSyncFromCard(row);
                case ADMIN_SSM_INDEX :
                    return getAdminSsm(row);
                case SENDDONOTUSE_INDEX :
                    return getSendDoNotUse(row);
                case SENDFFDONOTUSE_INDEX :
                    return getSendDoNotUseFF(row);
                case STSMONITOR_INDEX :
                    return getStsMonitor(row);
                case LINEBUILDOUT_INDEX :
                    return getLineBuildout(row);
                case RXEQ_INDEX :
                    return getRxEq(row);
                case SOAK_TIME_INDEX :
                    return getSoakTimeAsHHMM(row);
                case SDH_INDEX :
                    return getMediaType(row);
                case SYNCSTATUSMSG_INDEX :
                    // The current quality is read from the model on every repaint and is not
                    // cached.
                    return model[row].getCurrentQuality();
                case ALS_MODE_INDEX :
                    return getAlsMode(row);
                case REACH_INDEX :
                	return getReach(row);
                case WAVELENGTH_INDEX :
                	return getWavelength(row);
                default :
                    return emptyString;
            }
        } catch (Exception e) {
            db.println("Caught exception in getValueAt");
            if (db.on())
                db.printStackTrace(e);
            return null; //if we can't calculate something, don't display it.
        }
    }

    /**
     * Cached after the first successful lookup; on NoSuchEntity the entry stays null, so the
     * lookup runs again on every repaint.
     */
    protected String getPortNum(int row) {
        if (portNums[row] == null) {
            try {
                portNums[row] = PortHelper.getPortNumAndTypeString(model[row].getPortModel(), false, true);
            } catch (AbstractCmsNoSuchEntityException ex) {
                db.println("Caught NoSuchEntity in getPortNum!");
                if (db.on())
                    db.printStackTrace(ex);
            }
        }
        return portNums[row];
    }

    /**
     * The alias is cached, and setValueAt replaces the cached value with an edited name until
     * applyToModel writes it.
     */
    protected String getPortName(int row) throws NoSuchInterface {
        if (portNames[row] == null)
            portNames[row] = model[row].getAlias();
        return portNames[row];
    }

    /**
     * Port rate is the only text cache that resetLineCache leaves alone; it is refreshed only when
     * init rebuilds the arrays.
     */
    protected String getPortRate(int row) {
        if (portRates[row] == null) {
            try {
                portRates[row] = PortHelper.getPortTypeString(model[row].getPortModel());
            } catch (AbstractCmsNoSuchEntityException ex) {
                db.println("Caught NoSuchEntity in getPortRate");
                if (db.on())
                    db.printStackTrace(ex);
            }
        }
        return portRates[row];
    }

    /**
     * The model's raw SF level is mapped through the sfString attribute list; the SD getter below
     * does the same with sdString.
     */
    private Attribute getSfBerLevelIndex(int index) throws NoSuchInterface, WrongInterfaceType {
        if (sfBerLevel[index] == null) {
            sfBerLevel[index] = getAttributeMap().getAttributeForVal(sfString, model[index].getSfBerLevel());
        }
        return sfBerLevel[index];
    }

    private Attribute getSdBerLevelIndex(int index) throws NoSuchInterface, WrongInterfaceType {
        if (sdBerLevel[index] == null) {
            sdBerLevel[index] = getAttributeMap().getAttributeForVal(sdString, model[index].getSdBerLevel());
        }
        return sdBerLevel[index];
    }

    /**
     * Rx equalization has no separate model field: a non-negative buildout means on and a negative
     * one means off. Example: -225 gives false, while 225 or 0 gives true.
     */
    public Boolean getRxEq(int index) throws NoSuchInterface, WrongInterfaceType {
        if (receiveEqualization[index] == null) {
            int buildout = model[index].getLineBuildout();
            if (db.on())
                db.println("model[" + index + "].lineBuildout = " + buildout);
            receiveEqualization[index] = new Boolean(buildout >= 0);
        }
        return receiveEqualization[index];
    }

    protected eAdminState getAdminStateFromModel(int index) throws NoSuchInterface {
        return model[index].getAdminStateEnum();
    }

    protected sServiceState getServiceStateFromModel(int index) throws NoSuchInterface {
        return model[index].getServiceState();
    }

    /**
     * Converts the model's enum once and caches the result; setValueAt later replaces this cache
     * entry with the user's choice.
     */
    public AdminState getAdminState(int index) throws NoSuchInterface {
        if (adminState[index] == null) {
            eAdminState val = getAdminStateFromModel(index);
            adminState[index] = AdminState.enumToAdminState(val);
        }
        return adminState[index];
    }

    /**
     * Converted through ServiceStateFactory once per row; the column is never editable, so only a
     * refresh changes it.
     */
    private IServiceState getServiceState(int index) throws NoSuchInterface {
        if (serviceState[index] == null) {
            sServiceState val = getServiceStateFromModel(index);
            serviceState[index] = ServiceStateFactory.getServiceState(val);
        }
        return serviceState[index];
    }


    /**
     * Formats the cached soak time through SoakTimePropertyEditor; setValueAt parses it back with
     * toIntValue from the same editor.
     */
    private String getSoakTimeAsHHMM(int index) throws NoSuchInterface {
        return SoakTimePropertyEditor.toStringHHMM(getSoakTime(index));
    }

    /**
     * Discards any pending Type edit for the row, reads the type from the model again and repaints
     * the cell; the dirty flag is left as it was. The check helpers call it before throwing, so
     * the table shows the stored type again.
     */
    private void refreshMediaType(int row) throws WrongInterfaceType, NoSuchInterface {
        mediaType[row] = null;
        getMediaType(row);
        fireTableCellUpdated(row, SDH_INDEX);
    }

    /**
     * The model is always read first, so its exceptions propagate even on SDH nodes, where the
     * result is always the SDH entry. On SONET nodes a model value equal to the SDH entry's int
     * value (0) gives SDH and anything else gives SONET; for example 0 gives SDH and 1 gives
     * SONET.
     */
    public Attribute getMediaType(int index) throws NoSuchInterface, WrongInterfaceType {
        if (mediaType[index] == null) {

            int typeIndex;
            typeIndex = model[index].getLineInfoMediumType();
            if (!isSonet)
                mediaType[index] = sdhSonetAttrs[MEDIUM_TYPE_SDH];
            else {
                if (sdhSonetAttrs[MEDIUM_TYPE_SDH].getIntValue() == typeIndex)
                    mediaType[index] = sdhSonetAttrs[MEDIUM_TYPE_SDH];
                else
                    mediaType[index] = sdhSonetAttrs[MEDIUM_TYPE_SONET];
            }
        }
        return mediaType[index];
    }

    /**
     * The model's byte code indexes blsrAttrs directly; for example, code 2 gives the "E2" entry.
     * NoSuchInterface and WrongInterfaceType return the first entry without caching it, so the
     * next call tries again. UnsupportedOperation caches the first entry, so the model is not
     * asked again until the row cache is reset.
     */
    public Attribute getBlsrExtByte(int index) {
        if (blsrExtByte[index] == null) {
            try {
                int byteVal = model[index].getBlsrByte();
                blsrExtByte[index] = blsrAttrs[byteVal];
            } catch (NoSuchInterface e) {
                db.println("Caught NoSuchInterface in getBlsrExtByte");
                if (db.on())
                    db.printStackTrace(e);
                return blsrAttrs[0];
            } catch (WrongInterfaceType e) {
                db.println("Caught WrongInterfaceType in getBlsrExtByte");
                if (db.on())
                    db.printStackTrace(e);
                return blsrAttrs[0];
            } catch (UnsupportedOperation e) {
                db.println("Caught UnsupportedOperation in getBlsrExtByte");
                if (db.on()) {
                    db.println("getBlsrByte() was called on a card that does not support BLSR.");
                    db.printStackTrace(e);
                }
                blsrExtByte[index] = blsrAttrs[0];
            }
        }
        return blsrExtByte[index];
    }

    /**
     * Each case updates only the row cache. Returning early inside the switch skips the dirty flag
     * and the repaint, so rejected or unchanged values leave the cell clean. Any exception, such
     * as a ClassCastException from an unexpected value type, is logged and also leaves the cell
     * unmarked.
     */
    public void setValueAt(Object val, int rowIndex, int colIndex) {
        if (db.on()) {
            db.println("Change in value " + rowIndex + " " + colIndex);
        }
        try {

            Boolean tfval;
            switch (colIndex) {
                case PORTNAME_INDEX :
                    portNames[rowIndex] = (String)val;
                    break;
                case ADMIN_STATE_INDEX :
                    if (((AdminState)val).equals(adminState[rowIndex])) {
                        return;
                    }
                    adminState[rowIndex] = (AdminState)val;
                    break;
                case SFBERLEVEL_INDEX :
                    // The guard depends only on the row's protect status, not on the level chosen,
                    // and shows its own error dialog on refusal.
                    if (!sdSfBerLevelSanityCheck(rowIndex)) {
                        return;
                    }
                    sfBerLevel[rowIndex] = (Attribute)val;
                    break;
                case SDBERLEVEL_INDEX :
                    if (!sdSfBerLevelSanityCheck(rowIndex)) {
                        return;
                    }
                    sdBerLevel[rowIndex] = (Attribute)val;
                    break;
                case USEDFORSYNC_INDEX :
                case PROVIDESSYNC_INDEX :
                    return;
                case SDH_INDEX :
                    // Choosing SDH on a SONET node also turns off SyncMsgIn through a nested
                    // setValueAt. That call runs its own guard, so it can show a dialog and leave
                    // SyncMsgIn set while the Type edit is still accepted.
                    if (val.equals(mediaType[rowIndex])) {
                        return;
                    }
                    mediaType[rowIndex] = (Attribute)val;
                    if (isSonet && (val == sdhSonetAttrs[MEDIUM_TYPE_SDH])) {
                        setValueAt(Boolean.FALSE, rowIndex, SYNCMESSAGEIN_INDEX);
                    }
                    break;
                case SYNCMESSAGEIN_INDEX :
                    // Unchanged values return here before the guard runs, so no dialog appears
                    // when the user leaves the check box as it was.
                    if (((Boolean)val).booleanValue()
                            == syncConfig[rowIndex].syncMessageIn)
                        return;
                    if (!syncMsgInSanityCheck(rowIndex)) {
                        return;
                    }
                    syncConfig[rowIndex].syncMessageIn = ((Boolean)val).booleanValue();
                    break;
                case ADMIN_SSM_INDEX :
                    // The chosen attribute's int value is converted to an eQualityLevel and stored
                    // in the shared sync config.
                    int v = ((Attribute)val).getIntValue();
                    if (v == syncConfig[rowIndex].adminSSM.value())
                        return;
                    if (!syncMsgInSanityCheck(rowIndex)) {
                        return;
                    }
                    syncConfig[rowIndex].adminSSM = eQualityLevel.from_int(v);
                    break;
                case SENDFFDONOTUSE_INDEX :
                    tfval = ((Boolean)val);
                    if (tfval.booleanValue() == syncConfig[rowIndex].sendDoNotUseFF) {
                        return;
                    }
                    if (!syncMsgInSanityCheck(rowIndex)) {
                        return;
                    }
                    syncConfig[rowIndex].sendDoNotUseFF = tfval.booleanValue();
                    // Send <FF> DoNotUse and Send DoNotUse cannot both be on: turning one on turns
                    // the other off through a nested call. That call returns early when the other
                    // is already off, so the nesting stops after one step.
                    if (tfval.booleanValue()) {
                        setValueAt(Boolean.FALSE, rowIndex, SENDDONOTUSE_INDEX);
                    }
                    break;
                case SENDDONOTUSE_INDEX :
                    tfval = ((Boolean)val);
                    if (tfval.booleanValue() == syncConfig[rowIndex].sendDoNotUse) {
                        return;
                    }
                    // This edit uses sendDoNotUseSanityCheck, which applies the same protect tests
                    // as the other sync edits but reports a different error code.
                    if (!sendDoNotUseSanityCheck(rowIndex)) {
                        return;
                    }
                    syncConfig[rowIndex].sendDoNotUse = tfval.booleanValue();
                    if (tfval.booleanValue()) {
                        setValueAt(Boolean.FALSE, rowIndex, SENDFFDONOTUSE_INDEX);
                    }
                    break;
                case STSMONITOR_INDEX :
                    // Stored as entered; on SDH nodes applyToModel converts this VC4 number back
                    // to an STS number.
                    stsMonitor[rowIndex] = (Integer)val;
                    break;
                case BLSREXT_INDEX :
                    // The guard may refuse the byte because of the Type cell or because overhead
                    // circuits are using the matching channel.
                    if (!blsrTypeSanityCheck(rowIndex, (Attribute)val))
                        return;
                    blsrExtByte[rowIndex] = (Attribute)val;
                    break;
                case LINEBUILDOUT_INDEX :
                    lineBuildout[rowIndex] = (Attribute)val;
                    break;
                case RXEQ_INDEX :
                    Boolean rxeq = (Boolean)val;
                    if (rxeq.equals(receiveEqualization[rowIndex]))
                        return;
                    db.fine("setting RxEq to " + rxeq);
                    receiveEqualization[rowIndex] = rxeq;
                    break;
                case SOAK_TIME_INDEX :
                    // If the text cannot be parsed, the old value is kept, so the comparison below
                    // returns without marking the cell.
                    int newSoakTime = soakTime[rowIndex];
                    try {
                        newSoakTime = SoakTimePropertyEditor.toIntValue((String)val);
                    } catch (NumberFormatException nfex) {
                        db.fine("Number Format Exception " + "on " + (String)val);
                    }
                    if (soakTime[rowIndex] == newSoakTime)
                        return;
                    soakTime[rowIndex] = newSoakTime;
                    break;
                    
                case ALS_MODE_INDEX :
                	Attribute newMode = (Attribute)val; 
                   	// Auto mode is refused with an error dialog when the line does not support it,
                   	// and other modes pass through. The change test below uses identity, so a
                   	// different Attribute instance with the same value still counts as a change.
                   	if (!model[rowIndex].supportsAutoALS()) { 
                  		 if(eALSMode.from_int(newMode.getIntValue())== eALSMode.AUTO){
                  			 ErrorMsg.displayError(getFrame(),
                  					 EMC.EID_AUTO_RESTART_NOT_SUPPORTED);
                  			 return;
                  		 }
                  	}
                    if (newMode == alsMode[rowIndex]){
                        return;
                    }
                    else
                    	alsMode[rowIndex] = (Attribute)val;
                    
                    break;
                    
                case REACH_INDEX :
                	 // Identity comparison, as for ALS mode: only the exact cached instance counts
                	 // as unchanged.
                	 if (reach[rowIndex] == (Attribute)val){
                		 return;
                	 }
                	 else{
                		 reach[rowIndex] = (Attribute)val;
                	 }
                	 break;
                	 
                case WAVELENGTH_INDEX :
		           	 if (wavelength[rowIndex] == (Attribute)val){
		           		 return;
		           	 }
		           	 else{
		           		 wavelength[rowIndex] = (Attribute)val;
		           	 }
		           	 break;
                    
                default :
                    return;
            }
        } catch (Exception e) {
            db.println("Caught exception in setValueAt");
            if (db.on())
                db.printStackTrace(e);
            return;
        }
        // Reached only when a case breaks out of the switch, which means the edit was accepted.
        isDirty[rowIndex][colIndex] = true;
        fireTableCellUpdated(rowIndex, colIndex);
    }

    //-- Sanity checks
    private boolean sendDoNotUseSanityCheck(int conn) {
        boolean isOK = true;
        StringBuffer sb = new StringBuffer();

        InterfaceModel lmain = model[conn].getHighestParent();
        boolean prot1p1 = false;
        boolean protYcable = false;
        try {
            ElementModel parent = lmain.getElementModel();
            prot1p1 = (parent instanceof OnePlusOneModel)
                && (parent.getProtectEntityIndex() == lmain.getIndex());
            protYcable = (parent instanceof YCableModel)
                && (parent.getProtectEntityIndex() == lmain.getIndex());
        } catch (AbstractCmsNoSuchElementException e) {
            db.println("Caught NoSuchElement in sendDoNotUseSanityCheck");
            if (db.on())
                db.printStackTrace(e);
        }
        if (prot1p1) {
            sb.append("- The port is the protect port in a 1+1 protection group\n");
        }
        else if (protYcable) {
            sb.append("- The port is the protect port in a Y-Cable protection group\n");
        }

        boolean prot4fBlsr = model[conn].isBlsrProtectLine();
        if (prot4fBlsr) {
            sb.append("- The port is the protect port of a 4-fiber " + getTerms().getRingTerms(1));
        }

        // isOK starts true, so this reduces to requiring that none of the three protect conditions
        // holds.
        isOK = isOK && !prot1p1 && !protYcable && !prot4fBlsr;

        if (!isOK) {
            ErrorMsg.displayDetailed(getFrame(), EMC.EID_FAIL_SEND_DO_NOT_USE_REQ, sb.toString());
        }
        return isOK;
    }

    /**
     * Runs the same tests as sendDoNotUseSanityCheck but adds a heading line and reports the
     * SyncMsg error code; setValueAt uses it for SyncMsgIn, Admin SSM and Send <FF> DoNotUse.
     */
    private boolean syncMsgInSanityCheck(int conn) {
        boolean isOK = true;
        StringBuffer sb = new StringBuffer();
        sb.append("Cannot modify SyncMsg because:\n");

        InterfaceModel lmain = model[conn].getHighestParent();
        boolean prot1p1 = false;
        boolean protYcable = false;
        try {
            ElementModel parent = lmain.getElementModel();
            prot1p1 = (parent instanceof OnePlusOneModel)
                && (parent.getProtectEntityIndex() == lmain.getIndex());
            protYcable = (parent instanceof YCableModel)
                && (parent.getProtectEntityIndex() == lmain.getIndex());
        } catch (AbstractCmsNoSuchElementException e) {
            db.println("Caight NoSuchElement in syncMsgInSanityCheck");
            if (db.on())
                db.printStackTrace(e);
        }
        if (prot1p1) {
            sb.append("- The port is the protect port in a 1+1 protection group\n");
        }
        else if (protYcable) {
            sb.append("- The port is the protect port in a Y-Cable protection group\n");
        }

        boolean prot4fBlsr = model[conn].isBlsrProtectLine();
        if (prot4fBlsr) {
            sb.append("- The port is the protect port of a 4-fiber " + getTerms().getRingTerms(1));
        }

        isOK = isOK && !prot1p1 && !protYcable && !prot4fBlsr;

        if (!isOK) {
            ErrorMsg.displayDetailed(getFrame(), EMC.EID_FAIL_ENABLE_SYNC_MSG_REQ, sb.toString());
        }
        return isOK;
    }

    /**
     * Only the line's own protect status refuses the edit; the 1+1 parent lookup only chooses
     * between the optimized and plain wording of the reason.
     */
    private boolean sdSfBerLevelSanityCheck(int conn) {
        boolean isOK = true;
        StringBuffer sb = new StringBuffer();
        boolean prot1p1 = model[conn].isProtectLine();
        InterfaceModel lmain = model[conn].getHighestParent();
        boolean O1p1txt = false;
        try {
            ElementModel parent = lmain.getElementModel();
            if (parent instanceof OnePlusOneModel) {
                OnePlusOneModel model = (OnePlusOneModel)parent;
                if (model.getOnePlusOneType() == eOnePlusOneType.ONEPLUSONE_OPTIMIZED) {
                    O1p1txt = true;
                }
            }
        } catch (AbstractCmsNoSuchElementException e) {
            db.println("Caight NoSuchElement in sdSfBerLevelSanityCheck");
            if (db.on())
                db.printStackTrace(e);
        }

        if (prot1p1) {
            sb.append("Cannot modify SD/SF BER level because:\n");
            if (O1p1txt) {
                sb.append("- The port is the protect port in an "
                    + "optimized 1+1 protection group\n");
            }
            else {
                sb.append("- The port is the protect port in a 1+1 protection group\n");
            }
            ErrorMsg.displayDetailed(
                getFrame(),
                EMC.EID_BER_NOT_APPLICABLE_ON_PROTECT_LINE,
                sb.toString());
            // Inside this branch prot1p1 is true, so this always sets isOK to false.
            isOK = !prot1p1;
        }
        return isOK;
    }

    /**
     * When the model's admin state code is 0 or 3, it restores the Type cell and throws an
     * AnnotatedException saying the port is in service. applyToModel ignores the return value and
     * relies on that throw to stop the Type change.
     */
    private boolean portIsIS(int rowIndex) throws AnnotatedException, WrongInterfaceType {
        boolean isInService = false;
        try {
            if ((model[rowIndex].getAdminState() == 0)
                || (model[rowIndex].getAdminState() == 3)) {
                isInService = true;
                refreshMediaType(rowIndex);
                throw new AnnotatedException(
                    "The port is in service.",
                    new Exception());
            }
        } catch (NoSuchInterface e) {
            db.println("Caught NoSuchInterface in portIsIS");
            if (db.on())
                db.printStackTrace(e);
        }
        return isInService;
    }

    /**
     * Gathers every reason to refuse a Type change: sync options still on, circuits, overhead
     * circuits, 1+1 membership, ring membership, a DCC termination, or a ring extension byte other
     * than the first entry. If any reason is found, it restores the Type cell and throws one
     * AnnotatedException listing them all. isSdh reads the pending Type cache, so the tests marked
     * !isSdh apply when the pending Type is not SDH.
     */
    private void portTypeSanityCheck(int rowIndex)
        throws AnnotatedException, NoSuchInterface, WrongInterfaceType {
        boolean portTypeSanityOk = true;
        StringBuffer errorMsg = new StringBuffer();
        try {
            if (!isSdh(rowIndex) && getSendDoNotUse(rowIndex)) {
                portTypeSanityOk = false;
                errorMsg.append("- Send DoNotUse is checked\n");
            }
            if (!isSdh(rowIndex) && getSendDoNotUseFF(rowIndex)) {
                portTypeSanityOk = false;
                errorMsg.append("- Send <FF> DoNotUse is checked\n");
            }
            if (!isSdh(rowIndex) && getSyncMessageIn(rowIndex)) {
                portTypeSanityOk = false;
                errorMsg.append("- SyncMsgIn is checked\n");
            }
        } catch (NoSuchInterface e) {
            db.println("Caught NoSuchInterface in portTypeSanityCheck");
            if (db.on())
                db.printStackTrace(e);
        } catch (UnsupportedOperation e) {
            db.println("Caught UnsupportedOperation in portTypeSanityCheck");
            if (db.on())
                db.printStackTrace(e);
        }
        if (isCircuitPresent(model[rowIndex])) {
            portTypeSanityOk = false;
            errorMsg.append("- There are circuits using this port\n");
        }
        if (isOhCircuitPresent(model[rowIndex])) {
            portTypeSanityOk = false;
            errorMsg.append("- There are overhead circuits on this port\n");
        }
        if (isInOnePlusOneProtectionGroup(model[rowIndex])) {
            portTypeSanityOk = false;
            errorMsg.append("- The port is part of a 1+1 protection group\n");
        }
        if (isInBlsr(model[rowIndex])) {
            portTypeSanityOk = false;
            errorMsg.append("- The port is part of a " + getTerms().getRingTerms(1) + "\n");
        }
        if (!isSdh(rowIndex) && isSdccPresent(model[rowIndex])) {
            portTypeSanityOk = false;
            String rsDcc = getTerms().getGeneralTerms(8);
            errorMsg.append("- " + rsDcc + " termination exists on this port\n");
        }
        // Compared by identity against the first blsrAttrs entry, which is the value
        // getBlsrExtByte also returns when the byte cannot be read.
        if (!isSdh(rowIndex) && (getBlsrExtByte(rowIndex) != blsrAttrs[0])) {
            portTypeSanityOk = false;
            errorMsg.append("- " + getTerms().getRingTerms(1)
				+ " is not using the K3 (default) byte.\n");
        }
        if (!portTypeSanityOk) {
            refreshMediaType(rowIndex);
            throw new AnnotatedException(errorMsg.toString(), new Exception());
        }
    }

    /**
     * Refuses a new extension byte when the Type cell is SDH on a SONET node, or when an overhead
     * circuit already uses the channel that byte maps to. This line is checked first and, only if
     * it is free, the peer line from getPeerLineModel; a byte with no matching channel type skips
     * both circuit tests.
     */
    private boolean blsrTypeSanityCheck(int conn, Attribute a) {
        boolean isSane = true;
        StringBuffer sb = new StringBuffer();
        sb.append("Cannot modify the " + getTerms().getRingTerms(1) + " extension byte because:\n");

        try {
            if (isSonet && (getMediaType(conn)
                    == sdhSonetAttrs[MEDIUM_TYPE_SDH])) {
                sb.append("- Port type is SDH\n");
                isSane = false;
            }
        } catch (WrongInterfaceType e) {
            db.println("Caught WrongInterfaceType in blsrTypeSanityCheck");
            if (db.on())
                db.printStackTrace(e);
        } catch (NoSuchInterface e) {
            db.println("Caught NoSuchInterface in blsrTypeSanityCheck");
            if (db.on())
                db.printStackTrace(e);
        }

        // check if there are OH circuits on this port.

        // Convert attr value to OhChannelType.
        int blsrType = a.getValue().intValue();
        // The attribute's value is used both to find the channel type and to index blsrAttrs for
        // the message, so it must be a valid index into the four entries.
        OhChannelType ct = OhChannelType.getOhChannelTypeForBlsrExtByte(blsrType);

        if (ct != null) {
            if (isOhCircuitPresent(model[conn], ct)) {
                sb.append("- An overhead channel is using the " + blsrAttrs[blsrType].getKey() + " byte.\n");
                isSane = false;
            }
            else {
                // We need to check the other line.
                TdmLineModel linePeer = getPeerLineModel(model[conn]);
                // No peer, for example a line outside any group, means only this line's circuits
                // were checked.
                if (linePeer != null) {
                    if (isOhCircuitPresent(linePeer, ct)) {
                        sb.append("- An overhead channel is using the " + blsrAttrs[blsrType].getKey()
                        + " byte " + "on the working port.\n");
                        isSane = false;
                    }
                }
            }
        }

        if (!isSane) {
            ErrorMsg.displayDetailed(getFrame(), EMC.EID_FAIL_EXTENSION_BYTE_MOD_PARAM_1,
				getTerms().getRingTerms(1), sb.toString());
        }
        return isSane;
    }

    /**
     * Finds the partner port of the line in its parent element. For parent type 1, handled as a
     * 1+1 group, it returns the other of main and protect. For type 3, handled as a ring, it
     * returns the protect of a working port or the working of a protect port on the same side. Any
     * other type, a port not found among the members, or a lookup failure gives null.
     */
    private TdmLineModel getPeerLineModel(TdmLineModel line) {
        ElementModel parent = null;
        try {
            parent = line.getElementModel();
        } catch (AbstractCmsNoSuchElementException nse) {
            return null;
        }

        TdmPortModel im = null;
        IEntityModel em = null;
        try {
            im = (TdmPortModel)line.getPortModel();
        } catch (AbstractCmsNoSuchEntityException e) {
            db.println("Caught NoSuchEntity in getPeerLineModel");
            if (db.on())
                db.printStackTrace(e);
            return null;
        }

        try {
            switch (parent.getType()) {
                case 1 :
                    OnePlusOneModel pg1p1 = (OnePlusOneModel)parent;
                    if (im.equals(pg1p1.getMainEntityModel())) {
                        em = pg1p1.getProtectEntityModel();
                    }
                    else {
                        em = pg1p1.getMainEntityModel();
                    }
                    break;
                case 3 :
                    BlsrModel blsr = (BlsrModel)parent;
                    if (im.equals(blsr.getEastEntityModel())) {
                        em = blsr.getEastProtectEntityModel();
                    }
                    else if (im.equals(blsr.getEastProtectEntityModel())) {
                        em = blsr.getEastEntityModel();
                    }
                    else if (im.equals(blsr.getWestEntityModel())) {
                        em = blsr.getWestProtectEntityModel();
                    }
                    else if (im.equals(blsr.getWestProtectEntityModel())) {
                        em = blsr.getWestEntityModel();
                    }
                    break;
                default :
                    break;
            }
        } catch (AbstractCmsNoSuchEntityException e) {
            db.println("Caught NoSuchEntity in getPeerLineModel");
            if (db.on())
                db.printStackTrace(e);
        }

        if (em == null) {
            return null;
        }

        return ((TdmPortModel)em).getTdmLineModel();
    }

    /**
     * Any connection on the line counts, whatever its kind.
     */
    private boolean isCircuitPresent(TdmLineModel lm) {
        return !lm.getConnectionsList().isEmpty();
    }

    private boolean isOhCircuitPresent(TdmLineModel lm) {
        return (lm.getOhConnectionsList().size() > 0);
    }

    private boolean isOhCircuitPresent(TdmLineModel lm, OhChannelType type) {
        return lm.isOhCircuitPresent(type);
    }

    /**
     * Only TDM and DWDM port models are checked; any other port type, or a missing port, counts as
     * having no DCC termination.
     */
    private boolean isSdccPresent(TdmLineModel lm) {
        boolean hasSdcc = false;
        try {
            IPortModel im = lm.getPortModel();
            if (im instanceof TdmPortModel) {
                hasSdcc = ((TdmPortModel)im).isSonetDccTermination();
            }
            else if (im instanceof DwdmPortModel) {
                hasSdcc = ((DwdmPortModel)im).isSonetDccTermination();
            }
        } catch (AbstractCmsNoSuchEntityException e) {
            db.println("Caught NoSuchEntity in isSdccPresent");
            if (db.on())
                db.printStackTrace(e);
        }
        return hasSdcc;
    }

    /**
     * A missing parent element counts as not being in a ring.
     */
    private boolean isInBlsr(TdmLineModel line) {
        boolean isInBlsr = false;
        try {
            isInBlsr = line.getElementModel() instanceof BlsrModel;
        } catch (AbstractCmsNoSuchElementException e) {
            db.println("Caught NoSuchElement in isInBlsr");
            if (db.on())
                db.printStackTrace(e);
        }
        return isInBlsr;
    }

    /**
     * True if the line is a protect line itself or its parent is a 1+1 group. A missing parent
     * returns false even for a protect line, because that return comes before the protect flag is
     * used.
     */
    private boolean isInOnePlusOneProtectionGroup(TdmLineModel line) {
        boolean isInOnePlusOne = false;

        boolean isProtLine = line.isProtectLine();
        ElementModel parent = null;
        try {
            parent = line.getElementModel();
        } catch (AbstractCmsNoSuchElementException e) {
            db.println("Caught NoSuchElement in isInOnePlusOne...");
            if (db.on())
                db.printStackTrace(e);
            return false;
        }
        isInOnePlusOne = parent instanceof OnePlusOneModel;

        return isProtLine || isInOnePlusOne;
    }

    /**
     * Reads the Type cache, so it reflects a pending edit; lookup errors count as not SDH.
     */
    protected boolean isSdh(int rowIndex) {
        boolean thisIsSdhPort = false;
        try {
            thisIsSdhPort =
                (getMediaType(rowIndex) == sdhSonetAttrs[MEDIUM_TYPE_SDH]);
        } catch (WrongInterfaceType e) {
            db.println("Caught WrongInterfaceType in isSdh");
            if (db.on())
                db.printStackTrace(e);
        } catch (NoSuchInterface e) {
            db.println("Caught NoSuchInterface in isSdh");
            if (db.on())
                db.printStackTrace(e);
        }

        return thisIsSdhPort;
    }

    //----------- Helper methods -------------
    protected Attribute getAttributeFor(String attr, int val) {
        AttributeMaps map = getAttributeMap();
        Attribute atr = map.getAttributeForVal(attr, val);
        return atr;
    }


    /**
     * Masks the sign extension so the short is read as 0 to 65535; for example, -2 becomes 65534.
     */
    private int unsignedShortToInt(short s) {
        return (s & 0x0000FFFF);
    }

    /**
     * Clears every flag of every row; applyToModel calls it only after all rows have been written
     * successfully.
     */
    private void resetDirtyBits() {
        for (int x = 0; x < numLines; x++) {
            for (int c = 0; c < getColumnCount(); c++) {
                isDirty[x][c] = false;
            }
        }
    }

    /**
     * Replaces the line models and rebuilds every cache, which also discards all pending edits.
     * Listeners are told the whole table changed because the row count may differ.
     */
    public void refreshMyLines(final TdmLineModel[] lines) {
        this.model = lines;
        init();
        fireTableDataChanged();
    }

    /**
     * Drops the cached values and pending edits of every row, then repaints all rows so they are
     * read again from the models.
     */
    public void refreshFromModel() {
        int c;
        for (c = 0; c < numLines; c++) {
            resetLineCache(c);
        }
        fireTableRowsUpdated(0, numLines - 1);
    }

    /**
     * Out-of-range lines are only logged. Besides clearing the row cache, it allows the one-time
     * ALS warning to appear again.
     */
    public void refreshLineFromModel(int lineNo) {
        if (lineNo >= numLines || lineNo < 0) {
            if (db.on())
                db.println("Invalid lineNo for refresh " + lineNo);
            return;
        }

        resetLineCache(lineNo);
        FlgDlgAlreadyShowed=false;
        fireTableRowsUpdated(lineNo, lineNo);
    }

    /**
     * Clears the row's cached values so the next read goes to the model, and drops its pending
     * edits. portRates, opticModels and qualityAttrs are not cleared here, and any new per-row
     * cache needs its own line here to be refreshed.
     */
    protected void resetLineCache(int lineNo) {
        portNums[lineNo] = null;
        portNames[lineNo] = null;
        sfBerLevel[lineNo] = null;
        sdBerLevel[lineNo] = null;
        blsrExtByte[lineNo] = null;
        syncConfig[lineNo] = null;
        receiveEqualization[lineNo] = null;
        stsMonitor[lineNo] = null;
        lineBuildout[lineNo] = null;
        adminState[lineNo] = null;
        serviceState[lineNo] = null;
        soakTime[lineNo] = -1;
        mediaType[lineNo] = null;
        alsMode[lineNo] = null;
        reach[lineNo] = null;
        wavelength[lineNo] = null;
        for (int c = 0; c < getColumnCount(); c++) {
            isDirty[lineNo][c] = false;
        }
    }

    /**
     * True when some row has a pending Type change but no pending admin state change, and
     * AdminState.warnOnMediaChange returns true for that row's admin state, which then comes from
     * the model.
     */
    protected boolean mediaChanged() throws NoSuchInterface {
        for (int lineNo = 0; lineNo < numLines; lineNo++) {
            if (!isDirty[lineNo][ADMIN_STATE_INDEX]
            && isDirty[lineNo][SDH_INDEX]
            && AdminState.warnOnMediaChange(getAdminStateFor(lineNo))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes each row's dirty cells to the models in a fixed order: name, BER levels, pointer
     * monitor, buildout with Rx equalization, soak time, admin state, Type, extension byte, sync
     * config, ALS mode, reach and wavelength. The admin state is written before the Type check,
     * which reads the admin state from the model. Any exception ends the loop at once; values
     * already written stay written, and no dirty flags are cleared.
     */
    public void applyToModel() throws
    InvalidLoopbackProvision,
    InvalidSoakTime,
    InService,
    NoSuchInterface,
    WrongInterfaceType,
    SyncProvBusy,
    UnsupportedOperation,
    ConfigError,
    SyncProvError,
    AnnotatedException,
    LoopbackActive,
    InvalidState,
    InvalidQuality,
    RollsOnPort,
    ProvisionError {
        int eqVal;
    	
        for (int lineNo = 0; lineNo < numLines; lineNo++) {
            if (isDirty(lineNo, PORTNAME_INDEX))
                model[lineNo].setAlias(getPortName(lineNo));
            try {
                // A ConfigError from either BER write is rethrown with the protect-line BER
                // message as its text.
                if (isDirty(lineNo, SFBERLEVEL_INDEX))
                    model[lineNo].setSfBerLevel(
                        (short)getSfBerLevel(lineNo));
                if (isDirty(lineNo, SDBERLEVEL_INDEX))
                    model[lineNo].setSdBerLevel(
                        (short)getSdBerLevel(lineNo));
            } catch (ConfigError e) {
                throw new AnnotatedException(
                    ErrorMsg.getString(EMC.EID_BER_NOT_APPLICABLE_ON_PROTECT_LINE),
                    e);
            }
            if (isDirty(lineNo, STSMONITOR_INDEX)) {
                if (db.on()) {
                    db.println("Setting STS Monitor ");
                }
                // Reverses the display conversion from getStsMonitor, turning the VC4 number back
                // into the STS number the model stores.
                if (!isSonet) {
                    short numSts =
                        (short)AbstractHoNum.Vc4Num2Sts(getStsMonitor(lineNo));
                    model[lineNo].setLinePointerMonitorStsNumber(numSts);
                } else
                    model[lineNo].setLinePointerMonitorStsNumber(
                        getStsMonitor(lineNo).shortValue());
            }
            // Buildout and Rx equalization share one model value: the Line Length range, negated
            // when Rx equalization is off. For example, range 450 with Rx off writes -450, and
            // with Rx on it writes 450; an edit to either cell rewrites this combined value.
            if (isDirty(lineNo, LINEBUILDOUT_INDEX) || isDirty(lineNo, RXEQ_INDEX)) {
                int lb = getLineBuildout(lineNo).getIntValue();
                if (!getRxEq(lineNo)) {
                    lb = -lb;
                }
                if (db.on())
                    db.println(
                        "Setting line buildout for "
                    + lineNo
                    + " to "
                    + lb);
                model[lineNo].setLineBuildout(lb);
            }
            if (isDirty(lineNo, SOAK_TIME_INDEX)) {
                if (db.on())
                    db.println(
                        "setting line soakTime "
                    + getSoakTime(lineNo));
                model[lineNo].setSoakTime(getSoakTime(lineNo));
            }
            if (isDirty(lineNo, ADMIN_STATE_INDEX)) {
                if (db.on())
                    db.fine(
                        "setting line to admin state "
                    + getTerms().getTermForAdminState(getAdminStateFor(lineNo).value()));
                model[lineNo].setAdminStateNoLpbk(
                    getAdminStateFor(lineNo));
            }
            if (isDirty(lineNo, SDH_INDEX)) {
                try {
                    // Both checks signal refusal by throwing, which drops into the catch below and
                    // turns into the generic SDH validation message.
                    portIsIS(lineNo);
                    portTypeSanityCheck(lineNo);
                    
                    // Value 0 is the SDH entry's model value. Switching to SDH first writes the
                    // sync config with SyncMsgIn cleared. If any sync cell was also edited, the
                    // same cached object is written again and those four flags are cleared, so the
                    // sync step below does not repeat the write.
                    if (getMediaType(lineNo).getIntValue() == 0) {
                        sLineSyncConfig cfg = getSyncConfig(lineNo);
                        cfg.syncMessageIn = false;
                        model[lineNo].setSonetConfig(cfg);
                        //sync is no longer valid, clear it
                        if (isDirty(lineNo, SYNCMESSAGEIN_INDEX)
                            || isDirty(lineNo, ADMIN_SSM_INDEX)
                            || isDirty(lineNo, SENDFFDONOTUSE_INDEX)
                            || isDirty(lineNo, SENDDONOTUSE_INDEX)) {
                            model[lineNo].setSonetConfig(
                                getSyncConfig(lineNo));
                            isDirty[lineNo][SYNCMESSAGEIN_INDEX] =
                                false;

                            isDirty[lineNo][ADMIN_SSM_INDEX] = false;
                            isDirty[lineNo][SENDFFDONOTUSE_INDEX] =
                                false;
                            isDirty[lineNo][SENDDONOTUSE_INDEX] =
                                false;
                        }
                    }

                    // The medium type is sent as the selected entry's int value, narrowed to a
                    // short.
                    model[lineNo].setLineInfoMediumType(
                        (short)getMediaType(lineNo).getIntValue());
 
                } catch (Exception e) {
                    // Every failure in the Type step, including the check exceptions, is rethrown
                    // as one AnnotatedException with a checklist, and the original exception is
                    // kept as the cause. The module's equipment type chooses the checklist; if
                    // that lookup fails, eqVal keeps its default of 251, which chooses the longer
                    // list.
                    db.println("Caught exception in applyToModel");
                    if (db.on())
                        db.printStackTrace(e);
                    eqVal = 251;
                    try
                    {
                        eqVal
                        = model[lineNo].getPortModel().getModuleModel().getEqType();
                    }
                    catch (Exception ex) {
                    }
                    String msg;
                    if(eqVal != 121
                            && eqVal != 118
                            && eqVal != 120
                            && eqVal != 119) {
                        msg = "This port's type cannot be changed because the SDH validation check failed.\n\n" +
                            "Check to see if the port or its peer ports, if any, are:\n" +
                            " - In " + AdminState.getAdminTermIS(getTerms()) + " or " 
                            + AdminState.getAdminTermMT(getTerms()) + " state\n" +
                            " - Part of a VT, STS circuit, protection group, SONET DCC, or orderwire\n" +
                            " - UNI-C interface\n" + getBlsrString() +
                            " - Client/trunk provisioned with an active trace\n";
                                
                    }
                    else {
                        msg = "This port's type cannot be changed because the SDH validation check failed.\n\n" +
                            "Check to see if the port or its peer ports, if any, are:\n" +
                            " - In " + AdminState.getAdminTermIS(getTerms()) + " or " 
        				+ AdminState.getAdminTermMT(getTerms()) + " state\n" +
                            " - Part of a protection group, SONET DCC, or orderwire\n" +
                            " - Client/trunk provisioned with an active trace\n";
                    }

                    throw new AnnotatedException(msg, e);
                }
            }

            // A confirmation is asked only for ports in a ring. Declining leaves the model
            // unchanged, but the dirty flag is still cleared if the whole apply succeeds.
            if (isDirty(lineNo, BLSREXT_INDEX)) {
                boolean portInBlsr = isInBlsr(model[lineNo]);
                String blsr = getTerms().getRingTerms(1);
                if (!portInBlsr
                    || SellatixDialog.yesNoDialog(getFrame(),
                    		"Changing the " + blsr + " extension byte can impact " + blsr + " switching.\n"
                            + blsr + " switching will not function correctly if the two end points\n"
                            + "are provisioned to use different extension bytes.\n\n"
                            + "OK to continue?",
                        "Confirmation Dialog")) {
                    Attribute extByte = getBlsrExtByte(lineNo);
                    model[lineNo].setBlsrByte(eBlsrExtensionByte.from_int(extByte.getValue().intValue()));
                }
            }
            
            // Sync settings are sent as one object, so any one dirty sync cell writes all four
            // values. An UnsupportedOperation is rethrown with a protect-port message.
            if ((isDirty(lineNo, SYNCMESSAGEIN_INDEX)
                || isDirty(lineNo, ADMIN_SSM_INDEX)
                || isDirty(lineNo, SENDFFDONOTUSE_INDEX)
                || isDirty(lineNo, SENDDONOTUSE_INDEX))) {
                try {
                    model[lineNo].setSonetConfig(getSyncConfig(lineNo));
                } catch (UnsupportedOperation ue) {
                    throw new UnsupportedOperation(
                        "Cannot change Timing parameters on Protect Port");
                }
            }
                    
            if (isDirty(lineNo,ALS_MODE_INDEX))
            {
            	// For splitter-protected lines the warning can appear once until the next
            	// refreshLineFromModel; the mode is written in every case.
            	if(isSplitterProtectedLine(lineNo))
            	{
            		if(alsMode[lineNo].getIntValue()!=0)//if not NONE
            			if(!FlgDlgAlreadyShowed){
            				ErrorMsg.displayWarning(null, EMC.WID_ALS_WONT_ENGAGE); 
                          
            			}
                  	// The flag is set for every splitter-protected line, whatever its mode, so a
                  	// later line with a non-zero mode in the same apply gets no warning.
                  	FlgDlgAlreadyShowed=true;	
            	}
            		
                
                model[lineNo].setALSMode(getAlsMode(lineNo).getIntValue());
            }
            
            if (isDirty(lineNo,REACH_INDEX))
            {
               
               	// A reach value of 0, which getReach also uses as its fallback, is never written
               	// to the optics model.
               	eReach reach = eReach.from_int(getReach(lineNo).getValue());
               	
               	if(reach.value() != 0)
               		opticModels[lineNo].setLineReach(reach);
               	
            }
            
            if (isDirty(lineNo,WAVELENGTH_INDEX))
            {
               	// Wavelength value 173 is never written, so choosing it leaves the model's
               	// wavelength as it was.
               	eWavelength wl = eWavelength.from_int(getWavelength(lineNo).getValue());
               	
               	if(wl.value() != 173)
               		opticModels[lineNo].setLineWavelength(wl);
               	
            }
        }
        // Runs only if every row was applied without an exception.
        resetDirtyBits();
    }
    
    /**
     * Returns the BLSR extension byte line of the SDH validation message.
     * @return the message line, or a blank if no BLSR version is present on the node.
     */
    protected String getBlsrString() {
        // Returns a single space when neither the 2-fiber nor the 4-fiber versioned feature has a
        // version, so the checklist in applyToModel then has no extension byte line.
        Version ver2f = node.getVersionedFeature(Feature.BLSR_2F_VERSIONING).getVersion();
        Version ver4f = node.getVersionedFeature(Feature.BLSR_4F_VERSIONING).getVersion();
        if ((ver2f == Version.NIL) && (ver4f == Version.NIL)) {
            return " ";
        }
        else {
            return " - BLSR Ext. Byte is not K3\n";
        }
    }
    
    /**
     * Always false in this class, so applyToModel never shows the ALS warning here; a subclass can
     * override it.
     */
    protected boolean isSplitterProtectedLine(int row)
    {
        return false;
    }

    /**
     * Returns the array chosen by framing type in init; it is replaced whenever init runs again.
     */
    public Attribute[] getQualityAttributes() {
        return qualityAttrs;
    }
}
