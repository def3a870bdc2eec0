/*
 * Converts sPwrMonVoltage to and from CORBA streams and Any values. type() lazily builds and
 * caches the struct TypeCode. write and read move the six unsigned longs and the enum in one
 * shared order. insert and extract reuse write and read through the Any's streams.
 */
package sellatix.cms.idl.Node;

public final class sPwrMonVoltageHelper {

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Six members are unsigned longs and voltage_type is delegated to
			// eChassisVoltageTypeHelper; this list's order must match read and write.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sPwrMonVoltage",
			 new org.omg.CORBA.StructMember[] {
				new org.omg.CORBA.StructMember( "ex_high_voltage", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null ),
				new org.omg.CORBA.StructMember( "high_voltage", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null ),
				new org.omg.CORBA.StructMember( "low_voltage", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null ),
				new org.omg.CORBA.StructMember( "ex_low_voltage", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null ),
				new org.omg.CORBA.StructMember( "voltage_type", sellatix.cms.idl.Node.eChassisVoltageTypeHelper.type(), null ),
				new org.omg.CORBA.StructMember( "high_limit", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null ),
				new org.omg.CORBA.StructMember( "low_limit", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null )
			});
		}
		return _type;
	}

	/**
	 * Marshals into the Any's output stream, then reloads those bytes so the Any holds this value
	 * under type().
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Node.sPwrMonVoltage value) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Reads without checking the Any's type, so it must hold this struct.
	 */
	public static sellatix.cms.idl.Node.sPwrMonVoltage extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Node/sPwrMonVoltage:1.0";
	}

	public static sellatix.cms.idl.Node.sPwrMonVoltage read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.Node.sPwrMonVoltage value = new sellatix.cms.idl.Node.sPwrMonVoltage();
		// Each ulong maps to a Java int, so 4294967295 reads as -1; compare such values with
		// Integer.compareUnsigned or widen them with Integer.toUnsignedLong.
		value.ex_high_voltage = istream.read_ulong();
		value.high_voltage = istream.read_ulong();
		value.low_voltage = istream.read_ulong();
		value.ex_low_voltage = istream.read_ulong();
		// The enum sits fifth on the wire, between the four voltage fields and the two limits, and
		// its encoding is left to its own helper.
		value.voltage_type = sellatix.cms.idl.Node.eChassisVoltageTypeHelper.read(istream);
		value.high_limit = istream.read_ulong();
		value.low_limit = istream.read_ulong();
		return value;
	}

	/**
	 * Writes in declaration order, which is also the TypeCode order and the order read expects.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sPwrMonVoltage value) {
		ostream.write_ulong(value.ex_high_voltage);
		ostream.write_ulong(value.high_voltage);
		ostream.write_ulong(value.low_voltage);
		ostream.write_ulong(value.ex_low_voltage);
		sellatix.cms.idl.Node.eChassisVoltageTypeHelper.write(ostream,value.voltage_type);
		ostream.write_ulong(value.high_limit);
		ostream.write_ulong(value.low_limit);
	}

} // class sPwrMonVoltageHelper
