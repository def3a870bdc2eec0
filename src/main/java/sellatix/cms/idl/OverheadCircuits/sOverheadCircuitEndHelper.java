/*
 * Marshals a two-field struct of a node id and a port to and from CORBA streams and Any values,
 * and builds its TypeCode on first request. Both fields travel as unsigned 32-bit values with
 * nodeId first, so read and write must keep the same order.
 */
package sellatix.cms.idl.OverheadCircuits;

import sellatix.cms.idl.Common.tNodeIdHelper;
import sellatix.cms.idl.Equipment.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOverheadCircuitEndHelper {
	/**
	 * Cached TypeCode: it stays null until the first type() call builds it, and later calls reuse
	 * it.
	 */
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			_type = ORB.init().create_struct_tc(
					id(),
					"sOverheadCircuitEnd",
					new StructMember[] {
							new StructMember("nodeId", tNodeIdHelper.type(), null),
							new StructMember("port", tIndexHelper.type(), null) });
		}
		return _type;
	}

	public static void insert(Any a, sOverheadCircuitEnd that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Reads the freshly marshalled bytes back into the Any, so the Any holds the value in
		// stream form under this TypeCode.
		a.read_value(out.create_input_stream(), type());
	}

	public static sOverheadCircuitEnd extract(Any a) {
		return read(a.create_input_stream());
	}

	public static String id() {
		return "IDL:OverheadCircuits/sOverheadCircuitEnd:1.0";
	}

	/**
	 * Reads the fields in the order write emits them, nodeId then port, each as a ulong held in a
	 * Java int.
	 */
	public static sOverheadCircuitEnd read(InputStream istream) {
		sOverheadCircuitEnd value = new sOverheadCircuitEnd();
		value.nodeId = istream.read_ulong();
		value.port = istream.read_ulong();
		return value;
	}

	public static void write(OutputStream ostream, sOverheadCircuitEnd value) {
		ostream.write_ulong(value.nodeId);
		ostream.write_ulong(value.port);
	}

}
