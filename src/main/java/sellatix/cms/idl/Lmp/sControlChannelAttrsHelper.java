/*
 * Turns sControlChannelAttrs into CORBA stream data and back, and builds the struct TypeCode that
 * goes with it. read and write handle all ten fields in one fixed order and pass the enum and
 * address fields to their own helpers. insert and extract go through those two methods. The
 * StructMember list in type() names the same fields in the same order, so type(), read and write
 * must always be changed together.
 */
package sellatix.cms.idl.Lmp;

import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.If.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sControlChannelAttrsHelper
{
	/**
	 * Stays null until the first type() call builds it; every later call returns that same object.
	 */
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// The member order here must match read and write. Building this list calls the nested
			// helpers' type() methods, so their TypeCodes are created first.
			_type = ORB.init().create_struct_tc( id(), "sControlChannelAttrs",
												 new StructMember[] {
													new StructMember("admin_status",
																	 eAdminStateHelper.type(), null),
													new StructMember("ifIndex",
																	 tIndexHelper.type(), null),
													new StructMember("remote_ne",
																	 sIpAddrHelper.type(), null),						
													new StructMember("remote_ip",
																	 sIpAddrHelper.type(), null),																										
													new StructMember("requested_hello",
																	 ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
													new StructMember("hello_min",
																	 ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
													new StructMember("hello_max",
																	 ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
													new StructMember("requested_hello_dead",
																	 ORB.init().get_primitive_tc(TCKind.from_int(2)), null),
													new StructMember("hello_dead_min",
																	 ORB.init().get_primitive_tc(TCKind.from_int(2)), null),	
													new StructMember("hello_dead_max",
																	 ORB.init().get_primitive_tc(TCKind.from_int(2)), null),																																				
													});
		}
		return _type;
	}
	/**
	 * Encodes the struct through write into a scratch stream, then loads those bytes into the Any
	 * under type(). The Any ends up holding the encoded value and its TypeCode.
	 */
	public static void insert(Any a, sControlChannelAttrs that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	/**
	 * Reads the fields straight from the Any's stream, so the Any must hold this struct's
	 * encoding, as insert produces it.
	 */
	public static sControlChannelAttrs extract (Any a)
	{
		return read(a.create_input_stream());
	}
	public static String id()
	{
		return "IDL:Lmp/sControlChannelAttrs:1.0";
	}
	/**
	 * Fills a new object in the same order that write uses. If a field is added to one method and
	 * not the other, every field after it is read from the wrong position.
	 */
	public static sControlChannelAttrs read (InputStream in)
	{
		sControlChannelAttrs that = new sControlChannelAttrs();
		that.admin_status = eAdminStateHelper.read(in);
		// An unsigned long arrives in a Java int, so interface indexes of 2^31 or more come out
		// negative.
		that.ifIndex = in.read_ulong();
		that.remote_ne = sIpAddrHelper.read(in);
		that.remote_ip = sIpAddrHelper.read(in);
		that.requested_hello = in.read_short();
		that.hello_min = in.read_short();
		that.hello_max = in.read_short();
		that.requested_hello_dead = in.read_short();
		that.hello_dead_min = in.read_short();
		that.hello_dead_max = in.read_short();		
		return that;
	}
	/**
	 * Mirrors read field for field. The nested helpers get admin_status, remote_ne and remote_ip
	 * just as they are.
	 */
	public static void write (OutputStream out, sControlChannelAttrs that)
	{
		eAdminStateHelper.write(out, that.admin_status);
		out.write_ulong(that.ifIndex);
		sIpAddrHelper.write(out, that.remote_ne);
		sIpAddrHelper.write(out, that.remote_ip);
		out.write_short(that.requested_hello);
		out.write_short(that.hello_min);
		out.write_short(that.hello_max);
		out.write_short(that.requested_hello_dead);
		out.write_short(that.hello_dead_min);
		out.write_short(that.hello_dead_max);				
	}
};
