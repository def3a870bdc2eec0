/*
 * Holds one OSPF area range: area id, range address, mask length and advertise flag. The fields
 * are public and are set directly or through the constructor.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sOspfAreaRange implements IDLEntity {
    public sIpAddr areaId;
    public sIpAddr rangeAddress;
    public short maskLength;
    public boolean advertise;
    
    public sOspfAreaRange () {}

    public sOspfAreaRange (sIpAddr areaId, sIpAddr rangeAddress, short maskLength, boolean advertise) {
        this.areaId = areaId;
        this.rangeAddress = rangeAddress;
        this.maskLength = maskLength;
        this.advertise = advertise;
    }
}
