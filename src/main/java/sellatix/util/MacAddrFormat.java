/*
 * Converts 48-bit MAC addresses between byte arrays, long values and hyphenated lowercase hex
 * text. The static helpers all go through one private NumberFormat instance, and toLong and
 * toBytes pack and unpack six bytes with the first byte most significant.
 */
package sellatix.util;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

// Format for MAC addresses.   The single instance is a private static
// variable named "instance".
public class MacAddrFormat extends NumberFormat {

    public static String regEx () {
        return("([0-9a-fA-F]{2}-){5}[0-9a-fA-F]{2}");
    }

    // Format a byte[] or long as a mac address.
    public static String format( byte[] bytes ) {
        return instance.format( toLong(bytes) );
    }

    public static String formatMacAddr ( long l ) {
        return instance.format(l);
    }


    public static long toLong(byte[] bytes) {
        long ret = 0;
        short tmpval;

        // Only the first six bytes are used; a shorter array gives a smaller value, e.g. bytes
        // 0x01, 0x02 yield 0x0102.
        int bytesLng = Math.min(bytes.length, 6);

        for ( int ix = 0; ix < bytesLng; ix++ ) {
            if ( ix > 0 )
                ret = ret << 8;
            tmpval = bytes[ix];
            // Bytes are signed, so a byte of -1 is lifted to 255 before being added.
            tmpval = ( tmpval < 0 ) ? (short)(256 + tmpval) : tmpval;
            ret += tmpval;
        }
        return ret;
    }


    public static byte[] toBytes( long address ) {
        byte[] ret = new byte[6];
        long tmpval = address;

        for ( int ix = ret.length - 1; ix >= 0; ix-- ) {
            ret[ix] = (byte) (tmpval & 0xFF);
            tmpval = tmpval >> 8;
        }
        return ret;
    }

    // Parse a mac address.
    public static long parseMacAddr( String ds ) throws ParseException {
        // NumberFormat.parse(String) throws ParseException when parsing leaves the index at zero,
        // which happens for empty text or for any character that is neither a hex digit nor a
        // hyphen, read before twelve digits.
        return ((Long)( instance.parse( ds ) )).longValue();
    }


    // This is just a singleton class
    private static final MacAddrFormat instance = new MacAddrFormat();
    private MacAddrFormat() {
	setParseIntegerOnly( true );
    }


    private static final String hexDigits = "0123456789abcdef";

    public StringBuffer format(double d, StringBuffer dd, FieldPosition pp){
	return format((long)d, dd, pp);
    }


    public StringBuffer format(long l, StringBuffer result, FieldPosition pos ) {
	// Emits twelve nibbles from bit 44 down to bit 0, adding a hyphen after each pair except the
	// last; bits above 48 are ignored.
	for ( int i = 44 ; i >= 0 ; i -= 4 ) {
	    int ii = (int)(l >> i) & 0xf;
	    result.append( hexDigits.charAt(ii) );
	    if( i > 0 && i % 8 == 0 )
                result.append('-');
	}
	return result;
    }

    public Number parse(String source, ParsePosition pos) {
	int start = pos.getIndex();
	int i = start - 1;
	long result = 0;
	int digits = 0;
	while( true ) {
	    if( ++i >= source.length() || digits >= 12 )
                break;
	    char c = source.charAt(i);
	    if (c == '-')
                continue;
	    int digit = hexDigits.indexOf(Character.toLowerCase(c));
	    if (digit < 0) {
		pos.setErrorIndex(i);
		return new Long( 0L );
	    }
	    digits++;
	    result = (result << 4) + digit;
	}
	pos.setIndex(i);
	return new Long(result);
    }

}  // MacAddrFormat()
