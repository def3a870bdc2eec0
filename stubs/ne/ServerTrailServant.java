/*
 * Stand-in for a network element: its ServerTrail::Trail object, the element's ends (connection
 * termination points, StsTrailCTP) of the STS server trails between its optical ports and other
 * nodes' ports. Both nodes of a trail hold one end each under the same trail id (the source node's
 * id and a number unique there). They start from the settings,
 *   "attr.strail.<source node id>.<unique id>=<slot>/<port> <starting STS> <size> <protection>
 *    <number of trails> <peer node id> <source or sink> [<SRLG>]"
 * (a VT trail: <STS>/<group>-<VT> in place of the starting STS, on the STS's VT adit, and a VT size)
 * (port from 1 on its card; the peer's address is that of the DCC neighbour with the peer's node
 * id), and clients create and destroy them. Its ends of VT server trails (VtTrailCTP) run over the
 * VTs of VT adits (VtAditServant) from a first to a last VT, in the order VTs are numbered (group
 * 1 to 7 of one VT number, then the next number, then the next STS); clients create and destroy
 * them.
 */
package ne;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OnsError.eProvDataError;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.ServerTrail.StsTrailCTP;
import sellatix.cms.idl.ServerTrail.StsTrailCTPOperations;
import sellatix.cms.idl.ServerTrail.StsTrailCTPPOATie;
import sellatix.cms.idl.ServerTrail.VtTrailCTP;
import sellatix.cms.idl.ServerTrail.VtTrailCTPOperations;
import sellatix.cms.idl.ServerTrail.VtTrailCTPPOATie;
import sellatix.cms.idl.ServerTrail.eServerTrailProtection;
import sellatix.cms.idl.ServerTrail.sServerTrailId;
import sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData;
import sellatix.cms.idl.SonetMedia.sPathInfo;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtPathInfo;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xPathInUse;

final class ServerTrailServant extends Servant {

    /** One end of a server trail at this element: its data and the STS paths of its first and last trail. */
    private final class End extends Servant {
        final sTrailCTPData data;
        final sStsPathDef start;
        final sStsPathDef end;
        StsTrailCTP ref;

        End(sTrailCTPData data, sStsPathDef start, sStsPathDef end) {
            super(ServerTrailServant.this.ne, "strail");
            this.data = data;
            this.start = start;
            this.end = end;
        }

        /** True when a path [first, first + width) overlaps the STSs of this end on the port. */
        boolean overlaps(int port, int first, int width) {
            return port == start.poolObjIndex && first < end.startingSts + end.pathWidth && start.startingSts < first + width;
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            switch (op) {
            case "getTrailCTPData":
                return data;
            case "getTrailCTPStart":
                return start;
            case "getTrailCTPEnd":
                return end;
            case "inUse":
                // a cross-connect on the trail's STSs carries a circuit over it
                for (sPathInfo p : media.used(start.poolObjIndex))
                    if (overlaps(start.poolObjIndex, p.startingSts, p.pathWidth))
                        return true;
                return false;
            case "destroyStsTrailCTP":
                ends.remove(this);
                ne.changed(ObjectType.ObjectStsTrailCTPList, data.trailId.uniqueId, eUpdateType.ObjectDeletedMsg);
                return null;
            default:
                return super.call(op, a, m);
            }
        }
    }

    /** One end of a VT server trail at this element: its data and its first and last VT. */
    private final class VtEnd extends Servant {
        final sTrailCTPData data;
        final sVtDef start;
        final sVtDef end;
        VtTrailCTP ref;

        VtEnd(sTrailCTPData data, sVtDef start, sVtDef end) {
            super(ServerTrailServant.this.ne, "strail");
            this.data = data;
            this.start = start;
            this.end = end;
        }

        /** True when the VT (its adit's port and STS, group and number) lies between the first and the last VT. */
        boolean covers(int port, int sts, int group, int vt) {
            return port == start.port && order(sts, group, vt) >= order(sts(start), start.vtGroupNum, start.vtNum)
                    && order(sts, group, vt) <= order(sts(end), end.vtGroupNum, end.vtNum);
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            switch (op) {
            case "getTrailCTPData":
                return data;
            case "getTrailCTPStart":
                return start;
            case "getTrailCTPEnd":
                return end;
            case "inUse":
                // a VT path connected through one of its adits on the trail's VTs carries a circuit over it
                for (int index : new int[] {start.vtAditObjIndex, end.vtAditObjIndex}) {
                    VtAditServant.Adit d = adits().adit(index);
                    if (d != null)
                        for (sVtPathInfo v : d.connected)
                            if (covers(d.path.poolObjIndex, d.path.startingSts, v.vtGroupNum, v.vtNum))
                                return true;
                }
                return false;
            case "destroyVtTrailCTP":
                vtEnds.remove(this);
                ne.changed(ObjectType.ObjectVtTrailCTPList, data.trailId.uniqueId, eUpdateType.ObjectDeletedMsg);
                return null;
            default:
                return super.call(op, a, m);
            }
        }
    }

    /** The place of a VT in the order VTs are numbered: groups advance first, then the VT number, then the STS. */
    private static int order(int sts, int group, int vt) {
        return (sts * 8 + vt) * 8 + group;
    }

    private VtAditServant adits() {
        return media.sonet.adits;
    }

    /** The STS of the adit a VT lies on (0 when the adit is gone). */
    private int sts(sVtDef d) {
        VtAditServant.Adit a = adits().adit(d.vtAditObjIndex);
        return a == null ? 0 : a.path.startingSts;
    }

    private final ORB orb;
    private final SonetMediaServant media;
    private final List<End> ends = new ArrayList<>();
    private final List<VtEnd> vtEnds = new ArrayList<>();

    ServerTrailServant(NeState ne, ORB orb, SonetMediaServant media) throws Exception {
        super(ne, "strails");
        this.orb = orb;
        this.media = media;
        media.sonet.strails = this;
        for (Map.Entry<String, Object> e : ne.attributes.entrySet()) {
            // (An empty value, e.g. in a file that takes another's settings as its base: no trail.)
            if (!e.getKey().matches("strail\\.\\d+\\.\\d+") || e.getValue().toString().trim().isEmpty())
                continue;
            String[] id = e.getKey().split("\\.");
            String[] f = e.getValue().toString().trim().split("\\s+");
            String[] slotPort = f[0].split("/");
            int port = EquipmentServant.portIndex(Integer.parseInt(slotPort[0]), Integer.parseInt(slotPort[1]));
            if (media.port(port) == null) {
                System.err.println("setting attr." + e.getKey() + " left out: the shelf has no port " + f[0]);
                continue;
            }
            eCircuitSize size = constant(eCircuitSize.class, f[2]);
            short n = Short.parseShort(f[4]);
            String peer = "0.0.0.0";
            for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
                if (d.farNode == Integer.parseInt(f[5]) && d.neighbour != null)
                    peer = InetAddress.getByName(d.neighbour).getHostAddress();
            sTrailCTPData data = new sTrailCTPData(new sServerTrailId(Integer.parseInt(id[1]), Integer.parseInt(id[2])), peer,
                    f.length > 7 ? f[7] : "", size, constant(eServerTrailProtection.class, f[3]), n, f[6].equals("source"));
            if (f[1].contains("/")) {
                // a VT trail: "<STS>/<group>-<VT>", its VTs on the STS's adit from that VT on
                String[] vt = f[1].split("[/-]");
                eVtPathWidth w = size.value() == eCircuitSize._SIZE_VT_2 ? eVtPathWidth.VT2 : eVtPathWidth.VT1_5;
                VtAditServant.Adit a = adits().at(media.port(port), Short.parseShort(vt[0]));
                int last = (Integer.parseInt(vt[2]) - 1) * 7 + Integer.parseInt(vt[1]) - 1 + n - 1;
                VtEnd end = new VtEnd(data, new sVtDef(a.ref, a.index, Short.parseShort(vt[1]), Short.parseShort(vt[2]), w, (short) 0, port),
                        new sVtDef(a.ref, a.index, (short) (last % 7 + 1), (short) (last / 7 + 1), w, (short) 0, port));
                end.ref = new VtTrailCTPPOATie(end.operations(VtTrailCTPOperations.class))._this(orb);
                vtEnds.add(end);
                continue;
            }
            short width = width(size);
            short first = Short.parseShort(f[1]);
            add(data, path(port, width, first), path(port, width, (short) (first + (n - 1) * width)));
        }
    }

    /** True when an STS or VT server trail ends on the port. */
    boolean onPort(int port) {
        return ends.stream().anyMatch(e -> e.start.poolObjIndex == port) || vtEnds.stream().anyMatch(e -> e.start.port == port);
    }

    /** True when a VT server trail ends on the VTs of the VT adit. */
    boolean onAdit(int adit) {
        return vtEnds.stream().anyMatch(e -> e.start.vtAditObjIndex == adit || e.end.vtAditObjIndex == adit);
    }

    /** The STS width of a trail size, e.g. 3 for SIZE_STS_3C (1 for SIZE_STS_1). */
    private static short width(eCircuitSize size) {
        String digits = constantName(eCircuitSize.class, size.value()).replaceAll("\\D", "");
        return digits.isEmpty() ? 1 : Short.parseShort(digits);
    }

    private sStsPathDef path(int port, short width, short first) {
        SonetMediaServant.Port p = media.port(port);
        return new sStsPathDef(p == null ? null : media.pool(p), port, width, first, (short) 0);
    }

    private End add(sTrailCTPData data, sStsPathDef start, sStsPathDef end) {
        End e = new End(data, start, end);
        e.ref = new StsTrailCTPPOATie(e.operations(StsTrailCTPOperations.class))._this(orb);
        ends.add(e);
        return e;
    }

    private End find(sServerTrailId id) {
        for (End e : ends)
            if (e.data.trailId.nodeId == id.nodeId && e.data.trailId.uniqueId == id.uniqueId)
                return e;
        return null;
    }

    /** Creates this element's end of a trail; a (0, 0) id makes this element the trail's source. */
    private End create(sStsPathDef from, sStsPathDef to, String peer, sServerTrailId id, String srlg, eServerTrailProtection protection,
            eCircuitSize size, short count) throws Exception {
        SonetMediaServant.Port p = media.port(from.poolObjIndex);
        if (p == null || to.poolObjIndex != from.poolObjIndex || from.pathWidth <= 0 || from.startingSts < 1
                || to.startingSts < from.startingSts || to.startingSts + to.pathWidth - 1 > p.stsCount)
            throw new xInvalidPath("no such STS path on port " + from.poolObjIndex);
        int width = to.startingSts + to.pathWidth - from.startingSts;
        for (End e : ends)
            if (e.overlaps(from.poolObjIndex, from.startingSts, width))
                throw new xPathInUse("the STSs carry server trail " + e.data.trailId.nodeId + "/" + e.data.trailId.uniqueId);
        for (sPathInfo u : media.used(from.poolObjIndex))
            if (u.startingSts < from.startingSts + width && from.startingSts < u.startingSts + u.pathWidth)
                throw new xPathInUse("the STSs carry a cross-connect");
        boolean source = id.nodeId == 0 && id.uniqueId == 0;
        id = newId(id);
        String address = InetAddress.getByName(peer).getHostAddress();
        End e = add(new sTrailCTPData(id, address, srlg == null ? "" : srlg, size, protection, count, source),
                path(from.poolObjIndex, from.pathWidth, from.startingSts), path(to.poolObjIndex, to.pathWidth, to.startingSts));
        ne.changed(ObjectType.ObjectStsTrailCTPList, 0, eUpdateType.ObjectAddedMsg);
        return e;
    }

    /** The ids of the ends held here, STS and VT. */
    private List<sServerTrailId> ids() {
        List<sServerTrailId> ids = new ArrayList<>();
        for (End e : ends)
            ids.add(e.data.trailId);
        for (VtEnd e : vtEnds)
            ids.add(e.data.trailId);
        return ids;
    }

    /** The id of a new end: a (0, 0) id makes this element the trail's source, under a number unique here. */
    private sServerTrailId newId(sServerTrailId id) throws xProvisionError {
        if (id.nodeId == 0 && id.uniqueId == 0) {
            int unique = 1;
            // unique among the ends held here, as the clients hear of an end's deletion by this number
            for (sServerTrailId t : ids())
                unique = Math.max(unique, t.uniqueId + 1);
            return new sServerTrailId(ne.nodeId, unique);
        }
        for (sServerTrailId t : ids())
            if (t.nodeId == id.nodeId && t.uniqueId == id.uniqueId)
                throw new xProvisionError("server trail " + id.nodeId + "/" + id.uniqueId + " has an end here", eProvDataError.SERVER_TRAIL_PRESENT);
        return id;
    }

    private VtEnd findVt(sServerTrailId id) {
        for (VtEnd e : vtEnds)
            if (e.data.trailId.nodeId == id.nodeId && e.data.trailId.uniqueId == id.uniqueId)
                return e;
        return null;
    }

    /** A VT of the trail, on its adit as this element holds it. */
    private sVtDef vt(VtAditServant.Adit a, sVtDef d) {
        return new sVtDef(a.ref, a.index, d.vtGroupNum, d.vtNum, d.pathWidth, d.pathIdentifier, a.path.poolObjIndex);
    }

    /** Creates this element's end of a VT trail, over the VTs of its adits from the first to the last. */
    private VtEnd createVt(sVtDef from, sVtDef to, String peer, sServerTrailId id, String srlg, eServerTrailProtection protection,
            eCircuitSize size, short count) throws Exception {
        VtAditServant.Adit a = adits().adit(from.vtAditObjIndex);
        VtAditServant.Adit b = adits().adit(to.vtAditObjIndex);
        int n = from.pathWidth == null ? 0 : VtAditServant.perGroup(from.pathWidth);
        if (a == null || b == null || a.path.poolObjIndex != b.path.poolObjIndex || n == 0
                || from.vtGroupNum < 1 || from.vtGroupNum > 7 || to.vtGroupNum < 1 || to.vtGroupNum > 7
                || from.vtNum < 1 || from.vtNum > n || to.vtNum < 1 || to.vtNum > n
                || order(a.path.startingSts, from.vtGroupNum, from.vtNum) > order(b.path.startingSts, to.vtGroupNum, to.vtNum))
            throw new xInvalidPath("no such VTs on the element's VT adits");
        VtEnd e = new VtEnd(null, vt(a, from), vt(b, to));
        for (VtEnd o : vtEnds)
            if (o.covers(a.path.poolObjIndex, sts(e.start), e.start.vtGroupNum, e.start.vtNum)
                    || e.covers(o.start.port, sts(o.start), o.start.vtGroupNum, o.start.vtNum))
                throw new xPathInUse("the VTs carry server trail " + o.data.trailId.nodeId + "/" + o.data.trailId.uniqueId);
        for (VtAditServant.Adit d : new VtAditServant.Adit[] {a, b})
            for (sVtPathInfo v : d.connected)
                if (e.covers(d.path.poolObjIndex, d.path.startingSts, v.vtGroupNum, v.vtNum))
                    throw new xPathInUse("the VTs carry a VT cross-connect");
        boolean source = id.nodeId == 0 && id.uniqueId == 0;
        id = newId(id);
        e = new VtEnd(new sTrailCTPData(id, InetAddress.getByName(peer).getHostAddress(), srlg == null ? "" : srlg, size, protection,
                count, source), e.start, e.end);
        e.ref = new VtTrailCTPPOATie(e.operations(VtTrailCTPOperations.class))._this(orb);
        vtEnds.add(e);
        ne.changed(ObjectType.ObjectVtTrailCTPList, 0, eUpdateType.ObjectAddedMsg);
        return e;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getStsTrailCTPs": {
            StsTrailCTP[] list = new StsTrailCTP[ends.size()];
            for (int i = 0; i < list.length; i++)
                list[i] = ends.get(i).ref;
            return list;
        }
        case "getStsTrailCTP": {
            End e = find((sServerTrailId) a[0]);
            return e == null ? null : e.ref;
        }
        case "getStsTrail": {
            sStsPathDef to = (sStsPathDef) a[0];
            for (End e : ends)
                if (e.overlaps(to.poolObjIndex, to.startingSts, Math.max(1, (int) to.pathWidth)))
                    return e.ref;
            throw new xInvalidPath("no server trail on that path");
        }
        case "getServerTrailIds":
            return ids().toArray(new sServerTrailId[0]);
        case "createStsTrailCTP":
            return create((sStsPathDef) a[0], (sStsPathDef) a[1], (String) a[2], (sServerTrailId) a[3], (String) a[4],
                    (eServerTrailProtection) a[5], (eCircuitSize) a[6], (Short) a[7]).ref;
        case "createVtTrailCTP":
            return createVt((sVtDef) a[0], (sVtDef) a[1], (String) a[2], (sServerTrailId) a[3], (String) a[4],
                    (eServerTrailProtection) a[5], (eCircuitSize) a[6], (Short) a[7]).ref;
        case "getVtTrailCTPs": {
            VtTrailCTP[] list = new VtTrailCTP[vtEnds.size()];
            for (int i = 0; i < list.length; i++)
                list[i] = vtEnds.get(i).ref;
            return list;
        }
        case "getVtTrailCTP": {
            VtEnd e = findVt((sServerTrailId) a[0]);
            return e == null ? null : e.ref;
        }
        case "getVtTrail": {
            sVtDef to = (sVtDef) a[0];
            VtAditServant.Adit d = adits().adit(to.vtAditObjIndex);
            for (VtEnd e : vtEnds)
                if (d != null && e.covers(d.path.poolObjIndex, d.path.startingSts, to.vtGroupNum, to.vtNum))
                    return e.ref;
            throw new xInvalidPath("no VT server trail on that path");
        }
        default:
            return super.call(op, a, m);
        }
    }
}
