/*
 * Holds one mutable sDccId as a Streamable, passing type, reading and writing on to sDccIdHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sDccIdHolder
    implements Streamable
{
    public sDccId value;

    public sDccIdHolder() {}
    public sDccIdHolder(final sDccId initial) {
        value = initial;
    }

    public TypeCode _type() {
        return sDccIdHelper.type();
    }
    public void _read(final InputStream input) {
        // Replaces value with a freshly built sDccId rather than filling the existing one.
        value = sDccIdHelper.read(input);
    }
    public void _write(final OutputStream output) {
        sDccIdHelper.write(output, value);
    }
} // class sDccIdHolder
