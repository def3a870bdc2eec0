/*
 * Converts sSectionStats to and from CORBA streams and Any values. type() builds a nine-member
 * struct TypeCode on first use and caches it; insert writes the struct to a stream and loads the
 * bytes into the Any, while extract reads them back. read and write encode six sPmStat fields
 * followed by three sPmStatRatio fields, and that order must match the TypeCode and the peer.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionStatsHelper
{

	/**
	 * Lazily built by type(); every later call returns this same TypeCode.
	 */
	private static org.omg.CORBA.TypeCode _type = null ;

    public static org.omg.CORBA.TypeCode type( )
    {
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init( );
			// Member order here defines the layout that read and write follow; reordering one
			// without the others makes encoded data unreadable.
			_type = orb.create_struct_tc( id( ) , "sSectionStats" , new org.omg.CORBA.StructMember[ ]{
				new org.omg.CORBA.StructMember( "es" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "ses" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "sefs" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "cv" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "bbe" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "uas" , sellatix.cms.idl.Common.sPmStatHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "esr" , sellatix.cms.idl.Common.sPmStatRatioHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "sesr" , sellatix.cms.idl.Common.sPmStatRatioHelper.type( ) , null  ) , 
				new org.omg.CORBA.StructMember( "bber" , sellatix.cms.idl.Common.sPmStatRatioHelper.type( ) , null  ) 
			} );
		}
		return _type ;
    }

	public static void insert( org.omg.CORBA.Any any , sellatix.cms.idl.SonetMedia.sSectionStats value )
	{
		any.type( type( ) );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		// Turns the written bytes into an input stream and loads them into the Any with the struct
		// TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetMedia.sSectionStats extract( org.omg.CORBA.Any any )
	{
		// The caller must make sure the Any carries an sSectionStats, since its bytes are decoded
		// with this layout without comparing TypeCodes.
		return read( any.create_input_stream( ) );
	}

	public static String id( ) {
		return "IDL:SonetMedia/sSectionStats:1.0";
	}

	public static sellatix.cms.idl.SonetMedia.sSectionStats read( org.omg.CORBA.portable.InputStream istream )
	{
		// Fields are filled strictly in wire order, es first and bber last.
		sellatix.cms.idl.SonetMedia.sSectionStats value = new sellatix.cms.idl.SonetMedia.sSectionStats( );
		value.es = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		value.ses = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		value.sefs = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		value.cv = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		value.bbe = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		value.uas = sellatix.cms.idl.Common.sPmStatHelper.read( istream );
		// The last three fields switch to sPmStatRatioHelper, matching their TypeCode members.
		value.esr = sellatix.cms.idl.Common.sPmStatRatioHelper.read( istream );
		value.sesr = sellatix.cms.idl.Common.sPmStatRatioHelper.read( istream );
		value.bber = sellatix.cms.idl.Common.sPmStatRatioHelper.read( istream );
		return value;
	}

	public static void write( org.omg.CORBA.portable.OutputStream ostream , sellatix.cms.idl.SonetMedia.sSectionStats value )
	{
		// Each field is handed to its helper in the same order read consumes them.
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.es);
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.ses);
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.sefs);
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.cv);
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.bbe);
		sellatix.cms.idl.Common.sPmStatHelper.write( ostream , value.uas);
		sellatix.cms.idl.Common.sPmStatRatioHelper.write( ostream , value.esr);
		sellatix.cms.idl.Common.sPmStatRatioHelper.write( ostream , value.sesr);
		sellatix.cms.idl.Common.sPmStatRatioHelper.write( ostream , value.bber);
	}

}
