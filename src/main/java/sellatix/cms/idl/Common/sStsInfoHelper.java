/*
 * Marshals sStsInfo to and from CORBA streams and Any values. index goes as an unsigned 32-bit
 * value, then sts as a 16-bit short, and read rebuilds a new struct in that order. type() caches a
 * TypeCode whose index member comes from tIndexHelper.
 */
package sellatix.cms.idl.Common;

public final class sStsInfoHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The primitive kind for sts must match the short read and write calls, and the member
			// order must match the wire order, index then sts.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Common.sStsInfoHelper.id(),"sStsInfo",
					new org.omg.CORBA.StructMember[]{
							new org.omg.CORBA.StructMember("index",
									sellatix.cms.idl.Common.tIndexHelper.type(),null),
							new org.omg.CORBA.StructMember("sts",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)),null)
					});
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Common.sStsInfo that)
	{
		a.type(type());
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Common.sStsInfo extract (final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id ()	{
		return "IDL:Common/sStsInfo:1.0";
	}

	public static sellatix.cms.idl.Common.sStsInfo read (final org.omg.CORBA.portable.InputStream istream)
	{
		final sellatix.cms.idl.Common.sStsInfo value = new sellatix.cms.idl.Common.sStsInfo();
		// The unsigned wire value lands in a signed int, so an index of 3000000000 reads as
		// -1294967296. write_ulong restores the original bits.
		value.index = istream.read_ulong();
		value.sts = istream.read_short();
		return value;
	}

	/**
	 * The fields are written with no padding or tags of their own, so changing this order breaks
	 * compatibility with anything that reads them.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Common.sStsInfo value)
	{
		ostream.write_ulong(value.index);
		ostream.write_short(value.sts);
	}

}
