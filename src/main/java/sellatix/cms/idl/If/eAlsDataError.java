/*
 * Lists ten ALS data error codes as singleton objects numbered 0 to 9. from_int maps a code
 * received from the wire back to the shared instance, and readResolve does the same after Java
 * deserialization. Interval codes run 2 to 4 and pulse width codes 5 to 7, each as a general,
 * trunk and client variant.
 */
package sellatix.cms.idl.If;

public final class eAlsDataError 
implements org.omg.CORBA.portable.IDLEntity
{

	/**
	 * Starts at -1, but the only constructor always overwrites it, so every constant holds its
	 * code from 0 to 9.
	 */
	private int value = -1;
	/**ALS_EX_DATARATE*/
	public static final int _ALS_EX_DATARATE = 0;
	public static final eAlsDataError ALS_EX_DATARATE = new eAlsDataError(_ALS_EX_DATARATE);
	/**ALS_EX_PROTECT_LINE*/
	public static final int _ALS_EX_PROTECT_LINE = 1;
	public static final eAlsDataError ALS_EX_PROTECT_LINE = new eAlsDataError(_ALS_EX_PROTECT_LINE);
	/**ALS_EX_INTERVAL*/
	public static final int _ALS_EX_INTERVAL = 2;
	public static final eAlsDataError ALS_EX_INTERVAL = new eAlsDataError(_ALS_EX_INTERVAL);
	/**ALS_EX_INTERVAL_TRUNK*/
	public static final int _ALS_EX_INTERVAL_TRUNK = 3;
	public static final eAlsDataError ALS_EX_INTERVAL_TRUNK = new eAlsDataError(_ALS_EX_INTERVAL_TRUNK);
	/**ALS_EX_INTERVAL_CLIENT*/
	public static final int _ALS_EX_INTERVAL_CLIENT = 4;
	public static final eAlsDataError ALS_EX_INTERVAL_CLIENT = new eAlsDataError(_ALS_EX_INTERVAL_CLIENT);
	/**ALS_EX_PULSE_WIDTH*/
	public static final int _ALS_EX_PULSE_WIDTH = 5;
	public static final eAlsDataError ALS_EX_PULSE_WIDTH = new eAlsDataError(_ALS_EX_PULSE_WIDTH);
	/**ALS_EX_PULSE_WIDTH_TRUNK*/
	public static final int _ALS_EX_PULSE_WIDTH_TRUNK = 6;
	public static final eAlsDataError ALS_EX_PULSE_WIDTH_TRUNK = new eAlsDataError(_ALS_EX_PULSE_WIDTH_TRUNK);
	/**ALS_EX_PULSE_WIDTH_CLIENT*/
	public static final int _ALS_EX_PULSE_WIDTH_CLIENT = 7;
	public static final eAlsDataError ALS_EX_PULSE_WIDTH_CLIENT = new eAlsDataError(_ALS_EX_PULSE_WIDTH_CLIENT);
	/**ALS_EX_MODE*/
	public static final int _ALS_EX_MODE = 8;
	public static final eAlsDataError ALS_EX_MODE = new eAlsDataError(_ALS_EX_MODE);
	/**ALS_EX_HAS_PROTECTION*/
	public static final int _ALS_EX_HAS_PROTECTION = 9;
	public static final eAlsDataError ALS_EX_HAS_PROTECTION = new eAlsDataError(_ALS_EX_HAS_PROTECTION);

	public int value()
	{
		return value;
	}

	/**
	 * Maps codes 0 to 9 to their constants. For example, 6 returns ALS_EX_PULSE_WIDTH_TRUNK, while
	 * 10 or any negative code throws BAD_PARAM.
	 */
	public static eAlsDataError from_int(int value)
	{
		switch(value)
		{
			case _ALS_EX_DATARATE: return ALS_EX_DATARATE;
			case _ALS_EX_PROTECT_LINE: return ALS_EX_PROTECT_LINE;
			case _ALS_EX_INTERVAL: return ALS_EX_INTERVAL;
			case _ALS_EX_INTERVAL_TRUNK: return ALS_EX_INTERVAL_TRUNK;
			case _ALS_EX_INTERVAL_CLIENT: return ALS_EX_INTERVAL_CLIENT;
			case _ALS_EX_PULSE_WIDTH: return ALS_EX_PULSE_WIDTH;
			case _ALS_EX_PULSE_WIDTH_TRUNK: return ALS_EX_PULSE_WIDTH_TRUNK;
			case _ALS_EX_PULSE_WIDTH_CLIENT: return ALS_EX_PULSE_WIDTH_CLIENT;
			case _ALS_EX_MODE: return ALS_EX_MODE;
			case _ALS_EX_HAS_PROTECTION: return ALS_EX_HAS_PROTECTION;
			default: throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	/**
	 * Protected rather than private, so only this package and subclasses can create further
	 * instances. All shown instances are the ten constants.
	 */
	protected eAlsDataError(int value)
	{
		this.value = value;
	}

	/**
	 * Resolves a deserialized instance to the constant with the same code, so == comparisons
	 * against the constants keep working.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
