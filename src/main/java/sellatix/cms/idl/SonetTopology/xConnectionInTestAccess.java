/*
 * User exception without fields; the no-argument form takes its message from the helper's
 * repository ID, the other from the reason.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL exception "xConnectionInTestAccess".
 */

public final class xConnectionInTestAccess
    extends org.omg.CORBA.UserException
{

    // No members
    public xConnectionInTestAccess() {
        super(xConnectionInTestAccessHelper.id());
    }

    public xConnectionInTestAccess(String reason) {
        super(reason);
    }

}
