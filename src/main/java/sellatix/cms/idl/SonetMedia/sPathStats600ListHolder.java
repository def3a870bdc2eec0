/*
 * Wraps an sPathStats600 array in a mutable value field so it can be passed as an out or inout
 * argument. Type, read and write are handed to sPathStats600ListHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathStats600ListHolder implements org.omg.CORBA.portable.Streamable {

    public sPathStats600[] value;

    public sPathStats600ListHolder() {
    }

    public sPathStats600ListHolder(sPathStats600[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sPathStats600ListHelper.type();
    }

    /**
     * Replaces value with a newly decoded array, which may be empty when the count is 0.
     */
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sellatix.cms.idl.SonetMedia.sPathStats600ListHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sellatix.cms.idl.SonetMedia.sPathStats600ListHelper.write(ostream, value);
    }
}
