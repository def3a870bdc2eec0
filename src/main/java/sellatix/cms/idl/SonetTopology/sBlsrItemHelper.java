/*
 * Marshals sBlsrItem field by field, delegating each of its seventeen members to that member's
 * helper, and builds the struct TypeCode describing the same members. read and write define the
 * wire format. insert and extract wrap them for Any values, and sBlsrItemHolder calls them for out
 * and inout arguments. type, read and write must all keep one member order, because the stream
 * carries no field names.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrItemHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		// Built lazily and cached in _type. The object-reference members (element and the four
		// pools) get interface TypeCodes created inline from repository id strings instead of
		// through BlsrHelper or PoolHelper, so those strings live here separately. Sequence
		// members reuse the sRingMap, sSquelchTbl and sRipTbl helper types.
		if (_type == null) {
			_type = org.omg.CORBA.ORB
					.init()
					.create_struct_tc(
							sellatix.cms.idl.SonetTopology.sBlsrItemHelper.id(),
							"sBlsrItem",
							new org.omg.CORBA.StructMember[] {
									new org.omg.CORBA.StructMember(
											"element",
											org.omg.CORBA.ORB
													.init()
													.create_interface_tc(
															"IDL:SonetTopology/Blsr:1.0",
															"Blsr"), null),
									new org.omg.CORBA.StructMember(
											"elementData",
											sellatix.cms.idl.SonetTopology.sElementDataHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"provision",
											sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"eastMain",
											org.omg.CORBA.ORB
													.init()
													.create_interface_tc(
															"IDL:SonetMedia/Pool:1.0",
															"Pool"), null),
									new org.omg.CORBA.StructMember(
											"eastProtect",
											org.omg.CORBA.ORB
													.init()
													.create_interface_tc(
															"IDL:SonetMedia/Pool:1.0",
															"Pool"), null),
									new org.omg.CORBA.StructMember(
											"westMain",
											org.omg.CORBA.ORB
													.init()
													.create_interface_tc(
															"IDL:SonetMedia/Pool:1.0",
															"Pool"), null),
									new org.omg.CORBA.StructMember(
											"westProtect",
											org.omg.CORBA.ORB
													.init()
													.create_interface_tc(
															"IDL:SonetMedia/Pool:1.0",
															"Pool"), null),
									new org.omg.CORBA.StructMember(
											"eastMainState",
											sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"eastProtState",
											sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"westMainState",
											sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"westProtState",
											sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"eastProtectionOp",
											sellatix.cms.idl.SonetTopology.sBlsrProtectionOpHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"westProtectionOp",
											sellatix.cms.idl.SonetTopology.sBlsrProtectionOpHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"ringMap",
											sellatix.cms.idl.SonetTopology.sRingMapHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"suggestedRingMap",
											sellatix.cms.idl.SonetTopology.sRingMapHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"squelchTbl",
											sellatix.cms.idl.SonetTopology.sSquelchTblHelper
													.type(), null),
									new org.omg.CORBA.StructMember(
											"ripTbl",
											sellatix.cms.idl.SonetTopology.sRipTblHelper
													.type(), null) });
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any,
			sellatix.cms.idl.SonetTopology.sBlsrItem val) {
		// Sets the Any's type, marshals the value into a fresh stream, then reads those bytes back
		// into the Any.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrItem extract(
			org.omg.CORBA.Any any) {
		// Reads from the Any's stream without comparing its TypeCode to type().
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:SonetTopology/sBlsrItem:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrItem read(
			org.omg.CORBA.portable.InputStream _in) {
		// Fills a fresh struct in exactly the order write emits: element, elementData, provision,
		// the four pools, the four states, the two protection ops, then the four tables. A change
		// to the order in one method must also be made in write and in type().
		sellatix.cms.idl.SonetTopology.sBlsrItem value = new sellatix.cms.idl.SonetTopology.sBlsrItem();
		value.element = sellatix.cms.idl.SonetTopology.BlsrHelper.read(_in);
		value.elementData = sellatix.cms.idl.SonetTopology.sElementDataHelper
				.read(_in);
		value.provision = sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper
				.read(_in);
		// Pools come in east main, east protect, west main, west protect order. They share one
		// type, so a mix-up would not fail; it would only swap the references.
		value.eastMain = sellatix.cms.idl.SonetMedia.PoolHelper.read(_in);
		value.eastProtect = sellatix.cms.idl.SonetMedia.PoolHelper.read(_in);
		value.westMain = sellatix.cms.idl.SonetMedia.PoolHelper.read(_in);
		value.westProtect = sellatix.cms.idl.SonetMedia.PoolHelper.read(_in);
		// The four channel states repeat the pools' east/west, main/protect order.
		value.eastMainState = sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper
				.read(_in);
		value.eastProtState = sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper
				.read(_in);
		value.westMainState = sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper
				.read(_in);
		value.westProtState = sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper
				.read(_in);
		value.eastProtectionOp = sellatix.cms.idl.SonetTopology.sBlsrProtectionOpHelper
				.read(_in);
		value.westProtectionOp = sellatix.cms.idl.SonetTopology.sBlsrProtectionOpHelper
				.read(_in);
		// ringMap and suggestedRingMap use the same sequence helper, so their position is the only
		// thing that tells them apart.
		value.ringMap = sellatix.cms.idl.SonetTopology.sRingMapHelper.read(_in);
		value.suggestedRingMap = sellatix.cms.idl.SonetTopology.sRingMapHelper
				.read(_in);
		value.squelchTbl = sellatix.cms.idl.SonetTopology.sSquelchTblHelper
				.read(_in);
		value.ripTbl = sellatix.cms.idl.SonetTopology.sRipTblHelper.read(_in);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out,
			sellatix.cms.idl.SonetTopology.sBlsrItem value) {
		// A null value throws NullPointerException on the first field access. Null fields are
		// passed to their helpers as they are.
		sellatix.cms.idl.SonetTopology.BlsrHelper.write(_out, value.element);
		sellatix.cms.idl.SonetTopology.sElementDataHelper.write(_out,
				value.elementData);
		sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper.write(_out,
				value.provision);
		// Same pool order as read: east main, east protect, west main, west protect.
		sellatix.cms.idl.SonetMedia.PoolHelper.write(_out, value.eastMain);
		sellatix.cms.idl.SonetMedia.PoolHelper.write(_out, value.eastProtect);
		sellatix.cms.idl.SonetMedia.PoolHelper.write(_out, value.westMain);
		sellatix.cms.idl.SonetMedia.PoolHelper.write(_out, value.westProtect);
		sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper.write(_out,
				value.eastMainState);
		sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper.write(_out,
				value.eastProtState);
		sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper.write(_out,
				value.westMainState);
		sellatix.cms.idl.SonetTopology.eBlsrChannelStateHelper.write(_out,
				value.westProtState);
		sellatix.cms.idl.SonetTopology.sBlsrProtectionOpHelper.write(_out,
				value.eastProtectionOp);
		sellatix.cms.idl.SonetTopology.sBlsrProtectionOpHelper.write(_out,
				value.westProtectionOp);
		// The tables go last, as in read: ringMap, suggestedRingMap, squelchTbl, ripTbl.
		sellatix.cms.idl.SonetTopology.sRingMapHelper.write(_out, value.ringMap);
		sellatix.cms.idl.SonetTopology.sRingMapHelper.write(_out,
				value.suggestedRingMap);
		sellatix.cms.idl.SonetTopology.sSquelchTblHelper.write(_out,
				value.squelchTbl);
		sellatix.cms.idl.SonetTopology.sRipTblHelper.write(_out, value.ripTbl);
	}
}
