/*
 * Converts sSectionTrace to and from CORBA streams and Any values. type() caches a two-member
 * struct TypeCode, read and write move the string and then the boolean, and insert and extract
 * wrap an Any around them.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionTraceHelper
{

	private static org.omg.CORBA.TypeCode _type = null ;

    public static org.omg.CORBA.TypeCode type( )
    {
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init( );
			_type = orb.create_struct_tc( id( ) , "sSectionTrace" , new org.omg.CORBA.StructMember[ ]{
				new org.omg.CORBA.StructMember( "sectionTrace" , sellatix.cms.idl.SonetMedia.tSectionTraceStringHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "valid" , org.omg.CORBA.ORB.init( ).get_primitive_tc( org.omg.CORBA.TCKind.from_int( 8 ) ) , null  ) 
			} );
		}
		return _type ;
    }

	public static void insert( org.omg.CORBA.Any any , sellatix.cms.idl.SonetMedia.sSectionTrace value )
	{
		any.type( type( ) );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		// Loads the encoded string and flag into the Any under the struct TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetMedia.sSectionTrace extract( org.omg.CORBA.Any any )
	{
		return read( any.create_input_stream( ) );
	}

	public static String id( ) {
		return "IDL:SonetMedia/sSectionTrace:1.0";
	}

	public static sellatix.cms.idl.SonetMedia.sSectionTrace read( org.omg.CORBA.portable.InputStream istream )
	{
		sellatix.cms.idl.SonetMedia.sSectionTrace value = new sellatix.cms.idl.SonetMedia.sSectionTrace( );
		// The string precedes the boolean, matching write and the TypeCode order.
		value.sectionTrace = istream.read_string(  );
		value.valid = istream.read_boolean( );
		return value;
	}

	public static void write( org.omg.CORBA.portable.OutputStream ostream , sellatix.cms.idl.SonetMedia.sSectionTrace value )
	{
		ostream.write_string( value.sectionTrace);
		ostream.write_boolean( value.valid);
	}

}
