/*
 * Stand-in for a network element: its SonetMedia::General object and the STS pools of its optical
 * ports (SonetMedia::Pool). Each OC-n port of the entity table (an entity of class PORT whose
 * type is OC<n>_PORT) carries one pool of n STSs, numbered from 1, and each Ethernet (E-series) card one
 * of 12 (see etherCards); the STSs in use are those of the cross-connects that SonetServant holds. Each such port is also one SONET line interface, in
 * the admin state its entity keeps, with SD and SF BER levels kept when a client sets them. Above
 * each line are its STS path interfaces (a cross-connect's path, an STS-1 for each free STS; see
 * paths), with IPPM and BER levels kept when a client sets them. Other operations serve plain
 * attributes ("attr.sonet.*").
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sEntityListElem;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.PoolOperations;
import sellatix.cms.idl.SonetMedia.PoolPOATie;
import sellatix.cms.idl.SonetMedia.eBundleType;
import sellatix.cms.idl.SonetMedia.eMediumType;
import sellatix.cms.idl.SonetMedia.sBundleInfo;
import sellatix.cms.idl.SonetMedia.sPathInfo;
import sellatix.cms.idl.SonetMedia.sPoolAttributes;
import sellatix.cms.idl.SonetMedia.sStsAttributes;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.eLineCoding;
import sellatix.cms.idl.SonetMedia.eLineType;
import sellatix.cms.idl.SonetMedia.sLineInfo;
import sellatix.cms.idl.SonetMedia.sSonetLineAttributes;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.eIfType;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.eOperStatus;
import sellatix.cms.idl.If.sIfAttributes;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;

final class SonetMediaServant extends Servant {

    private static final Pattern OC_PORT = Pattern.compile("OC(\\d+)_PORT");
    /** The STSs of an Ethernet card's pool: E100T-12 and E1000-2 cards carry an STS-12 on the backplane. */
    private static final short ETHER_STS = 12;

    /** One optical port of the shelf, or an Ethernet card as the holder of its pool (see ether). */
    static final class Port {
        final int index;
        /** The slot number and the index of the slot's entity (the container on the backplane). */
        final int slot;
        final int slotEntity;
        final String name;
        final short stsCount;
        final sellatix.cms.idl.Equipment.Entity entity;

        Port(int index, int slot, int slotEntity, String name, short stsCount, sellatix.cms.idl.Equipment.Entity entity) {
            this.index = index;
            this.slot = slot;
            this.slotEntity = slotEntity;
            this.name = name;
            this.stsCount = stsCount;
            this.entity = entity;
        }

        /** Whether this is the STS pool of an Ethernet card (see etherCards), not an optical port's. */
        boolean ether() {
            return index == EquipmentServant.cardIndex(slot);
        }
    }

    private final ORB orb;
    private final EntityTableOperations equipment;
    /** The pool of each port by port index; a pool's object index is its port's index. */
    private final Map<Integer, Pool> pools = new HashMap<>();
    /** The cross-connects whose paths use the STSs of the pools; set once it exists. */
    SonetServant sonet;

    SonetMediaServant(NeState ne, ORB orb, EntityTableOperations equipment) {
        super(ne, "sonet");
        this.orb = orb;
        this.equipment = equipment;
    }

    /** The optical ports of the cards now in the shelf, in entity order. */
    List<Port> ports() {
        sEntityListElem[] all = equipment.entityList();
        Map<Integer, sEntityListElem> byIndex = new HashMap<>();
        for (sEntityListElem e : all)
            byIndex.put(e.entityData.index, e);
        List<Port> ports = new ArrayList<>();
        for (sEntityListElem e : all) {
            Matcher m = OC_PORT.matcher(constantName(eEqType.class, e.entityData.eqType.value()));
            if (e.entityData.genericClass.value() != eClass._PORT || !m.matches())
                continue;
            // up from the port to the slot, the container on the backplane, whose position is the slot number
            sEntityListElem slot = byIndex.get(e.entityData.parent);
            while (slot != null && !(slot.entityData.genericClass.value() == eClass._CONTAINER
                    && byIndex.containsKey(slot.entityData.parent)
                    && byIndex.get(slot.entityData.parent).entityData.genericClass.value() == eClass._BACKPLANE))
                slot = byIndex.get(slot.entityData.parent);
            ports.add(new Port(e.entityData.index, slot == null ? 0 : slot.entityData.posInParent, slot == null ? 0 : slot.entityData.index,
                    new String(e.entityData.name).trim(), Short.parseShort(m.group(1)), e.ent));
        }
        return ports;
    }

    /**
     * The Ethernet (E-series) cards now in the shelf, each with one pool of ETHER_STS STSs on the backplane,
     * where the card's bridge joins the STS cross-connects (its trunk, port 32 of the bridge).
     */
    List<Port> etherCards() {
        List<Port> cards = new ArrayList<>();
        for (sEntityListElem e : equipment.entityList())
            if (constantName(eEqType.class, e.entityData.eqType.value()).startsWith("EPOS_")
                    && e.entityData.index == EquipmentServant.cardIndex(e.entityData.index >> 12))
                cards.add(new Port(e.entityData.index, e.entityData.index >> 12, e.entityData.parent,
                        new String(e.entityData.name).trim(), ETHER_STS, e.ent));
        return cards;
    }

    /** The holders of STS pools: the optical ports, then the Ethernet cards. */
    List<Port> pools() {
        List<Port> all = ports();
        all.addAll(etherCards());
        return all;
    }

    /** The optical port or Ethernet card whose pool has the given index; null if none. */
    Port port(int index) {
        for (Port p : pools())
            if (p.index == index)
                return p;
        return null;
    }

    /** The element's ports by index, with the payload interfaces of the DWDM client ports; set once it exists. */
    PortServant interfaces;

    /**
     * A port's line, or the SONET line that a transponder's client port carries (see
     * PortServant.payload), which has no STS pool; null if none.
     */
    private Port line(int index) {
        sellatix.cms.idl.Equipment.sEntity payload = interfaces == null || (index & 0xff) <= PortServant.PAYLOAD ? null
                : interfaces.entity(index);
        Matcher m = OC_PORT.matcher(payload == null ? "" : PortServant.type(payload));
        if (!m.matches())
            return port(index);
        int slot = EquipmentServant.slotOfPort(index);
        return new Port(index, slot, EquipmentServant.slotIndex(slot), "PAYLOAD", Short.parseShort(m.group(1)), null);
    }

    /** The pool of a port, made on first use. */
    Pool pool(Port port) {
        Pool pool = pools.get(port.index);
        if (pool == null) {
            pool = new PoolPOATie(new PoolServant(ne, port.index).operations(PoolOperations.class))._this(orb);
            pools.put(port.index, pool);
        }
        return pool;
    }

    /** An STS interface's index: its line's (port's) index times 256 plus its first STS. */
    static int stsIndex(int port, int sts) {
        return port << 8 | sts;
    }

    /**
     * The STS paths above a port's line, by first STS: the path of each cross-connect on its pool and
     * an STS-1 for each STS that none uses.
     */
    java.util.TreeMap<Short, sPathInfo> paths(Port p) {
        java.util.TreeMap<Short, sPathInfo> paths = new java.util.TreeMap<>();
        sPathInfo[] used = used(p.index);
        for (sPathInfo u : used)
            paths.put(u.startingSts, u);
        for (short s = 1; s <= p.stsCount; s++) {
            boolean free = true;
            for (sPathInfo u : used)
                free &= s < u.startingSts || s >= u.startingSts + u.pathWidth;
            if (free)
                paths.put(s, new sPathInfo((short) 1, s));
        }
        return paths;
    }

    /** The interface attributes of an STS path of a port (see paths); its port number as the card numbers its ports. */
    private sIfAttributes sts(Port p, sPathInfo path) {
        short n = 0;
        for (Port q : ports())
            if (q.slotEntity == p.slotEntity && q.index <= p.index)
                n++;
        String name = p.name + "-" + path.startingSts;
        eAdminState admin = EquipmentServant.adminState(ne, p.index);
        return new sIfAttributes(stsIndex(p.index, path.startingSts), new int[0], new int[] {p.index}, new sInterface(
                eIfType.SONET_PATH, java.util.Arrays.copyOf(name.toCharArray(), 64), name, 51840000L * path.pathWidth, true, p.entity,
                eOperStatus.OPER_UP, admin, ne.bootMillis / 1000, new byte[0], 0, (short) p.slot, n, path.startingSts, (short) 0,
                EquipmentServant.serviceState(admin), false, false, (short) 1), "");
    }

    /** The STS path interface with the given index; null if none. */
    private sIfAttributes sts(int index) {
        Port p = port(index >> 8);
        sPathInfo path = p == null ? null : paths(p).get((short) (index & 0xff));
        return path == null ? null : sts(p, path);
    }

    /**
     * What If::General answers of the lines and their STS paths: an STS's interface and its line (lower
     * layer), a line's STS paths (higher layer); null for the others.
     */
    Object ifCall(String op, int index) throws Exception {
        sIfAttributes sts = sts(index);
        if (sts != null && op.equals("getInfo"))
            return sts.info;
        if (sts != null && (op.equals("getLowerLayer") || op.equals("getHigherLayer")))
            return op.equals("getLowerLayer") ? sts.lowerLayer : sts.higherLayer;
        if (op.equals("getHigherLayer") && port(index) != null)
            return higher(port(index));
        // A line's interface as its slot's list gives it.
        if (op.equals("getInfo") && port(index) != null)
            for (sSonetLineAttributes l : (sSonetLineAttributes[]) call("getLineInterfacesOnSlot", new Object[] {port(index).slotEntity}, null))
                if (l.base.ifIndex == index)
                    return l.base.info;
        return null;
    }

    /** The indexes of a line's STS paths. */
    private int[] higher(Port p) {
        return paths(p).keySet().stream().mapToInt(s -> stsIndex(p.index, s)).toArray();
    }

    private sPoolAttributes attributes(Port p) {
        return new sPoolAttributes(pool(p), p.index, p.name,
                new sBundleInfo(p.index, p.stsCount, p.ether() ? eBundleType.BACKPLANE : eBundleType.LINE),
                new sBundleInfo(0, (short) 0, eBundleType.LINE), ne.isSdh() ? eMediumType.SDH : eMediumType.SONET,
                new sPathInfo(p.stsCount, (short) 0), biggest(p), used(p.index));
    }

    /** The paths of the cross-connects on a port's pool. */
    sPathInfo[] used(int port) {
        List<sPathInfo> used = new ArrayList<>();
        if (sonet != null)
            for (sStsPathDef d : sonet.pathsOn(port))
                used.add(new sPathInfo(d.pathWidth, d.startingSts));
        return used.toArray(new sPathInfo[0]);
    }

    /** The free paths of the given width, each starting at a multiple of its width (STS 1, 4, 7 ... for 3). */
    sPathInfo[] free(Port p, short width) {
        sPathInfo[] used = used(p.index);
        List<sPathInfo> free = new ArrayList<>();
        for (int start = 1; width > 0 && start + width - 1 <= p.stsCount; start += width) {
            boolean clear = true;
            for (sPathInfo u : used)
                clear &= start + width <= u.startingSts || u.startingSts + u.pathWidth <= start;
            if (clear)
                free.add(new sPathInfo(width, (short) start));
        }
        return free.toArray(new sPathInfo[0]);
    }

    short biggest(Port p) {
        for (short w : new short[] {192, 48, 24, 12, 9, 6, 3, 1})
            if (w <= p.stsCount && free(p, w).length > 0)
                return w;
        return 0;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getSonetPools": {
            List<sPoolAttributes> list = new ArrayList<>();
            for (Port p : pools())
                list.add(attributes(p));
            return list.toArray(new sPoolAttributes[0]);
        }
        case "getLineInterfacesOnSlot": {
            // The line of each optical port of the card in the slot (given by the index of its entity), in
            // service, as the card numbers its ports from 1.
            List<sSonetLineAttributes> list = new ArrayList<>();
            short n = 0;
            for (Port p : ports())
                if (p.slotEntity == (Integer) a[0])
                    list.add(new sSonetLineAttributes(new sIfAttributes(p.index, higher(p), new int[0], new sInterface(
                            eIfType.SONET_LINE, java.util.Arrays.copyOf(p.name.toCharArray(), 64), p.name, 51840000L * p.stsCount,
                            true, p.entity, eOperStatus.OPER_UP, EquipmentServant.adminState(ne, p.index), ne.bootMillis / 1000, new byte[0], 0,
                            (short) p.slot, ++n, 0, (short) 0, EquipmentServant.serviceState(EquipmentServant.adminState(ne, p.index)), false, false,
                            (short) 1), String.valueOf(ne.attributes.getOrDefault("If.General." + PortServant.port(p.index) + ".alias", ""))),
                            (Short) call("getLineDeclareSdBerLevel", new Object[] {p.index}, m),
                            (Short) call("getLineDeclareSfBerLevel", new Object[] {p.index}, m), SyncServant.lineConfig(ne, p.index), 0,
                            (eLoopback) call("getLineLoopback", new Object[] {p.index}, m), (Short) call("getLinePointerMonitorStsNumber", new Object[] {p.index}, m), eALSMode.DISABLED, (short) 100, (short) 2, false));
            return list.toArray(new sSonetLineAttributes[0]);
        }
        case "getStsInterfacesOnSlot": {
            // The STS paths of the lines of the card in the slot (given by the index of its entity).
            List<sStsAttributes> list = new ArrayList<>();
            for (Port p : ports())
                if (p.slotEntity == (Integer) a[0])
                    for (sPathInfo path : paths(p).values()) {
                        int i = stsIndex(p.index, path.startingSts);
                        list.add(new sStsAttributes(sts(p, path), (Boolean) call("getStsTermIPPMEnabled", new Object[] {i}, m),
                                (Short) call("getStsTermDeclareSfBerLevel", new Object[] {i}, m),
                                (Short) call("getStsTermDeclareSdBerLevel", new Object[] {i}, m), 0, false));
                    }
            return list.toArray(new sStsAttributes[0]);
        }
        case "getStsTermIPPMEnabled":
        case "setStsTermIPPMEnabled":
        case "getStsTermDeclareSdBerLevel":
        case "getStsTermDeclareSfBerLevel":
        case "setStsTermDeclareSdBerLevel":
        case "setStsTermDeclareSfBerLevel": {
            // An STS path's IPPM (off by default) and SD and SF BER levels (7 and 4 by default), kept with the path.
            if (sts((Integer) a[0]) == null)
                throw new xNoSuchInterface("no STS " + a[0]);
            String key = "sts." + a[0] + (op.contains("IPPM") ? ".ippmEnabled" : op.contains("Sd") ? ".sdBerLevel" : ".sfBerLevel");
            if (op.startsWith("get"))
                return op.contains("IPPM") ? Boolean.valueOf(String.valueOf(ne.attributes.getOrDefault(key, "false")))
                        : Short.valueOf(String.valueOf(ne.attributes.getOrDefault(key, op.contains("Sd") ? "7" : "4")));
            ne.attributes.put(key, a[1]);
            ne.changed("sonet");
            return null;
        }
        case "getLineDeclareSdBerLevel":
        case "getLineDeclareSfBerLevel":
        case "setLineDeclareSdBerLevel":
        case "setLineDeclareSfBerLevel": {
            // A line's SD and SF BER levels (10 to the minus n), kept with its port's entity; 7 and 4 by default.
            String key = "entity." + a[0] + (op.contains("Sd") ? ".sdBerLevel" : ".sfBerLevel");
            if (op.startsWith("get"))
                return Short.valueOf(String.valueOf(ne.attributes.getOrDefault(key, op.contains("Sd") ? "7" : "4")));
            ne.attributes.put(key, a[1]);
            ne.changed("entity." + a[0]);
            return null;
        }
        case "getLinePmThresholds":
        case "setLinePmThresholds": {
            // A line's section and line PM thresholds (near or far end, per interval), kept with its
            // port's entity; the element's default thresholds until a client sets them.
            if (line((Integer) a[0]) == null)
                throw new xNoSuchInterface("no line " + a[0]);
            String key = "entity." + a[0] + ".pmThresholds." + a[1] + "." + a[2].getClass().getMethod("value").invoke(a[2]);
            if (op.startsWith("set")) {
                ne.attributes.put(key + ".section", a[3]);
                ne.attributes.put(key + ".line", a[4]);
                ne.changed("entity." + a[0]);
                return null;
            }
            for (int i = 3; i < 5; i++) {
                String kind = i == 3 ? "Section" : "Line";
                Object kept = ne.attributes.get(key + "." + kind.toLowerCase());
                if (kept != null)
                    a[i].getClass().getField("value").set(a[i], kept);
                else
                    DefaultValues.call(ne, "sonet", "getDefault" + kind + "PmThresholds", new Object[] {a[1], a[2], a[i]}, m);
            }
            return null;
        }
        case "getPhysicalPmThresholds":
        case "setPhysicalPmThresholds":
        case "getPhysicalAlmThresholds":
        case "setPhysicalAlmThresholds": {
            // A line's optics (laser bias, transmit and receive power) PM thresholds, per interval, and
            // alarm thresholds, kept with its port's entity; the element's default thresholds for the
            // card and port type until a client sets them.
            Port p = port((Integer) a[0]);
            if (p == null)
                throw new xNoSuchInterface("no line " + a[0]);
            boolean pm = op.contains("Pm");
            String key = "entity." + a[0] + (pm ? ".physicalPmThresholds." + a[1] + "." + a[2].getClass().getMethod("value").invoke(a[2])
                    : ".physicalAlmThresholds");
            if (op.startsWith("set")) {
                ne.attributes.put(key, a[a.length - 1]);
                ne.changed("entity." + a[0]);
                return null;
            }
            Object kept = ne.attributes.get(key);
            if (kept == null) {
                eEqType card = constant(eEqType.class, ne.cards.get(p.slot).split(",")[0].trim());
                eEqType type = constant(eEqType.class, p.name);
                String name = pm ? "getDefaultPhysicalPmThresholds" : "getDefaultPhysicalAlmThresholds";
                kept = DefaultValues.call(ne, "sonet", name, pm ? new Object[] {card, type, a[1], a[2]} : new Object[] {card, type},
                        pm ? sellatix.cms.idl.SonetMedia.GeneralOperations.class.getMethod(name, eEqType.class, eEqType.class, boolean.class,
                                sellatix.cms.idl.Common.eIntervalType.class)
                                : sellatix.cms.idl.SonetMedia.GeneralOperations.class.getMethod(name, eEqType.class, eEqType.class));
            }
            ((sellatix.cms.idl.SonetMedia.sPhysicalThresholdsHolder) a[a.length - 1]).value =
                    (sellatix.cms.idl.SonetMedia.sPhysicalThresholds) DefaultValues.value(kept, sellatix.cms.idl.SonetMedia.sPhysicalThresholds.class);
            return null;
        }
        case "getLaserParams": {
            // A line's laser bias current and transmit and receive power as its optics measure them
            // ("attr.sonet.<slot>/<port or *>.laserParams").
            Port p = port((Integer) a[0]);
            if (p == null)
                throw new xNoSuchInterface("no line " + a[0]);
            Object v = ne.attributes.get("sonet." + PortServant.port(p.index) + ".laserParams");
            if (v == null)
                v = ne.attributes.get("sonet." + p.slot + "/*.laserParams");
            if (v == null)
                return super.call(op, a, m);
            return DefaultValues.value(v, sellatix.cms.idl.SonetMedia.sLaserParams.class);
        }
        case "getLinePointerMonitorStsNumber":
        case "setLinePointerMonitorStsNumber": {
            // The STS whose pointer justifications a line counts (0: none), kept with its port's entity.
            String key = "entity." + a[0] + ".pointerMonitorSts";
            if (op.startsWith("get"))
                return Short.valueOf(String.valueOf(ne.attributes.getOrDefault(key, "0")));
            ne.attributes.put(key, a[1]);
            ne.changed("entity." + a[0]);
            return null;
        }
        case "getLineLoopback":
        case "setLineLoopback": {
            // A line's loopback (terminal or facility), kept with its port's entity; set only while the
            // port is out of service for maintenance (OOS,MT).
            if (port((Integer) a[0]) == null)
                throw new xNoSuchInterface("no line " + a[0]);
            String key = "entity." + a[0] + ".loopback";
            if (op.startsWith("get"))
                return constant(eLoopback.class, String.valueOf(ne.attributes.getOrDefault(key, "NO_LOOPBACK")));
            int loopback = ((eLoopback) a[1]).value();
            if (loopback != eLoopback._NO_LOOPBACK && loopback != eLoopback._INWARD_LOOPBACK && loopback != eLoopback._LINE_LOOPBACK)
                throw new xUnsupportedOperation("a line takes a terminal or a facility loopback");
            if (loopback != eLoopback._NO_LOOPBACK && EquipmentServant.adminState(ne, (Integer) a[0]).value() != eAdminState._ADMIN_OOS_MT)
                throw new xInvalidState("a loopback takes a port out of service for maintenance (OOS,MT)");
            ne.attributes.put(key, constantName(eLoopback.class, loopback));
            ne.changed(sellatix.cms.idl.Common.ObjectType.ObjectInterface, (Integer) a[0],
                    sellatix.cms.idl.Event.eUpdateType.ObjectChangedMsg);
            return null;
        }
        case "getLineStats":
        case "getLineStats600": {
            // A line's section, line and physical PM counts in an interval's register (see
            // PortServant.stats: "attr.pm.<slot>/<port>.section.es" ...); the lists of getLineStats600
            // hold every register for -1 (the 15-minute Curr and 32 before it, the current and
            // previous day).
            if (line((Integer) a[0]) == null)
                throw new xNoSuchInterface("no line " + a[0]);
            for (int i = 4; i < 7; i++) {
                java.lang.reflect.Field f = a[i].getClass().getField("value");
                String kind = a[i].getClass().getSimpleName().replaceAll("^s|Stats.*", "").toLowerCase() + ".";
                if (!f.getType().isArray()) {
                    f.set(a[i], interfaces.stats(f.getType(), (Integer) a[0], a, kind));
                    continue;
                }
                short first = (Short) a[3];
                int n = first >= 0 ? 1 : ((sellatix.cms.idl.Common.eIntervalType) a[2]).value() == 0 ? 33 : 2;
                Object list = java.lang.reflect.Array.newInstance(f.getType().getComponentType(), n);
                for (int r = 0; r < n; r++) {
                    Object[] b = a.clone();
                    b[3] = (short) (first >= 0 ? first : r);
                    java.lang.reflect.Array.set(list, r, interfaces.stats(f.getType().getComponentType(), (Integer) a[0], b, kind));
                }
                f.set(a[i], list);
            }
            return null;
        }
        case "getStsPathStats": {
            // An STS path's PM counts, those of its line's paths ("attr.pm.<slot>/<port>.path.cv" ...).
            if (sts((Integer) a[0]) == null)
                throw new xNoSuchInterface("no STS " + a[0]);
            java.lang.reflect.Field f = a[4].getClass().getField("value");
            f.set(a[4], interfaces.stats(f.getType(), (Integer) a[0] >> 8, a, "path."));
            return null;
        }
        case "getSectionTraceMode":
        case "setSectionTraceMode":
        case "getSectionTraceFormat":
        case "setSectionTraceFormat":
        case "getSendSectionTrace":
        case "setSendSectionTrace":
        case "getExpectedSectionTrace":
        case "setExpectedSectionTrace":
        case "getReceivedSectionTrace": {
            // A line's section trace (J0), kept with its port's entity ("attr.entity.<index>.<name>"):
            // its mode (off) and format (16 bytes) and the strings sent, expected and received (none).
            if (line((Integer) a[0]) == null)
                throw new xNoSuchInterface("no line " + a[0]);
            String name = Character.toLowerCase(op.charAt(3)) + op.substring(4);
            String key = "entity." + a[0] + "." + name;
            if (op.startsWith("set")) {
                ne.attributes.put(key, a[1]);
                ne.changed("entity." + a[0]);
                return null;
            }
            Object v = ne.attributes.get(key);
            if (name.endsWith("Mode") || name.endsWith("Format"))
                return v != null ? convert(v, m.getReturnType()) : PortServant.zero(m.getReturnType());
            return new sellatix.cms.idl.SonetMedia.sSectionTrace(v == null ? "" : v.toString(), v != null);
        }
        case "getLineInfo":
            if (line((Integer) a[0]) == null)
                throw new xNoSuchInterface("no line " + a[0]);
            return new sLineInfo(ne.isSdh() ? eMediumType.SDH : eMediumType.SONET, eLineCoding.NRZ, eLineType.SHORT_REACH,
                    1310, true);
        case "getLineBlsrExtensionByte":
        case "setLineBlsrExtensionByte": {
            // The byte that carries a line's BLSR K3 signalling, kept with its port's entity; K3 by default.
            if (line((Integer) a[0]) == null)
                throw new xNoSuchInterface("no line " + a[0]);
            String key = "entity." + a[0] + ".blsrExtensionByte";
            if (op.startsWith("get"))
                return ne.attributes.getOrDefault(key, sellatix.cms.idl.SonetMedia.eBlsrExtensionByte.K3_BYTE);
            ne.attributes.put(key, a[1]);
            ne.changed("entity." + a[0]);
            return null;
        }
        default:
            return super.call(op, a, m);
        }
    }

    /** The STS pool of one port. */
    private final class PoolServant extends Servant {
        private final int port;

        PoolServant(NeState ne, int port) {
            super(ne, "pool." + port);
            this.port = port;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            Port p = port(port);
            if (p == null)
                throw new org.omg.CORBA.OBJECT_NOT_EXIST("the port of pool " + port + " is gone");
            sPoolAttributes at = attributes(p);
            switch (op) {
            case "objIndex":
            case "getPortIndex":
                return at.objIndex;
            case "containerName":
                return at.containerName;
            case "bundle1":
                return at.bundle1;
            case "bundleOnePlusOne":
                return at.bundleOnePlusOne;
            case "mediumType":
                return at.mediumType;
            case "connectedPaths":
                return at.connectedPaths;
            case "biggestPathAvailable":
                return at.biggestPathAvailable;
            case "includedPath":
                return at.includedPath;
            case "getAvailablePaths":
                return free(p, (Short) a[0]);
            default:
                return super.call(op, a, m);
            }
        }
    }
}
