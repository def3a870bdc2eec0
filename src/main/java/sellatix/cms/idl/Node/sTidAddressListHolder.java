/*
 * Carries an sTidAddress array for out and inout parameters. _read assigns a newly decoded array,
 * and _write sends value, count first, through sTidAddressListHelper.
 */
package sellatix.cms.idl.Node;

public final class sTidAddressListHolder implements org.omg.CORBA.portable.Streamable
{
	public sTidAddress[] value;

	public sTidAddressListHolder() {}

	public sTidAddressListHolder( sTidAddress[] initialValue )
	{ value = initialValue; }

	public org.omg.CORBA.TypeCode _type()
	{ return sTidAddressListHelper.type(); }

	public void _read( org.omg.CORBA.portable.InputStream _in )
	{ value = sTidAddressListHelper.read( _in ); }

	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{ sTidAddressListHelper.write( _out, value ); }


}
