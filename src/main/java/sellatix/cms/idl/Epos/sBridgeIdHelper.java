/*
 * Marshals sBridgeId as a struct whose only member is a fixed array of eight octets, sent with no
 * length prefix. write sends the first eight bytes of octets. read allocates a fresh eight-byte
 * array on every call and fills it. insert and extract wrap the same encoding in an Any.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL definition of struct "sBridgeId"
 */

public final class sBridgeIdHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
		_type =
			org.omg.CORBA.ORB.init().create_struct_tc
			(
				sBridgeIdHelper.id(),
				"sBridgeId",
				new org.omg.CORBA.StructMember[]{
					new org.omg.CORBA.StructMember(
						"octets",
						org.omg.CORBA.ORB.init().create_array_tc(8,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10))),
						null)
				}
			);
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any any, sBridgeId s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sBridgeId extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Epos/sBridgeId:1.0";
	}

	public static sBridgeId read (org.omg.CORBA.portable.InputStream _in)
	{
		sBridgeId result = new sBridgeId();
		result.octets = new byte[8];
		_in.read_octet_array(result.octets,0,8);
		return result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream _out, sBridgeId s)
	{
		// A shorter array, for example six bytes, throws MARSHAL with "Incorrect array size 6,
		// expecting 8". A longer one passes, and only bytes 0 to 7 are sent. A null octets field
		// throws NullPointerException here.
		if (s.octets.length < 8)
			throw new org.omg.CORBA.MARSHAL ("Incorrect array size " +
				s.octets.length + ", expecting 8");
		_out.write_octet_array(s.octets, 0,8);
	}

}
