/*
 * Converts eLineType values to and from CORBA streams and Any containers, and supplies their enum
 * TypeCode. Each value crosses the wire as a CORBA long holding its int code. insert and extract
 * are built on write and read. type() builds the TypeCode once and caches it.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eLineType"
*/

public final class eLineTypeHelper
{
	/**
	 * Cached TypeCode. It stays null until type() first runs.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// The twenty-one names are in code order 0 to 20. Each name's position must equal its
			// constant's code, because an enum TypeCode identifies members by position.
			_type = orb.create_enum_tc(id(), "eLineType", new String[] { "ESF", "D4", "E1_CRC", "E1_MF", "E1_CRCMF", "UNFRAMED", "DS2_FRAMED", "E2_FRAMED", "M13", "SYNTRAN", "C_BIT_PARITY", "E3_FRAME", "E3_PLCP", "AUTO_PROVISION_FMT", "UNKNOWN_FMT", "LINETYPE_NOT_APPLICABLE", "E1_FRAME", "E1_UNFRAME", "BITS_64K", "BITS_2MHZ", "JESF" } );
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Ds123Media.eLineType s)
	{
		any.type(type());
		// Writes the value to an output stream from the Any, then reads that stream back into the
		// Any together with the TypeCode.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ds123Media.eLineType extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ds123Media/eLineType:1.0";
	}
	public static eLineType read (org.omg.CORBA.portable.InputStream in)
	{
		// A code of 21 or more, or below 0, makes from_int throw BAD_PARAM.
		return eLineType.from_int(in.read_long());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, eLineType s)
	{
		out.write_long(s.value());
	}
}
