/*
 * IDL struct of six Java long fields whose names mirror the counters in s8B10BPmStats;
 * s8B10BPmThresholdsHelper marshals them in declaration order.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.IDLEntity;

public final class s8B10BPmThresholds
    implements IDLEntity
{

    public s8B10BPmThresholds()
    {
    }

    public s8B10BPmThresholds(long validPkts, long invalidPkts, long codeViol, long idleSets, 
            long nonIdleSets, long dataSets)
    {
        this.validPkts = validPkts;
        this.invalidPkts = invalidPkts;
        this.codeViol = codeViol;
        this.idleSets = idleSets;
        this.nonIdleSets = nonIdleSets;
        this.dataSets = dataSets;
    }

    /**
     * Primitive fields, so the no-argument constructor leaves each one at 0 rather than null.
     */
    public long validPkts;
    public long invalidPkts;
    public long codeViol;
    public long idleSets;
    public long nonIdleSets;
    public long dataSets;
}
