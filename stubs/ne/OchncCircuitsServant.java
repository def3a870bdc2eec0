/*
 * Stand-in for a network element: its OpticsTopology::OchncCircuits object. The OCHNC connections
 * on a port are those of the element's state with a path on it (OchncConnectionServant); it holds
 * no OCH trail connections, and the DWDM add and client ports are none. Other operations serve
 * plain attributes ("attr.ochnc.*").
 */
package ne;

import java.lang.reflect.Method;

import org.omg.CORBA.ORB;

import sellatix.cms.idl.SonetTopology.OchTrailConnection;

final class OchncCircuitsServant extends Servant {

    private final ORB orb;

    OchncCircuitsServant(NeState ne, ORB orb) {
        super(ne, "ochnc");
        this.orb = orb;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getAllOchTrailConnectionListFromPort":
            return new OchTrailConnection[0];
        case "getAllOchncConnectionListFromPort":
            return OchncConnectionServant.onPort(ne, orb, (Integer) a[0]);
        case "getAddPortsForOchnc":
        case "getClientPorts":
            return new int[0];
        default:
            return super.call(op, a, m);
        }
    }
}
