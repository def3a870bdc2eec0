/*
 * Converts a 16-bit subnet address between byte arrays, longs and "high.low" decimal text, with
 * the static helpers all delegating to one shared private instance. format writes the high byte, a
 * dot and the low byte, while parse reads up to two dot-separated decimal fields, each 0 to 255,
 * and shifts earlier fields up by eight bits.
 */
package sellatix.util;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.StringTokenizer;

/**
 *  Formats a 16-bit subnet address as two dot-separated 8-bit values.
 */
public class SubnetAddrFormat extends NumberFormat {
    public static String regEx() {
        return "[0-9]{1,3}\\.[0-9]{1,3}";
    }

    public static String format(byte[] subnetAddr) {
        return instance.format(toLong(subnetAddr));
    }

    public static String formatSubnetAddr(long subnetAddr) {
        return instance.format(subnetAddr);
    }
    
    public static long toLong(byte[] subnetAddr) {
        long subnetAddrLong = 0;
        // Only the first two bytes are used, each masked to 0–255, so {0x01, 0xFF} gives 1*256+255
        // = 511; a one-byte array yields just that byte's value.
        for (int i = 0, n = Math.min(subnetAddr.length, 2); i < n; i++) {
            if (i > 0)
                subnetAddrLong <<= 8;
            subnetAddrLong += subnetAddr[i] & 0xFF;
        }
        return subnetAddrLong;
    }

    public static byte[] toBytes(long subnetAddr) {
        byte[] buf = new byte[2];
        // Fills from the last byte backwards and keeps only the low 16 bits, so 511 becomes {1,
        // (byte)0xFF}.
        for (int i = buf.length - 1; i >= 0; i--) {
            buf[i] = (byte) subnetAddr;
            subnetAddr >>= 8;
        }
        return buf;
    }
    
    public static long parseSubnetAddr(String str) throws ParseException {
        // The cast relies on parse below, which always returns a Long, even on error.
        return ((Long)instance.parse(str)).longValue();
    }
    
    private static final SubnetAddrFormat instance = new SubnetAddrFormat();

    private SubnetAddrFormat() {
        setParseIntegerOnly(true);
    }
    
    public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
        return format((long) number, toAppendTo, pos);
    }

    public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
        long subnetAddr = number;
        
        // Bits above 16 are masked off, so 70000 (0x11170) prints as "17.112".
        toAppendTo.append((subnetAddr >> 8) & 0xff);
        toAppendTo.append('.');
        toAppendTo.append(subnetAddr & 0xff);

        return toAppendTo;
    }

    public Number parse(String source, ParsePosition parsePosition) {
        long subnetAddr = 0;
        StringTokenizer tok = new StringTokenizer(source, ".");
        int index = 0;
        int fieldNum = 0;
        String currTok = "";
        while (tok.hasMoreTokens()) {
            index++;
            fieldNum++;
            // A third field ends parsing without an error, so "1.2.3" yields the same value as
            // "1.2".
            if (fieldNum > 2)
                break;
            currTok = tok.nextToken();
            // A non-numeric field sets an error index, as an out-of-range field does.
            int fieldVal;
            try {
                fieldVal = Integer.parseInt(currTok);
            } catch (NumberFormatException e) {
                parsePosition.setErrorIndex(index);
                return new Long(0L);
            }
            if (fieldVal < 0 || fieldVal > 255) {
                parsePosition.setErrorIndex(index);
                return new Long(0L);
            }
            // Each field shifts the earlier ones up a byte: "1.2" gives 1*256+2 = 258, and a lone
            // "5" gives 5.
            subnetAddr <<= 8;
            subnetAddr += fieldVal;

            index += currTok.length();
        }
        parsePosition.setIndex(index);

        return new Long(subnetAddr);
    }

}
