/*
 * Wraps an sSectionStats for CORBA out and inout arguments, passing reads, writes and TypeCode
 * lookups to sSectionStatsHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionStatsHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor; _read replaces it with a newly built struct.
	 */
	public sellatix.cms.idl.SonetMedia.sSectionStats value;

	public sSectionStatsHolder()
	{
	}

	public sSectionStatsHolder( sellatix.cms.idl.SonetMedia.sSectionStats initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = sellatix.cms.idl.SonetMedia.sSectionStatsHelper.read( istream );
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		sellatix.cms.idl.SonetMedia.sSectionStatsHelper.write( ostream , value );
	}

	public org.omg.CORBA.TypeCode _type( )
	{
		return sellatix.cms.idl.SonetMedia.sSectionStatsHelper.type( );
	}
}
