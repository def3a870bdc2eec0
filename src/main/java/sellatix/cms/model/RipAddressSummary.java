package sellatix.cms.model;

/**
 * A RIP address summary of a node: the summary address, its mask length and cost, as
 * RipAddressSummaryFactory converts it from and to the IDL struct sRipAddressSummary.
 */
public class RipAddressSummary implements IRipAddressSummary
{
    private IIpAddr summaryAddress;
    private short maskLength;
    private short cost;

    /** An empty summary (0.0.0.0/0, cost 0), for a pane that creates one. */
    public RipAddressSummary() {
        this(new IpAddr(new byte[4]), (short) 0, (short) 0);
    }

    /**
     * Nothing is checked: maskLength and cost take any short, and a null address is accepted.
     */
    public RipAddressSummary(IIpAddr summaryAddress, short maskLength, short cost) {
        this.summaryAddress = summaryAddress;
        this.maskLength = maskLength;
        this.cost = cost;
    }

    public IIpAddr getSummaryAddress() { return summaryAddress; }
    public void setSummaryAddress(IIpAddr summaryAddress) { this.summaryAddress = summaryAddress; }

    public short getMaskLength() { return maskLength; }
    public void setMaskLength(short maskLength) { this.maskLength = maskLength; }

    public short getCost() { return cost; }
    public void setCost(short cost) { this.cost = cost; }
}
