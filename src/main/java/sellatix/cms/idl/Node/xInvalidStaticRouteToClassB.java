/*
 * CORBA user exception with no members; its message is either its repository id or a given reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassB extends org.omg.CORBA.UserException
{

    public xInvalidStaticRouteToClassB ()
    {
        super(xInvalidStaticRouteToClassBHelper.id());
    }

    public xInvalidStaticRouteToClassB (String $reason)
    {
        super($reason);
    }

}
