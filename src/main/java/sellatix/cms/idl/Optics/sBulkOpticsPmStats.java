package sellatix.cms.idl.Optics;

/** This is a bulk interface request for all optical PM statistics
 * for every valid interface, the bulk reply data is this */
public final class sBulkOpticsPmStats implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Sent on the wire as an unsigned long, so indexes above 2147483647 read back as negative
     * ints.
     */
    public int ifIndex;
    /** PM counters for the last 33 15 minute bins */
    public sellatix.cms.idl.Optics.sOpticsPmStats pm15min[] = null;
    /** PM counters for the last two 1 day bins */
    public sellatix.cms.idl.Optics.sOpticsPmStats pm1day[] = null;


    public sBulkOpticsPmStats()
    {
    }

    public sBulkOpticsPmStats(
        int ifIndex,
        sellatix.cms.idl.Optics.sOpticsPmStats pm15min[],
        sellatix.cms.idl.Optics.sOpticsPmStats pm1day[]
    )
    {
        this.ifIndex = ifIndex;
        this.pm15min = pm15min;
        this.pm1day = pm1day;
    }

} // class sBulkOpticsPmStats
