package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgeId"
 */

public final class sBridgeId
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Marshalled as exactly 8 octets; the array is kept by reference, not copied.
	 */
	public byte[] octets;
	public sBridgeId ()
	{
	}
	public sBridgeId (
		final byte[] octets)
	{
		this.octets = octets;
	}
}
