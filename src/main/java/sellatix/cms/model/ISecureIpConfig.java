/*
 * The secure mode IP settings of a node: an address with a short prefix length, and flags for
 * secure, permanent secure and repeater mode.
 */
package sellatix.cms.model;

/**
 * The secure mode IP settings of a node.
 */
public interface ISecureIpConfig
{
    public IIpAddr getIpAddress();
    public short getNetMaskPrefixLength();
    public boolean isPermanentSecureMode();
    public boolean isRepeaterMode();
    public boolean isSecureMode();
    public void setIpAddress(IIpAddr ipAddress);
    public void setMode(boolean isSecureMode);
    public void setNetMaskPrefixLength(short netMaskPrefixLength);
    /**
     * setMode takes isSecureMode and this setter takes isPermanentSecureMode; repeater mode has no
     * setter.
     */
    public void setSecureMode(boolean isPermanentSecureMode);
}
