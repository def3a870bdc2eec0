/*
 * Value type with a single otnPm array of sDwdmOTNPmStats. Its helper marshals exactly four
 * entries, so the array needs at least that many.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.IDLEntity;

public final class sOTNLinePmStats
        implements IDLEntity
{
    public sDwdmOTNPmStats otnPm[];

    public sOTNLinePmStats()
    {
    }

    public sOTNLinePmStats(sDwdmOTNPmStats initial[])
    {
        otnPm = initial;
    }
}
