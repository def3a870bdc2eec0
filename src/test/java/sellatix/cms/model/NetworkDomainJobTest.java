package sellatix.cms.model;

import static org.junit.Assert.assertEquals;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.ui.NetworkViewController;
import sellatix.cms.ui.ViewName;
import sellatix.cms.ui.network.MapPersist;
import sellatix.cms.ui.network.NetworkMap;

/**
 * The network map's domains after a logout. It is a class of its own, so that it runs in a JVM of
 * its own: the program logs in once per run, and a node that an earlier logout in the same JVM left
 * can come back to the map.
 */
public class NetworkDomainJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    /**
     * A domain that a node was put in, and which stays on the map after the node left the network
     * (as at a logout), is deleted: the stored memberships, which a later session loads, no longer
     * hold it.
     */
    @Test(timeout = 120000)
    public void aDeletedDomainLeavesNoStoredMembershipOfANodeThatLeftTheMap() throws Exception {
        INodeModel node = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD).getNodeModel();
        JFrame frame = new JFrame();
        NetworkViewController nvc = NetworkJobTest.networkView(frame);
        NetworkMap map = nvc.getNetworkMap();
        try {
            // The network view is shown, as after the login.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    nvc.jumpView(ViewName.ROOT_VIEW, false);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // The map adds the node some time after the view is shown; the loop waits at most 60
            // s.
            for (int i = 0; i < 600 && map.getMapNode(node) == null; i++)
                Thread.sleep(100);
            // Both steps run in one event-thread call, so the node is moved into a domain that
            // surely exists.
            SwingUtilities.invokeAndWait(() -> {
                map.createDomain("east ring", 0, 0, null);
                map.moveNode(map.getMapNode(node), "east ring");
            });
            // The node leaves the network; its membership stays stored for its return.
            NeStandInProcess.logout();
            // Waits up to 60 s for the logout to take the node off the map.
            for (int i = 0; i < 600 && map.getMapNode(node) != null; i++)
                Thread.sleep(100);
            assertEquals("east ring", MapPersist.getNodeDomain(node));
            // as the domain's Remove Domain does once confirmed
            SwingUtilities.invokeAndWait(() -> map.deleteDomain("east ring"));
            // An empty string shows that no stored membership is left for the node.
            assertEquals("", MapPersist.getNodeDomain(node));
        } finally {
            // Disposed on the event thread even when an assert fails, so no frame or controller is
            // carried into later tests.
            SwingUtilities.invokeAndWait(() -> {
                frame.dispose();
                nvc.destroy();
            });
        }
    }
}
