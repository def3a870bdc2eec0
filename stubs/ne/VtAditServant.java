/*
 * Stand-in for a network element: its VT access points (SonetTopology::VtAdit). An adit terminates
 * one STS of an optical port on the element's VT cross-connect matrix, so that the STS carries
 * VTs: 7 VT groups, each of four VT1.5s or three VT2s (a group carries VTs of one width only).
 * SonetServant creates and lists them (createVtAdit, getVtAdits, getVtAditList, getAditsInPool,
 * ...); the VT paths that clients connect through one are kept on it, and one that carries none
 * and on whose VTs no VT server trail ends can be destroyed. The element starts with those its VT
 * server trails run over (ServerTrailServant); their STSs count as used on their ports.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sUniqueCktIdPart;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OnsError.eProvDataError;
import sellatix.cms.idl.OnsError.eProvDataErrorHolder;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.VtAdit;
import sellatix.cms.idl.SonetTopology.VtAditOperations;
import sellatix.cms.idl.SonetTopology.VtAditPOATie;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.sAditCreateAttrs;
import sellatix.cms.idl.SonetTopology.sVtAditItem;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtDefHolder;
import sellatix.cms.idl.SonetTopology.sVtPathInfo;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.idl.SonetTopology.xPathInUse;

final class VtAditServant extends Servant {

    /** VT groups in an STS. */
    private static final int GROUPS = 7;

    /** The VTs of a width in one group (4 VT1.5s, 3 VT2s); 0 for a width the element does not carry. */
    static int perGroup(eVtPathWidth width) {
        return width.value() == eVtPathWidth._VT1_5 ? 4 : width.value() == eVtPathWidth._VT2 ? 3 : 0;
    }

    /** One adit. */
    final class Adit extends Servant {
        final int index;
        sCircuitId circuitId;
        final sStsPathDef path;
        eAdminState adminState;
        String name = "";
        /** The VT paths connected through it. */
        final List<sVtPathInfo> connected = new ArrayList<>();
        VtAdit ref;

        Adit(int index, sCircuitId circuitId, sStsPathDef path, eAdminState adminState) {
            super(VtAditServant.this.ne, "vtAdit." + index);
            this.index = index;
            this.circuitId = circuitId;
            this.path = path;
            this.adminState = adminState;
        }

        sVtAditItem item() {
            return new sVtAditItem(ref, index, circuitId, path, inUse(), adminState, SonetServant.serviceState(adminState));
        }

        /** True while VT paths are connected through it or a VT server trail (ServerTrailServant) ends on its VTs. */
        boolean inUse() {
            return !connected.isEmpty() || media.sonet.strails != null && media.sonet.strails.onAdit(index);
        }

        /** The width of the VTs a group carries now, or null while it carries none. */
        private eVtPathWidth groupWidth(int group) {
            for (sVtPathInfo v : connected)
                if (v.vtGroupNum == group)
                    return v.pathWidth;
            return null;
        }

        /** True when VT number vt of the group is free for a VT of the width. */
        boolean free(int group, int vt, eVtPathWidth width) {
            eVtPathWidth w = groupWidth(group);
            if (group < 1 || group > GROUPS || vt < 1 || vt > perGroup(width) || w != null && w.value() != width.value())
                return false;
            for (sVtPathInfo v : connected)
                if (v.vtGroupNum == group && v.vtNum == vt)
                    return false;
            return true;
        }

        /** The free VTs of a width, group by group. */
        sVtPathInfo[] available(eVtPathWidth width) {
            List<sVtPathInfo> list = new ArrayList<>();
            for (int vt = 1; vt <= perGroup(width); vt++)
                for (int g = 1; g <= GROUPS; g++)
                    if (free(g, vt, width))
                        list.add(new sVtPathInfo((short) g, (short) vt, width));
            return list.toArray(new sVtPathInfo[0]);
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            switch (op) {
            case "getPathDef":
                return path;
            case "objIndex":
                return index;
            case "circuitId":
                if (a.length == 0)
                    return circuitId;
                circuitId = (sCircuitId) a[0];
                return null;
            case "pathWidth":
                return path.pathWidth;
            case "connectionType":
                return eConnectionType.TWOWAY;
            case "adminState":
                return adminState;
            case "getServiceState":
                return SonetServant.serviceState(adminState);
            case "validStates":
                return new eAdminState[] {eAdminState.ADMIN_IS, eAdminState.ADMIN_OOS_DSBLD, eAdminState.ADMIN_OOS_MT,
                        eAdminState.ADMIN_IS_AINS, eAdminState.ADMIN_OOS_OOG};
            case "validateNewState":
                return true;
            case "setAdminState":
                adminState = (eAdminState) a[0];
                ne.changed(ObjectType.ObjectStsConnection, index, eUpdateType.ObjectChangedMsg);
                return null;
            case "getConnectionName":
                return name;
            case "setConnectionName":
                name = (String) a[0];
                return null;
            case "getAvailableVts":
                return available((eVtPathWidth) a[0]);
            case "getConnectedPaths":
                return connected.toArray(new sVtPathInfo[0]);
            case "addConnectedPath": {
                sVtDef d = ((sVtDefHolder) a[0]).value;
                if (!free(d.vtGroupNum, d.vtNum, d.pathWidth)) {
                    eVtPathWidth w = groupWidth(d.vtGroupNum);
                    ((eProvDataErrorHolder) a[1]).value = w != null && w.value() != d.pathWidth.value()
                            ? eProvDataError.INCOMPATIBLE_VTG_PATH_WIDTH : eProvDataError.INVALID_VT_INDEX;
                    return false;
                }
                connected.add(new sVtPathInfo(d.vtGroupNum, d.vtNum, d.pathWidth));
                ((sVtDefHolder) a[0]).value = new sVtDef(ref, index, d.vtGroupNum, d.vtNum, d.pathWidth, d.pathIdentifier, path.poolObjIndex);
                ne.changed(ObjectType.ObjectStsConnection, index, eUpdateType.ObjectChangedMsg);
                return true;
            }
            case "removeConnectedPath": {
                sVtDef d = (sVtDef) a[0];
                connected.removeIf(v -> v.vtGroupNum == d.vtGroupNum && v.vtNum == d.vtNum);
                ne.changed(ObjectType.ObjectStsConnection, index, eUpdateType.ObjectChangedMsg);
                return null;
            }
            case "inUse":
                return inUse();
            case "destroy":
                if (inUse())
                    throw new xBusy("VT adit " + index + " carries VT paths or a VT server trail", false);
                adits.remove(index);
                listChanged(path);
                return null;
            default:
                return super.call(op, a, m);
            }
        }
    }

    private final ORB orb;
    private final SonetMediaServant media;
    /** The adits by object index, in the order made. */
    private final Map<Integer, Adit> adits = new LinkedHashMap<>();
    /** Adits are numbered apart from the cross-connects, whose events share the object type. */
    private int nextIndex = 1001;

    VtAditServant(NeState ne, ORB orb, SonetMediaServant media) {
        super(ne, "sonetFactory");
        this.orb = orb;
        this.media = media;
    }

    /** The STS paths of the adits on a port. */
    List<sStsPathDef> pathsOn(int port) {
        List<sStsPathDef> list = new ArrayList<>();
        for (Adit d : adits.values())
            if (d.path.poolObjIndex == port)
                list.add(d.path);
        return list;
    }

    /** The adit on an STS of a port, made (in service) if there is none. */
    Adit at(SonetMediaServant.Port p, short sts) {
        Adit adit = on(new sStsPathDef(null, p.index, (short) 1, sts, (short) 0));
        if (adit == null) {
            adit = new Adit(nextIndex++, new sCircuitId(ne.nodeId, new sUniqueCktIdPart(0)),
                    new sStsPathDef(media.pool(p), p.index, (short) 1, sts, (short) 0), eAdminState.ADMIN_IS);
            adit.ref = new VtAditPOATie(adit.operations(VtAditOperations.class))._this(orb);
            adits.put(adit.index, adit);
        }
        return adit;
    }

    /** The adit of an object index, or null. */
    Adit adit(int index) {
        return adits.get(index);
    }

    private void listChanged(sStsPathDef path) {
        ne.changed(ObjectType.ObjectStsConnectionList, 0, eUpdateType.ObjectAddedMsg);
        ne.changed(ObjectType.ObjectSonetPool, path.poolObjIndex, eUpdateType.ObjectChangedMsg);
    }

    private Adit on(sStsPathDef path) {
        for (Adit d : adits.values())
            if (d.path.poolObjIndex == path.poolObjIndex && d.path.startingSts == path.startingSts)
                return d;
        return null;
    }

    /** Answers the SonetFactory's adit operations. */
    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "createVtAdit": {
            sStsPathDef d = (sStsPathDef) a[1];
            SonetMediaServant.Port p = media.port(d.poolObjIndex);
            if (p == null || d.startingSts < 1 || d.startingSts > p.stsCount)
                throw new xInvalidPath("no STS " + d.startingSts + " on port " + d.poolObjIndex);
            for (sellatix.cms.idl.SonetMedia.sPathInfo u : media.used(p.index))
                if (u.startingSts <= d.startingSts && d.startingSts < u.startingSts + u.pathWidth)
                    throw new xPathInUse("STS " + d.startingSts + " of port " + p.name + " is in use");
            sAditCreateAttrs attrs = (sAditCreateAttrs) a[2];
            Adit adit = at(p, d.startingSts);
            adit.circuitId = (sCircuitId) a[0];
            if (attrs.adminState != null && attrs.adminState.discriminator())
                adit.adminState = attrs.adminState.value();
            listChanged(adit.path);
            return adit.ref;
        }
        case "getVtAdits": {
            VtAdit[] list = new VtAdit[adits.size()];
            int i = 0;
            for (Adit d : adits.values())
                list[i++] = d.ref;
            return list;
        }
        case "getVtAditList": {
            List<sVtAditItem> list = new ArrayList<>();
            for (Adit d : adits.values())
                list.add(d.item());
            return list.toArray(new sVtAditItem[0]);
        }
        case "getVtAditIndexes":
            return adits.keySet().stream().mapToInt(Integer::intValue).toArray();
        case "getVtAditItem": {
            Adit d = adits.get((Integer) a[0]);
            if (d == null)
                throw new xNoSuchConnection("no VT adit " + a[0]);
            return d.item();
        }
        case "getVtAdit": {
            Adit d = on((sStsPathDef) a[0]);
            if (d == null)
                throw new xNoSuchConnection("no VT adit on the path");
            return d.ref;
        }
        case "getAditsInPool": {
            List<VtAdit> list = new ArrayList<>();
            for (Adit d : adits.values())
                if (d.path.stsPool._is_equivalent((Pool) a[0]))
                    list.add(d.ref);
            return list.toArray(new VtAdit[0]);
        }
        case "getAvailEntitiesForVtPath": {
            // the ports with an STS free for a new adit or an adit with a free VT of the width
            eVtPathWidth width = (eVtPathWidth) a[0];
            List<Integer> list = new ArrayList<>();
            for (SonetMediaServant.Port p : media.ports()) {
                boolean room = perGroup(width) > 0 && media.free(p, (short) 1).length > 0;
                for (Adit d : adits.values())
                    room |= d.path.poolObjIndex == p.index && d.available(width).length > 0;
                if (room)
                    list.add(p.index);
            }
            return list.stream().mapToInt(Integer::intValue).toArray();
        }
        default:
            return super.call(op, a, m);
        }
    }
}
