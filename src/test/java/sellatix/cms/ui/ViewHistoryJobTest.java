package sellatix.cms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.topo.Network;

/**
 * The views' history after a login, as MainPanel and CtcApplication join the network view's
 * controller: the login node's view is entered first, then the user moves with the View menu.
 */
public class ViewHistoryJobTest {
    private NetworkViewController nvc;

    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() throws Exception {
        // The field is null when the test failed before building the controller. The controller is
        // destroyed on the event thread, before the logout.
        if (nvc != null)
            SwingUtilities.invokeAndWait(nvc::destroy);
        NeStandInProcess.logout();
    }

    /** Clicks the item of the View menu with the given text. */
    private static void click(JMenu views, String item) throws Exception {
        // This runs on the event thread and waits, so the assertion after a click sees the view it
        // chose. getItem gives null for a separator, hence the check. Every item with the text is
        // clicked.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < views.getItemCount(); i++)
                if (views.getItem(i) != null && item.equals(views.getItem(i).getText()))
                    views.getItem(i).doClick();
        });
    }

    @Test(timeout = 120000)
    public void previousViewGoesBackToTheLoginNode() throws Exception {
        int nodeId = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD)
                .getNodeModel().getNodeId();
        // The login returns before the network's own thread has indexed the node by its id.
        for (int i = 0; i < 100 && Network.instance().findNetElem(nodeId) == null; i++)
            Thread.sleep(100);
        // The program's tool kit for the panes, the main window's parts (there is no main window) for the rest.
        Object[] parts = {new JFrame(), new JMenuBar(), new JToolBar()};
        // Help pane factory methods go to the real toolkit. Any method whose return type fits one
        // of the parts gets that part, except methods returning Object, which would otherwise get
        // the frame. Methods returning boolean answer false and all others answer null.
        IUiToolkit toolkit = (IUiToolkit) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IUiToolkit.class},
                (p, m, a) -> {
                    if (m.getDeclaringClass() == IGuestPaneFactory.class)
                        return m.invoke(UiToolkit.instance(), a);
                    for (Object o : parts)
                        if (m.getReturnType().isInstance(o) && m.getReturnType() != Object.class)
                            return o;
                    return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // A one-element array lets the event-thread lambda hand the menu back.
        JMenu[] views = new JMenu[1];
        ViewName home = new ViewName(nodeId);
        SwingUtilities.invokeAndWait(() -> {
            nvc = new NetworkViewController(toolkit);
            views[0] = nvc.createViewsMenu(true, true);
            nvc.initToolbar(new JToolBar());
            // The home view is set and then entered first, so it is the oldest entry of the
            // history that "Previous" returns to.
            nvc.setHomeView(home);
            try {
                nvc.jumpView(home, false);
            } catch (Exception e) {
                // Runnable cannot throw a checked exception; invokeAndWait passes this one on as
                // an InvocationTargetException.
                throw new IllegalStateException(e);
            }
        });
        // The expected order is network view, back to the login node, then forward to the network
        // view again.
        click(views[0], "Go To Network View");
        assertTrue(nvc.getCurrentView().isRootView());
        click(views[0], "Go To Previous View");
        assertEquals(home, nvc.getCurrentView());
        click(views[0], "Go To Next View");
        assertTrue(nvc.getCurrentView().isRootView());
    }
}
