/*
 * Marshals the xLspSizeExceedsMtu exception to and from CORBA streams and Any values, and builds
 * its TypeCode on first use, then keeps it in a static field. write emits the repository id and
 * then maxMtu as a short, and read expects that same order. insert and extract reuse write and
 * read.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

/**
* org.omg.CORBA.TypeCode utility class for exception xLspSizeExceedsMtu.
*/
public final class xLspSizeExceedsMtuHelper
{

	/**
	 * Typecode holder
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Insert Exception into an Any
	 */
	public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.OSI.xLspSizeExceedsMtu s)
	{
		// The Any's type is set first, then the value is written to a scratch stream and read back
		// into the Any under the same TypeCode.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Extract Exception from an Any
	 */
	public static sellatix.cms.idl.OSI.xLspSizeExceedsMtu extract(org.omg.CORBA.Any any)
	{
		// The Any's stream must begin with this exception's id, since read checks it.
		return read(any.create_input_stream());
	}

	/**
	 * Returns the xLspSizeExceedsMtu TypeCode
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		// Built once, with maxMtu as its only member.
		if (_type == null)
			_type = ORB.init().create_exception_tc(id(),"xLspSizeExceedsMtu", new org.omg.CORBA.StructMember[] {
			new org.omg.CORBA.StructMember("maxMtu",ORB.init().get_primitive_tc(TCKind.from_int(2)),null)
			});
		return _type;
	}
	public static String id()
	{
		return "IDL:OSI/xLspSizeExceedsMtu:1.0";
	}

	/**
	 * Read xLspSizeExceedsMtu from a marshalled stream
	 */
	public static sellatix.cms.idl.OSI.xLspSizeExceedsMtu read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.OSI.xLspSizeExceedsMtu new_one = new sellatix.cms.idl.OSI.xLspSizeExceedsMtu();

		// A stream that starts with any other id fails with MARSHAL before maxMtu is read.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("wrong id");

				new_one.maxMtu = istream.read_short();


		return new_one;
	}

	/**
	 * Write xLspSizeExceedsMtu into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,sellatix.cms.idl.OSI.xLspSizeExceedsMtu value)
	{
		// Order must mirror read: id string first, then maxMtu.
		ostream.write_string(id());

				ostream.write_short(value.maxMtu);
	}

}
