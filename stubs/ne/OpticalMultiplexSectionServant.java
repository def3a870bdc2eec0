/*
 * Stand-in for a network element: its Optics::OpticalMultiplexSection object, the common (multiplex
 * section) ports of the mux/demux and OADM cards, by their index (see PortServant): each port's
 * attributes and the lists of a slot's interfaces from the settings
 * "attr.Optics.OpticalMultiplexSection.<slot>/<port>.<attribute>", kept when a client sets them.
 */
package ne;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;

final class OpticalMultiplexSectionServant extends PortServant {

    OpticalMultiplexSectionServant(NeState ne, EntityTableOperations table) {
        super(ne, "Optics.OpticalMultiplexSection", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return layer(port).equals("MULTIPLEX_SECTION");
    }
}
