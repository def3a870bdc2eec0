/*
 * Stand-in for a network element: its BLSR ring ends (SonetTopology::Blsr), one object per ring that
 * the node is in. Each node keeps only its own end of a ring, as the element does: the ring name and
 * id (the lowest number free on the node unless the client gives one), the node's ring node id, its
 * east and west (and on four fiber rings, protect) optical ports, reversion, the protection operation
 * and channel state of each side. The ring map is the node itself and the node at the far end of the
 * DCC of each of its ring ports (attr.network.dcc.*, see
 * NetworkConfigServant); the program joins the ends of the nodes into rings. The rings are kept in
 * the element's state ("blsr.rings"); SonetServant creates and lists them. The node holds at most
 * "attr.blsr.limits" rings (<rings> <four fiber rings> <nodes in a two fiber ring> <nodes in a four
 * fiber ring>). A ring with an auto-generated ring map takes the node id as the node's ring node id.
 * The squelch and RIP tables are computed from the cross-connects that take the ring ports' STSs
 * (SonetServant) and the ring map; a change of the rings is an event of the node's OSPF object too,
 * whose links over ring ports are the ring's (OspfTopoServant).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OnsError.eProvDataError;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OspfTopology.eProtectionType;
import sellatix.cms.idl.SonetMedia.sPathInfo;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.Blsr;
import sellatix.cms.idl.SonetTopology.BlsrOperations;
import sellatix.cms.idl.SonetTopology.BlsrPOATie;
import sellatix.cms.idl.SonetTopology.eBlsrChannelState;
import sellatix.cms.idl.SonetTopology.eBlsrProtectionOp;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.eVtAccess;
import sellatix.cms.idl.SonetTopology.sBlsrConfig;
import sellatix.cms.idl.SonetTopology.sBlsrItem;
import sellatix.cms.idl.SonetTopology.sBlsrLimits;
import sellatix.cms.idl.SonetTopology.sBlsrProtectionOp;
import sellatix.cms.idl.SonetTopology.sBlsrProvision;
import sellatix.cms.idl.SonetTopology.sElementData;
import sellatix.cms.idl.SonetTopology.sRingMapEntry;
import sellatix.cms.idl.SonetTopology.sRipTblEntry;
import sellatix.cms.idl.SonetTopology.sSquelchTblEntry;
import sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry;
import sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry;
import sellatix.cms.idl.SonetTopology.xDuplicateNodeId;
import sellatix.cms.idl.SonetTopology.xDuplicateRingId;

final class BlsrServant extends Servant {

    private final SonetMediaServant media;
    private final sBlsrProvision provision;
    private eElementType type;
    private String name;
    private sBlsrProtectionOp eastOp = clear();
    private sBlsrProtectionOp westOp = clear();
    private final Blsr ref;

    private BlsrServant(NeState ne, ORB orb, SonetMediaServant media, sBlsrProvision provision, eElementType type) {
        super(ne, "blsr." + provision.eastPort);
        this.media = media;
        this.provision = provision;
        this.type = type;
        name = provision.ringName;
        ref = new BlsrPOATie(operations(BlsrOperations.class))._this(orb);
    }

    /** The rings of the element by the index of their east port, in the order made. */
    @SuppressWarnings("unchecked")
    static Map<Integer, BlsrServant> rings(NeState ne) {
        return (Map<Integer, BlsrServant>) ne.attributes.computeIfAbsent("blsr.rings", k -> new LinkedHashMap<>());
    }

    /** The node's BLSR limits ("attr.blsr.limits", 2 2 16 16 unless set). */
    static sBlsrLimits limits(NeState ne) {
        String[] f = ne.attributes.getOrDefault("blsr.limits", "2 2 16 16").toString().trim().split("\\s+");
        return new sBlsrLimits(Short.parseShort(f[0]), Short.parseShort(f[1]), Short.parseShort(f[2]),
                Short.parseShort(f[3]));
    }

    /** Makes the node's end of a ring over the ports the provision names, after checking them. */
    static Blsr create(NeState ne, ORB orb, SonetMediaServant media, sBlsrProvision p, eElementType type)
            throws xProvisionError {
        Map<Integer, BlsrServant> rings = rings(ne);
        boolean fourFiber = type.value() == eElementType._BLSR_4_WIRE;
        if (type.value() != eElementType._BLSR_2_WIRE && !fourFiber)
            throw new xProvisionError("not a BLSR type: " + type.value(), eProvDataError.PROV_GENERIC_ERROR);
        if (rings.size() >= limits(ne).maxBlsr)
            throw new xProvisionError("the node holds its most rings", eProvDataError.PROV_GENERIC_ERROR);
        List<Integer> ports = new ArrayList<>(List.of(p.eastPort, p.westPort));
        if (fourFiber)
            ports.addAll(List.of(p.eastProtectPort, p.westProtectPort));
        for (int i = 0; i < ports.size(); i++) {
            if (media.port(ports.get(i)) == null)
                throw new xProvisionError("no optical port " + ports.get(i), eProvDataError.PROV_GENERIC_ERROR);
            if (ports.indexOf(ports.get(i)) != i)
                throw new xProvisionError("port " + ports.get(i) + " named twice", eProvDataError.PROV_GENERIC_ERROR);
        }
        for (BlsrServant r : rings.values()) {
            if (r.ports().stream().anyMatch(ports::contains))
                throw new xProvisionError("a port is in ring " + r.provision.ringName, eProvDataError.PROV_GENERIC_ERROR);
            if (r.provision.ringName.equals(p.ringName))
                throw new xProvisionError("ring " + p.ringName + " exists", eProvDataError.PROV_GENERIC_ERROR);
        }
        // An auto-generated ring map: the node's ring node id is its node id, unique in the network.
        if (p.ringMapAutoGen)
            p.nodeId = (short) (ne.nodeId % 32);
        // A ring the client gives no id (0 or less) takes the lowest id that no ring of the node has.
        if (p.globalRingId <= 0) {
            p.globalRingId = 1;
            while (rings.values().stream().anyMatch(r -> r.provision.globalRingId == p.globalRingId))
                p.globalRingId++;
        }
        if (!fourFiber) {
            p.eastProtectPort = 0;
            p.westProtectPort = 0;
        }
        BlsrServant r = new BlsrServant(ne, orb, media, p, type);
        rings.put(p.eastPort, r);
        ne.changed(ObjectType.ObjectTopologyElementList, 0, eUpdateType.ObjectAddedMsg);
        ne.changed(ObjectType.ObjectOspf, 1, eUpdateType.ObjectChangedMsg);
        return r.ref;
    }

    /**
     * The protect STS-1 paths of one side of the ring: the upper half of the working line's STSs
     * on a 2-fiber ring (25-48 of an OC-48), every STS of the protect line on a 4-fiber ring.
     */
    private sPathInfo[] protectPaths(int working, int protect) {
        boolean fourFiber = type.value() == eElementType._BLSR_4_WIRE;
        SonetMediaServant.Port line = media.port(fourFiber ? protect : working);
        if (line == null)
            return new sPathInfo[0];
        int first = fourFiber ? 1 : line.stsCount / 2 + 1;
        sPathInfo[] paths = new sPathInfo[line.stsCount - first + 1];
        for (int i = 0; i < paths.length; i++)
            paths[i] = new sPathInfo((short) 1, (short) (first + i));
        return paths;
    }

    /** The ring over a port, or null. */
    static BlsrServant ringOver(NeState ne, int port) {
        for (BlsrServant r : rings(ne).values())
            if (r.ports().contains(port))
                return r;
        return null;
    }

    /** How the link of a ring port is protected: the ring's working line, or a 4-fiber ring's protect line. */
    eProtectionType protection(int port) {
        if (type.value() != eElementType._BLSR_4_WIRE)
            return eProtectionType.protBLSR2F;
        boolean protect = port == provision.eastProtectPort || port == provision.westProtectPort;
        return protect ? eProtectionType.protPCA4F : eProtectionType.protBLSR4F;
    }

    String ringName() {
        return provision.ringName;
    }

    /** The node's ring node id, and that of the node at the far end of a ring port's span. */
    short nodeId(int port, boolean here) {
        return here ? provision.nodeId : farNode(port);
    }

    /** Whether a port is one of a ring's; such a port is no unprotected line. */
    static boolean inRing(NeState ne, int port) {
        return rings(ne).values().stream().anyMatch(r -> r.ports().contains(port));
    }

    /** The node's ring ends. */
    static sBlsrItem[] list(NeState ne) {
        List<sBlsrItem> list = new ArrayList<>();
        for (BlsrServant r : rings(ne).values())
            list.add(r.item());
        return list.toArray(new sBlsrItem[0]);
    }

    private static sBlsrProtectionOp clear() {
        return new sBlsrProtectionOp(eBlsrProtectionOp.BLSR_CMD_CLEAR, false, false, false);
    }

    private List<Integer> ports() {
        List<Integer> list = new ArrayList<>(List.of(provision.eastPort, provision.westPort));
        if (provision.eastProtectPort != 0)
            list.add(provision.eastProtectPort);
        if (provision.westProtectPort != 0)
            list.add(provision.westProtectPort);
        return list;
    }

    /** The pool of a port; on a two fiber ring the protect channels share the working port's. */
    private sellatix.cms.idl.SonetMedia.Pool pool(int port, int working) {
        SonetMediaServant.Port p = media.port(port != 0 ? port : working);
        return p == null ? null : media.pool(p);
    }

    /** A side's channel state: switched to protection (standby) while a forced or manual switch stands. */
    private static eBlsrChannelState state(sBlsrProtectionOp op, boolean protect) {
        int k = op.kOp.value();
        boolean switched = k == eBlsrProtectionOp._BLSR_CMD_FORCE_SPAN || k == eBlsrProtectionOp._BLSR_CMD_FORCE_RING
                || k == eBlsrProtectionOp._BLSR_CMD_MANUAL_SPAN || k == eBlsrProtectionOp._BLSR_CMD_MANUAL_RING;
        return switched != protect ? eBlsrChannelState.BLSR_STANDBY : eBlsrChannelState.BLSR_ACTIVE;
    }

    /** The DCC of a ring port that names the node at its far end (the port's span), or null. */
    private NetworkConfigServant.Dcc span(int port) {
        SonetMediaServant.Port p = media.port(port);
        if (p == null)
            return null;
        int n = 0;
        for (SonetMediaServant.Port o : media.ports())
            if (o.slot == p.slot && o.index <= p.index)
                n++;
        for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
            if (d.slot == p.slot && d.port == n && d.neighbour != null)
                return d;
        return null;
    }

    /** The ring node id of the node at the far end of a ring port's span; 255 (none) without one. */
    private short farNode(int port) {
        NetworkConfigServant.Dcc d = span(port);
        return (short) (d == null ? 255 : d.farNode);
    }

    /** This node and the node at the far end of the DCC of each ring port. */
    private sRingMapEntry[] ringMap() throws Exception {
        List<sRingMapEntry> map = new ArrayList<>();
        map.add(new sRingMapEntry(provision.nodeId, NetworkConfigServant.ip(ne.nodeName)));
        for (int port : ports()) {
            NetworkConfigServant.Dcc d = span(port);
            if (d != null && map.stream().noneMatch(e -> e.nodeId == d.farNode))
                map.add(new sRingMapEntry((short) d.farNode, NetworkConfigServant.ip(d.neighbour)));
        }
        return map.toArray(new sRingMapEntry[0]);
    }

    /** The paths of the cross-connect that carries an STS of a port; null if none does. */
    private List<sStsPathDef> carrying(int port, int sts) {
        for (List<sStsPathDef> paths : media.sonet.connections())
            for (sStsPathDef d : paths)
                if (d.poolObjIndex == port && d.startingSts <= sts && sts < d.startingSts + d.pathWidth)
                    return paths;
        return null;
    }

    private static sSquelchTblStsInfoEntry sts(short node) {
        return new sSquelchTblStsInfoEntry(node, eVtAccess.NOT_VT_ACCESS);
    }

    /**
     * The squelch table, an entry per working STS of the ring (the lower half of a 2-fiber ring's
     * line): on each side whose STS a cross-connect takes, the node where the traffic received there
     * entered the ring and the node where the traffic sent there leaves it, both the node at the far
     * end of that side's span (the ring map knows no node further); 255 (none) on a side without
     * traffic. The STS cross-connects give no VT access and no VT squelch lists.
     */
    private sSquelchTblEntry[] squelchTbl() {
        SonetMediaServant.Port line = media.port(provision.eastPort);
        int count = line == null ? 0 : type.value() == eElementType._BLSR_4_WIRE ? line.stsCount : line.stsCount / 2;
        short east = farNode(provision.eastPort);
        short west = farNode(provision.westPort);
        sSquelchTblEntry[] tbl = new sSquelchTblEntry[count];
        for (int s = 1; s <= count; s++) {
            short e = carrying(provision.eastPort, s) == null ? 255 : east;
            short w = carrying(provision.westPort, s) == null ? 255 : west;
            tbl[s - 1] = new sSquelchTblEntry(sts(e), sts(e), new sSquelchTblVtGroupEntry[0], sts(w), sts(w),
                    new sSquelchTblVtGroupEntry[0]);
        }
        return tbl;
    }

    /**
     * The RIP table, an entry per protect STS (those of getEastProtectStsPaths): on each side whose
     * protect STS a cross-connect takes, the primary node (where the traffic enters the ring) and the
     * terminating node (where it leaves) of the traffic coming in and going out there: the far end of
     * that side's span, and this node where the traffic is added or dropped here, else (passing
     * through to the other side) the far end of the other side's span; 255 (none) without traffic.
     */
    private sRipTblEntry[] ripTbl() {
        boolean fourFiber = type.value() == eElementType._BLSR_4_WIRE;
        int eastPort = fourFiber ? provision.eastProtectPort : provision.eastPort;
        int westPort = fourFiber ? provision.westProtectPort : provision.westPort;
        sPathInfo[] paths = protectPaths(provision.eastPort, provision.eastProtectPort);
        sRipTblEntry[] tbl = new sRipTblEntry[paths.length];
        for (int i = 0; i < paths.length; i++) {
            short[] e = rip(eastPort, westPort, paths[i].startingSts);
            short[] w = rip(westPort, eastPort, paths[i].startingSts);
            tbl[i] = new sRipTblEntry(e[0], e[1], e[2], e[3], w[0], w[1], w[2], w[3]);
        }
        return tbl;
    }

    /** One side's in primary, in terminating, out primary and out terminating node of an STS. */
    private short[] rip(int port, int otherPort, int sts) {
        List<sStsPathDef> paths = carrying(port, sts);
        if (paths == null)
            return new short[] {255, 255, 255, 255};
        short far = farNode(port);
        short other = paths.stream().anyMatch(d -> d.poolObjIndex == otherPort) ? farNode(otherPort) : provision.nodeId;
        return new short[] {far, other, other, far};
    }

    private sBlsrItem item() {
        sRingMapEntry[] map;
        try {
            map = ringMap();
        } catch (Exception e) {
            map = new sRingMapEntry[0];
        }
        return new sBlsrItem(ref, new sElementData(name, type), provision, pool(provision.eastPort, 0),
                pool(provision.eastProtectPort, provision.eastPort), pool(provision.westPort, 0),
                pool(provision.westProtectPort, provision.westPort), state(eastOp, false), state(eastOp, true),
                state(westOp, false), state(westOp, true), eastOp, westOp, map, map, squelchTbl(), ripTbl());
    }

    private void changed() {
        ne.changed(ObjectType.ObjectTopologyElement, provision.eastPort, eUpdateType.ObjectChangedMsg);
    }

    private void ringName(String ringName) throws xDuplicateRingId {
        for (BlsrServant r : rings(ne).values())
            if (r != this && r.provision.ringName.equals(ringName))
                throw new xDuplicateRingId("ring " + ringName + " exists on the node");
        provision.ringName = ringName;
        ne.changed(ObjectType.ObjectOspf, 1, eUpdateType.ObjectChangedMsg);
    }

    private void nodeId(short id) throws xDuplicateNodeId {
        if (id < 0 || id > 31)
            throw new xDuplicateNodeId("ring node id " + id + " out of range");
        provision.nodeId = id;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        if (rings(ne).get(provision.eastPort) != this)
            throw new org.omg.CORBA.OBJECT_NOT_EXIST("ring " + provision.ringName + " is gone");
        switch (op) {
        case "type":
            return type;
        case "name":
            if (a.length == 0)
                return name;
            name = (String) a[0];
            changed();
            return null;
        case "provision":
            return provision;
        case "eastWorkingPool":
            return pool(provision.eastPort, 0);
        case "westWorkingPool":
            return pool(provision.westPort, 0);
        case "eastProtectPool":
            return pool(provision.eastProtectPort, provision.eastPort);
        case "westProtectPool":
            return pool(provision.westProtectPort, provision.westPort);
        case "eastMainState":
            return state(eastOp, false);
        case "eastProtState":
            return state(eastOp, true);
        case "westMainState":
            return state(westOp, false);
        case "westProtState":
            return state(westOp, true);
        case "eastProtectionOp":
            if (a.length == 0)
                return eastOp;
            // fall through: the setter
        case "setEastProtectionOp":
            eastOp = (sBlsrProtectionOp) a[0];
            changed();
            return null;
        case "westProtectionOp":
            if (a.length == 0)
                return westOp;
            // fall through: the setter
        case "setWestProtectionOp":
            westOp = (sBlsrProtectionOp) a[0];
            changed();
            return null;
        case "ringMap":
        case "suggestedRingMap":
            return ringMap();
        case "squelchTbl":
            return squelchTbl();
        case "getRipTbl":
            return ripTbl();
        case "getWestProtectStsPaths":
            return protectPaths(provision.westPort, provision.westProtectPort);
        case "getEastProtectStsPaths":
            return protectPaths(provision.eastPort, provision.eastProtectPort);
        case "querySugRingMapChanged":
            return false;
        case "neAcceptNewTables":
            return null;
        case "setRingReversion":
            provision.ringReversion = (sRevertiveBehavior) a[0];
            changed();
            return null;
        case "setSpanReversion":
            provision.spanReversion = (sRevertiveBehavior) a[0];
            changed();
            return null;
        case "setRingName":
            ringName((String) a[0]);
            changed();
            return null;
        case "setExtendedRing":
            provision.extendedRing = (Boolean) a[0];
            changed();
            return null;
        case "setNodeId":
            nodeId((Short) a[0]);
            changed();
            return null;
        case "setBlsrConfig": {
            sBlsrConfig c = (sBlsrConfig) a[0];
            if (c.ringName != null && c.ringName.discriminator())
                ringName(c.ringName.value());
            if (c.nodeid != null && c.nodeid.discriminator())
                nodeId(c.nodeid.value());
            if (c.ringReversion != null && c.ringReversion.discriminator())
                provision.ringReversion = c.ringReversion.value();
            if (c.spanReversion != null && c.spanReversion.discriminator())
                provision.spanReversion = c.spanReversion.value();
            changed();
            return null;
        }
        case "upgrade2FiberTo4Fiber": {
            int east = (Integer) a[0];
            int west = (Integer) a[1];
            if (type.value() == eElementType._BLSR_4_WIRE || media.port(east) == null || media.port(west) == null
                    || east == west || ports().contains(east) || ports().contains(west))
                throw new xProvisionError("no four fiber upgrade over ports " + east + " and " + west,
                        eProvDataError.PROV_GENERIC_ERROR);
            provision.eastProtectPort = east;
            provision.westProtectPort = west;
            provision.spanReversion = (sRevertiveBehavior) a[2];
            type = eElementType.BLSR_4_WIRE;
            changed();
            return null;
        }
        case "destroy":
            rings(ne).remove(provision.eastPort);
            ne.changed(ObjectType.ObjectTopologyElement, provision.eastPort, eUpdateType.ObjectDeletedMsg);
            ne.changed(ObjectType.ObjectTopologyElementList, 0, eUpdateType.ObjectAddedMsg);
            ne.changed(ObjectType.ObjectOspf, 1, eUpdateType.ObjectChangedMsg);
            return null;
        default:
            return super.call(op, a, m);
        }
    }
}
