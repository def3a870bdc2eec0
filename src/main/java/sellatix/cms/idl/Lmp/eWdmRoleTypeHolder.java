/*
 * Holds one eWdmRoleType in a public value field so it can serve as a CORBA out or inout argument,
 * streamed through eWdmRoleTypeHelper.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eWdmRoleType"
 */

public final class eWdmRoleTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.Lmp.eWdmRoleType value;

	public eWdmRoleTypeHolder ()
	{
	}
	public eWdmRoleTypeHolder (final sellatix.cms.idl.Lmp.eWdmRoleType initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Lmp.eWdmRoleTypeHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces the stored role with the constant read from the stream.
		value = sellatix.cms.idl.Lmp.eWdmRoleTypeHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Lmp.eWdmRoleTypeHelper.write (out, value);
	}
}
