/*
 * Holds one mutable mLineStatus as a Streamable, passing type, reading and writing on to
 * mLineStatusHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class mLineStatusHolder
    implements Streamable
{
    public mLineStatus value;

    public mLineStatusHolder() {}
    public mLineStatusHolder(final mLineStatus initial) {
        value = initial;
    }

    public TypeCode _type() {
        return mLineStatusHelper.type();
    }
    public void _read(final InputStream input) {
        // Replaces value with the constant decoded from the stream; an int outside 0..3 raises
        // BAD_PARAM and leaves value unchanged.
        value = mLineStatusHelper.read(input);
    }
    public void _write(final OutputStream output) {
        mLineStatusHelper.write(output, value);
    }
} // class mLineStatusHolder
