/*
 * Holds an sRouter array for CORBA out and inout parameters; as a Streamable it uses
 * sRoutersListHelper for the TypeCode, for decoding into a new array and for encoding the current
 * one.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sRoutersListHolder
    implements Streamable
{

    public sRouter value[];

    public sRoutersListHolder() {}

    public sRoutersListHolder(sRouter initial[])
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.OSI.sRoutersListHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sellatix.cms.idl.OSI.sRoutersListHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        // value must be non-null, since the helper writes its length first.
        sellatix.cms.idl.OSI.sRoutersListHelper.write(ostream, value);
    }
}
