package sellatix.util.proxy;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An address range that a gateway node forwards sockets to, with the cost of going through that
 * gateway.
 */
public class SckfwdClient {

    private final byte[] network;
    private final int maskLength;
    private final int cost;
    private final int flags;

    /**
     * @param host an address of the range
     * @param maskLength number of leading address bits that name the range
     * @throws UnknownHostException when the host does not resolve
     */
    public SckfwdClient(String host, short maskLength, short cost, int flags)
        throws UnknownHostException {
        // Resolved once, so the range is fixed to the address family of that host.
        this.network = InetAddress.getByName(host).getAddress();
        this.maskLength = maskLength;
        this.cost = cost;
        this.flags = flags;
    }

    /** True when the address lies in the range. */
    public boolean covers(InetAddress address) {
        byte[] a = address.getAddress();
        // An IPv4 range never covers an IPv6 address, and the reverse.
        if (a.length != network.length) return false;
        // A mask longer than the address is capped, and a mask of 0 or less covers every address
        // of the family. For /20, bytes 0 and 1 are compared whole and then the top 4 bits of byte
        // 2.
        int bits = Math.min(maskLength, a.length * 8);
        for (int i = 0; i < bits; i++) {
            // Bit i counts from the left. For example i = 10 is byte 1, mask 0x20.
            int mask = 0x80 >> (i % 8);
            if ((a[i / 8] & mask) != (network[i / 8] & mask)) return false;
        }
        return true;
    }

    public int getCost() {
        return cost;
    }

    public String toString() {
        try {
            return InetAddress.getByAddress(network).getHostAddress() + "/" + maskLength
                + " cost " + cost + " flags " + flags;
        } catch (UnknownHostException e) {
            return "?/" + maskLength;
        }
    }
}
