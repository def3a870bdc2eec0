/*
 * Wraps an sSectionStats600 for CORBA out and inout arguments, delegating marshalling and its
 * TypeCode to sSectionStats600Helper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionStats600Holder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor until _read or the caller sets it; _read always
	 * installs a newly built struct.
	 */
	public sellatix.cms.idl.SonetMedia.sSectionStats600 value;

	public sSectionStats600Holder()
	{
	}

	public sSectionStats600Holder( sellatix.cms.idl.SonetMedia.sSectionStats600 initialValue )
	{
		value = initialValue;
	}

	public void _read( org.omg.CORBA.portable.InputStream istream )
	{
		value = sellatix.cms.idl.SonetMedia.sSectionStats600Helper.read( istream );
	}

	public void _write( org.omg.CORBA.portable.OutputStream ostream )
	{
		sellatix.cms.idl.SonetMedia.sSectionStats600Helper.write( ostream , value );
	}

	public org.omg.CORBA.TypeCode _type( )
	{
		return sellatix.cms.idl.SonetMedia.sSectionStats600Helper.type( );
	}
}
