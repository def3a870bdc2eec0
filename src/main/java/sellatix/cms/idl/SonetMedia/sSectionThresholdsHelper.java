/*
 * Converts sSectionThresholds to and from CORBA streams and Any values. type() builds the
 * six-member struct TypeCode once and caches it; read and write move the six int fields as
 * consecutive longs, and insert and extract route Any values through them.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionThresholdsHelper
{

	/**
	 * Cached struct TypeCode, created on the first type() call.
	 */
	private static org.omg.CORBA.TypeCode _type = null ;

    public static org.omg.CORBA.TypeCode type( )
    {
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init( );
			// Each member uses the tIntervalCounter TypeCode, while the stream code below uses
			// plain read_long and write_long.
			_type = orb.create_struct_tc( id( ) , "sSectionThresholds" , new org.omg.CORBA.StructMember[ ]{
				new org.omg.CORBA.StructMember( "es" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "ses" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "sefs" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "cv" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "bbe" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "uas" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) 
			} );
		}
		return _type ;
    }

	public static void insert( org.omg.CORBA.Any any , sellatix.cms.idl.SonetMedia.sSectionThresholds value )
	{
		any.type( type( ) );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		// Replaces the Any's contents with the encoded struct, described by the cached TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetMedia.sSectionThresholds extract( org.omg.CORBA.Any any )
	{
		// The caller must ensure the Any holds an sSectionThresholds, since its bytes are decoded
		// as six longs.
		return read( any.create_input_stream( ) );
	}

	public static String id( ) {
		return "IDL:SonetMedia/sSectionThresholds:1.0";
	}

	public static sellatix.cms.idl.SonetMedia.sSectionThresholds read( org.omg.CORBA.portable.InputStream istream )
	{
		sellatix.cms.idl.SonetMedia.sSectionThresholds value = new sellatix.cms.idl.SonetMedia.sSectionThresholds( );
		// Six longs make 24 bytes of field data, read in the same order write emits them.
		value.es = istream.read_long( );
		value.ses = istream.read_long( );
		value.sefs = istream.read_long( );
		value.cv = istream.read_long( );
		value.bbe = istream.read_long( );
		value.uas = istream.read_long( );
		return value;
	}

	public static void write( org.omg.CORBA.portable.OutputStream ostream , sellatix.cms.idl.SonetMedia.sSectionThresholds value )
	{
		ostream.write_long( value.es);
		ostream.write_long( value.ses);
		ostream.write_long( value.sefs);
		ostream.write_long( value.cv);
		ostream.write_long( value.bbe);
		ostream.write_long( value.uas);
	}

}
