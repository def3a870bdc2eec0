/*
 * Converts sStsAttributes values to and from the CORBA stream format and Any values. type() caches
 * a struct type code whose six members follow the same order as read and write. insert and extract
 * delegate to write and read. The nested base member goes through sIfAttributesHelper. The
 * sfBerLevel and sdBerLevel fields are read and written in that order here.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.If.sIfAttributesHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sStsAttributesHelper
{
	/**
	 * Built on the first type() call and reused after that.
	 */
	private static TypeCode _type = null;
	
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// Member order and primitive kind codes must match the stream calls in read and write,
			// member for member.
			_type = ORB.init().create_struct_tc(id(), "sStsAttributes",
					new StructMember[] {

							new StructMember("base",
							                 sIfAttributesHelper.type(),
							                 null),
							new StructMember("ippmEnabled",
							                 ORB.init().get_primitive_tc(TCKind.from_int(8)),
							                 null),
							new StructMember("sfBerLevel",
							                 ORB.init().get_primitive_tc(TCKind.from_int(2)),
							                 null),
							new StructMember("sdBerLevel",
							                 ORB.init().get_primitive_tc(TCKind.from_int(2)),
							                 null),
							new StructMember("connObjIndex",
							                 ORB.init().get_primitive_tc(TCKind.from_int(5)),
							                 null),
							new StructMember("xcLoopback",
							                 ORB.init().get_primitive_tc(TCKind.from_int(8)),
							                 null) });
		}
		return _type;
	}

	/**
	 * Sets the type, marshals into the Any's own output stream, then reads that stream back as the
	 * Any's value.
	 */
	public static void insert (Any any, sStsAttributes that)
	{
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Assumes the Any holds an sStsAttributes and decodes it with this helper's field order.
	 */
	public static sStsAttributes extract(Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:SonetMedia/sStsAttributes:1.0";
	}

	/**
	 * Read order must mirror write, with base first and xcLoopback last.
	 */
	public static sStsAttributes read(InputStream istream)
	{
		sStsAttributes value = new sStsAttributes();
		value.base = sIfAttributesHelper.read(istream);
		value.ippmEnabled = istream.read_boolean();
		value.sfBerLevel = istream.read_short();
		value.sdBerLevel = istream.read_short();
		// An unsigned 32-bit value goes into a Java int, so 3000000000 on the wire becomes
		// -1294967296.
		value.connObjIndex = istream.read_ulong();
		value.xcLoopback = istream.read_boolean();
		return value;
	}

	/**
	 * A null value fails with NullPointerException at value.base before any bytes are written.
	 */
	public static void write(OutputStream ostream, sStsAttributes value)
	{
		sIfAttributesHelper.write(ostream, value.base);
		ostream.write_boolean(value.ippmEnabled);
		ostream.write_short(value.sfBerLevel);
		ostream.write_short(value.sdBerLevel);
		ostream.write_ulong(value.connObjIndex);
		ostream.write_boolean(value.xcLoopback);
	}

}
