/*
 * Converts sGreTunnel values to and from CORBA streams and Any values, and caches their struct
 * type code. read and write process ip, nsap and ospfMetric in the same order as the type code
 * members, using the shared subnet and NSAP helpers for the first two. insert writes through write
 * and reloads the Any, and extract reads through read.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.NSAPHelper;
import sellatix.cms.idl.Common.sIpSubnetHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sGreTunnelHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			// Created on the first call only; later calls return the cached type code.
			_type = ORB.init().create_struct_tc(id(), "sGreTunnel",
					new StructMember[] { new StructMember("ip", sIpSubnetHelper.type(), null),
							new StructMember("nsap", NSAPHelper.type(), null),
							new StructMember("ospfMetric", ORB.init().get_primitive_tc(TCKind.from_int(3)), null) });
		}

		return _type;
	}

	public static void insert(Any any, sGreTunnel that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		// Reloads the Any from the bytes just written, so its contents match this type code.
		any.read_value(out.create_input_stream(), type());
	}

	public static sGreTunnel extract(Any any) {
		// Assumes the Any holds an sGreTunnel, because its type code is not compared first.
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:OSI/sGreTunnel:1.0";
	}

	public static sGreTunnel read(InputStream input) {
		sGreTunnel value = new sGreTunnel();
		value.ip = sIpSubnetHelper.read(input);
		value.nsap = NSAPHelper.read(input);
		// Read as a signed 32-bit long, in step with write_long below.
		value.ospfMetric = input.read_long();
		return value;
	}

	/**
	 * value must not be null, since its fields are read directly.
	 */
	public static void write(OutputStream output, sGreTunnel value) {
		sIpSubnetHelper.write(output, value.ip);
		NSAPHelper.write(output, value.nsap);
		output.write_long(value.ospfMetric);
	}
}
