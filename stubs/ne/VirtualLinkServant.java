/*
 * Stand-in for a network element: its OpticsTopology::VirtualLink object, the provisionable
 * patchcords (virtual links) between its optical ports and the ports of other nodes. They start from
 * the settings, "attr.vlink.<local id>=<slot>/<port> <remote node address> <remote id>" (port from 1
 * on its card), and clients add and remove them; the node's OSPF object advertises them
 * (OspfTopoServant). Other operations serve plain attributes ("attr.vlinks.*").
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.OpticsTopology.sLinkEnd;
import sellatix.cms.idl.OpticsTopology.sVirtualLink;
import sellatix.cms.idl.OpticsTopology.xDuplicateLocalVlinkId;
import sellatix.cms.idl.OpticsTopology.xEndPointInUse;
import sellatix.cms.idl.OpticsTopology.xNoSuchVirtualLink;

final class VirtualLinkServant extends Servant {

    private final SonetMediaServant media;
    private final List<sVirtualLink> links;

    VirtualLinkServant(NeState ne, SonetMediaServant media) throws Exception {
        super(ne, "vlinks");
        this.media = media;
        links = links(ne);
        for (Map.Entry<String, Object> e : ne.attributes.entrySet()) {
            if (!e.getKey().matches("vlink\\.\\d+"))
                continue;
            String[] f = e.getValue().toString().trim().split("\\s+");
            String[] slotPort = f[0].split("/");
            int n = Integer.parseInt(slotPort[1]);
            for (SonetMediaServant.Port p : media.ports())
                if (p.slot == Integer.parseInt(slotPort[0]) && --n == 0)
                    links.add(new sVirtualLink(p.index, new sLinkEnd(NodeServant.address(ne.nodeName), Short.parseShort(e.getKey().substring(6))),
                            new sLinkEnd(NodeServant.address(f[1]), Short.parseShort(f[2]))));
        }
    }

    /** The element's virtual links, kept in its state. */
    @SuppressWarnings("unchecked")
    static List<sVirtualLink> links(NeState ne) {
        return (List<sVirtualLink>) ne.attributes.computeIfAbsent("vlink.links", k -> new ArrayList<>());
    }

    private sVirtualLink link(short id) throws xNoSuchVirtualLink {
        for (sVirtualLink l : links)
            if (l.localLinkEnd.vlinkId == id)
                return l;
        throw new xNoSuchVirtualLink("no virtual link " + id);
    }

    private sVirtualLink[] on(int port) {
        List<sVirtualLink> list = new ArrayList<>();
        for (sVirtualLink l : links)
            if (l.localIndex == port)
                list.add(l);
        return list.toArray(new sVirtualLink[0]);
    }

    /** Tells of a change of the list, the element's one virtual link list (index 1). */
    private void changed() {
        ne.changed(ObjectType.ObjectVirtualLinkList, 1, eUpdateType.ObjectAddedMsg);
        ne.changed(ObjectType.ObjectOspf, 1, eUpdateType.ObjectChangedMsg);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getAllVirtualLinks":
            return links.toArray(new sVirtualLink[0]);
        case "getByVlinkId":
            return link((Short) a[0]);
        case "getByIfIndex":
            if (media.port((Integer) a[0]) == null)
                throw new xNoSuchInterface("no optical port " + a[0]);
            return on((Integer) a[0]);
        case "getVirtualLinksByCard": {
            List<sVirtualLink> list = new ArrayList<>();
            // a port's index names its card's slot (EquipmentServant.portIndex)
            for (sVirtualLink l : links)
                if (EquipmentServant.cardIndex(EquipmentServant.slotOfPort(l.localIndex)) == (Integer) a[0])
                    list.add(l);
            return list.toArray(new sVirtualLink[0]);
        }
        case "add": {
            int port = (Integer) a[0];
            sLinkEnd local = (sLinkEnd) a[1];
            if (media.port(port) == null)
                throw new xNoSuchInterface("no optical port " + port);
            if (on(port).length > 0)
                throw new xEndPointInUse("the port has a virtual link");
            for (sVirtualLink l : links)
                if (l.localLinkEnd.vlinkId == local.vlinkId)
                    throw new xDuplicateLocalVlinkId("virtual link " + local.vlinkId + " exists");
            sVirtualLink l = new sVirtualLink(port, local, (sLinkEnd) a[2]);
            links.add(l);
            changed();
            return l;
        }
        case "removeByVlinkId":
            links.remove(link((Short) a[0]));
            ne.changed(ObjectType.ObjectVirtualLink, (Short) a[0], eUpdateType.ObjectDeletedMsg);
            ne.changed(ObjectType.ObjectOspf, 1, eUpdateType.ObjectChangedMsg);
            return null;
        case "changeRemoteVlinkEnd": {
            sLinkEnd old = (sLinkEnd) a[0];
            for (sVirtualLink l : links)
                if (l.remoteLinkEnd.vlinkId == old.vlinkId && java.util.Arrays.equals(l.remoteLinkEnd.ipAdd.addr, old.ipAdd.addr)) {
                    l.remoteLinkEnd = (sLinkEnd) a[1];
                    changed();
                    return null;
                }
            throw new xNoSuchVirtualLink("no virtual link to that end");
        }
        default:
            return super.call(op, a, m);
        }
    }
}
