/*
 * Stand-in for a network element: its SonetTopology::SonetFactory object, the STS cross-connects it
 * holds (SonetTopology::StsConnection) and the unprotected line of each optical port
 * (SonetTopology::UnprotectedLine). The cross-connects start from the circuits of the settings
 * ("attr.circuit.<id>", see circuits()): one two-way cross-connect per circuit, carrying its
 * circuit id. Clients create and destroy cross-connects; the ports and their free STSs come from
 * SonetMediaServant; its OCHNC connections are OchncConnectionServant's. Its STS rolls (SonetTopology::StsRoll)
 * bridge a cross-connect's path to another path until they are completed or cancelled; its STS topology upgrades
 * (SonetTopology::StsTopologyUpgrade) convert a cross-connect to a new type and paths (unprotected to UPSR, UPSR to
 * BLSR). The element holds no
 * OCH trail connections, no Y-cable groups, VT rolls, taps, loopbacks or VCAT terminations; its BLSR ring ends are BlsrServant's, its VT
 * adits VtAditServant's, its VT cross-connects VtConnectionServant's, its 1+1 protection groups OnePlusOneServant's. Other
 * operations serve plain attributes ("attr.sonetFactory.*").
 */
package ne;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sUniqueCktIdPart;
import sellatix.cms.idl.Circuits.xNoSuchCircuit;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.ePST;
import sellatix.cms.idl.Common.eSST;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Node.eSystemMode;
import sellatix.cms.idl.SonetMedia.eDriNodeType;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.StsConnection;
import sellatix.cms.idl.SonetTopology.StsConnectionOperations;
import sellatix.cms.idl.SonetTopology.StsConnectionPOATie;
import sellatix.cms.idl.SonetTopology.StsRoll;
import sellatix.cms.idl.SonetTopology.StsRollOperations;
import sellatix.cms.idl.SonetTopology.StsRollPOATie;
import sellatix.cms.idl.SonetTopology.StsRollObjectListHolder;
import sellatix.cms.idl.SonetTopology.eRollError;
import sellatix.cms.idl.SonetTopology.eRollFinish;
import sellatix.cms.idl.SonetTopology.eRollMode;
import sellatix.cms.idl.SonetTopology.eRollOperation;
import sellatix.cms.idl.SonetTopology.sRollCircuitData;
import sellatix.cms.idl.SonetTopology.sStsFailedPathRoll;
import sellatix.cms.idl.SonetTopology.sStsFailedPathRollListHolder;
import sellatix.cms.idl.SonetTopology.sStsPathRoll;
import sellatix.cms.idl.SonetTopology.sStsRollItem;
import sellatix.cms.idl.SonetTopology.sVtFailedPathRoll;
import sellatix.cms.idl.SonetTopology.sVtFailedPathRollListHolder;
import sellatix.cms.idl.SonetTopology.sVtPathRoll;
import sellatix.cms.idl.SonetTopology.VtRoll;
import sellatix.cms.idl.SonetTopology.VtRollObjectListHolder;
import sellatix.cms.idl.SonetTopology.xConnectionInRoll;
import sellatix.cms.idl.SonetTopology.xRollNotConnected;
import sellatix.cms.idl.Common.uAdminStateOpt;
import sellatix.cms.idl.SonetTopology.StsTopologyUpgrade;
import sellatix.cms.idl.SonetTopology.StsTopologyUpgradeOperations;
import sellatix.cms.idl.SonetTopology.StsTopologyUpgradePOATie;
import sellatix.cms.idl.SonetTopology.eTopologyUpgradeState;
import sellatix.cms.idl.SonetTopology.eTopologyUpgradeType;
import sellatix.cms.idl.SonetTopology.sStsTopologyUpgradeItem;
import sellatix.cms.idl.SonetTopology.xConnectionInTopologyUpgrade;
import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.idl.SonetTopology.sStsUpsrAttributes;
import sellatix.cms.idl.SonetTopology.UnprotectedLine;
import sellatix.cms.idl.SonetTopology.UnprotectedLineOperations;
import sellatix.cms.idl.SonetTopology.UnprotectedLinePOATie;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.sBridgePortAssociation;
import sellatix.cms.idl.SonetTopology.sConnCreateAttrs;
import sellatix.cms.idl.SonetTopology.sElementData;
import sellatix.cms.idl.SonetTopology.sStsConnectionItem;
import sellatix.cms.idl.SonetTopology.sUnprotectedLineItem;
import sellatix.cms.idl.SonetTopology.sUnprotectedLineProvision;
import sellatix.cms.idl.SonetTopology.sVtPathInfo;
import sellatix.cms.idl.SonetTopology.sXcResources;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.idl.SonetTopology.xNoSuchElement;
import sellatix.cms.idl.SonetTopology.xNoSuchLoopback;
import sellatix.cms.idl.SonetTopology.xPathInUse;
import sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths;

final class SonetServant extends Servant {

    /** Lists of kinds of connections and groups that the element does not hold. */
    private static final List<String> NONE = Arrays.asList("getOchTrailConnectionList",
            "getOchTrailConnectionIndexes", "getOchTrailConnections", "getOchTrailAditList", "getOchTrailAditIndexes",
            "getOchTrailAdits", "getAllStsVcatTerms", "getAllVtVcatTerms", "getVtRolls", "getStsTaps",
            "getVtTaps", "getStsLoopbacks", "getVtTopologyUpgradeList",
            "getYCableList");
    /** The operations of the VT adits, which VtAditServant answers. */
    private static final List<String> ADITS = Arrays.asList("createVtAdit", "getVtAdits", "getVtAditList",
            "getVtAditIndexes", "getVtAditItem", "getVtAdit", "getAditsInPool", "getAvailEntitiesForVtPath");
    /** The operations of the VT cross-connects, which VtConnectionServant answers. */
    private static final List<String> VTS = Arrays.asList("createVtConnection", "getVtConnectionList",
            "getVtConnectionIndexes", "getVtConnectionItem", "getVtConnections", "getVtConnection");

    /** One circuit of the settings. */
    static final class Circuit {
        /** The node id of its circuit id: of the node that made it and holds it. */
        final int node;
        final int id;
        final String name;
        final eCircuitSize size;
        final short width;
        final SonetMediaServant.Port from;
        final short fromSts;
        final SonetMediaServant.Port to;
        final short toSts;
        final eAdminState state;

        Circuit(int node, int id, String name, eCircuitSize size, short width, SonetMediaServant.Port from, short fromSts,
                SonetMediaServant.Port to, short toSts, eAdminState state) {
            this.node = node;
            this.id = id;
            this.name = name;
            this.size = size;
            this.width = width;
            this.from = from;
            this.fromSts = fromSts;
            this.to = to;
            this.toSts = toSts;
            this.state = state;
        }
    }

    /** One STS cross-connect. */
    private final class Xc {
        final int index;
        sCircuitId circuitId;
        eConnectionType type;
        final short width;
        final List<sStsPathDef> paths;
        eAdminState adminState;
        String name;
        /** The path selector's settings (UPSR) as last given, and its protection operation. */
        sStsUpsrAttributes selector = new sStsUpsrAttributes((short) 4, (short) 7,
                new sRevertiveBehavior(eReversionMode.NON_REVERTIVE_BEHAVIOR, 5), false);
        eProtectionOp op = eProtectionOp.CLEAR;
        final StsConnection ref;

        Xc(int index, sCircuitId circuitId, eConnectionType type, short width, List<sStsPathDef> paths,
                eAdminState adminState, String name) {
            this.index = index;
            this.circuitId = circuitId;
            this.type = type;
            this.width = width;
            this.paths = paths;
            this.adminState = adminState;
            this.name = name;
            ref = new StsConnectionPOATie(new StsConnectionServant(ne, this).operations(StsConnectionOperations.class))
                    ._this(orb);
        }

        sStsConnectionItem item() {
            sStsPathDef[] p = paths.toArray(new sStsPathDef[0]);
            return new sStsConnectionItem(ref, index, circuitId, width, type, type, p, p, bridgePorts(),
                    adminState, rolls.containsKey(index), upgrades.containsKey(index), name, serviceState(adminState),
                    eDriNodeType.DRI_NOT_APPLICABLE);
        }

        /**
         * The bridge of each Ethernet card that this cross-connect joins (a path on the card's STS pool): the
         * cross-connect's paths on optical ports, each with the card's trunk interface (PortServant.bridgeTrunk).
         */
        sBridgePortAssociation[] bridgePorts() {
            List<sBridgePortAssociation> list = new ArrayList<>();
            for (sStsPathDef e : paths) {
                SonetMediaServant.Port card = media.port(e.poolObjIndex);
                if (card != null && card.ether())
                    for (sStsPathDef d : paths) {
                        SonetMediaServant.Port p = media.port(d.poolObjIndex);
                        if (p != null && !p.ether())
                            list.add(new sBridgePortAssociation(d, EquipmentServant.portIndex(card.slot, PortServant.TRUNK)));
                    }
            }
            return list.toArray(new sBridgePortAssociation[0]);
        }
    }

    /** One STS topology upgrade: a cross-connect to be converted to a new type and new paths. */
    private final class Upgrade {
        final Xc x;
        final eTopologyUpgradeType type;
        final eConnectionType oldType;
        final eConnectionType newType;
        final sStsPathDef[] oldPaths;
        final sStsPathDef[] newPaths;
        final sCircuitId[] tempIds;
        final sConnCreateAttrs oldAttrs;
        final sConnCreateAttrs newAttrs;
        eTopologyUpgradeState state;
        final boolean master;
        final boolean destroyOnUpgrade;
        final StsTopologyUpgrade ref;

        Upgrade(Xc x, eTopologyUpgradeType type, eConnectionType newType, sStsPathDef[] newPaths, sCircuitId[] tempIds,
                sConnCreateAttrs newAttrs, eTopologyUpgradeState state, boolean master, boolean destroyOnUpgrade) {
            this.x = x;
            this.type = type;
            this.oldType = x.type;
            this.newType = newType;
            this.oldPaths = x.paths.toArray(new sStsPathDef[0]);
            this.newPaths = newPaths;
            this.tempIds = tempIds;
            uAdminStateOpt admin = new uAdminStateOpt();
            admin.value(x.adminState);
            this.oldAttrs = new sConnCreateAttrs(newAttrs.driNodeType, newAttrs.selectorAttrs, admin, x.name);
            this.newAttrs = newAttrs;
            this.state = state;
            this.master = master;
            this.destroyOnUpgrade = destroyOnUpgrade;
            ref = new StsTopologyUpgradePOATie(new StsTopologyUpgradeServant(ne, this)
                    .operations(StsTopologyUpgradeOperations.class))._this(orb);
        }

        sStsTopologyUpgradeItem item() {
            return new sStsTopologyUpgradeItem(ref, x.index, type, newType, oldType, master,
                    newAttrs, oldAttrs, x.circuitId, tempIds, state, oldPaths, newPaths, destroyOnUpgrade);
        }
    }

    /** One STS roll: a path of a cross-connect rolled to another path, which it is bridged to until completed or cancelled. */
    private final class Roll {
        final Xc x;
        final sStsPathDef from;
        final sStsPathDef to;
        final eRollMode mode;
        final sCircuitId newCircuitId;
        final sRollCircuitData data;
        eRollFinish finish = eRollFinish.RF_READY;
        boolean controlled;
        final StsRoll ref;

        Roll(Xc x, sStsPathDef from, sStsPathDef to, eRollMode mode, sCircuitId newCircuitId, sRollCircuitData data) {
            this.x = x;
            this.from = from;
            this.to = to;
            this.mode = mode;
            this.newCircuitId = newCircuitId;
            this.data = data;
            ref = new StsRollPOATie(new StsRollServant(ne, this).operations(StsRollOperations.class))._this(orb);
        }

        /** The path that stays: the cross-connect's path that is neither rolled from nor to. */
        sStsPathDef pivot() {
            for (sStsPathDef d : x.paths)
                if (!overlaps(d, from) && !overlaps(d, to))
                    return d;
            return from;
        }

        /** The rolled-to path carries a valid signal while the cross-connect is in service. */
        sStsRollItem item() {
            return new sStsRollItem(ref, mode, finish, x.adminState.value() == eAdminState._ADMIN_IS, data, controlled,
                    newCircuitId, pivot(), from, to, x.index);
        }
    }

    private final ORB orb;
    private final SonetMediaServant media;
    /** The VT adits on the STSs of the optical ports. */
    final VtAditServant adits;
    /** The VT cross-connects between the VTs of the adits. */
    private final VtConnectionServant vts;
    /** The ends of the server trails (set by ServerTrailServant). */
    ServerTrailServant strails;
    /** The cross-connects by object index, in the order made. */
    private final Map<Integer, Xc> xcs = new java.util.LinkedHashMap<>();
    /** The STS topology upgrades by the index of the cross-connect they convert. */
    private final Map<Integer, Upgrade> upgrades = new java.util.LinkedHashMap<>();
    /** The STS rolls by the index of the cross-connect they roll. */
    private final Map<Integer, Roll> rolls = new java.util.LinkedHashMap<>();
    /** The unprotected line of each port by port index, made on first use. */
    private final Map<Integer, UnprotectedLine> lines = new HashMap<>();
    private int nextIndex = 1;

    SonetServant(NeState ne, ORB orb, SonetMediaServant media) {
        super(ne, "sonetFactory");
        this.orb = orb;
        this.media = media;
        media.sonet = this;
        adits = new VtAditServant(ne, orb, media);
        vts = new VtConnectionServant(ne, orb, adits);
        for (Circuit c : circuits(ne, media)) {
            sCircuitId id = new sCircuitId(c.node, new sUniqueCktIdPart(c.id));
            add(new Xc(nextIndex++, id, eConnectionType.TWOWAY, c.width,
                    new ArrayList<>(Arrays.asList(path(c.from, c.width, c.fromSts), path(c.to, c.width, c.toSts))),
                    c.state, c.name));
        }
    }

    /**
     * The circuits of the settings, "attr.circuit.<id>=<name>,<size>,<slot/port/STS>,<slot/port/STS>[,<admin
     * state>]": a circuit of the given eCircuitSize (e.g. SIZE_STS_1) between the STSs (from 1) of two ports
     * (from 1 on their card; an Ethernet card's STS pool is its port 1); "attr.circuit.<node id>.<id>=..." is the
     * cross-connect here of a circuit that the node with that node id made and holds.
     */
    static List<Circuit> circuits(NeState ne, SonetMediaServant media) {
        List<Circuit> list = new ArrayList<>();
        List<SonetMediaServant.Port> ports = media.pools();
        for (Map.Entry<String, Object> e : ne.attributes.entrySet()) {
            if (!e.getKey().matches("circuit\\.(\\d+\\.)?\\d+"))
                continue;
            String[] k = e.getKey().split("\\.");
            String[] f = e.getValue().toString().split("\\s*,\\s*");
            eCircuitSize size = constant(eCircuitSize.class, f[1]);
            String[] from = f[2].split("/");
            String[] to = f[3].split("/");
            SonetMediaServant.Port a = port(ports, from);
            SonetMediaServant.Port b = port(ports, to);
            if (a == null || b == null) {
                System.err.println("setting attr." + e.getKey() + " left out: the shelf has no port " + (a == null ? f[2] : f[3]));
                continue;
            }
            list.add(new Circuit(k.length > 2 ? Integer.parseInt(k[1]) : ne.nodeId, Integer.parseInt(k[k.length - 1]), f[0],
                    size, width(size), a, Short.parseShort(from[2]), b, Short.parseShort(to[2]),
                    constant(eAdminState.class, f.length > 4 ? f[4] : "ADMIN_IS")));
        }
        return list;
    }

    /** Port N (from 1) of the card in slot S, as "S/N/..." names it; null if there is none. */
    private static SonetMediaServant.Port port(List<SonetMediaServant.Port> ports, String[] slotPort) {
        int slot = Integer.parseInt(slotPort[0]);
        int n = Integer.parseInt(slotPort[1]);
        for (SonetMediaServant.Port p : ports)
            if (p.slot == slot && --n == 0)
                return p;
        return null;
    }

    /** The number of STSs of a circuit size, e.g. 3 for SIZE_STS_3C. */
    static short width(eCircuitSize size) {
        String n = constantName(eCircuitSize.class, size.value()).replaceAll("\\D", "");
        return n.isEmpty() ? 1 : Short.parseShort(n);
    }

    private sStsPathDef path(SonetMediaServant.Port port, short width, short sts) {
        return new sStsPathDef(media.pool(port), port.index, width, sts, (short) 0);
    }

    static sServiceState serviceState(eAdminState admin) {
        switch (admin.value()) {
        case eAdminState._ADMIN_IS:
            return new sServiceState(ePST.PST_IS_NR, new eSST[0]);
        case eAdminState._ADMIN_IS_AINS:
            return new sServiceState(ePST.PST_OOS_AU, new eSST[] {eSST.SST_AINS});
        case eAdminState._ADMIN_OOS_MT:
            return new sServiceState(ePST.PST_OOS_MA, new eSST[] {eSST.SST_MT});
        case eAdminState._ADMIN_OOS_OOG:
            return new sServiceState(ePST.PST_OOS_MA, new eSST[] {eSST.SST_OOG});
        default:
            return new sServiceState(ePST.PST_OOS_MA, new eSST[] {eSST.SST_DSBLD});
        }
    }

    /** The paths of the cross-connects and VT adits that use the pool of a port. */
    List<sStsPathDef> pathsOn(int port) {
        List<sStsPathDef> list = adits.pathsOn(port);
        for (Xc x : xcs.values())
            for (sStsPathDef d : x.paths)
                if (d.poolObjIndex == port)
                    list.add(d);
        for (Roll r : rolls.values())
            if (r.finish == eRollFinish.RF_READY && r.to.poolObjIndex == port)
                list.add(r.to);
        return list;
    }

    /** The paths of each cross-connect, in the order made. */
    List<List<sStsPathDef>> connections() {
        List<List<sStsPathDef>> list = new ArrayList<>();
        for (Xc x : xcs.values())
            list.add(x.paths);
        return list;
    }

    /** The bridge ports that the cross-connects of a circuit join (see Xc.bridgePorts); null if none carries it. */
    List<sBridgePortAssociation> bridgePorts(sCircuitId id) {
        List<sBridgePortAssociation> list = null;
        for (Xc x : xcs.values())
            if (x.circuitId.nodeId == id.nodeId && x.circuitId.uniquePart.uniqueId == id.uniquePart.uniqueId) {
                list = list == null ? new ArrayList<>() : list;
                list.addAll(Arrays.asList(x.bridgePorts()));
            }
        return list;
    }

    private void add(Xc x) {
        xcs.put(x.index, x);
    }

    private static boolean overlaps(sStsPathDef a, sStsPathDef b) {
        return a.poolObjIndex == b.poolObjIndex && a.startingSts < b.startingSts + b.pathWidth
                && b.startingSts < a.startingSts + a.pathWidth;
    }

    /** Checks that a path lies on an optical port and its STSs are free. */
    private SonetMediaServant.Port check(sStsPathDef d, List<sStsPathDef> others) throws xInvalidPath, xPathInUse {
        SonetMediaServant.Port p = media.port(d.poolObjIndex);
        if (p == null || d.pathWidth < 1 || d.startingSts < 1 || d.startingSts + d.pathWidth - 1 > p.stsCount)
            throw new xInvalidPath("no STS " + d.startingSts + " of width " + d.pathWidth + " on port " + d.poolObjIndex);
        for (sStsPathDef o : others)
            if (overlaps(d, o))
                throw new xPathInUse("STS " + d.startingSts + " of port " + p.name + " is in use");
        return p;
    }

    private void changed(ObjectType type, int index, eUpdateType update) {
        ne.changed(type, index, update);
    }

    /** Tells of a change of the cross-connect list and of the pools of the given paths. */
    private void listChanged(List<sStsPathDef> paths) {
        changed(ObjectType.ObjectStsConnectionList, 0, eUpdateType.ObjectAddedMsg);
        for (sStsPathDef d : paths)
            changed(ObjectType.ObjectSonetPool, d.poolObjIndex, eUpdateType.ObjectChangedMsg);
    }

    private Xc xc(int index) throws xNoSuchConnection {
        Xc x = xcs.get(index);
        if (x == null)
            throw new xNoSuchConnection("no cross-connect " + index);
        return x;
    }

    private List<Xc> using(sStsPathDef path) {
        List<Xc> list = new ArrayList<>();
        for (Xc x : xcs.values())
            for (sStsPathDef d : x.paths)
                if (overlaps(d, path)) {
                    list.add(x);
                    break;
                }
        return list;
    }

    private static StsConnection[] refs(List<Xc> list) {
        StsConnection[] r = new StsConnection[list.size()];
        for (int i = 0; i < r.length; i++)
            r[i] = list.get(i).ref;
        return r;
    }

    private UnprotectedLine line(SonetMediaServant.Port p) {
        UnprotectedLine l = lines.get(p.index);
        if (l == null) {
            l = new UnprotectedLinePOATie(new UnprotectedLineServant(ne, p.index).operations(UnprotectedLineOperations.class))
                    ._this(orb);
            lines.put(p.index, l);
        }
        return l;
    }

    /**
     * The use of the XC cards' matrix: the STS-1 ports that the cross-connects' paths and the VT adits
     * take, the adits (VT matrix ports, of VT1.5s or VT2s) and the VTs connected through them, against
     * the capacity the settings give for the type of XC card ("attr.sonetFactory.xcMatrix.<card type>=<STS-1
     * ports> <VT matrix ports> <VT1.5 ports> <VT2 ports>"; none: 0).
     */
    private sXcResources xcResources() throws Exception {
        short[] max = new short[4];
        for (String card : ne.cards.values()) {
            Object v = ne.attributes.get("sonetFactory.xcMatrix." + card.split(",")[0].trim());
            if (v != null) {
                String[] f = v.toString().trim().split("\\s+");
                for (int i = 0; i < f.length && i < max.length; i++)
                    max[i] = (short) Integer.parseInt(f[i]);
                break;
            }
        }
        int sts = 0, termVt15 = 0, termVt2 = 0, vt15 = 0, vt2 = 0;
        for (Xc x : xcs.values())
            for (sStsPathDef d : x.paths)
                sts += d.pathWidth;
        for (int i : (int[]) adits.call("getVtAditIndexes", new Object[0], null)) {
            int n2 = 0, n15 = 0;
            for (sVtPathInfo v : adits.adit(i).connected)
                if (v.pathWidth.value() == eVtPathWidth._VT2)
                    n2++;
                else
                    n15++;
            sts++;
            termVt15 += n15 > 0 || n2 == 0 ? 1 : 0;
            termVt2 += n2 > 0 ? 1 : 0;
            vt15 += n15;
            vt2 += n2;
        }
        return new sXcResources((eSystemMode) convert(ne.attributes.getOrDefault("node.systemMode", "SONET"), eSystemMode.class),
                (short) sts, max[0], (short) 0, (short) 0, (short) 0, (short) 0, (short) termVt15, max[1],
                (short) termVt2, max[1], (short) vt15, max[2], (short) vt2, max[3]);
    }

    /** Completes a roll (the cross-connect takes the rolled-to path in place of the rolled-from one). */
    private void complete(Roll r) throws xRollNotConnected {
        if (r.finish != eRollFinish.RF_READY)
            throw new xRollNotConnected("the roll is " + (r.finish == eRollFinish.RF_CANCEL ? "cancelled" : "complete"));
        r.x.paths.set(r.x.paths.indexOf(r.from), r.to);
        r.finish = eRollFinish.RF_COMPLETE;
        changed(ObjectType.ObjectStsRoll, r.x.index, eUpdateType.ObjectChangedMsg);
        changed(ObjectType.ObjectStsConnection, r.x.index, eUpdateType.ObjectChangedMsg);
        changed(ObjectType.ObjectSonetPool, r.from.poolObjIndex, eUpdateType.ObjectChangedMsg);
    }

    /** Cancels a roll: the bridge to the rolled-to path is taken down. */
    private void cancel(Roll r) throws xRollNotConnected {
        if (r.finish != eRollFinish.RF_READY)
            throw new xRollNotConnected("the roll is " + (r.finish == eRollFinish.RF_CANCEL ? "cancelled" : "complete"));
        r.finish = eRollFinish.RF_CANCEL;
        changed(ObjectType.ObjectStsRoll, r.x.index, eUpdateType.ObjectChangedMsg);
        changed(ObjectType.ObjectSonetPool, r.to.poolObjIndex, eUpdateType.ObjectChangedMsg);
    }

    /** Deletes a completed or cancelled roll. */
    private void destroy(Roll r) throws xConnectionInRoll {
        if (r.finish == eRollFinish.RF_READY)
            throw new xConnectionInRoll("the roll is neither complete nor cancelled");
        rolls.remove(r.x.index);
        changed(ObjectType.ObjectStsRoll, r.x.index, eUpdateType.ObjectDeletedMsg);
        changed(ObjectType.ObjectRollList, 0, eUpdateType.ObjectAddedMsg);
    }

    /** One operation of editBulkRoll on a roll; the error, or null if it was done. */
    private eRollError edit(Roll r, eRollOperation op) {
        try {
            if (op.value() == eRollOperation._ROLL_CANCEL)
                cancel(r);
            else if (r.finish == eRollFinish.RF_READY)
                complete(r);
            if (op.value() == eRollOperation._ROLL_FINISH)
                destroy(r);
            return null;
        } catch (xRollNotConnected e) {
            return eRollError.ROLL_NOTINCONN;
        } catch (xConnectionInRoll e) {
            return eRollError.ROLL_CONNINROLL;
        }
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        if (NONE.contains(op))
            return Array.newInstance(m.getReturnType().getComponentType(), 0);
        if (op.startsWith("getOchncConnection"))
            return OchncConnectionServant.factory(ne, orb, op, a);
        if (ADITS.contains(op))
            return adits.call(op, a, m);
        if (VTS.contains(op))
            return vts.call(op, a, m);
        switch (op) {
        case "getStsConnectionList": {
            List<sStsConnectionItem> list = new ArrayList<>();
            for (Xc x : xcs.values())
                list.add(x.item());
            return list.toArray(new sStsConnectionItem[0]);
        }
        case "getStsConnectionIndexes":
            return xcs.keySet().stream().mapToInt(Integer::intValue).toArray();
        case "getStsConnectionItem":
            return xc((Integer) a[0]).item();
        case "getStsConnections":
            return refs(new ArrayList<>(xcs.values()));
        case "getStsConnection": {
            List<Xc> list = using((sStsPathDef) a[0]);
            if (list.isEmpty())
                throw new xNoSuchConnection("no cross-connect on the path");
            return list.get(0).ref;
        }
        case "getStsConnectionsUsingPath":
            return refs(using((sStsPathDef) a[0]));
        case "getStsConnectionUsingPathList": {
            sStsPathDef[] list = (sStsPathDef[]) a[0];
            List<Xc> found = list.length == 0 ? new ArrayList<>() : using(list[0]);
            if (found.isEmpty())
                throw new xNoSuchConnection("no cross-connect on the paths");
            return found.get(0).ref;
        }
        case "getStsConnectionsOnPort": {
            List<Xc> list = new ArrayList<>();
            for (Xc x : xcs.values())
                for (sStsPathDef d : x.paths)
                    if (d.poolObjIndex == (Integer) a[0] && !list.contains(x))
                        list.add(x);
            return refs(list);
        }
        case "getStsConnectionsOnSlot": {
            List<Xc> list = new ArrayList<>();
            for (Xc x : xcs.values())
                for (sStsPathDef d : x.paths) {
                    SonetMediaServant.Port p = media.port(d.poolObjIndex);
                    if (p != null && p.slot == (Integer) a[0] && !list.contains(x))
                        list.add(x);
                }
            return refs(list);
        }
        case "getStsCircuitPart": {
            sCircuitId id = (sCircuitId) a[0];
            for (Xc x : xcs.values())
                if (x.circuitId.nodeId == id.nodeId && x.circuitId.uniquePart.uniqueId == id.uniquePart.uniqueId)
                    return x.ref;
            throw new xNoSuchCircuit("no cross-connect of circuit " + id.uniquePart.uniqueId);
        }
        case "createStsConnection": {
            sStsPathDef[] paths = (sStsPathDef[]) a[2];
            sConnCreateAttrs attrs = (sConnCreateAttrs) a[3];
            if (paths.length < 2)
                throw new xWrongNumberOfPaths("a cross-connect joins two or more paths");
            List<sStsPathDef> taken = new ArrayList<>();
            for (Xc x : xcs.values())
                taken.addAll(x.paths);
            for (sStsPathDef d : paths)
                taken.addAll(adits.pathsOn(d.poolObjIndex));
            List<sStsPathDef> own = new ArrayList<>();
            for (sStsPathDef d : paths) {
                // A path on an Ethernet card given no STS (0): the card takes its first free path of the width.
                SonetMediaServant.Port card = media.port(d.poolObjIndex);
                if (d.startingSts == 0 && card != null && card.ether() && media.free(card, d.pathWidth).length > 0)
                    d.startingSts = media.free(card, d.pathWidth)[0].startingSts;
                SonetMediaServant.Port p = check(d, taken);
                sStsPathDef kept = path(p, d.pathWidth, d.startingSts);
                kept.pathIdentifier = d.pathIdentifier;
                own.add(kept);
                taken.add(kept);
            }
            eAdminState state = attrs.adminState != null && attrs.adminState.discriminator() ? attrs.adminState.value()
                    : eAdminState.ADMIN_IS;
            Xc x = new Xc(nextIndex++, (sCircuitId) a[0], (eConnectionType) a[1], paths[0].pathWidth, own, state,
                    attrs.name == null ? "" : attrs.name);
            if (attrs.selectorAttrs != null && attrs.selectorAttrs.discriminator())
                x.selector = attrs.selectorAttrs.value();
            add(x);
            listChanged(own);
            return x.ref;
        }
        case "createBulkRoll": {
            List<StsRoll> made = new ArrayList<>();
            List<sStsFailedPathRoll> failed = new ArrayList<>();
            for (sStsPathRoll r : (sStsPathRoll[]) a[0]) {
                List<Xc> on = using(r.rollFromPath);
                eRollError error = on.isEmpty() ? eRollError.ROLL_NOTINCONN
                        : rolls.containsKey(on.get(0).index) ? eRollError.ROLL_CONNINROLL : null;
                if (error == null)
                    try {
                        check(r.rollToPath, pathsOn(r.rollToPath.poolObjIndex));
                    } catch (xInvalidPath e) {
                        error = eRollError.ROLL_INVALIDPATH;
                    } catch (xPathInUse e) {
                        error = eRollError.ROLL_PATHINUSE;
                    }
                if (error != null) {
                    failed.add(new sStsFailedPathRoll(r.rollFromPath, r.rollToPath, r.rollMode, 0, error));
                    continue;
                }
                Xc x = on.get(0);
                sStsPathDef from = x.paths.stream().filter(d -> overlaps(d, r.rollFromPath)).findFirst().get();
                Roll roll = new Roll(x, from, path(media.port(r.rollToPath.poolObjIndex), r.rollToPath.pathWidth,
                        r.rollToPath.startingSts), r.rollMode, r.newCircuitId, r.circuitData);
                rolls.put(x.index, roll);
                made.add(roll.ref);
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                changed(ObjectType.ObjectSonetPool, roll.to.poolObjIndex, eUpdateType.ObjectChangedMsg);
            }
            List<sVtFailedPathRoll> vtFailed = new ArrayList<>();
            for (sVtPathRoll r : (sVtPathRoll[]) a[1])
                vtFailed.add(new sVtFailedPathRoll(r.rollFromPath, r.rollToPath, r.rollMode, eRollError.ROLL_NOTINCONN));
            ((StsRollObjectListHolder) a[3]).value = made.toArray(new StsRoll[0]);
            ((VtRollObjectListHolder) a[4]).value = new VtRoll[0];
            ((sStsFailedPathRollListHolder) a[5]).value = failed.toArray(new sStsFailedPathRoll[0]);
            ((sVtFailedPathRollListHolder) a[6]).value = vtFailed.toArray(new sVtFailedPathRoll[0]);
            if (!made.isEmpty())
                changed(ObjectType.ObjectRollList, 0, eUpdateType.ObjectAddedMsg);
            return failed.isEmpty() && vtFailed.isEmpty();
        }
        case "editBulkRoll": {
            List<sStsFailedPathRoll> failed = new ArrayList<>();
            for (int i : (int[]) a[0]) {
                Roll r = rolls.get(i);
                eRollError error = r == null ? eRollError.ROLL_NOTINROLL : edit(r, (eRollOperation) a[2]);
                if (error != null)
                    failed.add(new sStsFailedPathRoll(r == null ? new sStsPathDef() : r.from, r == null ? new sStsPathDef() : r.to,
                            r == null ? eRollMode.MANUAL_ROLL : r.mode, i, error));
            }
            ((sStsFailedPathRollListHolder) a[3]).value = failed.toArray(new sStsFailedPathRoll[0]);
            ((sVtFailedPathRollListHolder) a[4]).value = new sVtFailedPathRoll[0];
            return failed.isEmpty() && ((int[]) a[1]).length == 0;
        }
        case "getStsRolls":
            return rolls.values().stream().map(Roll::item).toArray(sStsRollItem[]::new);
        case "getStsRoll": {
            Roll r = rolls.get((Integer) a[0]);
            if (r == null)
                throw new xNoSuchConnection("no roll " + a[0]);
            return r.item();
        }
        case "getStsRollFromPath": {
            for (Roll r : rolls.values())
                if (overlaps(r.from, (sStsPathDef) a[0]) || overlaps(r.to, (sStsPathDef) a[0]))
                    return r.item();
            throw new xInvalidPath("no roll on the path");
        }
        case "getStsRollsOnPort":
            return rolls.values().stream().filter(r -> r.from.poolObjIndex == (Integer) a[0] || r.to.poolObjIndex == (Integer) a[0])
                    .map(Roll::item).toArray(sStsRollItem[]::new);
        case "createStsTopologyUpgrade": {
            Xc x = xc((Integer) a[1]);
            if (upgrades.containsKey(x.index))
                throw new xConnectionInTopologyUpgrade("cross-connect " + x.index + " is in a topology upgrade");
            if (rolls.containsKey(x.index))
                throw new xConnectionInRoll("cross-connect " + x.index + " is in a roll");
            List<sStsPathDef> taken = new ArrayList<>();
            List<sStsPathDef> own = new ArrayList<>();
            for (sStsPathDef d : (sStsPathDef[]) a[0]) {
                // The new paths may keep the cross-connect's own paths; any other use of their STSs is refused.
                taken.clear();
                for (sStsPathDef t : pathsOn(d.poolObjIndex))
                    if (!x.paths.contains(t))
                        taken.add(t);
                sStsPathDef kept = path(check(d, taken), d.pathWidth, d.startingSts);
                kept.pathIdentifier = d.pathIdentifier;
                own.add(kept);
            }
            Upgrade u = new Upgrade(x, (eTopologyUpgradeType) a[2], (eConnectionType) a[4], own.toArray(new sStsPathDef[0]),
                    (sCircuitId[]) a[3], (sConnCreateAttrs) a[5], (eTopologyUpgradeState) a[6], (Boolean) a[7], (Boolean) a[8]);
            upgrades.put(x.index, u);
            changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
            return u.ref;
        }
        case "getStsTopologyUpgradeList":
            return upgrades.values().stream().map(Upgrade::item).toArray(sStsTopologyUpgradeItem[]::new);
        case "getStsTopologyUpgrade": {
            Upgrade u = upgrades.get((Integer) a[0]);
            if (u == null)
                throw new xNoSuchConnection("no topology upgrade of cross-connect " + a[0]);
            return u.item();
        }
        case "getStsLoopbackFromPath": {
            // The element holds no STS loopbacks (createStsLoopback is not served): none is set on any valid path.
            sStsPathDef d = (sStsPathDef) a[0];
            check(d, new ArrayList<>());
            throw new xNoSuchLoopback("no loopback on STS " + d.startingSts + " of port " + d.poolObjIndex);
        }
        case "getAvailEntitiesForStsPath": {
            List<Integer> list = new ArrayList<>();
            for (SonetMediaServant.Port p : media.pools())
                if (media.free(p, (Short) a[0]).length > 0)
                    list.add(p.index);
            return list.stream().mapToInt(Integer::intValue).toArray();
        }
        case "biggestEtherPathAvailable": {
            // The widest free path on the STS pool of an Ethernet card.
            short biggest = 0;
            for (SonetMediaServant.Port p : media.etherCards())
                biggest = (short) Math.max(biggest, media.biggest(p));
            return biggest;
        }
        case "getBlsrLimits":
            return BlsrServant.limits(ne);
        case "createBlsr":
            return BlsrServant.create(ne, orb, media, ((sellatix.cms.idl.SonetTopology.sBlsrProvisionHolder) a[0]).value,
                    (eElementType) a[1]);
        case "getBlsrList":
            return BlsrServant.list(ne);
        case "createOnePlusOne":
            return OnePlusOneServant.create(ne, orb, media, (sellatix.cms.idl.SonetTopology.sOnePlusOneProvision) a[0],
                    (String) a[1]);
        case "getOnePlusOneList":
            return OnePlusOneServant.list(ne);
        case "getSupportedStsPathWidths":
            return new short[] {1, 3, 6, 9, 12, 24, 48, 192};
        case "getUnprotectedLineList": {
            List<sUnprotectedLineItem> list = new ArrayList<>();
            for (SonetMediaServant.Port p : media.pools())
                if (!BlsrServant.inRing(ne, p.index) && !OnePlusOneServant.inGroup(ne, p.index))
                    list.add(new sUnprotectedLineItem(line(p), new sElementData(p.name, eElementType.UNPROTECTED_LINE),
                            new sUnprotectedLineProvision(p.index), media.pool(p)));
            return list.toArray(new sUnprotectedLineItem[0]);
        }
        case "getElement": {
            SonetMediaServant.Port p = media.port((Integer) a[0]);
            if (p == null)
                throw new xNoSuchElement("no element " + a[0]);
            return line(p);
        }
        case "getXcResources":
            return xcResources();
        default:
            return super.call(op, a, m);
        }
    }

    /** One cross-connect. */
    private final class StsConnectionServant extends Servant {
        private final Xc x;

        StsConnectionServant(NeState ne, Xc x) {
            super(ne, "stsConnection." + x.index);
            this.x = x;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            if (!xcs.containsKey(x.index))
                throw new org.omg.CORBA.OBJECT_NOT_EXIST("cross-connect " + x.index + " is gone");
            switch (op) {
            case "objIndex":
                return x.index;
            case "circuitId":
                if (a.length == 0)
                    return x.circuitId;
                x.circuitId = (sCircuitId) a[0];
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                return null;
            case "pathWidth":
                return x.width;
            case "connectionType":
            case "intendedType":
                return x.type;
            case "paths":
            case "activePaths":
                return x.paths.toArray(new sStsPathDef[0]);
            case "bridgePortAssociationList":
                return x.bridgePorts();
            case "adminState":
                return x.adminState;
            case "getServiceState":
                return serviceState(x.adminState);
            case "validStates":
                return new eAdminState[] {eAdminState.ADMIN_IS, eAdminState.ADMIN_OOS_DSBLD, eAdminState.ADMIN_OOS_MT,
                        eAdminState.ADMIN_IS_AINS, eAdminState.ADMIN_OOS_OOG};
            case "validateNewState":
                return true;
            case "setAdminState":
                x.adminState = (eAdminState) a[0];
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                return null;
            case "getConnectionName":
                return x.name;
            case "setConnectionName":
                x.name = (String) a[0];
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                return null;
            case "getDriNodeType":
                return eDriNodeType.DRI_NOT_APPLICABLE;
            case "upsrReversion":
            case "getReverseUpsrReversion":
            case "getUpsrReversionForPath":
                if (a.length == 0 || a[0] instanceof sStsPathDef)
                    return x.selector.upsrReversion;
                // fall through: upsrReversion(value) sets it
            case "setReverseUpsrReversion":
            case "setUpsrReversionForPath":
                x.selector.upsrReversion = (sRevertiveBehavior) a[0];
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                return null;
            case "upsrBerLevel":
                return x.selector.upsrSfBerLevel;
            case "upsrSfBerLevel":
            case "getReverseUpsrSfBerLevel":
            case "getUpsrSfBerLevelForPath":
                if (a.length == 0 || a[0] instanceof sStsPathDef)
                    return x.selector.upsrSfBerLevel;
            case "setReverseUpsrSfBerLevel":
            case "setUpsrSfBerLevelForPath":
                x.selector.upsrSfBerLevel = (Short) a[0];
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                return null;
            case "upsrSdBerLevel":
            case "getReverseUpsrSdBerLevel":
            case "getUpsrSdBerLevelForPath":
                if (a.length == 0 || a[0] instanceof sStsPathDef)
                    return x.selector.upsrSdBerLevel;
            case "setReverseUpsrSdBerLevel":
            case "setUpsrSdBerLevelForPath":
                x.selector.upsrSdBerLevel = (Short) a[0];
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                return null;
            case "getUpsrSwitchOnPdiP":
            case "getReverseUpsrSwitchOnPdiP":
            case "getUpsrSwitchOnPdiPForPath":
                return x.selector.upsrSwitchOnPdiP;
            case "setUpsrSwitchOnPdiP":
            case "setReverseUpsrSwitchOnPdiP":
            case "setUpsrSwitchOnPdiPForPath":
                x.selector.upsrSwitchOnPdiP = (Boolean) a[0];
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                return null;
            case "protectionOp":
            case "reverseProtectionOp":
                return x.op;
            case "setProtectionOp":
            case "setReverseProtectionOp":
            case "setProtectionOpForPath":
                x.op = (eProtectionOp) a[0];
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                return null;
            case "inRoll":
                return rolls.containsKey(x.index);
            case "isInTopologyUpgrade":
                return upgrades.containsKey(x.index);
            case "addOutput": {
                List<sStsPathDef> taken = new ArrayList<>();
                for (Xc o : xcs.values())
                    taken.addAll(o.paths);
                sStsPathDef d = (sStsPathDef) a[0];
                x.paths.add(path(check(d, taken), d.pathWidth, d.startingSts));
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                changed(ObjectType.ObjectSonetPool, d.poolObjIndex, eUpdateType.ObjectChangedMsg);
                return null;
            }
            case "removeOutput": {
                sStsPathDef d = (sStsPathDef) a[0];
                if (!x.paths.removeIf(p -> p.poolObjIndex == d.poolObjIndex && p.startingSts == d.startingSts))
                    throw new xInvalidPath("the cross-connect has no such output");
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectChangedMsg);
                changed(ObjectType.ObjectSonetPool, d.poolObjIndex, eUpdateType.ObjectChangedMsg);
                return null;
            }
            case "destroy":
                if (rolls.containsKey(x.index))
                    throw new xConnectionInRoll("cross-connect " + x.index + " is in a roll");
                upgrades.remove(x.index);
                xcs.remove(x.index);
                changed(ObjectType.ObjectStsConnection, x.index, eUpdateType.ObjectDeletedMsg);
                listChanged(x.paths);
                return null;
            default:
                return super.call(op, a, m);
            }
        }
    }

    /** One STS topology upgrade. */
    private final class StsTopologyUpgradeServant extends Servant {
        private final Upgrade u;

        StsTopologyUpgradeServant(NeState ne, Upgrade u) {
            super(ne, "stsTopologyUpgrade." + u.x.index);
            this.u = u;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            if (upgrades.get(u.x.index) != u)
                throw new org.omg.CORBA.OBJECT_NOT_EXIST("topology upgrade of cross-connect " + u.x.index + " is gone");
            switch (op) {
            case "getConnectionIndex":
                return u.x.index;
            case "getUpgradeType":
                return u.type;
            case "getNewConnectionType":
                return u.newType;
            case "getOldConnectionType":
                return u.oldType;
            case "getTempCircuitIdList":
                return u.tempIds;
            case "getOldCircuitId":
                return u.x.circuitId;
            case "getTopologyUpgradeState":
                return u.state;
            case "getNewConnCreateAttrs":
                return u.newAttrs;
            case "getOldConnCreateAttrs":
                return u.oldAttrs;
            case "isMasterNode":
                return u.master;
            case "getOldStsPathDefList":
                return u.oldPaths;
            case "newStsPathdefList":
                return u.newPaths;
            case "setTopologyUpgradeState":
                u.state = (eTopologyUpgradeState) a[0];
                changed(ObjectType.ObjectStsConnection, u.x.index, eUpdateType.ObjectChangedMsg);
                return null;
            case "convert": {
                // The cross-connect takes the new type and paths; the pools of the old and new paths change.
                List<sStsPathDef> old = new ArrayList<>(u.x.paths);
                u.x.paths.clear();
                u.x.paths.addAll(Arrays.asList(u.newPaths));
                u.x.type = u.newType;
                if (u.newAttrs.selectorAttrs != null && u.newAttrs.selectorAttrs.discriminator())
                    u.x.selector = u.newAttrs.selectorAttrs.value();
                u.state = eTopologyUpgradeState.TOPOLOGY_UPGRADE_FINISH;
                if (u.destroyOnUpgrade || u.newPaths.length == 0)
                    upgrades.remove(u.x.index);
                if (u.newPaths.length == 0)
                    xcs.remove(u.x.index); // no path left: the cross-connect is taken down
                changed(ObjectType.ObjectStsConnection, u.x.index,
                        u.newPaths.length == 0 ? eUpdateType.ObjectDeletedMsg : eUpdateType.ObjectChangedMsg);
                old.addAll(u.x.paths);
                listChanged(old);
                return true;
            }
            case "destroy":
                upgrades.remove(u.x.index);
                changed(ObjectType.ObjectStsConnection, u.x.index, eUpdateType.ObjectChangedMsg);
                return null;
            default:
                return super.call(op, a, m);
            }
        }
    }

    /** One STS roll. */
    private final class StsRollServant extends Servant {
        private final Roll r;

        StsRollServant(NeState ne, Roll r) {
            super(ne, "stsRoll." + r.x.index);
            this.r = r;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            if (rolls.get(r.x.index) != r)
                throw new org.omg.CORBA.OBJECT_NOT_EXIST("roll " + r.x.index + " is gone");
            switch (op) {
            case "connectionIndex":
                return r.x.index;
            case "rollPath":
                return r.pivot();
            case "rollFromPath":
                return r.from;
            case "rollToPath":
                return r.to;
            case "rollComplete":
                complete(r);
                return null;
            case "rollCancel":
                cancel(r);
                return null;
            case "destroyRoll":
                destroy(r);
                return null;
            case "setRollControlled":
                r.controlled = true;
                changed(ObjectType.ObjectStsRoll, r.x.index, eUpdateType.ObjectChangedMsg);
                return true;
            default:
                return super.call(op, a, m);
            }
        }
    }

    /** The unprotected line of one optical port. */
    private final class UnprotectedLineServant extends Servant {
        private final int port;

        UnprotectedLineServant(NeState ne, int port) {
            super(ne, "line." + port);
            this.port = port;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            SonetMediaServant.Port p = media.port(port);
            if (p == null)
                throw new org.omg.CORBA.OBJECT_NOT_EXIST("port " + port + " is gone");
            switch (op) {
            case "type":
                return eElementType.UNPROTECTED_LINE;
            case "name":
                if (a.length == 0)
                    return p.name;
                break;
            case "provision":
                return new sUnprotectedLineProvision(p.index);
            case "pool":
                return media.pool(p);
            case "isPoolless":
                return false;
            default:
                break;
            }
            return super.call(op, a, m);
        }
    }
}
