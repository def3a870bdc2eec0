/*
 * CORBA user exception with no members; its message is either its repository id or the given
 * reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToAllOnes extends org.omg.CORBA.UserException
{

    public xInvalidStaticRouteToAllOnes ()
    {
        super(xInvalidStaticRouteToAllOnesHelper.id());
    }

    public xInvalidStaticRouteToAllOnes (String $reason)
    {
        super($reason);
    }

}
