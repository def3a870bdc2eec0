/*
 * Backs a table model with one row per TDM line model and sixteen columns of line settings. Each
 * setting is read lazily from the model and held in per-row cache arrays until it is applied or
 * refreshed. getValueAt fills a cache slot on first read. setValueAt overwrites the slot, runs a
 * check for some columns that can veto the edit with an error dialog, and marks the cell dirty.
 * applyToModel then walks each line, pushes only dirty cells to the model in a fixed order, and
 * clears all dirty bits if nothing throws; refreshFromModel and refreshLineFromModel drop cached
 * values and dirty bits so later reads come from the model again.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.SonetMedia.eBlsrExtensionByte;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ElementModel;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.InService;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InvalidLoopbackProvision;
import sellatix.cms.model.InvalidQuality;
import sellatix.cms.model.InvalidSoakTime;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OnePlusOneModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServiceStateFactory;
import sellatix.cms.model.SyncProvBusy;
import sellatix.cms.model.SyncProvError;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ds123.Ds123LineTableModel;
import sellatix.cms.ui.sonet.TdmTableModel;
import sellatix.util.AbstractHoNum;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.SoakTimePropertyEditor;

public class OscmOcLineTableModel extends TdmTableModel
{
    /**
     * Media type choices: index 0 is built as SONET with value 1 and index 1 as SDH with value 0.
     * Code that picks by index (getMediaType, isSdh) and code that tests the int value
     * (applyToModel compares with 0) both depend on this order.
     */
    static final Attribute[] sdhSonetAttrs = { new Attribute("SONET", 1),
            new Attribute("SDH", 0) };
    static final Attribute[] sonetAttrs = { new Attribute("SONET", 1) };
    /**
     * Extension byte choices with values 0 to 3 in array order, so getBlsrExtByte can index this
     * array directly with the byte number read from the model.
     */
    static final Attribute[] blsrAttrs = { new Attribute("K3", 0),
            new Attribute("Z2", 1),
            new Attribute("E2", 2),
            new Attribute("F1", 3) };

    /**
     * Column headers. getColumnCount reads this length, so it must be assigned before isDirty is
     * sized in the constructor.
     */
    public String[] columnNames;
    /**
     * The arrays below are per-row caches indexed by line number, each of length numLines. A null
     * entry, or -1 for soakTime, means the value has not been read from the model yet or was
     * dropped by resetLineCache.
     */
    private Attribute[] sfBerLevel;
    private Attribute[] sdBerLevel;
    private Attribute[] blsrExtByte;
    private sLineSyncConfig[] syncConfig;
    private Integer[] stsMonitor;
    private Attribute[] lineBuildout;
    private Boolean[] receiveEqualization;
    private AdminState[] adminState;
    private IServiceState[] serviceState;
    private int[] soakTime;
    /**
     * Edit marks indexed by row and then column. setValueAt sets a cell only after an accepted
     * change, and applyToModel pushes just the marked cells.
     */
    private boolean[][] isDirty;
    /**
     * Keys into the attribute map that turn the model's SD and SF BER integers into Attribute
     * objects.
     */
    private String sdString;
    private String sfString;
    private Attribute[] mediaType;

    /**
     * Column positions, which must match the order of the labels in columnNames.
     */
    public static final int LINENUMBER_INDEX = 0;
    public static final int PORTNAME_INDEX = 1;
    public static final int ADMIN_STATE_INDEX = 2;
    public static final int SERVICE_STATE_INDEX = 3;
    public static final int SFBERLEVEL_INDEX = 4;
    public static final int SDBERLEVEL_INDEX = 5;
    public static final int BLSREXT_INDEX = 6;
    public static final int USEDFORSYNC_INDEX = 7;
    public static final int PROVIDESSYNC_INDEX = 8;
    public static final int SYNCMESSAGEIN_INDEX = 9;
    public static final int SENDDONOTUSE_INDEX = 10;
    public static final int STSMONITOR_INDEX = 11;
    public static final int LINEBUILDOUT_INDEX = 12;
    public static final int RXEQ_INDEX = 13;
    public static final int SOAK_TIME_INDEX = 14;
    public static final int SDH_INDEX = 15;

    private String portNames[];

    // for debugging.
    private static final SDebug db = new SDebug("TdmLineTableModel");

    /**
     * Sets up empty caches for the given lines. A null array is treated as zero lines, so every
     * per-row loop in this class does nothing.
     */
    public OscmOcLineTableModel(INodeModel nodeModel, TdmLineModel[] linesModel)
    {
        super(nodeModel);
        model = linesModel;

        // One header is built from a term supplied by getTerms, so its text depends on the terms
        // in use.
        columnNames = new String[] { "Port", "Port Name", "Admin State", "Service State", "SF BER", "SD BER",
                "BLSR Ext. Byte", "UsedForSync", "ProvidesSync", "SyncMsgIn", "Send DoNotUse",
                "PJ" + getTerms().getGeneralTerms(0) + "Mon#", "Line Buildout", "Rx Equalization",
                "AINS Soak", "Type" };

        if (linesModel == null)
        {
            if (db.on())
                db.println("Model is null");

            numLines = 0;
        }
        else
            numLines = linesModel.length;

        portNames = new String[numLines];
        sfBerLevel = new Attribute[numLines];
        sdBerLevel = new Attribute[numLines];
        blsrExtByte = new Attribute[numLines];
        syncConfig = new sLineSyncConfig[numLines];
        stsMonitor = new Integer[numLines];
        lineBuildout = new Attribute[numLines];
        receiveEqualization = new Boolean[numLines];
        adminState = new AdminState[numLines];
        serviceState = new IServiceState[numLines];
        soakTime = new int[numLines];
        mediaType = new Attribute[numLines];
        // Sized with getColumnCount, which relies on columnNames being set just above; with the
        // sixteen headers, each row gets sixteen flags.
        isDirty = new boolean[numLines][getColumnCount()];

        sdString = "declareSdBerLevel";
        sfString = "declareSfBerLevel";

        // -1 marks a soak time as not yet loaded, since int slots cannot be null.
        for (int i = 0; i < numLines; ++i)
            soakTime[i] = -1;

        resetDirtyBits();
    }

    public int getRowCount()
    {
        return numLines;
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    /**
     * Only the sync flag columns and the receive equalization column are declared Boolean; every
     * other column reports Object.
     */
    public Class getColumnClass(int columnIndex)
    {
        switch (columnIndex)
        {
        case USEDFORSYNC_INDEX:
        case SENDDONOTUSE_INDEX:
        case PROVIDESSYNC_INDEX:
        case SYNCMESSAGEIN_INDEX:
        case RXEQ_INDEX:
            return Boolean.class;

        default:
            return Object.class;
        }
    }

    /**
     * Loads the whole sync configuration struct once per row and hands back the cached object
     * itself. The flag getters below share it, and setValueAt and applyToModel change that same
     * object in place.
     */
    private sLineSyncConfig getSyncConfig(int lineNo) throws NoSuchInterface, UnsupportedOperation
    {
        if (syncConfig[lineNo] == null)
            syncConfig[lineNo] = (model[lineNo]).getSonetConfig();

        return syncConfig[lineNo];
    }

    private Boolean getProvidesSyncFromCard(int lineNo) throws NoSuchInterface, UnsupportedOperation
    {
        Boolean providesSyncFromCard = new Boolean(getSyncConfig(lineNo).providesSyncFromCard);
        return providesSyncFromCard;
    }

    private Boolean getSyncMessageIn(int lineNo) throws NoSuchInterface, UnsupportedOperation
    {
        Boolean syncMessageIn = new Boolean(getSyncConfig(lineNo).syncMessageIn);
        return syncMessageIn;
    }

    /**
     * Caches the buildout choice from the magnitude of the model value and leaves the sign to
     * getRxEq. For example, a model value of -300 becomes 300 and passes through getRangeFor, and
     * the matching EC1.SonetLineBuildout attribute is stored.
     */
    private Attribute getLineBuildout(int lineNo) throws NoSuchInterface, WrongInterfaceType
    {
        if (lineBuildout[lineNo] == null)
        {
            int lineBuildoutBasic = Math.abs(model[lineNo].getLineBuildout());
            int buildoutRange = getRangeFor(lineBuildoutBasic);
            lineBuildout[lineNo] = (getLineBuildoutAttributeFor(buildoutRange));
        }

        return lineBuildout[lineNo];
    }

    /**
     * Chosen by the current framing type and terms, and fetched from ElementDefaults on every call
     * rather than cached here.
     */
    protected AttributeMaps getAttributeMap()
    {
        return ElementDefaults.getAttributeMap(getFramingType(), getTerms());
    }

    private Attribute getLineBuildoutAttributeFor(int range)
    {
        return getAttributeMap().getAttributeForVal("EC1.SonetLineBuildout", range);
    }

    /**
     * Maps a buildout magnitude to one of two ranges: 450 when Ds123LineTableModel.between reports
     * it within the 225 and 450 bounds, and 225 otherwise.
     */
    protected int getRangeFor(int lineBuildout)
    {
        if (Ds123LineTableModel.between(225, 450, lineBuildout))
            return 450;

        return 225;
    }

    /**
     * Uses the cached admin state, which after an edit is the edited value rather than the one the
     * model holds.
     */
    protected eAdminState getAdminStateFor(int lineNo) throws NoSuchInterface
    {
        return getAdminState(lineNo).getAdminStateEnum();
    }

    private Boolean getSendDoNotUse(int lineNo) throws NoSuchInterface, UnsupportedOperation
    {
        return new Boolean(getSyncConfig(lineNo).sendDoNotUse);
    }

    /**
     * In SDH framing, the STS number from the model is converted with StsNum2Vc4 before caching.
     * Otherwise the short is read as unsigned, so a stored -1 shows as 65535.
     */
    private Integer getStsMonitor(int lineNo) throws NoSuchInterface, WrongInterfaceType
    {
        if (stsMonitor[lineNo] == null)
            if ((FramingType.getFramingType(getFramingType())).isSdh())
            {
                short stsNo = model[lineNo].getPointerMonitorStsNumber();
                stsMonitor[lineNo] = new Integer(AbstractHoNum.StsNum2Vc4(stsNo));
            }
            else
                stsMonitor[lineNo] = new Integer(unsignedShortToInt(model[lineNo].getPointerMonitorStsNumber()));

        return stsMonitor[lineNo];
    }

    /**
     * Int value of the cached SF Attribute; applyToModel narrows it to short before sending.
     */
    private int getSfBerLevel(int lineNo) throws NoSuchInterface, WrongInterfaceType
    {
        return getSfBerLevelIndex(lineNo).getIntValue();
    }

    private int getSdBerLevel(int lineNo) throws NoSuchInterface, WrongInterfaceType
    {
        return getSdBerLevelIndex(lineNo).getIntValue();
    }

    /**
     * Loads once. If the model itself returns -1, the slot still looks unloaded and the model is
     * asked again on the next read.
     */
    private int getSoakTime(int lineNo) throws NoSuchInterface
    {
        if (soakTime[lineNo] == -1)
            soakTime[lineNo] = model[lineNo].getSoakTime();
        return soakTime[lineNo];
    }

    /**
     * Refusals are checked in order: fixed read-only columns first (the Type column only on a
     * platform reporting is455), then an empty table, then user authorization, then whether the
     * row's highest parent module is a protect module.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if (columnIndex == SDH_INDEX
                && (((NodeModelDelegate) node).getPlatform()).is455())
            return false;

        if (columnIndex == STSMONITOR_INDEX)
            return false;

        if (columnIndex == SOAK_TIME_INDEX)
            return false;

        if (columnIndex == SERVICE_STATE_INDEX)
            return false;

        if (columnIndex == ADMIN_STATE_INDEX)
            return false;

        if (model == null || numLines <= 0)
            return false;

        try
        {
            // Authorization is checked against the first line only, so every row shares that
            // outcome. A lookup failure anywhere in the chain makes the cell read-only.
            if (!AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING)
                    || model[rowIndex].getHighestParent().getModuleModel().isProtectModule())
                return false;
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            db.println("Caught exception in isCellEditable");
            SDebug.printStackTrace(e);
            return false;
        }

        // Anything that passes the checks above is editable except the line number column and
        // ProvidesSync.
        return (columnIndex > 0 && columnIndex != PROVIDESSYNC_INDEX);
    }

    public boolean isDirty(int row, int column)
    {
        return isDirty[row][column];
    }

    public boolean isRowDirty(int row)
    {
        for (int c = 0; c < getColumnCount(); ++c)
            if (isDirty(row, c))
                return true;

        return false;
    }

    /**
     * True when any cell of any row holds an unapplied edit; the scan stops at the first mark.
     */
    public boolean isDirty()
    {
        for (int r = 0; r < numLines; ++r)
            if (isRowDirty(r))
                return true;

        return false;
    }

    public String getColumnName(int columnIndex)
    {
        return columnNames[columnIndex];
    }

    /**
     * Each column reads through its cached getter, so the first display of a row loads it from the
     * model. Any failure, including a row index out of range, is logged and null is returned; a
     * column index with no case gives an empty string.
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        try
        {
            switch (columnIndex)
            {
            case LINENUMBER_INDEX:
                // Line numbers are shown from 1 while rows are indexed from 0.
                return new Integer(rowIndex + 1);
            case PORTNAME_INDEX:
                return getPortName(rowIndex);
            case ADMIN_STATE_INDEX:
                return getAdminState(rowIndex).toString(getTerms());
            case SERVICE_STATE_INDEX:
                return getServiceState(rowIndex).toString(getTerms());
            case SFBERLEVEL_INDEX:
                return getSfBerLevelIndex(rowIndex);
            case SDBERLEVEL_INDEX:
                return getSdBerLevelIndex(rowIndex);
            case BLSREXT_INDEX:
                return getBlsrExtByte(rowIndex);
            case PROVIDESSYNC_INDEX:
                return getProvidesSyncFromCard(rowIndex);
            case SYNCMESSAGEIN_INDEX:
                return getSyncMessageIn(rowIndex);
            case SENDDONOTUSE_INDEX:
                return getSendDoNotUse(rowIndex);
            case STSMONITOR_INDEX:
                return getStsMonitor(rowIndex);
            case LINEBUILDOUT_INDEX:
                return getLineBuildout(rowIndex);
            case RXEQ_INDEX:
                return getRxEq(rowIndex);
            case SOAK_TIME_INDEX:
                return getSoakTimeString(rowIndex);
            case SDH_INDEX:
                Attribute tmpAttr = getMediaType(rowIndex);
                return tmpAttr;
            default:
                return "";
            }
        }
        catch (Exception e)
        {
            if (db.on())
                db.println("Caught exception in getValueAt");
            SDebug.printStackTrace(e);
        }

        return null;
    }

    private String getPortName(int lineNo) throws NoSuchInterface
    {
        if (portNames[lineNo] == null)
            portNames[lineNo] = model[lineNo].getAlias();

        return portNames[lineNo];
    }

    /**
     * Translates the model's SF BER integer into its Attribute through the sfString key and caches
     * it. The table shows the Attribute, while getSfBerLevel returns its int for applyToModel.
     */
    private Attribute getSfBerLevelIndex(int lineNo) throws NoSuchInterface, WrongInterfaceType
    {
        if (sfBerLevel[lineNo] == null)
            sfBerLevel[lineNo] = getAttributeMap().getAttributeForVal(sfString, model[lineNo].getSfBerLevel());

        return sfBerLevel[lineNo];
    }

    private Attribute getSdBerLevelIndex(int lineNo) throws NoSuchInterface, WrongInterfaceType
    {
        if (sdBerLevel[lineNo] == null)
            sdBerLevel[lineNo] = getAttributeMap().getAttributeForVal(sdString, model[lineNo].getSdBerLevel());

        return sdBerLevel[lineNo];
    }

    // A negative line buildout value means receive equalization is off.
    public Boolean getRxEq(int lineNo) throws NoSuchInterface, WrongInterfaceType
    {
        // Zero counts as on, so a buildout of 0 gives true and -225 gives false.
        if (receiveEqualization[lineNo] == null)
        {
            int lineBuildout = model[lineNo].getLineBuildout();
            if (db.on())
                db.println("model[" + lineNo + "].lineBuildout = " + lineBuildout);

            receiveEqualization[lineNo] = new Boolean(lineBuildout >= 0);
        }

        return receiveEqualization[lineNo];
    }

    /**
     * Converts the model enum to an AdminState once; an edit later replaces the cached object.
     */
    private AdminState getAdminState(int lineNo) throws NoSuchInterface
    {
        if (adminState[lineNo] == null)
        {
            eAdminState as = model[lineNo].getAdminStateEnum();
            adminState[lineNo] = AdminState.enumToAdminState(as);
        }

        return adminState[lineNo];
    }

    private IServiceState getServiceState(int lineNo) throws NoSuchInterface
    {
        if (serviceState[lineNo] == null)
        {
            sServiceState ss = model[lineNo].getServiceState();
            serviceState[lineNo] = ServiceStateFactory.getServiceState(ss);
        }

        return serviceState[lineNo];
    }

    private String getSoakTimeFromModel(int lineNo) throws NoSuchInterface
    {
        return SoakTimePropertyEditor.toStringHHMM(getSoakTime(lineNo));
    }

    private String getSoakTimeString(int lineNo) throws NoSuchInterface
    {
        return "00:00 (H:M)";
    }

    /**
     * Picks the media Attribute once per row. In SDH framing it is always the SDH entry, whatever
     * the model reports; otherwise it is the SONET entry when the medium type equals that entry's
     * value, and the SDH entry for anything else. For example, non-SDH framing with medium 1 gives
     * SONET and medium 0 gives SDH.
     */
    public Attribute getMediaType(int lineNo) throws NoSuchInterface, WrongInterfaceType
    {
        if (mediaType[lineNo] == null)
        {
            int v = model[lineNo].getLineInfoMediumType();
            if ((FramingType.getFramingType(getFramingType())).isSdh())
                mediaType[lineNo] = sdhSonetAttrs[1];
            else if (sdhSonetAttrs[0].getIntValue() == v)
                mediaType[lineNo] = sdhSonetAttrs[0];
            else
                mediaType[lineNo] = sdhSonetAttrs[1];
        }

        return mediaType[lineNo];
    }

    /**
     * Reads the byte number and indexes blsrAttrs with it. Any of the three caught model errors is
     * logged and leaves the slot null, so null is returned and the model is asked again next time.
     * A number outside 0 to 3 throws an index exception that is not caught here and reaches the
     * handler in getValueAt.
     */
    public Attribute getBlsrExtByte(int lineNo)
    {
        if (blsrExtByte[lineNo] == null)
        {
            try
            {
                int blsrByte = model[lineNo].getBlsrByte();
                blsrExtByte[lineNo] = blsrAttrs[blsrByte];
            }
            catch (NoSuchInterface nsi)
            {
                SDebug.printStackTrace(nsi);
            }
            catch (WrongInterfaceType wit)
            {
                SDebug.printStackTrace(wit);
            }
            catch (UnsupportedOperation uO)
            {
                SDebug.printStackTrace(uO);
            }
        }
        return blsrExtByte[lineNo];
    }

    /**
     * Stores an edit in the row cache and marks the cell dirty; nothing reaches the model until
     * applyToModel. It returns early without marking when the value equals the current one or a
     * check refuses it. Any exception, such as a value of the wrong type, is logged and the edit
     * is dropped.
     */
    public void setValueAt(Object aValue, int lineNo, int columnIndex)
    {
        if (db.on())
            db.println("Change in value " + lineNo + " " + columnIndex);

        (FramingType.getFramingType(getFramingType())).isSonet();

        try
        {
            switch (columnIndex)
            {
            case PORTNAME_INDEX:
                portNames[lineNo] = (String) aValue;
                break;
            case ADMIN_STATE_INDEX:
                // Compares against the cached state after the cast, so a value that is not an
                // AdminState throws and is dropped by the catch.
                if (((AdminState) aValue).equals(adminState[lineNo]))
                    return;
                adminState[lineNo] = (AdminState) aValue;
                break;
            case SFBERLEVEL_INDEX:
                sfBerLevel[lineNo] = (Attribute) aValue;
                break;
            case SDBERLEVEL_INDEX:
                sdBerLevel[lineNo] = (Attribute) aValue;
                break;
            case BLSREXT_INDEX:
                // An overhead circuit on the channel that the new byte maps to vetoes the change
                // with an error dialog.
                if (!blsrTypeSanityCheck(lineNo, (Attribute) aValue))
                    return;

                blsrExtByte[lineNo] = (Attribute) aValue;
                break;
            case SYNCMESSAGEIN_INDEX:
                Boolean sm = (Boolean) aValue;
                // Compares with syncConfig directly, so the row's config must already be loaded,
                // as getValueAt does when the cell is shown. A null slot throws, and the catch
                // below drops the edit.
                if (sm.booleanValue() == syncConfig[lineNo].syncMessageIn)
                    return;

                if (!syncMsgInSanityCheck(lineNo))
                    return;
                // Changes the shared cached struct in place; applyToModel later sends this same
                // object.
                syncConfig[lineNo].syncMessageIn = sm.booleanValue();
                break;
            case SENDDONOTUSE_INDEX:
                Boolean send = (Boolean) aValue;
                if (send.booleanValue() == syncConfig[lineNo].sendDoNotUse)
                    return;

                if (!sendDoNotUseSanityCheck(lineNo))
                    return;
                syncConfig[lineNo].sendDoNotUse = send.booleanValue();
                break;
            case STSMONITOR_INDEX:
                stsMonitor[lineNo] = (Integer) aValue;
                break;
            case LINEBUILDOUT_INDEX:
                lineBuildout[lineNo] = (Attribute) aValue;
                break;
            case RXEQ_INDEX:
                Boolean rxEq = (Boolean) aValue;
                if (rxEq.equals(receiveEqualization[lineNo]))
                    return;

                if (db.on())
                    db.println("setting RxEq to " + rxEq);
                receiveEqualization[lineNo] = rxEq;
                break;
            case SOAK_TIME_INDEX:
                // Starts from the current value, so an unparsable string leaves it unchanged and
                // the equality test below returns without marking.
                int thisSoakTime = soakTime[lineNo];
                try
                {
                    thisSoakTime = SoakTimePropertyEditor.toIntValue((String) aValue);
                }
                catch (NumberFormatException e)
                {
                    db.fine("Number Format Exception on " + (String) aValue);
                }
                if (soakTime[lineNo] == thisSoakTime)
                    return;
                soakTime[lineNo] = thisSoakTime;
                break;
            case SDH_INDEX:
                Attribute sdhValue = (Attribute) aValue;
                // An equal choice returns early. A real change must pass portTypeSanityCheck,
                // which shows its reasons when it refuses.
                if (sdhValue.equals(mediaType[lineNo]))
                    return;
                if (!portTypeSanityCheck(lineNo))
                    return;
                mediaType[lineNo] = sdhValue;
                break;
            default:
                return;
            }
        }
        catch (Exception e)
        {
            db.println("Caught exception in setValueAt");
            SDebug.printStackTrace(e);
            return;
        }

        // Reached only for accepted changes; the event lets views redraw just this cell.
        isDirty[lineNo][columnIndex] = true;
        fireTableCellUpdated(lineNo, columnIndex);
    }

    /**
     * Collects each reason for refusing a Send DoNotUse change into one detail string shown in a
     * single dialog. An SDH port is refused only on a platform reporting is454. When the highest
     * parent is a DWDM line, ok is set from whether that parent is a protect line and no reason
     * text is added. Other lines are refused when they are a 1+1 protect line or a 4-fiber BLSR
     * protect line.
     */
    private boolean sendDoNotUseSanityCheck(int lineNo)
    {
        boolean ok = true;
        boolean sdh = false;
        boolean oneByOne = false;
        boolean fourByFour = false;
        boolean oical455 = false;
        StringBuffer dialogString = new StringBuffer();

        sdh = isSdh(lineNo);

        if (sdh && (((NodeModelDelegate) node).getPlatform()).is454())
        {
            dialogString.append("- Port type is SDH\n");
            ok = false;
        }

        InterfaceModel im = model[lineNo].getHighestParent();
        if (!(im instanceof AbstractDwdmLineModel))
        {
            oneByOne = model[lineNo].isProtectLine();
            if (oneByOne)
            {
                dialogString.append("- The port is the protect port in a 1+1 protection group\n");
                ok = false;
            }
            fourByFour = model[lineNo].isBlsrProtectLine();
            if (fourByFour)
            {
                dialogString.append("- The port is the protect port of a 4-fiber BLSR");
                ok = false;
            }
        }
        else
        {
            oical455 = ((AbstractDwdmLineModel) im).isProtectLine();
            ok = !oical455;
        }
        if (!ok)
        {
            ErrorMsg.displayDetailed(getFrame(), EMC.EID_FAIL_SEND_DO_NOT_USE_REQ, dialogString.toString());
        }
        return ok;
    }

    /**
     * Same checks and single dialog as sendDoNotUseSanityCheck, reported under the sync-message
     * error code.
     */
    private boolean syncMsgInSanityCheck(int lineNo)
    {
        boolean ok = true;
        boolean sdh = false;
        boolean oneByOne = false;
        boolean fourByFour = false;
        boolean oical455 = false;
        StringBuffer dialogString = new StringBuffer();
        sdh = isSdh(lineNo);
        if (sdh && (((NodeModelDelegate) node).getPlatform()).is454())
        {
            dialogString.append("- Port type is SDH\n");
            ok = false;
        }
        InterfaceModel im = model[lineNo].getHighestParent();
        if (!(im instanceof AbstractDwdmLineModel))
        {
            oneByOne = model[lineNo].isProtectLine();
            if (oneByOne)
            {
                dialogString.append("- The port is the protect port in a 1+1 protection group\n");
                ok = false;
            }
            fourByFour = model[lineNo].isBlsrProtectLine();
            if (fourByFour)
            {
                dialogString.append("- The port is the protect port of a 4-fiber BLSR");
                ok = false;
            }
        }
        else
        {
            oical455 = ((AbstractDwdmLineModel) im).isProtectLine();
            ok = !oical455;
        }
        if (!ok)
        {
            ErrorMsg.displayDetailed(getFrame(), EMC.EID_FAIL_ENABLE_SYNC_MSG_REQ, dialogString.toString());
        }
        return ok;
    }

    /**
     * Gathers every reason that applies into one dialog. It refuses the media change when the line
     * carries circuits or overhead circuits, belongs to a 1+1 group or a BLSR, or already has Send
     * DoNotUse set. The DoNotUse and DCC tests are made only for ports that isSdh does not judge
     * SDH.
     */
    private boolean portTypeSanityCheck(int line)
    {
        boolean ok = true;
        boolean circuitPresent = false;
        boolean ohCircuitPresent = false;
        boolean inOnePlusOneProtectionGroup = false;
        boolean inBlsr = false;
        boolean sdcc = false;
        boolean isDoNotUseSet = false;
        StringBuffer dialogString = new StringBuffer();

        circuitPresent = isCircuitPresent(model[line]);
        ohCircuitPresent = isOhCircuitPresent(model[line]);
        inOnePlusOneProtectionGroup = isInOnePlusOneProtectionGroup(model[line]);
        inBlsr = isInBlsr(model[line]);
        sdcc = !(isSdh(line)) && isSdccPresent(model[line]);
        try
        {
            // If the sync config cannot be read, the failure is logged and DoNotUse counts as not
            // set.
            isDoNotUseSet = !(isSdh(line)) && (getSendDoNotUse(line).booleanValue());
        }
        catch (NoSuchInterface nsi)
        {
            SDebug.printStackTrace(nsi);
        }
        catch (UnsupportedOperation uO)
        {
            SDebug.printStackTrace(uO);
        }
        if (circuitPresent)
        {
            dialogString.append("  - There are circuits using this port\n");
        }
        if (ohCircuitPresent)
        {
            dialogString.append("  - There are overhead circuits on this port\n");
        }
        if (inOnePlusOneProtectionGroup)
        {
            dialogString.append("- The port is part of a 1+1 protection group\n");
        }
        if (inBlsr)
        {
            dialogString.append("- The port is part of a " + getTerms().getRingTerms(1) + "\n");
        }
        if (sdcc)
        {
            dialogString.append("- " + getTerms().getGeneralTerms(8)
                    + " termination exists on this port\n");
        }
        if (isDoNotUseSet)
        {
            dialogString.append("- Send DoNotUse is checked\n");
        }

        ok = !ohCircuitPresent && !inOnePlusOneProtectionGroup && !inBlsr && !isDoNotUseSet && !circuitPresent;
        if (!ok)
        {
            ErrorMsg.displayDetailed(getFrame(), EMC.EID_FAIL_PORT_TYPE_CHANGE_REQ, dialogString.toString());
        }
        return ok;
    }

    /**
     * A byte with no overhead channel type is always accepted. Otherwise the change is refused
     * with an error dialog only while an overhead circuit uses that channel.
     */
    private boolean blsrTypeSanityCheck(int line, Attribute newByte)
    {
        boolean ok = false;

        OhChannelType type = OhChannelType.getOhChannelTypeForBlsrExtByte(newByte.getValue());

        if (type == null)
            ok = true;
        else
            if (isOhCircuitPresent(model[line], type))
                ErrorMsg.displayError(getFrame(), EMC.EID_UNABLE_TO_BYTE_SWITCH);
            else
                ok = true;

        return ok;
    }

    private boolean isCircuitPresent(TdmLineModel model)
    {
        return !(model.getConnectionsList().isEmpty());
    }

    private boolean isOhCircuitPresent(TdmLineModel model)
    {
        return (model.getOhConnectionsList().size() > 0);
    }

    private boolean isOhCircuitPresent(TdmLineModel model, OhChannelType ohType)
    {
        return model.isOhCircuitPresent(ohType);
    }

    /**
     * A failed port model lookup counts as no DCC termination.
     */
    private boolean isSdccPresent(TdmLineModel model)
    {
        try
        {
            return ((TdmPortModel) model.getPortModel()).isSonetDccTermination();
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            SDebug.printStackTrace(e);
        }

        return false;
    }

    /**
     * Membership is judged by the element model being a BlsrModel; a missing element counts as not
     * in a BLSR.
     */
    private boolean isInBlsr(TdmLineModel model)
    {
        boolean inBlsr = false;
        try
        {
            ElementModel emodel = model.getElementModel();
            inBlsr = (emodel instanceof BlsrModel);
        }
        catch (AbstractCmsNoSuchElementException e)
        {
            if (db.on())
            {
                SDebug.printStackTrace(e);
            }
        }
        return inBlsr;
    }

    /**
     * True for a protect line or for a line whose element model is a OnePlusOneModel. When the
     * element lookup fails, it returns false even for a protect line.
     */
    private boolean isInOnePlusOneProtectionGroup(TdmLineModel model)
    {
        boolean isProterctLine = model.isProtectLine();
        ElementModel emodel = null;

        try
        {
            emodel = model.getElementModel();
        }
        catch (AbstractCmsNoSuchElementException e)
        {
            if (db.on())
            {
                SDebug.printStackTrace(e);
            }
            return false;
        }

        boolean isOnePlusOne = false;
        if (emodel instanceof OnePlusOneModel)
        {
            isOnePlusOne = true;
        }
        return (isProterctLine || isOnePlusOne);
    }

    /**
     * True only when framing is SDH and the row's media Attribute is the SDH entry of
     * sdhSonetAttrs itself, compared by identity. Lookup failures are logged and give false.
     */
    private boolean isSdh(int lineNo)
    {
        try
        {
            return ((FramingType.getFramingType(getFramingType())).isSdh() && (getMediaType(lineNo) == sdhSonetAttrs[1]));
        }
        catch (WrongInterfaceType wie)
        {
            SDebug.printStackTrace(wie);
        }
        catch (NoSuchInterface nsi)
        {
            SDebug.printStackTrace(nsi);
        }

        return false;
    }

    private Attribute getAttributeFor(String key, int intVal)
    {
        return getAttributeMap().getAttributeForVal(key, intVal);
    }

    /**
     * Reads the 16 bits as unsigned, so -1 becomes 65535 and 300 stays 300.
     */
    private int unsignedShortToInt(short v)
    {
        return ((int) v & 0xFFFF);
    }

    /**
     * Clears every edit mark but leaves cached values alone, so after applyToModel the cache still
     * holds what was sent.
     */
    private void resetDirtyBits()
    {
        for (int r = 0; r < numLines; ++r)
            for (int c = 0; c < getColumnCount(); ++c)
                isDirty[r][c] = false;
    }

    /**
     * Drops all cached values and edits so that the next reads come from the model. With zero
     * lines, the event is fired for rows 0 to -1.
     */
    public void refreshFromModel()
    {
        for (int r = 0; r < numLines; ++r)
            resetLineCache(r);

        fireTableRowsUpdated(0, numLines - 1);
    }

    /**
     * An out-of-range line number is ignored with a debug note rather than raising an error.
     */
    public void refreshLineFromModel(int lineNo)
    {
        if (lineNo >= numLines || lineNo < 0)
        {
            if (db.on())
                db.println("Invalid lineNo for refresh " + lineNo);

            return;
        }

        resetLineCache(lineNo);

        fireTableRowsUpdated(lineNo, lineNo);
    }

    /**
     * Every cache array must be cleared here, because a slot left set would keep showing the old
     * value after a refresh. soakTime goes back to its -1 sentinel.
     */
    protected void resetLineCache(int r)
    {
        portNames[r] = null;
        sfBerLevel[r] = null;
        sdBerLevel[r] = null;
        blsrExtByte[r] = null;
        syncConfig[r] = null;
        receiveEqualization[r] = null;
        stsMonitor[r] = null;
        lineBuildout[r] = null;
        adminState[r] = null;
        serviceState[r] = null;
        soakTime[r] = -1;
        mediaType[r] = null;

        for (int c = 0; c < getColumnCount(); ++c)
            isDirty[r][c] = false;
    }

    /**
     * Reports whether any row had its media edited without an admin state edit while its current
     * state calls for a warning under AdminState.warnOnMediaChange. It returns at the first such
     * row.
     */
    protected boolean mediaChanged() throws NoSuchInterface
    {
        for (int r = 0; r < numLines; ++r)
            if (!isDirty[r][ADMIN_STATE_INDEX] && isDirty[r][SDH_INDEX])
                if (AdminState.warnOnMediaChange(getAdminStateFor(r)))
                    return true;

        return false;
    }

    /**
     * True when a row's admin state was edited, the line has a nonzero loopback value, and the new
     * state does not admit loopback. A failure reading the loopback of any row, even one without
     * edits, is rethrown as NoSuchInterface.
     */
    protected boolean needRemoveLoopback() throws NoSuchInterface
    {
        for (int r = 0; r < numLines; ++r)
        {
            int currentLoop = 0;

            try
            {
                currentLoop = model[r].getLoopbackAsInt();
            }
            catch (Exception e)
            {
                if (db.on())
                    SDebug.printStackTrace(e);

                throw new NoSuchInterface(e.getMessage());
            }

            if (isDirty[r][ADMIN_STATE_INDEX] && currentLoop != 0)
                if (!AdminState.admitsLoopback(getAdminStateFor(r)))
                    return true;
        }

        return false;
    }

    /**
     * Compares each edited admin state, taken from the cache, with the state the model still
     * holds. It reports whether any transition is one that AdminState treats as going out of
     * service.
     */
    boolean adminStateChangedToFormOfOOS() throws NoSuchInterface
    {
        for (int r = 0; r < numLines; ++r)
            if (isDirty[r][ADMIN_STATE_INDEX])
                if (AdminState.isTransitionToOOS(getAdminStateFor(r), model[r].getAdminStateEnum()))
                    return true;

        return false;
    }

    /**
     * Pushes dirty cells line by line in a fixed order, so a failure partway leaves earlier lines,
     * and earlier settings of the same line, already applied. Dirty bits are cleared only at the
     * end, after every line succeeds; a thrown exception leaves them set.
     */
    public void applyToModel() throws InvalidLoopbackProvision, InvalidSoakTime, InService, NoSuchInterface,
            WrongInterfaceType, UnsupportedOperation, ConfigError, SyncProvError, AnnotatedException, SyncProvBusy,
            InvalidQuality
    {
        for (int lineNo = 0; lineNo < numLines; ++lineNo)
        {
            if (isDirty(lineNo, PORTNAME_INDEX))
                model[lineNo].setAlias(getPortName(lineNo));

            if (isDirty(lineNo, SFBERLEVEL_INDEX))
                model[lineNo].setSfBerLevel((short) getSfBerLevel(lineNo));

            if (isDirty(lineNo, SDBERLEVEL_INDEX))
                model[lineNo].setSdBerLevel((short) getSdBerLevel(lineNo));

            if (isDirty(lineNo, BLSREXT_INDEX))
            {
                boolean isInBlsr = isInBlsr(model[lineNo]);
                String ringString = getTerms().getRingTerms(1);

                // The confirmation is asked only for lines in a BLSR. Answering No leaves the
                // model unchanged, but the mark is still cleared at the end with the other dirty
                // bits.
                if (!isInBlsr
                        || SellatixDialog
                                .yesNoDialog(
                                        getFrame(),
                                        "Changing the "
                                                + ringString
                                                + " extension byte will prevent\n"
                                                + ringString
                                                + " switching until both ends of the line have\n"
                                                + "been provisioned to use the same byte.\n\n" + "OK to continue?",
                                        "Confirmation Dialog"))
                {
                    Attribute v = getBlsrExtByte(lineNo);
                    // Sends the byte as the enum built from the Attribute's value, which is 0 to 3
                    // for the blsrAttrs entries.
                    model[lineNo].setBlsrByte(eBlsrExtensionByte.from_int(v.getValue().intValue()));
                }
            }

            if (isDirty(lineNo, STSMONITOR_INDEX))
            {
                if (db.on())
                    db.println("Setting STS Monitor ");
                // SDH framing shows VC-4 numbers, so the cached value is converted back to an STS
                // number before sending, reversing the conversion in getStsMonitor.
                if ((FramingType.getFramingType(getFramingType())).isSdh())
                {
                    short stsNo = (short) AbstractHoNum.Vc4Num2Sts(getStsMonitor(lineNo));
                    model[lineNo].setLinePointerMonitorStsNumber(stsNo);
                }
                else
                {
                    model[lineNo].setLinePointerMonitorStsNumber(getStsMonitor(lineNo).shortValue());
                }
            }

            // Buildout and receive equalization share one model value, so an edit to either
            // rewrites both: the magnitude comes from the buildout choice and the sign from RxEq.
            // For example, buildout 450 with RxEq off sends -450, and with RxEq on sends 450.
            if (isDirty(lineNo, LINEBUILDOUT_INDEX) || isDirty(lineNo, RXEQ_INDEX))
            {
                int newLineBuildout;
                newLineBuildout = getLineBuildout(lineNo).getIntValue();

                if (!getRxEq(lineNo))
                    newLineBuildout *= -1;
                if (db.on())
                    db.println("Setting line buildout for " + lineNo + " to " + newLineBuildout);

                model[lineNo].setLineBuildout(newLineBuildout);

            }

            if (isDirty(lineNo, SOAK_TIME_INDEX))
            {
                if (db.on())
                    db.println("setting line soakTime " + getSoakTime(lineNo));

                model[lineNo].setSoakTime(getSoakTime(lineNo));
            }

            // A rejected admin state change shows an error and reloads every line. Edits on later
            // lines that have not been applied yet are dropped. Other failures are logged and
            // stop the apply with an error.
            if (isDirty(lineNo, ADMIN_STATE_INDEX))
            {
                try
                {
                    if (db.on())
                        db.fine("setting line to admin state " + getAdminState(lineNo).toString());
                    model[lineNo].setAdminStateNoLpbk(getAdminStateFor(lineNo));
                }
                catch (UnsupportedOperation uo)
                {
                    ErrorMsg.displayError(getFrame(), EMC.EID_CHANGE_ADMIN_STATE_NOTALLOWED);
                    refreshFromModel();
                }
                catch (Exception e)
                {
                    db.println("Caught exception in applyToModel");
                    SDebug.printStackTrace(e);
                    throw new AnnotatedException(ErrorMsg.getString(EMC.EID_CHANGE_ADMIN_STATE_NOTALLOWED), e);
                }
            }

            if (isDirty(lineNo, SDH_INDEX))
            {
                try
                {
                    // Value 0 is the SDH entry of sdhSonetAttrs. Before switching to it,
                    // syncMessageIn is forced off on the cached sync struct (the same object
                    // getSyncConfig returns) and the struct is sent.
                    if (getMediaType(lineNo).getIntValue() == 0)
                    {
                        sLineSyncConfig tmpSyncConfig = getSyncConfig(lineNo);
                        tmpSyncConfig.syncMessageIn = false;
                        model[lineNo].setSonetConfig(tmpSyncConfig);
                        // Pending sync edits are sent here with that same struct. Their marks are
                        // cleared so the sync step at the end of the line does not send it again.
                        if (isDirty(lineNo, SYNCMESSAGEIN_INDEX) || isDirty(lineNo, SENDDONOTUSE_INDEX))
                        {
                            model[lineNo].setSonetConfig(getSyncConfig(lineNo));
                            isDirty[lineNo][SYNCMESSAGEIN_INDEX] = false;
                            isDirty[lineNo][SENDDONOTUSE_INDEX] = false;
                        }
                    }
                    // The medium type goes to the model after any sync change, as a short of the
                    // chosen Attribute's value.
                    model[lineNo].setLineInfoMediumType((short) getMediaType(lineNo).getIntValue());
                }
                catch (ConfigError ce)
                {
                    // A ConfigError is shown and every line is reloaded, which drops edits not yet
                    // applied. Any other failure stops the apply with a port-change error.
                    ErrorMsg.displayError(getFrame(), EMC.EID_INVALID_CONFIG_PARAM_1, ce.getMessage());
                    refreshFromModel();
                }
                catch (Exception e)
                {
                    db.println("Caught exception in applyToModel");
                    SDebug.printStackTrace(e);
                    throw new AnnotatedException(ErrorMsg.getString(EMC.EID_PORT_CANNOT_BE_CHANGE), e);
                }
            }

            // Sends the whole cached sync struct when either flag was edited. An
            // UnsupportedOperation is rethrown with the timing error message.
            if (isDirty(lineNo, SYNCMESSAGEIN_INDEX) || isDirty(lineNo, SENDDONOTUSE_INDEX))
            {
                try
                {
                    model[lineNo].setSonetConfig(getSyncConfig(lineNo));
                }
                catch (UnsupportedOperation uo)
                {
                    throw new UnsupportedOperation(ErrorMsg.getString(EMC.EID_CANNOT_CHANGE_TIMIMG));
                }
            }
        }

        // Reached only when no exception escaped the loop.
        resetDirtyBits();
    }

}
