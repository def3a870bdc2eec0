/*
 * Drives circuit work on the shared element's node model after a login: STS and VT circuits are
 * created with their cross-connects and then deleted, rolls are created, listed, cancelled and
 * refused, and the delegate's features, the circuit repair check and create attributes without an
 * admin state are also covered. Helpers find free STS paths, OC48 ports by slot, circuits by name,
 * and cross-connects by the unique id inside a circuit id. Changes on the element are awaited by
 * polling every 100 ms up to 100 times, and the assertions then decide. @After logs out, so each
 * test starts with a fresh login.
 */
package sellatix.cms.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.loader.NodeFactory;
import sellatix.cms.model.ftg.OldNodeModelDelegateAdapter;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitFactory;
import sellatix.cms.ncp.RollCreateInfo;
import sellatix.cms.ncp.RollManager;
import sellatix.cms.topo.INetElement;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;

/**
 * The circuit job behind the licence check: the node's circuits and cross-connects through the
 * program's circuit and connection models, against the stand-in; and the node model they rest on,
 * which the element factory keeps unwrapped because it provides the factory's features.
 */
public class CircuitJobTest {
    @BeforeClass
    public static void startNe() throws Exception {
        NeStandInProcess.shared();
    }

    @After
    public void dropLoginNode() {
        NeStandInProcess.logout();
    }

    private static INodeModel login() throws Exception {
        return NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD).getNodeModel();
    }

    /** A path of one STS on a free port of the given type, as the circuit wizard offers them. */
    private static IHoPathDefModel freeSts(INodeModel node, int portType) {
        // Asks for the ports that offer a high-order path of size 1 and takes the first of the
        // wanted equipment type. The pool is looked up by that port's entity index, and the path
        // starts at the first available STS of size 1.
        IEntityModel[] ports = node.getConnectionModels().getAvailEntitiesForHoPath((short) 1);
        for (int i = 0; i < ports.length; i++)
            if (ports[i].getEqType() == portType) {
                IPoolModel pool = node.getPoolModels().getPoolModel(ports[i].getIndex());
                return new HoPathDefModel(pool, 1, pool.getAvailablePaths((short) 1)[0].getStartingHo(), (short) 0);
            }
        // If no offered port has the type, an AssertionError names the type and fails the test.
        throw new AssertionError("no free STS on a port of type " + portType);
    }

    /**
     * Matches on the unique id inside the circuit id, not on the id objects themselves; returns
     * null when no HO cross-connect carries it.
     */
    private static IHoConnectionModel connectionOf(INodeModel node, ICircuitId id) {
        IHoConnectionModel[] conns = node.getConnectionModels().getHoConnectionModels();
        for (int i = 0; i < conns.length; i++)
            if (conns[i].getCircuitId().getUniquePart().getUniqueId() == id.getUniquePart().getUniqueId())
                return conns[i];
        return null;
    }

    /**
     * Returns the first circuit whose name equals the given one, or null when there is none.
     */
    private static ICircuitModel circuitNamed(INodeModel node, String name) throws Exception {
        ICircuitModel[] circuits = node.getCircuitFactoryModel().getCircuits();
        for (int i = 0; i < circuits.length; i++)
            if (circuits[i].getName().equals(name))
                return circuits[i];
        return null;
    }

    @Test(timeout = 90000)
    public void circuitsAreListedCreatedAndDeletedWithTheirCrossConnects() throws Exception {
        INodeModel node = login();
        // These are the circuits the element ships with; there must be at least two, and each must
        // have an HO cross-connect with its unique id.
        ICircuitModel[] shipped = node.getCircuitFactoryModel().getCircuits();
        assertTrue(shipped.length >= 2);
        for (int i = 0; i < shipped.length; i++)
            assertNotNull(shipped[i].getName(), connectionOf(node, shipped[i].getId()));

        // OC3 to OC48, one STS each, both taken from available paths, so the element needs a free
        // STS on a port of each type.
        IHoPathDefModel from = freeSts(node, eEqType._OC3_PORT);
        IHoPathDefModel to = freeSts(node, eEqType._OC48_PORT);
        // The circuit is created with only its source end filled in (node id, the from port's
        // index and its starting STS) and an empty destination end; its cross-connect is made
        // next, separately.
        ICircuitModel circuit = node.getCircuitFactoryModel().createCircuit(new CktInfo((short) 0,
                new CircuitEnd(node.getNodeId(), from.getPool().getEntityModel().getIndex(), from.getStartingHo(), null, false, 0),
                new CircuitEnd(0, 0, null, null, false, 0), new ICircuitDropInfo[0], false, new IVlanInfo[0], 1, 1, 1,
                "JOB-TEST", (short) 0, (short) 0, (short) 0, 0));
        ICircuitId id = circuit.getId();
        ConnCreateAttrs attrs = new ConnCreateAttrs();
        attrs.setCktName("JOB-TEST");
        attrs.setAdminStateOpt(new AdminStateOpt(0));
        // The two-path HO connection is tied to the circuit by its id; the loop below waits for it
        // to show up among the node's connection models.
        node.getConnectionModels().createHoConnection(id, 1, new IHoPathDefModel[] {from, to}, attrs);
        for (int i = 0; i < 100 && connectionOf(node, id) == null; i++)
            Thread.sleep(100);
        assertNotNull(circuitNamed(node, "JOB-TEST"));
        IHoConnectionModel conn = connectionOf(node, id);
        assertNotNull(conn);
        assertEquals(2, conn.getPaths().length);

        // The cross-connect is removed before the circuit. Afterwards both must be gone and the
        // circuit count back to the shipped count, which catches a leftover circuit.
        conn.localDestroy(false);
        circuit.delete();
        for (int i = 0; i < 100 && (circuitNamed(node, "JOB-TEST") != null || connectionOf(node, id) != null); i++)
            Thread.sleep(100);
        assertEquals(null, circuitNamed(node, "JOB-TEST"));
        assertEquals(null, connectionOf(node, id));
        assertEquals(shipped.length, node.getCircuitFactoryModel().getCircuits().length);
    }

    private static ILoConnectionModel loConnectionOf(INodeModel node, ICircuitId id) {
        ILoConnectionModel[] conns = node.getConnectionModels().getLoConnectionModels();
        for (int i = 0; i < conns.length; i++)
            if (conns[i].getCircuitId().getUniquePart().getUniqueId() == id.getUniquePart().getUniqueId())
                return conns[i];
        return null;
    }

    @Test(timeout = 90000)
    public void aVtCircuitIsCreatedListedAndDeletedWithItsCrossConnect() throws Exception {
        INodeModel node = login();
        // The count at the start is checked again at the end, so the test must leave no circuit
        // behind.
        int circuits = node.getCircuitFactoryModel().getCircuits().length;
        IHoPathDefModel from = freeSts(node, eEqType._OC3_PORT);
        IHoPathDefModel to = freeSts(node, eEqType._OC48_PORT);
        ICircuitModel circuit = node.getCircuitFactoryModel().createCircuit(new CktInfo((short) 0,
                new CircuitEnd(node.getNodeId(), from.getPool().getEntityModel().getIndex(), from.getStartingHo(), null, false, 0),
                new CircuitEnd(0, 0, null, null, false, 0), new ICircuitDropInfo[0], false, new IVlanInfo[0], 0, 2, 1,
                "VT-JOB-TEST", (short) 0, (short) 0, (short) 0, 0));
        ICircuitId id = circuit.getId();
        // VT 1-1 of a VT adit on each STS, joined by a two-way VT cross-connect
        ILoAditModel a = node.getConnectionModels().createLoAdit(id, from);
        ILoAditModel b = node.getConnectionModels().createLoAdit(id, to);
        // The VT number comes from the node's framing type with the arguments 0, 1, 1, and the
        // same number is used at both ends.
        ILoNum vt = HoLoFactory.idlVtStruct2LoNum(node.getFramingType(), 0, 1, 1);
        ConnCreateAttrs attrs = new ConnCreateAttrs();
        attrs.setCktName("VT-JOB-TEST");
        attrs.setAdminStateOpt(new AdminStateOpt(0));
        // Each LoDefModel pairs an adit with the VT and the entity index of the port that carries
        // its STS.
        node.getConnectionModels().createLoConnection(id, 1, new ILoDefModel[] {
                new LoDefModel(node, a, vt, 0, (short) 0, from.getPool().getEntityModel().getIndex()),
                new LoDefModel(node, b, vt, 0, (short) 0, to.getPool().getEntityModel().getIndex())}, attrs);
        for (int i = 0; i < 100 && loConnectionOf(node, id) == null; i++)
            Thread.sleep(100);
        assertNotNull(circuitNamed(node, "VT-JOB-TEST"));
        ILoConnectionModel conn = loConnectionOf(node, id);
        assertNotNull(conn);
        assertEquals(2, conn.getPaths().length);

        // Teardown goes from the inside out: the VT cross-connect, then both adits, then the
        // circuit, and the wait is for both circuit and connection to disappear.
        conn.localDestroy(false);
        a.localDestroy();
        b.localDestroy();
        circuit.delete();
        for (int i = 0; i < 100 && (circuitNamed(node, "VT-JOB-TEST") != null || loConnectionOf(node, id) != null); i++)
            Thread.sleep(100);
        assertEquals(null, circuitNamed(node, "VT-JOB-TEST"));
        assertEquals(null, loConnectionOf(node, id));
        assertEquals(circuits, node.getCircuitFactoryModel().getCircuits().length);
    }

    @Test(timeout = 60000)
    public void theNodeModelProvidesTheFactorysFeaturesUnwrapped() throws Exception {
        INodeModel node = login();
        // The delegate must not be wrapped in the old adapter, and the node, the factory and the
        // delegate must all report the features checked.
        assertFalse(node.getDelegate() instanceof OldNodeModelDelegateAdapter);
        assertTrue(Feature.provides(node, Feature.FTG));
        assertTrue(NodeFactory.instance().provides(Feature.STS_CONNS_USING_PATH));
        assertTrue(node.getDelegate().provides(Feature.STS_CONNS_USING_PATH));
    }

    /** An OC48 port of the given slot, as the roll wizard's endpoint pane offers it. */
    private static IEntityModel oc48Port(INodeModel node, int slot) {
        // Uses the same list of offered ports as freeSts, filtered to OC48 ports in the given
        // slot; if there is none, it fails with the slot.
        IEntityModel[] ports = node.getConnectionModels().getAvailEntitiesForHoPath((short) 1);
        for (int i = 0; i < ports.length; i++)
            if (ports[i].getEqType() == eEqType._OC48_PORT && ports[i].getSlot() == slot)
                return ports[i];
        throw new AssertionError("no OC48 port in slot " + slot);
    }

    @Test(timeout = 120000)
    public void aRollIsCreatedListedAndDeleted() throws Exception {
        INetElement ne = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        INodeModel node = ne.getNodeModel();
        // Wraps the shipped circuit "E100T-OC48-STS1" as a network circuit, which is the circuit
        // the roll moves.
        INetCircuit circuit = NetCircuitFactory.newCircuitFromCircuitInfo(node, circuitNamed(node, "E100T-OC48-STS1"));
        assertNotNull(circuit);
        // Plain ends, as the wizard's endpoint panes hand them on: roll 17/1 STS 1 to 16/1 STS 4.
        NetCircuitEnd from = new NetCircuitEnd(node, oc48Port(node, 17), HoLoFactory.createSonetHoNum(1), null, false);
        NetCircuitEnd to = new NetCircuitEnd(node, oc48Port(node, 16), HoLoFactory.createSonetHoNum(4), null, false);
        // A single roll entry, with the same circuit passed as both circuit arguments.
        IRollModel roll = RollManager.instance().createNewRollModel(ne,
                new RollCreateInfo[] {new RollCreateInfo(from, to, 1, circuit, circuit, (short) 1, (short) 0)}, false);
        assertNotNull(roll);
        // Exactly one HO roll model must exist afterwards, so the node must have had none before.
        assertEquals(1, node.getConnectionModels().getHoRollModels().length);

        // The roll is cancelled and then destroyed, and the roll count is polled back to zero.
        roll.rollCancel();
        roll.rollDestroy();
        for (int i = 0; i < 100 && node.getConnectionModels().getHoRollModels().length > 0; i++)
            Thread.sleep(100);
        assertEquals(0, node.getConnectionModels().getHoRollModels().length);
    }

    @Test(timeout = 120000)
    public void aRollOntoAPathInUseIsRefusedWithItsReason() throws Exception {
        INetElement ne = NeStandInProcess.login(NeStandInProcess.HOST, NeStandInProcess.USER, NeStandInProcess.PASSWORD);
        INodeModel node = ne.getNodeModel();
        INetCircuit circuit = NetCircuitFactory.newCircuitFromCircuitInfo(node, circuitNamed(node, "E100T-OC48-STS1"));
        // 17/1 STS 4 carries the shipped circuit OC3-OC48-STS3C.
        NetCircuitEnd from = new NetCircuitEnd(node, oc48Port(node, 17), HoLoFactory.createSonetHoNum(1), null, false);
        // Both ends are on slot 17, STS 1 to STS 4; because STS 4 is in use, the element must
        // refuse.
        NetCircuitEnd to = new NetCircuitEnd(node, oc48Port(node, 17), HoLoFactory.createSonetHoNum(4), null, false);
        try {
            RollManager.instance().createNewRollModel(ne,
                    new RollCreateInfo[] {new RollCreateInfo(from, to, 1, circuit, circuit, (short) 1, (short) 0)}, false);
            fail("the roll was made");
        } catch (FailedBulkRoll e) {
            // createNewRollModel must throw FailedBulkRoll with a message containing "Reason =
            // ROLL_PATHINUSE"; if the roll is made, the test fails.
            assertTrue(e.getMessage(), e.getMessage().contains("Reason = ROLL_PATHINUSE"));
        }
        // The refusal must leave no roll model behind.
        assertEquals(0, node.getConnectionModels().getHoRollModels().length);
    }

    /**
     * The circuit repair wizard's check, for a node replaced by the login node: the node's shipped
     * cross-connects carry circuit ids the program's circuit manager has not indexed.
     */
    @Test(timeout = 60000)
    public void circuitRepairChecksTheNodesCrossConnectsOfCircuitsNotYetKnown() throws Exception {
        INodeModel node = login();
        // The check needs the shipped HO cross-connects to be present; it is called with an id one
        // above the login node's id and then the login node's own id.
        assertTrue(node.getConnectionModels().getHoConnectionModels().length > 0);
        assertTrue(CircuitRepairManager.instance().allCktsRepairable(node.getNodeId() + 1, node.getNodeId()));
    }

    /** Create attributes sent without an admin state come back without one, not as in service. */
    @Test(timeout = 60000)
    public void createAttrsWithoutAnAdminStateComeBackWithoutOne() {
        // Round trip: an empty ConnCreateAttrs is converted one way and back, and the admin state,
        // never set, must stay null.
        IConnCreateAttrs attrs = ConnCreateAttrsFactory.getIConnCreateAttrs(ConnCreateAttrsFactory.getConnCreateAttrs(new ConnCreateAttrs()));
        assertNull(attrs.getAdminStateOpt());
    }
}
