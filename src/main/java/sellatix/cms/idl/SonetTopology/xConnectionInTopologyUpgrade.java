/*
 * Member-less user exception; built with no arguments its message is the helper's repository ID,
 * otherwise it is the given reason alone.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL exception "xConnectionInTopologyUpgrade".
 */

public final class xConnectionInTopologyUpgrade
    extends org.omg.CORBA.UserException
{

    // No members
    public xConnectionInTopologyUpgrade() {
        super(xConnectionInTopologyUpgradeHelper.id());
    }

    public xConnectionInTopologyUpgrade(String reason) {
        super(reason);
    }

}
