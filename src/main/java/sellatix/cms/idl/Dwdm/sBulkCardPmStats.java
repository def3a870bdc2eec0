/*
 * IDL struct pairing an int ifIndex with two arrays of sCardPmStats, which sBulkCardPmStatsHelper
 * marshals as exactly 33 and 2 entries.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.IDLEntity;

public final class sBulkCardPmStats
    implements IDLEntity
{

    public sBulkCardPmStats()
    {
    }

    public sBulkCardPmStats(int ifIndex, sCardPmStats pm15min[], sCardPmStats pm1day[])
    {
        this.ifIndex = ifIndex;
        this.pm15min = pm15min;
        this.pm1day = pm1day;
    }

    public int ifIndex;
    public sCardPmStats pm15min[];
    public sCardPmStats pm1day[];
}
