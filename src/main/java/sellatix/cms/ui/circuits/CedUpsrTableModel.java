/*
 * Presents the UPSR selectors of one network circuit as editable table rows and writes the user's
 * edits back to the connection models. resetFromNetCircuitImpl gathers selector connections
 * through getConnectionModels, gives a connection with a second selector two consecutive rows, and
 * allocates every per-row array. refreshFromModel then fills the cells from the models, using
 * refreshPathInfo and getPathString for the path columns. setValueAt marks row and cell dirty,
 * validateData checks the dirty rows and asks for confirmation, and applyToModel sends only the
 * dirty cells to the models. The arrays stay null until a reset has run, either through
 * refreshFromModel(int) with -1 or NEEDS_RESET, or through update when the circuit itself reports
 * a change.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.UpsrSelector;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.AbstractProvTableModel;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.util.BlockingModeController;
import sellatix.util.ErrorMsg;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

/**
 * Acts as its own blocking-mode controller: processBlockedEvent folds events that arrive while
 * updates are blocked into one pending code, and refreshFromModel(int) later acts on that code.
 */
public class CedUpsrTableModel extends AbstractProvTableModel implements BlockingModeController
{
    /**
     * Attribute-map key used with AttributeMaps.getAttributeForVal to turn the raw SF BER level
     * into the attribute shown in the cell.
     */
    private static final String SF_STRING = "declareSfBerLevel";
    /**
     * Attribute-map key used the same way for the SD BER level.
     */
    private static final String SD_STRING = "declareSdBerLevel";
    /**
     * Attribute-map key that turns a protection-op integer into the switch-state attribute shown
     * and edited in the switch column.
     */
    private static final String SWITCH_STRING = "protectionOpApsClear";
    /**
     * Rows are compared to this constant with == rather than equals. This works because
     * getPathString returns either this constant or its own "<error>" literal, and Java interns
     * equal string literals, so both are one instance.
     */
    private static final String ERROR_STRING = "<error>";

    /**
     * Source of the rows. disposeDataSource sets it to null, and update checks for null before
     * refreshing.
     */
    private INetCircuit circuit;
    /**
     * Set in the constructor and true unless the circuit type is LO or LO VCAT. getPathString uses
     * it to decide whether a path object is cast to IHoPathDefModel or to ILoDefModel.
     */
    private boolean isHo;

    // Columns to display
    private IConnectionModel[] models;
    private String[] nodeName;
    private String[] workingPath;
    private String[] protectPath;
    private IRevertiveBehavior[] revertiveBehavior;
    private Boolean[] switchOnPdip;
    private Attribute[] sfBerLevel;
    private Attribute[] sdBerLevel;
    private Attribute[] switchState;
    /**
     * Switch state as read by the last refresh of the row. setValueAt replaces only switchState,
     * so this keeps the model's value while the user edits the cell. The error path in
     * refreshFromModel does not clear it.
     */
    private Attribute[] lastReadSwitchState;
    /**
     * Cleared for rows whose refresh failed; isCellEditable checks it first.
     */
    private boolean[] isRowEditable;

    static final String ONLY_SELECTOR = "Only Selector";
    static final String FIRST_SELECTOR = "First Selector";
    static final String SECOND_SELECTOR = "Second Selector";
    /**
     * Holds ONLY_SELECTOR, FIRST_SELECTOR or SECOND_SELECTOR. This decides whether forward or
     * reverse getters and setters are used for the row.
     */
    private String[] upsrIndex; // record whether first or second selector
    /**
     * Hold-off time as text: a number for selectors on nodes with HOLDOFF_TIMER, otherwise "N/A".
     * validateData and applyToModel parse it with Integer.valueOf.
     */
    private String[] holdoffTimer;
    /**
     * True when the row's model is an UpsrSelector. Only such rows read BER levels, PDI-P and
     * hold-off from selector-specific getters.
     */
    private boolean[] modelIsUpsrSelector;

    /**
     * Indexed [row][column], with HOLDOFF_INDEX + 1 columns per row. applyToModel writes only
     * cells set here.
     */
    private boolean[][] cellDirty; // Is this cell changed from model?
    /**
     * Filled by refreshPathInfo, and read by validateData to decide which confirmation dialog a
     * switch request gets.
     */
    private boolean[] workingActive; // is working path active?

    /**
     * Taken from the first circuit node in getSecurityLevel and compared against
     * columnSecurityLevel in isCellEditable.
     */
    private int userSecurityLevel;

    // Constants used by BlockingModeController
    private static final int NEEDS_REFRESH = 1;
    /**
     * processBlockedEvent returns NEEDS_REFRESH or NEEDS_RESET. refreshFromModel(int) rebuilds the
     * rows only for NEEDS_RESET or -1.
     */
    private static final int NEEDS_RESET = 2;

    // Indices of columns
    public static final int NODE_INDEX = 0;
    /**
     * These indices must match the order of columnNames in the constructor and of
     * columnSecurityLevel. HOLDOFF_INDEX is the last one and sizes every cellDirty row.
     */
    public static final int WORKING_PATH_INDEX = 1;
    public static final int PROTECT_PATH_INDEX = 2;
    public static final int REVERTIVE_INDEX = 3;
    public static final int SFBER_INDEX = 4;
    public static final int SDBER_INDEX = 5;
    public static final int PDIP_INDEX = 6;
    public static final int SWITCH_INDEX = 7;
    /**
     * Loops that clear or allocate cellDirty run from 0 through this index inclusive, so a new
     * column must come before it or this bound must move.
     */
    public static final int HOLDOFF_INDEX = 8;

    // Security levels to change each cell
    private static final int columnSecurityLevel[] = new int[]
    { 4, 4, 4, 2, 2, 2, 2, 1, 2 };

    // Used in validateData()
    static final String CANNOT_VALIDATE_MSG = "Invalid data found in row: ";
    /**
     * Also used as column headers in the constructor.
     */
    static final String WORKING_PATH = "Working Path", PROTECT_PATH = "Protect Path";
    /**
     * Parent for the yes/no dialogs in validateData through getComponentForFrame. Error dialogs
     * are shown with a null parent instead.
     */
    private Component dialogRef = null;

    // name of preference warnHot means "warn on hot holdoff time", hidden
    // pref
    static final String PREF_HOT_VALUE = "warnHot";
    /**
     * Passed with PREF_HOT_VALUE to IgnorableDialog.warningDialog when a non-zero hold-off time is
     * entered.
     */
    static final String PREF_HOT_DESCR = "Hold-Off Time delays Protection Switch";

    private static final SDebug db = new SDebug("CedUpsrTableModel");

    /**
     * Sets up the order and names of the columns that will be displayed
     * 
     * @param model
     *            the model whose rows are to be displayed
     * @param refdialog
     *            needed to display a notice to the user
     */
    public CedUpsrTableModel(NetCircuitModel model, Component refdialog)
    {
        // Starts with no models. The real model list is set later by resetFromNetCircuitImpl
        // through setModels.
        super(new IModel[0], true, (String) null);
        dialogRef = refdialog;
        circuit = model.getNetCircuit();
        // Header order must agree with the *_INDEX constants and with columnSecurityLevel.
        columnNames = new String[]
        { "Node", WORKING_PATH, PROTECT_PATH, "Revert Time", "SF Ber Level",
                "SD Ber Level", "PDI-P", "Switch State", "Hold-off Timer (ms)" };

        // A circuit counts as HO unless its type reports LO or LO VCAT; isHo keeps its default
        // false otherwise.
        ICircuitType ct = circuit.getCircuitTypeObj();
        if ((ct.isLoCircuitType() == false)
                && (ct.isLoVcatCircuitType() == false))
            isHo = true;

        // Must run after circuit is set, because getSecurityLevel reads the circuit's nodes.
        userSecurityLevel = getSecurityLevel();
        if (db.on()) db.println("userSecurityLevel = " + userSecurityLevel);

        // Registers this object with the inherited observableManager, so that events blocked
        // during editing go through processBlockedEvent.
        observableManager.setBlockingModeController(this);
    }

    /**
     * Disposes observed objects. Overriden to make extra calls.
     */
    public void disposeDataSource()
    {
        if (db.on()) db.println("disposeDataSource");
        // The observer is removed before the reference is dropped. After this, update logs
        // "circuit is null!" instead of refreshing.
        if (circuit != null) circuit.deleteObserver(this);
        circuit = null;
        super.disposeDataSource();
    }

    /**
     * Returns true if the cell at (row,column) can be modified. All cells in a
     * row cannot be edited if database refresh is in progress, or the HO model
     * was not updatable when the data was fetched, or the user does not have
     * the required security level. In additon, some cells may depend on other
     * conditions.
     * 
     * @param row
     *            row of the cell
     * @param column
     *            column of the cell
     * @return true if is modifiable
     */
    public boolean isCellEditable(int row, int column)
    {
        // Checked first because error rows have null BER attributes, and the BER test at the end
        // would dereference them.
        if (isRowEditable[row] == false) return false;
        // Column security levels: node and path columns need 4, revert, BER, PDI-P and hold-off
        // need 2, and the switch column needs 1. For example, a user at level 1 can edit only the
        // switch state.
        boolean result = enabled && (userSecurityLevel >= columnSecurityLevel[column]);
        if (result == false) return false;
        // Rows whose model is not an UpsrSelector keep only revert time and switch state editable.
        if (modelIsUpsrSelector != null && modelIsUpsrSelector[row] == false)
        {
            if (column == SFBER_INDEX || column == SDBER_INDEX
                    || column == PDIP_INDEX || column == HOLDOFF_INDEX)
                result = false;
        }
        /* allow PDI-P to be edited only when the DRI node type is 0 */
        if (column == PDIP_INDEX)
        {
            // When the node provides SELECTOR_ADDED_ATTRS, result becomes whether the DRI node
            // type is 0. Otherwise the value from the checks above stands. LO and HO models are
            // handled by separate casts because the getter lives on each interface.
            if (models[row] instanceof IHoConnectionModel)
            {
                IHoConnectionModel upsrSel = (IHoConnectionModel) models[row];
                if (Feature.provides(upsrSel.getNodeModel(),
                        Feature.SELECTOR_ADDED_ATTRS))
                    result = (upsrSel.getDriNodeType() == 0);
            }
            else if (models[row] instanceof ILoConnectionModel)
            {
                ILoConnectionModel upsrSel = (ILoConnectionModel) models[row];
                if (Feature.provides(upsrSel.getNodeModel(),
                        Feature.SELECTOR_ADDED_ATTRS))
                    result = (upsrSel.getDriNodeType() == 0);
            }
        }
        // BER levels that are not available (-1) cannot be edited
        if ((modelIsUpsrSelector != null)
                && (modelIsUpsrSelector[row] == true)
                && ((column == SFBER_INDEX && sfBerLevel[row].getIntValue() == -1) || (column == SDBER_INDEX && sdBerLevel[row].getIntValue() == -1)))
            return false;
        return result;
    }

    /**
     * The column classes let the renderer and editor choose revertive and Boolean handling. All
     * other columns report Object.
     */
    public Class getColumnClass(int columnIndex)
    {
        // IRevertiveBehavior and Boolean let the table pick type-specific renderers and editors
        // for the revert and PDI-P columns.
        Class result;
        if (columnIndex == REVERTIVE_INDEX)
        {
            result = IRevertiveBehavior.class;
        }
        else if (columnIndex == PDIP_INDEX)
        {
            result = Boolean.class;
        }
        else
        {
            result = Object.class;
        }
        return result;
    }

    /** get the value in the specified cell */
    public Object getValueAt(int row, int col)
    {
        // Returns the cached cell value without touching the model. An unknown column logs a
        // message and yields an empty string.
        switch (col)
        {
            case NODE_INDEX:
                return nodeName[row];
            case WORKING_PATH_INDEX:
                return workingPath[row];
            case PROTECT_PATH_INDEX:
                return protectPath[row];
            case REVERTIVE_INDEX:
                return revertiveBehavior[row];
            case SFBER_INDEX:
                return sfBerLevel[row];
            case SDBER_INDEX:
                return sdBerLevel[row];
            case PDIP_INDEX:
                return switchOnPdip[row];
            case SWITCH_INDEX:
                return switchState[row];
            case HOLDOFF_INDEX:
                return holdoffTimer[row];

            // column doesn't belong to model
            default:
                if (db.on()) db.println("getValueAt(" + row + "," + col
                        + "): bad column");
                return "";
        }
    }

    /** set the value of the specified cell */
    public void setValueAt(Object value, int row, int col)
    {
        // A null value is dropped without marking anything dirty, so the cell keeps its previous
        // value.
        if (value == null)
        {
            if (db.on()) db.println("setValueAt(" + row + "," + col + "): null value");
            return;
        }

        // Only the editable columns are stored. Node and path columns fall to default and are
        // never marked dirty.
        switch (col)
        {
            case REVERTIVE_INDEX:
                revertiveBehavior[row] = (IRevertiveBehavior) value;
                break;
            case SFBER_INDEX:
                sfBerLevel[row] = (Attribute) value;
                break;
            case SDBER_INDEX:
                sdBerLevel[row] = (Attribute) value;
                break;
            case PDIP_INDEX:
                switchOnPdip[row] = (Boolean) value;
                break;
            case SWITCH_INDEX:
                switchState[row] = (Attribute) value;
                break;
            case HOLDOFF_INDEX:
                holdoffTimer[row] = (String) value;
                break;

            // column doesn't belong to model
            default:
                if (db.on()) db.println("setValueAt(" + row + "," + col
                        + "): bad column");
                return;
        }
        // rowDirty tells validateData and applyToModel which rows to visit, and cellDirty tells
        // applyToModel which setters to call. The next refreshFromModel clears cellDirty for every
        // row.
        rowDirty[row] = true;
        cellDirty[row][col] = true;
        fireTableRowsUpdated(row, row);
    }

    public boolean isWorkingActive(int index)
    {
        return workingActive[index];
    }

    /**
     * Reads the value stored by the most recent refresh that reached the switch-state step for
     * this row.
     */
    public int getLastReadSwitchState(int row)
    {
        return lastReadSwitchState[row].getIntValue();
    }

    /**
     * Re-read the model to recompute the rows.
     */
    public void refreshFromModel() throws Exception
    {
        if (db.on()) db.println("refreshFromModel(): numlines=" + numLines);
        // One attribute map serves the SF, SD and switch lookups of every row.
        AttributeMaps map = NetworkDefaults.getAttributeMap();

        for (int i = 0; i < numLines; i++)
        {
            boolean errorInProcessingRow = false;
            // Reset on every pass, so a row that failed earlier becomes editable again once its
            // refresh succeeds.
            isRowEditable[i] = true;
            if (db.on()) db.println("refreshing line" + i + "/" + (numLines - 1));
            IConnectionModel model = models[i];
            /* Node name (Add Selector ID to second selector rows */
            nodeName[i] = model.getNodeModel().getName();

            if (upsrIndex[i].equals(FIRST_SELECTOR))
            {
                nodeName[i] += " (" + CircuitMapUtil.getSelectorString(model, true, db)
                        + ")";
            }
            else if (upsrIndex[i].equals(SECOND_SELECTOR))
            {
                nodeName[i] += " (" + CircuitMapUtil.getSelectorString(model, false, db)
                        + ")";
            }
            // Any exception in this block, including a ClassCastException from a model that is
            // neither LO nor HO, marks only this row as an error. The loop then continues with the
            // next row.
            try
            {
                /* Working and Protect Path info */
                refreshPathInfo(i);
                // If refreshPathInfo() couldn't find paths, this row is dead
                // for these operations
                if (workingPath[i] == ERROR_STRING
                        || protectPath[i] == ERROR_STRING) // equality check OK
                // since ERROR_STRING
                // is a "singleton"
                {
                    // refreshPathInfo reports a failure only by storing ERROR_STRING in the path
                    // cells, so this check turns that into a row error.
                    errorInProcessingRow = true;
                }
                else
                {
                    if (db.on()) db.println("WORKING ACTIVE ON " + i + "?"
                            + (isWorkingActive(i)));

                    /* Revertive behavior */
                    INodeModel nodeModel = models[i].getNodeModel();
                    boolean hasDriAttrs = Feature.provides(nodeModel,
                            Feature.BLSR_UPSR_DRI);
                    boolean hasDriNonPdiPSelectorAttrs = Feature.provides(nodeModel,
                            Feature.SELECTOR_ADDED_ATTRS);
                    // Reverse getters apply only to the second row of a connection whose model is
                    // an UpsrSelector. Each feature test below decides separately whether the node
                    // supports the reverse form.
                    boolean reverseSelector = upsrIndex[i].equals(SECOND_SELECTOR) && modelIsUpsrSelector[i];

                    // The reverse reversion getter is used only when the node provides
                    // BLSR_UPSR_DRI. Otherwise the forward getter of the LO or HO interface is
                    // used, even on a second-selector row.
                    if (hasDriAttrs && reverseSelector)
                    {
                        if (db.on()) db.finer("Using getReverseUpsrReversion on row "
                                + (i + 1));
                        revertiveBehavior[i] = ((UpsrSelector) models[i]).getReverseUpsrReversion();
                    }
                    else if (models[i] instanceof ILoConnectionModel)
                    {
                        revertiveBehavior[i] = ((ILoConnectionModel) models[i]).getUpsrReversion();
                    }
                    else
                    {
                        revertiveBehavior[i] = ((IHoConnectionModel) models[i]).getUpsrReversion();
                    }
                    // Just work with the connection model - the ui model
                    // version is
                    // only needed for saving.
                    // Placeholder attribute for selectors without SF/SD Ber
                    Attribute notAvailableAttr = new Attribute("N/A", -1);
                    // One "N/A" attribute with value -1 fills both BER cells until the selector
                    // supplies real levels. isCellEditable refuses edits on this -1 value.
                    sfBerLevel[i] = notAvailableAttr;
                    sdBerLevel[i] = notAvailableAttr;
                    try
                    {
                        // Reverse BER getters depend on SELECTOR_ADDED_ATTRS, while reversion and
                        // PDI-P depend on BLSR_UPSR_DRI. A second-selector row can therefore mix
                        // reverse and forward values.
                        if (modelIsUpsrSelector[i])
                        {
                            UpsrSelector upsel = ((UpsrSelector) models[i]);
                            if ((hasDriNonPdiPSelectorAttrs) && reverseSelector)
                            {
                                if (db.on()) db.finer("Using getReverse*Ber on row "
                                        + (i + 1));
                                sfBerLevel[i] = map.getAttributeForVal(SF_STRING, upsel.getReverseUpsrSfBerLevel());
                                sdBerLevel[i] = map.getAttributeForVal(SD_STRING, upsel.getReverseUpsrSdBerLevel());
                            }
                            else
                            {
                                sfBerLevel[i] = map.getAttributeForVal(SF_STRING, upsel.getUpsrSfBerLevel());
                                sdBerLevel[i] = map.getAttributeForVal(SD_STRING, upsel.getUpsrSdBerLevel());
                            }
                        }
                    }
                    catch (UnsupportedOperationException e)
                    {
                        // Do not blow up on an unsupported operation
                        // invoking these methods,
                        // just treat the levels as N/A
                        sfBerLevel[i] = notAvailableAttr;
                        // Resets both cells, because SF may already have been replaced before the
                        // SD getter threw.
                        sdBerLevel[i] = notAvailableAttr;
                    }

                    // PDI-P stuff
                    if (hasDriAttrs && reverseSelector)
                    {
                        if (db.on()) db.finer("Using getReverseUpsrSwitchOnPdiP on row "
                                + (i + 1));
                        // PDI-P follows the same choice as reversion: reverse getter for a
                        // DRI-capable second selector, forward getter for other selectors, and
                        // FALSE for non-selectors.
                        switchOnPdip[i] = new Boolean(((UpsrSelector) models[i]).getReverseUpsrSwitchOnPdiP());
                    }
                    else if (modelIsUpsrSelector[i])
                    {
                        switchOnPdip[i] = new Boolean(((UpsrSelector) models[i]).getUpsrSwitchOnPdiP());
                    }
                    else
                    {
                        // Non-selector rows have no PDI-P setting, and isCellEditable keeps the
                        // cell read-only for them unless the DRI check applies.
                        switchOnPdip[i] = Boolean.FALSE;
                    }

                    // Switch state
                    int key;

                    // First and only rows read the forward protection op. Second rows read the
                    // reverse op when the node provides REV_PROT_OP and fall back to the forward
                    // op otherwise. validateData and applyToModel make the same choice and must
                    // stay in step with this.
                    if ((upsrIndex[i].equals(ONLY_SELECTOR))
                            || (upsrIndex[i].equals(FIRST_SELECTOR)))
                    {
                        if (db.on()) db.println("refreshFromModel: " + upsrIndex[i]
                                + ", calling getProtectionOp()");

                        if (models[i] instanceof ILoConnectionModel)
                            key = ((ILoConnectionModel) models[i]).getProtectionOp();
                        else
                            key = ((IHoConnectionModel) models[i]).getProtectionOp();
                    }
                    else if (Feature.provides(nodeModel, Feature.REV_PROT_OP))
                    {
                        if (db.on()) db.println("refreshFromModel: CD selector, calling getReverseProtectionOp()");

                        if (models[i] instanceof ILoConnectionModel)
                            key = ((ILoConnectionModel) models[i]).getReverseProtectionOp();
                        else
                            key = ((IHoConnectionModel) models[i]).getReverseProtectionOp();
                    }
                    else
                    {
                        if (db.on()) db.println(nodeModel.getName()
                                + " refreshFromModel: CD selector, "
                                + "getReverseProtectionOp not "
                                + "supported, calling getProtectionOp()");

                        if (models[i] instanceof ILoConnectionModel)
                            key = ((ILoConnectionModel) models[i]).getProtectionOp();
                        else
                            key = ((IHoConnectionModel) models[i]).getProtectionOp();
                    }

                    // Two separate lookups, so that an edit, which replaces switchState[i], leaves
                    // lastReadSwitchState[i] unchanged.
                    switchState[i] = map.getAttributeForVal(SWITCH_STRING, key);
                    lastReadSwitchState[i] = map.getAttributeForVal(SWITCH_STRING, key);
                    // Hold-off time; only defined for UPSR selectors
                    // on nodes that support it.
                    holdoffTimer[i] = "N/A";
                    // Hold-off needs both an UpsrSelector and the HOLDOFF_TIMER feature. First and
                    // only rows use the forward time, and second rows the reverse time.
                    if (modelIsUpsrSelector[i]
                            && Feature.provides(nodeModel,
                                    Feature.HOLDOFF_TIMER))
                    {
                        if ((upsrIndex[i].equals(ONLY_SELECTOR))
                                || (upsrIndex[i].equals(FIRST_SELECTOR)))
                        {
                            // The integer is kept as text so the cell can also hold "N/A", which
                            // is why validateData parses it back.
                            holdoffTimer[i] = (new Integer(((UpsrSelector) models[i]).getHoldoffTime())).toString();
                        }
                        else
                        {
                            holdoffTimer[i] = (new Integer(((UpsrSelector) models[i]).getReverseHoldoffTime())).toString();
                        }
                    }
                }
            }
            catch (Exception e)
            // any exception caught here indicates a "row" error
            {
                // The error is logged unconditionally and then handled as a row error below.
                db.println("Exception refreshFromModel, iteration #" + (i + 1));
                db.printStackTrace(e);
                errorInProcessingRow = true;
            }

            // An error row shows ERROR_STRING in both path cells and null elsewhere, and becomes
            // read-only. lastReadSwitchState and workingActive keep whatever they held before.
            if (errorInProcessingRow)
            {
                workingPath[i] = ERROR_STRING;
                protectPath[i] = ERROR_STRING;
                revertiveBehavior[i] = null;
                sfBerLevel[i] = null;
                sdBerLevel[i] = null;
                switchOnPdip[i] = null;
                switchState[i] = null;
                holdoffTimer[i] = null;
                isRowEditable[i] = false;

                if (db.on()) db.println("make row " + (i + 1) + " not editable!");
            }

            // Clears every cell's dirty mark for every row, error rows included.
            for (int j = 0; j <= HOLDOFF_INDEX; j++)
                cellDirty[i][j] = false;
        }

        // Runs once after all rows, so a failing row never stops the table update.
        super.refreshFromModel(); // fires update
    }

    /**
     * Helper for refreshFromModel; refresh working/protect info for row
     */
    private void refreshPathInfo(int indx)
    {
        Object paths[];
        Object activePaths[];
        // activePaths[0] is relative to selector
        // one; activePaths[1] is relative to
        // selector two
        int connectionType;
        IConnectionModels ciobj;

        // LO and HO models expose the same getters on separate interfaces, so each branch casts to
        // the matching one.
        if (models[indx] instanceof ILoConnectionModel)
        {
            paths = ((ILoConnectionModel) models[indx]).getPaths();
            activePaths = ((ILoConnectionModel) models[indx]).getActivePaths();
            connectionType = ((ILoConnectionModel) models[indx]).getConnectionType();

        }
        else
        {
            paths = ((IHoConnectionModel) models[indx]).getPaths();
            activePaths = ((IHoConnectionModel) models[indx]).getActivePaths();
            connectionType = ((IHoConnectionModel) models[indx]).getConnectionType();

        }

        // A missing path list makes the row an error row. workingActive is set true so later reads
        // still have a defined value.
        if ((paths == null) || (activePaths == null))
        {
            if (db.on()) db.println("refreshPathInfo(" + indx
                    + "): paths or activePaths is null");
            workingPath[indx] = ERROR_STRING;
            protectPath[indx] = ERROR_STRING;
            workingActive[indx] = true;
            return;
        }

        // Counts the rows up to and including this one that are not second selectors. For rows
        // ONLY, FIRST, SECOND, ONLY and indx 3, the result is 3. The count appears only in debug
        // output.
        int relatedPs = 0;
        for (int j = 0; j <= indx; j++)
        {
            if (!upsrIndex[j].equals(SECOND_SELECTOR)) relatedPs++;
        }

        if (db.on()) db.println("---- I = " + indx + ", related to ps "
                + relatedPs);

        if (db.on()) db.println("refreshPathInfo(" + indx
                + "): paths.length = " + paths.length
                + ", activePaths.length = " + activePaths.length);

        // Path strings are resolved against the connection models of the row's own node.
        INodeModel nm = models[indx].getNodeModel();
        ciobj = nm.getConnectionModels();

        // Default layout of paths: index 0 and 1 are working and protect for the first selector,
        // and 2 and 3 are the same for the second selector.
        int wpath = 0; // represents working path in which primary selector has
        int ppath = 1; // represents protect path in which primary selector has
        int wpath2 = 2; // represents working path in which secondary selector
        // has
        int ppath2 = 3; // represents protect path in which secondary selector

        // has
        if (connectionType == 13)
        {
            // For connection type 13 the two protect indices are exchanged, so the first
            // selector's protect path comes from paths[3] and the second's from paths[1].
            ppath = 3; // swap
            ppath2 = 1;
        }
        else if (connectionType == 15)
        {
            // For types 14, 15 and 16 only the first selector's protect index moves to 3, and
            // ppath2 stays 3. For type 15, for example, row one shows paths[0] and paths[3].
            ppath = 3;
        }
        else if (connectionType == 14) // swap
        // paths
        {
            ppath = 3;
        }
        else if (connectionType == 16)// swap
        // paths
        {
            ppath = 3;
        }

        // No length check: a paths array shorter than the chosen index throws
        // ArrayIndexOutOfBoundsException. refreshFromModel catches it and marks the row as an
        // error.
        workingPath[indx] = getPathString(ciobj, paths[wpath], isHo);
        protectPath[indx] = getPathString(ciobj, paths[ppath], isHo);
        String activePath;
        // Entry 0 of activePaths belongs to the first selector; entry 1 is used only for the
        // second-selector overwrite below.
        activePath = getPathString(ciobj, activePaths[0], isHo); // from
        // selector
        // one

        if ((workingPath[indx] != null) && (workingPath[indx] != ERROR_STRING)) // equality
        // check
        // OK
        // since
        // ERROR_STRING
        // is a
        // "singleton"
        {
            // Working is active when its path string equals the active path string. If the working
            // path failed to resolve, working counts as active when the active path differs from
            // the protect path. If both failed, workingActive keeps its previous value.
            workingActive[indx] = workingPath[indx].equals(activePath);
        }
        else if ((protectPath[indx] != null)
                && (protectPath[indx] != ERROR_STRING)) // equality check OK
        // since
        // ERROR_STRING
        // is a
        // "singleton"
        {
            workingActive[indx] = !protectPath[indx].equals(activePath);
        }

        // selector two - overwrite
        if (CircuitMapUtil.connectionHasSecondSelector(models[indx])
                && upsrIndex[indx].equals(SECOND_SELECTOR)) // do this
        // for
        // second
        // row
        {
            // Only a SECOND_SELECTOR row of a connection with a second selector replaces the first
            // selector's values. It uses paths[2], paths[ppath2] and activePaths[1], then repeats
            // the same active-path test.
            workingPath[indx] = getPathString(ciobj, paths[wpath2], isHo);
            protectPath[indx] = getPathString(ciobj, paths[ppath2], isHo);

            activePath = getPathString(ciobj, activePaths[1], isHo);
            if ((workingPath[indx] != null)
                    && (workingPath[indx] != ERROR_STRING)) // equality
            // check
            // OK
            // since
            // ERROR_STRING
            // is a
            // "singleton"
            {
                workingActive[indx] = workingPath[indx].equals(activePath);
            }
            else if ((protectPath[indx] != null)
                    && (protectPath[indx] != ERROR_STRING)) // equality check
            // OK since
            // ERROR_STRING
            // is a
            // "singleton"
            {
                workingActive[indx] = !protectPath[indx].equals(activePath);
            }
        }

        if (db.on()) db.println("\t(path is: " + workingPath[indx] + ")");
        if (db.on())
        {
            db.println("\t(active path is " + activePath
                    + " and working is "
                    + (workingActive[indx] ? "" : "NOT ") + "active)");
        }

        // DEBUG
        if (db.on())
        {
            // Dumps every path and active path of the row's model, including the entries that are
            // not displayed.
            db.println("PATHINFO " + models[indx].getNodeModel().getName());
            for (int i = 0; i < paths.length; i++)
            {
                db.println(i + ". " + getPathString(ciobj, paths[i], isHo));
            }

            db.println("ACTIVEPATHINFO "
                    + models[indx].getNodeModel().getName());
            for (int i = 0; i < activePaths.length; i++)
            {
                db.println(i + ". " + getPathString(ciobj, activePaths[i], isHo));
            }
        }
    }

    // Returns a string representing a particular path
    // The isHoPath boolean tells whether the path is HO or LO
    public static String getPathString(IConnectionModels connModels,
            Object path, boolean isHoPath)
    {
        // Starts as the interned "<error>" literal, the same instance as ERROR_STRING. Any
        // exception caught below therefore still returns a value that passes the == checks
        // elsewhere.
        String cktEndStr = "<error>";
        Network network = Network.instance();

        try
        {
            IHoPathDefModel hopath;
            ILoNum loId = null;
            // An HO path is cast directly. An LO path is first mapped to its containing HO path,
            // and its LO number is kept for the endpoint string.
            if (isHoPath)
            {
                hopath = (IHoPathDefModel) path;
            }
            else
            {

                ILoDefModel lopath = (ILoDefModel) path;

                hopath = connModels.getHoPathDef(lopath);

                // An LO path with no HO path in this node's connection models cannot be resolved.
                if (hopath == null) return ERROR_STRING;
                loId = lopath.getLoNum();
            }

            int entInf = connModels.getMainEntityIndex(hopath);
            // A main entity index of 0 is treated as no entity, and the path shows as an error.
            if (entInf == 0) return ERROR_STRING;

            INodeModel nodeModel = connModels.getNodeModel();
            INodeModel netNodeMdl = null;
            IEntityModel entMdl = null;

            // Without a node model, the endpoint is built with a null node and a null entity
            // instead of failing.
            if (nodeModel != null)
            {
                // Looks up the node in the Network singleton by node id and uses that node model
                // for the entity lookup.
                netNodeMdl = network.getNetElem(nodeModel.getNodeId()).getNodeModel();
                entMdl = netNodeMdl.getEntityTable().getEntityModelByIndex(entInf);
            }
            IHoNum up = HoPathDefModel.physicalHo(hopath);
            // loId stays null for HO paths, so the string then has no LO part.
            cktEndStr = CircuitEndCellRenderer.asSlashSeparatedString(new NetCircuitEnd(netNodeMdl, entMdl, up, loId, false));
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            // entity not found; keep the error string
        }
        catch (Exception e)
        {
            db.println("Exception in getPathString: ");
            db.printStackTrace(e);
        }

        return cktEndStr;
    }

    /**
     * Blocking-mode controller
     */
    public void refreshFromModel(int code) throws Exception
    {
        // -1 and NEEDS_RESET rebuild the rows from the circuit first. Any other code, such as
        // NEEDS_REFRESH, only re-reads the existing rows.
        if (db.on()) db.println("refreshFromModel(" + code + ")");
        if (code == -1 || code == NEEDS_RESET)
        {
            resetFromNetCircuitImpl();
        }
        refreshFromModel();
    }

    private Component getComponentForFrame()
    {
        // Parent component for the confirmation dialogs in validateData.
        return dialogRef;
    }

    /**
     * Validate the user-modifiable data. If not valid, generate an error
     * message.
     * 
     * @return true the user-modifiable data is valid
     */
    public boolean validateData()
    {
        final String msgZeroTime = "A reversion time of 0.0 is no longer supported.\n";
        final String msgZeroTimeChange = "Changing a reversion time from 0.0 can't be undone later.\n";
        final String msgContinue = "\nOK to continue?";
        final String msgTraffic = "Traffic may not switch away from this span.  Verify\n"
                + "proper switch of traffic prior to performing potential\n"
                + "service affecting work on this span.\n\n" + "OK to continue?\n";

        // switchTo and switchRow remember only the first dirty row whose switch state differs from
        // the model. switchTo stays 0 when no row differs.
        int switchTo = 0;
        boolean switchPending = false;
        int row = 0;
        int switchRow = 0;
        try
        {
            // Limits the non-zero hold-off warning to one dialog per validation, however many rows
            // change.
            boolean displayed = false;

            // Only dirty rows are checked. The first row that fails stops validation with false.
            for (; row < numLines; row++)
                if (rowDirty[row])
                {
                    INodeModel nodeModel = models[row].getNodeModel();
                    boolean hasDriAttrs = Feature.provides(nodeModel,
                            Feature.BLSR_UPSR_DRI);
                    boolean reverseSelector = upsrIndex[row].equals(SECOND_SELECTOR) && modelIsUpsrSelector[row];

                    String errMsg = null;

                    // look first for error conditions
                    if (switchState[row] == null)
                    {
                        errMsg = "The switch state in row " + (row + 1)
                                + " is null.";
                    }
                    else if (models[row] == null)
                    {
                        errMsg = "The model in row " + (row + 1)
                                + " is null.";
                    }
                    else if (revertiveBehavior[row] == null)
                    {
                        errMsg = "The revertive behavior in row " + (row + 1)
                                + " is null.";
                    }
                    else if (modelIsUpsrSelector[row]
                            && Feature.provides(nodeModel,
                                    Feature.HOLDOFF_TIMER))
                    { // errcheck
                        // for
                        // holdoff
                        // time
                        int minHoldTime = 0;
                        // minHoldTime and prefix change only for a selector that is a BLSR DRI on
                        // a node with BLSR_UPSR_DRI. Both values go into the error message.
                        String prefix = "The";
                        if (Feature.provides(nodeModel,
                                Feature.BLSR_UPSR_DRI)
                                && (models[row].isBlsrDri() == true))
                        {
                            minHoldTime = 100;
                            prefix = "Because it is a "
                                    + "primary or secondary "
                                    + CircuitMapUtil.BLSRDRI_TERM + " selector,\n"
                                    + "the";
                        }
                        boolean badHoldTime = false;

                        try
                        {
                            // Valid times are 0 to 10000 in steps of 100. "250" fails because 250
                            // % 100 is 50, "10100" is out of range, and non-numeric text throws
                            // NumberFormatException. The range check runs even when the cell is
                            // unchanged.
                            int ht = Integer.valueOf(holdoffTimer[row]).intValue();
                            // Check for valid input
                            if (ht < 0 || ht > 10000 || (ht % 100 != 0))
                                badHoldTime = true;
                            else
                            {
                                // The extra rules apply only to an edited hold-off cell. Any
                                // non-zero value warns once, and zero is rejected when the DRI
                                // minimum of 100 applies.
                                if (cellDirty[row][HOLDOFF_INDEX])
                                { // warn; if timer is nonzero and dirty
                                    if (ht > 0)
                                    {
                                        String msg = ErrorMsg.getString(NEMC.WID_CFMN_NONZERO_HOLDOF);
                                        if (displayed == false)
                                        {
                                            // The warning takes no answer: validation continues
                                            // whatever the user does, and PREF_HOT_VALUE names the
                                            // preference that can suppress it.
                                            IgnorableDialog.warningDialog(null,
                                                    msg,
                                                    "Confirm Non-Zero Hold-Off Time",
                                                    PREF_HOT_VALUE,
                                                    PREF_HOT_DESCR);
                                            displayed = true;
                                        }
                                    }
                                    else if (ht < 100 && minHoldTime == 100)
                                    { // timer is zero and dirty; DRI
                                        badHoldTime = true;
                                    }
                                }
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            // Number format exception
                            badHoldTime = true;
                        }

                        if (badHoldTime)
                        {
                            // Reports row number, prefix, node name and minimum time, then stops
                            // validation.
                            ErrorMsg.displayError(null,
                                    NEMC.EID_INVALID_HOLDOFF_TIME_PARAM_4,
                                    String.valueOf(row + 1), prefix,
                                    nodeName[row], String.valueOf(minHoldTime));
                            // Returning here skips the remaining rows and all switch
                            // confirmations.
                            return false;
                        }

                    }// end errcheck for holdoff time

                    // A null-value problem found above ends validation here with its message.
                    if (errMsg != null)
                    {
                        ErrorMsg.displayError(null,
                                NEMC.EID_CANNOT_VALIDATE_DATA_PARAM_1,
                                CANNOT_VALIDATE_MSG + (row + 1) + "\n"
                                        + errMsg);
                        return false;
                    }

                    int currentSwitch;
                    // The current op is compared in the same direction the row displays. For a
                    // second selector this is the reverse op only when the node provides
                    // REV_PROT_OP.
                    if (upsrIndex[row].equals(SECOND_SELECTOR) && Feature.provides(nodeModel, Feature.REV_PROT_OP))
                    {
                        currentSwitch = (models[row] instanceof ILoConnectionModel) ? ((ILoConnectionModel) models[row]).getReverseProtectionOp()
                                : ((IHoConnectionModel) models[row]).getReverseProtectionOp();
                    }
                    else
                    {
                        // The current op is read again from the model here, not taken from
                        // lastReadSwitchState.
                        currentSwitch = (models[row] instanceof ILoConnectionModel) ? ((ILoConnectionModel) models[row]).getProtectionOp()
                                : ((IHoConnectionModel) models[row]).getProtectionOp();
                    }

                    // A switch state that differs from the model counts as a switch request for
                    // the row.
                    if (switchState[row].getIntValue() != currentSwitch)
                    {
                        // save switch request so we can ignore changes to
                        // revertive
                        if (!switchPending)
                        {
                            // Later rows with a different switch state set switchPending but do
                            // not replace the first switchTo and switchRow.
                            switchTo = switchState[row].getIntValue();
                            switchRow = row;
                        }
                        if (db.on())
                            db.println("There is a switch occuring on row "
                                    + (row + 1) + " from " + currentSwitch
                                    + " to " + switchState[row].getIntValue());
                        switchPending = true;
                        // Only the first pending switch is confirmed. Rows after it are still
                        // checked for hold-off or reversion changes.
                        continue;
                    }
                    else
                    { // check for change to revertive
                        // This is only a revertive change if there is no
                        // pending switch.
                        IRevertiveBehavior reversionValue;
                        // Reached only when the row has no switch change. The model's current
                        // reversion is chosen the same way refreshFromModel chose it.
                        if (hasDriAttrs && reverseSelector)
                        {
                            reversionValue = ((UpsrSelector) models[row]).getReverseUpsrReversion();
                        }
                        else
                        {
                            reversionValue = (models[row] instanceof ILoConnectionModel) ? ((ILoConnectionModel) models[row]).getUpsrReversion()
                                    : ((IHoConnectionModel) models[row]).getUpsrReversion();
                        }

                        // Just work with the connection model - the ui model
                        // version is
                        // only needed for saving.
                        if (reversionValue.getReversionTime() == 0
                                && reversionValue.getReversionMode() == 2)
                        {
                            // When the model holds reversion time 0 with mode 2 and the edited
                            // value differs in either field, the user must confirm. Answering no
                            // ends validation with false.
                            if (revertiveBehavior[row].getReversionTime() != 0
                                    || revertiveBehavior[row].getReversionMode() != 2)
                            {
                                // Warning! Can't undo!
                                if (!SellatixDialog.yesNoDialog(getComponentForFrame(),
                                        msgZeroTime + msgZeroTimeChange
                                                + msgContinue,
                                        "Zero Reversion Time Not Supported"))
                                    return false;
                            }
                        }
                    }
                }

            // Loop finished; decide what should be done
            String holdWord = null;
            // Switch codes 5 and 6 fill the dialog with "manual", and 3 and 4 with "force". Other
            // codes leave holdWord null.
            if (switchTo == 6 || switchTo == 5)
            {
                holdWord = "manual";
            }
            else if (switchTo == 4 || switchTo == 3)
            {
                holdWord = "force";
            }

            // Codes 6 and 4 get the already-active dialog when the switch row's working path is
            // not active, and codes 5 and 3 when it is. For example, switchTo 5 on a row with
            // workingActive true asks "Apply manual switch?".
            if ((switchTo == 6 || switchTo == 4) && !isWorkingActive(switchRow))
            {
                // Need to warn user that switch request cannot be
                // preformed.
                if (!SellatixDialog.yesNoDialog(getComponentForFrame(),
                        "The path targeted for this switch "
                                + "request is already\nactive.  "
                                + "The switch request can be applied, "
                                + "but\ntraffic will not switch at this time.\n\n"
                                + "Apply " + holdWord + " switch?\n",
                        "Confirm Selector Switch"))
                    return false;
            }
            else if ((switchTo == 5 || switchTo == 3) && isWorkingActive(switchRow))
            {// revertive
                // verification
                if (!SellatixDialog.yesNoDialog(getComponentForFrame(),
                        "The path targeted for this switch "
                                + "request is already\nactive.  "
                                + "The switch request can be applied, "
                                + "but\ntraffic will not switch at this time.\n\n"
                                + "Apply " + holdWord + " switch?\n",
                        "Confirm Selector Switch"))
                    return false;
            }
            else if (switchPending)
            {
                // Any other pending switch with code above 1 gets the traffic warning. Codes 0 and
                // 1 get the general selector confirmation.
                if (switchTo > 1)
                {
                    if (!SellatixDialog.yesNoDialog(getComponentForFrame(),
                            msgTraffic, "Confirm Selector Switch"))
                        return false;
                }
                else
                {
                    if (!SellatixDialog.yesNoDialog(getComponentForFrame(),
                            "Switching " + CircuitMapUtil.UPSR_TERM + " selector(s);\n"
                                    + "OK to continue?",
                            "Confirm Switch Request"))
                        return false;
                }

            }
            // Also reached when no row changed its switch state, since switchPending stays false
            // and switchTo matches no branch.
            return true;
        }
        catch (Exception e)
        {
            // row is the loop index at the time of failure. If the failure comes after the loop,
            // it equals numLines, and the message names one past the last row.
            ErrorMsg.displayError(null, NEMC.EID_CANNOT_VALIDATE_DATA_PARAM_1,
                    CANNOT_VALIDATE_MSG + (row + 1));
            db.printStackTrace(e);
            return false;
        }
    }

    /**
     * Apply operations for the user-modifiable data.
     */
    public void applyToModel() throws Exception
    {
        // Writes only rows marked dirty and, within them, only cells marked dirty. It chooses
        // forward or reverse setters by the same rules refreshFromModel uses to read.
        for (int i = 0; i < numLines; i++)
        {
            if (rowDirty[i])
            {
                // Only work with the model.
                if (db.on()) db.println("applyToModel: commiting row " + (i + 1));

                INodeModel nodeModel = models[i].getNodeModel();
                boolean hasDriAttrs = Feature.provides(nodeModel,
                        Feature.BLSR_UPSR_DRI);
                boolean hasDriNonPdiPSelectorAttrs = Feature.provides(nodeModel,
                        Feature.SELECTOR_ADDED_ATTRS);
                boolean reverseSelector = upsrIndex[i].equals(SECOND_SELECTOR) && modelIsUpsrSelector[i];

                // Reversion uses the reverse setter only for a second-selector UpsrSelector on a
                // node with BLSR_UPSR_DRI.
                if (cellDirty[i][REVERTIVE_INDEX])
                {
                    // Select the correct way to save the revertive values.
                    if (hasDriAttrs && reverseSelector)
                    {
                        if (db.on()) db.finer("Using getReverseUpsrReversion on row "
                                + (i + 1));
                        ((UpsrSelector) models[i]).setReverseUpsrReversion(revertiveBehavior[i]);
                    }
                    else
                    {
                        if (models[i] instanceof ILoConnectionModel)
                           ((ILoConnectionModel) models[i]).setUpsrReversion(revertiveBehavior[i]);
                        else
                            ((IHoConnectionModel) models[i]).setUpsrReversion(revertiveBehavior[i]);
                    }

                    // Each cell's flag is cleared right after its setter returns. If a later
                    // setter throws, the cells already written stay clean and rowDirty stays true,
                    // so another apply resends only the remaining cells.
                    cellDirty[i][REVERTIVE_INDEX] = false;
                }

                // SF and SD use the reverse setter only with SELECTOR_ADDED_ATTRS, and the
                // attribute's integer value is narrowed to short for the setter.
                if (cellDirty[i][SFBER_INDEX])
                {
                    // Select the correct way to save the SF values.
                    if (hasDriNonPdiPSelectorAttrs && reverseSelector)
                    {
                        ((UpsrSelector) models[i]).setReverseUpsrSfBerLevel((short) sfBerLevel[i].getIntValue());
                    }
                    else
                    {
                        if (models[i] instanceof ILoConnectionModel)
                           ((ILoConnectionModel) models[i]).setUpsrSfBerLevel((short) sfBerLevel[i].getIntValue());
                        else
                            ((IHoConnectionModel) models[i]).setUpsrSfBerLevel((short) sfBerLevel[i].getIntValue());
                    }
                    cellDirty[i][SFBER_INDEX] = false;
                }

                if (cellDirty[i][SDBER_INDEX])
                {
                    // Select the correct way to save the SD values.
                    if (hasDriNonPdiPSelectorAttrs && reverseSelector)
                    {
                        ((UpsrSelector) models[i]).setReverseUpsrSdBerLevel((short) sdBerLevel[i].getIntValue());
                    }
                    else
                    {
                        if (models[i] instanceof ILoConnectionModel)
                           ((ILoConnectionModel) models[i]).setUpsrSdBerLevel((short) sdBerLevel[i].getIntValue());
                        else
                            ((IHoConnectionModel) models[i]).setUpsrSdBerLevel((short) sdBerLevel[i].getIntValue());
                    }
                    cellDirty[i][SDBER_INDEX] = false;
                }

                // PDI-P follows the BLSR_UPSR_DRI rule, like reversion.
                if (cellDirty[i][PDIP_INDEX])
                {
                    if (hasDriAttrs && reverseSelector)
                    {
                        if (db.on()) db.finer("Using setReverseUpsrSwitchOnPdiP on row "
                                + (i + 1));
                        ((UpsrSelector) models[i]).setReverseUpsrSwitchOnPdiP(switchOnPdip[i].booleanValue());
                    }
                    else
                    {
                        if (models[i] instanceof ILoConnectionModel)
                           ((ILoConnectionModel) models[i]).setUpsrSwitchOnPdiP(switchOnPdip[i].booleanValue());
                        else
                            ((IHoConnectionModel) models[i]).setUpsrSwitchOnPdiP(switchOnPdip[i].booleanValue());
                    }
                    cellDirty[i][PDIP_INDEX] = false;
                }

                // Hold-off is written only for selectors on nodes with HOLDOFF_TIMER; otherwise
                // its dirty flag is just cleared. Non-numeric text makes Integer.valueOf throw out
                // of this method.
                if (cellDirty[i][HOLDOFF_INDEX] && modelIsUpsrSelector[i])
                {
                    if (Feature.provides(nodeModel, Feature.HOLDOFF_TIMER))
                    {
                        if ((upsrIndex[i].equals(ONLY_SELECTOR))
                                || (upsrIndex[i].equals(FIRST_SELECTOR)))
                        {
                            ((UpsrSelector) models[i]).setHoldoffTime(Integer.valueOf(holdoffTimer[i]).intValue());
                        }
                        else
                        {
                            ((UpsrSelector) models[i]).setReverseHoldoffTime(Integer.valueOf(holdoffTimer[i]).intValue());
                        }
                    }
                    cellDirty[i][HOLDOFF_INDEX] = false;
                }

                // The protection op is sent after all other cells of the row. It uses the same
                // forward, reverse or fallback choice as refreshFromModel.
                if (cellDirty[i][SWITCH_INDEX])
                {
                    try
                    {
                        int protOp = switchState[i].getIntValue();
                        if ((upsrIndex[i].equals(ONLY_SELECTOR))
                                || (upsrIndex[i].equals(FIRST_SELECTOR)))
                        {
                            if (models[i] instanceof ILoConnectionModel)
                               ((ILoConnectionModel) models[i]).setProtectionOp(protOp);
                            else
                              ((IHoConnectionModel) models[i]).setProtectionOp(protOp);
                            if (db.on()) db.println("AB selector, ProtectionOp on table index "
                                    + i + " -> " + protOp);

                        }
                        else if (Feature.provides(nodeModel,
                                Feature.REV_PROT_OP))
                        {
                            if (db.on()) db.println("CD selector, ReverseProtectionOp on table index "
                                    + i + " -> " + protOp);

                            if (models[i] instanceof ILoConnectionModel)
                               ((ILoConnectionModel) models[i]).setReverseProtectionOp(protOp);
                            else
                                ((IHoConnectionModel) models[i]).setReverseProtectionOp(protOp);
                        }
                        else
                        {
                            if (db.on()) db.println("CD selector, ReverseProtectionOp not supported, "
                                    + "performing ProtectionOp on table index "
                                    + i + " -> " + protOp);

                            if (models[i] instanceof ILoConnectionModel)
                               ((ILoConnectionModel) models[i]).setProtectionOp(protOp);
                            else
                                ((IHoConnectionModel) models[i]).setProtectionOp(protOp);
                        }
                        // we want errors on protop ops to be shown when the
                        // user clicks apply

                    }
                    catch (ConnectionInLoopback e)
                    {
                        // Rethrow with a readable error message.
                        String eid = ErrorMsg.getString(NEMC.EID_PROTOP_ON_CONN_W_XCLOOPBACK);
                        throw new ConnectionInLoopback(eid);
                    }
                    catch (InvalidProtectionOp e)
                    {
                        throw new InvalidProtectionOp(
                                "Invalid Protection Operation");

                    }
                    catch (InternalCommError e)
                    {
                        throw new InternalCommError(
                                "Card communication failure");
                    }

                    cellDirty[i][SWITCH_INDEX] = false;
                }
                // Cleared only when every dirty cell of the row was written without an exception.
                rowDirty[i] = false;
            }
        }
    }

    /**
     * Rebuilds all rows from the circuit. For a list [A with second selector, null, B], the rows
     * become A (FIRST), A (SECOND), B (ONLY): 3 rows. Every per-row array is newly allocated, and
     * all dirty flags start false.
     */
    private void resetFromNetCircuitImpl()
    {
        if (db.on()) db.println("resetFromNetCircuitImpl");
        List modelList = getConnectionModels(circuit);
        if (modelList != null)
        {
            int newLength = modelList.size();
            ArrayList goodModels = new ArrayList();
            int numModels = 0;
            ArrayList tmpModel = new ArrayList();
            ArrayList tmpReference = new ArrayList();

            for (int i = 0; i < newLength; i++)
            {
                IConnectionModel connectionModel = (IConnectionModel) modelList.get(i);
                // Every list entry, null included, goes into the list later passed to setModels.
                // Rows, however, come only from non-null entries.
                goodModels.add(connectionModel);
                if (connectionModel != null)
                {
                    numModels++;
                    tmpModel.add(connectionModel);
                    // The same connection object is added twice, first with FIRST_SELECTOR and
                    // then with SECOND_SELECTOR, so the two rows sit next to each other.
                    if (CircuitMapUtil.connectionHasSecondSelector(connectionModel))
                    {
                        tmpReference.add(FIRST_SELECTOR);
                        if (db.on()) db.println("+1 to newLength (UPSR-UPSR or UPSR_IDRI)");
                        numModels++;
                        tmpModel.add(connectionModel);
                        tmpReference.add(SECOND_SELECTOR);
                    }
                    else
                    {
                        tmpReference.add(ONLY_SELECTOR);
                    }
                }
                else
                {
                    db.println(CircuitMapUtil.UPSR_TERM + " Selector is null for connectionModel="
                            + modelList + ", index=" + i);
                }
            }

            models = new IConnectionModel[numModels];
            upsrIndex = new String[numModels];
            modelIsUpsrSelector = new boolean[numModels];

            for (int i = 0; i < numModels; i++)
            {
                models[i] = ((IConnectionModel) tmpModel.get(i));
                upsrIndex[i] = ((String) tmpReference.get(i));
                // Decided once per reset, by the model's type.
                modelIsUpsrSelector[i] = (models[i] instanceof UpsrSelector);
            }

            nodeName = new String[numModels];
            workingPath = new String[numModels];
            protectPath = new String[numModels];
            revertiveBehavior = new IRevertiveBehavior[numModels];
            switchOnPdip = new Boolean[numModels];
            sfBerLevel = new Attribute[numModels];
            sdBerLevel = new Attribute[numModels];
            switchState = new Attribute[numModels];
            lastReadSwitchState = new Attribute[numModels];
            workingActive = new boolean[numModels];
            holdoffTimer = new String[numModels];
            isRowEditable = new boolean[numModels];

            // Initialize the dirty information to false
            // The second index of cellDirty is the columnIndex
            cellDirty = new boolean[numModels][];
            // cellDirty rows cover columns 0 through HOLDOFF_INDEX.
            for (int i = 0; i < numModels; i++)
                cellDirty[i] = new boolean[HOLDOFF_INDEX + 1];

            IModel mdls[] = new IModel[goodModels.size()];
            setModels(((IModel[]) goodModels.toArray(mdls)));

            // The UI has to observe this .. and for UPSR card
            // protection change the change has to be seen
            if (circuit instanceof Observable)
            {
                // Registers the circuit with observableManager, so that changes to the circuit
                // reach update and processBlockedEvent.
                observableManager.addObservable((Observable) circuit);
            }

            // numLines counts rows, so it can exceed the number of non-null connections when
            // connections have second selectors.
            numLines = numModels;
            rowDirty = new boolean[numLines];
        }
        else
        {
            db.println("ConnectionModels is null!");
        }
    }

    private int getSecurityLevel()
    {
        // Only the first node's model decides the level for the whole table.
        Iterator iter = circuit.getCircuitNodes().iterator();

        // if there be no node, the security level doesn't matter
        if (iter.hasNext() == false) return 1;

        INetCircuitNode netCircuitNode = (INetCircuitNode) iter.next();
        // take the security level from the first node's model
        return netCircuitNode.getNodeModel().getSecurityLevel().value();
    }

    /**
     * @param ckt
     *            the circuit whose UPSR selector connections are collected
     */
    public static List getConnectionModels(INetCircuit ckt)
    {
        // A null circuit yields an empty list. Otherwise the list holds the UPSR connections of
        // every node that reports itself as an UPSR selector, in node order.
        if (ckt == null)
        {
            if (db.on()) db.println("getConnectionModels(): ckt is null!");
            return new ArrayList();
        }
        List nodes = ckt.getCircuitNodes();
        List modelList = new ArrayList(nodes.size());

        for (Iterator iter = nodes.iterator(); iter.hasNext();)
        {
            INetCircuitNode node = (INetCircuitNode) iter.next();
            if (node.isUpsrSelector())
            {
                try
                {
                    // A node whose connections cannot be read is logged and skipped, and the
                    // remaining nodes are still collected.
                    modelList.addAll(node.getUpsrConns());
                }
                catch (Exception e)
                {
                    db.printStackTrace(e);
                }
            }
        }

        return modelList;
    }

    /***************************************************************************
     * 
     * IMPLEMENTATION OF THE OBSERVABLE PATTERN
     * 
     **************************************************************************/

    public void update(Observable o, Object arg)
    {
        // A DELETED notice is ignored. A change from the circuit rebuilds the rows before
        // refreshing, and any other change only refreshes. Exceptions during refresh are logged
        // only when debug output is on.
        if (db.on()) db.println("CedUpsrTableModel: update from " + o + "\t"
                + o.getClass().toString() + ", arg= " + arg);
        if (arg == ModelUpdateType.DELETED) return;
        else if (o instanceof INetCircuit)
        {
            if (db.on()) db.println("update: circuit changed");
            resetFromNetCircuitImpl();
            // fall thru
        }

        if (circuit != null)
        {
            try
            {
                if (db.on()) db.println("update: calling refreshFromModel()");
                refreshFromModel();

            }
            catch (Exception e)
            {
                if (db.on())
                {
                    db.println("update: refreshFromModel() threw exception");
                    db.printStackTrace(e);
                }
            }
        }
        else
        {
            db.println("circuit is null!");
        }
    }

    /**
     * Implements the BlockingModeController interface. Returns NEEDS_REFRESH if
     * previousAction is 0 (no action needed). Returns NEEDS_RESET if observable
     * equals a circuit
     */
    public int processBlockedEvent(Observable observable, Object arg,
            int previousAction)
    {
        // An event from the circuit always asks for a reset. Otherwise the first event asks for a
        // refresh, and later ones keep the earlier answer. For events other, circuit, other, the
        // codes go 0, 1, 2, 2. After disposeDataSource circuit is null, and this test is false.
        if (observable.equals(circuit))
        {
            if (db.on()) db.println("processBlockedEvent: returning NEEDS_RESET");
            return NEEDS_RESET;
        }
        if (previousAction == 0)
        {
            if (db.on()) db.println("processBlockedEvent: returning NEEDS_REFRESH");
            return NEEDS_REFRESH;
        }
        if (db.on()) db.println("processBlockedEvent: returning previous state: "
                + previousAction);

        return previousAction;
    }

    /**
     * Checked exception whose string form is its message alone.
     */
    public class UnableToSwitchException extends Exception
    {
        public UnableToSwitchException(String msg)
        {
            super(msg);
        }

        public String toString()
        {
            return getMessage();
        }
    }
}
