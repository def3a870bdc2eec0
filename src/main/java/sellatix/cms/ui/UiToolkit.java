package sellatix.cms.ui;

import sellatix.util.CtcRuntime;
import sellatix.util.gui.StatusBar;

import com.cisco.ctc.CtcApplication;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;

/**
 * Singleton front end to the application frame, the status bar and the guest pane factory. Methods
 * that need the main panel do nothing, or return null or false, while it is absent.
 */
public class UiToolkit implements IUiToolkit {

    // default constructor
    private UiToolkit() {
    }

    /**
     * Gets a standard guest pane, i.e. a JComponent.
     * 
     * @param paneType A pane type
     * @return A guest pane of the specified type
     */
    public JComponent getGuestPane(int paneType) {
        return DefaultGuestPaneFactory.instance().getGuestPane(paneType, null);
    }

    /**
     * Gets a standard guest pane, i.e. a JComponent, for the given tabbed view.
     * 
     * @param paneType A pane type
     * @param tabbedView A TabbedView
     * @return A guest pane of the specified type
     */
    public JComponent getGuestPane(int paneType, TabbedView tabbedView) {
        return DefaultGuestPaneFactory.instance().getGuestPane(paneType, tabbedView);
    }

    /**
     * Gets a standard guest dialog.
     * 
     * @param dialogType A dialog type
     * @param component A Component
     * @param params An array of Objects
     * @return A guest dialog of the specified type
     */
    public JDialog getGuestDialog(int dialogType, Component component, Object[] params) {
        return DefaultGuestPaneFactory.instance().getGuestDialog(dialogType, component, params);
    }

    /**
     * Sets the cursor type.
     * 
     * @param cursorType A cursor type as specified by <code>Cursor</code>
     */
    public void setCursor(int cursorType) {
        MainPanel mp = CtcApplication.instance().getMainPanel();
        if (mp != null) {
            mp.setCursor(new Cursor(cursorType));
        }
    }

    /**
     * Gets the menubar associated with the application frame.
     * 
     * @return The application's JMenuBar.
     */
    public JMenuBar getMenuBar() {
        JMenuBar retmb = null;
        MainPanel mp = CtcApplication.instance().getMainPanel();
        if (mp != null)
            retmb = mp.getJMenuBar();
        return retmb;

    }

    /**
     * Gets the toolbar associated with the application frame.
     * 
     * @return The application's JToolBar.
     */
    public JToolBar getToolBar() {
        JToolBar rettb = null;
        MainPanel mp = CtcApplication.instance().getMainPanel();
        if (mp != null)
            rettb = mp.getJToolBar();
        return rettb;
    }

    /**
     * Adds a JComponent to the application status bar.
     * 
     * @param cmp The JComponent to add to the status bar
     */
    public void addItemToSB(JComponent cmp) {
        StatusBar.instance().addItem(cmp);
    }

    /**
     * Appends a JComponent to the status bar. 
     * 
     * @param cmp The JComponent to add to the status bar
     */
    public void appendItemToSB(JComponent cmp) {
        StatusBar.instance().appendItem(cmp);
    }

    /**
     * Adds a JComponent to the application status bar; it is
     * removed again after a timeout period.
     * 
     * @param cmp The JComponent to add to the status bar
     */
    public void addItemToSBWithTimedRemoval(JComponent cmp) {
        StatusBar.instance().addItemWithTimedRemoval(cmp);
    }

    /**
     * Displays a String on the application status bar; it is
     * removed again after a timeout period.
     * 
     * @param text A String to display on the application status bar.
     */
    public void setSBTextWithTimedRemoval(String text) {
        StatusBar.instance().setTextWithTimedRemoval(text);
    }

    /**
     * Displays a String to the application status bar.
     * 
     * @param text A String to display on the application status bar.  
     */
    public void setSBText(String text) {
        StatusBar.instance().setText(text);
    }

    /**
     * Removes a JComponent from the application status bar.
     * 
     * @param cmp The JComponent to remove from the status bar
     */
    public void removeItemFromSB(JComponent cmp) {
        StatusBar.instance().removeItem(cmp);
    }

    /**
     * Returns the application frame, usable as the parent of a dialog
     * or guest dialog.
     */
    public Frame getApplicationFrame() {
        // Unlike the other accessors, this one has no null check. It casts the main panel to Frame
        // and returns null when there is none.
        return (Frame) CtcApplication.instance().getMainPanel();
    }

    /**
     * Sets the application window title bar content.
     * 
     * @param title The string used to populate the application window title bar.
     */
    public void setApplicationTitle(String title) {
        MainPanel mp = CtcApplication.instance().getMainPanel();
        if (mp != null) {
            mp.setTitle(title);
        }
    }

    public void showStatusBar(boolean show) {
        MainPanel mp = CtcApplication.instance().getMainPanel();
        if (mp != null) {
            mp.showStatusBar(show);
        }
    }

    public void showToolBar(boolean show) {
        MainPanel mp = CtcApplication.instance().getMainPanel();
        if (mp != null) {
            mp.showToolBar(show);
        }
    }

    /* 
     * Checks only the windows owned by the main panel for a visible modal dialog.
     */
    public boolean isModalVisible() {
        // With no main panel there are no owned windows, so no modal dialog can be visible.
        MainPanel mp = CtcApplication.instance().getMainPanel();
        if (mp == null)
            return false;
        Window[] w = mp.getOwnedWindows();
        for (int i = 0; i < w.length; ++i) {
            Window wi = w[i];
            if (wi.isVisible()) {
                // Hidden dialogs and modeless ones are ignored. Windows not owned by the main
                // panel are never checked.
                if ((wi instanceof Dialog) && ((Dialog) wi).isModal())
                    return true;
            }
        }
        return false;
    }

    public boolean isSysOutBlocking() {
        boolean zRC = false;
        // isSupportedLookAndFeel is true only on Windows, so this returns true only on a Windows
        // 9x system.
        LookAndFeel feel = new WindowsLookAndFeel();
        if (feel != null && feel.isSupportedLookAndFeel()) {
            zRC = CtcRuntime.isWin9x();
        }
        return zRC;
    }
    
    public IApplicationMenus getApplicationMenus() {
        MainPanel mp = CtcApplication.instance().getMainPanel();
        if (mp == null)
            return null;
        return mp.getApplicationMenus();
    }    
    
    public static void destroy() { 
        // Once this is called, instance() returns null for the rest of the run, because nothing
        // here recreates the singleton.
        _instance = null;
    }    
    // instance members
    private static UiToolkit _instance = new UiToolkit();

    /** 
     * Gets the singleton.
     * @return The toolkit singleton.
     */
    public static final UiToolkit instance() {
        return _instance;

    }
}
