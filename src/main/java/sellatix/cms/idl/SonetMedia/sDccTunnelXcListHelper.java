/*
 * Marshals arrays of sDccTunnelXc as a CORBA sequence: write emits an element count and then each
 * element through sDccTunnelXcHelper, and read reverses those steps. insert and extract move the
 * same encoding into and out of an Any. type() builds the alias type code once and caches it in a
 * static field that every caller shares.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;


public final class sDccTunnelXcListHelper
{

	private static TypeCode _type = null;

	public static void insert(Any any, sDccTunnelXc[] val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sDccTunnelXc[] extract(Any any) {
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			_type = ORB.init().create_alias_tc(id(), "sDccTunnelXcList", ORB.init().create_sequence_tc(0, sDccTunnelXcHelper.type()));
		}
		return _type;
	}

	public static String id() {
		return "IDL:SonetMedia/sDccTunnelXcList:1.0";
	}

	public static sDccTunnelXc[] read(InputStream in) {
		sDccTunnelXc[] val;
		int $length = in.read_long();
		try {
			int $available = in.available();
			// The length guard runs only when available() reports a positive count. For example,
			// with 100 elements announced and 40 bytes left, MARSHAL is thrown before any array is
			// allocated.
			if ($available > 0 && $length > $available) {
				throw new MARSHAL("Sequence length too large. Only " + $available + " available and trying to assign " + $length);
			}
		} catch (IOException ioe) {
		}
		val = new sDccTunnelXc[$length];
		for (int i = 0; i < val.length; i++) {
			val[i] = sDccTunnelXcHelper.read(in);
		}
		return val;
	}

	public static void write(OutputStream out, sDccTunnelXc[] val) {
		out.write_long(val.length);
		for (int i = 0; i < val.length; i++) {
			sDccTunnelXcHelper.write(out, val[i]);
		}
	}

}
