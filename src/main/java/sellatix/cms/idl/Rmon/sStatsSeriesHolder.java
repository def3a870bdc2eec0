package sellatix.cms.idl.Rmon;

/**
 * Carries an sTimedStats array through out and inout parameters, delegating all marshalling to
 * sStatsSeriesHelper.
 */
public final class sStatsSeriesHolder implements org.omg.CORBA.portable.Streamable{
    public sTimedStats[] value;

    public sStatsSeriesHolder () {
    }
    /**
     * Keeps the given array itself, so later changes by the caller show through value.
     */
    public sStatsSeriesHolder (sTimedStats[] initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = sStatsSeriesHelper.read(i);
    }
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sStatsSeriesHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type () {
        return sStatsSeriesHelper.type();
    }

}
