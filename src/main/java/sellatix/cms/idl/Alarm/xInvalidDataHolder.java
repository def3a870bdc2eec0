/*
 * Holder letting an xInvalidData act as a CORBA out or inout parameter, with reading, writing and
 * the TypeCode all going to xInvalidDataHelper.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for IDL exception "xInvalidData".
 */

final public class xInvalidDataHolder
    implements Streamable
{
    public xInvalidData value;

    public xInvalidDataHolder()
    {
    }

    public xInvalidDataHolder( xInvalidData initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return xInvalidDataHelper.type();
    }

    public void _read( org.omg.CORBA.portable.InputStream stream )
    {
        // Overwrites value with a fresh exception once its repository id matches.
        value = xInvalidDataHelper.read( stream );
    }

    public void _write( org.omg.CORBA.portable.OutputStream stream )
    {
        // Works with a null value, because only the fixed id is written.
        xInvalidDataHelper.write( stream, value );
    }
}
