/*
 * Holds an sMaaList value, an array of byte arrays, for CORBA out and inout parameters, and as a
 * Streamable forwards decoding, encoding and the TypeCode to sMaaListHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sMaaListHolder
    implements Streamable
{

    public byte[][] value;

    public sMaaListHolder() {}

    public sMaaListHolder(byte[][] initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.OSI.sMaaListHelper.type();
    }

    public void _read(InputStream istream)
    {
        // Replaces the whole outer array with a newly read one.
        value = sellatix.cms.idl.OSI.sMaaListHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sellatix.cms.idl.OSI.sMaaListHelper.write(ostream, value);
    }
}
