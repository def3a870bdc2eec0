/*
 * Carries a VtVcatTerm reference for IDL out and inout parameters, streaming it through
 * VtVcatTermHelper so value holds the result after _read.
 */
package sellatix.cms.idl.SonetTopology;

public final class VtVcatTermHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until set by the constructor or by _read.
	 */
	public VtVcatTerm value;

	public VtVcatTermHolder()
	{
	}

	public VtVcatTermHolder(VtVcatTerm value)
	{
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.VtVcatTermHelper.type();
	}

	@SuppressWarnings("deprecation")
	public void _read(org.omg.CORBA.portable.InputStream stream)
	{
		value = sellatix.cms.idl.SonetTopology.VtVcatTermHelper.read(stream);
	}

	@SuppressWarnings("deprecation")
	public void _write(org.omg.CORBA.portable.OutputStream stream)
	{
		sellatix.cms.idl.SonetTopology.VtVcatTermHelper.write(stream, value);
	}

}
