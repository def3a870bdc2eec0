package sellatix.cms.ui.helper;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;

import java.awt.Font;

/**
 * Reads and writes OSI addresses as hex text. An NSAP is 20 bytes: the area address (up to 13
 * bytes), the system id (6 bytes) and the selector (1 byte). Addresses are shown in groups of
 * four hex digits after the first byte, e.g. "39.840F.8000.0000", system ids as
 * "0012.3456.789A"; dots and blanks are ignored when text is read.
 */
public class OsiHelper {

    /** Font in which addresses line up. */
    public static final Font FIXED_WIDTH_FONT = new Font("Monospaced", Font.PLAIN, 12);

    /**
     * A full NSAP is 20 bytes: up to 13 for the area, 6 for the system id and 1 for the selector.
     */
    private static final int NSAP_LEN = 20;
    private static final int MAX_AREA_LEN = 13;
    private static final int SYSTEM_ID_LEN = 6;
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** @return the NSAP on one line */
    public static String getNsapString(byte[] nsap) {
        return getNsapString(nsap, false);
    }

    /**
     * @param twoLines put the system id and selector on a second line, under the area address
     * @return the NSAP as text
     */
    public static String getNsapString(byte[] nsap, boolean twoLines) {
        if (nsap == null) {
            return "";
        }
        // Any other length is shown as plain grouped hex, with no system id or selector split.
        if (nsap.length != NSAP_LEN) {
            return group(nsap, 0, nsap.length);
        }
        // For a full NSAP, bytes 0 to 12 are the area, 13 to 18 the system id and 19 the selector.
        int areaLen = NSAP_LEN - SYSTEM_ID_LEN - 1;
        return group(nsap, 0, areaLen) + (twoLines ? "\n" : ".") + getSystemIdString(sub(nsap, areaLen, SYSTEM_ID_LEN))
                + "." + hex(nsap, NSAP_LEN - 1, 1);
    }

    /** @return the bytes of an NSAP typed as hex text */
    public static byte[] getNsapBytes(String text) {
        byte[] b = parse(text);
        if (b.length != NSAP_LEN) {
            throw new IllegalArgumentException("An NSAP has " + (2 * NSAP_LEN) + " hex digits: " + text);
        }
        return b;
    }

    /** @return an area address as text */
    public static String getAreaAddressString(byte[] addr) {
        return addr == null ? "" : group(addr, 0, addr.length);
    }

    /** @return the bytes of an area address typed as hex text, 1 to 13 bytes */
    public static byte[] getAreaAddressBytes(String text) {
        byte[] b = parse(text);
        // Empty or null text parses to zero bytes and is rejected here.
        if (b.length < 1 || b.length > MAX_AREA_LEN) {
            throw new IllegalArgumentException("An area address has 2 to " + (2 * MAX_AREA_LEN)
                    + " hex digits: " + text);
        }
        return b;
    }

    public static boolean isValidAreaAddressString(String text) {
        try {
            getAreaAddressBytes(text);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** @return an area address typed as hex text, in the grouping shown */
    public static String formatAreaAddressString(String text) {
        // Throws IllegalArgumentException for text that is not 1 to 13 bytes of hex.
        return getAreaAddressString(getAreaAddressBytes(text));
    }

    /** @return a system id (or a MAC address) as "XXXX.XXXX.XXXX" */
    public static String getSystemIdString(byte[] sysId) {
        if (sysId == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // With an odd byte count, the last group holds a single byte.
        for (int i = 0; i < sysId.length; i += 2) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(hex(sysId, i, Math.min(2, sysId.length - i)));
        }
        return sb.toString();
    }

    /** @return the name of a router of the node: its number, first area address and system id */
    public static String getRouterId(int routerNumber, byte[] areaAddress, byte[] sysId) {
        String area = getAreaAddressString(areaAddress);
        // When the area address is null or empty, it is left out together with its dot.
        return "Router " + routerNumber + ": " + (area.length() > 0 ? area + "." : "") + getSystemIdString(sysId);
    }

    /**
     * @param dccIndex the entity index of the port terminating the DCC
     * @param withCard describe the card as well, e.g. "slot 5 (OC48), port 1"
     * @return the slot and port of a DCC termination, e.g. "5/1"
     */
    public static String dccIndexToSlotPort(INodeModel node, int dccIndex, boolean withCard)
            throws AbstractCmsNoSuchEntityException {
        IEntityModel port = node.getEntityTable().getEntityModelByIndex(dccIndex);
        if (withCard) {
            return ElementFactoryFinder.getElementFactory(node).createEntityCellRenderer(node, "slot ")
                    .getString(port, "slot ");
        }
        return port.getSlot() + "/" + PortHelper.getPortNumString(port);
    }

    private static byte[] parse(String text) {
        // Null reads as empty. Removing all whitespace lets the two-line form of getNsapString be
        // read back.
        String s = (text == null) ? "" : text.replaceAll("[.\\s]", "");
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + text);
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            // Upper- and lower-case hex digits are both accepted. Anything else gives -1.
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Not a hex digit in " + text);
            }
            // For example, "A7" gives 10*16+7 = 167, stored as the byte -89.
            b[i] = (byte) (hi * 16 + lo);
        }
        return b;
    }

    /** The first byte alone, then groups of two bytes, separated by dots. */
    private static String group(byte[] b, int from, int len) {
        StringBuffer sb = new StringBuffer();
        if (len > 0) {
            sb.append(hex(b, from, 1));
        }
        for (int i = from + 1; i < from + len; i += 2) {
            sb.append('.').append(hex(b, i, Math.min(2, from + len - i)));
        }
        return sb.toString();
    }

    private static String hex(byte[] b, int from, int len) {
        StringBuffer sb = new StringBuffer();
        for (int i = from; i < from + len; i++) {
            // The mask is needed because a negative byte sign-extends: (byte) 0xA7 >> 4 is -6.
            sb.append(HEX[(b[i] >> 4) & 0xF]).append(HEX[b[i] & 0xF]);
        }
        return sb.toString();
    }

    private static byte[] sub(byte[] b, int from, int len) {
        byte[] r = new byte[len];
        System.arraycopy(b, from, r, 0, len);
        return r;
    }
}
