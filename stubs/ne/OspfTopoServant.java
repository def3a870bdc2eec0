/*
 * Stand-in for a network element: its OspfTopology::OSPFTopo object, the link-state database of
 * the OSPF areas the node takes part in. It is computed from the node's DCCs (see
 * NetworkConfigServant): the node's own router LSA advertises a link over each DCC that names a
 * neighbour, and the neighbour's LSA (as flooded over that DCC) advertises the link back, while the
 * neighbour is up (it answers on its address, checked every few seconds; a change is an event of
 * the node's OSPF object). A link over a port of a BLSR ring (BlsrServant) is advertised as the
 * ring's, with its ring name and the advertising node's ring node id; the others are unprotected.
 * Its provisionable patchcords (VirtualLinkServant) are virtual links of its own LSA, from its port to
 * the far node, named by the two ends' virtual link ids; a neighbour's LSA holds the neighbour's own,
 * as it floods them (asked of its OpticsTopology::VirtualLink object at each check).
 */
package ne;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;

import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.OspfTopology.eLinkCapacity;
import sellatix.cms.idl.OspfTopology.eLinkDirection;
import sellatix.cms.idl.OspfTopology.eLinkPhysicalType;
import sellatix.cms.idl.OspfTopology.eProtectionRole;
import sellatix.cms.idl.OspfTopology.eProtectionType;
import sellatix.cms.idl.OspfTopology.sOspfAdv;
import sellatix.cms.idl.OspfTopology.sOspfAreas;
import sellatix.cms.idl.OspfTopology.sOspfLSA;
import sellatix.cms.idl.OspfTopology.sOspfLSTopology;
import sellatix.cms.idl.OspfTopology.xNoSuchAdv;
import sellatix.cms.idl.OpticsTopology.VirtualLinkHelper;
import sellatix.cms.idl.OpticsTopology.sVirtualLink;

final class OspfTopoServant extends Servant {

    /** The neighbours that answered at the last check. */
    private volatile Set<String> up = new HashSet<>();
    /** The virtual links of each neighbour that answered, by address, as it told them at the last check. */
    private volatile Map<String, sVirtualLink[]> farVlinks = new HashMap<>();
    private final ORB orb;

    OspfTopoServant(NeState ne, ORB orb) {
        super(ne, "ospf");
        this.orb = orb;
        Thread watch = new Thread(this::watchNeighbours, "OSPF neighbours");
        watch.setDaemon(true);
        watch.start();
    }

    /**
     * Checks the DCC neighbours every 2 s and tells the node's clients when one came up or went down;
     * as OSPF's dead interval, a neighbour is down only after three checks in a row found no answer.
     */
    private void watchNeighbours() {
        Map<String, Integer> missed = new HashMap<>();
        while (true) {
            Set<String> now = new HashSet<>();
            List<String> neighbours = new ArrayList<>();
            synchronized (ne) {
                for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
                    if (d.neighbour != null)
                        neighbours.add(d.neighbour);
            }
            for (String n : neighbours)
                try (Socket s = new Socket()) {
                    s.connect(new InetSocketAddress(n, ne.httpPort), 1000);
                    missed.remove(n);
                    now.add(n);
                } catch (IOException e) {
                    if (missed.merge(n, 1, Integer::sum) < 3 && up.contains(n))
                        now.add(n);
                }
            Map<String, sVirtualLink[]> vlinks = new HashMap<>();
            for (String n : now)
                vlinks.put(n, vlinksOf(n));
            if (!now.equals(up) || !text(vlinks).equals(text(farVlinks))) {
                up = now;
                farVlinks = vlinks;
                ne.changed(ObjectType.ObjectOspf, 1, eUpdateType.ObjectChangedMsg);
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** A neighbour's virtual links (none if it does not tell them), asked outside this node's lock. */
    private sVirtualLink[] vlinksOf(String neighbour) {
        try (java.io.InputStream in = new java.net.URL("http://" + neighbour + ":" + ne.httpPort
                + "/getIOROpticsTopology::VirtualLink").openStream()) {
            String ior = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).trim();
            return VirtualLinkHelper.narrow(orb.string_to_object(ior)).getAllVirtualLinks();
        } catch (Exception e) {
            return new sVirtualLink[0];
        }
    }

    private static String text(Map<String, sVirtualLink[]> vlinks) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, sVirtualLink[]> e : new java.util.TreeMap<>(vlinks).entrySet())
            for (sVirtualLink v : e.getValue())
                b.append(e.getKey()).append(' ').append(v.localIndex).append(' ').append(v.localLinkEnd.vlinkId)
                        .append(' ').append(NetworkConfigServant.dotted(v.remoteLinkEnd.ipAdd)).append(' ')
                        .append(v.remoteLinkEnd.vlinkId).append(';');
        return b.toString();
    }

    /**
     * The advertisement of a virtual link from a node's port (its entity index; the far port is unknown
     * to it) to the far node, which is this node or a DCC neighbour (node id 0 if neither).
     */
    private sOspfAdv vlinkAdv(sVirtualLink v, eLinkCapacity capacity) throws Exception {
        String far = NetworkConfigServant.dotted(v.remoteLinkEnd.ipAdd);
        int farNode = far.equals(ownAddress()) ? ne.nodeId : 0;
        for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
            if (d.neighbour != null && NetworkConfigServant.dotted(ipOf(d.neighbour)).equals(far))
                farNode = d.farNode;
        return new sOspfAdv(eLinkPhysicalType.LINK_TYPE_VIRTUAL, capacity, true, true, v.localLinkEnd.vlinkId,
                v.remoteLinkEnd.vlinkId, farNode, v.remoteLinkEnd.ipAdd, NetworkConfigServant.ip("0.0.0.0"),
                eReversionMode.USE_DEFAULT_BEHAVIOR, v.localIndex, 0, eProtectionType.protUnProt, eProtectionRole.WORKING,
                "", (byte) 0, 0, "", false, eLinkDirection.LINK_DIRECTION_RXTX);
    }

    static int areaNumber(String dotted) throws java.net.UnknownHostException {
        byte[] b = NetworkConfigServant.ip(dotted).addr;
        return (b[12] & 0xff) << 24 | (b[13] & 0xff) << 16 | (b[14] & 0xff) << 8 | (b[15] & 0xff);
    }

    /** The line rate of the card in a slot, from its type (e.g. OC48_LINE_CARD: 2.5G). */
    private eLinkCapacity capacity(int slot) {
        String card = String.valueOf(ne.cards.get(slot));
        if (card.contains("OC192") || card.contains("STM64"))
            return eLinkCapacity.LINK_CAP_10G;
        if (card.contains("OC48") || card.contains("STM16"))
            return eLinkCapacity.LINK_CAP_2_5G;
        if (card.contains("OC12") || card.contains("STM4"))
            return eLinkCapacity.LINK_CAP_622M;
        if (card.contains("OC3") || card.contains("STM1"))
            return eLinkCapacity.LINK_CAP_155M;
        return eLinkCapacity.LINK_CAP_UNKNOWN;
    }

    /** The advertisement of a link from (nodeId, slot/port) to the neighbour over a DCC. */
    private sOspfAdv adv(NetworkConfigServant.Dcc d, boolean fromHere) throws Exception {
        int here = EquipmentServant.portIndex(d.slot, d.port);
        int there = EquipmentServant.portIndex(d.farSlot, d.farPort);
        short metric = (Short) convert(ne.attributes.getOrDefault("network.dccMetric." + (d.type.equals("LDCC") ? 1 : 0), "100"),
                short.class);
        BlsrServant ring = BlsrServant.ringOver(ne, here);
        return new sOspfAdv(ne.isSdh() ? eLinkPhysicalType.LINK_TYPE_SDH : eLinkPhysicalType.LINK_TYPE_SONET,
                capacity(d.slot), true, true, d.index, d.index, fromHere ? d.farNode : ne.nodeId,
                fromHere ? NetworkConfigServant.ip(d.neighbour) : NetworkConfigServant.ip(ownAddress()),
                NetworkConfigServant.ip(d.area), eReversionMode.USE_DEFAULT_BEHAVIOR, fromHere ? here : there,
                fromHere ? there : here, ring == null ? eProtectionType.protUnProt : ring.protection(here), eProtectionRole.WORKING,
                ring == null ? "" : ring.ringName(), (byte) (ring == null ? 0 : ring.nodeId(here, fromHere)), metric & 0xffff, "", false,
                eLinkDirection.LINK_DIRECTION_RXTX);
    }

    private String ownAddress() throws java.net.UnknownHostException {
        return java.net.InetAddress.getByName(ne.nodeName).getHostAddress();
    }

    /** The LSAs of an area (all areas if null): the node's own first, then its neighbours'. */
    private sOspfLSTopology topology(Integer area) throws Exception {
        List<sOspfAdv> own = new ArrayList<>();
        Map<String, sOspfLSA> lsas = new LinkedHashMap<>();
        for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne)) {
            if (d.neighbour == null || !up.contains(d.neighbour) || area != null && areaNumber(d.area) != area)
                continue;
            own.add(adv(d, true));
            sOspfLSA far = lsas.computeIfAbsent(d.neighbour,
                    n -> new sOspfLSA(d.farNode, ipOf(n), false, new sOspfAdv[0]));
            List<sOspfAdv> back = new ArrayList<>(List.of(far.advList));
            back.add(adv(d, false));
            far.advList = back.toArray(new sOspfAdv[0]);
        }
        // The patchcords, in the node's first area: its own, and each neighbour's in its LSA (of the
        // line rate of this node's port at the other end, if it is here).
        if (area == null || area == areas()[0]) {
            for (sVirtualLink v : VirtualLinkServant.links(ne))
                own.add(vlinkAdv(v, capacity(EquipmentServant.slotOfPort(v.localIndex))));
            for (Map.Entry<String, sOspfLSA> far : lsas.entrySet()) {
                List<sOspfAdv> advs = new ArrayList<>(List.of(far.getValue().advList));
                for (sVirtualLink v : farVlinks.getOrDefault(far.getKey(), new sVirtualLink[0])) {
                    eLinkCapacity capacity = eLinkCapacity.LINK_CAP_UNKNOWN;
                    String neighbour = NetworkConfigServant.dotted(ipOf(far.getKey()));
                    for (sVirtualLink mine : VirtualLinkServant.links(ne))
                        if (mine.localLinkEnd.vlinkId == v.remoteLinkEnd.vlinkId
                                && NetworkConfigServant.dotted(mine.remoteLinkEnd.ipAdd).equals(neighbour))
                            capacity = capacity(EquipmentServant.slotOfPort(mine.localIndex));
                    advs.add(vlinkAdv(v, capacity));
                }
                far.getValue().advList = advs.toArray(new sOspfAdv[0]);
            }
        }
        List<sOspfLSA> list = new ArrayList<>();
        list.add(new sOspfLSA(ne.nodeId, NetworkConfigServant.ip(ownAddress()), areas().length > 1,
                own.toArray(new sOspfAdv[0])));
        list.addAll(lsas.values());
        return new sOspfLSTopology(list.toArray(new sOspfLSA[0]));
    }

    private static sIpAddr ipOf(String host) {
        try {
            return NetworkConfigServant.ip(host);
        } catch (java.net.UnknownHostException e) {
            throw new org.omg.CORBA.BAD_PARAM("unknown neighbour " + host);
        }
    }

    /** The areas of the node's DCCs; the backbone (0) if it has none. */
    private int[] areas() throws Exception {
        TreeSet<Integer> areas = new TreeSet<>();
        for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
            areas.add(areaNumber(d.area));
        if (areas.isEmpty())
            areas.add(0);
        return areas.stream().mapToInt(Integer::intValue).toArray();
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "areas":
            return new sOspfAreas(areas());
        case "topology":
            return topology(null);
        case "topology_2_3":
            return topology(0);
        case "areaTopology":
            return topology((Integer) a[0]);
        case "getAdv": {
            // The advertisement of the given node whose own end is the given entity (or in the given area).
            String node = NetworkConfigServant.dotted((sIpAddr) a[0]);
            int key = (Integer) a[1];
            for (sOspfLSA lsa : topology(null).lsaList)
                if (NetworkConfigServant.dotted(lsa.nodeIp).equals(node))
                    for (sOspfAdv adv : lsa.advList)
                        if (adv.entIx == key || areaNumber(NetworkConfigServant.dotted(adv.areaId)) == key)
                            return adv;
            throw new xNoSuchAdv("no advertisement of " + node + " for " + key);
        }
        case "localVlinks":
            // The node has no OSPF virtual links.
            return new sOspfLSA(ne.nodeId, NetworkConfigServant.ip(ownAddress()), false, new sOspfAdv[0]);
        default:
            return super.call(op, a, m);
        }
    }
}
