/*
 * Stand-in for a network element: its Optics::OpticalChannel object, the channel ports of the
 * mux/demux and OADM cards, by their index (see PortServant): each port's attributes and the lists
 * of a slot's interfaces from the settings "attr.Optics.OpticalChannel.<slot>/<port>.<attribute>",
 * kept when a client sets them.
 */
package ne;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;

final class OpticalChannelServant extends PortServant {

    OpticalChannelServant(NeState ne, EntityTableOperations table) {
        super(ne, "Optics.OpticalChannel", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return layer(port).equals("CHANNEL");
    }
}
