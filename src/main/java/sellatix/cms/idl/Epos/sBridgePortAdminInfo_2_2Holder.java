/*
 * Wraps one sBridgePortAdminInfo_2_2 for CORBA out and inout parameters. _type, _read and _write
 * all delegate to sBridgePortAdminInfo_2_2Helper, so the holder handles the eight-member layout,
 * not the six-member one of sBridgePortAdminInfo.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgePortAdminInfo_2_2"
 */

public final class sBridgePortAdminInfo_2_2Holder
	implements org.omg.CORBA.portable.Streamable
{
	public sBridgePortAdminInfo_2_2 value;

	public sBridgePortAdminInfo_2_2Holder ()
	{
	}
	public sBridgePortAdminInfo_2_2Holder (final sBridgePortAdminInfo_2_2 initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sBridgePortAdminInfo_2_2Helper.type();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sBridgePortAdminInfo_2_2Helper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sBridgePortAdminInfo_2_2Helper.write(out,value);
	}
}
