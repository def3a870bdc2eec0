/*
 * Marshals sPoolAttributes structs field by field in declaration order. The fields are an object
 * reference via PoolHelper, an unsigned long index, a container name string, two sBundleInfo
 * records, an eMediumType, an sPathInfo, an unsigned short path width and a list of connected
 * paths. read and write delegate nested types to their own helpers and primitives to the stream.
 * type assembles the matching struct typecode once from those helpers' typecodes, and insert and
 * extract route Any values through read and write.
 */
package sellatix.cms.idl.SonetMedia;


// The pool base attributes

public final class sPoolAttributesHelper
{

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetMedia.sPoolAttributes that)
	{
			any.type (type ());
			org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
			write (out, that);
			any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetMedia.sPoolAttributes extract (org.omg.CORBA.Any any)
	{
			return read (any.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
				// Member order here must stay aligned with read and write, because receivers
				// decode the fields by position. The Pool reference typecode is built inline from
				// its repository id rather than through a helper.
				__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "sPoolAttributes", new org.omg.CORBA.StructMember[]
{
  new org.omg.CORBA.StructMember ("poolRef", org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:SonetMedia/Pool:1.0", "Pool"), null),
  new org.omg.CORBA.StructMember ("objIndex", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
  new org.omg.CORBA.StructMember ("containerName", sellatix.cms.idl.Common.tNameHelper.type (), null),
  new org.omg.CORBA.StructMember ("bundle1", sellatix.cms.idl.SonetMedia.sBundleInfoHelper.type (), null),
  new org.omg.CORBA.StructMember ("bundleOnePlusOne", sellatix.cms.idl.SonetMedia.sBundleInfoHelper.type (), null),
  new org.omg.CORBA.StructMember ("mediumType", sellatix.cms.idl.SonetMedia.eMediumTypeHelper.type (), null),
  new org.omg.CORBA.StructMember ("includedPath", sellatix.cms.idl.SonetMedia.sPathInfoHelper.type (), null),
  new org.omg.CORBA.StructMember ("biggestPathAvailable", sellatix.cms.idl.SonetMedia.tStsPathWidthHelper.type (), null),
  new org.omg.CORBA.StructMember ("connectedPaths", sellatix.cms.idl.SonetMedia.sStsPathInfoListHelper.type (), null)
}
);
		}
		return __typeCode;
	}
	public static String id ()
	{
		return "IDL:SonetMedia/sPoolAttributes:1.0";
	}

	public static sellatix.cms.idl.SonetMedia.sPoolAttributes read (org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.SonetMedia.sPoolAttributes value = new sellatix.cms.idl.SonetMedia.sPoolAttributes ();
		value.poolRef = PoolHelper.read (istream);
		// read_ulong lands in a signed int, so indexes above 2147483647 show up negative; for
		// example, 3000000000 reads as -1294967296.
		value.objIndex = istream.read_ulong ();
		value.containerName = istream.read_string ();
		value.bundle1 = sellatix.cms.idl.SonetMedia.sBundleInfoHelper.read (istream);
		value.bundleOnePlusOne = sellatix.cms.idl.SonetMedia.sBundleInfoHelper.read (istream);
		value.mediumType = sellatix.cms.idl.SonetMedia.eMediumTypeHelper.read (istream);
		value.includedPath = sellatix.cms.idl.SonetMedia.sPathInfoHelper.read (istream);
		// Likewise, an unsigned short above 32767 becomes negative in Java; for example, 40000
		// reads as -25536.
		value.biggestPathAvailable = istream.read_ushort ();
		// connectedPaths is decoded through sStsPathInfoListHelper, so that helper's sequence
		// layout governs this last field.
		value.connectedPaths = sellatix.cms.idl.SonetMedia.sStsPathInfoListHelper.read (istream);
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.sPoolAttributes value)
	{
			PoolHelper.write (ostream, value.poolRef);
			ostream.write_ulong (value.objIndex);
			ostream.write_string (value.containerName);
			sellatix.cms.idl.SonetMedia.sBundleInfoHelper.write (ostream, value.bundle1);
			sellatix.cms.idl.SonetMedia.sBundleInfoHelper.write (ostream, value.bundleOnePlusOne);
			sellatix.cms.idl.SonetMedia.eMediumTypeHelper.write (ostream, value.mediumType);
			sellatix.cms.idl.SonetMedia.sPathInfoHelper.write (ostream, value.includedPath);
			ostream.write_ushort (value.biggestPathAvailable);
			sellatix.cms.idl.SonetMedia.sStsPathInfoListHelper.write (ostream, value.connectedPaths);
	}

}
