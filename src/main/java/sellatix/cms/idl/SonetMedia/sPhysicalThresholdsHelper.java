/*
 * Encodes sPhysicalThresholds, six int limits forming high and low pairs for lbc, opt and opr, as
 * six consecutive 32-bit CORBA longs, 24 bytes of values in all. read and write share the order
 * lbcHigh, lbcLow, optHigh, optLow, oprHigh, oprLow, which also fixes the member order of the
 * cached struct typecode. insert and extract move values through an Any using the same two
 * methods.
 */
package sellatix.cms.idl.SonetMedia;


// This structure models the thresholds of the performance monitoring for a media facility

public final class sPhysicalThresholdsHelper
{

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetMedia.sPhysicalThresholds that)
	{
			any.type (type ());
			org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
			write (out, that);
			any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetMedia.sPhysicalThresholds extract (org.omg.CORBA.Any any)
	{
			// Decodes whatever the Any's stream holds as six longs, so the Any must carry an
			// sPhysicalThresholds.
			return read (any.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
				// Each member's typecode comes from tIntervalCounterHelper, while the values
				// themselves move as plain read_long and write_long calls.
				__typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "sPhysicalThresholds", new org.omg.CORBA.StructMember[]
{
  new org.omg.CORBA.StructMember ("lbcHigh", sellatix.cms.idl.Common.tIntervalCounterHelper.type (), null),
  new org.omg.CORBA.StructMember ("lbcLow", sellatix.cms.idl.Common.tIntervalCounterHelper.type (), null),
  new org.omg.CORBA.StructMember ("optHigh", sellatix.cms.idl.Common.tIntervalCounterHelper.type (), null),
  new org.omg.CORBA.StructMember ("optLow", sellatix.cms.idl.Common.tIntervalCounterHelper.type (), null),
  new org.omg.CORBA.StructMember ("oprHigh", sellatix.cms.idl.Common.tIntervalCounterHelper.type (), null),
  new org.omg.CORBA.StructMember ("oprLow", sellatix.cms.idl.Common.tIntervalCounterHelper.type (), null)
}
);
		}
		return __typeCode;
	}
	public static String id ()
	{
		return "IDL:SonetMedia/sPhysicalThresholds:1.0";
	}

	public static sellatix.cms.idl.SonetMedia.sPhysicalThresholds read (org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.SonetMedia.sPhysicalThresholds value = new sellatix.cms.idl.SonetMedia.sPhysicalThresholds ();
		// Reads follow write's order exactly; reordering either side would swap high and low
		// limits on the receiving end.
		value.lbcHigh = istream.read_long ();
		value.lbcLow = istream.read_long ();
		value.optHigh = istream.read_long ();
		value.optLow = istream.read_long ();
		value.oprHigh = istream.read_long ();
		value.oprLow = istream.read_long ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.sPhysicalThresholds value)
	{
			ostream.write_long (value.lbcHigh);
			ostream.write_long (value.lbcLow);
			ostream.write_long (value.optHigh);
			ostream.write_long (value.optLow);
			ostream.write_long (value.oprHigh);
			ostream.write_long (value.oprLow);
	}

}
