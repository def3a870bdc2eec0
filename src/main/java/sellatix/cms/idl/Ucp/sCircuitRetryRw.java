/*
 * Two retry interval values, each sent over CORBA as an unsigned 16-bit number.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of struct "sCircuitRetryRw"
 */

public final class sCircuitRetryRw
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Java short is signed, so a wire value such as 40000 appears here as -25536.
	 */
	public short initialRetryInterval;
	public short maxRetryInterval;
	public sCircuitRetryRw ()
	{
	}
	public sCircuitRetryRw (
		final short initialRetryInterval,
		final short maxRetryInterval)
	{
		this.initialRetryInterval = initialRetryInterval;
		this.maxRetryInterval = maxRetryInterval;
	}
}
