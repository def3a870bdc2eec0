/*
 * Stand-in for a network element: its Optics::OpticalLine object, the optical line ports of the
 * DWDM cards (the OSC ports), by their index (see PortServant): each port's attributes and the
 * lists of a slot's interfaces from the settings
 * "attr.Optics.OpticalLine.<slot>/<port>.<attribute>", kept when a client sets them.
 */
package ne;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;

final class OpticalLineServant extends PortServant {

    OpticalLineServant(NeState ne, EntityTableOperations table) {
        super(ne, "Optics.OpticalLine", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return layer(port).equals("LINE");
    }
}
