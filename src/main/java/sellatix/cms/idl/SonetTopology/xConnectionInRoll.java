package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL exception "xConnectionInRoll".
 */

public final class xConnectionInRoll
    extends org.omg.CORBA.UserException
{

    // No members
    public xConnectionInRoll() {
        // The repository ID also serves as the exception message.
        super(xConnectionInRollHelper.id());
    }

    /**
     * The reason becomes the whole message, without the repository ID.
     */
    public xConnectionInRoll(String reason) {
        super(reason);
    }

}
