/*
 * Converts eLmpError values to and from CORBA streams and Any containers, and supplies their
 * TypeCode and repository id. read and write carry a value as a single CORBA long: write takes it
 * from value(), and read turns it back into an object through from_int. insert and extract go
 * through those two methods. insert also stamps the Any with the TypeCode that type() builds on
 * first use and then keeps in a static field.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eLmpError"
 */

public final class eLmpErrorHelper
{
	/**
	 * Null until the first type() call; each later call returns this same cached TypeCode object.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// A name's position in this array is its ordinal in the enum TypeCode, so NO_LMP_ERROR
			// is 0 and INVALID_CONTROL_CHANNEL_INDEX is 1. The order has to match the integer
			// codes that eLmpError.value() writes.
			_type = orb.create_enum_tc( 
				id(), 
				"eLmpError",
				new String[] {
					"NO_LMP_ERROR",
					"INVALID_CONTROL_CHANNEL_INDEX",
					"SAME_LOCAL_REMOTE_IP_ADDR",
					"INVALID_TE_LINK_INDEX",
					"INVALID_DATA_LINK_INDEX",
					"DATA_LINK_INDEX_IN_USE",
					"MAX_CONTROL_CHANNELS",
					"MAX_TE_LINKS",
					"MAX_DATA_LINKS",
					"HELLO_OUT_OF_RANGE",
					"HELLO_DEAD_OUT_OF_RANGE",
					"HELLO_MAX_LESS_THAN_MIN",
					"HELLO_DEAD_MAX_LESS_THAN_MIN",
					"HELLO_DEAD_LESS_THAN_3X",
					"HELLO_MIN_TOO_SMALL",
					"HELLO_MAX_TOO_LARGE",
					"HELLO_DEAD_MIN_TOO_SMALL",
					"HELLO_DEAD_MAX_TOO_LARGE",
					"HELLO_DEAD_MIN_LESS_THAN_MIN",
					"HELLO_DEAD_MAX_LESS_THAN_MAX",
					"INVALID_REMOTE_NE",
					"CONTROL_CHANNEL_IN_USE",
					"TLINK_USING_CHANNEL",
					"TLINK_IN_USE",
					"DLINK_USING_TLINK",
					"INVALID_LOCAL_PORT",
					"DUPE_IP_ADDR_ROUTE",
					"INVALID_PAYLOAD",
					"REMOTE_IP_ALL_ONES",
					"REMOTE_IP_IN_LOCAL_NETWORK",
					"REMOTE_IP_IN_INTERNAL_NETWORK",
					"REMOTE_IP_CLASSES_DE_INVALID",
					"REMOTE_IP_IS_NODE_MASK",
					"REMOTE_IP_IS_NODE_IP",
					"REMOTE_IP_INVALID_CLASS_A",
					"REMOTE_IP_INVALID_CLASS_B",
					"REMOTE_IP_INVALID_CLASS_C",
					"REMOTE_IP_INVALID_BROADCAST",
					"INVALID_ADMIN_STATUS",
					"INVALID_REMOTE_TE_LINK_ID",
					"INVALID_REMOTE_DATA_LINK_ID",
					"MAX_DATA_LINKS_ON_TE_LINK",
					"DUPLICATE_REMOTE_TE_LINK",
					"REMOTE_IP_INVALID_HOST",
					"INVALID_LOCAL_NODE"}
			);
		}
        return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Lmp.eLmpError s)
	{
		any.type (type ());
		// The type is set before writing, and the encoded bytes are then read back into the Any
		// under that same TypeCode, so the Any ends up owning the value.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static sellatix.cms.idl.Lmp.eLmpError extract (org.omg.CORBA.Any any)
	{
    	// Decodes the long in the Any's stream through read, so the result is whatever from_int
    	// gives for that number.
    	return read (any.create_input_stream ());
	}
	public static String id()
	{
		return "IDL:Lmp/eLmpError:1.0";
	}

	public static sellatix.cms.idl.Lmp.eLmpError read (org.omg.CORBA.portable.InputStream in)
	{
		// An enum travels in CDR as its ordinal in a 32-bit long, which from_int maps back to the
		// value object.
		return eLmpError.from_int(in.read_long ());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Lmp.eLmpError e)
	{
		// A null e raises NullPointerException here, before anything is written to out.
		out.write_long (e.value ());
	}
}
