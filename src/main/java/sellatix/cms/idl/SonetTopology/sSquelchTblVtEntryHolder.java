/*
 * Holder for passing one sSquelchTblVtEntry by reference in CORBA calls; _type, _read and _write
 * each forward to sSquelchTblVtEntryHelper.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of struct "sSquelchTblVtEntry"
*/

public final class sSquelchTblVtEntryHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Stays null until it is assigned or filled by _read; _write on a null value fails when the
	 * helper reads srcNodeId.
	 */
	public sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry value;

	public sSquelchTblVtEntryHolder()
	{
	}
	public sSquelchTblVtEntryHolder (final sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sSquelchTblVtEntryHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sellatix.cms.idl.SonetTopology.sSquelchTblVtEntryHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblVtEntryHelper.write(out,value);
	}
}
