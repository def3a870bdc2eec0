/*
 * The RIP summary table of a node. setRipAddressSummary takes one entry and may be refused for its
 * address, cost or mask, or with MaxRipSummaryAddress; deletion goes by address.
 */
package sellatix.cms.model;

/**
 * The RIP address summaries of a node.
 */
public interface IRipAddressSummaryModel
{
    public void deleteRipAddressSummary(IIpAddr ipAddr);
    public IRipAddressSummary[] getRipAddressSummaryTable();
    public void setRipAddressSummary(IRipAddressSummary ripAddressSummary) throws MaxRipSummaryAddress, InvalidRipSummaryAddress, InvalidRipCost, InvalidMask;
}
