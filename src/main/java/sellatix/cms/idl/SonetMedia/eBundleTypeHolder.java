/*
 * Carries an eBundleType through out and inout parameters, delegating stream work and its TypeCode
 * to eBundleTypeHelper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eBundleTypeHolder implements Streamable {

    /**
     * Null until set by the constructor, by the caller or by _read.
     */
    public eBundleType value;

    public eBundleTypeHolder() {
    }

    public eBundleTypeHolder(eBundleType initialValue) {
        this.value = initialValue;
    }

    public void _read(InputStream istream) {
        value = eBundleTypeHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        eBundleTypeHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return eBundleTypeHelper.type();
    }
}
