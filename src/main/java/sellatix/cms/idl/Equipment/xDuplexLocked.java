/*
 * CORBA user exception without fields; the default constructor passes its repository ID as the
 * message.
 */
package sellatix.cms.idl.Equipment;

public final class xDuplexLocked extends org.omg.CORBA.UserException
{

    public xDuplexLocked()
    {
        super(xDuplexLockedHelper.id());
    }

    public xDuplexLocked(String $reason)
    {
        super($reason);
    }

}
