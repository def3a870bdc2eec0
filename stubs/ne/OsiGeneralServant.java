/*
 * Stand-in for a network element: its OSI::General object. The system NSAP is the element's area
 * address ("attr.osi.areaAddress", hex) with a system id made of the element's IPv4 address and
 * NSEL 0. Routing mode, LSP buffer sizes, partition repair and IS-IS link metrics are plain
 * attributes ("attr.osi.*"); GRE tunnels ("attr.osi.greTunnels") are kept in the state as clients
 * create and remove them.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpSubnet;
import sellatix.cms.idl.OSI.sGreTunnel;
import sellatix.cms.idl.OSI.xDuplicateGreTunnel;
import sellatix.cms.idl.OSI.xNoSuchGreTunnel;

final class OsiGeneralServant extends Servant {

    /** NSEL of the system, and the NSELs a GRE tunnel may end on. */
    private static final byte[] GRE_NSELS = {(byte) 0x1d, (byte) 0xaf};
    private static final int GRE_METRIC = 110;
    private static final String TUNNELS = "osi.greTunnels";

    OsiGeneralServant(NeState ne) {
        super(ne, "osi");
    }

    /** The element's NSAP with the given NSEL: area address, system id (0, 0 and the IPv4 address), NSEL. */
    static byte[] nsap(NeState ne, byte nsel) throws java.net.UnknownHostException {
        String area = String.valueOf(ne.attributes.getOrDefault("osi.areaAddress", "39840F80000000000000000000"));
        byte[] a = new byte[area.length() / 2];
        for (int i = 0; i < a.length; i++)
            a[i] = (byte) Integer.parseInt(area.substring(2 * i, 2 * i + 2), 16);
        byte[] v4 = java.net.InetAddress.getByName(ne.nodeName).getAddress();
        byte[] n = Arrays.copyOf(a, a.length + 7);
        System.arraycopy(v4, 0, n, a.length + 2, 4);
        n[n.length - 1] = nsel;
        return n;
    }

    /** The GRE tunnels; the settings give them as "<far address> <NSEL (hex)>, ...". */
    @SuppressWarnings("unchecked")
    private List<sGreTunnel> tunnels() throws java.net.UnknownHostException {
        Object v = ne.attributes.get(TUNNELS);
        if (v instanceof List)
            return (List<sGreTunnel>) v;
        List<sGreTunnel> list = new ArrayList<>();
        for (String t : String.valueOf(v == null ? "" : v).split(","))
            if (!t.trim().isEmpty()) {
                String[] f = t.trim().split("\\s+");
                list.add(tunnel(NodeServant.address(f[0]), (byte) Integer.parseInt(f[1], 16)));
            }
        ne.attributes.put(TUNNELS, list);
        return list;
    }

    /** A tunnel to a far address (a host route) ending on the element's NSAP with the given NSEL. */
    private sGreTunnel tunnel(sIpAddr far, byte nsel) throws java.net.UnknownHostException {
        byte[] mask = new byte[16];
        Arrays.fill(mask, (byte) 0xff);
        return new sGreTunnel(new sIpSubnet(far, new sIpAddr(mask)), nsap(ne, nsel), GRE_METRIC);
    }

    private sGreTunnel tunnel(sIpAddr dst, byte[] nsel) throws java.net.UnknownHostException {
        for (sGreTunnel t : tunnels())
            if (Arrays.equals(t.ip.address.addr, dst.addr) && t.nsap[t.nsap.length - 1] == nsel[0])
                return t;
        return null;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getSystemNsap":
            return nsap(ne, (byte) 0);
        case "isPartitionRepairEnabled":
            return Boolean.valueOf(String.valueOf(ne.attributes.getOrDefault("osi.partitionRepair", "false")));
        case "getIsIsLinkMetrics":
        case "setIsIsLinkMetrics": {
            // Kept as blank-separated numbers, e.g. "60 60 60".
            if (op.startsWith("set")) {
                StringBuilder b = new StringBuilder();
                for (byte x : (byte[]) a[0])
                    b.append(b.length() == 0 ? "" : " ").append(x & 0xff);
                ne.attributes.put("osi.isIsLinkMetrics", b.toString());
                ne.changed("osi");
                return null;
            }
            String[] v = String.valueOf(ne.attributes.getOrDefault("osi.isIsLinkMetrics", "")).trim().split("\\s+");
            byte[] metrics = new byte[v[0].isEmpty() ? 0 : v.length];
            for (int i = 0; i < metrics.length; i++)
                metrics[i] = (byte) Integer.parseInt(v[i]);
            return metrics;
        }
        case "getValidGreNsels":
            return GRE_NSELS.clone();
        case "getGreTunnels":
            return tunnels().toArray(new sGreTunnel[0]);
        case "hasGreTunnel":
            return tunnel((sIpAddr) a[1], (byte[]) a[2]) != null;
        case "createGreTunnel": {
            if (tunnel((sIpAddr) a[1], (byte[]) a[2]) != null)
                throw new xDuplicateGreTunnel("a tunnel to that address and NSEL exists");
            sGreTunnel t = tunnel((sIpAddr) a[1], ((byte[]) a[2])[0]);
            tunnels().add(t);
            ne.changed("osi");
            return t;
        }
        case "removeGreTunnel": {
            sGreTunnel t = tunnel((sIpAddr) a[1], (byte[]) a[2]);
            if (t == null)
                throw new xNoSuchGreTunnel("no tunnel to that address and NSEL");
            tunnels().remove(t);
            ne.changed("osi");
            return null;
        }
        default:
            return super.call(op, a, m);
        }
    }
}
