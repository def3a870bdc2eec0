/*
 * Holds one mutable sBundleInfo as a Streamable, passing type, reading and writing on to
 * sBundleInfoHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sBundleInfoHolder
    implements Streamable
{
    public sBundleInfo value;

    public sBundleInfoHolder() {}
    public sBundleInfoHolder(final sBundleInfo initial) {
        value = initial;
    }

    public TypeCode _type() {
        return sBundleInfoHelper.type();
    }
    public void _read(final InputStream input) {
        value = sBundleInfoHelper.read(input);
    }
    /**
     * A null value, as left by the no-argument constructor, fails in write when it reads
     * value.index.
     */
    public void _write(final OutputStream output) {
        sBundleInfoHelper.write(output, value);
    }
} // class sBundleInfoHolder
