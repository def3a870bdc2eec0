/*
 * Wraps an sSectionTrace for CORBA out and inout arguments, handing marshalling and the TypeCode
 * to sSectionTraceHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionTraceHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor; _read replaces it with a new struct holding the
	 * decoded string and flag.
	 */
	public sellatix.cms.idl.SonetMedia.sSectionTrace value;

	public sSectionTraceHolder()
	{
	}

	public sSectionTraceHolder( sellatix.cms.idl.SonetMedia.sSectionTrace initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = sellatix.cms.idl.SonetMedia.sSectionTraceHelper.read( istream );
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		sellatix.cms.idl.SonetMedia.sSectionTraceHelper.write( ostream , value );
	}

	public org.omg.CORBA.TypeCode _type( )
	{
		return sellatix.cms.idl.SonetMedia.sSectionTraceHelper.type( );
	}
}
