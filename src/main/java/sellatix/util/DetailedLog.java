package sellatix.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An entry of the detailed log shown to the user: a type (1 information, 2 warning, 3 error), a
 * description, an optional exception, the time it was last updated and any child entries.
 */
public class DetailedLog implements java.io.Serializable {
    /**
     * The type given when only a description is passed.
     */
    private static final int INFO = 1;

    private int type;
    private String desc;
    private Throwable exception;
    private long time;
    /**
     * Only the child methods are synchronized; the other fields are not guarded.
     */
    private final List children = new ArrayList();

    public DetailedLog(int type) {
        this(type, null, null);
    }

    public DetailedLog(String desc) {
        this(INFO, desc, null);
    }

    public DetailedLog(int type, String desc) {
        this(type, desc, null);
    }

    public DetailedLog(int type, String desc, Throwable exception) {
        this.type = type;
        this.desc = desc;
        this.exception = exception;
        // The time starts at construction; call updateTime when the entry changes later.
        updateTime();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public long getTime() {
        return time;
    }

    /**
     * Sets the time of this entry to now.
     */
    public void updateTime() {
        time = System.currentTimeMillis();
    }

    public synchronized void addChild(DetailedLog child) {
        children.add(child);
    }

    public synchronized int getChildCount() {
        return children.size();
    }

    /**
     * A copy of the child entries.
     */
    public synchronized List getChildren() {
        // Callers may change the returned list without affecting this entry.
        return new ArrayList(children);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        // A new formatter on each call, since SimpleDateFormat must not be shared between threads.
        // The pattern is month/day/two-digit year and 24-hour time.
        sb.append(new SimpleDateFormat("MM/dd/yy HH:mm:ss").format(new Date(time)));
        // A null description prints as nothing after the time.
        sb.append(' ').append(desc == null ? "" : desc);
        if (exception != null) {
            sb.append(" (").append(exception).append(')');
        }
        return sb.toString();
    }
}
