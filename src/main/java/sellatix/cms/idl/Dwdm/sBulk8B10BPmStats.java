/*
 * IDL struct pairing an int ifIndex with two arrays of s8B10BPmStats; its helper marshals exactly
 * 33 entries of pm15min and 2 entries of pm1day.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.IDLEntity;

public final class sBulk8B10BPmStats
    implements IDLEntity
{

    public sBulk8B10BPmStats()
    {
    }

    public sBulk8B10BPmStats(int ifIndex, s8B10BPmStats pm15min[], s8B10BPmStats pm1day[])
    {
        this.ifIndex = ifIndex;
        this.pm15min = pm15min;
        this.pm1day = pm1day;
    }

    public int ifIndex;
    public s8B10BPmStats pm15min[];
    public s8B10BPmStats pm1day[];
}
