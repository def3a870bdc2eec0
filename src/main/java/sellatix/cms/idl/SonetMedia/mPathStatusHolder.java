/*
 * Keeps one mutable mPathStatus as a Streamable, passing its TypeCode, reading and writing on to
 * mPathStatusHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class mPathStatusHolder
    implements Streamable
{
    public mPathStatus value;

    public mPathStatusHolder() {}
    public mPathStatusHolder(final mPathStatus initial) {
        value = initial;
    }

    public TypeCode _type() {
        return mPathStatusHelper.type();
    }
    public void _read(final InputStream input) {
        value = mPathStatusHelper.read(input);
    }
    /**
     * Calls value.value(), so a holder built with the no-argument constructor needs value set
     * first.
     */
    public void _write(final OutputStream output) {
        mPathStatusHelper.write(output, value);
    }
} // class mPathStatusHolder
