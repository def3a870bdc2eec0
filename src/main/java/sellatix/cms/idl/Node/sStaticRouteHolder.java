/*
 * Lets an sStaticRoute be passed as an out or inout parameter. _read replaces value with a new
 * route, and _write streams value through sStaticRouteHelper.
 */
package sellatix.cms.idl.Node;

public final class sStaticRouteHolder implements org.omg.CORBA.portable.Streamable
{
	public sStaticRoute value;

	public sStaticRouteHolder() {}

	public sStaticRouteHolder( sStaticRoute initialValue )
	{ value = initialValue; }

	public org.omg.CORBA.TypeCode _type()
	{ return sStaticRouteHelper.type(); }

	public void _read( org.omg.CORBA.portable.InputStream _in )
	{ value = sStaticRouteHelper.read( _in ); }

	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{ sStaticRouteHelper.write( _out, value ); }


}
