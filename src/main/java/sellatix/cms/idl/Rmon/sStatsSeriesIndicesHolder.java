package sellatix.cms.idl.Rmon;

/**
 * Wraps a short array for out and inout CORBA arguments, marshalled as unsigned shorts by
 * sStatsSeriesIndicesHelper.
 */
public final class sStatsSeriesIndicesHolder implements org.omg.CORBA.portable.Streamable{
    public short[] value;

    public sStatsSeriesIndicesHolder () {
    }
    public sStatsSeriesIndicesHolder (short[] initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = sStatsSeriesIndicesHelper.read(i);
    }
    /**
     * value must be non-null, because the helper writes its length first.
     */
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sStatsSeriesIndicesHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type () {
        return sStatsSeriesIndicesHelper.type();
    }

}
