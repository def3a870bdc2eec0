/*
 * Stand-in for a network element: its Node::Defaults object, the node-level provisioning defaults.
 * The defaults the clients keep on the node by name ("client defaults", e.g.
 * "NODE.security.dataComm.DefaultTCCEthernetIP") are held as "attr.defaults.client.<name>=<value>";
 * the others (default circuit admin state, empty-slot condition, loopback alarms, UPSR over 1+1)
 * are plain attributes "attr.defaults.<name>" (DefaultValues for the default circuit state).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sellatix.cms.idl.Common.eDataType;
import sellatix.cms.idl.Common.sNamesWithType;
import sellatix.cms.idl.Node.xNoSuchDefault;

final class NodeDefaultsServant extends Servant {

    private static final String CLIENT = "defaults.client.";

    NodeDefaultsServant(NeState ne) {
        super(ne, "defaults");
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getClientDefaults": {
            List<sNamesWithType> l = new ArrayList<>();
            for (Map.Entry<String, Object> e : ne.attributes.entrySet())
                if (e.getKey().startsWith(CLIENT))
                    l.add(new sNamesWithType(e.getKey().substring(CLIENT.length()), String.valueOf(e.getValue()),
                            eDataType.S));
            return l.toArray(new sNamesWithType[0]);
        }
        case "getClientDefault": {
            Object v = ne.attributes.get(CLIENT + a[0]);
            if (v == null)
                throw new xNoSuchDefault(String.valueOf(a[0]));
            return String.valueOf(v);
        }
        case "setClientDefault":
            ne.attributes.put(CLIENT + a[0], a[1]);
            ne.changed("defaults");
            return null;
        case "removeClientDefault":
            if (ne.attributes.remove(CLIENT + a[0]) == null)
                throw new xNoSuchDefault(String.valueOf(a[0]));
            ne.changed("defaults");
            return null;
        default:
            return attribute(op, a, m);
        }
    }
}
