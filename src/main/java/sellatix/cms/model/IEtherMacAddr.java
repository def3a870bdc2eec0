package sellatix.cms.model;

/**
 * An Ethernet MAC address.
 */
public interface IEtherMacAddr
{
    /**
     * Raw address bytes; the array is mutable, so callers should not write into it.
     */
    public byte[] getAddr();
}
