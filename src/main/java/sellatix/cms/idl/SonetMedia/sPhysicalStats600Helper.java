/*
 * Converts sPhysicalStats600 values to and from CORBA streams and Any containers. write and read
 * handle the three sPmStat members lbc, opt and opr in that fixed order, delegating each one to
 * sPmStatHelper. insert and extract are routed through write and read. type lazily builds a struct
 * typecode whose member order matches that stream order.
 */
package sellatix.cms.idl.SonetMedia;


// This structure models the physical statistics of a media facility

public final class sPhysicalStats600Helper
{

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetMedia.sPhysicalStats600 that)
	{
			// The Any's type is set first, then the value is marshalled into a fresh output
			// stream, and read_value copies those bytes back into the Any under the same typecode.
			any.type (type ());
			org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
			write (out, that);
			any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetMedia.sPhysicalStats600 extract (org.omg.CORBA.Any any)
	{
			// Reads straight from the Any's stream, so the Any must already hold an
			// sPhysicalStats600 encoding.
			return read (any.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		// Built on the first call using the default singleton ORB from ORB.init(), then reused on
		// later calls.
		if (__typeCode == null)
		{
				__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "sPhysicalStats600", new org.omg.CORBA.StructMember[]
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
		return "IDL:SonetMedia/sPhysicalStats600:1.0";
	}

	public static sellatix.cms.idl.SonetMedia.sPhysicalStats600 read (org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.SonetMedia.sPhysicalStats600 value = new sellatix.cms.idl.SonetMedia.sPhysicalStats600 ();
		// Field order here must match write and the typecode; swapping two reads would silently
		// assign the opt data to lbc.
		value.lbc = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
		value.opt = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
		value.opr = sellatix.cms.idl.Common.sPmStatHelper.read (istream);
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.sPhysicalStats600 value)
	{
			sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.lbc);
			sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.opt);
			sellatix.cms.idl.Common.sPmStatHelper.write (ostream, value.opr);
	}

}
