/*
 * Java form of a member-less IDL user exception. The default constructor sets the message to the
 * repository id supplied by xInvalidDataHelper.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.UserException;

/**
 * IDL exception "xInvalidData".
 */

final public class xInvalidData
    extends UserException
{
    public xInvalidData()
    {
        super( xInvalidDataHelper.id() );
    }

    public xInvalidData( String reason )
    {
        super( reason );
    }
}
