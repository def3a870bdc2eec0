/*
 * CORBA user exception with no members; its message is either its repository id or a
 * caller-supplied reason.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticDefaultRouteMask extends org.omg.CORBA.UserException
{

    public xInvalidStaticDefaultRouteMask ()
    {
        super(xInvalidStaticDefaultRouteMaskHelper.id());
    }

    public xInvalidStaticDefaultRouteMask (String $reason)
    {
        super($reason);
    }

}
