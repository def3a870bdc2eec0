/*
 * Holds a VtRoll array for out and inout parameters, encoding it through VtRollObjectListHelper as
 * a count plus elements; value starts null with the default constructor, and _write needs it
 * non-null.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class VtRollObjectListHolder
    implements Streamable
{
    public VtRoll value[];
    public VtRollObjectListHolder()
    {
    }
    public VtRollObjectListHolder(VtRoll initial[])
    {
        value = initial;
    }
    public TypeCode _type()
    {
        return VtRollObjectListHelper.type();
    }
    public void _read(InputStream istream)
    {
        value = VtRollObjectListHelper.read(istream);
    }
    public void _write(OutputStream ostream)
    {
        VtRollObjectListHelper.write(ostream, value);
    }
}
