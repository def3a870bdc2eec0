package sellatix.cms.idl.OSI;

/**
 * The cast is needed because 0xCC exceeds the byte range, so the stored value is negative.
 */
public interface GRE_NSEL_BYTE_CC {

	// NSEL byte value 0xCC for GRE tunnels
	public static final byte value = (byte)0xCC;

}
