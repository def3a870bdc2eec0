/*
 * Stand-in for a network element: its Node::General object. Identity and clock
 * answers come from the element's state (the clock is the machine's, moved by what clients set;
 * the time zone that of the settings or the machine); node properties and the provisioning values
 * (NodeProvisioning) are kept in the state; other node attributes are plain attributes
 * ("attr.node.*" in the settings; the system mode is SONET or, for an SDH type, SDH_AU4, and
 * multishelf is off, unless set there). The software banks (queryCodeVol, the upgrade state,
 * activate and revert) are those of Software; the shell debug commands dump the OSPF nodes and
 * links the element knows from its DCCs (NetworkConfigServant). The internal subnets of the TSC
 * cards are those of the settings ("attr.node.internalSubnet"), replaced by what a client sets.
 */
package ne;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.StringHolder;

import sellatix.cms.idl.Common.sClassBSubnetAddr;
import sellatix.cms.idl.Common.sClassBSubnetAddrHolder;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Common.sTimeZone;
import sellatix.cms.idl.Node.sSecureIpConfig;
import sellatix.cms.idl.Node.xInvalidSubnetAddr;
import sellatix.cms.idl.Node.xNoSuchProperty;
import sellatix.cms.idl.Node.xSubnetAddrAlreadyExists;

final class NodeServant extends Servant {

    private static final short TICK_RATE = 100;
    private static final String PROPERTY = "property.";

    NodeServant(NeState ne) {
        super(ne, "node");
        ne.attributes.putIfAbsent("node.name", ne.nodeName);
        ne.attributes.putIfAbsent("node.systemMode", ne.isSdh() ? "SDH_AU4" : "SONET");
        ne.attributes.putIfAbsent("node.multishelfEnabled", "false");
    }

    /** An address as the element sends it: 16 bytes, an IPv4 address in the last 4; null gives 0.0.0.0. */
    static sIpAddr address(String host) throws java.net.UnknownHostException {
        byte[] a = new byte[16];
        if (host != null) {
            byte[] v4 = InetAddress.getByName(host).getAddress();
            System.arraycopy(v4, 0, a, 16 - v4.length, v4.length);
        }
        return new sIpAddr(a);
    }

    /** A class B subnet as "a.b" (its two octets). */
    private static String classB(sClassBSubnetAddr s) {
        return (s.addr[0] & 0xff) + "." + (s.addr[1] & 0xff);
    }

    private static sClassBSubnetAddr classB(String s) {
        String[] o = s.split("\\.");
        return new sClassBSubnetAddr(new byte[] {(byte) Integer.parseInt(o[0]), (byte) Integer.parseInt(o[1])});
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "nodeId":
            return ne.nodeId;
        case "tickRate":
            return TICK_RATE;
        case "ticksSinceBoot":
            return (System.currentTimeMillis() - ne.bootMillis) * TICK_RATE / 1000;
        case "time":
            return NodeProvisioning.time(ne);
        case "timeZone":
            if (a.length == 0)
                return NodeProvisioning.timeZone(ne);
            ne.attributes.put("node.timeZone", (sTimeZone) a[0]);
            ne.changed("node");
            return null;
        case "ipConfig":
            return NodeProvisioning.ipConfig(ne);
        case "secureIpConfig":
            // One address on both LAN ports (repeater mode) unless the settings give a second one.
            Object secure = ne.attributes.get("node.secureIpAddress");
            return new sSecureIpConfig(secure == null, false, address(secure == null ? null : secure.toString()),
                    (short) (secure == null ? 0 : 24));
        case "featureList": {
            // The features the node lists ("attr.node.features", separated by blanks); none by default.
            Object f = ne.attributes.get("node.features");
            List<sNames> list = new ArrayList<>();
            for (String name : (f == null ? "" : f.toString()).split("\\s+"))
                if (name.length() > 0)
                    list.add(new sNames(name, ""));
            return list.toArray(new sNames[0]);
        }
        case "getProperty":
        case "removeProperty": {
            Object v = op.equals("getProperty") ? ne.attributes.get(PROPERTY + a[0]) : ne.attributes.remove(PROPERTY + a[0]);
            if (v == null)
                throw new xNoSuchProperty("no property " + a[0]);
            return op.equals("getProperty") ? v.toString() : null;
        }
        case "setProperty":
            ne.attributes.put(PROPERTY + a[0], a[1]);
            return null;
        case "queryCodeVol":
            // The versions of flash volumes 0 and 1; the answer is the active one.
            ((StringHolder) a[0]).value = Software.bank(ne, 0);
            ((StringHolder) a[1]).value = Software.bank(ne, 1);
            return (short) Software.active(ne);
        case "getSwUpgradeUpdate":
            return Software.update(ne);
        case "activate":
        case "revert":
            return Software.swap(ne, op.equals("activate"));
        case "isCodeVolumeOkay":
            return !Software.working(ne).equals(Software.NONE);
        case "getInternalNetworkSubnet": {
            // The internal subnets of TSC A and TSC B: "attr.node.internalSubnet=<a.b> <a.b>".
            if (!ne.attributes.containsKey("node.internalSubnet"))
                return super.call(op, a, m);
            String[] tsc = ne.attributes.get("node.internalSubnet").toString().trim().split("\\s+");
            ((sClassBSubnetAddrHolder) a[0]).value = classB(tsc[0]);
            ((sClassBSubnetAddrHolder) a[1]).value = classB(tsc[1]);
            return null;
        }
        case "setInternalNetworkSubnetAndReboot": {
            // Two different class B subnets (first octet 128 to 191), neither that of the node's address.
            String tscA = classB((sClassBSubnetAddr) a[0]), tscB = classB((sClassBSubnetAddr) a[1]);
            if (tscA.equals(tscB))
                throw new xInvalidSubnetAddr("both TSCs are given " + tscA);
            for (String s : new String[] {tscA, tscB}) {
                int first = Integer.parseInt(s.substring(0, s.indexOf('.')));
                if (first < 128 || first > 191)
                    throw new xInvalidSubnetAddr(s + " is no class B subnet");
                if (NetworkConfigServant.dotted(NodeProvisioning.ipConfig(ne).ipAddress).startsWith(s + "."))
                    throw new xSubnetAddrAlreadyExists(s + " is the subnet of the node's address");
            }
            ne.attributes.put("node.internalSubnet", tscA + " " + tscB);
            ne.changed("node");
            return null;
        }
        case "getShellDebugCommand": {
            // The OSPF nodes (ospfDumpNodes) or links (ospfDumpLSDB) the element knows: itself and
            // the neighbours at the far ends of its DCCs.
            boolean nodes = ((sellatix.cms.idl.Node.eShellCommand) a[0]).value() == 0;
            StringBuilder b = new StringBuilder(nodes ? "Node id  Router id        Area      Via\n"
                    : "Area      Link from        Link to          DCC\n");
            if (nodes)
                b.append(String.format("%-8d %-16s %-9s %s%n", ne.nodeId, ne.nodeName, "-", "self"));
            for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
                if (d.neighbour != null)
                    b.append(nodes ? String.format("%-8d %-16s %-9s %s %d/%d%n", d.farNode, d.neighbour, d.area, d.type, d.slot, d.port)
                            : String.format("%-9s %-16s %-16s %s %d/%d - %d/%d%n", d.area, ne.nodeName, d.neighbour, d.type,
                                    d.slot, d.port, d.farSlot, d.farPort));
            ((StringHolder) a[1]).value = b.toString();
            return null;
        }
        case "getCtcIpDisplaySuppression":
        case "setCtcIpDisplaySuppression": {
            // Kept per address: "attr.node.ctcIpDisplaySuppression.main" and ".backplane" (false when unset).
            String key = "node.ctcIpDisplaySuppression." + (((Boolean) a[0]).booleanValue() ? "main" : "backplane");
            if (op.startsWith("set")) {
                ne.attributes.put(key, a[1]);
                return null;
            }
            return Boolean.valueOf(String.valueOf(ne.attributes.getOrDefault(key, "false")));
        }
        case "upsrReversion":
            // The UPSR reversion behaviour, a structure: "attr.node.upsrReversion=reversionMode=... reversionTime=...".
            if (a.length == 1) {
                ne.attributes.put("node.upsrReversion", a[0]);
                ne.changed("node");
                return null;
            }
            if (!ne.attributes.containsKey("node.upsrReversion"))
                return super.call(op, a, m);
            return DefaultValues.value(ne.attributes.get("node.upsrReversion"), m.getReturnType());
        default: {
            Object provisioned = NodeProvisioning.call(ne, op, a);
            return provisioned != NodeProvisioning.UNSERVED ? provisioned : super.call(op, a, m);
        }
        }
    }
}
