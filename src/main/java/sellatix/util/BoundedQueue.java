package sellatix.util;

import java.util.LinkedList;
import java.util.Observable;

/**
 * A first-in first-out queue of limited length. Observers are told when the queue fills to 90%
 * and to 100% of its capacity ("raise 90", "raise 100") and when it drains below those levels
 * again ("clear 90", "clear 100"). When the queue is full the oldest entry is dropped, except
 * for entries flagged old, which are always taken.
 */
public class BoundedQueue extends Observable {
    private static final int CAPACITY = 5000;
    private static final int[] LEVELS = {90, 100};

    protected SDebug db;
    private final String name;
    private final LinkedList items = new LinkedList();
    private final boolean[] raised = new boolean[LEVELS.length];

    public BoundedQueue(String name) {
        this.name = name;
        db = new SDebug("BoundedQueue-" + name);
    }

    public synchronized void enqueue(Object o) {
        enqueue(o, false);
    }

    public synchronized void enqueue(Object o, boolean old) {
        // Entries flagged old skip the drop, so the queue can grow past CAPACITY and the
        // percentage past 100.
        if (!old && items.size() >= CAPACITY) {
            Object dropped = items.removeFirst();
            if (db.on()) db.println(name + ": full, dropped " + dropped);
        }
        items.addLast(o);
        checkLevels();
    }

    /** The oldest entry, removed from the queue, or null if the queue is empty. */
    public synchronized Object dequeue() {
        Object o = items.isEmpty() ? null : items.removeFirst();
        checkLevels();
        return o;
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized void clear() {
        items.clear();
        checkLevels();
    }

    private void checkLevels() {
        // Integer division: 4500 entries give 90%, 4499 give 89%.
        int percent = items.size() * 100 / CAPACITY;
        for (int i = 0; i < LEVELS.length; i++) {
            boolean over = percent >= LEVELS[i];
            // Observers hear only when a level is crossed, once in each direction.
            if (over != raised[i]) {
                raised[i] = over;
                // Without setChanged, notifyObservers sends nothing.
                setChanged();
                // Observers run on the calling thread while the queue's lock is held.
                notifyObservers((over ? "raise " : "clear ") + LEVELS[i]);
            }
        }
    }

    /**
     * Splits a notification such as "raise 90" into its command and its percentage.
     */
    protected static void extractCmdAndPerct(String arg, StringBuffer cmd, StringBuffer percent) {
        String s = arg.trim();
        int space = s.indexOf(' ');
        // Without a space the whole text is the command and the percentage stays empty.
        cmd.append(space < 0 ? s : s.substring(0, space));
        percent.append(space < 0 ? "" : s.substring(space + 1).trim());
    }
}
