/*
 * Represents three access values as singleton objects coded 0 to 2. Each is placed in a static
 * array by its code when constructed, so from_int and readResolve resolve a valid code to the
 * stored instance.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eVtAccess".
 */
public final class eVtAccess
	implements org.omg.CORBA.portable.IDLEntity
{	
	private        int __value;
	private static int __size = 3;
	private static eVtAccess[] __array = new eVtAccess [__size];
	
	public static final int _NOT_VT_ACCESS = 0;
	public static final eVtAccess NOT_VT_ACCESS = new eVtAccess(_NOT_VT_ACCESS);
	public static final int _VT_ACCESS = 1;
	public static final eVtAccess VT_ACCESS = new eVtAccess(_VT_ACCESS);
	public static final int _VT_CAPABLE = 2;
	public static final eVtAccess VT_CAPABLE = new eVtAccess(_VT_CAPABLE);

	public int value() {
		return __value;
	}
	/**
	 * The range is checked before indexing, so 3 throws BAD_PARAM rather than
	 * ArrayIndexOutOfBoundsException.
	 */
	public static eVtAccess from_int(int t) {
		if(t >= __size || t < 0 || __array[t] == null)
			throw new org.omg.CORBA.BAD_PARAM();
		return __array[t];
	}
	protected eVtAccess(int t) {
		__value = t;
		__array[__value] = this;
	}
	Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
