/*
 * Carries an sIpcc for CORBA out and inout parameters and forwards the type code, reading and
 * writing to sIpccHelper.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of struct "sIpcc"
 */

public final class sIpccHolder	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.Ucp.sIpcc value;

	public sIpccHolder ()
	{
	}
	public sIpccHolder (final sellatix.cms.idl.Ucp.sIpcc initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Ucp.sIpccHelper.type();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Ucp.sIpccHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		// value and its type member must be non-null, because the helpers call methods on them.
		sellatix.cms.idl.Ucp.sIpccHelper.write(out,value);
	}
}
