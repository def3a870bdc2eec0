/*
 * A mutable OSPF area range: an address with a short mask length, the area id it belongs to, and
 * an advertise flag.
 */
package sellatix.cms.model;

/**
 * An OSPF area range.
 */
public interface IOspfAreaRange
{
    public boolean getAdvertise();
    public short getMaskLength();
    public IIpAddr getRangeAddress();
    public IIpAddr getRangeAreaId();
    public void setAdvertise(boolean advertise);
    public void setMaskLength(short maskLength);
    public void setRangeAddress(IIpAddr rangeAddress);
    public void setRangeAreaId(IIpAddr rangeAreaId);
}
