/*
 * Plain IDL struct holding six sPmStat64 statistics, which s8B10BPmStatsHelper marshals field by
 * field in declaration order.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.sPmStat64;

import org.omg.CORBA.portable.IDLEntity;

public final class s8B10BPmStats
    implements IDLEntity
{

    public s8B10BPmStats()
    {
    }

    /**
     * Stores the given references without copying; the no-argument constructor leaves all six
     * fields null instead.
     */
    public s8B10BPmStats(sPmStat64 validPkts, sPmStat64 invalidPkts, sPmStat64 codeViol, sPmStat64 idleSets, 
            sPmStat64 nonIdleSets, sPmStat64 dataSets)
    {
        this.validPkts = validPkts;
        this.invalidPkts = invalidPkts;
        this.codeViol = codeViol;
        this.idleSets = idleSets;
        this.nonIdleSets = nonIdleSets;
        this.dataSets = dataSets;
    }

    public sPmStat64 validPkts;
    public sPmStat64 invalidPkts;
    public sPmStat64 codeViol;
    public sPmStat64 idleSets;
    public sPmStat64 nonIdleSets;
    public sPmStat64 dataSets;
}
