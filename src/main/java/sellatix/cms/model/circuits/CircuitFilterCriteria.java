/*
 * Holds the one shared set of circuit filter values, with every field starting at ANY_DEFAULT,
 * EMPTY_DEFAULT or null. A setter records a new value and calls setChanged, and most do so only
 * when the value differs. Observers hear nothing until filterCriteriaChanged runs notifyObservers,
 * so callers can set several fields and then notify once. The selected ring, link and network
 * elements are themselves observed, and when one reports DELETED, update removes it from the
 * criteria and notifies again. Values are loaded from a preferences holder at construction and
 * saved back by saveCriteriaPreferences.
 */
package sellatix.cms.model.circuits;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.ComparisonUtil;
import sellatix.util.IObservable;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Extends Observable so filter views can be told of changes, and implements Observer so it can
 * watch the models the criteria point at.
 */
public class CircuitFilterCriteria extends Observable implements Observer {

    public static final String EMPTY_DEFAULT = "";
    /**
     * Marks an int field as unset; NetCircuitAccessor also returns this value when a circuit
     * attribute can't be read.
     */
    public static final int ANY_DEFAULT = -1;

    /**
     * Kind codes for srcDropType; NetCircuitAccessor also uses the value 1 of ONE_SRC_ONE_DROP as
     * the count meaning a single source or drop.
     */
    public static final int ONE_SRC_ONE_DROP = 1;
    public static final int MULTI_SRC_MULTI_DROP = 2;

    /**
     * Lazily created shared instance handed out by instance().
     */
    private static CircuitFilterCriteria criteria;
    private CircuitFilterCriteriaPreferences prefs;

    private String name = EMPTY_DEFAULT;
    private int direction = ANY_DEFAULT;
    private int optDir = ANY_DEFAULT;
    private int optChannel = ANY_DEFAULT;
    private int status = ANY_DEFAULT;
    private int serviceState = ANY_DEFAULT;
    private int protectionType = ANY_DEFAULT;
    private int slot = ANY_DEFAULT;
    private int shelf = ANY_DEFAULT;
    /**
     * Port and size are arrays compared by ComparisonUtil in their setters; the caller's array
     * reference itself is stored, not a copy.
     */
    private int[] port = null;
    private int type = ANY_DEFAULT;
    private int[] size = null;
    private BlsrRingModel ring = null;
    private INetElement[] netElems = null;
    private INetLink link = null;
    private int srcDropType = ANY_DEFAULT;

    private static final SDebug db = new SDebug("CircuitFilterCriteria");


    /**
     * Private, so objects come only from instance(); the preferences holder is given this new
     * object through loadInto, so its values can replace the defaults above.
     */
    private CircuitFilterCriteria() {
        prefs = CircuitFilterCriteriaPreferences.instance();
        prefs.loadInto(this);
    }

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static CircuitFilterCriteria instance() {
        if (criteria == null) {
            criteria = new CircuitFilterCriteria();
        }
        return criteria;
    }

    /**
     * Hands this object to the preferences holder's saveFrom so the current values can be kept.
     */
    public void saveCriteriaPreferences() {
        prefs.saveFrom(this);
    }


    /**
     * Uses the null-safe equals helper, so setting null over null, or the same text again, leaves
     * the changed flag alone.
     */
    public void setName(String name) {
        if (!equals(this.name, name)) {
            this.name = name;
            setChanged();
        }
    }


    public String getName() {
        return name;
    }

    /**
     * As with the other int setters, only a different value marks a change, and observers still
     * wait for filterCriteriaChanged.
     */
    public void setDirection(int direction) {
        if (this.direction != direction) {
            this.direction = direction;
            setChanged();
        }
    }

    public int getDirection() {
        return direction;
    }

    public void setOptDir(int optDir) {
        if (this.optDir != optDir) {
            this.optDir = optDir;
            setChanged();
        }
    }

    public int getOptDir() {
        return optDir;
    }

    public void setOptChannel(int optChannel) {
        if (this.optChannel != optChannel) {
            this.optChannel = optChannel;
            setChanged();
        }
    }

    public int getOptChannel() {
        return optChannel;
    }

    public void setStatus(int status) {
        if (this.status != status) {
            this.status = status;
            setChanged();
        }
    }

    public int getStatus() {
        return status;
    }

    public void setServiceState(int serviceState) {
        if (this.serviceState != serviceState) {
            this.serviceState = serviceState;
            setChanged();
        }
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setProtectionType(int protectionType) {
        if (this.protectionType != protectionType) {
            this.protectionType = protectionType;
            setChanged();
        }
    }

    public int getProtectionType() {
        return protectionType;
    }

    public void setShelf(int shelf) {
        if (this.shelf != shelf) {
            this.shelf = shelf;
            setChanged();
        }
    }

    public int getShelf() {
        return shelf;
    }

    public void setSlot(int slot) {
        if (this.slot != slot) {
            this.slot = slot;
            setChanged();
        }
    }

    public int getSlot() {
        return slot;
    }

    /**
     * Counts as no change when ComparisonUtil.compare returns 0 for the old and new arrays.
     */
    public void setPort(int[] port) {
        if (ComparisonUtil.compare(this.port, port) != 0) {
            this.port = port;
            setChanged();
        }
    }

    public int[] getPort() {
        return port;
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            setChanged();
        }
    }

    public int getType() {
        return type;
    }

    public void setSize(int[] size) {
        if (ComparisonUtil.compare(this.size, size) != 0) {
            this.size = size;
            setChanged();
        }
    }

    public int[] getSize() {
        return size;
    }

    /**
     * The old ring is unobserved before it is replaced and the new one observed after, so DELETED
     * notices come only from the ring now selected; the helpers skip null on either side.
     */
    public void setRing(BlsrRingModel ring) {
        if (!equals(this.ring, ring)) {
            stopObserving(this.ring);
            this.ring = ring;
            setChanged();
            startObserving(this.ring);
        }
    }

    public BlsrRingModel getRing() {
        return ring;
    }

    /**
     * Arrays.equals compares element by element, so an array with the same elements keeps the
     * current one and its observer registrations.
     */
    public void setNetElements(INetElement[] netElems) {
        if (!Arrays.equals(this.netElems, netElems)) {
            stopObserving(this.netElems);
            this.netElems = netElems;
            setChanged();
            startObserving(this.netElems);
        }
    }

    public INetElement[] getNetElements() {
        return netElems;
    }

    public void setLink(INetLink link) {
        if (!equals(this.link, link)) {
            stopObserving(this.link);
            this.link = link;
            setChanged();
            startObserving(this.link);
        }
    }

    public INetLink getLink() {
        return link;
    }

    /**
     * Unlike the other setters, this marks a change on every call, even when the value is the
     * same.
     */
    public void setSrcDropType(int srcDropType) {
        this.srcDropType = srcDropType;
        setChanged();
    }

    public int getSrcDropType() {
        return srcDropType;
    }

    /**
     * Clears the reference fields and unregisters from the ring, link and elements so those models
     * stop calling update; int fields keep their values.
     */
    public void destroy() {
        name = null;
        port = null;
        size = null;

        stopObserving(ring);
        stopObserving(netElems);
        stopObserving(link);

        ring = null;
        netElems = null;
        link = null;
    }

    private void stopObserving(IObservable io) {
        if (io != null)
            io.deleteObserver(this);
    }

    /**
     * Null entries inside the array are skipped by the single-object overload.
     */
    private void stopObserving(IObservable[] io) {
        if (io != null) {
            for (int i = 0; i < io.length; i++)
                stopObserving(io[i]);
        }
    }

    private void startObserving(IObservable io) {
        if (io != null)
            io.addObserver(this);
    }

    private void startObserving(IObservable[] io) {
        if (io != null) {
            for (int i = 0; i < io.length; i++)
                startObserving(io[i]);
        }
    }

    /**
     * On DELETED from an observed model, removes that model through its setter, which also
     * unobserves it and marks a change. Any other arg changes no field, so the final notify
     * reaches observers only if a change was already pending.
     */
    public void update(Observable o, Object arg) {
        if (arg == ModelUpdateType.DELETED) {
            if (o instanceof BlsrRingModel) {
                setRing(null);
            } else if (o instanceof INetLink) {
                setLink(null);
            } else if (o instanceof INetElement) {
                // Copied into an ArrayList because the list from Arrays.asList can't shrink;
                // remove drops the first entry equal to o, and setNetElements then re-registers on
                // the elements left.
                List netElemList = new ArrayList(Arrays.asList(netElems));
                netElemList.remove(o);
                INetElement[] newNetElems = (INetElement[]) netElemList.toArray(new INetElement[netElemList.size()]);
                setNetElements(newNetElems);
            }
        }
        filterCriteriaChanged();
    }

    private boolean equals(Object o1, Object o2) {
        return (o1 == null) ? o2 == null : o1.equals(o2);
    }

    /**
     * notifyObservers sends CHANGED only when a change has been marked since the last notify, and
     * it then clears that mark.
     */
    public void filterCriteriaChanged() {
        if (db.on()) {
            db.println("notify changed to " + countObservers() + " observers");
        }
        notifyObservers(ModelUpdateType.CHANGED);
    }
}
