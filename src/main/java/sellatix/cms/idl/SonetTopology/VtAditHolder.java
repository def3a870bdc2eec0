/*
 * Holds a VtAdit reference for out and inout parameters. _read replaces value with a reference
 * decoded by VtAditHelper, and _write marshals the current value.
 */
package sellatix.cms.idl.SonetTopology;

/**
 *	Generated from IDL interface "VtAdit"
 */

public final class VtAditHolder
	implements org.omg.CORBA.portable.Streamable
{
	public VtAdit value;
	public VtAditHolder()
	{
	}
	public VtAditHolder(VtAdit initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return VtAditHelper.type();
	}
	public void _read(final org.omg.CORBA.portable.InputStream istream)
	{
		value = VtAditHelper.read(istream);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream ostream)
	{
		VtAditHelper.write(ostream, value);
	}
} // class VtAditHolder
