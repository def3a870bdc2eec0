/*
 * CORBA user exception with no members; its message is either its repository id or a supplied
 * reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassA extends org.omg.CORBA.UserException
{

    public xInvalidStaticRouteToClassA ()
    {
        super(xInvalidStaticRouteToClassAHelper.id());
    }

    public xInvalidStaticRouteToClassA (String $reason)
    {
        super($reason);
    }

}
