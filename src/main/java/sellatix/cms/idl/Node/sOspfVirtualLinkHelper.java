/*
 * Converts sOspfVirtualLink to and from CORBA streams and Any values. type() builds the struct
 * TypeCode on first use and caches it. write and read move the seven fields in one shared order.
 * insert and extract pass through write and read using the Any's streams.
 */
package sellatix.cms.idl.Node;

public final class sOspfVirtualLinkHelper {

	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Member order here must match read and write; authKey's string bound of 8 is carried
			// only by this TypeCode.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"sOspfVirtualLink",
			 new org.omg.CORBA.StructMember[] {
				new org.omg.CORBA.StructMember( "neighbor", sellatix.cms.idl.Common.sIpAddrHelper.type(), null ),
				new org.omg.CORBA.StructMember( "transitDelay", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null ),
				new org.omg.CORBA.StructMember( "retransitInterval", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null ),
				new org.omg.CORBA.StructMember( "helloInterval", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null ),
				new org.omg.CORBA.StructMember( "deadInterval", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null ),
				new org.omg.CORBA.StructMember( "authType", sellatix.cms.idl.Node.eOspfAuthTypeHelper.type(), null ),
				new org.omg.CORBA.StructMember( "authKey", org.omg.CORBA.ORB.init().create_string_tc(8), null )
			});
		}
		return _type;
	}

	/**
	 * Marshals into the Any's own output stream, then reloads those bytes into the Any so its
	 * value and type agree.
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Node.sOspfVirtualLink value) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Assumes the Any holds this struct; no type check is made before reading.
	 */
	public static sellatix.cms.idl.Node.sOspfVirtualLink extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Node/sOspfVirtualLink:1.0";
	}

	public static sellatix.cms.idl.Node.sOspfVirtualLink read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.Node.sOspfVirtualLink value = new sellatix.cms.idl.Node.sOspfVirtualLink();
		value.neighbor = sellatix.cms.idl.Common.sIpAddrHelper.read(istream);
		// The three unsigned shorts become Java shorts, so 50000 reads back as -15536, and write
		// sends the same bits back unchanged.
		value.transitDelay = istream.read_ushort();
		value.retransitInterval = istream.read_ushort();
		value.helloInterval = istream.read_ushort();
		value.deadInterval = istream.read_ulong();
		value.authType = sellatix.cms.idl.Node.eOspfAuthTypeHelper.read(istream);
		value.authKey = istream.read_string();
		return value;
	}

	/**
	 * Wire order is neighbor, the three ushorts, the ulong, then authType and authKey; read must
	 * follow it exactly.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sOspfVirtualLink value) {
		sellatix.cms.idl.Common.sIpAddrHelper.write(ostream,value.neighbor);
		ostream.write_ushort(value.transitDelay);
		ostream.write_ushort(value.retransitInterval);
		ostream.write_ushort(value.helloInterval);
		ostream.write_ulong(value.deadInterval);
		sellatix.cms.idl.Node.eOspfAuthTypeHelper.write(ostream,value.authType);
		ostream.write_string(value.authKey);
	}

} // class sOspfVirtualLinkHelper
