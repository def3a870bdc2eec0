/*
 * Holds one mutable mVtStatus as a Streamable, passing type, reading and writing on to
 * mVtStatusHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class mVtStatusHolder
    implements Streamable
{
    public mVtStatus value;

    public mVtStatusHolder() {}
    public mVtStatusHolder(final mVtStatus initial) {
        value = initial;
    }

    public TypeCode _type() {
        return mVtStatusHelper.type();
    }
    public void _read(final InputStream input) {
        // Overwrites value with the decoded constant; out-of-range input raises BAD_PARAM before
        // the assignment.
        value = mVtStatusHelper.read(input);
    }
    public void _write(final OutputStream output) {
        mVtStatusHelper.write(output, value);
    }
} // class mVtStatusHolder
