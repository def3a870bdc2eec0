/*
 * Wraps an sBridgeId for CORBA out and inout parameters. _read replaces value with a newly read
 * struct holding a new eight-byte array. _write hands value to sBridgeIdHelper.write, which needs
 * at least eight octets.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgeId"
 */

public final class sBridgeIdHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sBridgeId value;

	public sBridgeIdHolder ()
	{
	}
	public sBridgeIdHolder (final sBridgeId initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sBridgeIdHelper.type();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sBridgeIdHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sBridgeIdHelper.write(out,value);
	}
}
