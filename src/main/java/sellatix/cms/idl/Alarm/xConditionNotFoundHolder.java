/*
 * Streamable holder that lets an xConditionNotFound travel as a CORBA out or inout parameter.
 * Reading, writing and the TypeCode all go to xConditionNotFoundHelper.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for IDL exception "xConditionNotFound".
 */

final public class xConditionNotFoundHolder
    implements Streamable
{
    public xConditionNotFound value;

    public xConditionNotFoundHolder()
    {
    }

    public xConditionNotFoundHolder( xConditionNotFound initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return xConditionNotFoundHelper.type();
    }

    public void _read( org.omg.CORBA.portable.InputStream stream )
    {
        // Replaces value with a new instance, but only after the helper has matched the repository
        // id.
        value = xConditionNotFoundHelper.read( stream );
    }

    public void _write( org.omg.CORBA.portable.OutputStream stream )
    {
        // Writes the id even when value is null, because the helper ignores the instance it is
        // given.
        xConditionNotFoundHelper.write( stream, value );
    }
}
