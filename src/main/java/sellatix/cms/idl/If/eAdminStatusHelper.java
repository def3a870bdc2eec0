/*
 * Moves eAdminStatus through CORBA streams and Any values as its int code. It builds the enum
 * TypeCode once, with member names listed in code order.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;

public final class eAdminStatusHelper
{
	private static TypeCode _type = null;
	public static TypeCode type()
	{
		// Built on the first call and reused afterwards. The name order must match the codes 0 to
		// 2.
		if(_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "eAdminStatus", new String[] {"ADMIN_UP", "ADMIN_DOWN", "ADMIN_TESTING"});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, eAdminStatus that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// read_value receives the TypeCode again, so the Any both holds the bytes and reports
		// eAdminStatus as its type.
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.If.eAdminStatus extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:If/eAdminStatus:1.0";
	}

	public static sellatix.cms.idl.If.eAdminStatus read(org.omg.CORBA.portable.InputStream _in)
	{
		return eAdminStatus.from_int(_in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, sellatix.cms.idl.If.eAdminStatus _s)
	{
		_out.write_long(_s.value());
	}
}
