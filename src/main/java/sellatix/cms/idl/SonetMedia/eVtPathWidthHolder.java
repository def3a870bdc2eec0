/*
 * Wraps one mutable eVtPathWidth as a Streamable, passing type, reading and writing on to
 * eVtPathWidthHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eVtPathWidthHolder
    implements Streamable
{
    public eVtPathWidth value;

    /**
     * Leaves value null, so it must be set before _write, which reads the constant's int.
     */
    public eVtPathWidthHolder() {}
    public eVtPathWidthHolder(final eVtPathWidth initial) {
        value = initial;
    }

    public TypeCode _type() {
        return eVtPathWidthHelper.type();
    }
    public void _read(final InputStream input) {
        value = eVtPathWidthHelper.read(input);
    }
    public void _write(final OutputStream output) {
        eVtPathWidthHelper.write(output, value);
    }
} // class eVtPathWidthHolder
