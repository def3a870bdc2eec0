/*
 * Stand-in for a network element: one OCHNC connection it holds (SonetTopology::OchncConnection),
 * an optical channel of one wavelength from one port of its DWDM cards to another (one-way),
 * carrying the id of its circuit (its object index too). The connections are kept in the element's
 * state, from the settings: "attr.ochnc.<circuit id>=<name>,<wavelength>,<circuit size>,<from
 * slot/port>,<to slot/port>[,<admin state>]" (an eWavelength, an OCHNC eCircuitSize, the ports from
 * 1 on their cards, ADMIN_IS unless given). Clients rename them, set their admin state and destroy
 * them; SonetServant lists them, OchncCircuitsServant finds those of a port and CircuitServant
 * holds their circuits.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sUniqueCktIdPart;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.SonetTopology.OchncConnection;
import sellatix.cms.idl.SonetTopology.OchncConnectionOperations;
import sellatix.cms.idl.SonetTopology.OchncConnectionPOATie;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.sOchncConnectionItem;
import sellatix.cms.idl.SonetTopology.sOchncPathDef;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;

final class OchncConnectionServant extends Servant {

    private static final String OCHNC = "ochnc.";

    /** The object of each connection made so far, by circuit id (the process holds one element). */
    private static final Map<Integer, OchncConnection> refs = new HashMap<>();

    /** One connection as the element's state holds it. */
    static final class Conn {
        final int id;
        final String name;
        final eWavelength wavelength;
        final eCircuitSize size;
        final int from;
        final int to;
        final eAdminState state;

        Conn(int id, String value) {
            String[] f = value.split("\\s*,\\s*");
            this.id = id;
            name = f[0];
            wavelength = constant(eWavelength.class, f[1]);
            size = constant(eCircuitSize.class, f[2]);
            from = port(f[3]);
            to = port(f[4]);
            state = constant(eAdminState.class, f.length > 5 ? f[5] : "ADMIN_IS");
        }

        private static int port(String slotPort) {
            String[] sp = slotPort.split("/");
            return EquipmentServant.portIndex(Integer.parseInt(sp[0]), Integer.parseInt(sp[1]));
        }

        sOchncPathDef[] paths() {
            return new sOchncPathDef[] {new sOchncPathDef(wavelength, from, (short) size.value()),
                    new sOchncPathDef(wavelength, to, (short) size.value())};
        }
    }

    /** The element's connections, by circuit id. */
    static Map<Integer, Conn> connections(NeState ne) {
        Map<Integer, Conn> map = new TreeMap<>();
        for (Map.Entry<String, Object> e : ne.attributes.entrySet())
            if (e.getKey().matches("ochnc\\.\\d+")) {
                int id = Integer.parseInt(e.getKey().substring(OCHNC.length()));
                map.put(id, new Conn(id, e.getValue().toString()));
            }
        return map;
    }

    static OchncConnection ref(NeState ne, ORB orb, int id) {
        return refs.computeIfAbsent(id, k -> new OchncConnectionPOATie(
                new OchncConnectionServant(ne, k).operations(OchncConnectionOperations.class))._this(orb));
    }

    /** The connections with a path on a port. */
    static OchncConnection[] onPort(NeState ne, ORB orb, int port) {
        List<OchncConnection> list = new ArrayList<>();
        for (Conn c : connections(ne).values())
            if (c.from == port || c.to == port)
                list.add(ref(ne, orb, c.id));
        return list.toArray(new OchncConnection[0]);
    }

    /** Answers SonetTopology::SonetFactory's getOchncConnection* operations. */
    static Object factory(NeState ne, ORB orb, String op, Object[] a) throws xNoSuchConnection {
        Map<Integer, Conn> all = connections(ne);
        switch (op) {
        case "getOchncConnectionIndexes":
            return all.keySet().stream().mapToInt(Integer::intValue).toArray();
        case "getOchncConnectionItem": {
            Conn c = all.get((Integer) a[0]);
            if (c == null)
                throw new xNoSuchConnection("no OCHNC connection " + a[0]);
            return item(ne, orb, c);
        }
        case "getOchncConnection": {
            sOchncPathDef p = (sOchncPathDef) a[0];
            for (Conn c : all.values())
                if (c.wavelength.value() == p.optChannel.value() && (c.from == p.endPortIdx || c.to == p.endPortIdx))
                    return ref(ne, orb, c.id);
            throw new xNoSuchConnection("no OCHNC connection on the path");
        }
        case "getOchncConnections": {
            List<OchncConnection> list = new ArrayList<>();
            for (Conn c : all.values())
                list.add(ref(ne, orb, c.id));
            return list.toArray(new OchncConnection[0]);
        }
        default: {
            List<sOchncConnectionItem> list = new ArrayList<>();
            for (Conn c : all.values())
                list.add(item(ne, orb, c));
            return list.toArray(new sOchncConnectionItem[0]);
        }
        }
    }

    private static sOchncConnectionItem item(NeState ne, ORB orb, Conn c) {
        return new sOchncConnectionItem(ref(ne, orb, c.id), c.id, circuitId(ne, c.id), eConnectionType.ONE_WAY,
                c.paths(), c.state, c.name, SonetServant.serviceState(c.state));
    }

    static sCircuitId circuitId(NeState ne, int id) {
        return new sCircuitId(ne.nodeId, new sUniqueCktIdPart(id));
    }

    private final int id;

    private OchncConnectionServant(NeState ne, int id) {
        super(ne, OCHNC + id);
        this.id = id;
    }

    /** Keeps the connection with a new name or admin state. */
    private void store(String name, eAdminState state) {
        String[] f = ne.attributes.get(OCHNC + id).toString().split("\\s*,\\s*");
        ne.attributes.put(OCHNC + id, name + "," + f[1] + "," + f[2] + "," + f[3] + "," + f[4] + ","
                + constantName(eAdminState.class, state.value()));
        ne.changed(ObjectType.ObjectOchncConnection, id, eUpdateType.ObjectChangedMsg);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        Conn c = connections(ne).get(id);
        if (c == null)
            throw new org.omg.CORBA.OBJECT_NOT_EXIST("OCHNC connection " + id + " is gone");
        switch (op) {
        case "objIndex":
            return id;
        case "circuitId":
            if (a.length == 0)
                return circuitId(ne, id);
            break;
        case "connectionType":
            return eConnectionType.ONE_WAY;
        case "paths":
            return c.paths();
        case "adminState":
            return c.state;
        case "getServiceState":
            return SonetServant.serviceState(c.state);
        case "validateNewState":
            return true;
        case "setAdminState":
            store(c.name, (eAdminState) a[0]);
            return null;
        case "getConnectionName":
            return c.name;
        case "setConnectionName":
            store((String) a[0], c.state);
            return null;
        case "destroy":
            ne.attributes.remove(OCHNC + id);
            ne.changed(ObjectType.ObjectOchncConnection, id, eUpdateType.ObjectDeletedMsg);
            ne.changed(ObjectType.ObjectOchncConnectionList, 0, eUpdateType.ObjectAddedMsg);
            return null;
        default:
            break;
        }
        return super.call(op, a, m);
    }
}
