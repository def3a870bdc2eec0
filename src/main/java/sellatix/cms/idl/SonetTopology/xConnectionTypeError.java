package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL exception "xConnectionTypeError".
 */

public final class xConnectionTypeError
    extends org.omg.CORBA.UserException
{

    // No members
    public xConnectionTypeError() {
        // The repository ID also serves as the exception message.
        super(xConnectionTypeErrorHelper.id());
    }

    /**
     * The reason becomes the whole message, without the repository ID.
     */
    public xConnectionTypeError(String reason) {
        super(reason);
    }

}
