/*
 * Converts sSectionThresholds600 to and from CORBA streams and Any values. type() caches a struct
 * TypeCode whose four members use the tIntervalCounter type, while read and write move the fields
 * as four 32-bit longs; insert and extract wrap the same read and write around an Any.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionThresholds600Helper
{

	/**
	 * Null until the first type() call builds it.
	 */
	private static org.omg.CORBA.TypeCode _type = null ;

    public static org.omg.CORBA.TypeCode type( )
    {
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init( );
			_type = orb.create_struct_tc( id( ) , "sSectionThresholds600" , new org.omg.CORBA.StructMember[ ]{
				new org.omg.CORBA.StructMember( "es" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "ses" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "sefs" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "cv" , sellatix.cms.idl.Common.tIntervalCounterHelper.type( ) , null  ) 
			} );
		}
		return _type ;
    }

	public static void insert( org.omg.CORBA.Any any , sellatix.cms.idl.SonetMedia.sSectionThresholds600 value )
	{
		any.type( type( ) );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		// Loads the freshly written bytes into the Any under the struct TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetMedia.sSectionThresholds600 extract( org.omg.CORBA.Any any )
	{
		// Reads the Any's bytes as four longs, so the Any must hold this struct type.
		return read( any.create_input_stream( ) );
	}

	public static String id( ) {
		return "IDL:SonetMedia/sSectionThresholds600:1.0";
	}

	public static sellatix.cms.idl.SonetMedia.sSectionThresholds600 read( org.omg.CORBA.portable.InputStream istream )
	{
		sellatix.cms.idl.SonetMedia.sSectionThresholds600 value = new sellatix.cms.idl.SonetMedia.sSectionThresholds600( );
		// Order es, ses, sefs, cv must match write and the TypeCode members.
		value.es = istream.read_long( );
		value.ses = istream.read_long( );
		value.sefs = istream.read_long( );
		value.cv = istream.read_long( );
		return value;
	}

	public static void write( org.omg.CORBA.portable.OutputStream ostream , sellatix.cms.idl.SonetMedia.sSectionThresholds600 value )
	{
		ostream.write_long( value.es);
		ostream.write_long( value.ses);
		ostream.write_long( value.sefs);
		ostream.write_long( value.cv);
	}

}
