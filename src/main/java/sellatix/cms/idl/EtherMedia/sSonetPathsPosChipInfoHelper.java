/*
 * Marshals the chip record to and from the CORBA wire format and Any values, and describes it as a
 * seven-member struct TypeCode. The TypeCode members, read and write all share one order: pool,
 * circuit type, paths in use, max paths, availability flag, channels in use, max channels. That
 * order alone defines the layout on the wire, since the encoded stream carries no field names. The
 * list helper reuses read, write and type for each element.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sSonetPathsPosChipInfo
 *   
 * 
 ***********************************************************************
 */
public final class sSonetPathsPosChipInfoHelper 
{
	/* Private Data Members */ 

	private static org.omg.CORBA.TypeCode _type = null;


	/* Public Static Methods */ 

	public static org.omg.CORBA.TypeCode type ()
	{
		// Created on the first call only and served from the static field after that, including
		// when the list helper builds its sequence TypeCode.
		if (_type == null) 
		{
			_type = org.omg.CORBA.ORB.init().create_struct_tc(
				id(),
				"sSonetPathsPosChipInfo",
				new org.omg.CORBA.StructMember[] 
				{ 
					new org.omg.CORBA.StructMember(
						"sonetPool",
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
						"maxPaths",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)),
						null
					),
					new org.omg.CORBA.StructMember(
						"chipAvailable",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),
						null
					),
					new org.omg.CORBA.StructMember(
						"numOfChansInUse",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)),
						null
					),
					new org.omg.CORBA.StructMember(
						"maxChannels",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)),
						null
					)
				}
			);
		}
		return _type;
	} // type

	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo obj)
	{
		// The TypeCode is attached before encoding. read_value then loads the freshly written
		// bytes into the Any.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, obj);
		any.read_value(out.create_input_stream(), type());
	} // insert

	public static sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo extract (org.omg.CORBA.Any any)
	{
		// Reads from the Any's stream on the assumption that it holds this struct.
		return read(any.create_input_stream());
	} // extract

	public static String id () 
	{
		return "IDL:EtherMedia/sSonetPathsPosChipInfo:1.0";
	}


	/* Public Methods */ 

	public static sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo read (org.omg.CORBA.portable.InputStream in) 
	{
		sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo result = new sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo();
		// This order must match write exactly. Swapping two adjacent ushort reads would still
		// decode without error, but it would put the values in the wrong fields.
		result.sonetPool = in.read_ushort();
		result.cirType = sellatix.cms.idl.Circuits.eCircuitTypeHelper.read(in);
		result.numOfPathsInUse = in.read_ushort();
		result.maxPaths = in.read_ushort();
		result.chipAvailable = in.read_boolean();
		result.numOfChansInUse = in.read_ushort();
		result.maxChannels = in.read_ushort();
		return result;
	} // read

	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo s) 
	{
		out.write_ushort(s.sonetPool);
		sellatix.cms.idl.Circuits.eCircuitTypeHelper.write(out, s.cirType);
		out.write_ushort(s.numOfPathsInUse);
		out.write_ushort(s.maxPaths);
		out.write_boolean(s.chipAvailable);
		out.write_ushort(s.numOfChansInUse);
		out.write_ushort(s.maxChannels);
	} // write

} // class sSonetPathsPosChipInfoHelper
