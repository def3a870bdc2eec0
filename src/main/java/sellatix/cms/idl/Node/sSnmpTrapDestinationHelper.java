/*
 * Converts sSnmpTrapDestination to and from CORBA streams and Any values. type lazily builds and
 * caches the struct type code, whose member list mirrors the field order that read and write use.
 * insert writes the struct into a stream and loads that stream back into the Any under type(),
 * while extract reads it back. read and write must stay in step member by member, since the
 * encoding carries no member names.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.Common.tNameHelper;

public final class sSnmpTrapDestinationHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Built once on the first call and reused afterwards, pulling in the sIpAddrHelper and
		// tNameHelper type codes as members.
		if( _type == null )
		{
			java.lang.String $id = id();
			_type = org.omg.CORBA.ORB.init().create_struct_tc( $id, "sSnmpTrapDestination", new org.omg.CORBA.StructMember []
			{
				new org.omg.CORBA.StructMember( "ipAddress", sIpAddrHelper.type(), null ),
				new org.omg.CORBA.StructMember( "communityName", tNameHelper.type(), null ),
				new org.omg.CORBA.StructMember( "udpSocketNumber", org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 4 ) ), null ),
				new org.omg.CORBA.StructMember( "version", org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 4 ) ), null ),
				new org.omg.CORBA.StructMember( "trapsPerSecond", org.omg.CORBA.ORB.init().get_primitive_tc( org.omg.CORBA.TCKind.from_int( 4 ) ), null ),
				new org.omg.CORBA.StructMember( "proxyIpAddress", sIpAddrHelper.type(), null ),
				new org.omg.CORBA.StructMember( "proxyCommunity", org.omg.CORBA.ORB.init().create_string_tc( 256 ), null )
			} );
		}
		return _type;
	}

	public static void insert( org.omg.CORBA.Any any, sSnmpTrapDestination s )
	{
		// The Any's type is set before its value is loaded, and read_value then replaces the
		// contents with the stream written just above.
		any.type( type() );
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sSnmpTrapDestination extract( org.omg.CORBA.Any any )
	{
		return read( any.create_input_stream() );
	}

	public static java.lang.String id()
	{ return "IDL:Node/sSnmpTrapDestination:1.0"; }

	public static sSnmpTrapDestination read( org.omg.CORBA.portable.InputStream _in )
	{
		sSnmpTrapDestination s = new sSnmpTrapDestination();
		s.ipAddress = sIpAddrHelper.read( _in );
		s.communityName = _in.read_string();
		// read_ushort returns a Java short, so a wire value of 40000 arrives as -25536; the same
		// holds for version and trapsPerSecond.
		s.udpSocketNumber = _in.read_ushort();
		s.version = _in.read_ushort();
		s.trapsPerSecond = _in.read_ushort();
		s.proxyIpAddress = sIpAddrHelper.read( _in );
		s.proxyCommunity = _in.read_string();
		return s;
	}

	public static void write( org.omg.CORBA.portable.OutputStream _out, sSnmpTrapDestination s )
	{
		sIpAddrHelper.write( _out, s.ipAddress );
		_out.write_string( s.communityName );
		_out.write_ushort( s.udpSocketNumber );
		_out.write_ushort( s.version );
		_out.write_ushort( s.trapsPerSecond );
		sIpAddrHelper.write( _out, s.proxyIpAddress );
		_out.write_string( s.proxyCommunity );
	}

}
