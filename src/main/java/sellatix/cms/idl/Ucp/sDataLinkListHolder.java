/*
 * Holds an sDataLink array for CORBA out and inout parameters; sDataLinkListHelper supplies the
 * alias type code and marshals the length and the elements.
 */
package sellatix.cms.idl.Ucp;

/**
 *	Generated from IDL definition of alias "sDataLinkList"
 */

public final class sDataLinkListHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.Ucp.sDataLink[] value;

	public sDataLinkListHolder ()
	{
	}
	public sDataLinkListHolder (final sellatix.cms.idl.Ucp.sDataLink[] initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sellatix.cms.idl.Ucp.sDataLinkListHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// A fresh array replaces value, sized by the length read from the stream.
		value = sellatix.cms.idl.Ucp.sDataLinkListHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.Ucp.sDataLinkListHelper.write (out,value);
	}
}
