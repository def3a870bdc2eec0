package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.orb.OngORB;

/**
 * The network view's jobs with two linked nodes: the login node (the shared stand-in) and a
 * second stand-in (ne2.properties) at the far end of its OC48 card's DCC, which the login node's
 * OSPF topology brings into the network.
 */
public class NetworkJobTest {
    private static final int OC48_SLOT = 17;

    private NeStandInProcess second;

    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
        OngORB.init(new String[0], new Properties());
    }

    /** The second node goes down, its link with it; then both nodes are dropped. */
    @After
    public void dropNodes() throws Exception {
        if (second != null)
            second.stop();
        INetElement other = Network.instance().findNetElemByIp(NeStandInProcess.HOST2);
        for (int i = 0; i < 300 && other != null && !Network.instance().findAllNetLinksWithNetElem(other).isEmpty(); i++)
            Thread.sleep(100);
        if (other != null)
            Network.instance().deleteNetElement(other);
        INodeModel node = NetworkModel.instance().getCmsHostModel();
        if (node instanceof NodeModel)
            ((NodeModel) node).setEnabled(false);
        NetworkModel.instance().destroyCmsHost();
    }

    /** Waits (at most 60 s) for the link from the element over the port of a slot. */
    private static INetLink linkFrom(INetElement ne, int slot) throws Exception {
        for (int i = 0; i < 600; i++) {
            for (Object o : Network.instance().findAllNetLinksWithSource(ne)) {
                INetLink link = (INetLink) o;
                if (ne.getNodeModel().getEntityTable().getEntityModelByIndex(link.getSrcEntityIndex()).getSlot() == slot)
                    return link;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test(timeout = 120000)
    public void theNetworkHoldsTheLinkBetweenTheTwoNodes() throws Exception {
        second = NeStandInProcess.startSecond();
        INetElement first = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        INetLink link = linkFrom(first, OC48_SLOT);
        assertNotNull("no link from the login node's OC48 card", link);
        INetElement other = link.getDst();
        assertEquals(NeStandInProcess.HOST2, other.getHostName());
        for (int i = 0; i < 600 && !other.getNodeModel().isInited(); i++)
            Thread.sleep(100);
        assertTrue(other.getNodeModel().isInited());
        assertEquals(OC48_SLOT, other.getNodeModel().getEntityTable().getEntityModelByIndex(link.getDstEntityIndex()).getSlot());
    }
}
