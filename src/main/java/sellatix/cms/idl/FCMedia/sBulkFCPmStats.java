/*
 * CORBA struct of bulk performance statistics for one interface, with four fixed-length histories
 * of sFCStats. sBulkFCPmStatsHelper fixes their lengths at 60, 32, 24 and 7 entries.
 */
package sellatix.cms.idl.FCMedia;

public final class sBulkFCPmStats implements org.omg.CORBA.portable.IDLEntity
{
    public int ifIndex;
    /**
     * Each history array must reach its fixed length before write (60, 32, 24, 7 in field order);
     * read always allocates exactly those lengths.
     */
    public sellatix.cms.idl.FCMedia.sFCStats[] pm1min;
    public sellatix.cms.idl.FCMedia.sFCStats[] pm15min;
    public sellatix.cms.idl.FCMedia.sFCStats[] pm1hour;
    public sellatix.cms.idl.FCMedia.sFCStats[] pm1day;

    public sBulkFCPmStats ()
    {
    } // ctor

    public sBulkFCPmStats (int ifIndex, sellatix.cms.idl.FCMedia.sFCStats[] pm1min, sellatix.cms.idl.FCMedia.sFCStats[] pm15min, sellatix.cms.idl.FCMedia.sFCStats[] pm1hour, sellatix.cms.idl.FCMedia.sFCStats[] pm1day)
    {
        this.ifIndex = ifIndex;
        this.pm1min = pm1min;
        this.pm15min = pm15min;
        this.pm1hour = pm1hour;
        this.pm1day = pm1day;
    } // ctor

} // class sBulkFCPmStats
