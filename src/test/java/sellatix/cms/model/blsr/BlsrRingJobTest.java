package sellatix.cms.model.blsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ISquelchTblEntry;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;

/**
 * The BLSR job of the network view over two linked nodes (the login node and a second stand-in,
 * joined by the DCCs of their two OC48 cards): the wizard's ring model over both spans is
 * provisioned on both nodes, the ring manager joins their ring ends into one complete ring whose
 * squelch table names the nodes where the circuits over it enter and leave it, and the ring is deleted.
 */
public class BlsrRingJobTest {
    private NeStandInProcess second;

    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropNodes() throws Exception {
        NeStandInProcess.dropSecondAndLogout(second);
    }

    /** Waits (at most 60 s) for the rings of a node that are complete; none if it waits for none. */
    private static BlsrRingModel[] completeRings(INodeModel node, int count) throws Exception {
        // Polls 600 times, 100 ms apart; on timeout it returns the last list seen, so the caller's
        // length assertion reports the failure.
        BlsrRingModel[] rings = new BlsrRingModel[0];
        for (int i = 0; i < 600; i++, Thread.sleep(100)) {
            rings = java.util.Arrays.stream(BlsrRingManager.instance().getBlsrRingModels(node))
                    .filter(r -> r.getState() == BlsrRingModel.COMPLETE).toArray(BlsrRingModel[]::new);
            if (rings.length == count)
                break;
        }
        return rings;
    }

    @Test(timeout = 180000)
    public void aTwoFiberRingOverBothNodesIsCreatedListedAndDeleted() throws Exception {
        BlsrRingManager manager = BlsrRingManager.instance();
        second = NeStandInProcess.startSecond();
        NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        INodeModel first = NetworkModel.instance().getCmsHostModel();
        INetElement other = null;
        // Waits up to 60 s for the second node to be found, initialised and connected; a timeout
        // is not itself a failure, and the span assertion below catches it.
        for (int i = 0; i < 600 && !(other != null && other.isInited() && other.getConnectionState()); i++, Thread.sleep(100))
            other = Network.instance().findNetElemByIp(NeStandInProcess.HOST2);
        // As the wizard does: a two fiber OC48 ring, its spans picked on the design map.
        BlsrRingModel ring = null;
        // A fresh ring model is built on each pass until it offers both OC48 spans, at most 600
        // passes of 100 ms.
        for (int i = 0; i < 600 && (ring == null || ring.getPotentialWorkingSpans().length < 2); i++, Thread.sleep(100))
        {
            // Ring name "7" is the one the listed ring is checked against.
            BlsrRingInfo info = new BlsrRingInfo("7", -1, 2, 2, first.getTDMTerminology());
            // revertive after 5 minutes
            info.setUnprovisionedRingReversion(new RevertiveBehavior(2, 300));
            info.setUnprovisionedSpanReversion(new RevertiveBehavior(2, 300));
            ring = manager.createBlsrRingModel(info);
        }
        BlsrSpan[] spans = ring.getPotentialWorkingSpans();
        assertEquals("the two OC48 spans: " + ring.getBedEliminatedNodes(), 2, spans.length);
        ring.addBlsrSpan(spans[0]);
        ring.addBlsrSpan(spans[1]);
        assertTrue(ring.isLoopComplete());
        ring.provision();

        // The ring counts only once its state is COMPLETE, which the manager reports after joining
        // both nodes' ring ends.
        BlsrRingModel[] rings = completeRings(first, 1);
        assertEquals(1, rings.length);
        assertEquals("7", rings[0].getRingName());
        assertEquals(2, rings[0].getBlsrNodes().length);
        BlsrNode here = rings[0].getBlsrNode((NodeModel) first);
        assertNotNull(here);
        // the squelch table: the shipped circuit on STS 1 of an OC48 enters and leaves the ring at the other node
        ISquelchTblEntry sts1 = here.getSquelchData()[0];
        // The other of the two ring nodes.
        BlsrNode there = rings[0].getBlsrNodes()[rings[0].getBlsrNodes()[0] == here ? 1 : 0];
        assertEquals(there.getNodeId(), Math.min(sts1.getEastStsSource(), sts1.getWestStsSource()));

        rings[0].delete();
        assertEquals(0, completeRings(first, 0).length);
        // the node's ring list follows its event
        for (int i = 0; i < 100 && !first.getIElementModels().getBlsrElements().isEmpty(); i++)
            Thread.sleep(100);
        assertEquals(0, first.getIElementModels().getBlsrElements().size());
    }
}
