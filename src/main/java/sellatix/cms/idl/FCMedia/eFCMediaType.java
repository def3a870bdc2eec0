/*
 * A closed set of eight media kinds, each a single shared instance paired with an int code from 0
 * to 7. from_int turns a received code into the matching instance, and the helper writes value()
 * out. readResolve sends deserialized copies through from_int, so equality by reference still
 * holds after Java serialization.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCMediaType implements org.omg.CORBA.portable.IDLEntity {

	/**
	 * The constructor overwrites this, so each shared instance carries its own code.
	 */
	private int value = (-1);

	public static final int _FCMR_FIBRE_CHANNEL_1GIG = 0;

	public static final sellatix.cms.idl.FCMedia.eFCMediaType FCMR_FIBRE_CHANNEL_1GIG = new sellatix.cms.idl.FCMedia.eFCMediaType(
			_FCMR_FIBRE_CHANNEL_1GIG);

	public static final int _FCMR_FIBRE_CHANNEL_2GIG = 1;

	public static final sellatix.cms.idl.FCMedia.eFCMediaType FCMR_FIBRE_CHANNEL_2GIG = new sellatix.cms.idl.FCMedia.eFCMediaType(
			_FCMR_FIBRE_CHANNEL_2GIG);

	public static final int _FCMR_FICON_1GIG = 2;

	public static final sellatix.cms.idl.FCMedia.eFCMediaType FCMR_FICON_1GIG = new sellatix.cms.idl.FCMedia.eFCMediaType(
			_FCMR_FICON_1GIG);

	public static final int _FCMR_FICON_2GIG = 3;

	public static final sellatix.cms.idl.FCMedia.eFCMediaType FCMR_FICON_2GIG = new sellatix.cms.idl.FCMedia.eFCMediaType(
			_FCMR_FICON_2GIG);

	public static final int _FCMR_ESCON = 4;

	public static final sellatix.cms.idl.FCMedia.eFCMediaType FCMR_ESCON = new sellatix.cms.idl.FCMedia.eFCMediaType(
			_FCMR_ESCON);

	/**
	 * FCMR_UNDEFINED sits at code 5, and the 4GIG members follow it at 6 and 7, so code order is
	 * not speed order.
	 */
	public static final int _FCMR_UNDEFINED = 5;

	public static final sellatix.cms.idl.FCMedia.eFCMediaType FCMR_UNDEFINED = new sellatix.cms.idl.FCMedia.eFCMediaType(
			_FCMR_UNDEFINED);

	public static final int _FCMR_FIBRE_CHANNEL_4GIG = 6;

	public static final sellatix.cms.idl.FCMedia.eFCMediaType FCMR_FIBRE_CHANNEL_4GIG = new sellatix.cms.idl.FCMedia.eFCMediaType(
			_FCMR_FIBRE_CHANNEL_4GIG);

	public static final int _FCMR_FICON_4GIG = 7;

	public static final sellatix.cms.idl.FCMedia.eFCMediaType FCMR_FICON_4GIG = new sellatix.cms.idl.FCMedia.eFCMediaType(
			_FCMR_FICON_4GIG);

	public int value() {
		return value;
	}

	public static sellatix.cms.idl.FCMedia.eFCMediaType from_int(int value) {
		switch (value) {
		case _FCMR_FIBRE_CHANNEL_1GIG:
			return FCMR_FIBRE_CHANNEL_1GIG;
		case _FCMR_FIBRE_CHANNEL_2GIG:
			return FCMR_FIBRE_CHANNEL_2GIG;
		case _FCMR_FICON_1GIG:
			return FCMR_FICON_1GIG;
		case _FCMR_FICON_2GIG:
			return FCMR_FICON_2GIG;
		case _FCMR_ESCON:
			return FCMR_ESCON;
		case _FCMR_UNDEFINED:
			return FCMR_UNDEFINED;
		case _FCMR_FIBRE_CHANNEL_4GIG:
			return FCMR_FIBRE_CHANNEL_4GIG;
		case _FCMR_FICON_4GIG:
			return FCMR_FICON_4GIG;
		default:
			// Any code outside 0..7 throws BAD_PARAM; for example, a stream carrying 8 fails to
			// read here.
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	/**
	 * Not public, so callers outside the package get instances from the constants or from_int.
	 */
	protected eFCMediaType(int value) {
		this.value = value;
	}

	/**
	 * Returns the shared constant for the code that was read, so the deserialized copy is dropped.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
