/*
 * Plain data record that sOspfAdvHelper marshals field by field, in the order the fields are
 * declared here. All fields are public and mutable.
 */
package sellatix.cms.idl.OspfTopology;

import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sIpAddr;

final public class sOspfAdv
        implements org.omg.CORBA.portable.IDLEntity {

    public eLinkPhysicalType linkType;
    public eLinkCapacity linkCapacity;
    public boolean xcCapable;
    public boolean nbrXcCapable;
    /**
     * This field and the other int fields sent as unsigned longs show values above 2147483647 as
     * negative numbers in Java.
     */
    public int ifIx;
    public int neighborIfIx;
    public int nodeId;
    public sellatix.cms.idl.Common.sIpAddr nodeIp;
    public sellatix.cms.idl.Common.sIpAddr areaId;
    public sellatix.cms.idl.Common.eReversionMode revertMode;
    public int entIx;
    public int nbrEntIx;
    public eProtectionType protType;
    public eProtectionRole protRole;
    /**
     * The TypeCode in sOspfAdvHelper bounds this string to 6 characters, and the same bound
     * applies to optRingName.
     */
    public String blsrRingName = "";
    /**
     * Travels as a CORBA octet, so wire values 128 to 255 appear here as negative bytes.
     */
    public byte blsrNodeId;
    public int cost;
    public String optRingName = "";
    public boolean isOptLinkEast;
    public eLinkDirection rxTx;

    /**
     * Leaves every enum and address field null and the numbers at zero; only the two ring names
     * start as empty strings.
     */
    public sOspfAdv() {
    }

    /**
     * Stores each argument as given; the address objects and strings are kept by reference, not
     * copied.
     */
    public sOspfAdv(
            eLinkPhysicalType linkType,
            eLinkCapacity linkCapacity,
            boolean xcCapable,
            boolean nbrXcCapable,
            int ifIx,
            int neighborIfIx,
            int nodeId,
            sIpAddr nodeIp,
            sIpAddr areaId,
            eReversionMode revertMode,
            int entIx,
            int nbrEntIx,
            eProtectionType protType,
            eProtectionRole protRole,
            String blsrRingName,
            byte blsrNodeId,
            int cost,
            String optRingName,
            boolean isOptLinkEast,
            eLinkDirection rxTx) {
        this.linkType = linkType;
        this.linkCapacity = linkCapacity;
        this.xcCapable = xcCapable;
        this.nbrXcCapable = nbrXcCapable;
        this.ifIx = ifIx;
        this.neighborIfIx = neighborIfIx;
        this.nodeId = nodeId;
        this.nodeIp = nodeIp;
        this.areaId = areaId;
        this.revertMode = revertMode;
        this.entIx = entIx;
        this.nbrEntIx = nbrEntIx;
        this.protType = protType;
        this.protRole = protRole;
        this.blsrRingName = blsrRingName;
        this.blsrNodeId = blsrNodeId;
        this.cost = cost;
        this.optRingName = optRingName;
        this.isOptLinkEast = isOptLinkEast;
        this.rxTx = rxTx;

    } // ctor
}
