/*
 * CORBA user exception with no members; its message is either its repository id or a given reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassC extends org.omg.CORBA.UserException
{

    public xInvalidStaticRouteToClassC ()
    {
        super(xInvalidStaticRouteToClassCHelper.id());
    }

    public xInvalidStaticRouteToClassC (String $reason)
    {
        super($reason);
    }

}
