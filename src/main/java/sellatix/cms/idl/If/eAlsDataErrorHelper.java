/*
 * Converts eAlsDataError to and from CORBA streams and Any values using its int code. It builds
 * the enum TypeCode once, with the ten member names in code order.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;

public final class eAlsDataErrorHelper
{
	private static TypeCode _type = null;
	public static TypeCode type()
	{
		if(_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// The position of each name in this array must equal its code. If the order changes, a
			// value received as 6 would be labelled with the wrong name.
			_type = orb.create_enum_tc(id(), "eAlsDataError", new String[] {"ALS_EX_DATARATE", "ALS_EX_PROTECT_LINE", "ALS_EX_INTERVAL", "ALS_EX_INTERVAL_TRUNK", "ALS_EX_INTERVAL_CLIENT", "ALS_EX_PULSE_WIDTH", "ALS_EX_PULSE_WIDTH_TRUNK", "ALS_EX_PULSE_WIDTH_CLIENT", "ALS_EX_MODE", "ALS_EX_HAS_PROTECTION"});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, eAlsDataError that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// Uses a.type(), which was just set to type(), so the Any is loaded with the same enum
		// TypeCode.
		a.read_value(out.create_input_stream(), a.type());
	}

	public static sellatix.cms.idl.If.eAlsDataError extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:If/eAlsDataError:1.0";
	}

	public static sellatix.cms.idl.If.eAlsDataError read(org.omg.CORBA.portable.InputStream _in)
	{
		// A code outside 0 to 9 in the stream throws BAD_PARAM from from_int.
		return eAlsDataError.from_int(_in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, sellatix.cms.idl.If.eAlsDataError _s)
	{
		_out.write_long(_s.value());
	}
}
