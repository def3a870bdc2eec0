/*
 * Enum of five cable-length ranges in feet, coded 0 to 4 in rising order from 0-133 up to 534-655.
 * Each code has a single shared instance: from_int turns a received code into that instance, and
 * readResolve keeps the same identity after Java deserialization, so values compare with ==.
 */
package sellatix.cms.idl.Synchronization;

public final class eBitsLBO implements org.omg.CORBA.portable.IDLEntity {
	//
	// Value-based 
	//
	private int value = -1;

	//
	// Enumerated values
	//
	public static final int _BITS_LBO_0_133_FEET = 0;

	public static final eBitsLBO BITS_LBO_0_133_FEET = new eBitsLBO(eBitsLBO._BITS_LBO_0_133_FEET);
	public static final int _BITS_LBO_134_266_FEET = 1;

	public static final eBitsLBO BITS_LBO_134_266_FEET = new eBitsLBO(eBitsLBO._BITS_LBO_134_266_FEET);
	public static final int _BITS_LBO_267_399_FEET = 2;

	public static final eBitsLBO BITS_LBO_267_399_FEET = new eBitsLBO(eBitsLBO._BITS_LBO_267_399_FEET);
	public static final int _BITS_LBO_400_533_FEET = 3;

	public static final eBitsLBO BITS_LBO_400_533_FEET = new eBitsLBO(eBitsLBO._BITS_LBO_400_533_FEET);
	public static final int _BITS_LBO_534_655_FEET = 4;

	public static final eBitsLBO BITS_LBO_534_655_FEET = new eBitsLBO(eBitsLBO._BITS_LBO_534_655_FEET);

	public int value() {
		return value;
	}

	public 
	static eBitsLBO from_int(int value) {
		switch (value) {
			case _BITS_LBO_0_133_FEET: return BITS_LBO_0_133_FEET;
			case _BITS_LBO_134_266_FEET: return BITS_LBO_134_266_FEET;
			case _BITS_LBO_267_399_FEET: return BITS_LBO_267_399_FEET;
			case _BITS_LBO_400_533_FEET: return BITS_LBO_400_533_FEET;
			case _BITS_LBO_534_655_FEET: return BITS_LBO_534_655_FEET;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eBitsLBO(int value) {
		this.value = value;
	}
	
	/**
	 * Without this, deserializing would create a second object with the same code that == would
	 * not match.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
