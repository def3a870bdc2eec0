/*
 * Turns sControlChannelResp into CORBA stream data and back, and builds its struct TypeCode.
 * sControlChannelAttrsHelper encodes the nested attrs struct first, so its whole layout comes
 * before the ids, the state and the two short values on the wire. type() embeds
 * sControlChannelAttrsHelper.type() in the same way, and its member order must match read and
 * write.
 */
package sellatix.cms.idl.Lmp;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sControlChannelRespHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// The first call makes the nested helpers, including sControlChannelAttrsHelper, build
			// their TypeCodes. The result is then kept in _type.
			_type = ORB.init().create_struct_tc(id(), "sControlChannelResp",
					new StructMember[]{
						new StructMember("attrs",
										 sControlChannelAttrsHelper.type(), null),
						new StructMember("local_id",
										 tControlChannelIndexHelper.type(), null),
						new StructMember("operational_status",
										 eControlChannelOperationalStateHelper.type(),
										 null),
						new StructMember("remote_id",
										 tControlChannelIndexHelper.type(), null),
						new StructMember("actual_hello",
										 ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
						new StructMember("actual_hello_dead",
										 ORB.init().get_primitive_tc(TCKind.from_int(2)), null),							
					});
		}
		return _type;
	}
	/**
	 * Encodes through write into a scratch stream and loads the bytes back into the Any under
	 * type().
	 */
	public static void insert(Any a, sControlChannelResp that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	/**
	 * Reads straight from the Any's stream, so the Any must hold this struct's encoding.
	 */
	public static sControlChannelResp extract (Any a)
	{
		return read(a.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Lmp/sControlChannelResp:1.0";
	}
	public static sControlChannelResp read (InputStream in)
	{
		sControlChannelResp that = new sControlChannelResp();
		that.attrs =
			sControlChannelAttrsHelper.read(in);
		// local_id and remote_id share tControlChannelIndexHelper's TypeCode. Both are sent as
		// unsigned longs and held in Java ints, so values of 2^31 or more appear negative.
		that.local_id = in.read_ulong();
		that.operational_status = 
			eControlChannelOperationalStateHelper.read(in);
		that.remote_id = in.read_ulong();
		that.actual_hello = in.read_short();
		that.actual_hello_dead = in.read_short();

		return that;
	}
	/**
	 * Must keep exactly the order that read uses: attrs, local_id, operational_status, remote_id,
	 * actual_hello, actual_hello_dead.
	 */
	public static void write(OutputStream out, sControlChannelResp that)
	{
		sControlChannelAttrsHelper.write(out, that.attrs);
		out.write_ulong(that.local_id);
		eControlChannelOperationalStateHelper.write(out, that.operational_status);
		out.write_ulong(that.remote_id);
		out.write_short(that.actual_hello);
		out.write_short(that.actual_hello_dead);		
	}
};
