/*
 * Holds an IPv4 address as four bytes plus a prefix length, printed in slash notation.
 */
package sellatix.util;

public class IpSubnet
{
    private byte[] address;
    private int length;

    public IpSubnet(int octet1, int octet2, int octet3, int octet4, int prefixLength)
    {
        // The byte casts keep only the low 8 bits of each octet.
        this.address = new byte[] { (byte)octet1, (byte)octet2, (byte)octet3, (byte)octet4 };
        this.length = prefixLength;
    }

    public String toString()
    {
        StringBuffer addr = new StringBuffer();
        addr.append(address[0] & 0xFF);
        for (int i = 1; i < address.length; i++)
        {
            addr.append('.');
            addr.append(address[i] & 0xFF);
        }
        addr.append('/');
        addr.append(length);
        return addr.toString();
    }
}
