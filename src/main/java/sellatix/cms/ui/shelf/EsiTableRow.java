/*
 * Holds one ESI entry of an OSI routing table (subnet type, DCC index, destination NSAP and SNPA
 * bytes) and formats it for display. The subnet type text comes from the owning rib pane and the
 * byte fields are formatted by OsiHelper. Byte arrays are kept by reference, so later changes to
 * the caller's arrays show here.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.ui.helper.OsiHelper;

public class EsiTableRow
{
    private eLinkType subnetType;
    private int dccIndex;
    private byte[] destNSAP;
    private byte[] snpa;

    private AbstractOsiRouterRibPane parent;

    public EsiTableRow(eLinkType subnetType, int dccIndex,
                       byte[] destNSAP, byte[] snpa,
                       AbstractOsiRouterRibPane parent)
    {
        this.subnetType = subnetType;
        this.dccIndex   = dccIndex;
        this.destNSAP   = destNSAP;
        this.snpa       = snpa;
        this.parent     = parent;
    }

    public String toString()
    {
        // Produces text such as ESI[ST=<type>,IDX=1a,NSAP=...,MAC=...]. The DCC index is written
        // in lowercase hex, so 26 shows as 1a, and parent must be non-null here.
        StringBuffer buf = new StringBuffer("ESI[");

        String s = parent.subnetTypeStr(subnetType);
        buf.append("ST=")
           .append(s)
           .append(",");

        buf.append("IDX=")
           .append(Integer.toHexString(dccIndex))
           .append(",");

        buf.append("NSAP=")
           .append(OsiHelper.getNsapString(destNSAP))
           .append(",");

        buf.append("MAC=")
           .append(OsiHelper.getSystemIdString(snpa))
           .append("]");

        return buf.toString();
    }

    public eLinkType getSubnetType()
    {
        return subnetType;
    }

    public byte[] getDestNSAP()
    {
        return destNSAP;
    }

    public void setDestNSAP(byte[] newDestNSAP)
    {
        destNSAP = newDestNSAP;
    }

    public int getDccIndex()
    {
        return dccIndex;
    }

    public byte[] getSnpa()
    {
        return snpa;
    }

    public void setSnpa(byte[] newSnpa)
    {
        snpa = newSnpa;
    }
}
