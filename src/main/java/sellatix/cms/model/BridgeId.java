package sellatix.cms.model;

/**
 * The id of a spanning tree bridge (priority and MAC address octets), as BridgeIdFactory
 * converts it from and to the IDL struct sBridgeId.
 */
public class BridgeId implements IBridgeId
{
    private final byte[] octets;

    public BridgeId(byte[] octets) {
        // The array is kept as given, not copied, and getOctets hands out the same array, so
        // changes show through.
        this.octets = octets;
    }

    public byte[] getOctets() {
        return octets;
    }

    /** The octets in hex, e.g. "8000.000A959D6816": priority, then the MAC address. */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < octets.length; i++) {
            // The dot goes before the third octet; with two octets or fewer, none is written.
            if (i == 2)
                sb.append('.');
            // The mask turns a signed byte into 0..255, e.g. -128 gives "80" and 10 gives "A",
            // which is padded to "0A".
            String h = Integer.toHexString(octets[i] & 0xFF).toUpperCase();
            if (h.length() < 2)
                sb.append('0');
            sb.append(h);
        }
        return sb.toString();
    }
}
