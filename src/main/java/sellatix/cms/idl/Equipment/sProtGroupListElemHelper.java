/*
 * Marshals sProtGroupListElem as a CORBA struct: read and write move the ProtectionGroup reference
 * first and the index second, and type() describes the same two-member layout. insert and extract
 * route an Any through those same stream methods, so reader, writer and TypeCode must keep one
 * member order or the bytes misalign.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sProtGroupListElemHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		// Built on the first call and then reused; the no-argument ORB.init() returns the
		// singleton ORB, which serves here only as a TypeCode factory.
		if (_type == null) {
			_type = ORB.init().create_struct_tc(sProtGroupListElemHelper.id(), "sProtGroupListElem",
							new StructMember[] {
							new StructMember("protGroup", ORB.init().create_interface_tc("IDL:Equipment/ProtectionGroup:1.0", "ProtectionGroup"), null),
							new StructMember("protModuleIdx", tIndexHelper.type(), null) });
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, sProtGroupListElem val) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sProtGroupListElem extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Equipment/sProtGroupListElem:1.0";
	}

	public static sProtGroupListElem read(org.omg.CORBA.portable.InputStream in) {
		sProtGroupListElem result = new sProtGroupListElem();
		result.protGroup = ProtectionGroupHelper.read(in);
		// A CORBA ulong maps to Java int, so wire values above 2147483647 come back as negative
		// ints.
		result.protModuleIdx = in.read_ulong();
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, sProtGroupListElem s) {
		ProtectionGroupHelper.write(out, s.protGroup);
		out.write_ulong(s.protModuleIdx);
	}
}
