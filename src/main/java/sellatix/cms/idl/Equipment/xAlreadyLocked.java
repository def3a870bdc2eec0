/*
 * CORBA user exception carrying no data; the no-argument constructor uses its repository ID as the
 * message.
 */
package sellatix.cms.idl.Equipment;

public final class xAlreadyLocked extends org.omg.CORBA.UserException
{

    public xAlreadyLocked()
    {
        super(xAlreadyLockedHelper.id());
    }

    public xAlreadyLocked(String $reason)
    {
        super($reason);
    }

}
