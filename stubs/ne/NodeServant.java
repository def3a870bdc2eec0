/*
 * Stand-in for a network element: its Node::General object. Identity and clock
 * answers come from the element's state (the clock and time zone are those of the machine it runs
 * on); node properties are kept in the state; other node attributes are plain attributes
 * ("attr.node.*" in the settings; the system mode is SONET or, for an SDH type, SDH_AU4, and
 * multishelf is off, unless set there).
 */
package ne;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sNames;
import sellatix.cms.idl.Common.sTimeZone;
import sellatix.cms.idl.Node.sIpConfig;
import sellatix.cms.idl.Node.sSecureIpConfig;
import sellatix.cms.idl.Node.xNoSuchProperty;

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
            return NeState.now();
        case "timeZone": {
            TimeZone z = TimeZone.getDefault();
            return new sTimeZone(-z.getRawOffset() / 1000, -(z.getRawOffset() + z.getDSTSavings()) / 1000,
                    z.getDisplayName(false, TimeZone.SHORT), z.getDisplayName(true, TimeZone.SHORT), z.getID(), "", "",
                    z.useDaylightTime());
        }
        case "ipConfig":
            return new sIpConfig(address(ne.nodeName),
                    (Short) convert(ne.attributes.getOrDefault("node.netMaskPrefixLength", "24"), short.class),
                    address(null), (short) ne.iiopPort, (short) 0);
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
        default:
            return super.call(op, a, m);
        }
    }
}
