/*
 * Converts sPosition values, made of three strings named latitude, longitude and elevation, to and
 * from CORBA streams and Any values. It keeps a struct TypeCode that is built once and cached, and
 * insert and extract are built on write and read.
 */
package sellatix.cms.idl.Node;

public final class sPositionHelper {

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The string bounds 10, 11 and 4 exist only in this TypeCode; read_string and
			// write_string are called without them.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sPosition",
			 new org.omg.CORBA.StructMember[] {
				new org.omg.CORBA.StructMember( "latitude", org.omg.CORBA.ORB.init().create_string_tc(10), null ),
				new org.omg.CORBA.StructMember( "longitude", org.omg.CORBA.ORB.init().create_string_tc(11), null ),
				new org.omg.CORBA.StructMember( "elevation", org.omg.CORBA.ORB.init().create_string_tc(4), null )
			});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Node.sPosition value) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Node.sPosition extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Node/sPosition:1.0";
	}

	/**
	 * Reads the three strings in the order write sends them; since all are strings, swapping two
	 * lines would silently exchange latitude and longitude rather than fail.
	 */
	public static sellatix.cms.idl.Node.sPosition read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.Node.sPosition value = new sellatix.cms.idl.Node.sPosition();
		value.latitude = istream.read_string();
		value.longitude = istream.read_string();
		value.elevation = istream.read_string();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sPosition value) {
		ostream.write_string(value.latitude);
		ostream.write_string(value.longitude);
		ostream.write_string(value.elevation);
	}

} // class sPositionHelper
