/*
 * Carries a tNodeStatusList value through CORBA out and inout parameters as a Streamable, passing
 * every stream operation and the TypeCode to tNodeStatusListHelper.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class tNodeStatusListHolder
    implements Streamable
{
    public sOneNodeStatus[] value;

    public tNodeStatusListHolder()
    {
    }

    public tNodeStatusListHolder( sOneNodeStatus[] initial )
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return tNodeStatusListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream stream)
    {
        // Replaces value with a newly read array instead of filling the old one.
        value = tNodeStatusListHelper.read( stream );
    }

    public void _write(org.omg.CORBA.portable.OutputStream stream)
    {
        tNodeStatusListHelper.write( stream, value );
    }
}
