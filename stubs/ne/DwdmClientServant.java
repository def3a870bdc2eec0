/*
 * Stand-in for a network element: its Dwdm::Client object, the client ports of the transponder and
 * muxponder cards, by their index (see PortServant): each port's attributes and the lists of a
 * slot's interfaces from the settings "attr.Dwdm.Client.<slot>/<port>.<attribute>", kept when a
 * client sets them. The client ports are the line interfaces of their slot; the GFP interfaces are
 * those above the trunks of the muxponders with multirate clients, the pass-through interfaces
 * those of their clients' payload (see PortServant.gfp and payload).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import sellatix.cms.idl.Dwdm.sGFPAttributes;
import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sEntity;

final class DwdmClientServant extends PortServant {

    DwdmClientServant(NeState ne, EntityTableOperations table) {
        super(ne, "Dwdm.Client", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return type(port).equals("DWDM_CLIENT_PORT");
    }

    @Override
    protected boolean lists(String op, sEntity port) {
        return op.equals("getLineInterfacesOnSlot");
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        if (!op.equals("getGFPInterfacesOnSlot"))
            return super.call(op, a, m);
        List<sGFPAttributes> list = new ArrayList<>();
        for (sEntity trunk : ports((Integer) a[0], port -> gfp(port) != null))
            list.add((sGFPAttributes) build(sGFPAttributes.class, gfp(trunk)));
        return list.toArray(new sGFPAttributes[0]);
    }

    @Override
    protected String payloadListed(String op) {
        return op.equals("getPassThruInterfacesOnSlot") ? "PASSTHRU" : "";
    }

    /** A GFP interface lies above its trunk port, a client port's payload above it. */
    @Override
    protected Object computed(String field, sEntity port) {
        if (field.equals("lowerLayer") && port.eqType.value() == eEqType._GFP_PORT)
            return new int[] {port.index - GFP};
        if (field.equals("lowerLayer") && (port.index & 0xff) > PAYLOAD && (port.index & 0xff) < GFP)
            return new int[] {port.index - PAYLOAD};
        if (field.equals("higherLayer") && payload(port) != null)
            return new int[] {port.index + PAYLOAD};
        return super.computed(field, port);
    }
}
