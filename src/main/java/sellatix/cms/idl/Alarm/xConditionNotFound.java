/*
 * Java form of a member-less IDL user exception. The no-argument constructor uses the repository
 * id from xConditionNotFoundHelper as its message.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.UserException;

/**
 * IDL exception "xConditionNotFound".
 */

final public class xConditionNotFound
    extends UserException
{
    public xConditionNotFound()
    {
        super( xConditionNotFoundHelper.id() );
    }

    public xConditionNotFound( String reason )
    {
        super( reason );
    }
}
