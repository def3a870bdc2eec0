package sellatix.cms.model.ucp;

/**
 * An OSI NSAP address, as its bytes.
 */
public interface INsapAddr
{
    /**
     * The whole address as bytes, with no separate length field.
     */
    public byte[] getAddr();
}
