/*
 * Holds one sRouter for CORBA out and inout parameters; as a Streamable it forwards reading,
 * writing and the TypeCode to sRouterHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sRouterHolder
    implements Streamable
{

    public sRouter value;

    public sRouterHolder() {}

    public sRouterHolder(sRouter initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.OSI.sRouterHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sellatix.cms.idl.OSI.sRouterHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        // value must be set before writing, as sRouterHelper.write reads its fields.
        sellatix.cms.idl.OSI.sRouterHelper.write(ostream, value);
    }
}
