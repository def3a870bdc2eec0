package sellatix.cms.idl.Security;

/**
 * Maximum number of serial ports.
 **/

public interface MAX_NUM_OF_SERIAL_PORTS {
	/**
	 * Serial port ids are expected to stay within this count.
	 */
	final short value = (short)(2);
}
