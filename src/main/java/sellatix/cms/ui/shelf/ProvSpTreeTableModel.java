/*
 * Table model over the spanning trees of an Ethernet bridge, one row per tree, with columns for
 * ID, priority and the three bridge timers. Values are read from each SpanningTreeModel into a
 * local copy in admInfo; edits change only the copy and mark the row dirty until applyToModel
 * writes dirty rows back. As an observer, a change to the bridge rebuilds the tree list, while a
 * change to one tree refreshes only its row. While events are blocked, processBlockedEvent folds
 * them into one pending code.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Epos.sSpanningTreeAdminInfo;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElAttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EtherBridgeModel;
import sellatix.cms.model.SpanningTreeModel;
import sellatix.cms.ui.AbstractProvTableModel;
import sellatix.util.BlockingModeController;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Observable;

/**
 * Table Model for managing the Ether bridge spanning tree
 */

public class ProvSpTreeTableModel extends AbstractProvTableModel implements
        BlockingModeController {

    private static SDebug db = new SDebug("ProvSpTreeTableModel");

    /**
     * Row i shows models[i]; admInfo[i] holds the table's editable copy of that tree's admin info
     * at the same index.
     */
    private SpanningTreeModel[] models;
    private EtherBridgeModel etherBridgeModel;

    private sSpanningTreeAdminInfo[] admInfo;

    /**
     * Codes returned by processBlockedEvent, which treats a previous code of 0 as nothing pending.
     */
    private static final int NEEDS_REFRESH = 1;
    private static final int NEEDS_RESET = 2;

    /**
     * Ranges used by the pane's cell editors; MIN_PRIORITY and MAX_PRIORITY bound the priority
     * check in setValueAt.
     */
    public static final int MIN_MAX_AGE = 6;
    public static final int MAX_MAX_AGE = 40;
    public static final int MIN_HELLO_TIME = 1;
    public static final int MAX_HELLO_TIME = 10;
    public static final int MIN_FORWARD_DELAY = 4;
    public static final int MAX_FORWARD_DELAY = 30;
    public static final int MIN_PRIORITY = 0;
    public static final int MAX_PRIORITY = 65535;

    /**
     * Column order of the table, matching columnNames in the constructor.
     */
    public static final int SPT_ID_INDEX = 0;
    public static final int PRIO_INDEX = 1;
    public static final int MAX_AGE_INDEX = 2;
    public static final int HELLO_INDEX = 3;
    public static final int FORWARD_DELAY_INDEX = 4;

    public ProvSpTreeTableModel(EtherBridgeModel model) {
        super(model.getSpanningTreeList(), true, null);
        columnNames = new String[] { "#", "Priority", "Bridge Max Age (sec)",
                "Bridge Hello Time (sec)", "Bridge Forward Delay (sec)" };
        etherBridgeModel = model;
        // Registers this model to decide how events that arrive while blocked are combined.
        observableManager.setBlockingModeController(this);
    }

    public boolean isCellEditable(int row, int col) {
        // The SPT id column is never editable
        return (enabled && (col != SPT_ID_INDEX));
    }

    /**
     * Every column, the ID included, reports Integer, so the table uses numeric editing and
     * rendering for all of them.
     */
    public Class getColumnClass(int col) {
        return Integer.class;
    }

    public Object getValueAt(int row, int col) {
        switch (col) {
        case SPT_ID_INDEX:
            return new Integer(models[row].getIndex());
        case PRIO_INDEX:
            // priority is held as a short; masking with 0xffff shows it unsigned, so a stored
            // -25536 displays as 40000.
            return new Integer(admInfo[row].priority & 0xffff);
        case MAX_AGE_INDEX:
            return new Integer(admInfo[row].bridgeMaxAge);
        case HELLO_INDEX:
            return new Integer(admInfo[row].bridgeHelloTime);
        case FORWARD_DELAY_INDEX:
            return new Integer(admInfo[row].bridgeForwardDelay);
        default:
            return "";
        }
    }

    public void setValueAt(Object obj, int row, int col) {
        // Strings are parsed to int; a non-numeric string throws NumberFormatException out of this
        // method.
        int numVal = -1;
        if (obj instanceof Integer) {
            numVal = ((Integer) obj).intValue();
        } else if (obj instanceof String) {
            numVal = Integer.parseInt((String) obj);
        }
        if (obj == null) {
            // a null value means the edit was cancelled
            return;
        }
        switch (col) {
        case SPT_ID_INDEX:
            // Unchangeable
            return;
        case PRIO_INDEX:
            // Values outside 0 to 65535 become 0. A value such as 40000 fits, is cast to short and
            // stored as -25536, and getValueAt shows it again as 40000.
            int priority = numVal;
            if ((priority < MIN_PRIORITY) || (priority > MAX_PRIORITY)) {
                priority = 0;
            }
            admInfo[row].priority = (short) priority;
            break;
        case MAX_AGE_INDEX:
            // Timer values are stored as given; their ranges are kept by the pane's editors, not
            // here.
            admInfo[row].bridgeMaxAge = numVal;
            break;
        case HELLO_INDEX:
            admInfo[row].bridgeHelloTime = numVal;
            break;
        case FORWARD_DELAY_INDEX:
            admInfo[row].bridgeForwardDelay = numVal;
            break;
        default:
            // shouldn't have been called if the column is not editable
            return;
        }
        // Only rows changed through an editable column reach this point, are marked dirty and
        // repainted.
        rowDirty[row] = true;
        fireTableRowsUpdated(row, row);
    }

    public void refreshFromModel() throws Exception {
        if (db.on()) {
            db.println("refreshFromModel()");
        }
        // Each row gets a new sSpanningTreeAdminInfo built from the model's fields, so later edits
        // change this object and not the one the model returned.
        for (int i = 0; i < numLines; i++) {
            sSpanningTreeAdminInfo info = models[i].getSpanningTreeAdminInfo();
            admInfo[i] = new sSpanningTreeAdminInfo(info.priority, info.bridgeMaxAge,
                    info.bridgeHelloTime, info.bridgeForwardDelay);
            printAdmInfo(i);
        }
        super.refreshFromModel();
    }

    /**
     * Finds the row by the model's equals; a tree not in the current list triggers a full refresh
     * instead of a single row update.
     */
    protected void refreshFromModel(SpanningTreeModel stModel) throws Exception {
        int index = Arrays.asList(models).indexOf(stModel);
        if (db.on) {
            db.println("refreshing spanning tree model");
        }
        if (index == -1) {
            if (db.on) {
                db.println("Unknown spanning tree model to refresh" + stModel);
            }
            refreshFromModel();
            return;
        }
        sSpanningTreeAdminInfo info = stModel.getSpanningTreeAdminInfo();
        admInfo[index] = new sSpanningTreeAdminInfo(info.priority, info.bridgeMaxAge,
                info.bridgeHelloTime, info.bridgeForwardDelay);

        if (db.on) {
            db.println("Update spanning tree UI");
        }
        fireTableRowsUpdated(index, index);
    }

    /**
     * Rebuilds the tree list from the bridge, then reloads all rows, whichever row is passed.
     */
    public void refreshFromModel(int row) throws Exception {
        if (db.on()) {
            db.println("refreshFromModel(" + row + ")");
        }
        resetFromEtherBridgeModel();
        refreshFromModel();
    }

    /**
     * Rows are sent one at a time and each dirty flag is cleared only after its set returns, so if
     * a set throws, that row and later dirty rows stay dirty.
     */
    public void applyToModel() throws Exception {
        // Copy dirty rows back to the spanning tree models
        for (int i = 0; i < numLines; i++) {
            if (rowDirty[i]) {
                if (db.on()) {
                    db.println("applyToModel: commiting row " + i);
                }
                printAdmInfo(i);
                models[i].setSpanningTreeAdminInfo(admInfo[i]);
                rowDirty[i] = false;
            }
        }
    }

    private void resetFromEtherBridgeModel() {
        if (db.on()) {
            db.println("resetFromEtherBridgeModel");
        }
        // The bridge is removed as an observable while the tree list is replaced and added back
        // afterwards. The new admInfo holds nulls until refreshFromModel fills it.
        observableManager.removeObservable(etherBridgeModel);
        models = etherBridgeModel.getSpanningTreeList();
        admInfo = new sSpanningTreeAdminInfo[models.length];
        setModels(models);
        observableManager.addObservable(etherBridgeModel);
    }

    public void update(Observable observable, Object obj) {
        if (db.on()) {
            db.println("update");
        }

        // A bridge change rebuilds the row list, a tree change refreshes that tree's row, and
        // other observables are ignored.
        if (observable.equals(etherBridgeModel)) {
            resetFromEtherBridgeModel();
            return;
        }
        try {
            if (!(observable instanceof SpanningTreeModel)) {
                return;
            }
            refreshFromModel((SpanningTreeModel) observable);
            return;
        } catch (AbstractCmsIOException e) {
            if (db.on) {
                db.println("Caught Exception " + e);
                db.printStackTrace(e);
            }
        } catch (Exception e) {
            db.println("Caught exception in update of ProvSpTree " + e);
            db.printStackTrace(e);
        }

    }

    /**
     * A bridge event always yields NEEDS_RESET. Other events yield NEEDS_REFRESH only when nothing
     * is pending and otherwise keep previousCode, so a pending NEEDS_RESET is not lowered by a
     * later tree event.
     */
    public int processBlockedEvent(Observable observable, Object obj, int previousCode) {
        // A change to the bridge itself needs a full reset
        if (observable.equals(etherBridgeModel)) {
            if (db.on()) {
                db.println("processBlockedEvent: returning NEEDS_RESET");
            }
            return NEEDS_RESET;
        }

        // If we've already queued a message make sure that we keep it.
        if (previousCode == 0) {
            if (db.on()) {
                db.println("processBlockedEvent: returning NEEDS_REFRESH");
            }
            return NEEDS_REFRESH;
        }
        if (db.on()) {
            db.println("processBlockedEvent: returning " + previousCode);
        }
        return previousCode;
    }

    private void printAdmInfo(int i) {
        if (db.on) {
            db.print("[" + i + "]");
            db.print(" prio=" + admInfo[i].priority);
            db.print(" mxage=" + admInfo[i].bridgeMaxAge);
            db.print(" hello=" + admInfo[i].bridgeHelloTime);
            db.println(" fwddly=" + admInfo[i].bridgeForwardDelay);
        }
    }

    /**
     * Looks up the attribute for value i under prefix plus base in the bridge's attribute map;
     * prefix comes from the superclass.
     */
    protected Attribute getAttributeFor(String base, int i) {
        ElAttributeMaps map = getAttributeMap();
        return map.getAttributeForVal(prefix + base, i);
    }

    public ElAttributeMaps getAttributeMap() {
        return ElementDefaults.getAttributeMap(etherBridgeModel);
    }

}
