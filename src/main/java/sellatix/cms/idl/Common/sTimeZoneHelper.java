/*
 * Marshals sTimeZone to and from CORBA streams and Any values. Two 32-bit offsets are followed by
 * five strings and a usingDst boolean, in the order the struct declares them. type() caches a
 * struct TypeCode that gives each string a bound. read builds a fresh sTimeZone, and each decoded
 * string replaces the empty-string default the class gives its fields.
 */
package sellatix.cms.idl.Common;

public final class sTimeZoneHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The string bounds of 10, 10, 32, 16 and 16 characters appear only in this TypeCode.
			// read and write pass the strings through without checking their length.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Common.sTimeZoneHelper.id(),"sTimeZone",
					new org.omg.CORBA.StructMember[]{
							new org.omg.CORBA.StructMember("secondsBehindUtc",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),null),
							new org.omg.CORBA.StructMember("secondsDstBehindUtc",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),null),
							new org.omg.CORBA.StructMember("standardTzName",
									org.omg.CORBA.ORB.init().create_string_tc(10),null),
							new org.omg.CORBA.StructMember("dstTzName",
									org.omg.CORBA.ORB.init().create_string_tc(10),null),
							new org.omg.CORBA.StructMember("timeZoneID",
									org.omg.CORBA.ORB.init().create_string_tc(32),null),
							new org.omg.CORBA.StructMember("dstStart",
									org.omg.CORBA.ORB.init().create_string_tc(16),null),
							new org.omg.CORBA.StructMember("dstEnd",
									org.omg.CORBA.ORB.init().create_string_tc(16),null),
							new org.omg.CORBA.StructMember("usingDst",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),null)
					});
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Common.sTimeZone that)
	{
		a.type(type());
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Common.sTimeZone extract (final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id ()	{
		return "IDL:Common/sTimeZone:1.0";
	}

	/**
	 * The fields are read in exactly the order write emits them, because CORBA streams carry no
	 * field names.
	 */
	public static sellatix.cms.idl.Common.sTimeZone read (final org.omg.CORBA.portable.InputStream istream)
	{
		final sellatix.cms.idl.Common.sTimeZone value = new sellatix.cms.idl.Common.sTimeZone();
		value.secondsBehindUtc = istream.read_long();
		value.secondsDstBehindUtc = istream.read_long();
		// The three strings start with the two name fields, then the ID, each read as a
		// length-prefixed CORBA string.
		value.standardTzName = istream.read_string();
		value.dstTzName = istream.read_string();
		value.timeZoneID = istream.read_string();
		// The two transition fields come next, after timeZoneID and before the usingDst flag.
		value.dstStart = istream.read_string();
		value.dstEnd = istream.read_string();
		value.usingDst = istream.read_boolean();
		return value;
	}

	/**
	 * A null value throws NullPointerException on value.secondsBehindUtc.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Common.sTimeZone value)
	{
		ostream.write_long(value.secondsBehindUtc);
		ostream.write_long(value.secondsDstBehindUtc);
		ostream.write_string(value.standardTzName);
		ostream.write_string(value.dstTzName);
		ostream.write_string(value.timeZoneID);
		ostream.write_string(value.dstStart);
		ostream.write_string(value.dstEnd);
		ostream.write_boolean(value.usingDst);
	}

}
