/*
 * Holds a routing table array for out or inout arguments; _read, _write and _type forward to
 * sRoutingTableHelper, with _read replacing value by a newly read array.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sRoutingTableHolder
    implements Streamable
{
    public sRouteEntry[] value;

    public sRoutingTableHolder()
    {
	}

    public sRoutingTableHolder(sRouteEntry[] initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sRoutingTableHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sRoutingTableHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sRoutingTableHelper.write(o, value);
    }
}
