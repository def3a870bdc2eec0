/*
 * Two-valued enum with shared instances UP (0) and DOWN (1); from_int maps the integer back and
 * throws BAD_PARAM for anything else.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of enum "eUcpAdminState"
 */

public final class eUcpAdminState
	implements org.omg.CORBA.portable.IDLEntity
{
	private int value = -1;

	public static final int _UP = 0;
	public static final eUcpAdminState UP = new eUcpAdminState(_UP);
	public static final int _DOWN = 1;
	public static final eUcpAdminState DOWN = new eUcpAdminState(_DOWN);

	public int value ()
	{
		return value;
	}

	public static eUcpAdminState from_int (int value)
	{
		switch (value)
		{
			case _UP:
				return UP;
			case _DOWN:
				return DOWN;
			default:
				throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eUcpAdminState (int value)
	{
		this.value = value;
	}
	/**
	 * Returns UP or DOWN itself after deserialization, so identity checks still hold.
	 */
	java.lang.Object readResolve ()
		throws java.io.ObjectStreamException
	{
		return from_int (value());
	}
}
