/*
 * Carries a single eMuxCap by reference for CORBA out and inout parameters, reading and writing it
 * through eMuxCapHelper.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eMuxCap"
 */

public final class eMuxCapHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.Lmp.eMuxCap value;

	public eMuxCapHolder ()
	{
	}
	public eMuxCapHolder (final sellatix.cms.idl.Lmp.eMuxCap initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Lmp.eMuxCapHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Overwrites any earlier value with the constant decoded from the stream.
		value = sellatix.cms.idl.Lmp.eMuxCapHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Lmp.eMuxCapHelper.write (out, value);
	}
}
