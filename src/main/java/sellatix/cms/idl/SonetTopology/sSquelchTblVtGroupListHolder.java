/*
 * Holder for an sSquelchTblVtGroupEntry array passed by reference; _type, _read and _write forward
 * to sSquelchTblVtGroupListHelper, so the array travels as a counted sequence.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of alias "sSquelchTblVtGroupList"
*/

public final class sSquelchTblVtGroupListHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry[] value;

	public sSquelchTblVtGroupListHolder()
	{
	}
	public sSquelchTblVtGroupListHolder(final sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry[] initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupListHelper.type();
	}
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces the whole array with one sized from the count in the stream.
		value = sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupListHelper.read(in);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupListHelper.write(out,value);
	}
}
