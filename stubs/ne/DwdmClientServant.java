/*
 * Stand-in for a network element: its Dwdm::Client object, the client ports of the transponder and muxponder cards, by their index
 * (see PortServant): each port's attributes and the lists of a slot's interfaces from the settings
 * "attr.Dwdm.Client.<slot>/<port>.<attribute>", kept when a client sets them. A client port is a
 * line interface when it carries SONET or SDH (its dataRate OC3 to STM64), a GFP interface when
 * a muxponder maps its Ethernet, Fibre Channel or FICON payload into GFP, a pass-through
 * interface otherwise.
 */
package ne;

import sellatix.cms.idl.Dwdm.eDataRate;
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
        Object rate = lookup(port.index, "dataRate", new Object[0], 0, 0);
        int r = rate == null ? 0 : constant(eDataRate.class, rate.toString()).value();
        String card = constantName(eEqType.class, entity(port.index >> 8).eqType.value());
        String kind = r <= eDataRate._STM64 ? "Line" : card.matches("MXPP?_MR_.*") ? "GFP" : "PassThru";
        return op.equals("get" + kind + "InterfacesOnSlot");
    }
}
