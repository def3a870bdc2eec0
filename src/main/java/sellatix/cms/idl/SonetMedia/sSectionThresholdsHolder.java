/*
 * Wraps an sSectionThresholds for CORBA out and inout arguments; _read, _write and _type all
 * delegate to sSectionThresholdsHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionThresholdsHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor until _read or the caller assigns a struct.
	 */
	public sellatix.cms.idl.SonetMedia.sSectionThresholds value;

	public sSectionThresholdsHolder()
	{
	}

	public sSectionThresholdsHolder( sellatix.cms.idl.SonetMedia.sSectionThresholds initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.read( istream );
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.write( ostream , value );
	}

	public org.omg.CORBA.TypeCode _type( )
	{
		return sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.type( );
	}
}
