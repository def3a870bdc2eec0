/*
 * Plain struct of an sIpAddr plus two shorts, maskLength and cost, which sRipAddressSummaryHelper
 * marshals as unsigned shorts in declared order.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sRipAddressSummary implements IDLEntity
{
    public sIpAddr summaryAddress;
    public short maskLength;
    public short cost;

    public sRipAddressSummary()
    {
    }

    public sRipAddressSummary(sIpAddr _summaryAddress, short _maskLength, short _cost)
    {
        summaryAddress = _summaryAddress;
        maskLength = _maskLength;
        cost = _cost;
    }
}
