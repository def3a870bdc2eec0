/*
 * CORBA user exception with no fields; the no-argument form uses the repository id from
 * xTopologyUpgradeNotAllowedHelper as its message.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.UserException;

public final class xTopologyUpgradeNotAllowed extends UserException {
    public xTopologyUpgradeNotAllowed() {
        super(xTopologyUpgradeNotAllowedHelper.id());
    }

    public xTopologyUpgradeNotAllowed(String reason) {
        super(reason);
    }
}
