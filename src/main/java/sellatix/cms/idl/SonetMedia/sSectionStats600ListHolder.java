/*
 * Wraps an sSectionStats600 array for CORBA out and inout arguments; each operation delegates to
 * sSectionStats600ListHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionStats600ListHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.SonetMedia.sSectionStats600[ ] value;

	public sSectionStats600ListHolder()
	{
	}

	public sSectionStats600ListHolder( sellatix.cms.idl.SonetMedia.sSectionStats600[ ] initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		// Replaces value with a freshly allocated array sized by the length read from the stream.
		value = sellatix.cms.idl.SonetMedia.sSectionStats600ListHelper.read( istream );
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		sellatix.cms.idl.SonetMedia.sSectionStats600ListHelper.write( ostream , value );
	}

	public org.omg.CORBA.TypeCode _type( )
	{
		return sellatix.cms.idl.SonetMedia.sSectionStats600ListHelper.type( );
	}
}
