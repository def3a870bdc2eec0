package sellatix.cms.model.ucp;

/**
 * Value form of an NSAP address.
 */
public class NsapAddr implements INsapAddr
{
    private final byte[] addr;

    public NsapAddr(byte[] addr)
    {
        // Keeps the given array, not a copy; getAddr hands out that same array.
        this.addr = addr;
    }

    public byte[] getAddr() { return addr; }
}
