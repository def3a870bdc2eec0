/*
 * Marshals sLineThresholds600 to and from CORBA streams and Any values. type() builds the struct
 * type code once and caches it in a static field, and both insert and the holder's _type depend on
 * it. read and write walk the thirteen fields as 32-bit CORBA longs in the same fixed order as the
 * type code members, giving 52 bytes of field data. Any change to the field list must be made
 * identically in all three places.
 */
package sellatix.cms.idl.SonetMedia;

public final class sLineThresholds600Helper
{
	/**
	 * Null until the first type() call; after that, the same TypeCode is returned on every call.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			// ORB.init() with no arguments returns the singleton ORB, which is enough for building
			// type codes.
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Member order here fixes the layout the type code describes, with es first and psdr
			// thirteenth. It must match read and write.
			_type = orb.create_struct_tc(id(),"sLineThresholds600",new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember(
					"es",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"ses",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"cv",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"uas",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"fc",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"psc",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"psd",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"pscw",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"psdw",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"pscs",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"psds",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"pscr",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"psdr",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null)
			});
		}
		return _type;
	}
	/**
	 * Sets the Any's type, encodes s into a scratch stream, then loads that encoding into the Any
	 * with read_value, so the Any ends up holding the encoded field values.
	 */
	public static void insert (final org.omg.CORBA.Any any, final sLineThresholds600 s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out,s);
		any.read_value (out.create_input_stream (), type ());
	}
	/**
	 * Reads straight from the Any's stream without comparing its type code, so the caller must
	 * know the Any carries an sLineThresholds600.
	 */
	public static sLineThresholds600 extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}
	/**
	 * Repository id used as the type code id; it must match the id the peer uses for this struct.
	 */
	public static String id ()
	{
		return "IDL:SonetMedia/sLineThresholds600:1.0";
	}
	public static sLineThresholds600 read (final org.omg.CORBA.portable.InputStream in)
	{
		sLineThresholds600 result = new sLineThresholds600 ();
		// Each read_long consumes one 32-bit signed value. The read order must mirror write
		// exactly, or every later field shifts.
		result.es=in.read_long();
		result.ses=in.read_long();
		result.cv=in.read_long();
		result.uas=in.read_long();
		result.fc=in.read_long();
		result.psc=in.read_long();
		result.psd=in.read_long();
		result.pscw=in.read_long();
		result.psdw=in.read_long();
		result.pscs=in.read_long();
		result.psds=in.read_long();
		result.pscr=in.read_long();
		result.psdr=in.read_long();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sLineThresholds600 s)
	{
		// A null s throws a NullPointerException here, before anything is written.
		_out.write_long(s.es);
		_out.write_long(s.ses);
		_out.write_long(s.cv);
		_out.write_long(s.uas);
		_out.write_long(s.fc);
		_out.write_long(s.psc);
		_out.write_long(s.psd);
		_out.write_long(s.pscw);
		_out.write_long(s.psdw);
		_out.write_long(s.pscs);
		_out.write_long(s.psds);
		_out.write_long(s.pscr);
		_out.write_long(s.psdr);
	}
}
