/*
 * Marshals the port state record to and from the CORBA wire format and Any values. It describes
 * the record as a struct TypeCode made of admin state, a boolean link flag and an unsigned long
 * MTU. read and write follow the TypeCode's member order, and insert and extract are thin wrappers
 * around them.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sML2PosPortInfo
 *   
 * 
 ***********************************************************************
 */
public final class sML2PosPortInfoHelper 
{
	/* Private Data Members */ 

	private static org.omg.CORBA.TypeCode _type = null;


	/* Public Static Methods */ 

	public static org.omg.CORBA.TypeCode type ()
	{
		// Builds the TypeCode lazily on the first call and keeps it in the static field.
		if (_type == null) 
		{
			_type = org.omg.CORBA.ORB.init().create_struct_tc(
				id(),
				"sML2PosPortInfo",
				new org.omg.CORBA.StructMember[] 
				{ 
					new org.omg.CORBA.StructMember(
						"adminState",
						sellatix.cms.idl.Common.eAdminStateHelper.type(),
						null
					),
					new org.omg.CORBA.StructMember(
						"linkUp",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),
						null
					),
					new org.omg.CORBA.StructMember(
						"mtu",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ulong)),
						null
					)
				}
			);
		}
		return _type;
	} // type

	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.EtherMedia.sML2PosPortInfo obj)
	{
		// The Any's type is set first. Then the record is encoded and read back into the Any with
		// read_value.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, obj);
		any.read_value(out.create_input_stream(), type());
	} // insert

	public static sellatix.cms.idl.EtherMedia.sML2PosPortInfo extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	} // extract

	public static String id () 
	{
		return "IDL:EtherMedia/sML2PosPortInfo:1.0";
	}


	/* Public Methods */ 

	public static sellatix.cms.idl.EtherMedia.sML2PosPortInfo read (org.omg.CORBA.portable.InputStream in) 
	{
		sellatix.cms.idl.EtherMedia.sML2PosPortInfo result = new sellatix.cms.idl.EtherMedia.sML2PosPortInfo();
		result.adminState = sellatix.cms.idl.Common.eAdminStateHelper.read(in);
		result.linkUp = in.read_boolean();
		// The unsigned 32-bit MTU lands in a signed int, so 3000000000 on the wire reads back as
		// -1294967296. write_ulong sends that same bit pattern out again.
		result.mtu = in.read_ulong();
		return result;
	} // read

	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.EtherMedia.sML2PosPortInfo s) 
	{
		sellatix.cms.idl.Common.eAdminStateHelper.write(out, s.adminState);
		out.write_boolean(s.linkUp);
		out.write_ulong(s.mtu);
	} // write

} // class sML2PosPortInfoHelper
