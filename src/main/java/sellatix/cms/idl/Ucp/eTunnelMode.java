/*
 * Represents the tunnel mode enum as three shared instances keyed by the integers 0 (DISABLED), 1
 * (GRE) and 2 (IP_IN_IP); from_int is the way back from an integer and throws BAD_PARAM for any
 * other number, such as 3 or -1.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of enum "eTunnelMode"
 */

public final class eTunnelMode
	implements org.omg.CORBA.portable.IDLEntity
{
	private int value = -1;

	public static final int _DISABLED = 0;
	public static final eTunnelMode DISABLED = new eTunnelMode(_DISABLED);
	public static final int _GRE = 1;
	public static final eTunnelMode GRE = new eTunnelMode(_GRE);
	public static final int _IP_IN_IP = 2;
	public static final eTunnelMode IP_IN_IP = new eTunnelMode(_IP_IN_IP);

	public int value ()
	{
		return value;
	}

	public static eTunnelMode from_int (int value)
	{
		switch (value)
		{
			case _DISABLED:
				return DISABLED;
			case _GRE:
				return GRE;
			case _IP_IN_IP:
				return IP_IN_IP;
			default:
				throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eTunnelMode (int value)
	{
		this.value = value;
	}
	/**
	 * Returns the shared instance for the deserialized code, so == still works after
	 * deserialization.
	 */
	java.lang.Object readResolve ()
		throws java.io.ObjectStreamException
	{
		return from_int (value());
	}
}
