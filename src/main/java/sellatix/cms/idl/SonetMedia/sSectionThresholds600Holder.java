/*
 * Wraps an sSectionThresholds600 for CORBA out and inout arguments, with marshalling and the
 * TypeCode supplied by sSectionThresholds600Helper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionThresholds600Holder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor; _write passes it unchanged to the helper, which
	 * reads its four int fields.
	 */
	public sellatix.cms.idl.SonetMedia.sSectionThresholds600 value;

	public sSectionThresholds600Holder()
	{
	}

	public sSectionThresholds600Holder( sellatix.cms.idl.SonetMedia.sSectionThresholds600 initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = sellatix.cms.idl.SonetMedia.sSectionThresholds600Helper.read( istream );
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		sellatix.cms.idl.SonetMedia.sSectionThresholds600Helper.write( ostream , value );
	}

	public org.omg.CORBA.TypeCode _type( )
	{
		return sellatix.cms.idl.SonetMedia.sSectionThresholds600Helper.type( );
	}
}
