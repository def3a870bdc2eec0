/*
 * Converts RIP address summaries between the IDL struct and the model interface, one at a time or
 * as whole arrays; the address goes through IpAddrFactory while mask length and cost are copied
 * unchanged.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.sRipAddressSummary;

public class RipAddressSummaryFactory
{
    public static sRipAddressSummary getRipAddressSummary(IRipAddressSummary irasn) {
        return new sRipAddressSummary(
                IpAddrFactory.getIpAddr(irasn.getSummaryAddress()),
                irasn.getMaskLength(),
                irasn.getCost());
    }
    
    public static IRipAddressSummary getIRipAddressSummary(sRipAddressSummary irasn) {
        return new RipAddressSummary(
                IpAddrFactory.getIIpAddr(irasn.summaryAddress),
                irasn.maskLength,
                irasn.cost);
    }
    
    /**
     * The result has the input's length and order, each element converted by the single-item
     * method; an empty input gives an empty array.
     */
    public static IRipAddressSummary[] getIRipAddressSummaryArray(sRipAddressSummary[] irasn) {
        IRipAddressSummary[] rasn = new IRipAddressSummary[irasn.length];
        for (int i=0; i<rasn.length; i++) {
            rasn[i] = getIRipAddressSummary(irasn[i]);
        }
        return rasn;
    }
    
    public static sRipAddressSummary[] getRipAddressSummaryArray(IRipAddressSummary[] irasn) {
        sRipAddressSummary[] rasn = new sRipAddressSummary[irasn.length];
        for (int i=0; i<rasn.length; i++) {
            rasn[i] = getRipAddressSummary(irasn[i]);
        }
        return rasn;
    }
}
