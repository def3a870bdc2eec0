/*
 * Wraps one sPathStats in a mutable value field so it can be passed as an out or inout argument.
 * Type, read and write are handed to sPathStatsHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathStatsHolder implements org.omg.CORBA.portable.Streamable {

    public sPathStats value;

    public sPathStatsHolder() {
    }

    public sPathStatsHolder(sPathStats initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.SonetMedia.sPathStatsHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sellatix.cms.idl.SonetMedia.sPathStatsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sellatix.cms.idl.SonetMedia.sPathStatsHelper.write(ostream, value);
    }
}
