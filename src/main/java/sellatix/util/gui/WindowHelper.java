package sellatix.util.gui;

import sellatix.util.DetailedLog;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.Preferences;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Helpers for windows and components: changes made safely from any thread (they run on the event
 * dispatch thread), window bounds kept in the preferences, icons and alerts.
 */
public class WindowHelper
{
    private static final String X = "x";
    private static final String Y = "y";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";

    private WindowHelper()
    {
    }

    /**
     * Off the event thread the change is only queued, so the caller returns before it is made.
     * Queued changes run in the order they were queued.
     */
    private static void onEventThread(Runnable r)
    {
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }

    public static void setEnabled(final JComponent c, final boolean enabled)
    {
        if (c == null)
            return;
        onEventThread(new Runnable() {
            public void run() {
                c.setEnabled(enabled);
            }
        });
    }

    public static void setEnabled(final JComponent[] cs, final boolean enabled)
    {
        onEventThread(new Runnable() {
            public void run() {
                // The array is read when the runnable runs, not when it is queued. Entries changed
                // in between take effect, and null entries are skipped.
                for (int i = 0; i < cs.length; i++)
                {
                    if (cs[i] != null)
                        cs[i].setEnabled(enabled);
                }
            }
        });
    }

    public static void setLabelText(final JLabel label, final String text)
    {
        onEventThread(new Runnable() {
            public void run() {
                label.setText(text);
            }
        });
    }

    public static void setLabelIcon(final JLabel label, final Icon icon)
    {
        onEventThread(new Runnable() {
            public void run() {
                label.setIcon(icon);
            }
        });
    }

    /**
     * The icon of the resource found beside the class or on the class path, or null when there is
     * no such resource.
     */
    public static Icon getIcon(Class c, String resource)
    {
        return getIcon(c, resource, null);
    }

    /**
     * @param description the icon's description, read by accessibility tools
     */
    public static Icon getIcon(Class c, String resource, String description)
    {
        // A name without a leading slash is looked up in the class's package; one with a slash is
        // looked up from the class path root.
        URL url = c.getResource(resource);
        if (url == null)
            return null;
        return description == null ? new ImageIcon(url) : new ImageIcon(url, description);
    }

    /**
     * Orders two ints, as a column comparator needs.
     */
    public static int compare(int a, int b)
    {
        // Subtraction is avoided because it overflows: Integer.MIN_VALUE - 1 is positive, which
        // would sort the minimum last.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * Orders false before true.
     */
    public static int compare(boolean a, boolean b)
    {
        return a == b ? 0 : (a ? 1 : -1);
    }

    /**
     * Posts the log to the alert window (the background status collector).
     */
    public static void postAlert(DetailedLog log)
    {
        EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR, log);
    }

    /**
     * Stores the window's bounds in the preferences section.
     */
    public static void persistBounds(Window w, String section)
    {
        // Each part goes under its own key in the section, so the four can be read back
        // separately.
        Rectangle r = w.getBounds();
        Preferences p = Preferences.instance();
        p.setInt(section, X, r.x);
        p.setInt(section, Y, r.y);
        p.setInt(section, WIDTH, r.width);
        p.setInt(section, HEIGHT, r.height);
    }

    /**
     * The bounds stored in the preferences section, each part defaulting to the given one.
     */
    public static Rectangle getPersistedBounds(String section, Rectangle def)
    {
        Preferences p = Preferences.instance();
        // Each part falls back on its own. A section holding only x and y keeps the default width
        // and height.
        return new Rectangle(p.getInt(section, X, def.x), p.getInt(section, Y, def.y),
                             p.getInt(section, WIDTH, def.width), p.getInt(section, HEIGHT, def.height));
    }

    /**
     * Gives the window its stored bounds; a negative x or y centers it on the screen, and a size
     * that is not positive keeps the window's own size.
     */
    public static void restoreBounds(Window w, String section, Rectangle def)
    {
        Rectangle r = getPersistedBounds(section, def);
        // The size is set before the location because centering below uses the window's size.
        if (r.width > 0 && r.height > 0)
            w.setSize(r.width, r.height);
        // Both coordinates must be non-negative. A negative value on either axis centers the
        // window on both.
        if (r.x >= 0 && r.y >= 0)
            w.setLocation(r.x, r.y);
        else
        {
            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension dim = w.getSize();
            // A 1920x1080 screen and an 800x600 window give (560, 240). A window larger than the
            // screen gets a negative location.
            w.setLocation((d.width - dim.width) / 2, (d.height - dim.height) / 2);
        }
    }
}
