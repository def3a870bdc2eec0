/*
 * Stand-in for a network element: its OSI::SubnetManager object (the OSI subnets of its routers:
 * the LAN and the DCCs). Each subnet is kept in the element's state ("attr.osi.subnet.<link type:
 * LINK_TYPE_LAN, LINK_TYPE_SDCC, ...>.<DCC index, 0 for the LAN>=<router> <ISH> <ESH> <IIH> <DIS
 * priority> <metric>", the hello timers in seconds); the timers a client sets are checked against
 * the ranges of the IDL. A subnet on a DCC that the element's settings leave empty is not listed.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.OSI.SubnetManagerOperations;
import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.OSI.xNoSuchRouter;
import sellatix.cms.idl.OSI.xNoSuchSubnet;
import sellatix.cms.idl.OSI.xRouterNotEnabled;

final class SubnetManagerServant extends Servant {

    private static final String SUBNET = "osi.subnet.";

    SubnetManagerServant(NeState ne) {
        super(ne, "osi");
    }

    /** The key of a subnet; a client names a DCC by the entity index of its port. */
    private String key(eLinkType type, int index) {
        return SUBNET + constantName(eLinkType.class, type.value()) + "." + NetworkConfigServant.dccOfPort(ne, index);
    }

    private sSubnet subnet(String key, Object value) {
        String[] k = key.substring(SUBNET.length()).split("\\.");
        String[] f = value.toString().trim().split("\\s+");
        return new sSubnet(Short.parseShort(f[1]), Short.parseShort(f[2]), Short.parseShort(f[3]), Short.parseShort(f[4]),
                Short.parseShort(f[5]), constant(eLinkType.class, k[0]), Short.parseShort(f[0]),
                NetworkConfigServant.portOfDcc(ne, Integer.parseInt(k[1])));
    }

    private sSubnet subnet(eLinkType type, int index) throws xNoSuchSubnet {
        Object v = ne.attributes.get(key(type, index));
        if (v == null)
            throw new xNoSuchSubnet("no " + constantName(eLinkType.class, type.value()) + " subnet " + index);
        return subnet(key(type, index), v);
    }

    private void store(sSubnet s) {
        ne.attributes.put(key(s.type, s.dccIndex),
                s.routerNumber + " " + s.ish + " " + s.esh + " " + s.iih + " " + s.disPrio + " " + s.metric);
        ne.changed("osi");
    }

    /** Whether a subnet's DCC is one the element has (the LAN, index 0, always is). */
    private boolean onDcc(String key) {
        String dcc = key.substring(key.lastIndexOf('.') + 1);
        return dcc.equals("0")
                || !String.valueOf(ne.attributes.getOrDefault(NetworkConfigServant.DCC + dcc, "")).trim().isEmpty();
    }

    private void router(short n) throws xNoSuchRouter {
        if (!ne.attributes.containsKey("osi.router." + n) || n > RouterManagerServant.maxRouters(ne))
            throw new xNoSuchRouter("no OSI router " + n);
    }

    private static void check(short value, short min, short max) throws xInvalidRange {
        if (value < min || value > max)
            throw new xInvalidRange(value + " is out of range", max, min);
    }

    /** Checks the timers and metric of a subnet a client provisions. */
    private void check(sSubnet s) throws Exception {
        router(s.routerNumber);
        if (!String.valueOf(ne.attributes.get("osi.router." + s.routerNumber)).trim().startsWith("true"))
            throw new xRouterNotEnabled("OSI router " + s.routerNumber + " is not enabled");
        check(s.ish, SubnetManagerOperations.MIN_ISH, SubnetManagerOperations.MAX_ISH);
        check(s.esh, SubnetManagerOperations.MIN_ESH, SubnetManagerOperations.MAX_ESH);
        check(s.iih, SubnetManagerOperations.MIN_IIH, SubnetManagerOperations.MAX_IIH);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getInfo":
            router((Short) a[0]);
            return subnet((eLinkType) a[1], (Integer) a[2]);
        case "setIsh":
        case "setEsh":
        case "setIih": {
            router((Short) a[0]);
            sSubnet s = subnet((eLinkType) a[1], (Integer) a[2]);
            short v = (Short) a[3];
            if (op.equals("setIsh")) {
                check(v, SubnetManagerOperations.MIN_ISH, SubnetManagerOperations.MAX_ISH);
                s.ish = v;
            } else if (op.equals("setEsh")) {
                check(v, SubnetManagerOperations.MIN_ESH, SubnetManagerOperations.MAX_ESH);
                s.esh = v;
            } else {
                check(v, SubnetManagerOperations.MIN_IIH, SubnetManagerOperations.MAX_IIH);
                s.iih = v;
            }
            store(s);
            return null;
        }
        case "createSubnet":
        case "provisionLanSubnet": {
            sSubnet s = (sSubnet) a[0];
            if (op.equals("provisionLanSubnet")) {
                s.type = eLinkType.LINK_TYPE_LAN;
                s.dccIndex = 0;
            } else if (ne.attributes.containsKey(key(s.type, s.dccIndex))) {
                throw new sellatix.cms.idl.If.xConfigError("the subnet exists already");
            }
            check(s);
            store(s);
            return null;
        }
        case "removeSubnetByIndex":
        case "removeLanSubnet": {
            eLinkType type = op.equals("removeLanSubnet") ? eLinkType.LINK_TYPE_LAN : (eLinkType) a[1];
            int index = op.equals("removeLanSubnet") ? 0 : (Integer) a[0];
            subnet(type, index);
            ne.attributes.remove(key(type, index));
            ne.changed("osi");
            return null;
        }
        case "getLanSubnet":
            return subnet(eLinkType.LINK_TYPE_LAN, 0);
        case "getSubnetList": {
            router((Short) a[0]);
            List<sSubnet> list = new ArrayList<>();
            for (Map.Entry<String, Object> e : ne.attributes.entrySet())
                if (e.getKey().startsWith(SUBNET) && subnet(e.getKey(), e.getValue()).routerNumber == (Short) a[0]
                        && onDcc(e.getKey()))
                    list.add(subnet(e.getKey(), e.getValue()));
            return list.toArray(new sSubnet[0]);
        }
        default:
            return super.call(op, a, m);
        }
    }
}
