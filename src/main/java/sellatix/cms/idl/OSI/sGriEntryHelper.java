/*
 * Converts sGriEntry values to and from CORBA streams and Any values, and caches their struct type
 * code. read and write handle routePriority, destination and grcbList in the same order as the
 * type code members. The nested list goes through sGrcbEntryListHelper, so reading an entry also
 * reads its whole count-prefixed list of sGrcbEntry records.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.NSAPHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sGriEntryHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			// Built once on the first call; the member order must track read and write.
			_type = ORB.init().create_struct_tc(id(), "sGriEntry",
					new StructMember[] {
							new StructMember("routePriority", ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
							new StructMember("destination", NSAPHelper.type(), null),
							new StructMember("grcbList", sGrcbEntryListHelper.type(), null) });
		}

		return _type;
	}

	public static void insert(Any any, sGriEntry that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		// Reloads the Any from the marshaled bytes under this type code.
		any.read_value(out.create_input_stream(), type());
	}

	public static sGriEntry extract(Any any) {
		// The Any must already contain an sGriEntry, because no type check is done.
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:OSI/sGriEntry:1.0";
	}

	public static sGriEntry read(InputStream input) {
		sGriEntry value = new sGriEntry();
		value.routePriority = input.read_short();
		value.destination = NSAPHelper.read(input);
		// Reads the count and then every nested entry, applying that helper's count check too.
		value.grcbList = sGrcbEntryListHelper.read(input);
		return value;
	}

	/**
	 * value and its grcbList must not be null, since both are dereferenced.
	 */
	public static void write(OutputStream output, sGriEntry value) {
		output.write_short(value.routePriority);
		NSAPHelper.write(output, value.destination);
		sGrcbEntryListHelper.write(output, value.grcbList);
	}
}
