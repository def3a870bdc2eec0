/*
 * Converts sLineThresholds between Java objects and CORBA streams or Any values. The struct type
 * code is built on the first type() call and kept in _type for later calls, including calls from
 * the holder's _type. read and write handle all fourteen fields as 32-bit CORBA longs in one fixed
 * order, es first and bbe last, matching the type code members; that gives 56 bytes of field data.
 * Any edit must keep these three sequences aligned.
 */
package sellatix.cms.idl.SonetMedia;

public final class sLineThresholdsHelper
{
	/**
	 * Cached type code; null only before the first type() call.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			// The argument-free ORB.init() yields the singleton ORB, used here only as a type code
			// factory.
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Every member takes its type code from tIntervalCounterHelper. bbe is the fourteenth
			// member, the one that sLineThresholds600 lacks.
			_type = orb.create_struct_tc(id(),"sLineThresholds",new org.omg.CORBA.StructMember[]{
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
					null),
				new org.omg.CORBA.StructMember(
					"bbe",
					sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
					null)
			});
		}
		return _type;
	}
	/**
	 * Encodes s into a stream created by the Any, then has the Any read that stream back under
	 * this type code, so the Any carries the struct's encoded fields.
	 */
	public static void insert (final org.omg.CORBA.Any any, final sLineThresholds s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out,s);
		any.read_value (out.create_input_stream (), type ());
	}
	/**
	 * No type check is done on the Any. If it holds some other type, the fields come from whatever
	 * bytes are there.
	 */
	public static sLineThresholds extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}
	public static String id ()
	{
		return "IDL:SonetMedia/sLineThresholds:1.0";
	}
	public static sLineThresholds read (final org.omg.CORBA.portable.InputStream in)
	{
		// Fields are filled in wire order on a default-constructed object.
		sLineThresholds result = new sLineThresholds ();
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
		result.bbe=in.read_long();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sLineThresholds s)
	{
		// A null s throws a NullPointerException at the first field access, before anything is
		// written to _out.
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
		_out.write_long(s.bbe);
	}
}
