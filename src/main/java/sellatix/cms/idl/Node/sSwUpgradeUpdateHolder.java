/*
 * Wraps one sSwUpgradeUpdate for out and inout parameters. _read replaces value with a newly
 * decoded update, and _write streams value through sSwUpgradeUpdateHelper.
 */
package sellatix.cms.idl.Node;

public final class sSwUpgradeUpdateHolder implements org.omg.CORBA.portable.Streamable
{
	public sSwUpgradeUpdate value;

	public sSwUpgradeUpdateHolder() {}

	public sSwUpgradeUpdateHolder( sSwUpgradeUpdate initialValue )
	{ value = initialValue; }

	public org.omg.CORBA.TypeCode _type()
	{ return sSwUpgradeUpdateHelper.type(); }

	public void _read( org.omg.CORBA.portable.InputStream _in )
	{ value = sSwUpgradeUpdateHelper.read( _in ); }

	public void _write( org.omg.CORBA.portable.OutputStream _out )
	{ sSwUpgradeUpdateHelper.write( _out, value ); }


}
