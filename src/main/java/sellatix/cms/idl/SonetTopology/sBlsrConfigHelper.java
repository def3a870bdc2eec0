/*
 * Converts sBlsrConfig to and from a CORBA stream by passing each of its four fields, in a fixed
 * order, to the helper for its optional type, and describes the struct with a matching TypeCode.
 * insert and extract go through the same read and write, and sBlsrConfigHolder relies on them too.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrConfigHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		// Built on the first call and cached. Member order here must match the field order in read
		// and write, or Any contents would not line up with their type.
		if (_type == null) {
			_type = org.omg.CORBA.ORB
					.init()
					.create_struct_tc(
							sellatix.cms.idl.SonetTopology.sBlsrConfigHelper.id(),
							"sBlsrConfig",
							new org.omg.CORBA.StructMember[] {
									new org.omg.CORBA.StructMember(
											"nodeid",
											sellatix.cms.idl.Common.uUShortOptHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"ringName",
											sellatix.cms.idl.Common.uRingNameOptHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"ringReversion",
											sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"spanReversion",
											sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper
													.type(), null) });
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any,
			sellatix.cms.idl.SonetTopology.sBlsrConfig val) {
		// Writes the value into a new stream and reads it back, so the Any stores marshaled bytes
		// under this type.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrConfig extract(
			org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:SonetTopology/sBlsrConfig:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrConfig read(
			org.omg.CORBA.portable.InputStream _in) {
		sellatix.cms.idl.SonetTopology.sBlsrConfig value = new sellatix.cms.idl.SonetTopology.sBlsrConfig();
		value.nodeid = sellatix.cms.idl.Common.uUShortOptHelper.read(_in);
		value.ringName = sellatix.cms.idl.Common.uRingNameOptHelper.read(_in);
		value.ringReversion = sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper
				.read(_in);
		value.spanReversion = sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper
				.read(_in);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out,
			sellatix.cms.idl.SonetTopology.sBlsrConfig value) {
		sellatix.cms.idl.Common.uUShortOptHelper.write(_out, value.nodeid);
		sellatix.cms.idl.Common.uRingNameOptHelper.write(_out, value.ringName);
		sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper.write(_out,
				value.ringReversion);
		sellatix.cms.idl.Common.uRevertiveBehaviorOptHelper.write(_out,
				value.spanReversion);
	}
}
