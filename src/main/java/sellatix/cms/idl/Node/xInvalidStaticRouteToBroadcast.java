/*
 * CORBA user exception with no members; its message is either its repository id or a given reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToBroadcast extends org.omg.CORBA.UserException
{

    public xInvalidStaticRouteToBroadcast ()
    {
        super(xInvalidStaticRouteToBroadcastHelper.id());
    }

    public xInvalidStaticRouteToBroadcast (String $reason)
    {
        super($reason);
    }

}
