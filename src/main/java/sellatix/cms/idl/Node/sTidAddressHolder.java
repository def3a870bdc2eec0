/*
 * Lets an sTidAddress be passed as an out or inout parameter. _read replaces value with a newly
 * decoded address, and _write streams value through sTidAddressHelper.
 */
package sellatix.cms.idl.Node;

public final class sTidAddressHolder implements org.omg.CORBA.portable.Streamable
{
	public sTidAddress value;

	public sTidAddressHolder() {}

	public sTidAddressHolder( sTidAddress initialValue )
	{ value = initialValue; }

	public org.omg.CORBA.TypeCode _type()
	{ return sTidAddressHelper.type(); }

	public void _read( org.omg.CORBA.portable.InputStream _in )
	{ value = sTidAddressHelper.read( _in ); }

	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{ sTidAddressHelper.write( _out, value ); }


}
