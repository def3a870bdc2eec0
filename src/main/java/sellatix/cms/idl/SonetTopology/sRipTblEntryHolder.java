/*
 * Wraps one sRipTblEntry as a CORBA Streamable for out and inout parameters, with all marshaling
 * done by sRipTblEntryHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRipTblEntryHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until set by the constructor or by _read; _write passes it to the helper unchanged.
	 */
	public sellatix.cms.idl.SonetTopology.sRipTblEntry value = null;

	public sRipTblEntryHolder()
	{
	}

	public sRipTblEntryHolder(sellatix.cms.idl.SonetTopology.sRipTblEntry i)
	{
		value = i;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.SonetTopology.sRipTblEntryHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.SonetTopology.sRipTblEntryHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sRipTblEntryHelper.type();
	}

}
