/*
 * Marshals sRevertiveBehavior to and from CORBA streams and Any values. The mode goes through
 * eReversionModeHelper, then reversionTime goes as an unsigned 32-bit value. type() builds the
 * struct TypeCode from the enum's TypeCode plus a primitive, and insert and extract round-trip
 * through an Any.
 */
package sellatix.cms.idl.Common;

public final class sRevertiveBehaviorHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// The member list nests eReversionModeHelper.type(). The primitive kind for
			// reversionTime must match the ulong read and write calls below.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Common.sRevertiveBehaviorHelper.id(),"sRevertiveBehavior",
					new org.omg.CORBA.StructMember[]{
							new org.omg.CORBA.StructMember("reversionMode",
									sellatix.cms.idl.Common.eReversionModeHelper.type(),null),
							new org.omg.CORBA.StructMember("reversionTime",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),null)
					});
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Common.sRevertiveBehavior that)
	{
		a.type(type());
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Common.sRevertiveBehavior extract (final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id ()	{
		return "IDL:Common/sRevertiveBehavior:1.0";
	}

	/**
	 * Reads the mode first, then the time, in the same order write produces them.
	 */
	public static sellatix.cms.idl.Common.sRevertiveBehavior read (final org.omg.CORBA.portable.InputStream istream)
	{
		final sellatix.cms.idl.Common.sRevertiveBehavior value = new sellatix.cms.idl.Common.sRevertiveBehavior();
		value.reversionMode = sellatix.cms.idl.Common.eReversionModeHelper.read(istream);
		// An unsigned 32-bit wire value is held in a signed Java int, so values above 2147483647
		// come out negative; for example, 4294967295 reads as -1. write_ulong sends the same bits
		// back, so a round trip keeps the value.
		value.reversionTime = istream.read_ulong();
		return value;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Common.sRevertiveBehavior value)
	{
		sellatix.cms.idl.Common.eReversionModeHelper.write(ostream,value.reversionMode);
		ostream.write_ulong(value.reversionTime);
	}

}
