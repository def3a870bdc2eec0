/*
 * Enumerates three member statuses as singleton objects coded 0 to 2. Each constructor stores its
 * object in a static array by code. from_int reads that array to return the stored instance, and
 * readResolve uses it to keep deserialized copies identical to that instance.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eVcatMemStatus".
 */
public final class eVcatMemStatus
	implements org.omg.CORBA.portable.IDLEntity
{	
	private        int __value;
	private static int __size = 3;
	/**
	 * This has to precede the constants, which write into it while static initialisation runs.
	 */
	private static eVcatMemStatus[] __array = new eVcatMemStatus [__size];
	
	public static final int _NOT_PROVISIONED = 0;
	public static final eVcatMemStatus NOT_PROVISIONED = new eVcatMemStatus(_NOT_PROVISIONED);
	public static final int _NORM = 1;
	public static final eVcatMemStatus NORM = new eVcatMemStatus(_NORM);
	public static final int _IDLE = 2;
	public static final eVcatMemStatus IDLE = new eVcatMemStatus(_IDLE);

	public int value() {
		return __value;
	}
	public static eVcatMemStatus from_int(int t) {
		if(t >= __size || t < 0 || __array[t] == null)
			throw new org.omg.CORBA.BAD_PARAM();
		return __array[t];
	}
	protected eVcatMemStatus(int t) {
		__value = t;
		__array[__value] = this;
	}
	Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
