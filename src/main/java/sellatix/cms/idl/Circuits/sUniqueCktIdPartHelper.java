/*
 * Marshals sUniqueCktIdPart: write sends uniqueId as an unsigned 32-bit value, and read builds a
 * fresh object from one, so the field's bit pattern passes through unchanged. insert and extract
 * wrap that form in an Any. type builds a struct TypeCode with the single member uniqueId and
 * caches it in a static field.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sUniqueCktIdPartHelper
{
	private static TypeCode _type = null;


	public static TypeCode type()
	{
		if (_type == null)
		{
			// Built only once; every later call returns the cached TypeCode.
			_type = org.omg.CORBA.ORB.init().create_struct_tc(
				id(),
				"sUniqueCktIdPart",
				new StructMember[]
				{
					new StructMember(
						"uniqueId",
						org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)),
						null)
				});
		}
		return _type;
	}


	public static void insert (Any any, sUniqueCktIdPart that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}


	public static sUniqueCktIdPart extract (Any any)
	{
		return read(any.create_input_stream());
	}


	public static String id()
	{
		return "IDL:Circuits/sUniqueCktIdPart:1.0";
	}


	public static sUniqueCktIdPart read (org.omg.CORBA.portable.InputStream $input)
	{
		sUniqueCktIdPart result = new sUniqueCktIdPart();
		// The unsigned read fills a Java int, so a value above the signed maximum arrives as a
		// negative int carrying the same bits.
		result.uniqueId = $input.read_ulong();
		return result;
	}


	public static void write (org.omg.CORBA.portable.OutputStream $output, sUniqueCktIdPart value)
	{
		$output.write_ulong(value.uniqueId);
	}


} // class sUniqueCktIdPartHelper
