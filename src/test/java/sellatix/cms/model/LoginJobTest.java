package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Security.NotAuthenticatedHelper;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;

/**
 * The login job behind the licence check, through the classes CtcApplication joins: the login
 * node's element is added, the node enabled and initialised against the network element (the
 * stand-in), and its topology created.
 */
public class LoginJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    /** Each login starts afresh, as after a logout: the login node is dropped. */
    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
    }

    private static INetElement login(String password) throws Exception {
        return NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, password);
    }

    /** The card in a slot: the one entity in the slot's container. */
    private static IEntityModel card(IEntityTableModel entities, int slot) throws Exception {
        // getEntityModelBySlot gives the slot's container, not the card. Asserting exactly one
        // child catches both an empty slot and a slot holding two entities.
        List<?> cards = entities.getEntityModelBySlot(slot).getChildren();
        assertEquals(1, cards.size());
        return (IEntityModel) cards.get(0);
    }

    @Test(timeout = 60000)
    public void goodLoginGivesTheInitialisedNodeOfTheElement() throws Exception {
        INetElement netEle = login(NeStandInProcess.PASSWORD);
        INodeModel node = netEle.getNodeModel();
        assertTrue(node.isInited());
        assertNull(node.getInitFailureException());
        assertEquals(NeStandInProcess.NE_TYPE, node.getNeType());
        IEntityTableModel entities = node.getEntityTable();
        assertEquals(eEqType._TCC_CARD, card(entities, NeStandInProcess.TCC_SLOT).getEqType());
        assertEquals(eEqType._XC_CARD, card(entities, NeStandInProcess.XC_SLOT).getEqType());
        // CtcApplication waits up to 10 s for the node to join the network under its node id.
        for (int i = 0; i < 100 && Network.instance().getNodeModel(node.getNodeId()) == null; i++)
            Thread.sleep(100);
        // The loop allows 100 tries of 100 ms. assertSame, not assertEquals: the network must hold
        // this very node model under its id, not another one made for the same node.
        assertSame(node, Network.instance().getNodeModel(node.getNodeId()));
    }

    /** Stopping the node's model state LRU worker (as a node's destroy does) ends it after its final flush. */
    @Test(timeout = 60000)
    public void stoppingTheModelStateLruWorkerFlushesItAndEndsIt() throws Exception {
        NodeModel node = (NodeModel) login(NeStandInProcess.PASSWORD).getNodeModel();
        LRUManager lru = (LRUManager) ((NodeModelDelegate) node.getDelegate()).getNodeAdapter().getLRUManager();
        // A worker must be running, or the asserts below could not tell a stopped worker from one
        // that never started.
        lru.startWork();
        lru.finishWork();
        assertFalse(lru.getWorker().isAlive());
        // A null LRU shows that the final flush ran and released the state, not just that the
        // thread ended.
        assertNull(lru.getLRU());
    }

    @Test(timeout = 60000)
    public void wrongPasswordIsRefusedWithTheElementsError() throws Exception {
        try {
            // One extra character gives a password that can never equal the shipped one.
            login(NeStandInProcess.PASSWORD + "x");
            fail("a wrong password was accepted");
        } catch (InvalidUserOrPasswordException e) {
            // The element's NotAuthenticated id in the message shows that the element refused the
            // login, not a local check. Passing the message as the assert text shows it if the
            // assert fails.
            assertTrue(e.getMessage(), e.getMessage().contains(NotAuthenticatedHelper.id()));
        }
    }

    /** After a refused login, initialising the node again gives the same failure, not a wait for no creator. */
    @Test(timeout = 60000)
    public void initAfterARefusedLoginGivesTheFailureAgain() throws Exception {
        try {
            login(NeStandInProcess.PASSWORD + "x");
            fail("a wrong password was accepted");
        } catch (InvalidUserOrPasswordException e) {
            // A refused login still leaves its node as the CMS host model; the @After logout drops
            // it.
            NodeModel node = (NodeModel) NetworkModel.instance().getCmsHostModel();
            try {
                node.init();
                fail("init() of a node whose login was refused succeeded");
            } catch (InvalidUserOrPasswordException again) {
                // assertSame: init() must rethrow the failure recorded at the login, not make a
                // new one.
                assertSame(e, again);
            }
        }
    }
}
