/*
 * Checked CORBA user exception with no data members; the no-argument constructor uses the
 * repository ID as its message.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL exception "xBridgeAndRollNotSupported".
 */

public final class xBridgeAndRollNotSupported
    extends org.omg.CORBA.UserException
{

    // No members
    public xBridgeAndRollNotSupported() {
        super(xBridgeAndRollNotSupportedHelper.id());
    }

    public xBridgeAndRollNotSupported(String reason) {
        super(reason);
    }

}
