package sellatix.cms.ui.shelf;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.ChassisModels;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.HoTapModel;
import sellatix.cms.model.HoTapModels;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.LoTapModel;
import sellatix.cms.model.LoTapModels;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TapModelCollection;
import sellatix.cms.ui.RoDataSourceControl;
import sellatix.util.BlockingModeController;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 *  The SmpTestAccessDataSource class presents test access point data
 *  from a NodeModel object in a row-centric manner. 
 *  From the NodeModel, information for both HO and LO TAPs is obtained.
 *  For each TAP that is found, a corresponding table row represents
 *  that TAP.
 * 
 *  The entities that the A, B, E and F paths of each TAP lead to
 *  are watched as well, so that changes to them refresh the table.
 */
public class SmpTestAccessDataSource extends AbstractRowDataSource
implements Observer, RoDataSourceControl, BlockingModeController {

    private NodeModelDelegate node;

    /**
     * HO TAPs are stored first, then LO TAPs, and the row order follows this list.
     */
    private ArrayList tapModels;    // a list of both Ho and LO TAPs
    /**
     * Maps keys like "HO-3-A" or "LO-1-F" to the entity model watched for that path; for example
     * TAP 3's A path uses key "HO-3-A".
     */
    private HashMap entities;

    private SmpTestAccessRowObject [] rowObjects;

    private ObservableManager observableManager;

    /**
     * Any nonzero value makes update rebuild the TAP list; NEEDS_RESET equals 2.
     */
    private static final int NEEDS_REFRESH = 1;
    private static final int NEEDS_RESET = NEEDS_REFRESH + 1;

    private static final SDebug db = new SDebug(SmpTestAccessPane.db, "SmpTestAccessDataSource");

    public SmpTestAccessDataSource(INodeModel node) {

        this.node = (NodeModelDelegate)node;
        tapModels = new ArrayList();
        entities = new HashMap();
        // Registers this object with the manager as the observer, and as the controller deciding
        // how to handle events that arrive while blocked.
        observableManager = new ObservableManager(this, true);
        observableManager.setBlockingModeController(this);
    }

    // --------------------- Row Oriented Table Data Source Methods  --------------------------
    
    /** getObjectAtRow returns an object containing data to be displayed
     *  in the specified and yet-to-be-rendered row.
     * 
     *  @return the current object holding the data for the specified row,
     *          or <code>null</code> if there is none.
     */
    public Object getObjectAtRow(int row) {
        try {
            // An index past the array end returns null and is logged rather than thrown.
            return (rowObjects != null) ? rowObjects[row] : null;
        } catch (ArrayIndexOutOfBoundsException indexException) {
            if (db.on) db.println("getObjectAtRow " + row + " out of bounds");
            return null;
        }
    }

    /**
     *  @return Number of rows in the table.
     */
    public int getRowCount() {
        return (rowObjects != null) ? rowObjects.length : 0;
    }

    /**
     *  @return Returns a collection of the row objects.
     */
    public Collection getAllObjects() {
        // The list view is backed by the current array; a refresh installs a new array and does
        // not change it.
        return (rowObjects != null) ? Arrays.asList(rowObjects) : new ArrayList();
    }

    /**
     *  The data source is instructed to refresh itself from the node.
     * 
     *  @param resetCUP If <code>NEEDS_RESET</code> or -1, the TAP list is
     *                  first rebuilt from the node model.
     */
    public void refreshFromModel(int resetCUP) throws Exception {

        //TODO: could optimise this somewhat - maybe refreshing and reseting
        //should be distinct?
        if (resetCUP == NEEDS_RESET || resetCUP == -1) {
            resetFromNodeModel();
        }
        // The rows are always rebuilt, even when the TAP list is kept.
        refreshFromModel();
    }

    private void unwatchPath(String path) {

        // Paths never watched are skipped, so unwatching twice is harmless.
        Model watched = (Model) entities.get(path);
        if (watched != null) {
            if (db.on) db.println("unwatch(" + path + ", " + watched + ")");
            observableManager.removeObservable(watched);
            entities.remove(path);
        }
    }

    private void watchPath(String path, IHoPathDefModel pathDef) {

        if (pathDef != null) {

            try {
                // HO paths are watched through their pool's entity; LO paths use the port entity,
                // found by its index.
                EntityModel watch = (EntityModel) pathDef.getPool().getEntityModel();
                if (watch != null) {
                Model watched = (Model) entities.get(path);
                    // Nothing changes if the same entity is already watched, so repeat calls from
                    // every refresh cause no duplicate registration.
                    if (!watch.equals(watched)) {
                        if (watched != null) {
                            if (db.on) db.println("unwatch(" + path + ", " + watched + ")");
                            observableManager.removeObservable(watched);
                        }
                        if (db.on) db.println("watch(" + path + ", " + watch + ")");
                        observableManager.addObservable(watch);
                        entities.put(path, watch);
                    }
                }
            } catch (AbstractCmsNoSuchEntityException e) {
                // A missing entity leaves any earlier watch for this path in place.
                db.println("watch(" + path + "): cannot find " + pathDef);
            }
        } else {
            // A TAP that no longer has this path drops its old watch.
            unwatchPath(path);
        }
    }

    private void watchTap(HoTapModel tap) {
        short tapNumber = tap.getTapNumber();
        watchPath("HO-" + tapNumber + "-A", tap.getTapA());
        watchPath("HO-" + tapNumber + "-B", tap.getTapB());
        watchPath("HO-" + tapNumber + "-E", tap.getPathE());
        watchPath("HO-" + tapNumber + "-F", tap.getPathF());
    }

    private void unwatchTap(HoTapModel tap) {
        short tapNumber = tap.getTapNumber();
        unwatchPath("HO-" + tapNumber + "-A");
        unwatchPath("HO-" + tapNumber + "-B");
        unwatchPath("HO-" + tapNumber + "-E");
        unwatchPath("HO-" + tapNumber + "-F");
    }

    private void watchPath(String path, ILoDefModel pathDef) {

        if (pathDef != null) {

            try {
                // Looked up by port index in the node's entity table.
                EntityModel watch = (EntityModel) node.getEntityTableModel().getEntityModelByIndex(pathDef.getPortIndex());
                if (watch != null) {
                Model watched = (Model) entities.get(path);
                    if (!watch.equals(watched)) {
                        if (watched != null) {
                            if (db.on) db.println("unwatch(" + path + ", " + watched + ")");
                            observableManager.removeObservable(watched);
                        }
                        if (db.on) db.println("watch(" + path + ", " + watch + ")");
                        observableManager.addObservable(watch);
                        entities.put(path, watch);
                    }
                }
            } catch (AbstractCmsNoSuchEntityException e) {
                db.println("watch(" + path + "): cannot find " + pathDef);
            }
        } else {
            unwatchPath(path);
        }
    }

    private void watchTap(LoTapModel tap) {
        short tapNumber = tap.getTapNumber();
        watchPath("LO-" + tapNumber + "-A", tap.getTapA());
        watchPath("LO-" + tapNumber + "-B", tap.getTapB());
        watchPath("LO-" + tapNumber + "-E", tap.getPathE());
        watchPath("LO-" + tapNumber + "-F", tap.getPathF());
    }

    private void unwatchTap(LoTapModel tap) {
        short tapNumber = tap.getTapNumber();
        unwatchPath("LO-" + tapNumber + "-A");
        unwatchPath("LO-" + tapNumber + "-B");
        unwatchPath("LO-" + tapNumber + "-E");
        unwatchPath("LO-" + tapNumber + "-F");
    }

    /**
     * Called when a watched entity is deleted: every path that watched it moves to its parent, or
     * to the chassis models if there is no parent.
     */
    private void watchParent(EntityModel watch) {

        if (db.on) db.println("unwatch-all(" + watch + ")");
        observableManager.removeObservable(watch);

        try {
            // getParent's result is cast to EntityModel, so a parent of another model type throws
            // ClassCastException.
            Model newWatch = (EntityModel) watch.getParent();
            if (newWatch == null) {
                newWatch = ChassisModels.getInstance((NodeModelDelegate) watch.getNodeModel());
            }
            Iterator it = entities.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (entry.getValue().equals(watch)) {
                    if (db.on) db.println("watch(" + entry.getKey() + ", " + newWatch + ")");
                    // addObservable runs once for each path that moves, so the parent may be added
                    // more than once.
                    observableManager.addObservable(newWatch);
                    entry.setValue(newWatch);
                }
            }
        } catch (AbstractCmsObjectNotExistException e) { // has no parent!
            db.println("watch-parent(): cannot find parent of " + watch);
        }
    }

    /** 
     *  Rebuilds the TAP list from the node model and registers the
     *  TAP containers, the TAPs and their path entities as observables.
     */
    private void resetFromNodeModel() {

        if (db.on) db.println("resetFromNodeModel");
        // unregister previous data and tables
        observableManager.removeObservable((Observable[])tapModels.toArray(new Observable[tapModels.size()]));

        if (node != null) {

            TapModelCollection models = node.getTapModels();
            // Cleared only when a node exists; with no node the old TAPs stay in the list.
            tapModels.clear();

            // insert HO TAPs
            if (models != null) {

                HoTapModels hoContainer = models.getHoTapModels();
                observableManager.addObservable(hoContainer);

                HoTapModel [] taps = hoContainer.getHoTapModels();
                if (db.on) db.println("resetFromNodeModel: "+taps.length+" HO TAPs");
                observableManager.addObservable(taps);

                for (int count = 0; count < taps.length; count++) {
                    watchTap(taps[count]);
                }

                tapModels.addAll(Arrays.asList(taps));

                // insert LO TAPs
                LoTapModels loContainer = models.getLoTapModels();
                observableManager.addObservable(loContainer);

                LoTapModel [] loModels = loContainer.getLoTapModels();
                if (db.on) db.println("resetFromNodeModel: "+loModels.length+" LO TAPs");
                observableManager.addObservable(loModels);

                for (int count = 0; count < loModels.length; count ++) {
                    watchTap(loModels[count]);
                }

                tapModels.addAll(Arrays.asList(loModels));
            }
        }
    }

    /**
     *  Causes the data source to update its table data to reflect the
     *  most recently received state of the NodeModel.
     */
    public void refreshFromModel() {

        if (db.on) db.println("refreshFromModel()");

        // The array length equals the TAP count; an entry that is not a TAP still takes a slot, as
        // null.
        rowObjects = new SmpTestAccessRowObject[tapModels.size()];

        int index = 0;
        Iterator iter = tapModels.iterator();
        while (iter.hasNext()) {

            Object tapModel = iter.next();
            if (db.on) db.println("tapModels["+index+"] = "+String.valueOf(tapModel));
            if (tapModel instanceof HoTapModel) {
                HoTapModel tap = (HoTapModel)tapModel;
                // Watching again on each refresh follows path changes, because watchPath only
                // replaces a watch whose entity changed.
                watchTap(tap);
                rowObjects[index++] = new SmpTestAccessRowObject(tap);
            } else if (tapModel instanceof LoTapModel) {
                LoTapModel tap = (LoTapModel)tapModel;
                watchTap(tap);
                rowObjects[index++] = new SmpTestAccessRowObject(tap);
            } else {
                if (db.on) db.println("tapModels["+index+"] is not a TAP!");
                // Null rows render as "<null>" and sort first.
                rowObjects[index++] = null;
            }
        }

        if (db.on) db.println("refreshFromModel(): fireDataSourceChanged");
        fireDataSourceChanged();
    }

    /**
     *  @return the manager of all Observable objects this data source listens to.
     */
    public IObservableManager getObservableManager() {
        if (db.on) db.println("getObservableManager: state = " + observableManager.getBlockingModeControllerState()); 
        return observableManager;
    }

    /** causes the data source to release references */
    public void disposeDataSource() {
        // Observables stay registered with the manager; only the data references are dropped.
        tapModels.clear();
    rowObjects = null;
    }

    /**
     *  Reacts to data model changes in the following manner:
     *  Deletes from TAP objects: rebuild both TAP lists and tables.
     *  Inserts (adds) into TAP objects: rebuild both TAP lists and tables.
     *  Modification of HO or LO objects: 
     *            1.) Regenerate the row objects list.
     *                2.) Reset the table length
     *                3.) Repaint the table.
     */
    public void update(Observable src, Object event) {
        int updateNeeded = 0;
        if (db.on) db.println("update: src=(" + src + "), evt=" + event);
        // Any addition rebuilds the list, whatever the source.
        if (event == ModelUpdateType.ADDED) {
            updateNeeded = NEEDS_REFRESH;
        } else if (event == ModelUpdateType.CHANGED) {
            // CHANGED from a single TAP or entity only rebuilds the rows, not the TAP list.
            if (src instanceof HoTapModels) {
                updateNeeded = NEEDS_REFRESH;
            } else if (src instanceof LoTapModels) {
                updateNeeded = NEEDS_REFRESH;
            }
        } else if (event == ModelUpdateType.DELETED) {
            // A deleted TAP's path watches are dropped before the list is rebuilt without it.
            if (src instanceof HoTapModel) {
                unwatchTap((HoTapModel) src);
            } else if (src instanceof LoTapModel) {
                unwatchTap((LoTapModel) src);
            } else if (src instanceof EntityModel) {
                watchParent((EntityModel) src);
            }
            updateNeeded = NEEDS_REFRESH;
        }
        if (updateNeeded != 0) {
            resetFromNodeModel();
        }
        // Runs for every event, including ones that need no reset.
        refreshFromModel();
    }

    /**
     *  Implementation of BlockingModeController interface.
     *  <p>
     *  Decides how a change reported while blocked is to be handled.
     *  Changes to managed TAPs that are not deletes keep the previous
     *  state, or 1 if there was none; everything else returns 2.
     *
     *  @param src <code>Observable</code> that reported change.
     *  @param evt New event.
     *  @param currentState Previous state.
     */

    public int processBlockedEvent(Observable src, Object evt, int currentState) {

        if (db.on) db.println("processBlockedEvent: src "+src+", event = "+ evt + ", previousState = " + currentState);

        // if it's not a managed TAP then we ignore the event
        if (tapModels.indexOf(src) == -1 || evt == ModelUpdateType.DELETED) {
            return 2;
        } else {
            return (currentState == 0) ? 1 : currentState;
        }
    }
}
