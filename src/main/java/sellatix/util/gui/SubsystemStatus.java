package sellatix.util.gui;

import sellatix.util.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Shows the status of the application's subsystems (network discovery, circuit management) as
 * lights in the status bar. The status bar listens on the event bus under this class's name: a
 * component posted there is added, or removed when it is there already.
 */
public class SubsystemStatus
{
    /**
     * The key is the class's toString ("class " plus the full name). Listeners must subscribe
     * under this same string.
     */
    private static final String SERVICE = SubsystemStatus.class.toString();

    /** the items now in the status bar */
    private static final List shown = new ArrayList();

    private SubsystemStatus()
    {
    }

    /**
     * Puts the item's light in the status bar, once.
     */
    public static void addItem(DefaultStatusItem item)
    {
        // The check and the add share one lock so two threads cannot both post the same item. The
        // status bar toggles on each post, so a second post would remove the item again.
        synchronized (shown)
        {
            if (shown.contains(item))
                return;
            shown.add(item);
        }
        // The event is posted outside the lock.
        EventBus.instance().notifyEvent(SERVICE, item.getComponent());
    }

    /**
     * Takes the item's light out of the status bar.
     */
    public static void deleteItem(DefaultStatusItem item)
    {
        synchronized (shown)
        {
            if (!shown.remove(item))
                return;
        }
        EventBus.instance().notifyEvent(SERVICE, item.getComponent());
    }

    /**
     * Shows the item's status (0 disabled, 1 enabled, 2 active); may be called from
     * any thread.
     */
    public static void setStatus(final DefaultStatusItem item, final int status)
    {
        Runnable r = new Runnable() {
            public void run() {
                item.setStatus(status);
            }
        };
        // On the event dispatch thread the status is set at once; from any other thread it is
        // queued.
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }
}
