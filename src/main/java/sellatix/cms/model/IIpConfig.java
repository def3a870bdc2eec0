/*
 * Holds a node's IP settings as get/set pairs: address, default router, netmask prefix length, and
 * IIOP and SSL IIOP ports.
 */
package sellatix.cms.model;

/**
 * The IP settings of a node.
 */
public interface IIpConfig
{
    public IIpAddr getDefaultRouter();
    /**
     * Ports are signed shorts, so a port such as 40000 fits only after a cast and then reads back
     * as -25536.
     */
    public short getIiopPort();
    public IIpAddr getIpAddress();
    public short getNetMaskPrefixLength();
    public short getSsliopPort();
    public void setDefaultRouter(IIpAddr defaultRouter);
    public void setIiopPort(short iiopPort);
    public void setIpAddress(IIpAddr ipAddress);
    public void setNetMaskPrefixLength(short netMaskPrefixLength);
    public void setSsliopPort(short ssliopPort);
}
