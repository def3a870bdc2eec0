/*
 * Wraps an eTnaType for CORBA out and inout parameters and passes all marshalling to
 * eTnaTypeHelper.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of enum "eTnaType"
 */

public final class eTnaTypeHolder	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.Ucp.eTnaType value;

	public eTnaTypeHolder ()
	{
	}
	public eTnaTypeHolder (final sellatix.cms.idl.Ucp.eTnaType initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Ucp.eTnaTypeHelper.type();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces whatever value was held before; a code outside 0 to 2 raises BAD_PARAM from
		// eTnaType.from_int.
		value = sellatix.cms.idl.Ucp.eTnaTypeHelper.read(in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Ucp.eTnaTypeHelper.write(out,value);
	}
}
