/*
 * Marshals eTimingSystem to and from a long and supplies its enum TypeCode, which type() builds
 * once and caches. insert writes the value into a scratch stream and loads the Any from it.
 * extract and the holder both go through read, which rejects codes other than 0 and 1 via
 * from_int.
 */
package sellatix.cms.idl.Synchronization;

/**
 * eTimingSystem enum declares the possible timing systems.
 */
public final class eTimingSystemHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Each name sits at the index equal to its constant's code, keeping the TypeCode in
			// step with the longs that write emits.
			String[] _members = new String[2];
			_members[0] = "SONET_TIMING";
			_members[1] = "SDH_TIMING";
			_type = orb.create_enum_tc (id (), "eTimingSystem", _members);
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.eTimingSystem that)
	{
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static sellatix.cms.idl.Synchronization.eTimingSystem extract (final org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
		return read (in);
	}

	public static String id ()
	{
		return "IDL:Synchronization/eTimingSystem:1.0";
	}

	public static sellatix.cms.idl.Synchronization.eTimingSystem read (final org.omg.CORBA.portable.InputStream in)
	{
		return sellatix.cms.idl.Synchronization.eTimingSystem.from_int (in.read_long ());
	}

	public static void write (final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.Synchronization.eTimingSystem that)
	{
		out.write_long (that.value ());
	}

} // class eTimingSystemHelper
