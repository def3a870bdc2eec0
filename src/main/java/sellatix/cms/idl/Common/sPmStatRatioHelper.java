/*
 * Marshals sPmStatRatio structs to and from CORBA streams and Any values. write emits cnt as a
 * 32-bit long and then valid as a boolean, and read consumes them in the same order into a new
 * struct. type() lazily builds the struct TypeCode that insert attaches to an Any.
 */
package sellatix.cms.idl.Common;

public final class sPmStatRatioHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The cnt member's TypeCode comes from tIntervalRatioHelper, while read and write
			// treat cnt as a plain 32-bit long. Member order here must match that wire order.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Common.sPmStatRatioHelper.id(),"sPmStatRatio",
					new org.omg.CORBA.StructMember[]{
							new org.omg.CORBA.StructMember("cnt",
									sellatix.cms.idl.Common.tIntervalRatioHelper.type(),null),
							new org.omg.CORBA.StructMember("valid",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),null)
					});
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Common.sPmStatRatio that)
	{
		// Setting the type before marshalling means the Any carries this TypeCode alongside the
		// encoded bytes that read_value loads from the output stream.
		a.type(type());
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}

	/**
	 * Reads straight from the Any's input stream, assuming it holds an sPmStatRatio written in
	 * this field order.
	 */
	public static sellatix.cms.idl.Common.sPmStatRatio extract (final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id ()	{
		return "IDL:Common/sPmStatRatio:1.0";
	}

	public static sellatix.cms.idl.Common.sPmStatRatio read (final org.omg.CORBA.portable.InputStream istream)
	{
		final sellatix.cms.idl.Common.sPmStatRatio value = new sellatix.cms.idl.Common.sPmStatRatio();
		value.cnt = istream.read_long();
		value.valid = istream.read_boolean();
		return value;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Common.sPmStatRatio value)
	{
		ostream.write_long(value.cnt);
		ostream.write_boolean(value.valid);
	}

}
