/*
 * Part of the stand-in for a network element (ne.NetworkConfigServant): the routing and RADIUS
 * values of its Node::NetworkConfig object, kept in the element's state and changed by clients.
 * OSPF area ranges ("attr.network.areaRanges": "<area id> <address>/<mask length> <advertise>"),
 * RIP address summaries ("attr.network.ripSummaries": "<address>/<mask length> <cost>"), RADIUS
 * servers ("attr.network.radiusServers": "<address> <authentication port> <accounting port>
 * <secret>"), each list comma separated; the LAN's OSPF ("attr.network.lanOspf": "<on> <area id>
 * <NO_AUTH or SIMPLE_PASSWORD> <priority> <hello> <dead> <transit delay> <retransmit> <metric>
 * [<key>]"; the ORB marshals the priority, a char, wrongly after an empty key, so the settings give
 * one) and RIP ("attr.network.lanRip": "<on> <NO_AUTH or SIMPLE_PASSWORD> <ripVersion1 or
 * ripVersion2> <metric> [<key>]"), the OSPF virtual link ("attr.network.ospfVlink": "<neighbour>
 * <transit delay> <retransmit> <hello> <dead> <authentication> [<key>]", empty: none) and the RADIUS
 * client's challenge-response ("attr.network.radiusChallengeResponse"), the DHCP server the node
 * forwards to ("attr.network.dhcpServerAddr", empty: none). The RIP routing table is
 * the node's LAN subnet and its static routes; the IP routing table adds its default route and
 * the nodes at the far end of its DCCs.
 */
package ne;

import java.util.ArrayList;
import java.util.List;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Node.eOspfAuthType;
import sellatix.cms.idl.Node.eRipVersionType;
import sellatix.cms.idl.Node.sIpConfig;
import sellatix.cms.idl.Node.sLanRipConfig;
import sellatix.cms.idl.Node.sOspfAreaRange;
import sellatix.cms.idl.Node.sOspfLanConfig;
import sellatix.cms.idl.Node.sOspfVirtualLink;
import sellatix.cms.idl.Node.sRadiusClient;
import sellatix.cms.idl.Node.sRadiusServer;
import sellatix.cms.idl.Node.sRipAddressSummary;
import sellatix.cms.idl.Node.sRouteEntry;
import sellatix.cms.idl.Node.sStaticRoute;
import sellatix.cms.idl.Node.xDupRadiusServer;
import sellatix.cms.idl.Node.xEmptyAaaServerList;
import sellatix.cms.idl.Node.xLanOspfAlreadyRun;
import sellatix.cms.idl.Node.xLanOspfNotConfigured;
import sellatix.cms.idl.Node.xLanRipAlreadyRun;
import sellatix.cms.idl.Node.xMaxOspfAreaRanges;
import sellatix.cms.idl.Node.xMaxRadiusServers;
import sellatix.cms.idl.Node.xMaxRipSummaryAddress;

final class NetworkProvisioning {

    /** What call answers for an operation it does not serve. */
    static final Object UNSERVED = new Object();
    private static final int MAX_ENTRIES = 10;
    private static final String RANGES = "network.areaRanges";
    private static final String SUMMARIES = "network.ripSummaries";
    private static final String RADIUS = "network.radiusServers";

    private NetworkProvisioning() {
    }

    private static String get(NeState ne, String key, String otherwise) {
        Object v = ne.attributes.get(key);
        return v == null ? otherwise : v.toString().trim();
    }

    private static sIpAddr ip(String dotted) throws java.net.UnknownHostException {
        return NodeServant.address(dotted);
    }

    private static String dotted(sIpAddr a) {
        return NetworkConfigServant.dotted(a);
    }

    private static List<String> list(NeState ne, String key) {
        List<String> l = new ArrayList<>();
        for (String e : get(ne, key, "").split(","))
            if (!e.trim().isEmpty())
                l.add(e.trim());
        return l;
    }

    private static void store(NeState ne, String key, List<String> l) {
        ne.attributes.put(key, String.join(", ", l));
    }

    /** Adds an entry, or replaces the one whose first field(s) are the given key. */
    private static void put(NeState ne, String key, String entryKey, String entry, Exception full) throws Exception {
        List<String> l = list(ne, key);
        int i = indexOf(l, entryKey);
        if (i >= 0)
            l.set(i, entry);
        else if (l.size() >= MAX_ENTRIES)
            throw full;
        else
            l.add(entry);
        store(ne, key, l);
    }

    private static int indexOf(List<String> l, String entryKey) {
        for (int i = 0; i < l.size(); i++)
            if ((l.get(i) + " ").startsWith(entryKey + " ") || l.get(i).startsWith(entryKey + "/"))
                return i;
        return -1;
    }

    private static void remove(NeState ne, String key, String entryKey) {
        List<String> l = list(ne, key);
        int i = indexOf(l, entryKey);
        if (i >= 0) {
            l.remove(i);
            store(ne, key, l);
        }
    }

    /** The mask length of a netmask. */
    private static short length(sIpAddr mask) {
        return (short) Integer.bitCount(java.nio.ByteBuffer.wrap(mask.addr, mask.addr.length - 4, 4).getInt());
    }

    private static eOspfAuthType auth(String name) {
        return Servant.constant(eOspfAuthType.class, name);
    }

    private static String name(eOspfAuthType t) {
        return Servant.constantName(eOspfAuthType.class, t.value());
    }

    private static String key(String[] f, int i) {
        return f.length > i ? f[i] : "";
    }

    private static boolean on(NeState ne, String key) {
        return Boolean.parseBoolean(get(ne, key, "false").split("\\s+")[0]);
    }

    /** Answers one operation of Node::NetworkConfig, or gives UNSERVED. */
    static Object call(NeState ne, String op, Object[] a) throws Exception {
        switch (op) {
        case "areaRangeTable": {
            List<sOspfAreaRange> t = new ArrayList<>();
            for (String e : list(ne, RANGES)) {
                String[] f = e.split("[\\s/]+");
                t.add(new sOspfAreaRange(ip(f[0]), ip(f[1]), Short.parseShort(f[2]), Boolean.parseBoolean(f[3])));
            }
            return t.toArray(new sOspfAreaRange[0]);
        }
        case "setOspfAreaRange": {
            sOspfAreaRange r = (sOspfAreaRange) a[0];
            put(ne, RANGES, dotted(r.areaId) + " " + dotted(r.rangeAddress),
                    dotted(r.areaId) + " " + dotted(r.rangeAddress) + "/" + r.maskLength + " " + r.advertise,
                    new xMaxOspfAreaRanges("the node holds " + MAX_ENTRIES + " area ranges at most"));
            return null;
        }
        case "deleteOspfAreaRange": {
            for (String e : list(ne, RANGES)) {
                String[] f = e.split("[\\s/]+");
                if (f[1].equals(dotted((sIpAddr) a[0])) && Short.parseShort(f[2]) == length((sIpAddr) a[1]))
                    remove(ne, RANGES, f[0] + " " + f[1]);
            }
            return null;
        }
        case "addressSummaryTable": {
            List<sRipAddressSummary> t = new ArrayList<>();
            for (String e : list(ne, SUMMARIES)) {
                String[] f = e.split("[\\s/]+");
                t.add(new sRipAddressSummary(ip(f[0]), Short.parseShort(f[1]), Short.parseShort(f[2])));
            }
            return t.toArray(new sRipAddressSummary[0]);
        }
        case "setRipAddressSummary": {
            sRipAddressSummary s = (sRipAddressSummary) a[0];
            put(ne, SUMMARIES, dotted(s.summaryAddress), dotted(s.summaryAddress) + "/" + s.maskLength + " " + s.cost,
                    new xMaxRipSummaryAddress("the node holds " + MAX_ENTRIES + " summary addresses at most"));
            return null;
        }
        case "deleteRipAddressSummary":
            remove(ne, SUMMARIES, dotted((sIpAddr) a[0]));
            return null;
        case "getRadiusServerList": {
            List<sRadiusServer> t = new ArrayList<>();
            for (String e : list(ne, RADIUS)) {
                String[] f = e.split("\\s+");
                // The secret travels in a fixed array of 128 bytes, with its length.
                byte[] secret = key(f, 3).getBytes("UTF-8");
                t.add(new sRadiusServer(ip(f[0]), Short.parseShort(f[1]), Short.parseShort(f[2]),
                        java.util.Arrays.copyOf(secret, 128), (short) secret.length));
            }
            return t.toArray(new sRadiusServer[0]);
        }
        case "setRadiusServerList":
        case "appendToRadiusServerList": {
            sRadiusServer[] servers = op.startsWith("set") ? (sRadiusServer[]) a[0] : new sRadiusServer[] {(sRadiusServer) a[0]};
            if (servers.length == 0 && on(ne, "network.aaaServerAuthentication"))
                throw new xEmptyAaaServerList("RADIUS authentication needs a server");
            List<String> l = op.startsWith("set") ? new ArrayList<>() : list(ne, RADIUS);
            for (sRadiusServer s : servers) {
                if (indexOf(l, dotted(s.serverIp)) >= 0)
                    throw new xDupRadiusServer(dotted(s.serverIp) + " is listed already");
                if (l.size() >= MAX_ENTRIES)
                    throw new xMaxRadiusServers("the node knows " + MAX_ENTRIES + " RADIUS servers at most");
                l.add(dotted(s.serverIp) + " " + s.authPort + " " + s.acctPort + " "
                        + new String(s.secret, 0, Math.min(s.secretLen, s.secret.length), "UTF-8"));
            }
            store(ne, RADIUS, l);
            return null;
        }
        case "deleteRadiusServerList":
            if (on(ne, "network.aaaServerAuthentication"))
                throw new xEmptyAaaServerList("RADIUS authentication needs a server");
            store(ne, RADIUS, new ArrayList<>());
            return null;
        case "getRadiusClientConfig":
            return new sRadiusClient(on(ne, "network.radiusChallengeResponse"));
        case "setRadiusClientConfig":
            ne.attributes.put("network.radiusChallengeResponse", String.valueOf(((sRadiusClient) a[0]).chalRspEn));
            return null;
        case "lanOspfConfig": {
            String[] f = get(ne, "network.lanOspf", "false 0.0.0.0 NO_AUTH 1 10 40 1 5 10").split("\\s+");
            return new sOspfLanConfig(Boolean.parseBoolean(f[0]), ip(f[1]), auth(f[2]), key(f, 9), (char) Integer.parseInt(f[3]),
                    Short.parseShort(f[4]), Integer.parseInt(f[5]), Short.parseShort(f[6]), Short.parseShort(f[7]),
                    Short.parseShort(f[8]));
        }
        case "setLanOspfConfig": {
            sOspfLanConfig c = (sOspfLanConfig) a[0];
            if (c.ifAdminStat && on(ne, "network.lanRip"))
                throw new xLanRipAlreadyRun("RIP runs on the LAN");
            // Without authentication the element keeps the key it has (the ORB can't send an empty one, see above).
            String key = c.authKey.isEmpty() && c.authType.value() == eOspfAuthType._NO_AUTH
                    ? key(get(ne, "network.lanOspf", "").split("\\s+"), 9) : c.authKey;
            ne.attributes.put("network.lanOspf", c.ifAdminStat + " " + dotted(c.areaId) + " " + name(c.authType) + " "
                    + (int) c.ifRtrPriority + " " + c.ifHelloInterval + " " + c.ifRtrDeadInterval + " " + c.ifTransitDelay + " "
                    + c.ifRetransitInterval + " " + c.ifMetric + " " + key);
            return null;
        }
        case "ospfVlink": {
            String[] f = get(ne, "network.ospfVlink", "").split("\\s+");
            if (f[0].isEmpty())
                return new sOspfVirtualLink(ip(null), (short) 0, (short) 0, (short) 0, 0, eOspfAuthType.NO_AUTH, "");
            return new sOspfVirtualLink(ip(f[0]), Short.parseShort(f[1]), Short.parseShort(f[2]), Short.parseShort(f[3]),
                    Integer.parseInt(f[4]), auth(f[5]), key(f, 6));
        }
        case "setOspfVLink": {
            if (!on(ne, "network.lanOspf"))
                throw new xLanOspfNotConfigured("OSPF is off on the LAN");
            sOspfVirtualLink v = (sOspfVirtualLink) a[0];
            ne.attributes.put("network.ospfVlink", dotted(v.neighbor) + " " + v.transitDelay + " " + v.retransitInterval + " "
                    + v.helloInterval + " " + v.deadInterval + " " + name(v.authType) + " " + v.authKey);
            return null;
        }
        case "deleteOspfVLink":
            ne.attributes.put("network.ospfVlink", "");
            return null;
        case "lanRipConfig": {
            String[] f = get(ne, "network.lanRip", "false NO_AUTH ripVersion2 1").split("\\s+");
            return new sLanRipConfig(Boolean.parseBoolean(f[0]), auth(f[1]), key(f, 4),
                    Servant.constant(eRipVersionType.class, f[2]), Short.parseShort(f[3]));
        }
        case "setLanRipConfig": {
            sLanRipConfig c = (sLanRipConfig) a[0];
            if (c.ifAdminStat && on(ne, "network.lanOspf"))
                throw new xLanOspfAlreadyRun("OSPF runs on the LAN");
            ne.attributes.put("network.lanRip", c.ifAdminStat + " " + name(c.authType) + " "
                    + Servant.constantName(eRipVersionType.class, c.ripVersionType.value()) + " " + c.defaultMetric + " " + c.authKey);
            return null;
        }
        case "dhcpServerAddr":
            return ip(get(ne, "network.dhcpServerAddr", "").isEmpty() ? null : get(ne, "network.dhcpServerAddr", ""));
        case "setDhcpServerAddr": {
            String server = dotted((sIpAddr) a[0]);
            ne.attributes.put("network.dhcpServerAddr", server.equals("0.0.0.0") ? "" : server);
            return null;
        }
        case "ripRoutingTable": {
            List<sRouteEntry> t = new ArrayList<>();
            sIpConfig c = NodeProvisioning.ipConfig(ne);
            int bits = c.netMaskPrefixLength == 0 ? 0 : -1 << (32 - c.netMaskPrefixLength);
            int net = java.nio.ByteBuffer.wrap(c.ipAddress.addr, 12, 4).getInt() & bits;
            t.add(new sRouteEntry(ip((net >>> 24) + "." + (net >> 16 & 255) + "." + (net >> 8 & 255) + "." + (net & 255)),
                    c.netMaskPrefixLength, c.ipAddress, 0, "motfcc0"));
            for (sStaticRoute r : (sStaticRoute[]) NodeProvisioning.call(ne, "getOspfStaticRoutes", new Object[0]))
                t.add(new sRouteEntry(r.ipAddress, r.netMaskPrefixLength, r.nextHop, r.cost, "motfcc0"));
            return t.toArray(new sRouteEntry[0]);
        }
        case "routingTable": {
            List<sRouteEntry> t = new ArrayList<>(java.util.Arrays.asList((sRouteEntry[]) call(ne, "ripRoutingTable", a)));
            if (!get(ne, "node.defaultRouter", "").isEmpty())
                t.add(new sRouteEntry(ip("0.0.0.0"), (short) 0, ip(get(ne, "node.defaultRouter", "")), 0, "motfcc0"));
            for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
                if (d.neighbour != null)
                    t.add(new sRouteEntry(ip(d.neighbour), (short) 32, ip(d.neighbour), 0, "pdcc" + d.index));
            return t.toArray(new sRouteEntry[0]);
        }
        default:
            return UNSERVED;
        }
    }
}
