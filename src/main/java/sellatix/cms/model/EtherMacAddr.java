package sellatix.cms.model;

/**
 * An Ethernet MAC address, as EtherMacAddrFactory converts it from and to the IDL struct
 * sEtherMacAddr.
 */
public class EtherMacAddr implements IEtherMacAddr
{
    private final byte[] addr;

    public EtherMacAddr(byte[] addr) {
        // Keeps the caller's array itself, so later changes to that array show here and in
        // toString.
        this.addr = addr;
    }

    public byte[] getAddr() {
        return addr;
    }

    /** The octets in hex, separated by dashes, e.g. "00-0A-95-9D-68-16". */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < addr.length; i++) {
            if (i > 0)
                sb.append('-');
            // Masking with 0xFF maps a negative byte to 0..255, e.g. (byte) 0xA0 gives "A0", not
            // "FFFFFFA0".
            String h = Integer.toHexString(addr[i] & 0xFF).toUpperCase();
            // Pads single digits, so 0x0A prints as "0A".
            if (h.length() < 2)
                sb.append('0');
            sb.append(h);
        }
        return sb.toString();
    }
}
