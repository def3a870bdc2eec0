/*
 * Marshals sSecureIpConfig structs. write emits repeaterMode and makePermanent as booleans, then
 * ipAddress via sIpAddrHelper and netMaskPrefixLength as an unsigned short, and read rebuilds a
 * fresh instance in the same order. type() builds a matching four-member struct TypeCode once and
 * caches it in _type. insert and extract move values through an Any with write and read.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddrHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sSecureIpConfigHelper
{
	private static TypeCode _type = null;

	public sSecureIpConfigHelper()
	{

	}

	public static TypeCode type()
	{
		if(_type == null)
		{
			StructMember newMembers[] = new StructMember[4];
			// Both flags share one primitive kind, which must match the read_boolean and
			// write_boolean calls.
			newMembers[0] = new StructMember("repeaterMode", ORB.init().get_primitive_tc(TCKind.from_int(8)), null);
			newMembers[1] = new StructMember("makePermanent", ORB.init().get_primitive_tc(TCKind.from_int(8)), null);
			newMembers[2] = new StructMember("ipAddress", sIpAddrHelper.type(), null);
			newMembers[3] = new StructMember("netMaskPrefixLength", ORB.init().get_primitive_tc(TCKind.from_int(4)), null);
			_type = ORB.init().create_struct_tc(id(), "sSecureIpConfig", newMembers);
		}
		return _type;
	}

	public static void insert(Any a, sSecureIpConfig that)
	{
		a.type(type());
		OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sSecureIpConfig extract(Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Node/sSecureIpConfig:1.0";
	}

	public static sSecureIpConfig read(InputStream istream)
	{
		sSecureIpConfig value = new sSecureIpConfig();
		value.repeaterMode = istream.read_boolean();
		value.makePermanent = istream.read_boolean();
		value.ipAddress = sIpAddrHelper.read(istream);
		// read_ushort returns a short, so a wire value above 32767 comes back negative.
		value.netMaskPrefixLength = istream.read_ushort();
		return value;
	}

	public static void write(OutputStream ostream, sSecureIpConfig value)
	{
		ostream.write_boolean(value.repeaterMode);
		ostream.write_boolean(value.makePermanent);
		sIpAddrHelper.write(ostream, value.ipAddress);
		ostream.write_ushort(value.netMaskPrefixLength);
	}
}
