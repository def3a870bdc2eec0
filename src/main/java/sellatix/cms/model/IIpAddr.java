package sellatix.cms.model;

/**
 * An IP address.
 */
public interface IIpAddr
{
    /**
     * Declared without Comparable, so natural ordering needs the class to implement it.
     */
    public int compareTo(Object rhs);
    public byte[] getAddr();
}
