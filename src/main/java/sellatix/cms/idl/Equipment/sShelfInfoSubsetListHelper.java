/*
 * Marshals an unbounded sequence of sShelfInfoSubset under an alias TypeCode. The wire form is a
 * 32-bit element count followed by the elements in array order, and each element goes through
 * sShelfInfoSubsetHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public final class sShelfInfoSubsetListHelper {
	public static void insert(org.omg.CORBA.Any any, sShelfInfoSubset[] val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sShelfInfoSubset[] extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null)
			_type = ORB.init().create_alias_tc(id(), "sShelfInfoSubsetList", ORB.init().create_sequence_tc(0, sShelfInfoSubsetHelper.type())
			);
		return _type;
	}

	public static String id() {
		return "IDL:Equipment/sShelfInfoSubsetList:1.0";
	}

	public static sShelfInfoSubset[] read(org.omg.CORBA.portable.InputStream in) {
        sShelfInfoSubset[] val;
        int len4 = in.read_long();
		try {
			int len3 = in.available();
			// Checks the element count against the bytes still available: 8 bytes left with a
			// count of 10 throws MARSHAL. A zero from available() or an IOException leaves the
			// count unchecked.
			if(len3>0 && len4 > len3)
				throw new MARSHAL("Sequence length too large. Only "+len3 + " available and trying to assign "+len4);
		} catch(java.io.IOException e) {}
		// A negative count makes this allocation throw NegativeArraySizeException.
		val = new sShelfInfoSubset[len4];
		for (int i2 = 0; i2 < val.length; i2++)
			val[i2] = sShelfInfoSubsetHelper.read(in);
		return val;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, sShelfInfoSubset[] val) {
		out.write_long(val.length);
		for (int i1 = 0; i1 < val.length; i1++)
			sShelfInfoSubsetHelper.write(out, val[i1]);
	}
}
