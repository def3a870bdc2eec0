/*
 * Wraps one sPathThresholds600 in a mutable value field so it can be passed as an out or inout
 * argument. Type, read and write are handed to sPathThresholds600Helper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathThresholds600Holder implements org.omg.CORBA.portable.Streamable {

    public sPathThresholds600 value;

    public sPathThresholds600Holder() {
    }

    public sPathThresholds600Holder(sPathThresholds600 initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sPathThresholds600Helper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Replaces value with a newly decoded struct.
        value = sellatix.cms.idl.SonetMedia.sPathThresholds600Helper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sellatix.cms.idl.SonetMedia.sPathThresholds600Helper.write(ostream, value);
    }
}
