/*
 * Converts the line admin settings record to and from the CORBA wire format and CORBA Any values,
 * and describes its layout as a struct TypeCode. The TypeCode, read and write all list the six
 * fields in one order: speed, duplex, flow control, loopback, then the two thresholds. That order
 * is the wire layout, so changing it in one place means changing it in all three. insert and
 * extract go through write and read.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sML2MapperEtherLineAdminInfo
 *   
 * 
 ***********************************************************************
 */
public final class sML2MapperEtherLineAdminInfoHelper 
{
	/* Private Data Members */ 

	private static org.omg.CORBA.TypeCode _type = null;


	/* Public Static Methods */ 

	public static org.omg.CORBA.TypeCode type ()
	{
		// The TypeCode is built on the first call and cached in the static field for every later
		// call.
		if (_type == null) 
		{
			_type = org.omg.CORBA.ORB.init().create_struct_tc(
				id(),
				"sML2MapperEtherLineAdminInfo",
				new org.omg.CORBA.StructMember[] 
				{ 
					new org.omg.CORBA.StructMember(
						"linkSpeed",
						sellatix.cms.idl.EtherMedia.eEtherSpeedHelper.type(),
						null
					),
					new org.omg.CORBA.StructMember(
						"linkDuplex",
						sellatix.cms.idl.EtherMedia.eEtherDuplexHelper.type(),
						null
					),
					new org.omg.CORBA.StructMember(
						"flowControlEnabled",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),
						null
					),
					new org.omg.CORBA.StructMember(
						"loopback",
						sellatix.cms.idl.If.eLoopbackHelper.type(),
						null
					),
					new org.omg.CORBA.StructMember(
						"vlanCosThreshold",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)),
						null
					),
					new org.omg.CORBA.StructMember(
						"ipTosThreshold",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_ushort)),
						null
					)
				}
			);
		}
		return _type;
	} // type

	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo obj)
	{
		// The Any's type is set before its output stream is made. Then write fills the stream, and
		// read_value loads those bytes back into the Any under the same TypeCode.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, obj);
		any.read_value(out.create_input_stream(), type());
	} // insert

	public static sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo extract (org.omg.CORBA.Any any)
	{
		// Assumes the Any already holds this struct, and reads the fields straight from its stream
		// in write order.
		return read(any.create_input_stream());
	} // extract

	public static String id () 
	{
		return "IDL:EtherMedia/sML2MapperEtherLineAdminInfo:1.0";
	}


	/* Public Methods */ 

	public static sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo read (org.omg.CORBA.portable.InputStream in) 
	{
		sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo result = new sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo();
		result.linkSpeed = sellatix.cms.idl.EtherMedia.eEtherSpeedHelper.read(in);
		result.linkDuplex = sellatix.cms.idl.EtherMedia.eEtherDuplexHelper.read(in);
		result.flowControlEnabled = in.read_boolean();
		result.loopback = sellatix.cms.idl.If.eLoopbackHelper.read(in);
		// read_ushort returns a Java short, so values above 32767 arrive negative; write sends
		// that same bit pattern back out.
		result.vlanCosThreshold = in.read_ushort();
		result.ipTosThreshold = in.read_ushort();
		return result;
	} // read

	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo s) 
	{
		sellatix.cms.idl.EtherMedia.eEtherSpeedHelper.write(out, s.linkSpeed);
		sellatix.cms.idl.EtherMedia.eEtherDuplexHelper.write(out, s.linkDuplex);
		out.write_boolean(s.flowControlEnabled);
		sellatix.cms.idl.If.eLoopbackHelper.write(out, s.loopback);
		out.write_ushort(s.vlanCosThreshold);
		out.write_ushort(s.ipTosThreshold);
	} // write

} // class sML2MapperEtherLineAdminInfoHelper
