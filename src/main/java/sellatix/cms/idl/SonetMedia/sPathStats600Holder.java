/*
 * Wraps one sPathStats600 in a mutable value field so it can be passed as an out or inout
 * argument. Type, read and write are all handed to sPathStats600Helper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathStats600Holder implements org.omg.CORBA.portable.Streamable {

    public sPathStats600 value;

    public sPathStats600Holder() {
    }

    public sPathStats600Holder(sPathStats600 initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sPathStats600Helper.type();
    }

    /**
     * Replaces value with a newly decoded struct.
     */
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sellatix.cms.idl.SonetMedia.sPathStats600Helper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sellatix.cms.idl.SonetMedia.sPathStats600Helper.write(ostream, value);
    }
}
