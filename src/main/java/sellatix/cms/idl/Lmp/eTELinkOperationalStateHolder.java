/*
 * Wraps a single eTELinkOperationalState in a public field so it can be passed as a CORBA out or
 * inout argument, delegating streaming and the TypeCode to eTELinkOperationalStateHelper.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eTELinkOperationalState"
 */

public final class eTELinkOperationalStateHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null by default; it must be assigned before _write is called.
	 */
	public sellatix.cms.idl.Lmp.eTELinkOperationalState value;

	public eTELinkOperationalStateHolder ()
	{
	}
	public eTELinkOperationalStateHolder (final sellatix.cms.idl.Lmp.eTELinkOperationalState initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Lmp.eTELinkOperationalStateHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.Lmp.eTELinkOperationalStateHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Lmp.eTELinkOperationalStateHelper.write (out, value);
	}
}
