/*
 * Carries a VcatTerm reference for IDL out and inout parameters, reading and writing it through
 * VcatTermHelper so the callee can replace the value.
 */
package sellatix.cms.idl.SonetTopology;

/**
 *	Generated from IDL interface "VcatTerm"
 */

public final class VcatTermHolder
	implements org.omg.CORBA.portable.Streamable
{
	public VcatTerm value;
	public VcatTermHolder()
	{
	}
	public VcatTermHolder(VcatTerm initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return VcatTermHelper.type();
	}
	public void _read(final org.omg.CORBA.portable.InputStream istream)
	{
		value = VcatTermHelper.read(istream);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream ostream)
	{
		VcatTermHelper.write(ostream, value);
	}
} // class VcatTermHolder
