/*
 * Converts sOspfLanConfig to and from CORBA streams and Any values. type() builds the struct
 * TypeCode on first use and caches it. write and read move the ten fields in one fixed order, and
 * both must agree with the TypeCode member list. insert and extract reuse write and read against
 * the Any's own streams.
 */
package sellatix.cms.idl.Node;

public final class sOspfLanConfigHelper {

	/**
	 * Cached TypeCode, null until the first type() call; there is no locking, so concurrent first
	 * calls may each build one before the field settles.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// ORB.init() without arguments returns the singleton ORB, used here only as a TypeCode
			// factory; member order must match read and write, and authKey's string bound of 8
			// exists only in this TypeCode.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sOspfLanConfig",
			 new org.omg.CORBA.StructMember[] {
				new org.omg.CORBA.StructMember( "ifAdminStat", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null ),
				new org.omg.CORBA.StructMember( "areaId", sellatix.cms.idl.Common.sIpAddrHelper.type(), null ),
				new org.omg.CORBA.StructMember( "authType", sellatix.cms.idl.Node.eOspfAuthTypeHelper.type(), null ),
				new org.omg.CORBA.StructMember( "authKey", org.omg.CORBA.ORB.init().create_string_tc(8), null ),
				new org.omg.CORBA.StructMember( "ifRtrPriority", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(9)), null ),
				new org.omg.CORBA.StructMember( "ifHelloInterval", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null ),
				new org.omg.CORBA.StructMember( "ifRtrDeadInterval", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null ),
				new org.omg.CORBA.StructMember( "ifTransitDelay", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null ),
				new org.omg.CORBA.StructMember( "ifRetransitInterval", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null ),
				new org.omg.CORBA.StructMember( "ifMetric", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null )
			});
		}
		return _type;
	}

	/**
	 * Sets the type first, marshals the value into an output stream taken from the Any, then loads
	 * those bytes back into the Any with read_value so its value and type agree.
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Node.sOspfLanConfig value) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Reads straight from the Any's stream without comparing its type to type(), so the Any must
	 * already hold this struct in write order.
	 */
	public static sellatix.cms.idl.Node.sOspfLanConfig extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Node/sOspfLanConfig:1.0";
	}

	/**
	 * Builds a fresh instance and fills it field by field in exactly the order write emits them.
	 */
	public static sellatix.cms.idl.Node.sOspfLanConfig read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.Node.sOspfLanConfig value = new sellatix.cms.idl.Node.sOspfLanConfig();
		value.ifAdminStat = istream.read_boolean();
		value.areaId = sellatix.cms.idl.Common.sIpAddrHelper.read(istream);
		value.authType = sellatix.cms.idl.Node.eOspfAuthTypeHelper.read(istream);
		value.authKey = istream.read_string();
		value.ifRtrPriority = istream.read_char();
		// Unsigned shorts land in Java short, so wire values above 32767 show up negative: a hello
		// interval of 40000 reads back as -25536.
		value.ifHelloInterval = istream.read_ushort();
		// An unsigned long goes into an int: 3000000000 on the wire reads as -1294967296, and
		// write sends the same bits back, so a round trip keeps the value.
		value.ifRtrDeadInterval = istream.read_ulong();
		value.ifTransitDelay = istream.read_ushort();
		value.ifRetransitInterval = istream.read_ushort();
		value.ifMetric = istream.read_ushort();
		return value;
	}

	/**
	 * The order of these calls is the wire format; reordering a line breaks agreement with the
	 * TypeCode, with read and with the peer.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sOspfLanConfig value) {
		ostream.write_boolean(value.ifAdminStat);
		sellatix.cms.idl.Common.sIpAddrHelper.write(ostream,value.areaId);
		sellatix.cms.idl.Node.eOspfAuthTypeHelper.write(ostream,value.authType);
		ostream.write_string(value.authKey);
		ostream.write_char(value.ifRtrPriority);
		ostream.write_ushort(value.ifHelloInterval);
		ostream.write_ulong(value.ifRtrDeadInterval);
		ostream.write_ushort(value.ifTransitDelay);
		ostream.write_ushort(value.ifRetransitInterval);
		ostream.write_ushort(value.ifMetric);
	}

} // class sOspfLanConfigHelper
