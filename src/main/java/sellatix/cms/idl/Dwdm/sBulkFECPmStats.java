/*
 * IDL struct pairing an int ifIndex with two arrays of sDwdmFECPmStats, named pm15min and pm1day.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.IDLEntity;

public final class sBulkFECPmStats
    implements IDLEntity
{

    public sBulkFECPmStats()
    {
    }

    /**
     * Stores the array references as given, without copying them.
     */
    public sBulkFECPmStats(int ifIndex, sDwdmFECPmStats pm15min[], sDwdmFECPmStats pm1day[])
    {
        this.ifIndex = ifIndex;
        this.pm15min = pm15min;
        this.pm1day = pm1day;
    }

    public int ifIndex;
    public sDwdmFECPmStats pm15min[];
    public sDwdmFECPmStats pm1day[];
}
