/*
 * Models the IDL enum as three shared instances, so instances can be compared with ==; from_int
 * maps the wire integers 0 to 2 back to them and rejects any other number with BAD_PARAM.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of enum "eTnaType"
 */

public final class eTnaType
	implements org.omg.CORBA.portable.IDLEntity
{
	private int value = -1;

	public static final int _IPv4 = 0;
	public static final eTnaType IPv4 = new eTnaType(_IPv4);
	public static final int _IPv6 = 1;
	public static final eTnaType IPv6 = new eTnaType(_IPv6);
	public static final int _NSAP = 2;
	public static final eTnaType NSAP = new eTnaType(_NSAP);

	public int value ()
	{
		return value;
	}

	public static eTnaType from_int (int value)
	{
		switch (value)
		{
			case _IPv4:
				return IPv4;
			case _IPv6:
				return IPv6;
			case _NSAP:
				return NSAP;
			default:
				throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eTnaType (int value)
	{
		this.value = value;
	}
	/**
	 * Deserialization would otherwise create a fresh copy, and swapping in the shared instance
	 * keeps == comparisons working.
	 */
	java.lang.Object readResolve ()
		throws java.io.ObjectStreamException
	{
		return from_int (value());
	}
}
