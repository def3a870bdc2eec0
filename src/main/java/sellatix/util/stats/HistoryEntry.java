package sellatix.util.stats;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One timed operation: a get or set of a node value, or the delivery of a node update to an
 * observer. The status stays null until the operation ends.
 */
public class HistoryEntry {

    /**
     * Indexed by updateType. Values outside 0..3 are shown as the bare number.
     */
    private static final String[] UPDATE_OPS = { "Deleted", "Changed", "Added", "Reboot" };

    public final String date;
    public final String nodeName;
    public final String name;
    public final int index;
    /**
     * Filled in on the Swing event thread by StatsMgr.endOperation.
     */
    public long elapsed;
    public String status;

    private final boolean update;
    private final boolean cv;
    private final boolean get;
    private final int updateType;
    /**
     * Field initializers run before the constructor body, so the date below is formatted from this
     * time.
     */
    final long startTime = System.currentTimeMillis();

    /** A get or set of a (cached) value. */
    HistoryEntry(String nodeName, String name, boolean cv, boolean get) {
        // Value operations have index 0 and updateType -1.
        this(nodeName, name, 0, false, cv, get, -1);
    }

    /** An update of an object of the node. */
    HistoryEntry(String nodeName, String objectType, int updateType, int index) {
        this(nodeName, objectType, index, true, false, false, updateType);
    }

    private HistoryEntry(String nodeName, String name, int index, boolean update, boolean cv,
                         boolean get, int updateType) {
        // Time of day only; entries from different days look alike.
        this.date = new SimpleDateFormat("HH:mm:ss").format(new Date(startTime));
        this.nodeName = nodeName;
        this.name = name;
        this.index = index;
        this.update = update;
        this.cv = cv;
        this.get = get;
        this.updateType = updateType;
    }

    public boolean isUpdate() {
        return update;
    }

    boolean isCv() {
        return cv;
    }

    public String getType() {
        if (update) return "Update";
        return cv ? "CV" : "NCV";
    }

    public String getOp() {
        if (update) {
            return updateType >= 0 && updateType < UPDATE_OPS.length
                ? UPDATE_OPS[updateType] : String.valueOf(updateType);
        }
        return get ? "Get" : "Set";
    }
}
