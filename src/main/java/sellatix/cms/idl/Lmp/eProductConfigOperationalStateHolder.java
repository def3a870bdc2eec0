/*
 * Holds one eProductConfigOperationalState in a public field for use as a CORBA out or inout
 * parameter, with streaming and the TypeCode delegated to eProductConfigOperationalStateHelper.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eProductConfigOperationalState"
 */

public final class eProductConfigOperationalStateHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Starts as null unless given to the constructor; _write with null throws NullPointerException
	 * from the helper.
	 */
	public sellatix.cms.idl.Lmp.eProductConfigOperationalState value;

	public eProductConfigOperationalStateHolder ()
	{
	}
	public eProductConfigOperationalStateHolder (final sellatix.cms.idl.Lmp.eProductConfigOperationalState initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Lmp.eProductConfigOperationalStateHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Lmp.eProductConfigOperationalStateHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Lmp.eProductConfigOperationalStateHelper.write (out, value);
	}
}
