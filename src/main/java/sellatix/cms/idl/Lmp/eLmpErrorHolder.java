/*
 * Wraps one eLmpError in a mutable public field so it can serve as a CORBA out or inout argument.
 * _type, _read and _write all delegate to eLmpErrorHelper.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eLmpError"
 */

public final class eLmpErrorHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor, and _write fails until it is set.
	 */
	public sellatix.cms.idl.Lmp.eLmpError value;

	public eLmpErrorHolder ()
	{
	}
	public eLmpErrorHolder (final sellatix.cms.idl.Lmp.eLmpError initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Lmp.eLmpErrorHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Lmp.eLmpErrorHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Lmp.eLmpErrorHelper.write (out, value);
	}
}
