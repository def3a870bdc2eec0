/*
 * Turns sDataLinkAttrs into CORBA stream data and back. On the wire it is an enum followed by
 * three unsigned long indexes. type() gives te_link_id, tIndex and remote_id each its own index
 * TypeCode, while read and write treat all three the same. Because the field order is kept in
 * three places, type(), read and write must change together.
 */
package sellatix.cms.idl.Lmp;

import sellatix.cms.idl.If.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sDataLinkAttrsHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// Cached after the first call. It also triggers type() on the enum helper and on the
			// three index helpers.
			_type = ORB.init().create_struct_tc(id(), "sDataLinkAttrs",
												new StructMember[]{
													new StructMember("type",
																	 eDataLinkTypeHelper.type(), null),
													new StructMember("te_link_id",
																	 tTELinkIndexHelper.type(), null),
													new StructMember("tIndex",
																	 tIndexHelper.type(), null),
													new StructMember("remote_id",
																	 tDataLinkIndexHelper.type(),
																	 null)
												});
		}
		return _type;
	}
	/**
	 * Encodes through write and loads the bytes into the Any under type().
	 */
	public static void insert(Any a, sDataLinkAttrs that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	public static sDataLinkAttrs extract (Any a)
	{
		return read(a.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Lmp/sDataLinkAttrs:1.0";
	}
	/**
	 * Each index is read as an unsigned long into a Java int, so values of 2^31 or more appear
	 * negative.
	 */
	public static sDataLinkAttrs read(InputStream in)
	{
		sDataLinkAttrs that = new sDataLinkAttrs();
		that.type = eDataLinkTypeHelper.read(in);
		that.te_link_id = in.read_ulong();
		that.tIndex = in.read_ulong();
		that.remote_id = in.read_ulong();

		return that;
	}
	public static void write(OutputStream out, sDataLinkAttrs that)
	{
		eDataLinkTypeHelper.write(out, that.type);
		out.write_ulong(that.te_link_id);
		out.write_ulong(that.tIndex);
		out.write_ulong(that.remote_id);	
	}
};
