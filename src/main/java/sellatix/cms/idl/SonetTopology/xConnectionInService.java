package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL exception "xConnectionInService".
 */

public final class xConnectionInService
    extends org.omg.CORBA.UserException
{

    // No members
    public xConnectionInService() {
        // The repository ID also serves as the exception message.
        super(xConnectionInServiceHelper.id());
    }

    /**
     * The reason becomes the whole message, without the repository ID.
     */
    public xConnectionInService(String reason) {
        super(reason);
    }

}
