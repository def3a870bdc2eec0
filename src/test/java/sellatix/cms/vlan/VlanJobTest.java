package sellatix.cms.vlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.model.DuplicateVlan;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.NeStandInProcess;
import sellatix.cms.model.VlanIdOutOfRange;
import sellatix.cms.ui.vlan.VlanStpEntry;

/** Manage VLANs: the node's bridge lists the element's VLANs, creates and deletes one, refuses a duplicate. */
public class VlanJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
    }

    @Test(timeout = 60000)
    public void bridgeListsCreatesAndDeletesTheElementsVlans() throws Exception {
        IEtherBridgeModel bridge = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER,
                NeStandInProcess.PASSWORD).getNodeModel().getEtherBridgeModel();
        // VLANs 1, 2 and 3 come from the element's shipped settings.
        assertTrue(bridge.getVlanIdList().containsAll(Arrays.asList((short) 1, (short) 2, (short) 3)));
        int vlans = bridge.getVlanList().length;
        // VLAN 40 must not exist when the test starts, or the count check fails.
        bridge.createVlan((short) 40, "JobTest");
        try {
            assertEquals(vlans + 1, bridge.getVlanList().length);
            try {
                // The same id with another name is still refused, so VLANs are unique by id.
                bridge.createVlan((short) 40, "Other");
                fail("a duplicate VLAN id was accepted");
            } catch (DuplicateVlan e) {
                // the element's error
            }
            try {
                // The element refuses 4094 as out of range.
                bridge.createVlan((short) 4094, "Far");
                fail("a VLAN id out of range was accepted");
            } catch (VlanIdOutOfRange e) {
                // the element's error
            }
        } finally {
            // Deleted even on failure, so VLAN 40 is not left on the shared element for later
            // tests.
            bridge.deleteVlan((short) 40);
        }
        assertFalse(bridge.getVlanIdList().contains((short) 40));
    }

    /** Spanning Tree view: a port row with no VLANs shows an empty VLAN list. */
    @Test
    public void aPortRowWithoutVlansShowsAnEmptyVlanList() {
        // A port with no VLANs gives an empty string, not null.
        assertEquals("", new VlanStpEntry("port", 3, new int[] {1}, 0, new IVlanModel[0]).getVlanList());
    }
}
