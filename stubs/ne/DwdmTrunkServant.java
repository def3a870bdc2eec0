/*
 * Stand-in for a network element: its Dwdm::Trunk object, the trunk ports of the transponder and
 * muxponder cards, by their index (see PortServant): each port's attributes and the lists of a
 * slot's interfaces from the settings "attr.Dwdm.Trunk.<slot>/<port>.<attribute>", kept when a
 * client sets them.
 */
package ne;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;

final class DwdmTrunkServant extends PortServant {

    DwdmTrunkServant(NeState ne, EntityTableOperations table) {
        super(ne, "Dwdm.Trunk", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return type(port).equals("DWDM_TRUNK_PORT");
    }

    /** A muxponder's trunk carries the GFP interface above it (see PortServant.gfp). */
    @Override
    protected Object computed(String field, sEntity port) {
        if (field.equals("higherLayer") && gfp(port) != null)
            return new int[] {port.index + GFP};
        return super.computed(field, port);
    }
}
