/*
 * Wraps a single sTrailCTPData in a mutable value field so it can serve as an out or inout
 * parameter. _read replaces value with a newly decoded object, and _write sends whatever value
 * holds, both through sTrailCTPDataHelper.
 */
package sellatix.cms.idl.ServerTrail.TrailCTPPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sTrailCTPDataHolder
        implements Streamable
{

    public sTrailCTPDataHolder() {
    }

    public sTrailCTPDataHolder(sTrailCTPData initialValue) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = sTrailCTPDataHelper.read(input);
    }

    public void _write(OutputStream output) {
        sTrailCTPDataHelper.write(output, value);
    }

    public TypeCode _type() {
        return sTrailCTPDataHelper.type();
    }

    public sTrailCTPData value;
}
