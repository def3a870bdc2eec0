package sellatix.util.gui;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;

/**
 * Keeps dialogs that are costly to build so they can be used again: a dialog handed back with
 * recycleDialog is given out again by getRecycledDialog for the same owner and class.
 */
public class DialogCache
{
    /**
     * Shared by all callers; every access goes through the synchronized methods.
     */
    private static final List cache = new ArrayList();

    private DialogCache()
    {
    }

    /**
     * Takes a kept dialog of the class with that owner out of the cache.
     * @return the dialog, or null when none is kept; a dialog now showing is not given out
     */
    public static synchronized JDialog getRecycledDialog(Window owner, Class dialogClass)
    {
        for (Iterator it = cache.iterator(); it.hasNext();)
        {
            JDialog d = (JDialog) it.next();
            // The class must match exactly: a subclass is not given out for its superclass.
            if (d.getClass() == dialogClass && d.getOwner() == owner && !d.isShowing())
            {
                // Removed when taken, so one dialog is never handed out twice.
                it.remove();
                return d;
            }
        }
        return null;
    }

    /**
     * Keeps the dialog for a later use.
     */
    public static synchronized void recycleDialog(JDialog dialog)
    {
        // A dialog already kept, by equals, is not added again; null is ignored.
        if (dialog != null && !cache.contains(dialog))
            cache.add(dialog);
    }

    /**
     * Disposes of every kept dialog.
     */
    public static synchronized void destroy()
    {
        for (Iterator it = cache.iterator(); it.hasNext();)
            ((JDialog) it.next()).dispose();
        // Disposed dialogs are dropped, so none of them is given out again.
        cache.clear();
    }
}
