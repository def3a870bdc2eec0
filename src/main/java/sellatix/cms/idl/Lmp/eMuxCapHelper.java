/*
 * Builds and caches the TypeCode for eMuxCap, and moves eMuxCap values through CORBA streams and
 * Any containers, encoding each value as its int code in one long.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eMuxCap"
 */

public final class eMuxCapHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Each array index equals that constant's code; for example, MUX_CAP_TDM sits at index
			// 5, matching _MUX_CAP_TDM = 5. Reordering the names would break this pairing on the
			// wire.
			_type = orb.create_enum_tc( 
				id(), 
				"eMuxCap",
				new String[] {
					"MUX_CAP_PKT_SWCH1",
					"MUX_CAP_PKT_SWCH2",
					"MUX_CAP_PKT_SWCH3",
					"MUX_CAP_PKT_SWCH4",
					"MUX_CAP_LAYER2_SWCH",
					"MUX_CAP_TDM",
					"MUX_CAP_LAMBDA_SWCH",
					"MUX_CAP_FIBER_SWCH"}
			);
		}
        return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Lmp.eMuxCap s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static sellatix.cms.idl.Lmp.eMuxCap extract (org.omg.CORBA.Any any)
	{
    	return read (any.create_input_stream ());
	}
	public static String id()
	{
		return "IDL:Lmp/eMuxCap:1.0";
	}

	public static sellatix.cms.idl.Lmp.eMuxCap read (org.omg.CORBA.portable.InputStream in)
	{
		// A long outside 0..7 in the stream makes from_int throw BAD_PARAM.
		return eMuxCap.from_int(in.read_long ());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Lmp.eMuxCap e)
	{
		out.write_long (e.value ());
	}
}
