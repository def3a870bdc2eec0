/*
 * Wraps an sSnmpTrapDestination array for out and inout parameters. _read swaps in a newly read
 * array rather than filling the old one, and _write sends the whole array, count first, through
 * sSnmpTrapDestinationListHelper.
 */
package sellatix.cms.idl.Node;

public final class sSnmpTrapDestinationListHolder implements org.omg.CORBA.portable.Streamable
{
	public sSnmpTrapDestination[] value;

	public sSnmpTrapDestinationListHolder() {}

	public sSnmpTrapDestinationListHolder( sSnmpTrapDestination[] initialValue )
	{ value = initialValue; }

	public org.omg.CORBA.TypeCode _type()
	{ return sSnmpTrapDestinationListHelper.type(); }

	public void _read( org.omg.CORBA.portable.InputStream _in )
	{ value = sSnmpTrapDestinationListHelper.read( _in ); }

	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{ sSnmpTrapDestinationListHelper.write( _out, value ); }


}
