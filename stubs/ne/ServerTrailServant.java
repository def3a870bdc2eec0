/*
 * Stand-in for a network element: its ServerTrail::Trail object, the element's ends (connection
 * termination points, StsTrailCTP) of the STS server trails between its optical ports and other
 * nodes' ports. Both nodes of a trail hold one end each under the same trail id (the source node's
 * id and a number unique there). They start from the settings,
 *   "attr.strail.<source node id>.<unique id>=<slot>/<port> <starting STS> <size> <protection>
 *    <number of trails> <peer node id> <source or sink> [<SRLG>]"
 * (port from 1 on its card; the peer's address is that of the DCC neighbour with the peer's node
 * id), and clients create and destroy them. The element holds no VT server trails.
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
import sellatix.cms.idl.ServerTrail.eServerTrailProtection;
import sellatix.cms.idl.ServerTrail.sServerTrailId;
import sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData;
import sellatix.cms.idl.SonetMedia.sPathInfo;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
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

    private final ORB orb;
    private final SonetMediaServant media;
    private final List<End> ends = new ArrayList<>();

    ServerTrailServant(NeState ne, ORB orb, SonetMediaServant media) throws Exception {
        super(ne, "strails");
        this.orb = orb;
        this.media = media;
        for (Map.Entry<String, Object> e : ne.attributes.entrySet()) {
            if (!e.getKey().matches("strail\\.\\d+\\.\\d+"))
                continue;
            String[] id = e.getKey().split("\\.");
            String[] f = e.getValue().toString().trim().split("\\s+");
            String[] slotPort = f[0].split("/");
            int port = EquipmentServant.portIndex(Integer.parseInt(slotPort[0]), Integer.parseInt(slotPort[1]));
            eCircuitSize size = constant(eCircuitSize.class, f[2]);
            short width = width(size);
            short first = Short.parseShort(f[1]);
            short n = Short.parseShort(f[4]);
            String peer = "0.0.0.0";
            for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
                if (d.farNode == Integer.parseInt(f[5]) && d.neighbour != null)
                    peer = InetAddress.getByName(d.neighbour).getHostAddress();
            add(new sTrailCTPData(new sServerTrailId(Integer.parseInt(id[1]), Integer.parseInt(id[2])), peer, f.length > 7 ? f[7] : "",
                    size, constant(eServerTrailProtection.class, f[3]), n, f[6].equals("source")),
                    path(port, width, first), path(port, width, (short) (first + (n - 1) * width)));
        }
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
        if (source) {
            int unique = 1;
            // unique among the ends held here, as the clients hear of an end's deletion by this number
            for (End e : ends)
                unique = Math.max(unique, e.data.trailId.uniqueId + 1);
            id = new sServerTrailId(ne.nodeId, unique);
        } else if (find(id) != null)
            throw new xProvisionError("server trail " + id.nodeId + "/" + id.uniqueId + " has an end here", eProvDataError.SERVER_TRAIL_PRESENT);
        String address = InetAddress.getByName(peer).getHostAddress();
        End e = add(new sTrailCTPData(id, address, srlg == null ? "" : srlg, size, protection, count, source),
                path(from.poolObjIndex, from.pathWidth, from.startingSts), path(to.poolObjIndex, to.pathWidth, to.startingSts));
        ne.changed(ObjectType.ObjectStsTrailCTPList, 0, eUpdateType.ObjectAddedMsg);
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
        case "getServerTrailIds": {
            sServerTrailId[] ids = new sServerTrailId[ends.size()];
            for (int i = 0; i < ids.length; i++)
                ids[i] = ends.get(i).data.trailId;
            return ids;
        }
        case "createStsTrailCTP":
            return create((sStsPathDef) a[0], (sStsPathDef) a[1], (String) a[2], (sServerTrailId) a[3], (String) a[4],
                    (eServerTrailProtection) a[5], (eCircuitSize) a[6], (Short) a[7]).ref;
        case "getVtTrailCTPs":
            return new VtTrailCTP[0];
        case "getVtTrailCTP":
            return null;
        case "getVtTrail":
            throw new xInvalidPath("no VT server trail on that path");
        default:
            return super.call(op, a, m);
        }
    }
}
