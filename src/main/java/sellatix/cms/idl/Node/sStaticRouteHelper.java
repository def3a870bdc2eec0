/*
 * Converts sStaticRoute to and from CORBA streams and Any values: address, prefix length, next hop
 * and cost, in that fixed order in type, read and write alike. type builds the struct type code
 * once and caches it. insert writes the route and reloads the Any from that output, and extract
 * decodes the Any's stream with read.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddrHelper;

public final class sStaticRouteHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		if( _type == null )
		{
			java.lang.String $id = id();
			_type = org.omg.CORBA.ORB.init().create_struct_tc( $id, "sStaticRoute", new org.omg.CORBA.StructMember []
			{
				new org.omg.CORBA.StructMember( "ipAddress", sIpAddrHelper.type(), null ),
				new org.omg.CORBA.StructMember( "netMaskPrefixLength", org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 4 ) ), null ),
				new org.omg.CORBA.StructMember( "nextHop", sIpAddrHelper.type(), null ),
				new org.omg.CORBA.StructMember( "cost", org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 4 ) ), null )
			} );
		}
		return _type;
	}

	public static void insert( org.omg.CORBA.Any any, sStaticRoute s )
	{
		any.type( type() );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sStaticRoute extract( org.omg.CORBA.Any any )
	{
		return read( any.create_input_stream() );
	}

	public static java.lang.String id()
	{ return "IDL:Node/sStaticRoute:1.0"; }

	public static sStaticRoute read( org.omg.CORBA.portable.InputStream _in )
	{
		sStaticRoute s = new sStaticRoute();
		s.ipAddress = sIpAddrHelper.read( _in );
		// Prefix length and cost are unsigned shorts on the wire but Java shorts here, so a cost
		// of 65535 reads back as -1, and writing -1 sends 65535 again.
		s.netMaskPrefixLength = _in.read_ushort();
		s.nextHop = sIpAddrHelper.read( _in );
		s.cost = _in.read_ushort();
		return s;
	}

	public static void write( org.omg.CORBA.portable.OutputStream _out, sStaticRoute s )
	{
		sIpAddrHelper.write( _out, s.ipAddress );
		_out.write_ushort( s.netMaskPrefixLength );
		sIpAddrHelper.write( _out, s.nextHop );
		_out.write_ushort( s.cost );
	}

}
