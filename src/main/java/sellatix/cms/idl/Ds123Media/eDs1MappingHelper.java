/*
 * Marshals eDs1Mapping values to and from CORBA streams and Any containers, and supplies their
 * enum TypeCode. write emits the int code as a CORBA long, and read turns it back into a constant
 * through from_int. insert and extract reuse that pair. The TypeCode is built on the first type()
 * call and cached.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eDs1Mapping"
*/

public final class eDs1MappingHelper
{
	/**
	 * Holds the TypeCode once type() has built it. It is null before that.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// The names are listed in code order 0 to 4. Reordering them would make the TypeCode
			// disagree with the codes that write puts on the wire.
			_type = orb.create_enum_tc(id(), "eDs1Mapping", new String[] { "UNEQ_MAPPING", "FILLER_MAPPING", "ASYNC_MAPPING", "BIT_SYNC_MAPPING", "BYTE_SYNC_MAPPING" } );
		}
		return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Ds123Media.eDs1Mapping s)
	{
		any.type(type());
		// The value goes into an Any-created output stream first. That stream is then read back
		// into the Any together with the TypeCode.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}
	public static sellatix.cms.idl.Ds123Media.eDs1Mapping extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Ds123Media/eDs1Mapping:1.0";
	}
	public static eDs1Mapping read (org.omg.CORBA.portable.InputStream in)
	{
		// A code outside 0 to 4 makes from_int throw BAD_PARAM.
		return eDs1Mapping.from_int(in.read_long());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, eDs1Mapping s)
	{
		out.write_long(s.value());
	}
}
