/*
 * Marshals sAditCreateAttrs by handing its one field to uAdminStateOptHelper, and builds a
 * matching struct TypeCode. insert and extract move the value through an Any using the same read
 * and write.
 */
package sellatix.cms.idl.SonetTopology;

public final class sAditCreateAttrsHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Cached after the first call. The single member's name and type must stay in step with read
	 * and write.
	 */
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = org.omg.CORBA.ORB
					.init()
					.create_struct_tc(
							sellatix.cms.idl.SonetTopology.sAditCreateAttrsHelper.id(),
							"sAditCreateAttrs",
							new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember(
									"adminState",
									sellatix.cms.idl.Common.uAdminStateOptHelper
											.type(), null) });
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any,
			sellatix.cms.idl.SonetTopology.sAditCreateAttrs val) {
		// Sets the type first, writes the value to a fresh stream, then loads those bytes back
		// into the Any, so the Any holds the marshaled form.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sAditCreateAttrs extract(
			org.omg.CORBA.Any any) {
		// Reads straight from the Any without checking its TypeCode against type().
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:SonetTopology/sAditCreateAttrs:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sAditCreateAttrs read(
			org.omg.CORBA.portable.InputStream _in) {
		sellatix.cms.idl.SonetTopology.sAditCreateAttrs value = new sellatix.cms.idl.SonetTopology.sAditCreateAttrs();
		value.adminState = sellatix.cms.idl.Common.uAdminStateOptHelper.read(_in);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out,
			sellatix.cms.idl.SonetTopology.sAditCreateAttrs value) {
		sellatix.cms.idl.Common.uAdminStateOptHelper.write(_out,
				value.adminState);
	}
}
