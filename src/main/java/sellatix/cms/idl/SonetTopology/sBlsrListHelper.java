/*
 * Marshals an array of sBlsrItem as a length-prefixed sequence. write emits the element count and
 * then each item through sBlsrItemHelper, and read takes them back in that same order. insert and
 * extract carry the same encoding through an Any, and type() builds and caches the TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrListHelper {

	public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sBlsrItem[] that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	
	public static sellatix.cms.idl.SonetTopology.sBlsrItem[] extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}
	
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// A bound of 0 makes the sequence unbounded, and the alias wraps it under the
			// sBlsrList name and the id() repository id.
			_type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sBlsrList",
					org.omg.CORBA.ORB.init().create_sequence_tc(0,
							sellatix.cms.idl.SonetTopology.sBlsrItemHelper.type()
					)
			);
		}
		return _type;
	}

	public static String id() {
		return "IDL:SonetTopology/sBlsrList:1.0";
	}

	public static sellatix.cms.idl.SonetTopology.sBlsrItem[] read(org.omg.CORBA.portable.InputStream istream) {
		sellatix.cms.idl.SonetTopology.sBlsrItem[] value = null;
		int _len0 = istream.read_long();
		try {
			int avail = istream.available();
			// Rejects a declared count larger than the bytes left; for example, a count of 10 with
			// 4 available raises MARSHAL. When available() returns 0 or throws IOException, no
			// check is made and the array is sized from the count.
			if (avail > 0 && _len0 > avail) {
				throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "
						+ avail + " available and trying to assign " + _len0);
			}
		} catch (java.io.IOException ex) { }
		value = new sellatix.cms.idl.SonetTopology.sBlsrItem[_len0];
		for (int _o1 = 0; _o1 < value.length; ++_o1)
			value[_o1] = sellatix.cms.idl.SonetTopology.sBlsrItemHelper.read(istream);
		return value;
	}
		
	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			sellatix.cms.idl.SonetTopology.sBlsrItem[] value) {
		ostream.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			sellatix.cms.idl.SonetTopology.sBlsrItemHelper.write(ostream, value[_i0]);
	}

}
