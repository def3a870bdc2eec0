/*
 * Stand-in for a network element: its Circuits::CircuitFactory object and the circuits it holds
 * (Circuits::CircuitInfo). The circuits start from the settings ("attr.circuit.<id>", see
 * SonetServant.circuits(), and the OCHNC ones "attr.ochnc.<id>", see OchncConnectionServant), each
 * with the unique id <id> that its cross-connect or OCHNC connection carries too;
 * clients create circuits (a new one gets its id with setCircuitId), rename them, change their
 * sources and drops and delete them. Other operations serve plain attributes ("attr.circuits.*").
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Circuits.CircuitInfo;
import sellatix.cms.idl.Circuits.CircuitInfoOperations;
import sellatix.cms.idl.Circuits.CircuitInfoPOATie;
import sellatix.cms.idl.Circuits.eCircuitDirection;
import sellatix.cms.idl.Circuits.eCircuitType;
import sellatix.cms.idl.Circuits.ePathProtection;
import sellatix.cms.idl.Circuits.eVcatRoutePreference;
import sellatix.cms.idl.Circuits.sCircuitDropInfo;
import sellatix.cms.idl.Circuits.sCircuitEnd;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitInfo;
import sellatix.cms.idl.Circuits.sCircuitInfoItem;
import sellatix.cms.idl.Circuits.sUniqueCktIdPart;
import sellatix.cms.idl.Circuits.xCannotDeleteLastDrop;
import sellatix.cms.idl.Circuits.xIdAlreadyPresent;
import sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Circuits.xNoSuchCircuit;
import sellatix.cms.idl.Circuits.xOnlyOneDropPerBidirCktAllowed;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Vlan.sVlanInfo;

final class CircuitServant extends Servant {

    /** The length limit of a circuit name (Circuits::CIRCUIT_NAME_SIZE). */
    private static final int NAME_SIZE = 48;

    /** One circuit; its unique id is 0 until it has one. */
    private final class Circuit {
        int uid;
        sCircuitInfo info;
        final CircuitInfo ref;

        Circuit(int uid, sCircuitInfo info) {
            this.uid = uid;
            this.info = info;
            ref = new CircuitInfoPOATie(new CircuitInfoServant(ne, this).operations(CircuitInfoOperations.class))._this(orb);
        }

        sCircuitId id() {
            return new sCircuitId(ne.nodeId, new sUniqueCktIdPart(uid));
        }

        sCircuitInfoItem item() {
            return new sCircuitInfoItem(ref, info, id());
        }
    }

    private final ORB orb;
    /** Every circuit made, in the order made, including those without an id yet. */
    private final List<Circuit> circuits = new ArrayList<>();

    CircuitServant(NeState ne, ORB orb, SonetMediaServant media) {
        super(ne, "circuits");
        this.orb = orb;
        for (SonetServant.Circuit c : SonetServant.circuits(ne, media)) {
            // Another node's circuit is held there; only its cross-connect is here.
            if (c.node != ne.nodeId)
                continue;
            sCircuitEnd none = new sCircuitEnd(0, 0, (short) 0, (short) 0, (short) 0, false);
            // An end on an Ethernet card names the card alone (no STS); the circuit carries its trunk's VLANs.
            sCircuitEnd from = new sCircuitEnd(ne.nodeId, c.from.index, c.from.ether() ? 0 : c.fromSts, (short) 0, (short) 0, false);
            sCircuitEnd to = new sCircuitEnd(ne.nodeId, c.to.index, c.to.ether() ? 0 : c.toSts, (short) 0, (short) 0, false);
            circuits.add(new Circuit(c.id, new sCircuitInfo((short) 0, from, none,
                    new sCircuitDropInfo[] {new sCircuitDropInfo(to, ePathProtection.PATH_FULLY_UNPROTECTED)}, false,
                    MSTBridgeServant.trunkVlans(ne, c.from, c.to), c.size, ne.isSdh() ? eCircuitType.VC_HO_PATH_CIRCUIT : eCircuitType.STS_CIRCUIT,
                    eCircuitDirection.BIDIRECTIONAL, c.name, (short) 0, (short) 0, (short) 0,
                    eVcatRoutePreference.ROUTE_PREF_NOT_USED)));
        }
        // The OCHNC circuits, one per OCHNC connection of the settings, on its wavelength.
        for (OchncConnectionServant.Conn c : OchncConnectionServant.connections(ne).values()) {
            sCircuitEnd none = new sCircuitEnd(0, 0, (short) 0, (short) 0, (short) 0, false);
            sCircuitEnd from = new sCircuitEnd(ne.nodeId, c.from, (short) 0, (short) 0, (short) 0, false);
            sCircuitEnd to = new sCircuitEnd(ne.nodeId, c.to, (short) 0, (short) 0, (short) 0, false);
            circuits.add(new Circuit(c.id, new sCircuitInfo((short) 0, from, none,
                    new sCircuitDropInfo[] {new sCircuitDropInfo(to, ePathProtection.PATH_FULLY_UNPROTECTED)}, false,
                    new sVlanInfo[0], c.size, eCircuitType.OCHNC_CIRCUIT, eCircuitDirection.UNIDIRECTIONAL, c.name,
                    (short) 0, (short) c.wavelength.value(), (short) 0, eVcatRoutePreference.ROUTE_PREF_NOT_USED)));
        }
    }

    /** The circuits that have an id, by unique id. */
    private Map<Integer, Circuit> withId() {
        Map<Integer, Circuit> map = new LinkedHashMap<>();
        for (Circuit c : circuits)
            if (c.uid != 0)
                map.put(c.uid, c);
        return map;
    }

    private Circuit circuit(sCircuitId id) throws xNoSuchCircuit {
        Circuit c = id.nodeId == ne.nodeId ? withId().get(id.uniquePart.uniqueId) : null;
        if (c == null)
            throw new xNoSuchCircuit("no circuit " + id.nodeId + "/" + id.uniquePart.uniqueId);
        return c;
    }

    /** A circuit name must be 1 to 48 characters long and not name another circuit. */
    private void checkName(String name, Circuit self) throws xInvalidCircuitName {
        if (name == null || name.trim().isEmpty() || name.length() > NAME_SIZE)
            throw new xInvalidCircuitName("a circuit name has 1 to " + NAME_SIZE + " characters");
        for (Circuit c : circuits)
            if (c != self && c.info.circuitName.equals(name))
                throw new xInvalidCircuitName("a circuit named " + name + " exists");
    }

    private static boolean same(sCircuitEnd a, sCircuitEnd b) {
        return a.nodeId == b.nodeId && a.portNum == b.portNum && a.stsNum == b.stsNum && a.vtNum == b.vtNum
                && a.memberNumber == b.memberNumber;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getCircuitList": {
            List<sCircuitInfoItem> list = new ArrayList<>();
            for (Circuit c : withId().values())
                list.add(c.item());
            return list.toArray(new sCircuitInfoItem[0]);
        }
        case "getCircuitIdList": {
            List<sCircuitId> list = new ArrayList<>();
            for (Circuit c : withId().values())
                list.add(c.id());
            return list.toArray(new sCircuitId[0]);
        }
        case "getAllCircuitDefinitions": {
            List<CircuitInfo> list = new ArrayList<>();
            for (Circuit c : withId().values())
                list.add(c.ref);
            return list.toArray(new CircuitInfo[0]);
        }
        case "getCircuitInfoItem":
            return circuit((sCircuitId) a[0]).item();
        case "getCircuitDefinition":
            return circuit((sCircuitId) a[0]).ref;
        case "CreateCircuit": {
            sCircuitInfo info = (sCircuitInfo) a[0];
            checkName(info.circuitName, null);
            // the drops are added once the cross-connects are made
            if (info.srcPoint == null || info.srcPoint.nodeId != ne.nodeId)
                throw new xInvalidCircuitInfoParameters("a circuit created on this node has its source here");
            Circuit c = new Circuit(0, info);
            circuits.add(c);
            return c.ref;
        }
        default:
            return super.call(op, a, m);
        }
    }

    /** One circuit. */
    private final class CircuitInfoServant extends Servant {
        private final Circuit c;

        CircuitInfoServant(NeState ne, Circuit c) {
            super(ne, "circuit");
            this.c = c;
        }

        private void changed() {
            ne.changed(ObjectType.ObjectCircuit, c.uid, eUpdateType.ObjectChangedMsg);
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            if (!circuits.contains(c))
                throw new org.omg.CORBA.OBJECT_NOT_EXIST("the circuit is deleted");
            sCircuitInfo info = c.info;
            switch (op) {
            case "circuitId":
                return c.id();
            case "cktInfo":
                return info;
            case "renameCircuit":
                checkName((String) a[0], c);
                info.circuitName = (String) a[0];
                changed();
                return null;
            case "setCircuitId": {
                if (c.uid != 0)
                    throw new xIdAlreadyPresent("the circuit has the id " + c.uid);
                int max = 0;
                for (Circuit o : circuits)
                    max = Math.max(max, o.uid);
                c.uid = max + 1;
                ne.changed(ObjectType.ObjectCircuitList, 0, eUpdateType.ObjectAddedMsg);
                return c.id();
            }
            case "freeCircuitId":
                if (c.uid != 0) {
                    ne.changed(ObjectType.ObjectCircuit, c.uid, eUpdateType.ObjectDeletedMsg);
                    c.uid = 0;
                    ne.changed(ObjectType.ObjectCircuitList, 0, eUpdateType.ObjectAddedMsg);
                }
                return null;
            case "addDrop": {
                // A bidirectional circuit has one drop; the same drop under the new node id of its node (a
                // circuit repair, which deletes the old one next) may join it.
                sCircuitEnd e = ((sCircuitDropInfo) a[0]).dropPoint;
                sCircuitEnd d = info.dropInfo.length == 1 ? info.dropInfo[0].dropPoint : null;
                boolean renamed = d != null && d.nodeId != e.nodeId && d.portNum == e.portNum && d.stsNum == e.stsNum
                        && d.vtNum == e.vtNum && d.memberNumber == e.memberNumber;
                if (info.dir.value() == eCircuitDirection._BIDIRECTIONAL && info.dropInfo.length > 0 && !renamed)
                    throw new xOnlyOneDropPerBidirCktAllowed("a bidirectional circuit has one drop");
                List<sCircuitDropInfo> drops = new ArrayList<>(Arrays.asList(info.dropInfo));
                drops.add((sCircuitDropInfo) a[0]);
                info.dropInfo = drops.toArray(new sCircuitDropInfo[0]);
                changed();
                return null;
            }
            case "delDrop": {
                List<sCircuitDropInfo> drops = new ArrayList<>(Arrays.asList(info.dropInfo));
                if (!drops.removeIf(d -> same(d.dropPoint, (sCircuitEnd) a[0])))
                    return null;
                if (drops.isEmpty())
                    throw new xCannotDeleteLastDrop("a circuit keeps one drop");
                info.dropInfo = drops.toArray(new sCircuitDropInfo[0]);
                changed();
                return null;
            }
            case "changeDrop": {
                sCircuitDropInfo old = (sCircuitDropInfo) a[0];
                for (int i = 0; i < info.dropInfo.length; i++)
                    if (same(info.dropInfo[i].dropPoint, old.dropPoint))
                        info.dropInfo[i] = (sCircuitDropInfo) a[1];
                changed();
                return null;
            }
            case "changePrimarySrc":
                info.srcPoint = (sCircuitEnd) a[0];
                changed();
                return null;
            case "changeSecondarySrc":
                info.secSrcPoint = (sCircuitEnd) a[0];
                changed();
                return null;
            case "addVlan":
            case "delVlan": {
                List<sVlanInfo> vlans = new ArrayList<>(Arrays.asList(info.vlans));
                sVlanInfo v = (sVlanInfo) a[0];
                vlans.removeIf(o -> o.vlanId == v.vlanId);
                if (op.equals("addVlan"))
                    vlans.add(v);
                info.vlans = vlans.toArray(new sVlanInfo[0]);
                changed();
                return null;
            }
            case "renameVlan":
                for (sVlanInfo v : info.vlans)
                    if (v.vlanId == ((sVlanInfo) a[0]).vlanId)
                        v.vlanName = ((sVlanInfo) a[0]).vlanName;
                changed();
                return null;
            case "updateVlanList":
                info.vlans = (sVlanInfo[]) a[0];
                changed();
                return null;
            case "deleteCircuit":
                circuits.remove(c);
                if (c.uid != 0) {
                    ne.changed(ObjectType.ObjectCircuit, c.uid, eUpdateType.ObjectDeletedMsg);
                    ne.changed(ObjectType.ObjectCircuitList, 0, eUpdateType.ObjectAddedMsg);
                }
                return null;
            default:
                return super.call(op, a, m);
            }
        }
    }
}
