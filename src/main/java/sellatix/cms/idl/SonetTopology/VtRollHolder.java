/*
 * Holds a VtRoll for out and inout parameters, marshalling value through VtRollHelper; the
 * no-argument constructor leaves value null until _read fills it.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class VtRollHolder
    implements Streamable
{
    public VtRoll value;
    public VtRollHolder()
    {
    }
    public VtRollHolder(VtRoll initial)
    {
        value = initial;
    }
    public TypeCode _type()
    {
        return VtRollHelper.type();
    }
    public void _read(InputStream istream)
    {
        value = VtRollHelper.read(istream);
    }
    public void _write(OutputStream ostream)
    {
        VtRollHelper.write(ostream, value);
    }
}
