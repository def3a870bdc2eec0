/*
 * Converts sSquelchTblStsInfoEntry values to and from CORBA streams and Any values, and builds its
 * TypeCode once and caches it. The stream carries no field names, so read and write must take the
 * fields in the same order: nodeId first, then vtAccessed. insert goes through write and extract
 * goes through read, so those two methods alone define the wire layout.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of struct "sSquelchTblStsInfoEntry"
*/

public final class sSquelchTblStsInfoEntryHelper
{
	/**
	 * Filled by the first call to type() and reused after that.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			// In the standard TCKind numbering, kind 4 is unsigned short, which matches the
			// read_ushort and write_ushort calls below.
			_tcOf_members0 = orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4));
				_members[0] = new org.omg.CORBA.StructMember(
				"nodeId",
				_tcOf_members0,
				null);
			org.omg.CORBA.TypeCode _tcOf_members1 = null;
			_tcOf_members1 = sellatix.cms.idl.SonetTopology.eVtAccessHelper.type();
				_members[1] = new org.omg.CORBA.StructMember(
				"vtAccessed",
				_tcOf_members1,
				null);
			_type = orb.create_struct_tc(id(), "sSquelchTblStsInfoEntry", _members);
		}
		return _type;
	}

	public static void insert(final org.omg.CORBA.Any any, final sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		// Reads the bytes just written back into the Any, so the Any holds the encoded value under
		// this struct's TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry extract(final org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	private static String _id = "IDL:SonetTopology/sSquelchTblStsInfoEntry:1.0";
	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry read(final org.omg.CORBA.portable.InputStream _in)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry _s = new sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry();
		// The unsigned 16-bit wire value is stored in a signed short, so wire values above 32767
		// come out negative; for example, 65535 reads as -1.
		_s.nodeId = (short)_in.read_ushort();
		_s.vtAccessed = sellatix.cms.idl.SonetTopology.eVtAccessHelper.read(_in);
		return _s;
	}

	public static void write(final org.omg.CORBA.portable.OutputStream _out, final sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry _s)
	{
		_out.write_ushort(_s.nodeId);
		sellatix.cms.idl.SonetTopology.eVtAccessHelper.write(_out,_s.vtAccessed);
	}

}
