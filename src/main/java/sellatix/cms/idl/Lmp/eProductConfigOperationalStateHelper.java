/*
 * Supplies the TypeCode and repository id for eProductConfigOperationalState, and encodes or
 * decodes its values as one CORBA long each, both on raw streams and inside Any containers. The
 * TypeCode is created through a default ORB on first use and cached afterwards.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eProductConfigOperationalState"
 */

public final class eProductConfigOperationalStateHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Names are listed by code, so index 1 is OS_LMP_UP and index 5 is OS_LMP_ACT_FAILED,
			// matching the constants' int values.
			_type = orb.create_enum_tc( 
				id(), 
				"eProductConfigOperationalState",
				new String[] {
					"OS_LMP_UNKNOWN",
					"OS_LMP_UP",
					"OS_LMP_DOWN",
					"OS_LMP_GOING_UP",
					"OS_LMP_GOING_DOWN",
					"OS_LMP_ACT_FAILED"}
			);
		}
        return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Lmp.eProductConfigOperationalState s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// Reads back what was just written so the Any stores the encoded state under this
		// TypeCode.
		any.read_value (out.create_input_stream (), type ());
	}
	public static sellatix.cms.idl.Lmp.eProductConfigOperationalState extract (org.omg.CORBA.Any any)
	{
    	return read (any.create_input_stream ());
	}
	public static String id()
	{
		return "IDL:Lmp/eProductConfigOperationalState:1.0";
	}

	public static sellatix.cms.idl.Lmp.eProductConfigOperationalState read (org.omg.CORBA.portable.InputStream in)
	{
		return eProductConfigOperationalState.from_int(in.read_long ());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Lmp.eProductConfigOperationalState e)
	{
		out.write_long (e.value ());
	}
}
