/*
 * Builds the TypeCode for eTELinkOperationalState once and caches it, and encodes or decodes state
 * values as single CORBA longs on streams and inside Any containers.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eTELinkOperationalState"
 */

public final class eTELinkOperationalStateHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Index matches code: OS_TEL_INIT at index 3 and OS_TEL_DEGRADED at index 5 match
			// _OS_TEL_INIT and _OS_TEL_DEGRADED.
			_type = orb.create_enum_tc( 
				id(), 
				"eTELinkOperationalState",
				new String[] {
					"OS_TEL_UNKNOWN",
					"OS_TEL_UP",
					"OS_TEL_DOWN",
					"OS_TEL_INIT",
					"OS_TEL_TESTING",
					"OS_TEL_DEGRADED"}
			);
		}
        return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Lmp.eTELinkOperationalState s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static sellatix.cms.idl.Lmp.eTELinkOperationalState extract (org.omg.CORBA.Any any)
	{
    	return read (any.create_input_stream ());
	}
	public static String id()
	{
		return "IDL:Lmp/eTELinkOperationalState:1.0";
	}

	public static sellatix.cms.idl.Lmp.eTELinkOperationalState read (org.omg.CORBA.portable.InputStream in)
	{
		// from_int rejects any long outside 0..5 with BAD_PARAM.
		return eTELinkOperationalState.from_int(in.read_long ());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Lmp.eTELinkOperationalState e)
	{
		out.write_long (e.value ());
	}
}
