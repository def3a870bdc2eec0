/*
 * Converts sSectionStats600 to and from CORBA streams and Any values. type() builds the struct
 * TypeCode once and caches it, insert and extract go through write and read, and read and write
 * move the four fields as consecutive sPmStat values in a fixed order that both sides of a
 * connection must share.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionStats600Helper
{

	/**
	 * Cached after the first type() call and null until then.
	 */
	private static org.omg.CORBA.TypeCode _type = null ;

    public static org.omg.CORBA.TypeCode type( )
    {
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init( );
			_type = orb.create_struct_tc( id( ) , "sSectionStats600" , new org.omg.CORBA.StructMember[ ]{
				new org.omg.CORBA.StructMember( "es" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "ses" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "sefs" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "cv" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) 
			} );
		}
		return _type ;
    }

	public static void insert( org.omg.CORBA.Any any , sellatix.cms.idl.SonetMedia.sSectionStats600 value )
	{
		any.type( type( ) );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		// Copies the just-marshalled bytes back into the Any under the struct TypeCode, so the Any
		// holds the encoded value rather than a Java reference.
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetMedia.sSectionStats600 extract( org.omg.CORBA.Any any )
	{
		// Decodes the Any's contents as this struct, so the caller must first confirm the Any
		// carries this type.
		return read( any.create_input_stream( ) );
	}

	public static String id( ) {
		return "IDL:SonetMedia/sSectionStats600:1.0";
	}

	public static sellatix.cms.idl.SonetMedia.sSectionStats600 read( org.omg.CORBA.portable.InputStream istream )
	{
		sellatix.cms.idl.SonetMedia.sSectionStats600 value = new sellatix.cms.idl.SonetMedia.sSectionStats600( );
		value.es = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		value.ses = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		value.sefs = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		value.cv = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		return value;
	}

	public static void write( org.omg.CORBA.portable.OutputStream ostream , sellatix.cms.idl.SonetMedia.sSectionStats600 value )
	{
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.es);
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.ses);
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.sefs);
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.cv);
	}

}
