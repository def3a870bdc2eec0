/*
 * Turns sProductConfigAttrs into CORBA stream data and back, and builds its struct TypeCode. The
 * two flags go out as CORBA booleans, followed by the role enum and the node address through their
 * own helpers. The member list in type() must follow the same order as read and write.
 */
package sellatix.cms.idl.Lmp;

import sellatix.cms.idl.Common.sIpAddrHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sProductConfigAttrsHelper
{
	private static TypeCode _type = null;

	public static TypeCode type ()
	{
		if (_type == null)
		{
			// Cached after the first call. The nested eWdmRoleTypeHelper and sIpAddrHelper
			// TypeCodes are built while this list is assembled.
			_type = ORB.init().create_struct_tc( id(), "sProductConfigAttrs",
				new StructMember[] {
					new StructMember("enabled", ORB.init().get_primitive_tc(TCKind.from_int(8)),
						null),
					new StructMember("wdm", ORB.init().get_primitive_tc(TCKind.from_int(8)),
						null),
					new StructMember("wdm_role", eWdmRoleTypeHelper.type(), null),
					new StructMember("node_id", sIpAddrHelper.type(), null)});
		}
		return _type;
	}

	public static void insert (Any a, sProductConfigAttrs that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sProductConfigAttrs extract (Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id ()
	{
		return "IDL:Lmp/sProductConfigAttrs:1.0";
	}

	/**
	 * Reads the fields in the same order that write uses: enabled, wdm, wdm_role, node_id.
	 */
	public static sProductConfigAttrs read (InputStream in)
	{
		sProductConfigAttrs that = new sProductConfigAttrs();
		that.enabled = in.read_boolean();
		that.wdm = in.read_boolean();
		that.wdm_role = eWdmRoleTypeHelper.read(in);
		that.node_id = sIpAddrHelper.read(in);
		return that;
	}

	public static void write (OutputStream out, sProductConfigAttrs that)
	{
		out.write_boolean(that.enabled);
		out.write_boolean(that.wdm);
		eWdmRoleTypeHelper.write(out, that.wdm_role);
		sIpAddrHelper.write(out, that.node_id);
	}
}
