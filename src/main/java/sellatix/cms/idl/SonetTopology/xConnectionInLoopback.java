package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL exception "xConnectionInLoopback".
 */

public final class xConnectionInLoopback
    extends org.omg.CORBA.UserException
{

    // No members
    public xConnectionInLoopback() {
        // The repository ID also serves as the exception message.
        super(xConnectionInLoopbackHelper.id());
    }

    /**
     * The reason becomes the whole message, without the repository ID.
     */
    public xConnectionInLoopback(String reason) {
        super(reason);
    }

}
