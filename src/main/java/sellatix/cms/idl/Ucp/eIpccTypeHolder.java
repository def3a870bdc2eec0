/*
 * Carries an eIpccType through CORBA out and inout parameters, and hands the type code, reading
 * and writing to eIpccTypeHelper.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of enum "eIpccType"
 */

public final class eIpccTypeHolder	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until the second constructor or _read sets it; _write needs it non-null because the
	 * helper calls value() on it.
	 */
	public sellatix.cms.idl.Ucp.eIpccType value;

	public eIpccTypeHolder ()
	{
	}
	public eIpccTypeHolder (final sellatix.cms.idl.Ucp.eIpccType initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Ucp.eIpccTypeHelper.type();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Ucp.eIpccTypeHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Ucp.eIpccTypeHelper.write(out,value);
	}
}
