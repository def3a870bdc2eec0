/*
 * Holds one sBridgePortAdminInfo for CORBA out and inout parameters. _read swaps in a newly
 * decoded struct. _write passes value to sBridgePortAdminInfoHelper, whose write dereferences it,
 * so a null value throws NullPointerException.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgePortAdminInfo"
 */

public final class sBridgePortAdminInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sBridgePortAdminInfo value;

	public sBridgePortAdminInfoHolder ()
	{
	}
	public sBridgePortAdminInfoHolder (final sBridgePortAdminInfo initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sBridgePortAdminInfoHelper.type();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sBridgePortAdminInfoHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sBridgePortAdminInfoHelper.write(out,value);
	}
}
