/*
 * Marshals an array of sBridgePortAssociation as a sequence: a count followed by each element
 * encoded by sBridgePortAssociationHelper. read sizes the array from the count and decodes one
 * element at a time, while insert and extract carry the same bytes through an Any. type() caches
 * an alias over an unbounded sequence TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBridgePortAssociationListHelper {

	public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sBridgePortAssociationList",
					org.omg.CORBA.ORB.init().create_sequence_tc(0,
							sellatix.cms.idl.SonetTopology.sBridgePortAssociationHelper.type()
					)
			);
		}
		return _type;
	}

	public static String id() {
		return "IDL:SonetTopology/sBridgePortAssociationList:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] value = null;
		int _len0 = istream.read_long();
		try {
			int avail = istream.available();
			// The guard runs only when available() is positive: a count of 50 with 20 available
			// raises MARSHAL. If available() throws IOException, the exception is ignored and
			// decoding proceeds.
			if (avail > 0 && _len0 > avail) {
				throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "
						+ avail + " available and trying to assign " + _len0);
			}
		} catch (java.io.IOException ex) { }
		value = new sellatix.cms.idl.SonetTopology.sBridgePortAssociation[_len0];
		for (int _o1 = 0; _o1 < value.length; ++_o1)
			value[_o1] = sellatix.cms.idl.SonetTopology.sBridgePortAssociationHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			sellatix.cms.idl.SonetTopology.sBridgePortAssociation[] value) {
		// An empty array writes only a zero count.
		ostream.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			sellatix.cms.idl.SonetTopology.sBridgePortAssociationHelper.write(ostream, value[_i0]);
	}
}
