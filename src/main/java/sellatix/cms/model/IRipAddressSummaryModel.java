package sellatix.cms.model;

public interface IRipAddressSummaryModel
{
    public void deleteRipAddressSummary(IIpAddr ipAddr);
    public IRipAddressSummary[] getRipAddressSummaryTable();
    public void setRipAddressSummary(IRipAddressSummary ripAddressSummary) throws MaxRipSummaryAddress, InvalidRipSummaryAddress, InvalidRipCost, InvalidMask;
}
