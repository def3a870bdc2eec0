package sellatix.cms.model;

/**
 * The id of a spanning tree bridge, as octets.
 */
public interface IBridgeId
{
    /**
     * The id comes as a raw byte array, and its length is not fixed here.
     */
    public byte[] getOctets();
}
