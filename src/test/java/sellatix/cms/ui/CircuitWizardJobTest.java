package sellatix.cms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ui.circuits.CircuitCreationWizard;
import sellatix.cms.ui.nodesetup.NodeSetupJobTest;
import sellatix.cms.ui.ohcircuits.OhCircuitCreationDialog;
import sellatix.cms.ui.ohcircuits.OhNodeSelector;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

/**
 * The circuit wizards' endpoint pages after a login to the stand-in: a node picked on an endpoint
 * page stays picked when the user goes back and comes to the page again, and the endpoint's
 * lower-order choices follow the higher-order one picked.
 */
public class CircuitWizardJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void closeAndLogout() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof WizardDialog)
                    w.dispose();
        });
        NeStandInProcess.logout();
    }

    private static INodeModel login() throws Exception {
        return NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD).getNodeModel();
    }

    private static void edt(Runnable r) throws Exception {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new AssertionError(e.getCause().getMessage(), e.getCause());
        }
    }

    /** The wizard the runnable opens (modal, so it is opened later on the event thread), once shown. */
    private static WizardDialog open(Runnable opener) throws Exception {
        SwingUtilities.invokeLater(opener);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof WizardDialog && w.isShowing())
                    return (WizardDialog) w;
        }
        throw new AssertionError("the wizard did not open");
    }

    private static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c) && c.isShowing())
            return type.cast(c);
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                T t = find(k, type);
                if (t != null)
                    return t;
            }
        return null;
    }

    /**
     * Picks the node on the wizard's first endpoint page, goes back to the attributes and on again:
     * the node shown and kept by the page is the one picked.
     */
    private static void nodeStaysPicked(WizardDialog wizard, Class<? extends JComboBox> selector, INodeModel node) throws Exception {
        edt(wizard::next);
        edt(() -> find(wizard, selector).setSelectedItem(node));
        edt(wizard::back);
        edt(wizard::next);
        Object[] shown = new Object[1];
        edt(() -> shown[0] = find(wizard, selector).getSelectedItem());
        assertSame(node, shown[0]);
    }

    @Test(timeout = 90000)
    public void serverTrailSourceNodeStaysPickedOnComingBack() throws Exception {
        INodeModel node = login();
        WizardDialog wizard = open(() -> new ServerTrailDialog(null));
        nodeStaysPicked(wizard, NodeSelector.class, node);
        StEndpointPane source = (StEndpointPane) wizard.getCurrent();
        assertSame(node, source.nodeModel);
    }

    @Test(timeout = 90000)
    public void overheadCircuitSourceNodeStaysPickedOnComingBack() throws Exception {
        INodeModel node = login();
        WizardDialog wizard = open(() -> OhCircuitCreationDialog.instance(null).setVisible(true));
        nodeStaysPicked(wizard, OhNodeSelector.class, node);
        assertSame(node, ((OhCircuitCreationDialog) wizard).getSourceNode());
    }

    /**
     * Circuits > Create, the wizard made lower than its list of circuit types: the last type is
     * scrolled to.
     */
    @Test(timeout = 90000)
    public void aCircuitTypeBelowTheShownRowsIsScrolledTo() throws Exception {
        login();
        edt(() -> {
            CircuitCreationWizard wizard = new CircuitCreationWizard(null, false, null);
            try {
                JList list = NodeSetupJobTest.list(wizard.getContentPane());
                JViewport viewport = (JViewport) list.getParent();
                wizard.setSize(wizard.getWidth(), wizard.getHeight() - viewport.getHeight() / 2);
                wizard.validate();
                int last = list.getModel().getSize() - 1;
                list.ensureIndexIsVisible(last);
                assertTrue(viewport.getViewRect().contains(list.getCellBounds(last, last)));
            } finally {
                wizard.dispose();
            }
        });
    }

    /** A VC3 under which one TUG2 holds two VC12s: the TUG2 is preset and both VC12s are offered. */
    @Test(timeout = 90000)
    public void sdhAu3SingleTug2OffersItsVc12s() throws Exception {
        edt(() -> {
            SdhAu3StEndpointPanel panel = new SdhAu3StEndpointPanel("Source", null);
            SortedMap vc12s = new TreeMap();
            vc12s.put(1, new NetCircuitEnd());
            vc12s.put(2, new NetCircuitEnd());
            SortedMap tug2s = new TreeMap();
            tug2s.put(3, vc12s);
            IHoNum vc3 = HoLoFactory.createSdhAu3HoNum(1);
            panel.endpointMap = new TreeMap();
            panel.endpointMap.put(vc3, tug2s);
            panel.setCBList(panel.vc3CB, panel.endpointMap.keySet());
            panel.vc3CB.setSelectedItem(vc3);
            assertEquals(3, panel.tug2CB.getSelectedItem());
            assertTrue(panel.vc11_12CB.isEnabled());
            assertEquals(2, panel.vc11_12CB.getItemCount());
        });
    }
}
