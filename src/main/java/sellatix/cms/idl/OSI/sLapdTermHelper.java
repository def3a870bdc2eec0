/*
 * Converts sLapdTerm values to and from CORBA streams and Any values, and caches their struct type
 * code. read and write move seven fields in one fixed order: unsigned index, channel-type enum,
 * boolean, mode enum, short, long, short. The two enums go through their own helpers. insert
 * writes through write and reloads the Any, and extract reads through read.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.If.tIndexHelper;
import sellatix.cms.idl.SonetMedia.eOverheadChannelTypeHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sLapdTermHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		// Created on first use; member order and each primitive kind must stay in step with the
		// read and write calls below.
		if (_type == null) {
			_type = ORB.init().create_struct_tc(id(), "sLapdTerm",
					new StructMember[] { new StructMember("ifIndex", tIndexHelper.type(), null),
							new StructMember("type", eOverheadChannelTypeHelper.type(), null),
							new StructMember("acknowledged", ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
							new StructMember("mode", eLapdModeHelper.type(), null),
							new StructMember("t200", ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
							new StructMember("t203", ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
							new StructMember("mtu", ORB.init().get_primitive_tc(TCKind.from_int(2)), null) });
		}

		return _type;
	}

	public static void insert(Any any, sLapdTerm that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		// Loads the Any back from the bytes just written under this type code.
		any.read_value(out.create_input_stream(), type());
	}

	public static sLapdTerm extract(Any any) {
		// Assumes the Any holds an sLapdTerm, because its type code is not checked.
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:OSI/sLapdTerm:1.0";
	}

	public static sLapdTerm read(InputStream input) {
		sLapdTerm value = new sLapdTerm();
		// Unsigned on the wire but stored in an int, so 4294967295 arrives as -1.
		value.ifIndex = input.read_ulong();
		value.type = eOverheadChannelTypeHelper.read(input);
		value.acknowledged = input.read_boolean();
		value.mode = eLapdModeHelper.read(input);
		value.t200 = input.read_short();
		value.t203 = input.read_long();
		value.mtu = input.read_short();
		return value;
	}

	/**
	 * value must not be null; each field is written in exactly the order read expects, or every
	 * later field is misread.
	 */
	public static void write(OutputStream output, sLapdTerm value) {
		output.write_ulong(value.ifIndex);
		eOverheadChannelTypeHelper.write(output, value.type);
		output.write_boolean(value.acknowledged);
		eLapdModeHelper.write(output, value.mode);
		output.write_short(value.t200);
		output.write_long(value.t203);
		output.write_short(value.mtu);
	}
}
