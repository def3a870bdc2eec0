/*
 * Java form of a member-less IDL user exception. Its default constructor uses the repository id
 * from xObjectNotFoundHelper as the message text.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.UserException;

/**
 * IDL exception "xObjectNotFound".
 */

final public class xObjectNotFound
    extends UserException
{
    public xObjectNotFound()
    {
        super( xObjectNotFoundHelper.id() );
    }

    public xObjectNotFound( String reason )
    {
        super( reason );
    }
}
