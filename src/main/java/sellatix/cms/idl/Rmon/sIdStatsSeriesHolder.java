package sellatix.cms.idl.Rmon;

/**
 * Lets an sIdStats array travel as an out or inout argument, reading and writing it through
 * sIdStatsSeriesHelper.
 */
public final class sIdStatsSeriesHolder implements org.omg.CORBA.portable.Streamable{
    public sIdStats[] value;

    public sIdStatsSeriesHolder () {
    }
    public sIdStatsSeriesHolder (sIdStats[] initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = sIdStatsSeriesHelper.read(i);
    }
    /**
     * value must be set first, because the helper reads its length.
     */
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sIdStatsSeriesHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type () {
        return sIdStatsSeriesHelper.type();
    }

}
