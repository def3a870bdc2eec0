/*
 * Converts sTidAddress to and from CORBA streams and Any values. The cached struct type code types
 * tid through tTidHelper, while read and write move it as a plain string and hand the mode and
 * endpoint to eAddressModeHelper and uServiceEndpointHelper. The three members must stay in this
 * order on both sides. insert writes the address and reloads the Any from that output, and extract
 * decodes the Any's stream with read.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.tTidHelper;

public final class sTidAddressHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		if( _type == null )
		{
			java.lang.String $id = id();
			_type = org.omg.CORBA.ORB.init().create_struct_tc( $id, "sTidAddress", new org.omg.CORBA.StructMember []
			{
				new org.omg.CORBA.StructMember( "tid", tTidHelper.type(), null ),
				new org.omg.CORBA.StructMember( "addressMode", eAddressModeHelper.type(), null ),
				new org.omg.CORBA.StructMember( "serviceEndpoint", uServiceEndpointHelper.type(), null )
			} );
		}
		return _type;
	}

	public static void insert( org.omg.CORBA.Any any, sTidAddress s )
	{
		any.type( type() );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sTidAddress extract( org.omg.CORBA.Any any )
	{
		return read( any.create_input_stream() );
	}

	public static java.lang.String id()
	{ return "IDL:Node/sTidAddress:1.0"; }

	public static sTidAddress read( org.omg.CORBA.portable.InputStream _in )
	{
		sTidAddress s = new sTidAddress();
		s.tid = _in.read_string();
		s.addressMode = eAddressModeHelper.read( _in );
		s.serviceEndpoint = uServiceEndpointHelper.read( _in );
		return s;
	}

	public static void write( org.omg.CORBA.portable.OutputStream _out, sTidAddress s )
	{
		_out.write_string( s.tid );
		eAddressModeHelper.write( _out, s.addressMode );
		uServiceEndpointHelper.write( _out, s.serviceEndpoint );
	}

}
