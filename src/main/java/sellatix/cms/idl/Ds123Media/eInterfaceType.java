/*
 * Defines a closed set of eight interface-type values. Each value is a singleton constant with an
 * int code from 0 to 7. from_int turns a code into its constant, and value() gives the code back.
 * eInterfaceTypeHelper puts that code on the wire.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eInterfaceType"
*/

public final class eInterfaceType
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Integer code of this constant. It is assigned only in the constructor and is the value
	 * marshalled by the Helper.
	 */
	private        int __value;

	/**
	 * The codes run 0 to 7 with no gaps. eInterfaceTypeHelper lists the member names in this same
	 * order.
	 */
	public static final int _BITS = 0;
	public static final eInterfaceType BITS = new eInterfaceType(_BITS);
	public static final int _DS1 = 1;
	public static final eInterfaceType DS1 = new eInterfaceType(_DS1);
	public static final int _E1 = 2;
	public static final eInterfaceType E1 = new eInterfaceType(_E1);
	public static final int _DS2 = 3;
	public static final eInterfaceType DS2 = new eInterfaceType(_DS2);
	public static final int _E2 = 4;
	public static final eInterfaceType E2 = new eInterfaceType(_E2);
	public static final int _DS3 = 5;
	public static final eInterfaceType DS3 = new eInterfaceType(_DS3);
	public static final int _E3 = 6;
	public static final eInterfaceType E3 = new eInterfaceType(_E3);
	public static final int _DS3I = 7;
	public static final eInterfaceType DS3I = new eInterfaceType(_DS3I);
	public int value()
	{
		return __value;
	}
	/**
	 * Returns the shared constant for a code, so results can be compared with ==. For example, 5
	 * gives DS3 and 7 gives DS3I, while 8 throws BAD_PARAM.
	 */
	public static eInterfaceType from_int(int value)
	{
		switch (value) {
		case _BITS:
			return BITS;
		case _DS1:
			return DS1;
		case _E1:
			return E1;
		case _DS2:
			return DS2;
		case _E2:
			return E2;
		case _DS3:
			return DS3;
		case _E3:
			return E3;
		case _DS3I:
			return DS3I;
		default:
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eInterfaceType (int value)
	{
		__value = value;
	}
	
	/**
	 * Java deserialization calls this hook. It exchanges the deserialized copy for the singleton
	 * with the same code, so identity checks still hold.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
