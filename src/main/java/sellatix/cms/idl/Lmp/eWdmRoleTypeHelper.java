/*
 * Creates and caches the enum TypeCode for eWdmRoleType, and moves its values as one CORBA long
 * each through streams and Any containers.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eWdmRoleType"
 */

public final class eWdmRoleTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// PEER is listed first because its code is 0, and OLS second for code 1.
			_type = orb.create_enum_tc( 
				id(), 
				"eWdmRoleType",
				new String[] {
					"PEER",
					"OLS"}
			);
		}
        return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Lmp.eWdmRoleType s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static sellatix.cms.idl.Lmp.eWdmRoleType extract (org.omg.CORBA.Any any)
	{
    	return read (any.create_input_stream ());
	}
	public static String id()
	{
		return "IDL:Lmp/eWdmRoleType:1.0";
	}

	public static sellatix.cms.idl.Lmp.eWdmRoleType read (org.omg.CORBA.portable.InputStream in)
	{
		// Any long from the stream other than 0 or 1 leads to BAD_PARAM in from_int.
		return eWdmRoleType.from_int(in.read_long ());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Lmp.eWdmRoleType e)
	{
		out.write_long (e.value ());
	}
}
