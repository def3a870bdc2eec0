package sellatix.util.gui;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * Maintains components for performing actions in the GUI and
 * keeps them loaded in memory.
 *
 * Maintains buttons in the toolbar, menu items, popup items
 * enabling or disabling them, and removing them when needed
 * or appropriate.
 */
public class ActionOrganizer {

    /**
     * Margin shared by every toolbar button.
     */
    private static final Insets TB_MARGIN = new Insets(2, 2, 2, 2);

    private ActionListener listener;
    private HashMap toolbarMap = new HashMap();
    private HashMap menuMap = new HashMap();

    /** Class constructor receives the listener/handler which listens
     * to the events.
     */
    public ActionOrganizer(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Add a JButton to the given JToolBar.
     *
     * Creates a JButton with icon, listener and tooltip. It uses the name as
     * the key for storing it into the map for later use (see getToolbarItem()).
     *
     * @param toolbar the toolbar to add the button to
     * @param icon resource path of the icon image
     * @param name tooltip, action command and key of the button
     * @return JButton which was created -- it was also added onto the JToolBar.
     */
    public AbstractButton addToolbar(JToolBar toolbar, String icon, String name) {
        // Needs an icon resource on the class path next to this class; getResource returns null
        // when it is missing.
        JButton button = new JButton(new ImageIcon(getClass().getResource(icon)));
        button.addActionListener(listener);
        button.setToolTipText(name);
        button.setMargin(TB_MARGIN);
        button.setActionCommand(name);
        toolbar.add(button);
        // The name is both the action command and the map key, so a second button with the same
        // name replaces the first in the map while both stay on the toolbar.
        toolbarMap.put(name, button);
        
        return button;
    }

    /**
     * Add a new menu item on a JMenu. See addMenuItem(JComponent, JMenuItem, String, String).
     *
     * @param menu JMenu
     * @param icon Icon Image
     * @param name String
     * @param key int
     * @return JMenuItem
     */
    public AbstractButton addMenuItem(JComponent menu, String icon, String name, int key) {
        // The int is the menu item's mnemonic key.
        return addMenuItem(menu, new JMenuItem(name, key), icon, name);
    }

    /**
     * Add a menu item to the given component which can be a JMenu or a JPopupMenu.
     *
     * It binds the JMenuItem to the listener. Uses the name as key
     * for storing the item in a map for later use (see getMenuItem).
     *
     * @param component JComponent
     * @param item JMenuItem
     * @param icon String
     * @param name String
     * @return JMenuItem
     */
    public AbstractButton addMenuItem(JComponent component, JMenuItem item, String icon, String name) {
        if (icon != null)
            item.setIcon(new ImageIcon(getClass().getResource(icon)));

        item.removeActionListener(listener);
        item.addActionListener(listener);
        item.setActionCommand(name);
        if (component instanceof JMenu) {
            // An item already in this JMenu is not added twice, and it stays registered once
            // with the listener.
            if (!((JMenu) component).isMenuComponent(item))
                component.add(item);
        } else {
            component.add(item);
        }
        // Duplicate names replace the earlier map entry, and later lookups and removals see only
        // the latest item.
        menuMap.put(name, item);
        
        return item;
    }

    /**
        Remove menu commands from the popup menu.
     */
    public void removeMenuItem(JPopupMenu pop, String name) {
        removeMenuCommand(pop, name);
    }

    /**
        Remove menucommands from the menu tree.
     */
    public void removeMenuItem(JMenuItem jmi, String name) {
        removeMenuCommand(jmi, name);
    }


    /**
     * Remove menu item from the component.
     *
     * @param component JComponent
     * @param name String
     */
    private void removeMenuCommand(JComponent component, String name) {
        // Only the last item registered under the name is found and removed; the listener stays
        // attached.
        Component currentMenuItem = (Component)menuMap.get(name);
        if (currentMenuItem != null) {
            menuMap.remove(name);
            component.remove(currentMenuItem);
        }
    }

    /**
     * Creates a regular JButton, assigns to it a listener and return.
     * @param string String
     * @return AbstractButton
     */
    public AbstractButton createButton(String string) {
        return createButton(null, string);
    }
    
    /**
     * Creates a regular JButton, assigns to it a listener and return.
     * 
     * @param string String
     * @return AbstractButton
     */
    public AbstractButton createButton(Icon icon, String string) {
        JButton button = new JButton(string);
        if(icon != null)
        	button.setIcon(icon);
        button.addActionListener(listener);
        button.setActionCommand(string);
        // Shares the toolbar map with addToolbar, so a button made here is found with
        // getToolbarItem and a name clash replaces the map entry.
        toolbarMap.put(string, button);
        
        return button;
    }

    public AbstractButton getAbstractButton(String key) {
        // A menu item wins over a toolbar button with the same key.
        AbstractButton result = (AbstractButton) menuMap.get(key);
        if (result == null)
            result = (AbstractButton) toolbarMap.get(key);

        return result;
    }

    public AbstractButton getMenuItem(String key) {
        return (AbstractButton) menuMap.get(key);
    }

    public AbstractButton getToolbarItem(String key) {
        return (AbstractButton) toolbarMap.get(key);
    }

    public void setEnabled(String key, boolean bool) {
        setEnabled(key, bool, null);
    }
    
    /**
     * Updates both the menu item and the toolbar button under the key so the two stay in step; a
     * null tooltip leaves it unchanged.
     */
    public void setEnabled(String key, boolean bool, String toolTip) {
        AbstractButton b = (AbstractButton)menuMap.get(key);
        if (b != null) {
        	b.setEnabled(bool);
        	if(toolTip != null)
        		b.setToolTipText(toolTip);
        }

        b = (AbstractButton)toolbarMap.get(key);
        if (b != null) {
        	b.setEnabled(bool);
        	if(toolTip != null)
        		b.setToolTipText(toolTip);
        }
    }

    public boolean isEnabled(String aString) {
        AbstractButton button = (AbstractButton)menuMap.get(aString);
        if (button != null)
            return button.isEnabled();

        button = (AbstractButton)toolbarMap.get(aString);
        if (button != null)
            return button.isEnabled();
        
        // Unknown keys count as disabled.
        return false;
    }

    public void clear() {
        // Only drops the lookups; the components stay in their menus and toolbars.
        menuMap.clear();
        toolbarMap.clear();
    }
}
