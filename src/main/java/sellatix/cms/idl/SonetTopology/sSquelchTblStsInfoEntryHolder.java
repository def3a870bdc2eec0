/*
 * Holder that lets one sSquelchTblStsInfoEntry be passed by reference through CORBA streams;
 * _type, _read and _write each forward to sSquelchTblStsInfoEntryHelper.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of struct "sSquelchTblStsInfoEntry"
*/

public final class sSquelchTblStsInfoEntryHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry value;

	public sSquelchTblStsInfoEntryHolder()
	{
	}
	public sSquelchTblStsInfoEntryHolder (final sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces value with a newly read object instead of updating the old one, so code still
		// holding the old reference keeps the old data.
		value = sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntryHelper.write(out,value);
	}
}
