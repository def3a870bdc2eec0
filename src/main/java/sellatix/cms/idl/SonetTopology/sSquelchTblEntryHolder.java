/*
 * Wraps one sSquelchTblEntry as a CORBA Streamable for out and inout parameters, delegating to
 * sSquelchTblEntryHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sSquelchTblEntryHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Starts null; _read replaces it with a fully decoded entry, nested lists included.
	 */
	public sellatix.cms.idl.SonetTopology.sSquelchTblEntry value = null;

	public sSquelchTblEntryHolder()
	{
	}

	public sSquelchTblEntryHolder(sellatix.cms.idl.SonetTopology.sSquelchTblEntry i)
	{
		value = i;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = sellatix.cms.idl.SonetTopology.sSquelchTblEntryHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblEntryHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sSquelchTblEntryHelper.type();
	}

}
