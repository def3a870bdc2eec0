/*
 * Converts eOverheadCircuitType to and from CORBA streams and Any values. The value travels as a
 * CORBA long holding its int code, and its TypeCode is built once on first use.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class eOverheadCircuitTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			// Member names are listed in code order, so their positions must stay matched to the
			// int constants.
			_type = org.omg.CORBA.ORB.init().create_enum_tc(sellatix.cms.idl.OverheadCircuits.eOverheadCircuitTypeHelper.id(),"eOverheadCircuitType", new String[] { "F1_UDC_CIRCUIT", "MS_UDC_CIRCUIT", "LOW_CIRCUIT", "EOW_CIRCUIT", "SDCC_TUNNEL_CIRCUIT", "LDCC_TUNNEL_CIRCUIT", "SDCC_IPTUNNEL_CIRCUIT"} );
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OverheadCircuits.eOverheadCircuitType t)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, t);
		// The value is written to a scratch stream and read back into the Any together with the
		// TypeCode.
		a.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.OverheadCircuits.eOverheadCircuitType extract (final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:OverheadCircuits/eOverheadCircuitType:1.0";
	}

	public static sellatix.cms.idl.OverheadCircuits.eOverheadCircuitType read (final org.omg.CORBA.portable.InputStream _in)
	{
		// An unknown code from the stream raises BAD_PARAM through from_int.
		return sellatix.cms.idl.OverheadCircuits.eOverheadCircuitType.from_int(_in.read_long());
	}
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sellatix.cms.idl.OverheadCircuits.eOverheadCircuitType _s)
	{
		_out.write_long(_s.value());
	}
}
