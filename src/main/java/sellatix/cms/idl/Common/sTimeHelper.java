/*
 * Marshals sTime to and from CORBA streams and Any values. Six 16-bit shorts go in the order
 * second, minute, hour, day, month, year, followed by a dstInEffect boolean. read, write and the
 * cached TypeCode all rely on that one order. insert writes into the Any's output stream and
 * reloads it with this type, and extract decodes the Any's bytes with read.
 */
package sellatix.cms.idl.Common;

public final class sTimeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Every date and time member is declared with the same primitive kind as the short
			// calls below, and dstInEffect is declared as the boolean. Member order must follow
			// read and write exactly.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Common.sTimeHelper.id(),"sTime",
					new org.omg.CORBA.StructMember[]{
							new org.omg.CORBA.StructMember("second",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)),null),
							new org.omg.CORBA.StructMember("minute",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)),null),
							new org.omg.CORBA.StructMember("hour",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)),null),
							new org.omg.CORBA.StructMember("day",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)),null),
							new org.omg.CORBA.StructMember("month",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)),null),
							new org.omg.CORBA.StructMember("year",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)),null),
							new org.omg.CORBA.StructMember("dstInEffect",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),null)
					});
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Common.sTime that)
	{
		a.type(type());
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Common.sTime extract (final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id ()	{
		return "IDL:Common/sTime:1.0";
	}

	/**
	 * Fields are read in wire order into a new sTime, so any existing object is never reused.
	 */
	public static sellatix.cms.idl.Common.sTime read (final org.omg.CORBA.portable.InputStream istream)
	{
		final sellatix.cms.idl.Common.sTime value = new sellatix.cms.idl.Common.sTime();
		// Each component is a signed 16-bit value, so a year such as 2024 fits easily. The code
		// does no range check, so a month of 13 or a second of -1 passes through unchanged.
		value.second = istream.read_short();
		value.minute = istream.read_short();
		value.hour = istream.read_short();
		value.day = istream.read_short();
		value.month = istream.read_short();
		value.year = istream.read_short();
		value.dstInEffect = istream.read_boolean();
		return value;
	}

	/**
	 * This must emit the same seven fields in the same order read consumes them; a swap such as
	 * day and month would still decode, but into the wrong fields.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Common.sTime value)
	{
		ostream.write_short(value.second);
		ostream.write_short(value.minute);
		ostream.write_short(value.hour);
		ostream.write_short(value.day);
		ostream.write_short(value.month);
		ostream.write_short(value.year);
		ostream.write_boolean(value.dstInEffect);
	}

}
