/*
 * Streamable holder for passing an xObjectNotFound as a CORBA out or inout parameter, with each
 * method calling xObjectNotFoundHelper.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for IDL exception "xObjectNotFound".
 */

final public class xObjectNotFoundHolder
    implements Streamable
{
    public xObjectNotFound value;

    public xObjectNotFoundHolder()
    {
    }

    public xObjectNotFoundHolder( xObjectNotFound initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return xObjectNotFoundHelper.type();
    }

    public void _read( org.omg.CORBA.portable.InputStream stream )
    {
        // Sets value to a freshly built instance after the helper has checked the incoming
        // repository id.
        value = xObjectNotFoundHelper.read( stream );
    }

    public void _write( org.omg.CORBA.portable.OutputStream stream )
    {
        // The repository id is written even if value is null, since the helper never reads the
        // instance.
        xObjectNotFoundHelper.write( stream, value );
    }
}
