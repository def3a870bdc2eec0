/*
 * Wraps a byte array as an sLinkMetrics value for CORBA out and inout parameters; as a Streamable
 * it hands reading, writing and the TypeCode to sLinkMetricsHelper, so the 5-byte bound applies
 * here too.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sLinkMetricsHolder
    implements Streamable
{

    public byte[] value;

    public sLinkMetricsHolder() {}

    public sLinkMetricsHolder(byte[] initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return sellatix.cms.idl.OSI.sLinkMetricsHelper.type();
    }

    public void _read(InputStream istream)
    {
        value = sellatix.cms.idl.OSI.sLinkMetricsHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        // Throws MARSHAL if value holds more than 5 bytes.
        sellatix.cms.idl.OSI.sLinkMetricsHelper.write(ostream, value);
    }
}
