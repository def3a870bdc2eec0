/*
 * Converts eALSMode to and from CORBA streams and Any values by writing its int code. It also
 * builds the enum TypeCode, listing the members in code order 0 to 3.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;

public final class eALSModeHelper
{
	private static TypeCode _type = null;
	public static TypeCode type()
	{
		// Builds the TypeCode on the first call and reuses it for every call after that.
		if(_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "eALSMode", new String[] {"DISABLED", "AUTO", "MANUAL", "MANUAL_RESTART_FOR_TEST"});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, eALSMode that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// The Any is loaded by reading back the bytes just written, so it holds the code produced
		// by write.
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.If.eALSMode extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:If/eALSMode:1.0";
	}

	public static sellatix.cms.idl.If.eALSMode read(org.omg.CORBA.portable.InputStream _in)
	{
		// A code from the stream outside 0 to 3 surfaces as BAD_PARAM from from_int.
		return eALSMode.from_int(_in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, sellatix.cms.idl.If.eALSMode _s)
	{
		_out.write_long(_s.value());
	}
}
