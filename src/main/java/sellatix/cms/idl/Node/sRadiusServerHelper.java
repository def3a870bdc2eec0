/*
 * Converts sRadiusServer to and from CORBA streams and Any values. The secret travels as a fixed
 * array of 128 octets, so no length prefix goes on the wire, and secretLen is sent separately
 * after it. type() caches the TypeCode, and insert and extract reuse write and read.
 */
package sellatix.cms.idl.Node;

public final class sRadiusServerHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// secret is declared as a fixed 128-element octet array, matching the 128 used in read
			// and write.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sRadiusServer",
			 new org.omg.CORBA.StructMember[] {
				new org.omg.CORBA.StructMember( "serverIp", sellatix.cms.idl.Common.sIpAddrHelper.type(), null ),
				new org.omg.CORBA.StructMember( "authPort", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null ),
				new org.omg.CORBA.StructMember( "acctPort", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null ),
				new org.omg.CORBA.StructMember( "secret", org.omg.CORBA.ORB.init().create_array_tc(128,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10))), null ),
				new org.omg.CORBA.StructMember( "secretLen", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null )
			});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Node.sRadiusServer value) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Node.sRadiusServer extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Node/sRadiusServer:1.0";
	}

	public static sellatix.cms.idl.Node.sRadiusServer read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.Node.sRadiusServer value = new sellatix.cms.idl.Node.sRadiusServer();
		value.serverIp = sellatix.cms.idl.Common.sIpAddrHelper.read(istream);
		value.authPort = istream.read_ushort();
		value.acctPort = istream.read_ushort();
		// Allocates exactly 128 bytes whatever secretLen says, and fills the whole array from the
		// stream.
		value.secret = new byte[128];
		istream.read_octet_array(value.secret,0,128);
		value.secretLen = istream.read_ushort();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sRadiusServer value) {
		sellatix.cms.idl.Common.sIpAddrHelper.write(ostream,value.serverIp);
		ostream.write_ushort(value.authPort);
		ostream.write_ushort(value.acctPort);
		// Arrays shorter than 128 are rejected with MARSHAL before any secret byte is written, for
		// example "Incorrect array size 16, expecting 128", though serverIp and both ports are
		// already in the stream by then.
		if (value.secret.length < 128)
			throw new org.omg.CORBA.MARSHAL("Incorrect array size " + value.secret.length + ", expecting 128");
		// Longer arrays pass the check and only their first 128 bytes are sent, so with 200 bytes
		// the last 72 are not sent.
		ostream.write_octet_array(value.secret,0,128);
		ostream.write_ushort(value.secretLen);
	}

} // class sRadiusServerHelper
