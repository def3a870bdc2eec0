/*
 * Checks that logging into a second element process started with multishelf enabled opens a
 * multishelf view for the node, and that a card's Circuits pane scopes "Shelf" to the card's
 * chassis. The element process is started and logged into, then the test waits for the node to
 * appear in the Network. On the event thread it sets the home view, jumps to it and reads back the
 * tabbed view. The finally block destroys the controller on the event thread and drops the second
 * process, whatever the outcome.
 */
package sellatix.cms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import sellatix.cms.model.IModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.NetworkJobTest;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.circuits.CircuitsPane;
import sellatix.cms.ui.ms.MultishelfTabbedView;
import sellatix.util.orb.OngORB;

/** The login node's view of a multishelf node, as CtcApplication enters it after the login. */
public class MultishelfViewJobTest {
    @Test(timeout = 120000)
    public void multishelfNodeOpensItsViewWithItsTabs() throws Exception {
        // The ORB is initialised, with no arguments or properties, before the element process is
        // started and logged into.
        OngORB.init(new String[0], new Properties());
        String host = NeStandInProcess.HOST2;
        // The extra settings turn multishelf on, clear both neighbour entries and add two virtual
        // links that point back at HOST.
        NeStandInProcess ne = NeStandInProcess.start(NeStandInProcess.SETTINGS, host, "attr.node.multishelfEnabled=true",
                NeStandInProcess.NEIGHBOUR + "=", NeStandInProcess.NEIGHBOUR2 + "=",
                NeStandInProcess.VLINK1 + "=1/3 " + NeStandInProcess.HOST + " 1",
                NeStandInProcess.VLINK2 + "=1/4 " + NeStandInProcess.HOST + " 2");
        // This is a one-element array so the lambda and the finally block can share it; it stays
        // null if the test fails before the controller is built, and the finally block then skips
        // destroy.
        NetworkViewController[] nvc = new NetworkViewController[1];
        try {
            int nodeId = NeStandInProcess.login(host, NeStandInProcess.USER, NeStandInProcess.PASSWORD).getNodeModel()
                    .getNodeId();
            // Polls up to 100 times at 100 ms, about 10 s, for the Network to know the node; if it
            // never does, the loop just ends and later steps fail.
            for (int i = 0; i < 100 && Network.instance().findNetElem(nodeId) == null; i++)
                Thread.sleep(100);
            ViewName home = new ViewName(nodeId);
            nvc[0] = NetworkJobTest.networkView(new JFrame());
            TabbedView[] shown = new TabbedView[1];
            // The home view is set before the jump; jumpView's checked exceptions are rethrown as
            // IllegalStateException, which invokeAndWait passes on wrapped in an
            // InvocationTargetException.
            SwingUtilities.invokeAndWait(() -> {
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
            // A card view's Circuits pane: its Shelf scope is the card's shelf, not the card.
            sellatix.cms.model.IEntityModel shelf = Network.instance().findNetElem(nodeId).getNodeModel().getChassisModels()[0];
            // The anonymous subclass gives the test a way to call enteringPage and set scopeCB;
            // the page is entered first and Shelf is chosen after.
            var circuits = new CircuitsPane("Circuits", (IModel) shelf.getDescendantsOfClassType(6).get(0), null) {
                void pickShelf() { enteringPage(); scopeCB.setSelectedItem("Shelf"); }
            };
            SwingUtilities.invokeAndWait(circuits::pickShelf);
            // The chosen scope must be the very chassis model, not the card it was built from.
            assertSame(shelf, circuits.getCurrentCircuitScope());
        } finally {
            if (nvc[0] != null)
                SwingUtilities.invokeAndWait(nvc[0]::destroy);
            NeStandInProcess.dropSecondAndLogout(ne);
        }
    }
}
