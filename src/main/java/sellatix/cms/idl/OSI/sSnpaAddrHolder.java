/*
 * Holds sSnpaAddr bytes for CORBA out and inout parameters; as a Streamable it forwards the
 * TypeCode, reading and writing to sSnpaAddrHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sSnpaAddrHolder
    implements Streamable
{

    public byte[] value;

    public sSnpaAddrHolder() {}

    public sSnpaAddrHolder(byte[] initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.OSI.sSnpaAddrHelper.type();
    }

    public void _read(InputStream istream)
    {
        // Each read installs a newly allocated array sized by the length on the wire.
        value = sellatix.cms.idl.OSI.sSnpaAddrHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        sellatix.cms.idl.OSI.sSnpaAddrHelper.write(ostream, value);
    }
}
