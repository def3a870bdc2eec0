package sellatix.util.ior;

import java.io.IOException;

/**
 * Converts between the stringified form of an IOR ("IOR:" followed by the hex digits of its CDR
 * encapsulation) and Ior.
 */
public final class IorFactory {
    private static final String PREFIX = "IOR:";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private IorFactory() {
    }

    public static Ior parse(String ior) throws IOException {
        // The prefix is matched without regard to case, so "ior:" is accepted. The check runs
        // before trim, so leading whitespace is rejected.
        if (ior == null || !ior.regionMatches(true, 0, PREFIX, 0, PREFIX.length()))
            throw new IOException("Not a stringified IOR: " + ior);
        // Trimming drops trailing whitespace such as a newline before the digits are counted.
        String hex = ior.trim().substring(PREFIX.length());
        if (hex.length() % 2 != 0)
            throw new IOException("Odd number of hex digits in IOR");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0)
                throw new IOException("Illegal hex digit in IOR at " + (PREFIX.length() + 2 * i));
            // For example, "3f" gives high 3 and low 15, so the byte is 0x3F.
            bytes[i] = (byte) ((high << 4) | low);
        }
        try {
            return new Ior(new CdrReader(bytes));
        } catch (RuntimeException e) {
            // A truncated encapsulation runs off the end of the buffer.
            throw new IOException("Truncated IOR: " + e);
        }
    }

    /** The stringified IOR, encoded big-endian. */
    public static String stringify(Ior ior) throws IOException {
        byte[] bytes = ior.write(new CdrWriter(false)).getBytes();
        StringBuilder s = new StringBuilder(PREFIX.length() + 2 * bytes.length).append(PREFIX);
        for (int i = 0; i < bytes.length; i++)
            s.append(HEX[(bytes[i] >> 4) & 0xF]).append(HEX[bytes[i] & 0xF]);
        return s.toString();
    }
}
