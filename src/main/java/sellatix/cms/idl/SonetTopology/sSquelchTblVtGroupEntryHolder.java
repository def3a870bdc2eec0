/*
 * Holder that carries one sSquelchTblVtGroupEntry by reference; _type, _read and _write each
 * delegate to sSquelchTblVtGroupEntryHelper, which reads and writes the width and then the nested
 * list.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of struct "sSquelchTblVtGroupEntry"
*/

public final class sSquelchTblVtGroupEntryHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry value;

	public sSquelchTblVtGroupEntryHolder()
	{
	}
	public sSquelchTblVtGroupEntryHolder (final sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntryHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Assigns a new object from the stream; the previous value is not reused.
		value = sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntryHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntryHelper.write(out,value);
	}
}
