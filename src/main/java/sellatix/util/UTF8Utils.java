package sellatix.util;

import java.nio.charset.StandardCharsets;

/**
 * Helpers for looking at UTF-8 text.
 */
public class UTF8Utils {
    private UTF8Utils() {}

    /**
     * The text followed by the hex values of its UTF-8 bytes, e.g. "a\u00e9" gives
     * "a\u00e9 [61 c3 a9]". Null gives "null".
     */
    public static String toHexDump(String s) {
        if (s == null) {
            return "null";
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The capacity is the text, three characters per byte (two hex digits and a space), and
        // the brackets with their space.
        StringBuffer sb = new StringBuffer(s.length() + bytes.length * 3 + 3);
        sb.append(s).append(" [");
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(' ');
            // The mask turns a negative byte into 0 to 255; for example (byte) 0xc3, which is -61,
            // becomes 195.
            int b = bytes[i] & 0xff;
            // Every byte gives exactly two lowercase digits, with a leading zero kept: 0x0a gives
            // "0a".
            sb.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.append(']').toString();
    }
}
