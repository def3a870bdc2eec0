/*
 * Marshals arrays of sLineStats600 as a CORBA sequence: write emits a count and then each element
 * through sLineStats600Helper, and read reverses those steps. insert and extract carry that
 * encoding in an Any, and type() caches an alias type code for the sequence.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;


public final class sLineStats600ListHelper
{

	private static TypeCode _type = null;

	public static void insert(Any any, sLineStats600[] val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sLineStats600[] extract(Any any) {
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			// A bound of 0 makes the sequence type unbounded.
			_type = ORB.init().create_alias_tc(id(), "sLineStats600List", ORB.init().create_sequence_tc(0, sLineStats600Helper.type()));
		}
		return _type;
	}

	public static String id() {
		return "IDL:SonetMedia/sLineStats600List:1.0";
	}

	public static sLineStats600[] read(InputStream in) {
		sLineStats600[] val;
		int $length = in.read_long();
		try {
			int $available = in.available();
			// If available() returns 0 or throws, the check is skipped and the announced length is
			// used as is; a negative length then fails when the array is allocated.
			if ($available > 0 && $length > $available) {
				throw new MARSHAL("Sequence length too large. Only " + $available + " available and trying to assign " + $length);
			}
		} catch (IOException ioe) {
		}
		val = new sLineStats600[$length];
		for (int i = 0; i < val.length; i++) {
			val[i] = sLineStats600Helper.read(in);
		}
		return val;
	}

	public static void write(OutputStream out, sLineStats600[] val) {
		out.write_long(val.length);
		for (int i = 0; i < val.length; i++) {
			sLineStats600Helper.write(out, val[i]);
		}
	}

}
