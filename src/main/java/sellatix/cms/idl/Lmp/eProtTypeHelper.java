/*
 * Creates and caches the enum TypeCode for eProtType, and streams its values as one CORBA long
 * each through read and write, which insert and extract reuse for Any containers.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL definition of enum "eProtType"
 */

public final class eProtTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if ( _type == null )
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Order follows the codes: PROT_TYPE_UNPROTECTED is ordinal 0 and PROT_TYPE_ENHANCED
			// is ordinal 4.
			_type = orb.create_enum_tc( 
				id(), 
				"eProtType",
				new String[] {
					"PROT_TYPE_UNPROTECTED",
					"PROT_TYPE_SHARED",
					"PROT_TYPE_DED_1FOR1",
					"PROT_TYPE_DED_1PLUS1",
					"PROT_TYPE_ENHANCED"}
			);
		}
        return _type;
	}
	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Lmp.eProtType s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static sellatix.cms.idl.Lmp.eProtType extract (org.omg.CORBA.Any any)
	{
    	return read (any.create_input_stream ());
	}
	public static String id()
	{
		return "IDL:Lmp/eProtType:1.0";
	}

	public static sellatix.cms.idl.Lmp.eProtType read (org.omg.CORBA.portable.InputStream in)
	{
		// Any long other than 0..4 from the stream raises BAD_PARAM.
		return eProtType.from_int(in.read_long ());
	}
	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Lmp.eProtType e)
	{
		out.write_long (e.value ());
	}
}
