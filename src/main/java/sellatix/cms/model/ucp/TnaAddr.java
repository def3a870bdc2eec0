/*
 * Holds a TNA type and both an IP and an NSAP address in final fields. The constructor takes both
 * as given, so readers check getType to know which form applies.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.model.IIpAddr;

/**
 * Value form of a TNA address.
 */
public class TnaAddr implements ITnaAddr
{
    private final int type;
    private final IIpAddr ipAddr;
    private final INsapAddr nsapAddr;

    public TnaAddr(int type, IIpAddr ipAddr, INsapAddr nsapAddr)
    {
        this.type = type;
        this.ipAddr = ipAddr;
        this.nsapAddr = nsapAddr;
    }

    public int getType() { return type; }
    public IIpAddr getIpAddr() { return ipAddr; }
    public INsapAddr getNsapAddr() { return nsapAddr; }
}
