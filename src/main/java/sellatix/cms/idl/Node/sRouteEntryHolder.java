/*
 * Streamable wrapper letting an sRouteEntry be passed as an out or inout argument; _type, _read
 * and _write delegate to sRouteEntryHelper and act on the public value field.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sRouteEntryHolder
    implements Streamable
{

    public sRouteEntryHolder()
    {
    }

    public sRouteEntryHolder(sRouteEntry initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sRouteEntryHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sRouteEntryHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sRouteEntryHelper.write(o, value);
    }

    public sRouteEntry value;
}
