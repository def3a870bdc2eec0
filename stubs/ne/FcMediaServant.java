/*
 * Stand-in for a network element: its FCMedia::General object, the Fibre Channel ports of the FC_MR
 * cards, by their index (see PortServant): each port's attributes and the lists of a slot's
 * interfaces from the settings "attr.FCMedia.General.<slot>/<port>.<attribute>", kept when a client
 * sets them.
 */
package ne;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;

final class FcMediaServant extends PortServant {

    FcMediaServant(NeState ne, EntityTableOperations table) {
        super(ne, "FCMedia.General", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return type(port).equals("FCMR_PORT");
    }

    /** The Fibre Channel payloads of the muxponders' client ports too (see PortServant.payload). */
    @Override
    protected String payloadListed(String op) {
        return "FC";
    }

    @Override
    protected Object computed(String field, sEntity port) {
        if (field.equals("lowerLayer") && (port.index & 0xff) > PAYLOAD && (port.index & 0xff) < GFP)
            return new int[] {port.index - PAYLOAD};
        return super.computed(field, port);
    }
}
