/*
 * Carries an sStaticRoute array for out and inout parameters. Each _read assigns a newly decoded
 * array, and _write sends value, length first, through sStaticRouteListHelper.
 */
package sellatix.cms.idl.Node;

public final class sStaticRouteListHolder implements org.omg.CORBA.portable.Streamable
{
	public sStaticRoute[] value;

	public sStaticRouteListHolder() {}

	public sStaticRouteListHolder( sStaticRoute[] initialValue )
	{ value = initialValue; }

	public org.omg.CORBA.TypeCode _type()
	{ return sStaticRouteListHelper.type(); }

	public void _read( org.omg.CORBA.portable.InputStream _in )
	{ value = sStaticRouteListHelper.read( _in ); }

	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{ sStaticRouteListHelper.write( _out, value ); }


}
