/*
 * Wraps an sRadiusServer array as a Streamable so it can be passed as an out or inout argument;
 * _read, _write and _type delegate to sRadiusServerListHelper and act on the public value field.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sRadiusServerListHolder implements Streamable
{
    public sRadiusServer[] value;

    public sRadiusServerListHolder()
    {
    }

    public sRadiusServerListHolder(sRadiusServer[] initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return sRadiusServerListHelper.type();
    }

    public void _read(InputStream i)
    {
        value = sRadiusServerListHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        sRadiusServerListHelper.write(o, value);
    }
}
