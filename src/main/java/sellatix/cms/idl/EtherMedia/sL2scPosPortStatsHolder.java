/*
 * Wraps one sL2scPosPortStats as a Streamable and hands its TypeCode, decoding and encoding to
 * sL2scPosPortStatsHelper.
 */
package sellatix.cms.idl.EtherMedia;

final public class sL2scPosPortStatsHolder implements org.omg.CORBA.portable.Streamable {
    public sL2scPosPortStats value;

    public sL2scPosPortStatsHolder() {
    }

    public sL2scPosPortStatsHolder(sL2scPosPortStats s) {
        value = s;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sL2scPosPortStatsHelper.type();
    }

    /**
     * Replaces value with a new instance holding all fifteen decoded counters.
     */
    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = sL2scPosPortStatsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        sL2scPosPortStatsHelper.write(ostream, value);
    }
}
