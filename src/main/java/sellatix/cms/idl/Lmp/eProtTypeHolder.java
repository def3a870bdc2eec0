/*
 * Carries one eProtType for CORBA out and inout parameters through a public value field, streamed
 * through eProtTypeHelper.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eProtType"
 */

public final class eProtTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.Lmp.eProtType value;
	
	public eProtTypeHolder ()
	{
	}
	public eProtTypeHolder (final sellatix.cms.idl.Lmp.eProtType initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Lmp.eProtTypeHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces the held value with the constant decoded from the stream.
		value = sellatix.cms.idl.Lmp.eProtTypeHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Lmp.eProtTypeHelper.write (out, value);
	}
}
