package sellatix.cms.ui;

import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * Lets guests add and remove named items of the application's menus and toolbar.
 */
public interface IApplicationMenus {

    /**
     * Adds <code>item</code> under the name <code>andtheName</code> at the end of the menu named
     * <code>named</code>.
     */
    void addMenuItem(String named, JMenuItem item, String andtheName)
            throws NoSuchItemException, DuplicateItemException;

    /**
     * Adds a button to the toolbar under name, which must not be in use yet.
     */
    void addToolbarButton(JButton button, String name) throws DuplicateItemException;

    /**
     * Removes the item itemName from the menu named parentName.
     */
    void removeMenuItem(String parentName, String itemName) throws NoSuchItemException;

    /**
     * Removes the toolbar button added under itemName.
     */
    void removeToolbarButton(String itemName) throws NoSuchItemException;
}
