/*
 * Part of the stand-in for a network element (ne.NodeServant): the provisioning values of its
 * Node::General object, kept in the element's state and changed by clients. Position
 * ("attr.node.latitude", "longitude", "elevation"), clock (the machine's clock plus the offset a
 * client set) and time zone ("attr.node.timeZoneId"), NTP/SNTP server ("attr.node.sntpHost", empty:
 * none), IP address, netmask and default router ("attr.node.ipAddress", the node name unless set;
 * "attr.node.defaultRouter", empty: none), LCD IP settings, UPSR BER levels by circuit order, the
 * OSPF static routes ("attr.node.staticRoutes": "<address>/<prefix length> <next hop> <cost>", comma
 * separated) and the SNMP trap destinations ("attr.node.snmpTrapDestinations": "<address>
 * <community> <UDP port> <version> <traps per second> [<proxy address> <proxy community>]", comma
 * separated); the proxy and firewall tunnels of the gateway settings ("attr.node.proxyTunnels",
 * "firewallTunnels": "<source>/<mask length> <destination>/<mask length>", comma separated); the
 * MAC addresses of its LAN ports ("attr.node.macAddress", "secureMacAddress").
 */
package ne;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpSubnet;
import sellatix.cms.idl.Common.sIpTunnel;
import sellatix.cms.idl.Common.sTime;
import sellatix.cms.idl.Common.sTimeZone;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Node.eCircuitOrder;
import sellatix.cms.idl.Node.eNodeUpdate;
import sellatix.cms.idl.Node.sIpConfig;
import sellatix.cms.idl.Node.sMACAddr;
import sellatix.cms.idl.Node.sPosition;
import sellatix.cms.idl.Node.sSnmpTrapDestination;
import sellatix.cms.idl.Node.sStaticRoute;
import sellatix.cms.idl.Node.xConfigError;
import sellatix.cms.idl.Node.xDoesNotExist;
import sellatix.cms.idl.Node.xInvalidNextHop;
import sellatix.cms.idl.Node.xInvalidStaticRouteToSelf;
import sellatix.cms.idl.Node.xMaxSnmpDestinations;
import sellatix.cms.idl.Node.xMaxStaticRoutes;
import sellatix.cms.idl.Node.xMaxTunnels;
import sellatix.cms.idl.Node.xSntpHostInUse;
import sellatix.cms.idl.Node.xTunnelExists;

final class NodeProvisioning {

    /** What call answers for an operation it does not serve. */
    static final Object UNSERVED = new Object();
    private static final int MAX_STATIC_ROUTES = 200;
    private static final int MAX_TRAP_DESTINATIONS = 10;
    private static final int MAX_TUNNELS = 12;
    private static final String ROUTES = "node.staticRoutes";
    private static final String TRAPS = "node.snmpTrapDestinations";

    private NodeProvisioning() {
    }

    private static String get(NeState ne, String key, String otherwise) {
        Object v = ne.attributes.get(key);
        return v == null ? otherwise : v.toString().trim();
    }

    private static String dotted(sIpAddr a) {
        return NetworkConfigServant.dotted(a);
    }

    /** An address given in the settings, or 0.0.0.0 for an empty one. */
    private static sIpAddr address(String dotted) throws java.net.UnknownHostException {
        return NodeServant.address(dotted.isEmpty() ? null : dotted);
    }

    private static boolean none(sIpAddr a) {
        return dotted(a).equals("0.0.0.0");
    }

    /** The entries of a list attribute (comma separated). */
    private static List<String> list(NeState ne, String key) {
        List<String> l = new ArrayList<>();
        for (String e : get(ne, key, "").split(","))
            if (!e.trim().isEmpty())
                l.add(e.trim());
        return l;
    }

    private static void store(NeState ne, String key, List<String> l) {
        ne.attributes.put(key, String.join(", ", l));
        ne.changed("node");
    }

    /** The element's time zone: the one a client set, else that of the settings or of the machine. */
    static sTimeZone timeZone(NeState ne) {
        Object set = ne.attributes.get("node.timeZone");
        if (set instanceof sTimeZone)
            return (sTimeZone) set;
        TimeZone z = TimeZone.getTimeZone(get(ne, "node.timeZoneId", TimeZone.getDefault().getID()));
        return new sTimeZone(-z.getRawOffset() / 1000, -(z.getRawOffset() + z.getDSTSavings()) / 1000,
                z.getDisplayName(false, TimeZone.SHORT), z.getDisplayName(true, TimeZone.SHORT), z.getID(), "", "",
                z.useDaylightTime());
    }

    /** Milliseconds that the element's local time is ahead of UTC at the given instant. */
    private static long localOffset(sTimeZone tz, long utc, boolean[] dst) {
        TimeZone z = TimeZone.getTimeZone(tz.timeZoneID);
        dst[0] = tz.usingDst && z.getID().equals(tz.timeZoneID) && z.inDaylightTime(new java.util.Date(utc));
        return -1000L * (dst[0] ? tz.secondsDstBehindUtc : tz.secondsBehindUtc);
    }

    /** The element's clock: the machine's clock plus the offset set by a client, in the element's time zone. */
    static sTime time(NeState ne) {
        long utc = System.currentTimeMillis() + Long.parseLong(get(ne, "node.clockOffset", "0"));
        boolean[] dst = new boolean[1];
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(utc + localOffset(timeZone(ne), utc, dst));
        return new sTime((short) c.get(Calendar.SECOND), (short) c.get(Calendar.MINUTE),
                (short) c.get(Calendar.HOUR_OF_DAY), (short) c.get(Calendar.DAY_OF_MONTH),
                (short) (c.get(Calendar.MONTH) + 1), (short) c.get(Calendar.YEAR), dst[0]);
    }

    static sIpConfig ipConfig(NeState ne) throws java.net.UnknownHostException {
        return new sIpConfig(address(get(ne, "node.ipAddress", ne.nodeName)),
                (Short) Servant.convert(get(ne, "node.netMaskPrefixLength", "24"), short.class),
                address(get(ne, "node.defaultRouter", "")), (short) ne.iiopPort, (short) 0);
    }

    private static sStaticRoute route(String entry) throws java.net.UnknownHostException {
        String[] f = entry.split("[\\s/]+");
        return new sStaticRoute(address(f[0]), Short.parseShort(f[1]), address(f[2]), Short.parseShort(f[3]));
    }

    private static sSnmpTrapDestination trap(String entry) throws java.net.UnknownHostException {
        String[] f = entry.split("\\s+");
        return new sSnmpTrapDestination(address(f[0]), f[1], Short.parseShort(f[2]), Short.parseShort(f[3]),
                Short.parseShort(f[4]), address(f.length > 5 ? f[5] : ""), f.length > 6 ? f[6] : "");
    }

    private static String tunnelList(String op) {
        return op.contains("Proxy") ? "node.proxyTunnels" : "node.firewallTunnels";
    }

    private static sIpAddr mask(int length) throws java.net.UnknownHostException {
        int m = length == 0 ? 0 : -1 << (32 - length);
        return address((m >>> 24) + "." + (m >> 16 & 255) + "." + (m >> 8 & 255) + "." + (m & 255));
    }

    private static int length(sIpAddr mask) {
        return Integer.bitCount(java.nio.ByteBuffer.wrap(mask.addr, mask.addr.length - 4, 4).getInt());
    }

    /** The index of the list entry for an address (its first field), or -1. */
    private static int indexOf(List<String> l, sIpAddr a) {
        for (int i = 0; i < l.size(); i++)
            if (l.get(i).split("[\\s/]+")[0].equals(dotted(a)))
                return i;
        return -1;
    }

    /** Answers one operation of Node::General, or gives UNSERVED. */
    static Object call(NeState ne, String op, Object[] a) throws Exception {
        switch (op) {
        case "position":
            if (a.length == 0)
                return new sPosition(get(ne, "node.latitude", "0"), get(ne, "node.longitude", "0"),
                        get(ne, "node.elevation", ""));
            sPosition p = (sPosition) a[0];
            ne.attributes.put("node.latitude", p.latitude);
            ne.attributes.put("node.longitude", p.longitude);
            ne.attributes.put("node.elevation", p.elevation);
            ne.changed("node");
            return null;
        case "setTime": {
            if (!none(address(get(ne, "node.sntpHost", ""))))
                throw new xSntpHostInUse("the node takes its time from its NTP/SNTP server");
            sTime t = (sTime) a[0];
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            c.clear();
            c.set(t.year, t.month - 1, t.day, t.hour, t.minute, t.second);
            sTimeZone tz = timeZone(ne);
            long utc = c.getTimeInMillis() + 1000L * (t.dstInEffect ? tz.secondsDstBehindUtc : tz.secondsBehindUtc);
            ne.attributes.put("node.clockOffset", String.valueOf(utc - System.currentTimeMillis()));
            ne.changed("node");
            return null;
        }
        case "sntpHost":
            return address(get(ne, "node.sntpHost", ""));
        case "setSntpHost": {
            sIpAddr host = (sIpAddr) a[0];
            if (!none(host) && dotted(host).equals(dotted(ipConfig(ne).ipAddress)))
                throw new xConfigError("the node can't be its own NTP/SNTP server");
            ne.attributes.put("node.sntpHost", none(host) ? "" : dotted(host));
            ne.changed("node");
            return null;
        }
        case "setIpConfigAndReboot": {
            sIpConfig c = (sIpConfig) a[0];
            if (none(c.ipAddress) || c.netMaskPrefixLength < 1 || c.netMaskPrefixLength > 32)
                throw new xConfigError("no address or a netmask out of range");
            ne.attributes.put("node.ipAddress", dotted(c.ipAddress));
            ne.attributes.put("node.netMaskPrefixLength", String.valueOf(c.netMaskPrefixLength));
            ne.attributes.put("node.defaultRouter", none(c.defaultRouter) ? "" : dotted(c.defaultRouter));
            ne.changed("node");
            return null;
        }
        case "getLcdIpDisplaySuppression":
        case "getLcdIpLockout":
            return Boolean.valueOf(get(ne, "node." + op.substring(3) + (((Boolean) a[0]) ? ".main" : ".backplane"), "false"));
        case "setLcdIpDisplaySuppression":
        case "setLcdIpLockout":
            ne.attributes.put("node." + op.substring(3) + (((Boolean) a[0]) ? ".main" : ".backplane"), a[1].toString());
            ne.changed("node");
            return null;
        case "getUpsrSdBerLevel":
        case "getUpsrSfBerLevel":
            return Short.valueOf(get(ne, "node." + op.substring(3) + "." + ((eCircuitOrder) a[0]).value(),
                    op.contains("Sd") ? "7" : "4"));
        case "setUpsrSdBerLevel":
        case "setUpsrSfBerLevel":
            ne.attributes.put("node." + op.substring(3) + "." + ((eCircuitOrder) a[0]).value(), a[1].toString());
            ne.changed("node");
            return null;
        case "getOspfStaticRoutes": {
            List<sStaticRoute> routes = new ArrayList<>();
            for (String e : list(ne, ROUTES))
                routes.add(route(e));
            return routes.toArray(new sStaticRoute[0]);
        }
        case "setOspfStaticRoute": {
            sStaticRoute r = (sStaticRoute) a[0];
            List<String> l = list(ne, ROUTES);
            String own = dotted(ipConfig(ne).ipAddress);
            if (dotted(r.ipAddress).equals(own))
                throw new xInvalidStaticRouteToSelf("a route to the node itself");
            if (none(r.nextHop) || dotted(r.nextHop).equals(own))
                throw new xInvalidNextHop("no next hop, or the node itself");
            int i = indexOf(l, r.ipAddress);
            String entry = dotted(r.ipAddress) + "/" + r.netMaskPrefixLength + " " + dotted(r.nextHop) + " " + r.cost;
            if (i >= 0)
                l.set(i, entry);
            else if (l.size() >= MAX_STATIC_ROUTES)
                throw new xMaxStaticRoutes("the node holds " + MAX_STATIC_ROUTES + " static routes at most");
            else
                l.add(entry);
            store(ne, ROUTES, l);
            return null;
        }
        case "deleteOspfStaticRoute": {
            List<String> l = list(ne, ROUTES);
            int i = indexOf(l, (sIpAddr) a[0]);
            if (i >= 0) {
                l.remove(i);
                store(ne, ROUTES, l);
            }
            return null;
        }
        case "snmpTrapDestinations": {
            List<sSnmpTrapDestination> traps = new ArrayList<>();
            for (String e : list(ne, TRAPS))
                traps.add(trap(e));
            return traps.toArray(new sSnmpTrapDestination[0]);
        }
        case "getSnmpTrapDestination": {
            List<String> l = list(ne, TRAPS);
            int i = indexOf(l, (sIpAddr) a[0]);
            if (i < 0)
                throw new xDoesNotExist("no trap destination " + dotted((sIpAddr) a[0]));
            return trap(l.get(i));
        }
        case "setSnmpTrapDestination": {
            sSnmpTrapDestination d = (sSnmpTrapDestination) a[0];
            if (none(d.ipAddress) || d.communityName == null || d.communityName.trim().isEmpty()
                    || d.communityName.contains(",") || d.communityName.contains(" "))
                throw new xConfigError("a trap destination needs an address and a community name without blanks");
            List<String> l = list(ne, TRAPS);
            int i = indexOf(l, d.ipAddress);
            String entry = dotted(d.ipAddress) + " " + d.communityName + " " + d.udpSocketNumber + " " + d.version + " "
                    + d.trapsPerSecond + (d.proxyIpAddress == null || none(d.proxyIpAddress) ? ""
                            : " " + dotted(d.proxyIpAddress) + " " + d.proxyCommunity);
            if (i >= 0)
                l.set(i, entry);
            else if (l.size() >= MAX_TRAP_DESTINATIONS)
                throw new xMaxSnmpDestinations("the node sends traps to " + MAX_TRAP_DESTINATIONS + " destinations at most");
            else
                l.add(entry);
            store(ne, TRAPS, l);
            return null;
        }
        case "deleteSnmpTrapDestination": {
            List<String> l = list(ne, TRAPS);
            int i = indexOf(l, (sIpAddr) a[0]);
            if (i >= 0) {
                l.remove(i);
                store(ne, TRAPS, l);
            }
            return null;
        }
        case "deleteAllSnmpTrapDestination":
            store(ne, TRAPS, new ArrayList<>());
            return null;
        case "getProxyTunnels":
        case "getFirewallTunnels": {
            List<sIpTunnel> tunnels = new ArrayList<>();
            for (String e : list(ne, tunnelList(op))) {
                String[] f = e.split("[\\s/]+");
                tunnels.add(new sIpTunnel(new sIpSubnet(address(f[0]), mask(Integer.parseInt(f[1]))),
                        new sIpSubnet(address(f[2]), mask(Integer.parseInt(f[3])))));
            }
            return tunnels.toArray(new sIpTunnel[0]);
        }
        case "addProxyTunnel":
        case "addFirewallTunnel":
        case "deleteProxyTunnel":
        case "deleteFirewallTunnel": {
            sIpTunnel t = (sIpTunnel) a[0];
            String entry = dotted(t.source.address) + "/" + length(t.source.mask) + " " + dotted(t.destination.address) + "/"
                    + length(t.destination.mask);
            List<String> l = list(ne, tunnelList(op));
            if (op.startsWith("delete"))
                l.remove(entry);
            else if (l.contains(entry))
                throw new xTunnelExists("the tunnel exists already");
            else if (l.size() >= MAX_TUNNELS)
                throw new xMaxTunnels("the node holds " + MAX_TUNNELS + " tunnels of a kind at most");
            else
                l.add(entry);
            // The element tells of a change of the table itself (PROXY_TNL_UPDATE, FIREWALL_TNL_UPDATE).
            ne.attributes.put(tunnelList(op), String.join(", ", l));
            ne.changed(ObjectType.ObjectSystem, (op.contains("Proxy") ? eNodeUpdate.PROXY_TNL_UPDATE
                    : eNodeUpdate.FIREWALL_TNL_UPDATE).value(), eUpdateType.ObjectChangedMsg);
            return null;
        }
        case "nodeMACAddress":
        case "secureMACAddress": {
            // Ten characters, the address's six bytes first.
            char[] mac = new char[10];
            String[] f = get(ne, op.equals("nodeMACAddress") ? "node.macAddress" : "node.secureMacAddress", "").split("[-:]");
            for (int i = 0; i < f.length && i < mac.length; i++)
                mac[i] = f[i].isEmpty() ? 0 : (char) Integer.parseInt(f[i], 16);
            return new sMACAddr(mac);
        }
        default:
            return UNSERVED;
        }
    }
}
