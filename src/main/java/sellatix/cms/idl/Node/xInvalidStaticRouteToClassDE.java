/*
 * CORBA user exception with no members; its message is either its repository id or a given reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToClassDE extends org.omg.CORBA.UserException
{

    public xInvalidStaticRouteToClassDE ()
    {
        super(xInvalidStaticRouteToClassDEHelper.id());
    }

    public xInvalidStaticRouteToClassDE (String $reason)
    {
        super($reason);
    }

}
