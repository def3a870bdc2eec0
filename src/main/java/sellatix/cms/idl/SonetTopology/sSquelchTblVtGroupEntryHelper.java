/*
 * Marshals sSquelchTblVtGroupEntry to and from CORBA streams and Any values, building its TypeCode
 * lazily. It builds on two other helpers: eVtPathWidthHelper handles the width and
 * sSquelchTblVtListHelper handles the entry sequence. Both this struct's TypeCode and its wire
 * layout are therefore made of theirs.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of struct "sSquelchTblVtGroupEntry"
*/

public final class sSquelchTblVtGroupEntryHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			_tcOf_members0 = sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.type();
				_members[0] = new org.omg.CORBA.StructMember(
				"vtWidth",
				_tcOf_members0,
				null);
			org.omg.CORBA.TypeCode _tcOf_members1 = null;
			// Uses the list's alias TypeCode, so the member is typed as the named sequence and not
			// as an anonymous one.
			_tcOf_members1 = sellatix.cms.idl.SonetTopology.sSquelchTblVtListHelper.type();
				_members[1] = new org.omg.CORBA.StructMember(
				"vtSquelchList",
				_tcOf_members1,
				null);
			_type = orb.create_struct_tc(id(), "sSquelchTblVtGroupEntry", _members);
		}
		return _type;
	}

	public static void insert(final org.omg.CORBA.Any any, final sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		// Writes the value to a stream and reads it back, so the Any stores the encoded form under
		// this struct's TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry extract(final org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	private static String _id = "IDL:SonetTopology/sSquelchTblVtGroupEntry:1.0";
	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry read(final org.omg.CORBA.portable.InputStream _in)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry _s = new sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry();
		// Must follow the same order as write: the width first, then the length-prefixed list.
		_s.vtWidth = sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.read(_in);
		_s.vtSquelchList = sellatix.cms.idl.SonetTopology.sSquelchTblVtListHelper.read(_in);
		return _s;
	}

	public static void write(final org.omg.CORBA.portable.OutputStream _out, final sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry _s)
	{
		sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.write(_out,_s.vtWidth);
		sellatix.cms.idl.SonetTopology.sSquelchTblVtListHelper.write(_out,_s.vtSquelchList);
	}

}
