/*
 * Container for eBlsrExtensionByte out and inout arguments; the ORB fills or sends value through
 * _read and _write, which delegate to the helper.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eBlsrExtensionByteHolder implements Streamable {

    /**
     * Stays null after the no-argument constructor until _read or the caller sets it.
     */
    public eBlsrExtensionByte value;

    public eBlsrExtensionByteHolder() {
    }

    public eBlsrExtensionByteHolder(eBlsrExtensionByte initialValue) {
        this.value = initialValue;
    }

    public void _read(InputStream istream) {
        value = eBlsrExtensionByteHelper.read(istream);
    }

    /**
     * A null value at this point fails inside the helper's write.
     */
    public void _write(OutputStream ostream) {
        eBlsrExtensionByteHelper.write(ostream, value);
    }

    public TypeCode _type() {
        return eBlsrExtensionByteHelper.type();
    }
}
