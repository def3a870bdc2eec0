/*
 * Wraps an sRipTblEntry array as a CORBA Streamable, handing reads, writes and the type code to
 * sRipTblHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRipTblHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Holds the array reference itself; _read replaces it with a newly decoded array.
	 */
	public sellatix.cms.idl.SonetTopology.sRipTblEntry value[] = null;

	public sRipTblHolder()
	{
	}

	public sRipTblHolder(sellatix.cms.idl.SonetTopology.sRipTblEntry[] i)
	{
		value = i;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.SonetTopology.sRipTblHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.SonetTopology.sRipTblHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sRipTblHelper.type();
	}

}
