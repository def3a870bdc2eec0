/*
 * Marshals sStatusStsConn, a struct with four members, to and from CORBA streams and Any values,
 * caching its TypeCode after the first build. The object reference goes through
 * StsConnectionHelper and the status enum through eVcatMemStatusHelper. The two numbers are sent
 * as an unsigned long and an unsigned short. read and write take the members in the same order,
 * and that order must match the TypeCode's member list.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of struct "sStatusStsConn"
*/

public final class sStatusStsConnHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[4];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;
			// Builds the reference member's TypeCode inline from its repository id and name,
			// without calling a helper's type().
			_tcOf_members0 = orb.create_interface_tc("IDL:SonetTopology/StsConnection:1.0","StsConnection");
				_members[0] = new org.omg.CORBA.StructMember(
				"stsConn",
				_tcOf_members0,
				null);
			org.omg.CORBA.TypeCode _tcOf_members1 = null;
			// In the standard TCKind numbering, kind 5 is unsigned long, which matches read_ulong
			// and write_ulong for connObjIndex.
			_tcOf_members1 = orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(5));
				_members[1] = new org.omg.CORBA.StructMember(
				"connObjIndex",
				_tcOf_members1,
				null);
			org.omg.CORBA.TypeCode _tcOf_members2 = null;
			_tcOf_members2 = sellatix.cms.idl.SonetTopology.eVcatMemStatusHelper.type();
				_members[2] = new org.omg.CORBA.StructMember(
				"status",
				_tcOf_members2,
				null);
			org.omg.CORBA.TypeCode _tcOf_members3 = null;
			// Kind 4 is unsigned short, which matches the ushort calls used for memNum.
			_tcOf_members3 = orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(4));
				_members[3] = new org.omg.CORBA.StructMember(
				"memNum",
				_tcOf_members3,
				null);
			_type = orb.create_struct_tc(id(), "sStatusStsConn", _members);
		}
		return _type;
	}

	public static void insert(final org.omg.CORBA.Any any, final sellatix.cms.idl.SonetTopology.sStatusStsConn s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sStatusStsConn extract(final org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	private static String _id = "IDL:SonetTopology/sStatusStsConn:1.0";
	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sStatusStsConn read(final org.omg.CORBA.portable.InputStream _in)
	{
		sellatix.cms.idl.SonetTopology.sStatusStsConn _s = new sellatix.cms.idl.SonetTopology.sStatusStsConn();
		_s.stsConn = sellatix.cms.idl.SonetTopology.StsConnectionHelper.read(_in);
		// A 32-bit unsigned wire value goes into a signed int, so values above 2147483647 come out
		// negative; for example, 4294967295 reads as -1.
		_s.connObjIndex = (int)_in.read_ulong();
		_s.status = sellatix.cms.idl.SonetTopology.eVcatMemStatusHelper.read(_in);
		// As with connObjIndex, values above 32767 come out negative in the signed short.
		_s.memNum = _in.read_ushort();
		return _s;
	}

	public static void write(final org.omg.CORBA.portable.OutputStream _out, final sellatix.cms.idl.SonetTopology.sStatusStsConn _s)
	{
		sellatix.cms.idl.SonetTopology.StsConnectionHelper.write(_out,_s.stsConn);
		_out.write_ulong(_s.connObjIndex);
		sellatix.cms.idl.SonetTopology.eVcatMemStatusHelper.write(_out,_s.status);
		_out.write_ushort(_s.memNum);
	}

}
