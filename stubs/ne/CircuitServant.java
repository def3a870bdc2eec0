/*
 * Stand-in for a network element: its Circuits::CircuitFactory object. The element's state holds
 * no circuit, so its circuit lists are empty and every circuit asked for is unknown.
 */
package ne;

import java.lang.reflect.Method;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitInfoItem;
import sellatix.cms.idl.Circuits.xNoSuchCircuit;

final class CircuitServant extends Servant {

    CircuitServant(NeState ne) {
        super(ne, "circuits");
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getCircuitList":
            return new sCircuitInfoItem[0];
        case "getCircuitIdList":
            return new sCircuitId[0];
        case "getCircuitInfoItem":
            throw new xNoSuchCircuit("the node has no circuits");
        default:
            return super.call(op, a, m);
        }
    }
}
