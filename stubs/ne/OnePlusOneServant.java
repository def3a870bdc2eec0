/*
 * Stand-in for a network element: its 1+1 protection groups of optical ports
 * (SonetTopology::OnePlusOne), one object per group: the working and protect port (of the same rate,
 * on different cards), reversion, bidirectional switching, the guard timers and the protection
 * operation. SonetServant creates and lists them; the ports of a group are no unprotected lines.
 * The groups are kept in the element's state ("oneplusone.groups"); a protect port that carries a
 * cross-connect or a server trail is refused.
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
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.OnePlusOne;
import sellatix.cms.idl.SonetTopology.OnePlusOneOperations;
import sellatix.cms.idl.SonetTopology.OnePlusOnePOATie;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.idl.SonetTopology.sElementData;
import sellatix.cms.idl.SonetTopology.sOnePlusOneItem;
import sellatix.cms.idl.SonetTopology.sOnePlusOneProvision;
import sellatix.cms.idl.SonetTopology.xBusy;

final class OnePlusOneServant extends Servant {

    private final SonetMediaServant media;
    private final sOnePlusOneProvision provision;
    private String name;
    private eProtectionOp op = eProtectionOp.CLEAR;
    private final OnePlusOne ref;

    private OnePlusOneServant(NeState ne, ORB orb, SonetMediaServant media, sOnePlusOneProvision provision, String name) {
        super(ne, "oneplusone." + provision.main);
        this.media = media;
        this.provision = provision;
        this.name = name;
        ref = new OnePlusOnePOATie(operations(OnePlusOneOperations.class))._this(orb);
    }

    /** The groups of the element by the index of their working port, in the order made. */
    @SuppressWarnings("unchecked")
    static Map<Integer, OnePlusOneServant> groups(NeState ne) {
        return (Map<Integer, OnePlusOneServant>) ne.attributes.computeIfAbsent("oneplusone.groups", k -> new LinkedHashMap<>());
    }

    /** Whether a port is the working or protect port of a group. */
    static boolean inGroup(NeState ne, int port) {
        return groups(ne).values().stream().anyMatch(g -> g.provision.main == port || g.provision.protect == port);
    }

    /** Makes a group of the two ports the provision names, after checking them. */
    static OnePlusOne create(NeState ne, ORB orb, SonetMediaServant media, sOnePlusOneProvision p, String name)
            throws xProvisionError, xBusy {
        SonetMediaServant.Port main = media.port(p.main);
        SonetMediaServant.Port protect = media.port(p.protect);
        if (main == null || protect == null)
            throw new xProvisionError("no optical port " + (main == null ? p.main : p.protect), eProvDataError.PROV_GENERIC_ERROR);
        if (main.slot == protect.slot || main.stsCount != protect.stsCount)
            throw new xProvisionError("the working and protect ports must be of one rate on two cards",
                    eProvDataError.PROV_GENERIC_ERROR);
        for (int port : new int[] {p.main, p.protect})
            if (inGroup(ne, port) || BlsrServant.inRing(ne, port))
                throw new xProvisionError("port " + port + " is protected already", eProvDataError.PROV_GENERIC_ERROR);
        for (List<sStsPathDef> paths : media.sonet.connections())
            for (sStsPathDef d : paths)
                if (d.poolObjIndex == p.protect)
                    throw new xBusy("the protect port carries a cross-connect", false);
        if (media.sonet.strails != null && media.sonet.strails.onPort(p.protect))
            throw new xBusy("the protect port carries a server trail", false);
        OnePlusOneServant g = new OnePlusOneServant(ne, orb, media, p, name == null ? "" : name);
        groups(ne).put(p.main, g);
        ne.changed(ObjectType.ObjectTopologyElementList, 0, eUpdateType.ObjectAddedMsg);
        return g.ref;
    }

    /** The element's groups. */
    static sOnePlusOneItem[] list(NeState ne) {
        List<sOnePlusOneItem> list = new ArrayList<>();
        for (OnePlusOneServant g : groups(ne).values())
            list.add(new sOnePlusOneItem(g.ref, new sElementData(g.name, eElementType.ONE_PLUS_ONE), g.provision,
                    g.pool(), g.op));
        return list.toArray(new sOnePlusOneItem[0]);
    }

    private sellatix.cms.idl.SonetMedia.Pool pool() {
        SonetMediaServant.Port p = media.port(provision.main);
        return p == null ? null : media.pool(p);
    }

    private void changed() {
        ne.changed(ObjectType.ObjectTopologyElement, provision.main, eUpdateType.ObjectChangedMsg);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        if (groups(ne).get(provision.main) != this)
            throw new org.omg.CORBA.OBJECT_NOT_EXIST("1+1 group " + name + " is gone");
        switch (op) {
        case "type":
            return eElementType.ONE_PLUS_ONE;
        case "name":
            if (a.length == 0)
                return name;
            name = (String) a[0];
            break;
        case "provision":
            return provision;
        case "pool":
            return pool();
        case "protectionOp":
            if (a.length == 0)
                return this.op;
            // fall through: the setter
        case "setProtectionOp":
            this.op = (eProtectionOp) a[0];
            break;
        case "setReversion":
            provision.reversion = (sRevertiveBehavior) a[0];
            break;
        case "setBidirectional":
            provision.bidirectional = (Boolean) a[0];
            break;
        case "setVerifyGuardTimer":
            provision.vgTimer = (eVerifyGuardTimer) a[0];
            break;
        case "setRecoveryGuardTimer":
            provision.rgTimer = (eRecoveryGuardTimer) a[0];
            break;
        case "setDetectionGuardTimer":
            provision.dgTimer = (eDetectionGuardTimer) a[0];
            break;
        case "destroy":
            groups(ne).remove(provision.main);
            ne.changed(ObjectType.ObjectTopologyElement, provision.main, eUpdateType.ObjectDeletedMsg);
            ne.changed(ObjectType.ObjectTopologyElementList, 0, eUpdateType.ObjectAddedMsg);
            return null;
        default:
            return super.call(op, a, m);
        }
        changed();
        return null;
    }
}
