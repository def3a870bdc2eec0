/*
 * Stand-in for a network element: its If::General object, the interfaces (ports) of its cards
 * by their index (see PortServant): each port's admin state (kept with the port's entity, so
 * the entity table and the cards' line tables show a change) and the other attributes of a port,
 * from the settings "attr.If.General.<slot>/<port>.<attribute>" and kept when a client sets them.
 */
package ne;

import java.lang.reflect.Method;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;

final class IfServant extends PortServant {

    /** The lines and their STS paths (see SonetMediaServant.ifCall). */
    private final SonetMediaServant media;

    IfServant(NeState ne, EntityTableOperations table, SonetMediaServant media) {
        super(ne, "If.General", table);
        this.media = media;
        media.interfaces = this;
    }

    @Override
    protected boolean serves(sEntity port) {
        return false;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        if (op.equals("setAdminState") && a.length == 3 && entity((Integer) a[0]) != null) {
            // A port in loopback stays out of service for maintenance until the loopback is released.
            if (((eAdminState) a[1]).value() != eAdminState._ADMIN_OOS_MT
                    && !"NO_LOOPBACK".equals(ne.attributes.getOrDefault("entity." + a[0] + ".loopback", "NO_LOOPBACK")))
                throw new sellatix.cms.idl.If.xLoopbackActive("the port is in loopback");
            ne.attributes.put("entity." + a[0] + ".adminState", constantName(eAdminState.class, ((eAdminState) a[1]).value()));
            ne.changed("entity." + a[0]);
            // The port's interface, which the clients' interface models fetch again (its admin and
            // new service state; a change naming only the service state would leave the admin state).
            ne.changed(ObjectType.ObjectInterface, (Integer) a[0], eUpdateType.ObjectChangedMsg);
            return null;
        }
        // A client port's payload interface (see PortServant.payload) is sent by the port's laser: its
        // ALS settings are the port's, and a set of them is a change of the payload interface too.
        if (op.matches("[gs]etALS(Mode|RecoveryInterval|RecoveryPulseWidth)") && ((Integer) a[0] & 0xff) > PAYLOAD
                && ((Integer) a[0] & 0xff) < GFP && entity((Integer) a[0]) != null)
            a[0] = (Integer) a[0] - PAYLOAD;
        if (op.matches("setALS(Mode|RecoveryInterval|RecoveryPulseWidth)") && payload(entity((Integer) a[0])) != null) {
            Object v = super.call(op, a, m);
            ne.changed(ObjectType.ObjectInterface, (Integer) a[0] + PAYLOAD, eUpdateType.ObjectChangedMsg);
            return v;
        }
        // ALS on the DWDM client and trunk ports, unless the settings say otherwise.
        if (op.equals("isALSSupported") && a.length == 1 && entity((Integer) a[0]) != null
                && lookup((Integer) a[0], "alsSupported", a, 0, 0) == null)
            return type(entity((Integer) a[0])).matches("DWDM_(CLIENT|TRUNK)_PORT");
        if (op.equals("getAdminState") && a.length == 1 && entity((Integer) a[0]) != null)
            return adminState((Integer) a[0]);
        // A client port's payload interface above it (see PortServant.payload).
        if (op.equals("getLowerLayer") && a.length == 1 && ((Integer) a[0] & 0xff) > PAYLOAD && ((Integer) a[0] & 0xff) < GFP
                && entity((Integer) a[0]) != null)
            return new int[] {(Integer) a[0] - PAYLOAD};
        if (op.equals("getHigherLayer") && a.length == 1 && entity((Integer) a[0]) != null && payload(entity((Integer) a[0])) != null)
            return new int[] {(Integer) a[0] + PAYLOAD};
        Object v = a.length == 1 && a[0] instanceof Integer ? media.ifCall(op, (Integer) a[0]) : null;
        if (v != null)
            return v;
        return super.call(op, a, m);
    }
}
