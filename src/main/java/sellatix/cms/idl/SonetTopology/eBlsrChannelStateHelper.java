/*
 * Marshalling support for eBlsrChannelState. It builds and caches the enum TypeCode, writes a
 * state as a CDR long, reads it back through from_int, and moves values in and out of a CORBA Any
 * with those same methods.
 */
package sellatix.cms.idl.SonetTopology;

/**
* enum eBlsrChannelState {
*			BLSR_ACTIVE,
*			BLSR_STANDBY,
*			BLSR_PCA
*		};
*			
*	A list of BLSR Channel states.
*/
public final class eBlsrChannelStateHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type ()
	{
		// Built on the first call using the singleton ORB from ORB.init(). The member names must
		// stay in ordinal order.
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			_type = orb.create_enum_tc (id (), "eBlsrChannelState", new String[]
				{"BLSR_ACTIVE", "BLSR_STANDBY", "BLSR_PCA"});
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any any, eBlsrChannelState s)
	{
		any.type (type ());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		// The Any's value is loaded by reading back what write produced, so insert and read share
		// one encoding.
		any.read_value (out.create_input_stream (), type ());
	}

	public static eBlsrChannelState extract (org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:SonetTopology/eBlsrChannelState:1.0";
	}

	public static eBlsrChannelState read (org.omg.CORBA.portable.InputStream in)
	{
		// An unknown ordinal on the wire surfaces as BAD_PARAM from from_int.
		int __value = in.read_long ();
		return eBlsrChannelState.from_int (__value);
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, eBlsrChannelState s)
	{
		out.write_long (s.value ());
	}
}
