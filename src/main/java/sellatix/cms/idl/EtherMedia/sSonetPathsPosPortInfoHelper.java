/*
 * Marshals the port path record to and from the CORBA wire format and Any values, and describes it
 * as a five-member struct TypeCode. The member order in the TypeCode, read and write is port,
 * circuit type, paths in use, VCAT flag, pool. The three must change together. insert and extract
 * reuse write and read.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sSonetPathsPosPortInfo
 *   
 * 
 ***********************************************************************
 */
public final class sSonetPathsPosPortInfoHelper 
{
	/* Private Data Members */ 

	private static org.omg.CORBA.TypeCode _type = null;


	/* Public Static Methods */ 

	public static org.omg.CORBA.TypeCode type ()
	{
		// Built on the first call and cached in the static field for all later calls.
		if (_type == null) 
		{
			_type = org.omg.CORBA.ORB.init().create_struct_tc(
				id(),
				"sSonetPathsPosPortInfo",
				new org.omg.CORBA.StructMember[] 
				{ 
					new org.omg.CORBA.StructMember(
						"port",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)),
						null
					),
					new org.omg.CORBA.StructMember(
						"cirType",
						sellatix.cms.idl.Circuits.eCircuitTypeHelper.type(),
						null
					),
					new org.omg.CORBA.StructMember(
						"numOfPathsInUse",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)),
						null
					),
					new org.omg.CORBA.StructMember(
						"vcatMode",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),
						null
					),
					new org.omg.CORBA.StructMember(
						"sonetPool",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)),
						null
					)
				}
			);
		}
		return _type;
	} // type

	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo obj)
	{
		// The type is set first. Then the record is encoded and the bytes are loaded back into the
		// Any with read_value.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, obj);
		any.read_value(out.create_input_stream(), type());
	} // insert

	public static sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo extract (org.omg.CORBA.Any any)
	{
		// Decodes straight from the Any's stream, assuming it holds this struct.
		return read(any.create_input_stream());
	} // extract

	public static String id () 
	{
		return "IDL:EtherMedia/sSonetPathsPosPortInfo:1.0";
	}


	/* Public Methods */ 

	public static sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo read (org.omg.CORBA.portable.InputStream in) 
	{
		sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo result = new sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo();
		// Values come back in write order. An unsigned port number above 32767 arrives as a
		// negative short.
		result.port = in.read_ushort();
		result.cirType = sellatix.cms.idl.Circuits.eCircuitTypeHelper.read(in);
		result.numOfPathsInUse = in.read_ushort();
		result.vcatMode = in.read_boolean();
		result.sonetPool = in.read_ushort();
		return result;
	} // read

	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo s) 
	{
		// A null record fails here with NullPointerException before anything is written.
		out.write_ushort(s.port);
		sellatix.cms.idl.Circuits.eCircuitTypeHelper.write(out, s.cirType);
		out.write_ushort(s.numOfPathsInUse);
		out.write_boolean(s.vcatMode);
		out.write_ushort(s.sonetPool);
	} // write

} // class sSonetPathsPosPortInfoHelper
