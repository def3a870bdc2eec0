/*
 * Converts sPmStat structs to and from CORBA streams and Any values. read and write handle the
 * fields in one fixed order: cnt as a 32-bit long, then valid as a boolean. type() builds the
 * matching TypeCode once, and insert stamps it on an Any.
 */
package sellatix.cms.idl.Common;

public final class sPmStatHelper
{
	/**
	 * Null until the first type() call builds the TypeCode; every later call returns this same
	 * cached object.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Member order and the primitive kind given for valid must stay in step with the
			// read_boolean and write_boolean calls below, or an Any's TypeCode will describe bytes
			// laid out differently.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Common.sPmStatHelper.id(),"sPmStat",
					new org.omg.CORBA.StructMember[]{
							new org.omg.CORBA.StructMember("cnt",
									sellatix.cms.idl.Common.tIntervalCounterHelper.type(),null),
							new org.omg.CORBA.StructMember("valid",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),null)
					});
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Common.sPmStat that)
	{
		// The type is set first, then the struct is marshalled into the Any's own output stream,
		// and those bytes are loaded back as the Any's value. write must run before read_value.
		a.type(type());
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Common.sPmStat extract (final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id ()	{
		return "IDL:Common/sPmStat:1.0";
	}

	/**
	 * Builds a fresh sPmStat and fills cnt then valid, in exactly the order write emits them.
	 */
	public static sellatix.cms.idl.Common.sPmStat read (final org.omg.CORBA.portable.InputStream istream)
	{
		final sellatix.cms.idl.Common.sPmStat value = new sellatix.cms.idl.Common.sPmStat();
		value.cnt = istream.read_long();
		value.valid = istream.read_boolean();
		return value;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Common.sPmStat value)
	{
		ostream.write_long(value.cnt);
		ostream.write_boolean(value.valid);
	}

}
