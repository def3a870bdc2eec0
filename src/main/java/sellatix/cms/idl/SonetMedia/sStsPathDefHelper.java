/*
 * Converts sStsPathDef values to and from the CORBA stream format and Any values. type() caches a
 * struct type code with five members in the order read and write use. The stsPool member is an
 * object reference handled by PoolHelper, so its marshalled form depends on that helper. insert
 * and extract go through write and read.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sStsPathDefHelper
{
	/**
	 * Built on the first type() call and reused after that.
	 */
	private static TypeCode _type = null;
	
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// The stsPool member's interface type code is built inline from the Pool repository
			// id, and its other members must match the stream calls in read and write.
			_type = ORB.init().create_struct_tc(id(), "sStsPathDef",
					new StructMember[] {
							new StructMember("stsPool",
							                 ORB.init().create_interface_tc("IDL:SonetMedia/Pool:1.0", "Pool"),
							                 null),
							new StructMember("poolObjIndex",
							                 ORB.init().get_primitive_tc(TCKind.from_int(5)),
							                 null),
							new StructMember("pathWidth",
							                 tStsPathWidthHelper.type(),
							                 null),
							new StructMember("startingSts",
							                 tStsNumberHelper.type(),
							                 null),
							new StructMember("pathIdentifier",
							                 ORB.init().get_primitive_tc(TCKind.from_int(4)),
							                 null) });
		}
		return _type;
	}

	/**
	 * Sets the type, writes the struct into the Any's stream, then reads it back as the Any's
	 * value.
	 */
	public static void insert(Any any, sStsPathDef that)
	{
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Assumes the Any holds an sStsPathDef and decodes it in this helper's field order.
	 */
	public static sStsPathDef extract(Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:SonetMedia/sStsPathDef:1.0";
	}

	/**
	 * Reads the Pool reference first, then the four numbers in the same order write emits them.
	 */
	public static sStsPathDef read(InputStream istream)
	{
		sStsPathDef value = new sStsPathDef();
		value.stsPool = PoolHelper.read(istream);
		value.poolObjIndex = istream.read_ulong();
		// Each unsigned 16-bit value lands in a Java short, so 50000 becomes -15536.
		value.pathWidth = istream.read_ushort();
		value.startingSts = istream.read_ushort();
		value.pathIdentifier = istream.read_ushort();
		return value;
	}

	/**
	 * A null value throws NullPointerException at value.stsPool before anything is written.
	 */
	public static void write(OutputStream ostream, sStsPathDef value)
	{
		PoolHelper.write(ostream, value.stsPool);
		ostream.write_ulong(value.poolObjIndex);
		ostream.write_ushort(value.pathWidth);
		ostream.write_ushort(value.startingSts);
		ostream.write_ushort(value.pathIdentifier);
	}

}
