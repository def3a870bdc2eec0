/*
 * Converts sRadiusClient to and from CORBA streams and Any values. type() builds and caches a
 * one-member struct TypeCode. insert writes into the Any's stream and reloads it, and extract
 * reads the boolean back without a type check.
 */
package sellatix.cms.idl.Node;

public final class sRadiusClientHelper {

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// A one-member struct TypeCode, built on first use and cached in _type.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sRadiusClient",
			 new org.omg.CORBA.StructMember[] {
				new org.omg.CORBA.StructMember( "chalRspEn", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null )
			});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Node.sRadiusClient value) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Node.sRadiusClient extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Node/sRadiusClient:1.0";
	}

	/**
	 * The wire form is one boolean, so read and write each mirror a single stream call.
	 */
	public static sellatix.cms.idl.Node.sRadiusClient read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.Node.sRadiusClient value = new sellatix.cms.idl.Node.sRadiusClient();
		value.chalRspEn = istream.read_boolean();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sRadiusClient value) {
		ostream.write_boolean(value.chalRspEn);
	}

} // class sRadiusClientHelper
