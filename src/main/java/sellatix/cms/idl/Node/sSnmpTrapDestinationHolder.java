/*
 * Mutable wrapper that lets one sSnmpTrapDestination travel as an out or inout parameter. _read
 * replaces value with a freshly read struct, and _write streams the current value through
 * sSnmpTrapDestinationHelper.
 */
package sellatix.cms.idl.Node;

public final class sSnmpTrapDestinationHolder implements org.omg.CORBA.portable.Streamable
{
	public sSnmpTrapDestination value;

	public sSnmpTrapDestinationHolder() {}

	public sSnmpTrapDestinationHolder( sSnmpTrapDestination initialValue )
	{ value = initialValue; }

	public org.omg.CORBA.TypeCode _type()
	{ return sSnmpTrapDestinationHelper.type(); }

	public void _read( org.omg.CORBA.portable.InputStream _in )
	{ value = sSnmpTrapDestinationHelper.read( _in ); }

	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{ sSnmpTrapDestinationHelper.write( _out, value ); }


}
