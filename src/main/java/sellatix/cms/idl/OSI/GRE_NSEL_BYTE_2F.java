package sellatix.cms.idl.OSI;

/**
 * Constant carried in an interface, read as GRE_NSEL_BYTE_2F.value.
 */
public interface GRE_NSEL_BYTE_2F {

	// NSEL byte value 0x2F for GRE tunnels
	public static final byte value = 0x2F;

}
