/*
 * Holds an sMatEntry for CORBA out and inout parameters; as a Streamable it relies on
 * sMatEntryHelper for the TypeCode and for reading and writing the struct.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sMatEntryHolder
    implements Streamable
{

    public sMatEntry value;

    public sMatEntryHolder() {}

    public sMatEntryHolder(sMatEntry initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.OSI.sMatEntryHelper.type();
    }

    public void _read(InputStream istream)
    {
        // Each read yields a new sMatEntry; the previous value object is not reused.
        value = sellatix.cms.idl.OSI.sMatEntryHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sellatix.cms.idl.OSI.sMatEntryHelper.write(ostream, value);
    }
}
