/*
 * Marshalling support for eBlsrProtectionOp. It builds and caches the enum TypeCode, encodes a
 * command as its ordinal in a CDR long, decodes it through from_int, and wraps these in Any insert
 * and extract.
 */
package sellatix.cms.idl.SonetTopology;

/**
* enum eBlsrProtectionOp {
*			BLSR_CMD_CLEAR,
*			BLSR_CMD_LOCK_SPAN,
*			BLSR_CMD_FORCE_SPAN,
*			BLSR_CMD_FORCE_RING,
*			BLSR_CMD_MANUAL_SPAN,
*			BLSR_CMD_MANUAL_RING,
*			BLSR_CMD_EXERCISE_SPAN,
*			BLSR_CMD_EXERCISE_RING,
*			BLSR_CMD_APS_CLEAR
*		};
*
*	defines the list of protection operations names.
*/
public final class eBlsrProtectionOpHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Created on first use from the ORB singleton and then reused. The name array is positional,
	 * so BLSR_CMD_CLEAR is member 0 and BLSR_CMD_APS_CLEAR is member 8.
	 */
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			_type = orb.create_enum_tc (id (), "eBlsrProtectionOp", new String[]
				{"BLSR_CMD_CLEAR", "BLSR_CMD_LOCK_SPAN", "BLSR_CMD_FORCE_SPAN", "BLSR_CMD_FORCE_RING", "BLSR_CMD_MANUAL_SPAN", "BLSR_CMD_MANUAL_RING", "BLSR_CMD_EXERCISE_SPAN", "BLSR_CMD_EXERCISE_RING", "BLSR_CMD_APS_CLEAR"});
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any any, eBlsrProtectionOp s)
	{
		// The Any's type is set before the value is written, then read_value loads the encoded
		// bytes under the same TypeCode.
		any.type (type ());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}

	public static eBlsrProtectionOp extract (org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:SonetTopology/eBlsrProtectionOp:1.0";
	}

	public static eBlsrProtectionOp read (org.omg.CORBA.portable.InputStream in)
	{
		// A received ordinal such as 5 becomes BLSR_CMD_MANUAL_RING, and an unknown one raises
		// BAD_PARAM.
		int __value = in.read_long ();
		return eBlsrProtectionOp.from_int (__value);
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, eBlsrProtectionOp s)
	{
		out.write_long (s.value ());
	}
}
