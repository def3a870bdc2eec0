/*
 * Marshals sShelfInfoSubset as a two-member struct: the chassis index as an unsigned 32-bit value,
 * then the position through sShelfPositionHelper. read, write and type() share that order, and
 * insert and extract wrap the same path for Anys.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sShelfInfoSubsetHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			// Built on the first call and reused; the nested position TypeCode comes from
			// sShelfPositionHelper, so that helper's cached TypeCode is created first if it does
			// not exist yet.
			_type = ORB.init().create_struct_tc(sShelfInfoSubsetHelper.id(), "sShelfInfoSubset",
							new StructMember[] {
							new StructMember("chassisIndex", tIndexHelper.type(), null),
							new StructMember("position", sShelfPositionHelper.type(), null)});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, sShelfInfoSubset val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sShelfInfoSubset extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Equipment/sShelfInfoSubset:1.0";
	}

	public static sShelfInfoSubset read(org.omg.CORBA.portable.InputStream in) {
		sShelfInfoSubset result = new sShelfInfoSubset();
		// Index values above 2147483647 on the wire appear negative in the Java int.
		result.chassisIndex = in.read_ulong();
		result.position = sShelfPositionHelper.read(in);
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, sShelfInfoSubset s) {
		out.write_ulong(s.chassisIndex);
		sShelfPositionHelper.write(out, s.position);
	}
}
