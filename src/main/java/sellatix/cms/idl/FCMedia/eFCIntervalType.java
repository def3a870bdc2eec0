/*
 * A closed set of four interval choices, each a shared instance paired with an int code from 0 to
 * 3. from_int maps a code back to its instance, and readResolve sends deserialized objects through
 * it, so comparing with == stays valid.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCIntervalType implements org.omg.CORBA.portable.IDLEntity {

	/**
	 * Starts at -1, but the constructor overwrites it, so each shared instance holds its own code.
	 */
	private int value = (-1);

	public static final int _INTERVAL_1_MIN = 0;

	public static final sellatix.cms.idl.FCMedia.eFCIntervalType INTERVAL_1_MIN = new sellatix.cms.idl.FCMedia.eFCIntervalType(
			_INTERVAL_1_MIN);

	public static final int _INTERVAL_15_MIN = 1;

	public static final sellatix.cms.idl.FCMedia.eFCIntervalType INTERVAL_15_MIN = new sellatix.cms.idl.FCMedia.eFCIntervalType(
			_INTERVAL_15_MIN);

	public static final int _INTERVAL_HOUR = 2;

	public static final sellatix.cms.idl.FCMedia.eFCIntervalType INTERVAL_HOUR = new sellatix.cms.idl.FCMedia.eFCIntervalType(
			_INTERVAL_HOUR);

	public static final int _INTERVAL_DAY = 3;

	public static final sellatix.cms.idl.FCMedia.eFCIntervalType INTERVAL_DAY = new sellatix.cms.idl.FCMedia.eFCIntervalType(
			_INTERVAL_DAY);

	public int value() {
		return value;
	}

	public static sellatix.cms.idl.FCMedia.eFCIntervalType from_int(int value) {
		switch (value) {
		case _INTERVAL_1_MIN:
			return INTERVAL_1_MIN;
		case _INTERVAL_15_MIN:
			return INTERVAL_15_MIN;
		case _INTERVAL_HOUR:
			return INTERVAL_HOUR;
		case _INTERVAL_DAY:
			return INTERVAL_DAY;
		default:
			// Codes outside 0..3 are rejected: for example, from_int(4) throws BAD_PARAM rather
			// than returning null.
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eFCIntervalType(int value) {
		this.value = value;
	}

	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
