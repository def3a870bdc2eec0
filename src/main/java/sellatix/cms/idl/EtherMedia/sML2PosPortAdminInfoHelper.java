/*
 * Marshals the port admin settings record to and from the CORBA wire format and Any values, and
 * describes it as a two-member struct TypeCode. The TypeCode members, read and write all place
 * framing type before payload CRC type. The same order must hold in all three for encoded data to
 * decode.
 */
package sellatix.cms.idl.EtherMedia;

/**
 ***********************************************************************
 * 
 *    sML2PosPortAdminInfo
 *   
 * 
 ***********************************************************************
 */
public final class sML2PosPortAdminInfoHelper 
{
	/* Private Data Members */ 

	private static org.omg.CORBA.TypeCode _type = null;


	/* Public Static Methods */ 

	public static org.omg.CORBA.TypeCode type ()
	{
		// Built once on first use, then returned from the static cache.
		if (_type == null) 
		{
			_type = org.omg.CORBA.ORB.init().create_struct_tc(
				id(),
				"sML2PosPortAdminInfo",
				new org.omg.CORBA.StructMember[] 
				{ 
					new org.omg.CORBA.StructMember(
						"framingType",
						sellatix.cms.idl.EtherMedia.ePosFramingTypeHelper.type(),
						null
					),
					new org.omg.CORBA.StructMember(
						"payloadCrcType",
						sellatix.cms.idl.EtherMedia.eEncapCrcTypeHelper.type(),
						null
					)
				}
			);
		}
		return _type;
	} // type

	public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo obj)
	{
		// write must run before read_value, which loads the just-encoded bytes into the Any under
		// this TypeCode.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, obj);
		any.read_value(out.create_input_stream(), type());
	} // insert

	public static sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	} // extract

	public static String id () 
	{
		return "IDL:EtherMedia/sML2PosPortAdminInfo:1.0";
	}


	/* Public Methods */ 

	public static sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo read (org.omg.CORBA.portable.InputStream in) 
	{
		sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo result = new sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo();
		// Each field is decoded by its own enum helper, in the same order that write encodes them.
		result.framingType = sellatix.cms.idl.EtherMedia.ePosFramingTypeHelper.read(in);
		result.payloadCrcType = sellatix.cms.idl.EtherMedia.eEncapCrcTypeHelper.read(in);
		return result;
	} // read

	public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo s) 
	{
		sellatix.cms.idl.EtherMedia.ePosFramingTypeHelper.write(out, s.framingType);
		sellatix.cms.idl.EtherMedia.eEncapCrcTypeHelper.write(out, s.payloadCrcType);
	} // write

} // class sML2PosPortAdminInfoHelper
