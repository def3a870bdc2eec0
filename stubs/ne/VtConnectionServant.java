/*
 * Stand-in for a network element: its VT cross-connects (SonetTopology::VtConnection). A cross-connect
 * joins VTs of the element's VT adits (VtAditServant): each of its paths takes its VT from the VTs of
 * its adit's STS, and gives it back when the cross-connect is destroyed. SonetServant creates and lists
 * them (createVtConnection, getVtConnectionList, getVtConnectionIndexes, getVtConnections, ...).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.SonetMedia.eDriNodeType;
import sellatix.cms.idl.SonetTopology.VtConnection;
import sellatix.cms.idl.SonetTopology.VtConnectionOperations;
import sellatix.cms.idl.SonetTopology.VtConnectionPOATie;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.sConnCreateAttrs;
import sellatix.cms.idl.SonetTopology.sVtConnectionItem;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtPathInfo;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.idl.SonetTopology.xPathInUse;
import sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths;

final class VtConnectionServant extends Servant {

    /** One VT cross-connect. */
    final class Xc extends Servant {
        final int index;
        sCircuitId circuitId;
        final eConnectionType type;
        final List<sVtDef> paths;
        eAdminState adminState;
        String name;
        VtConnection ref;

        Xc(int index, sCircuitId circuitId, eConnectionType type, List<sVtDef> paths, eAdminState adminState, String name) {
            super(VtConnectionServant.this.ne, "vtConnection." + index);
            this.index = index;
            this.circuitId = circuitId;
            this.type = type;
            this.paths = paths;
            this.adminState = adminState;
            this.name = name;
        }

        sVtConnectionItem item() {
            sVtDef[] p = paths.toArray(new sVtDef[0]);
            return new sVtConnectionItem(ref, index, circuitId, type, p, p, adminState, false, name,
                    SonetServant.serviceState(adminState), false, eDriNodeType.DRI_NOT_APPLICABLE);
        }

        @Override
        protected Object call(String op, Object[] a, Method m) throws Exception {
            if (xcs.get(index) != this)
                throw new org.omg.CORBA.OBJECT_NOT_EXIST("VT cross-connect " + index + " is gone");
            switch (op) {
            case "objIndex":
                return index;
            case "circuitId":
                if (a.length == 0)
                    return circuitId;
                circuitId = (sCircuitId) a[0];
                ne.changed(ObjectType.ObjectVtConnection, index, eUpdateType.ObjectChangedMsg);
                return null;
            case "connectionType":
                return type;
            case "paths":
            case "activePaths":
                return paths.toArray(new sVtDef[0]);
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
                ne.changed(ObjectType.ObjectVtConnection, index, eUpdateType.ObjectChangedMsg);
                return null;
            case "getConnectionName":
                return name;
            case "setConnectionName":
                name = (String) a[0];
                ne.changed(ObjectType.ObjectVtConnection, index, eUpdateType.ObjectChangedMsg);
                return null;
            case "getDriNodeType":
                return eDriNodeType.DRI_NOT_APPLICABLE;
            case "inRoll":
            case "isInTopologyUpgrade":
                return false;
            case "destroy":
                // its VTs go back to their adits; one made for a circuit (unique part 0) goes when no longer in use
                xcs.remove(index);
                for (sVtDef d : paths) {
                    VtAditServant.Adit adit = adits.adit(d.vtAditObjIndex);
                    if (adit != null && adit.connected.removeIf(v -> v.vtGroupNum == d.vtGroupNum && v.vtNum == d.vtNum))
                        ne.changed(ObjectType.ObjectStsConnection, adit.index, eUpdateType.ObjectChangedMsg);
                    if (adit != null && adit.circuitId.uniquePart.uniqueId == 0 && !adit.inUse())
                        adit.call("destroy", new Object[0], null);
                }
                ne.changed(ObjectType.ObjectVtConnection, index, eUpdateType.ObjectDeletedMsg);
                ne.changed(ObjectType.ObjectVtConnectionList, 0, eUpdateType.ObjectAddedMsg);
                return null;
            default:
                return super.call(op, a, m);
            }
        }
    }

    private final ORB orb;
    private final VtAditServant adits;
    /** The cross-connects by object index, in the order made. */
    private final Map<Integer, Xc> xcs = new LinkedHashMap<>();
    private int nextIndex = 1;

    VtConnectionServant(NeState ne, ORB orb, VtAditServant adits) {
        super(ne, "sonetFactory");
        this.orb = orb;
        this.adits = adits;
    }

    /** True when the path names the same VT of the same adit as the other. */
    private static boolean same(sVtDef a, sVtDef b) {
        return a.vtAditObjIndex == b.vtAditObjIndex && a.vtGroupNum == b.vtGroupNum && a.vtNum == b.vtNum;
    }

    private Xc xc(int index) throws xNoSuchConnection {
        Xc x = xcs.get(index);
        if (x == null)
            throw new xNoSuchConnection("no VT cross-connect " + index);
        return x;
    }

    /** Answers the SonetFactory's VT cross-connect operations. */
    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "createVtConnection": {
            sVtDef[] paths = (sVtDef[]) a[2];
            sConnCreateAttrs attrs = (sConnCreateAttrs) a[3];
            if (paths.length < 2)
                throw new xWrongNumberOfPaths("a VT cross-connect joins two or more paths");
            List<sVtDef> own = new ArrayList<>();
            for (sVtDef d : paths) {
                VtAditServant.Adit adit = adits.adit(d.vtAditObjIndex);
                if (adit == null || d.pathWidth == null || VtAditServant.perGroup(d.pathWidth) == 0)
                    throw new xInvalidPath("no VT adit " + d.vtAditObjIndex + " for the VT");
                if (!adit.free(d.vtGroupNum, d.vtNum, d.pathWidth) || own.stream().anyMatch(o -> same(o, d)))
                    throw new xPathInUse("VT " + d.vtGroupNum + "-" + d.vtNum + " of VT adit " + adit.index + " is not free");
                own.add(new sVtDef(adit.ref, adit.index, d.vtGroupNum, d.vtNum, d.pathWidth, d.pathIdentifier, adit.path.poolObjIndex));
            }
            eAdminState state = attrs.adminState != null && attrs.adminState.discriminator() ? attrs.adminState.value()
                    : eAdminState.ADMIN_IS;
            Xc x = new Xc(nextIndex++, (sCircuitId) a[0], (eConnectionType) a[1], own, state, attrs.name == null ? "" : attrs.name);
            x.ref = new VtConnectionPOATie(x.operations(VtConnectionOperations.class))._this(orb);
            xcs.put(x.index, x);
            for (sVtDef d : own) {
                adits.adit(d.vtAditObjIndex).connected.add(new sVtPathInfo(d.vtGroupNum, d.vtNum, d.pathWidth));
                ne.changed(ObjectType.ObjectStsConnection, d.vtAditObjIndex, eUpdateType.ObjectChangedMsg);
            }
            ne.changed(ObjectType.ObjectVtConnectionList, 0, eUpdateType.ObjectAddedMsg);
            return x.ref;
        }
        case "getVtConnectionList":
            return xcs.values().stream().map(Xc::item).toArray(sVtConnectionItem[]::new);
        case "getVtConnectionIndexes":
            return xcs.keySet().stream().mapToInt(Integer::intValue).toArray();
        case "getVtConnectionItem":
            return xc((Integer) a[0]).item();
        case "getVtConnections":
            return xcs.values().stream().map(x -> x.ref).toArray(VtConnection[]::new);
        case "getVtConnection": {
            sVtDef d = (sVtDef) a[0];
            for (Xc x : xcs.values())
                for (sVtDef p : x.paths)
                    if (same(p, d))
                        return x.ref;
            throw new xNoSuchConnection("no VT cross-connect on the VT");
        }
        default:
            return super.call(op, a, m);
        }
    }
}
