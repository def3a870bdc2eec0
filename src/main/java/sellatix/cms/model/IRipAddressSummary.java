/*
 * A mutable RIP summary route: an address, a mask length and a cost, the last two held as shorts.
 */
package sellatix.cms.model;

/**
 * A RIP address summary.
 */
public interface IRipAddressSummary
{
    public short getCost();
    public short getMaskLength();
    public IIpAddr getSummaryAddress();
    public void setCost(short cost);
    public void setMaskLength(short maskLength);
    public void setSummaryAddress(IIpAddr summaryAddress);
}
