/*
 * Plain struct of two public fields, marshalled by sStatsSeriesAdminInfoHelper as an unsigned long
 * followed by an unsigned short.
 */
package sellatix.cms.idl.Rmon;

public final class sStatsSeriesAdminInfo implements org.omg.CORBA.portable.IDLEntity {
    
    public int interval;    // sampling interval
    public short maxBuckets;// maximum number of buckets

    public sStatsSeriesAdminInfo() {
    }

    public sStatsSeriesAdminInfo(int interval, short maxBuckets) {

        this.interval = interval;
        this.maxBuckets = maxBuckets;
    }
}
