/*
 * Stand-in for a network element: its OpticsTopology::OchncCircuits object. The element holds no
 * OCHNC or OCH trail connections (SonetServant lists none), so the connections on any port and the
 * DWDM add and client ports are none. Other operations serve plain attributes ("attr.ochnc.*").
 */
package ne;

import java.lang.reflect.Method;

import sellatix.cms.idl.SonetTopology.OchTrailConnection;
import sellatix.cms.idl.SonetTopology.OchncConnection;

final class OchncCircuitsServant extends Servant {

    OchncCircuitsServant(NeState ne) {
        super(ne, "ochnc");
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getAllOchTrailConnectionListFromPort":
            return new OchTrailConnection[0];
        case "getAllOchncConnectionListFromPort":
            return new OchncConnection[0];
        case "getAddPortsForOchnc":
        case "getClientPorts":
            return new int[0];
        default:
            return super.call(op, a, m);
        }
    }
}
