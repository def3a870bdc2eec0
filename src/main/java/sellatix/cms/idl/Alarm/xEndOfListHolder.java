/*
 * Holder that passes an xEndOfList as a CORBA out or inout parameter, with each Streamable method
 * calling xEndOfListHelper.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for IDL exception "xEndOfList".
 */

final public class xEndOfListHolder
    implements Streamable
{
    public xEndOfList value;

    public xEndOfListHolder()
    {
    }

    public xEndOfListHolder( xEndOfList initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return xEndOfListHelper.type();
    }

    public void _read( org.omg.CORBA.portable.InputStream stream )
    {
        // A successful read always yields a new instance, replacing whatever value held.
        value = xEndOfListHelper.read( stream );
    }

    public void _write( org.omg.CORBA.portable.OutputStream stream )
    {
        // A null value still writes the repository id, since the helper does not use it.
        xEndOfListHelper.write( stream, value );
    }
}
