package sellatix.cms.ui;

import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * What views and panes may use of the application window: cursor, status bar, menus, toolbar,
 * title, and the guest panes and dialogs.
 */
public interface IUiToolkit extends IGuestPaneFactory {

    /** @param cursorType a cursor type of <code>java.awt.Cursor</code> */
    void setCursor(int cursorType);

    JMenuBar getMenuBar();

    JToolBar getToolBar();

    void addItemToSB(JComponent cmp);

    void appendItemToSB(JComponent cmp);

    /**
     * Like addItemToSB, but the component is taken away again after some time.
     */
    void addItemToSBWithTimedRemoval(JComponent cmp);

    /**
     * Like setSBText, but the text is taken away again after some time.
     */
    void setSBTextWithTimedRemoval(String text);

    void setSBText(String text);

    void removeItemFromSB(JComponent cmp);

    Frame getApplicationFrame();

    void setApplicationTitle(String title);

    void showStatusBar(boolean show);

    void showToolBar(boolean show);

    boolean isModalVisible();

    boolean isSysOutBlocking();

    /**
     * Named access to the menus and toolbar, for guests to add or remove items.
     */
    IApplicationMenus getApplicationMenus();
}
