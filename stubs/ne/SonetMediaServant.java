/*
 * Stand-in for a network element: its SonetMedia::General object and the STS pools of its optical
 * ports (SonetMedia::Pool). Each OC-n port of the entity table (an entity of class PORT whose
 * type is OC<n>_PORT) carries one pool of n STSs, numbered from 1; the STSs in use are those of the
 * cross-connects that SonetServant holds. Other operations serve plain attributes ("attr.sonet.*").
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
import sellatix.cms.idl.SonetMedia.sStsPathDef;

final class SonetMediaServant extends Servant {

    private static final Pattern OC_PORT = Pattern.compile("OC(\\d+)_PORT");

    /** One optical port of the shelf. */
    static final class Port {
        final int index;
        final int slot;
        final String name;
        final short stsCount;

        Port(int index, int slot, String name, short stsCount) {
            this.index = index;
            this.slot = slot;
            this.name = name;
            this.stsCount = stsCount;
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
            // port -> card -> slot container, whose position is the slot number
            sEntityListElem card = byIndex.get(e.entityData.parent);
            sEntityListElem slot = card == null ? null : byIndex.get(card.entityData.parent);
            ports.add(new Port(e.entityData.index, slot == null ? 0 : slot.entityData.posInParent,
                    new String(e.entityData.name).trim(), Short.parseShort(m.group(1))));
        }
        return ports;
    }

    Port port(int index) {
        for (Port p : ports())
            if (p.index == index)
                return p;
        return null;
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

    private sPoolAttributes attributes(Port p) {
        return new sPoolAttributes(pool(p), p.index, p.name, new sBundleInfo(p.index, p.stsCount, eBundleType.LINE),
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

    private short biggest(Port p) {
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
            for (Port p : ports())
                list.add(attributes(p));
            return list.toArray(new sPoolAttributes[0]);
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
