/*
 * Marshals sSquelchTblVtEntry on streams and inside Any values as a struct with one fixed-length
 * array of two unsigned shorts, and caches its TypeCode after the first build. The array length is
 * fixed by the type, so no count goes on the wire, unlike the sequence helpers. read and write
 * both move exactly two values.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of struct "sSquelchTblVtEntry"
*/

public final class sSquelchTblVtEntryHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			// Builds an array TypeCode of length 2 over unsigned short rather than a sequence, so
			// the size is part of the type itself.
			_tcOf_members0 = orb.create_array_tc
                    (2,orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)));
				_members[0] = new org.omg.CORBA.StructMember(
				"srcNodeId",
				_tcOf_members0,
				null);
			_type = orb.create_struct_tc(id(), "sSquelchTblVtEntry", _members);
		}
		return _type;
	}

	public static void insert(final org.omg.CORBA.Any any, final sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry extract(final org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	private static String _id = "IDL:SonetTopology/sSquelchTblVtEntry:1.0";
	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry read(final org.omg.CORBA.portable.InputStream _in)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry _s = new sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry();
		{
			// Always allocates two elements and reads exactly two values, whatever length the
			// sender's array had.
			_s.srcNodeId = new short [2];
			_in.read_ushort_array(_s.srcNodeId, 0, 2);
		}
		return _s;
	}

	public static void write(final org.omg.CORBA.portable.OutputStream _out, final sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry _s)
	{
		{
                int l = _s.srcNodeId.length;
                // An array shorter than two is rejected with MARSHAL; a longer one passes and only
                // its first two elements are written, so an array of length 3 sends indexes 0 and
                // 1.
                if (l < 2)
                    throw new org.omg.CORBA.MARSHAL
                        ("Incorrect array size "+l+", expecting "+2);
                _out.write_ushort_array(_s.srcNodeId, 0, 2);
            }
	}

}
