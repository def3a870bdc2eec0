/*
 * Four link-rate states with codes 0 to 3, each a shared instance. from_int maps a code back to
 * its instance, and readResolve keeps deserialized objects identical to the constants.
 */
package sellatix.cms.idl.FCMedia;

public final class eLinkRate implements org.omg.CORBA.portable.IDLEntity {

	private int value = (-1);

	/**
	 * Unknown takes code 0 here, so a rate read as 0 means unknown, not 1GIG; eFCRateType uses 0
	 * for 1GIG instead.
	 */
	public static final int _FC_RATE_UNKNOWN = 0;

	public static final sellatix.cms.idl.FCMedia.eLinkRate FC_RATE_UNKNOWN = new sellatix.cms.idl.FCMedia.eLinkRate(
			_FC_RATE_UNKNOWN);

	public static final int _FC_RATE_1GIG = 1;

	public static final sellatix.cms.idl.FCMedia.eLinkRate FC_RATE_1GIG = new sellatix.cms.idl.FCMedia.eLinkRate(
			_FC_RATE_1GIG);

	public static final int _FC_RATE_2GIG = 2;

	public static final sellatix.cms.idl.FCMedia.eLinkRate FC_RATE_2GIG = new sellatix.cms.idl.FCMedia.eLinkRate(
			_FC_RATE_2GIG);

	public static final int _FC_RATE_UNPLUGGED = 3;

	public static final sellatix.cms.idl.FCMedia.eLinkRate FC_RATE_UNPLUGGED = new sellatix.cms.idl.FCMedia.eLinkRate(
			_FC_RATE_UNPLUGGED);

	public int value() {
		return value;
	}

	public static sellatix.cms.idl.FCMedia.eLinkRate from_int(int value) {
		switch (value) {
		case _FC_RATE_UNKNOWN:
			return FC_RATE_UNKNOWN;
		case _FC_RATE_1GIG:
			return FC_RATE_1GIG;
		case _FC_RATE_2GIG:
			return FC_RATE_2GIG;
		case _FC_RATE_UNPLUGGED:
			return FC_RATE_UNPLUGGED;
		default:
			// Codes outside 0..3 throw BAD_PARAM; for example, 4 does.
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eLinkRate(int the_value) {
		// the_value becomes the code that value() returns and that the helper writes.
		value = the_value;
	}

	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
