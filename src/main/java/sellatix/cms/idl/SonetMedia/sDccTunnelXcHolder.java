/*
 * Holds one mutable sDccTunnelXc as a Streamable, passing its TypeCode, reading and writing on to
 * sDccTunnelXcHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sDccTunnelXcHolder
    implements Streamable
{
    public sDccTunnelXc value;

    public sDccTunnelXcHolder() {}
    public sDccTunnelXcHolder(final sDccTunnelXc initial) {
        value = initial;
    }

    public TypeCode _type() {
        return sDccTunnelXcHelper.type();
    }
    public void _read(final InputStream input) {
        value = sDccTunnelXcHelper.read(input);
    }
    public void _write(final OutputStream output) {
        // A null value, or a null endpoint inside it, fails once sDccIdHelper.write reads the
        // missing fields.
        sDccTunnelXcHelper.write(output, value);
    }
} // class sDccTunnelXcHolder
