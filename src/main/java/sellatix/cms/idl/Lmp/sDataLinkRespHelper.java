/*
 * Turns sDataLinkResp into CORBA stream data and back, and builds its struct TypeCode. On the
 * wire, the nested attrs come first through sDataLinkAttrsHelper, then local_id as an unsigned
 * long, then the state enum. type() embeds sDataLinkAttrsHelper.type(), so the member order here
 * and in read and write must change together.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sDataLinkRespHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// Building this also builds sDataLinkAttrsHelper's TypeCode. The result is cached in
			// _type.
			_type = ORB.init().create_struct_tc(id(), "sDataLinkResp",
				new StructMember[]{
					new StructMember("attrs", sDataLinkAttrsHelper.type(), null),
					new StructMember("local_id", tDataLinkIndexHelper.type(), null),
					new StructMember("operational_status",
									 eDataLinkOperationalStateHelper.type(), null),
				});
		}
		return _type;
	}
	/**
	 * Encodes through write and loads the bytes into the Any under type().
	 */
	public static void insert(Any a, sDataLinkResp that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	public static sDataLinkResp extract(Any a)
	{
		return read(a.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Lmp/sDataLinkResp:1.0";
	}
	public static sDataLinkResp read (InputStream in)
	{
		sDataLinkResp that = new sDataLinkResp();
		that.attrs = sDataLinkAttrsHelper.read(in);
		// local_id is an unsigned long held in a Java int, so values of 2^31 or more appear
		// negative.
		that.local_id = in.read_ulong();
		that.operational_status =
			eDataLinkOperationalStateHelper.read( in );

		return that;
	}
	public static void write (OutputStream out, sDataLinkResp that)
	{
		sDataLinkAttrsHelper.write(out, that.attrs);
		out.write_ulong(that.local_id);
		eDataLinkOperationalStateHelper.write(out, that.operational_status);
	}
};
