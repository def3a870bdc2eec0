/*
 * Holds one row shown by an AbstractOsiRouterRibPane: route priority, destination NSAP, link type,
 * DCC index, route rank and SNPA. The constructor sets all values. Priority, NSAP, rank and SNPA
 * can be replaced later, while the link type and DCC index have getters only. toString builds a
 * readable line through OsiHelper and the owning pane's subnet-type formatter.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.ui.helper.OsiHelper;

/**
 * GRI Table Row
 *
 * @see AbstractOsiRouterRibPane
 */

public class GriTableRow 
{
    //------------------------------------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------------------------------------

    /** Create a row
        @param parent pane used to format the subnet type
    */
    public GriTableRow (short routePriority,byte[] destNSAP,eLinkType subnetType,int dccIndex,
                short routeRank,byte[]snpa,AbstractOsiRouterRibPane parent)
    {   this.routePriority = routePriority;
        // Both arrays are kept by reference, not copied, so later changes to the caller's array
        // show in this row and through its getters.
        this.destNSAP = destNSAP;
        this.subnetType = subnetType;
        this.dccIndex = dccIndex;
        this.routeRank = routeRank;
        this.snpa = snpa;
        // parent must not be null when toString is called, because toString asks it to format the
        // subnet type.
        this.parent = parent;
    }

    //------------------------------------------------------------------------------------------
    // Information for debugging
    //------------------------------------------------------------------------------------------

    public String toString ()
    {
        // Produces text shaped like GRI[RP=3,NSAP=...,ST=...,IDX=1a,RNK=0,MAC=...], with each
        // field followed by a comma and the last one closed by a bracket.
        StringBuffer psb = new StringBuffer();
        psb.append("GRI[");
        psb.append("RP="+routePriority+",");
        psb.append("NSAP="+OsiHelper.getNsapString(destNSAP)+",");
        String sst = parent.subnetTypeStr(subnetType);
        psb.append("ST="+sst+",");
        // The index is printed in lowercase hex without leading zeros: 26 gives "1a", and a
        // negative value such as -1 gives "ffffffff".
        psb.append("IDX="+Integer.toHexString(dccIndex)+",");
        psb.append("RNK="+routeRank+",");
        // The SNPA bytes are formatted with the system-id formatter and labelled MAC.
        psb.append("MAC="+OsiHelper.getSystemIdString(snpa)+"]");
        return psb.toString();
    }

    //------------------------------------------------------------------------------------------
    // Access methods for subnet type
    //------------------------------------------------------------------------------------------

    public eLinkType getSubnetType() { return subnetType; }
    
    //------------------------------------------------------------------------------------------
    // Access methods for routePriority
    //------------------------------------------------------------------------------------------

    public short getRoutePriority () { return routePriority; }
    public void setRoutePriority (short routePriority) { this.routePriority = routePriority; }

    //------------------------------------------------------------------------------------------
    // Access methods for destNSAP
    //------------------------------------------------------------------------------------------

    public byte[] getDestNSAP () { return destNSAP; }
    /**
     * Replaces the stored reference; the new array is not copied.
     */
    public void setDestNSAP (byte[] nsap) { this.destNSAP = nsap; }

    //------------------------------------------------------------------------------------------
    // Access methods for DccIndex
    //------------------------------------------------------------------------------------------

    public int getDccIndex () { return dccIndex; }

    //------------------------------------------------------------------------------------------
    // Access methods for routeRank
    //------------------------------------------------------------------------------------------

    public short getRouteRank () { return routeRank; }
    public void setRouteRank (short routeRank) { this.routeRank = routeRank; }

    //------------------------------------------------------------------------------------------
    // Access methods for snpa
    //------------------------------------------------------------------------------------------

    public byte[] getSnpa () { return snpa; }
    /**
     * Replaces the stored reference; the new array is not copied.
     */
    public void setSnpa (byte[] snpa) { this.snpa = snpa; }

    //------------------------------------------------------------------------------------------
    // Private variables
    //------------------------------------------------------------------------------------------

    private short routePriority;
    private byte[] destNSAP;
    private eLinkType subnetType;
    private int dccIndex; // setable only in constructor, never updated
    private short routeRank;
    private byte[] snpa;
    private AbstractOsiRouterRibPane parent; // used for formatting the subnet type
}
