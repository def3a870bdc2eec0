/*
 * Converts sGrcbEntry values to and from CORBA streams and Any values, and supplies their type
 * code. read and write handle the four fields in one fixed order and pass the enum, index and
 * address fields to those fields' own helpers. insert and extract go through the same two methods,
 * and type() builds its result once and caches it.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.If.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sGrcbEntryHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			// Built on the first call and reused afterwards; the member order here must match the
			// field order in read and write.
			_type = ORB.init().create_struct_tc(id(), "sGrcbEntry",
					new StructMember[] { new StructMember("type", eLinkTypeHelper.type(), null),
							new StructMember("dccIndex", tIndexHelper.type(), null),
							new StructMember("routeRank", ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
							new StructMember("snpa", sSnpaAddrHelper.type(), null) });
		}

		return _type;
	}

	public static void insert(Any any, sGrcbEntry that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		// Loads the just-written bytes back into the Any under this type code, so the Any now
		// carries the value.
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * The Any must already hold an sGrcbEntry, because its type code is not checked before
	 * reading.
	 */
	public static sGrcbEntry extract(Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:OSI/sGrcbEntry:1.0";
	}

	public static sGrcbEntry read(InputStream input) {
		sGrcbEntry value = new sGrcbEntry();
		value.type = eLinkTypeHelper.read(input);
		value.dccIndex = input.read_ulong();
		value.routeRank = input.read_short();
		value.snpa = sSnpaAddrHelper.read(input);
		return value;
	}

	/**
	 * value must not be null, since each of its fields is read directly.
	 */
	public static void write(OutputStream output, sGrcbEntry value) {
		eLinkTypeHelper.write(output, value.type);
		output.write_ulong(value.dccIndex);
		output.write_short(value.routeRank);
		sSnpaAddrHelper.write(output, value.snpa);
	}
}
