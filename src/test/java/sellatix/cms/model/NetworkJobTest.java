package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;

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
    }

    /** The second node and its links are dropped, its stand-in stopped; then the login node is dropped. */
    @After
    public void dropNodes() throws Exception {
        NeStandInProcess.dropSecondAndLogout(second);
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

    /** The entity index of a port of the card in a slot. */
    private static int port(INodeModel node, int slot, int port) throws Exception {
        IEntityModel card = (IEntityModel) node.getEntityTable().getEntityModelBySlot(slot).getChildren().get(0);
        for (Object o : card.getChildren())
            if (((IEntityModel) o).getPort() == port)
                return ((IEntityModel) o).getIndex();
        throw new AssertionError("no port " + slot + "/" + port);
    }

    /** Logs in to the first node and waits until the second, linked to it, is initialised; gives the second. */
    private INetElement twoLinkedNodes() throws Exception {
        second = NeStandInProcess.startSecond();
        INetElement first = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        INetLink link = linkFrom(first, OC48_SLOT);
        assertNotNull("no link from the login node's OC48 card", link);
        for (int i = 0; i < 600 && !(link.getDst().isInited() && link.getDst().getConnectionState()); i++)
            Thread.sleep(100);
        return link.getDst();
    }

    @Test(timeout = 120000)
    public void aDccTunnelBetweenTheNodesIsCreatedListedAndDeleted() throws Exception {
        INetElement other = twoLinkedNodes();
        INodeModel first = NetworkModel.instance().getCmsHostModel();
        // As the creation wizard fills it: an SDCC tunnel between the second ports of the OC3 cards.
        SdccCircuitInfo info = new SdccCircuitInfo(new OhCircuitInfo(new OhCircuitEnd(first.getNodeId(), port(first, 1, 2)),
                new IOhCircuitEnd[] {new OhCircuitEnd(other.getNodeId(), port(other.getNodeModel(), 1, 2))},
                OhCircuitType.SDCC_TUNNEL_CIRCUIT_OBJ.getIndex(), "tunnel"));
        info.setSrcChannelType(OhChannelType.SDCC_OBJ);
        info.setDstChannelType(OhChannelType.SDCC_OBJ);
        OhCircuitManager manager = OhCircuitManager.instance();
        OhCircuit tunnel = manager.newCircuit(info);
        assertTrue(manager.getCircuits().contains(tunnel));
        assertEquals(2, tunnel.getConnections().size());
        manager.deleteSelectedCircuits(new OhCircuit[] {tunnel}, null);
        assertFalse(manager.getCircuits().contains(tunnel));
        // and the element no longer holds it
        assertEquals(0, ((NodeModelDelegate) ((NodeModel) first).getDelegate()).getIorRepository()
                .getOhCircuitFactoryRef().getAllCircuitInfos().length);
    }

    /** Waits (at most 40 s) until the node's server-trail manager lists (or no longer lists) the trail. */
    private static boolean listed(IServerTrailsManager manager, IServerTrailLinkId id, boolean wanted) throws Exception {
        for (int i = 0; i < 400; i++) {
            boolean found = false;
            for (IServerTrailEnd end : manager.getServerTrails())
                found |= end.getServerTrailLinkId().equals(id);
            if (found == wanted)
                return true;
            Thread.sleep(100);
        }
        return false;
    }

    @Test(timeout = 120000)
    public void aServerTrailBetweenTheNodesIsCreatedListedAndDeleted() throws Exception {
        INetElement other = twoLinkedNodes();
        INodeModel first = NetworkModel.instance().getCmsHostModel();
        IServerTrailsManager here = first.getServerTrailsManager();
        IServerTrailsManager there = other.getNodeModel().getServerTrailsManager();
        // As the network creates it: the source end first (it numbers the trail), then the far end with its id.
        IPoolModel pool = first.getPoolModels().getPoolModel(port(first, 1, 3));
        IHoPathDefModel from = new HoPathDefModel(pool, 1, pool.getAvailablePaths((short) 1)[0].getStartingHo(), (short) 0);
        IServerTrailLinkId id = here.createHoServerTrail(from, from, other.getHostName(), new ServerTrailLinkId(0, 0), "",
                sellatix.cms.idl.ServerTrail.eServerTrailProtection._UNPROTECTED, CircuitSize.SIZE_STS_1.getEnum(), 1);
        assertEquals(first.getNodeId(), id.getNodeId());
        pool = other.getNodeModel().getPoolModels().getPoolModel(port(other.getNodeModel(), 1, 3));
        IHoPathDefModel to = new HoPathDefModel(pool, 1, pool.getAvailablePaths((short) 1)[0].getStartingHo(), (short) 0);
        there.createHoServerTrail(to, to, NeStandInProcess.HOST, id, "", sellatix.cms.idl.ServerTrail.eServerTrailProtection._UNPROTECTED, CircuitSize.SIZE_STS_1.getEnum(), 1);
        assertTrue(listed(here, id, true));
        assertTrue(listed(there, id, true));
        ServerTrailModel trail = ServerTrailsDirector.instance().getTrailModelById(id);
        assertNotNull(trail);
        assertEquals(other.getNodeModel().getName(), trail.getDstNode().getName());

        here.deleteServerTrail(id);
        there.deleteServerTrail(id);
        assertTrue(listed(here, id, false));
        assertTrue(listed(there, id, false));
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
