/*
 * Marshals sPhysicalStats structs for CORBA streams and Any values. The three sPmStat members lbc,
 * opt and opr are written and read in that order through sPmStatHelper. That order matches the
 * member order of the struct typecode, which type builds once and caches. The layout mirrors
 * sPhysicalStats600Helper; only the repository id and the type name differ.
 */
package sellatix.cms.idl.SonetMedia;


// This structure models the physical statistics of a media facility

public final class sPhysicalStatsHelper
{

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetMedia.sPhysicalStats that)
	{
			// insert sets the typecode, encodes the value into a scratch output stream, then loads
			// those bytes back into the Any with read_value.
			any.type (type ());
			org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
			write (out, that);
			any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetMedia.sPhysicalStats extract (org.omg.CORBA.Any any)
	{
			return read (any.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
				// Created lazily with the singleton ORB from ORB.init(); later calls return the
				// cached typecode.
				__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "sPhysicalStats", new org.omg.CORBA.StructMember[]
{
  new org.omg.CORBA.StructMember ("lbc", sellatix.cms.idl.Common.sPmStatHelper.type (), null),
  new org.omg.CORBA.StructMember ("opt", sellatix.cms.idl.Common.sPmStatHelper.type (), null),
  new org.omg.CORBA.StructMember ("opr", sellatix.cms.idl.Common.sPmStatHelper.type (), null)
}
);
		}
		return __typeCode;
	}
	public static String id ()
	{
		return "IDL:SonetMedia/sPhysicalStats:1.0";
	}

	public static sellatix.cms.idl.SonetMedia.sPhysicalStats read (org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.SonetMedia.sPhysicalStats value = new sellatix.cms.idl.SonetMedia.sPhysicalStats ();
		value.lbc = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
		value.opt = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
		value.opr = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.sPhysicalStats value)
	{
			sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.lbc);
			sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.opt);
			sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.opr);
	}

}
