package sellatix.cms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.ms.MultishelfTabbedView;
import sellatix.util.orb.OngORB;

/** The login node's view of a multishelf node, as CtcApplication enters it after the login. */
public class MultishelfViewJobTest {
    @Test(timeout = 120000)
    public void multishelfNodeOpensItsViewWithItsTabs() throws Exception {
        OngORB.init(new String[0], new Properties());
        String host = NeStandInProcess.HOST2;
        NeStandInProcess ne = NeStandInProcess.start(NeStandInProcess.SETTINGS, host, "attr.node.multishelfEnabled=true",
                NeStandInProcess.NEIGHBOUR + "=", NeStandInProcess.NEIGHBOUR2 + "=",
                NeStandInProcess.VLINK1 + "=1/3 " + NeStandInProcess.HOST + " 1",
                NeStandInProcess.VLINK2 + "=1/4 " + NeStandInProcess.HOST + " 2");
        NetworkViewController[] nvc = new NetworkViewController[1];
        try {
            int nodeId = NeStandInProcess.login(host, NeStandInProcess.USER, NeStandInProcess.PASSWORD).getNodeModel()
                    .getNodeId();
            for (int i = 0; i < 100 && Network.instance().findNetElem(nodeId) == null; i++)
                Thread.sleep(100);
            // The program's tool kit for the panes, the main window's parts (there is no main window) for the rest.
            Object[] parts = {new JFrame(), new JMenuBar(), new JToolBar()};
            IUiToolkit toolkit = (IUiToolkit) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {IUiToolkit.class}, (p, m, a) -> {
                        if (m.getDeclaringClass() == IGuestPaneFactory.class)
                            return m.invoke(UiToolkit.instance(), a);
                        for (Object o : parts)
                            if (m.getReturnType().isInstance(o) && m.getReturnType() != Object.class)
                                return o;
                        return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    });
            ViewName home = new ViewName(nodeId);
            TabbedView[] shown = new TabbedView[1];
            SwingUtilities.invokeAndWait(() -> {
                nvc[0] = new NetworkViewController(toolkit);
                nvc[0].createViewsMenu(true, true);
                nvc[0].initToolbar(new JToolBar());
                nvc[0].setHomeView(home);
                try {
                    nvc[0].jumpView(home, false);
                    shown[0] = nvc[0].getCurrentTabbedView();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            assertEquals(home, nvc[0].getCurrentView());
            assertTrue(shown[0] instanceof MultishelfTabbedView);
            assertTrue(shown[0].indexOfTab("Provisioning") >= 0);
        } finally {
            if (nvc[0] != null)
                SwingUtilities.invokeAndWait(nvc[0]::destroy);
            NeStandInProcess.dropSecondAndLogout(ne);
        }
    }
}
