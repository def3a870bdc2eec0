/*
 * Wraps one sPathThresholds in a mutable value field so it can be passed as an out or inout
 * argument. Type, read and write are handed to sPathThresholdsHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathThresholdsHolder implements org.omg.CORBA.portable.Streamable {

    public sPathThresholds value;

    public sPathThresholdsHolder() {
    }

    public sPathThresholdsHolder(sPathThresholds initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sPathThresholdsHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        // Replaces value with a newly decoded struct.
        value = sellatix.cms.idl.SonetMedia.sPathThresholdsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sellatix.cms.idl.SonetMedia.sPathThresholdsHelper.write(ostream, value);
    }
}
