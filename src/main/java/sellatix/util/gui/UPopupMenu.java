package sellatix.util.gui;

import javax.swing.JPopupMenu;

/**
 * Popup menu of the maps; items are added to it by the map elements before it is shown.
 */
public class UPopupMenu extends JPopupMenu
{
    public UPopupMenu()
    {
        super();
    }

    public UPopupMenu(String label)
    {
        super(label);
    }

    /** Removes all items, so the menu can be filled again. */
    public void clear()
    {
        // Every item is removed, separators too, so a menu reused between showings starts empty.
        removeAll();
    }
}
