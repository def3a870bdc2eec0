/*
 * Stand-in for a network element: its EtherMedia::General object, the Ethernet and POS ports of the
 * Ethernet, ML and CE cards, by their index (see PortServant): each port's attributes and the lists
 * of a slot's interfaces from the settings "attr.EtherMedia.General.<slot>/<port>.<attribute>",
 * kept when a client sets them.
 */
package ne;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;

final class EtherMediaServant extends PortServant {

    EtherMediaServant(NeState ne, EntityTableOperations table) {
        super(ne, "EtherMedia.General", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return type(port).matches("ETHER_.*|L2SC_.*|L1P_.*|CE_1000_.*|ONE_GE_PORT|TEN_GE_PORT");
    }
}
