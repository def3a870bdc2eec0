/*
 * Marshals sBridgePortAssociation. write sends the path through sStsPathDefHelper and then ifIndex
 * as an unsigned 32-bit value, and read decodes them in that same order into a new object. insert
 * and extract wrap the same encoding in an Any, and type() caches a two-member struct TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBridgePortAssociationHelper {

	public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sBridgePortAssociation that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sBridgePortAssociation extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The member order, path then ifIndex, must stay aligned with read and write.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sBridgePortAssociation",
					new org.omg.CORBA.StructMember[] {
							new org.omg.CORBA.StructMember("path", sellatix.cms.idl.SonetMedia.sStsPathDefHelper.type(), null),
							new org.omg.CORBA.StructMember("ifIndex", sellatix.cms.idl.If.tIndexHelper.type(), null)
					}
			);
		}
		return _type;
	}

	public static String id() {
		return "IDL:SonetTopology/sBridgePortAssociation:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sBridgePortAssociation read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.sBridgePortAssociation value = new sellatix.cms.idl.SonetTopology.sBridgePortAssociation();
		value.path = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read(istream);
		// ifIndex values above 2147483647 arrive as negative ints; for example, 3000000000 reads
		// as -1294967296.
		value.ifIndex = istream.read_ulong();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sBridgePortAssociation value) {
		sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write(ostream, value.path);
		ostream.write_ulong(value.ifIndex);
	}
}
