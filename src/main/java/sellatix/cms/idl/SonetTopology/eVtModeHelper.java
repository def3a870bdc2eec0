/*
 * Marshals eVtMode as its integer code and describes it as a three-label enum TypeCode. read and
 * write hold the wire format, and insert, extract and eVtModeHolder all go through them.
 */
package sellatix.cms.idl.SonetTopology;

public final class eVtModeHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		// Built on the first call while the cached field is null, then reused. The label order
		// must match the codes 0 to 2 in eVtMode.
		if (_type == null) {
			_type = org.omg.CORBA.ORB.init().create_enum_tc(
					sellatix.cms.idl.SonetTopology.eVtModeHelper.id(),
					"eVtMode", new String[] { "VT1_MODE", "VT2_MODE",
							"VT1_VT2_MODE" });
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any,
			sellatix.cms.idl.SonetTopology.eVtMode val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.eVtMode extract(
			org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:SonetTopology/eVtMode:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.eVtMode read(
			org.omg.CORBA.portable.InputStream _in) {
		// A code outside 0 to 2 on the stream makes from_int throw BAD_PARAM.
		return sellatix.cms.idl.SonetTopology.eVtMode.from_int(_in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out,
			sellatix.cms.idl.SonetTopology.eVtMode val) {
		// A null val throws NullPointerException here.
		_out.write_long(val.value());
	}
}
