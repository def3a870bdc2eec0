/*
 * Stand-in for a network element: its OverheadCircuits::OverheadCircuitFactory object, which keeps
 * the network's overhead circuits (DCC tunnels, IP tunnels, orderwire, user data channels) that
 * start at this node: each a CORBA object of its own (OverheadCircuits::OverheadCircuitInfo) with
 * the circuit's id (this node's id and a number), name, type, source and destinations. The
 * overhead connections that carry a circuit are kept by OverheadServant.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sUniqueCktIdPart;
import sellatix.cms.idl.Circuits.xCannotDeleteLastDrop;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo;
import sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoHelper;
import sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoOperations;
import sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfoPOATie;
import sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd;
import sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo;

final class OhCircuitServant extends Servant {

    /** One overhead circuit. */
    private static final class Circuit {
        final sCircuitId id;
        sOverheadCircuitInfo info;
        OverheadCircuitInfo ref;

        Circuit(sCircuitId id, sOverheadCircuitInfo info) {
            this.id = id;
            this.info = info;
        }
    }

    private final ORB orb;
    private final Map<Integer, Circuit> circuits = new LinkedHashMap<>();
    private int nextId = 1;

    OhCircuitServant(NeState ne, ORB orb) {
        super(ne, "ohCircuit");
        this.orb = orb;
    }

    private void checkName(String name, Circuit self) throws xInvalidCircuitName {
        for (Circuit c : circuits.values())
            if (c != self && c.info.circuitName.equals(name))
                throw new xInvalidCircuitName("a circuit is already named " + name);
    }

    /** A circuit added goes to the list's clients, a circuit changed or deleted to the circuit's. */
    private void changed(int index, eUpdateType update) {
        if (update.value() == eUpdateType._ObjectAddedMsg)
            ne.changed(ObjectType.ObjectOverheadCircuitList, 0, update);
        else
            ne.changed(ObjectType.ObjectOverheadCircuit, index, update);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "createOverheadCircuit": {
            sOverheadCircuitInfo info = (sOverheadCircuitInfo) a[0];
            int n = nextId++;
            // an unnamed circuit gets a name of its own
            if (info.circuitName == null || info.circuitName.isEmpty())
                info.circuitName = "OH-" + ne.nodeId + "-" + n;
            checkName(info.circuitName, null);
            Circuit c = new Circuit(new sCircuitId(ne.nodeId, new sUniqueCktIdPart(n)), info);
            c.ref = OverheadCircuitInfoHelper.narrow(new OverheadCircuitInfoPOATie(
                    new CircuitServant(c).operations(OverheadCircuitInfoOperations.class))._this(orb));
            circuits.put(n, c);
            changed(n, eUpdateType.ObjectAddedMsg);
            return c.ref;
        }
        case "getAllCircuitInfos": {
            List<OverheadCircuitInfo> list = new ArrayList<>();
            for (Circuit c : circuits.values())
                list.add(c.ref);
            return list.toArray(new OverheadCircuitInfo[0]);
        }
        default:
            return super.call(op, a, m);
        }
    }

    /** One overhead circuit's object. */
    private final class CircuitServant extends Servant {
        private final Circuit c;

        CircuitServant(Circuit c) {
            super(OhCircuitServant.this.ne, "ohCircuit." + c.id.uniquePart.uniqueId);
            this.c = c;
        }

        private boolean same(sOverheadCircuitEnd x, sOverheadCircuitEnd y) {
            return x.nodeId == y.nodeId && x.port == y.port;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            switch (op) {
            case "circuitId":
                return c.id;
            case "cktInfo":
                return c.info;
            case "renameOverheadCircuit":
                checkName((String) a[0], c);
                c.info.circuitName = (String) a[0];
                changed(c.id.uniquePart.uniqueId, eUpdateType.ObjectChangedMsg);
                return null;
            case "deleteCircuit":
                circuits.remove(c.id.uniquePart.uniqueId);
                changed(c.id.uniquePart.uniqueId, eUpdateType.ObjectDeletedMsg);
                return null;
            case "addDestination": {
                List<sOverheadCircuitEnd> dests = new ArrayList<>(Arrays.asList(c.info.destPoints));
                dests.add((sOverheadCircuitEnd) a[0]);
                c.info.destPoints = dests.toArray(new sOverheadCircuitEnd[0]);
                changed(c.id.uniquePart.uniqueId, eUpdateType.ObjectChangedMsg);
                return null;
            }
            case "delDestination": {
                List<sOverheadCircuitEnd> dests = new ArrayList<>(Arrays.asList(c.info.destPoints));
                dests.removeIf(d -> same(d, (sOverheadCircuitEnd) a[0]));
                if (dests.isEmpty())
                    throw new xCannotDeleteLastDrop("a circuit keeps one destination");
                c.info.destPoints = dests.toArray(new sOverheadCircuitEnd[0]);
                changed(c.id.uniquePart.uniqueId, eUpdateType.ObjectChangedMsg);
                return null;
            }
            default:
                return super.call(op, a, m);
            }
        }
    }
}
