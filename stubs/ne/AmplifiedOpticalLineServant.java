/*
 * Stand-in for a network element: its Optics::AmplifiedOpticalLine object, the amplified line ports
 * of the DWDM amplifiers, by their index (see PortServant): each port's attributes and the lists of
 * a slot's interfaces from the settings
 * "attr.Optics.AmplifiedOpticalLine.<slot>/<port>.<attribute>", kept when a client sets them.
 */
package ne;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;

final class AmplifiedOpticalLineServant extends PortServant {

    AmplifiedOpticalLineServant(NeState ne, EntityTableOperations table) {
        super(ne, "Optics.AmplifiedOpticalLine", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return layer(port).equals("AMPLIFIED_LINE");
    }
}
