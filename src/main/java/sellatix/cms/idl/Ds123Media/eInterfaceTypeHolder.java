/*
 * Holds one eInterfaceType in a public field that a call can fill in or replace, as CORBA out and
 * inout parameters need. _read, _write and _type delegate to eInterfaceTypeHelper.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eInterfaceType"
*/

public final class eInterfaceTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public sellatix.cms.idl.Ds123Media.eInterfaceType value;

	/**
	 * value is null after this constructor. Assign it or call _read before _write, because the
	 * Helper calls value() on it.
	 */
	public eInterfaceTypeHolder ()
	{
	}
	public eInterfaceTypeHolder ( sellatix.cms.idl.Ds123Media.eInterfaceType arg )
	{
		value = arg;
	}
	public void _read ( org.omg.CORBA.portable.InputStream in )
	{
		value = sellatix.cms.idl.Ds123Media.eInterfaceTypeHelper.read(in);
	}

	public void _write ( org.omg.CORBA.portable.OutputStream out )
	{
		sellatix.cms.idl.Ds123Media.eInterfaceTypeHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.Ds123Media.eInterfaceTypeHelper.type();
	}

}
