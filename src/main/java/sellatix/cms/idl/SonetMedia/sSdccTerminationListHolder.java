/*
 * Holds an sDccId array so it can travel as a CORBA out or inout argument; _read, _write and _type
 * delegate to sSdccTerminationListHelper, which owns the wire format.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSdccTerminationListHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.SonetMedia.sDccId[ ] value;

	public sSdccTerminationListHolder()
	{
	}

	public sSdccTerminationListHolder( sellatix.cms.idl.SonetMedia.sDccId[ ] initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		// Replaces value with a new array built from the stream; the previous reference is
		// dropped, not filled in.
		value = sellatix.cms.idl.SonetMedia.sSdccTerminationListHelper.read( istream );
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		sellatix.cms.idl.SonetMedia.sSdccTerminationListHelper.write( ostream , value );
	}

	public org.omg.CORBA.TypeCode _type( )
	{
		return sellatix.cms.idl.SonetMedia.sSdccTerminationListHelper.type( );
	}
}
