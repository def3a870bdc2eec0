package sellatix.cms.model;

/**
 * An OSPF area range of a node: the area, the range address and mask length, and whether the
 * range is advertised, as OspfAreaRangeFactory converts it from and to the IDL struct
 * sOspfAreaRange.
 */
public class OspfAreaRange implements IOspfAreaRange
{
    private IIpAddr rangeAreaId;
    private IIpAddr rangeAddress;
    private short maskLength;
    private boolean advertise;

    /** An empty range (0.0.0.0/0, advertised), for a pane that creates one. */
    public OspfAreaRange() {
        this(new IpAddr(new byte[4]), new IpAddr(new byte[4]), (short) 0, true);
    }

    /**
     * Nothing is checked: maskLength is not held to 0 to 32, and null addresses are accepted.
     */
    public OspfAreaRange(IIpAddr rangeAreaId, IIpAddr rangeAddress, short maskLength, boolean advertise) {
        this.rangeAreaId = rangeAreaId;
        this.rangeAddress = rangeAddress;
        this.maskLength = maskLength;
        this.advertise = advertise;
    }

    public IIpAddr getRangeAreaId() { return rangeAreaId; }
    public void setRangeAreaId(IIpAddr rangeAreaId) { this.rangeAreaId = rangeAreaId; }

    public IIpAddr getRangeAddress() { return rangeAddress; }
    public void setRangeAddress(IIpAddr rangeAddress) { this.rangeAddress = rangeAddress; }

    public short getMaskLength() { return maskLength; }
    public void setMaskLength(short maskLength) { this.maskLength = maskLength; }

    public boolean getAdvertise() { return advertise; }
    public void setAdvertise(boolean advertise) { this.advertise = advertise; }
}
