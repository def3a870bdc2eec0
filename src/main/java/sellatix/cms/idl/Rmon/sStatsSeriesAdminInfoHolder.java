package sellatix.cms.idl.Rmon;

/**
 * Wraps one sStatsSeriesAdminInfo so it can be passed as an out or inout argument, marshalled by
 * sStatsSeriesAdminInfoHelper.
 */
public final class sStatsSeriesAdminInfoHolder implements org.omg.CORBA.portable.Streamable{
    public sStatsSeriesAdminInfo value;

    public sStatsSeriesAdminInfoHolder () {
    }
    public sStatsSeriesAdminInfoHolder (sStatsSeriesAdminInfo initialValue) {
        value = initialValue;
    }
    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = sStatsSeriesAdminInfoHelper.read(i);
    }
    /**
     * value must not be null here, since the helper reads its fields directly.
     */
    public void _write (org.omg.CORBA.portable.OutputStream o) {
        sStatsSeriesAdminInfoHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type () {
        return sStatsSeriesAdminInfoHelper.type();
    }

}
