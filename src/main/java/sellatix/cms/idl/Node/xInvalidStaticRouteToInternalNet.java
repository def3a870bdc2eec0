/*
 * CORBA user exception with no members; its message is either its repository id or a supplied
 * reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToInternalNet extends org.omg.CORBA.UserException
{

    public xInvalidStaticRouteToInternalNet ()
    {
        super(xInvalidStaticRouteToInternalNetHelper.id());
    }

    public xInvalidStaticRouteToInternalNet (String $reason)
    {
        super($reason);
    }

}
