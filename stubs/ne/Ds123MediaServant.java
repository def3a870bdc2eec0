/*
 * Stand-in for a network element: its Ds123Media::General object, the DS1, DS3, E1 and E3 ports of
 * the electrical cards, by their index (see PortServant): each port's attributes and the lists of a
 * slot's interfaces from the settings "attr.Ds123Media.General.<slot>/<port>.<attribute>", kept
 * when a client sets them.
 */
package ne;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;

final class Ds123MediaServant extends PortServant {

    Ds123MediaServant(NeState ne, EntityTableOperations table) {
        super(ne, "Ds123Media.General", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return type(port).matches("DS1_VT_MAPPED|DS3|DS3_TRANS_MUX|DS3I_PORT|E1_PORT|E3_PORT");
    }
}
