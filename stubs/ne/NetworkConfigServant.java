/*
 * Stand-in for a network element: its Node::NetworkConfig object (the node's OSPF and routing
 * configuration). The DCCs the node terminates and the OSPF area of each are kept in the
 * element's state ("attr.network.dcc.<index>" in the settings: "<slot>/<port> <SDCC or LDCC>
 * <area id>"), with the node at the far end of a DCC, if any ("attr.network.dcc.<index>.neighbour":
 * its address; ".farEnd": its node id and the "<slot>/<port>" of the DCC there); the DCC metrics
 * too ("network.dccMetric.<type>", 100 unless set). Other attributes are plain attributes
 * ("attr.network.*").
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Node.eDccType;
import sellatix.cms.idl.Node.sDccOspfArea;
import sellatix.cms.idl.Node.xDuplicateDcc;
import sellatix.cms.idl.Node.xOspfMetricZero;

final class NetworkConfigServant extends Servant {

    static final String DCC = "network.dcc.";

    /** One DCC of the element, as kept in its state. */
    static final class Dcc {
        final int index;
        final int slot;
        final int port;
        final String type;
        final String area;
        /** Address of the node at the far end, or null. */
        final String neighbour;
        /** Node id of the node at the far end, and the slot and port of the DCC there. */
        final int farNode;
        final int farSlot;
        final int farPort;

        Dcc(NeState ne, int index) {
            String[] f = ne.attributes.get(DCC + index).toString().trim().split("\\s+");
            String[] sp = f[0].split("/");
            this.index = index;
            slot = Integer.parseInt(sp[0]);
            port = Integer.parseInt(sp[1]);
            type = f.length > 1 ? f[1] : "SDCC";
            area = f.length > 2 ? f[2] : "0.0.0.0";
            Object n = ne.attributes.get(DCC + index + ".neighbour");
            neighbour = n == null || n.toString().trim().isEmpty() ? null : n.toString().trim();
            String[] far = String.valueOf(ne.attributes.getOrDefault(DCC + index + ".farEnd", "0 0/0")).trim().split("[\\s/]+");
            farNode = Integer.parseInt(far[0]);
            farSlot = Integer.parseInt(far[1]);
            farPort = Integer.parseInt(far[2]);
        }

        int portIndex() {
            return EquipmentServant.portIndex(slot, port);
        }

        String value(String newArea) {
            return slot + "/" + port + " " + type + " " + newArea;
        }
    }

    NetworkConfigServant(NeState ne) {
        super(ne, "network");
    }

    /** The element's DCCs, in index order. */
    static List<Dcc> dccs(NeState ne) {
        List<Dcc> list = new ArrayList<>();
        for (Map.Entry<String, Object> e : ne.attributes.entrySet())
            // (An empty value, e.g. in a file that takes another's settings as its base: no DCC.)
            if (e.getKey().startsWith(DCC) && e.getKey().substring(DCC.length()).matches("\\d+") && !e.getValue().toString().trim().isEmpty())
                list.add(new Dcc(ne, Integer.parseInt(e.getKey().substring(DCC.length()))));
        list.sort((x, y) -> Integer.compare(x.index, y.index));
        return list;
    }

    /** The DCC index the element gives a client: the entity index of the DCC's port (0 for the LAN, no DCC). */
    static int portOfDcc(NeState ne, int dcc) {
        return dcc == 0 || ne.attributes.get(DCC + dcc) == null || ne.attributes.get(DCC + dcc).toString().trim().isEmpty() ? dcc
                : new Dcc(ne, dcc).portIndex();
    }

    /** The DCC (its index in the settings) on the port of a client's DCC index; the index itself if none. */
    static int dccOfPort(NeState ne, int portIndex) {
        for (Dcc d : dccs(ne))
            if (d.portIndex() == portIndex)
                return d.index;
        return portIndex;
    }

    /** An IPv4 address (or area id) as the element sends it: 16 bytes, the address in the last 4. */
    static sIpAddr ip(String dotted) throws java.net.UnknownHostException {
        return NodeServant.address(dotted);
    }

    static String dotted(sIpAddr a) {
        byte[] b = a.addr;
        int n = b.length;
        return (b[n - 4] & 0xff) + "." + (b[n - 3] & 0xff) + "." + (b[n - 2] & 0xff) + "." + (b[n - 1] & 0xff);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "dccOspfAreaIdTable": {
            List<sDccOspfArea> table = new ArrayList<>();
            for (Dcc d : dccs(ne))
                table.add(new sDccOspfArea(d.portIndex(), ip(d.area)));
            return table.toArray(new sDccOspfArea[0]);
        }
        case "setDccOspfAreaId": {
            sDccOspfArea[] table = (sDccOspfArea[]) a[0];
            Set<Integer> seen = new HashSet<>();
            for (sDccOspfArea t : table)
                if (!seen.add(t.dccIndex) || ne.attributes.get(DCC + dccOfPort(ne, t.dccIndex)) == null)
                    throw new xDuplicateDcc("DCC " + t.dccIndex + " is listed twice or not terminated");
            for (sDccOspfArea t : table)
                ne.attributes.put(DCC + dccOfPort(ne, t.dccIndex), new Dcc(ne, dccOfPort(ne, t.dccIndex)).value(dotted(t.areaId)));
            return null;
        }
        case "getDccMetric":
            return convert(ne.attributes.getOrDefault("network.dccMetric." + ((eDccType) a[0]).value(), "100"), short.class);
        case "setDccMetric":
            if ((Short) a[1] == 0)
                throw new xOspfMetricZero("the DCC metric may not be zero");
            ne.attributes.put("network.dccMetric." + ((eDccType) a[0]).value(), a[1].toString());
            return null;
        default: {
            // Routing and RADIUS values (NetworkProvisioning).
            Object routing = NetworkProvisioning.call(ne, op, a);
            return routing != NetworkProvisioning.UNSERVED ? routing : super.call(op, a, m);
        }
        }
    }
}
