package sellatix.cms.vlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.DuplicateVlan;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.VlanIdOutOfRange;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.vlan.VlanCreationDialog;
import sellatix.cms.ui.vlan.VlanStpEntry;

/** Manage VLANs: the node's bridge lists the element's VLANs, creates and deletes one, refuses a duplicate. */
public class VlanJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() {
        // Runs after each test, failed ones too, so one test's login does not carry into the next.
        NeStandInProcess.logout();
    }

    @Test(timeout = 60000)
    public void bridgeListsCreatesAndDeletesTheElementsVlans() throws Exception {
        IEtherBridgeModel bridge = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER,
                NeStandInProcess.PASSWORD).getNodeModel().getEtherBridgeModel();
        assertTrue(bridge.getVlanIdList().containsAll(Arrays.asList((short) 1, (short) 2, (short) 3)));
        // Counted first, so the check below holds whatever VLANs the element already lists.
        int vlans = bridge.getVlanList().length;
        bridge.createVlan((short) 40, "JobTest");
        // The finally deletes VLAN 40 even when a check in here fails, so a rerun does not meet it
        // as a duplicate.
        try {
            assertEquals(vlans + 1, bridge.getVlanList().length);
            try {
                bridge.createVlan((short) 40, "Other");
                fail("a duplicate VLAN id was accepted");
            } catch (DuplicateVlan e) {
                // the element's error
            }
            try {
                // The test expects the element to refuse 4094 with VlanIdOutOfRange.
                bridge.createVlan((short) 4094, "Far");
                fail("a VLAN id out of range was accepted");
            } catch (VlanIdOutOfRange e) {
                // the element's error
            }
        } finally {
            bridge.deleteVlan((short) 40);
        }
        assertFalse(bridge.getVlanIdList().contains((short) 40));
    }

    /** The combo boxes in a component and its children. */
    private static java.util.List<javax.swing.JComboBox> combos(java.awt.Component c, java.util.List<javax.swing.JComboBox> found) {
        // Walks depth-first, each parent before its children, so get(0) on the result is the first
        // combo box in that order.
        if (c instanceof javax.swing.JComboBox)
            found.add((javax.swing.JComboBox) c);
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents())
                combos(child, found);
        return found;
    }

    /**
     * A circuit's New VLAN... on a network of two topologies (two nodes without DCC neighbours, the
     * login node on a third address): the dialog selects the topology host of the circuit's node.
     */
    @Test(timeout = 120000)
    public void theNewVlanDialogSelectsTheCurrentTopologyHost() throws Exception {
        String host3 = NeStandInProcess.HOST2.substring(0, NeStandInProcess.HOST2.lastIndexOf('.') + 1) + "3";
        // Its own node id and MAC address keep it apart from the other nodes, and the empty
        // neighbour settings leave it in a topology of its own.
        NeStandInProcess third = NeStandInProcess.start(NeStandInProcess.SETTINGS, host3, "node.id=4",
                "attr.node.macAddress=00-0e-00-00-00-04", NeStandInProcess.NEIGHBOUR + "=", NeStandInProcess.NEIGHBOUR2 + "=");
        // Declared before the try so that the finally can reach it.
        NeStandInProcess second = null;
        try {
            second = NeStandInProcess.start(NeStandInProcess.SETTINGS2, NeStandInProcess.HOST2, NeStandInProcess.NEIGHBOUR + "=",
                    NeStandInProcess.NEIGHBOUR2 + "=");
            INetElement first = NeStandInProcess.login(host3, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
            INetElement other = NeStandInProcess.login(NeStandInProcess.HOST2, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
            // Polls up to 600 times at 100 ms, about 60 s in all, until the VLAN set manager knows
            // nodes of both topologies.
            for (int i = 0; i < 600 && (VlanSetManager.instance().getNodesWithTopoId(first.getTopoId()).isEmpty()
                    || VlanSetManager.instance().getNodesWithTopoId(other.getTopoId()).isEmpty()); i++)
                Thread.sleep(100);
            // The later of the two host names, which the combo box does not list first.
            String host = Network.instance().getTopoHost(first.getTopoId()).getName();
            String otherHost = Network.instance().getTopoHost(other.getTopoId()).getName();
            if (otherHost.compareTo(host) > 0)
                host = otherHost;
            // Takes the first combo box of the dialog built for that host as its topology list.
            javax.swing.JComboBox topologies = combos(VlanCreationDialog.instance(null, host), new java.util.ArrayList<>()).get(0);
            // One entry for each of the two topologies.
            assertEquals(2, topologies.getItemCount());
            assertEquals(host, ((Attribute) topologies.getSelectedItem()).getKey());
        } finally {
            NeStandInProcess.dropSecondAndLogout(second);
            third.stop();
        }
    }

    /** Spanning Tree view: a port row with no VLANs shows an empty VLAN list. */
    @Test
    public void aPortRowWithoutVlansShowsAnEmptyVlanList() {
        // A port row given no VLAN models yields an empty string.
        assertEquals("", new VlanStpEntry("port", 3, new int[] {1}, 0, new IVlanModel[0]).getVlanList());
    }
}
