/*
 * Reads and writes xNoSuchSubnet exceptions on CORBA streams and in Any values. Only the
 * repository id string is sent, because the exception has no members. write outputs it, read
 * validates it, insert and extract rely on that pair, and type() returns the matching empty
 * exception TypeCode.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xNoSuchSubnetHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		// Lazily built with the default ORB and cached for later calls.
		if (_type == null) {
			_type = ORB.init().create_exception_tc(id(),
					"xNoSuchSubnet",new StructMember[0]);
		}
		return _type;
	}

	public static void insert(Any any, xNoSuchSubnet value) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static xNoSuchSubnet extract(Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:OSI/xNoSuchSubnet:1.0";
	}

	public static xNoSuchSubnet read(InputStream _input) {
		xNoSuchSubnet _result = new xNoSuchSubnet();
		String _id = _input.read_string();
		// Any id that does not match causes MARSHAL to be thrown, with no instance returned.
		if (!_id.equals(id())) {
			throw new MARSHAL("wrong id");
		}
		return _result;
	}

	public static void write(OutputStream _output, xNoSuchSubnet _value) {
		_output.write_string(id());
	}
}
