/*
 * CORBA user exception with no fields; by default its message is its repository ID.
 */
package sellatix.cms.idl.Equipment;

public final class xCommFail extends org.omg.CORBA.UserException
{

    public xCommFail()
    {
        super(xCommFailHelper.id());
    }

    public xCommFail(String $reason)
    {
        super($reason);
    }

}
