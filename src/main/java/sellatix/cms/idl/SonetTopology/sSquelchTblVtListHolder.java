/*
 * Holder for an sSquelchTblVtEntry array passed by reference; every operation goes through
 * sSquelchTblVtListHelper, which frames the array with a leading count.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of alias "sSquelchTblVtList"
*/

public final class sSquelchTblVtListHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry[] value;

	public sSquelchTblVtListHolder()
	{
	}
	public sSquelchTblVtListHolder(final sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry[] initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sSquelchTblVtListHelper.type();
	}
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		// Sets value to a new array read from the stream.
		value = sellatix.cms.idl.SonetTopology.sSquelchTblVtListHelper.read(in);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblVtListHelper.write(out,value);
	}
}
