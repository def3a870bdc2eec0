/*
 * Java form of a member-less IDL user exception. Without an argument, its message is the
 * repository id from xEndOfListHelper.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.UserException;

/**
 * IDL exception "xEndOfList".
 */

final public class xEndOfList
    extends UserException
{
    public xEndOfList()
    {
        super( xEndOfListHelper.id() );
    }

    public xEndOfList( String reason )
    {
        super( reason );
    }
}
