/*
 * Encodes byte arrays as a bounded octet sequence of at most two elements, aliased as sValidNsels.
 * write checks the bound, then sends the length and the raw bytes. read checks the received length
 * against the same bound before copying that many bytes. insert and extract apply these to Any
 * values, and type caches the bounded alias.
 */
package sellatix.cms.idl.OSI;

import java.io.IOException;

import org.omg.CORBA.TypeCode;

final public class sValidNselsHelper
{
	private static TypeCode _type = null;
	public static void insert (org.omg.CORBA.Any a, byte[] that)
	{
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	public static byte[] extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	public static TypeCode type ()
	{
		if (_type == null)
		{
        _type = org.omg.CORBA.ORB.init ().create_alias_tc (
          id (), 
          "sValidNsels", 
          org.omg.CORBA.ORB.init ().create_sequence_tc (2, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet))
          );
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:OSI/sValidNsels:1.0";
	}

	public static byte[] read (org.omg.CORBA.portable.InputStream istream)
	{
		int len0 = istream.read_long ();
		// Enforces the bound of 2 from the type code, so a received length of 3 raises MARSHAL
		// before any array is allocated.
		if (len0 > 2)
		throw new org.omg.CORBA.MARSHAL ("Sequence length incorrect!");
		try {
			int numAvail = istream.available();
			// if we know the number of remaining bytes that need to be read
			if (numAvail > 0){
				if(len0 > numAvail){
					throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + numAvail + 
						" available and trying to assign " + len0);
				}
			}
		} catch (IOException ioe) {
		}
		byte value[] = new byte[len0];
		istream.read_octet_array (value, 0, len0);
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, byte[] value)
	{
		// A three-byte array is rejected here before anything, including its length, is written.
		if (value.length > 2)
		throw new org.omg.CORBA.MARSHAL("Incorrect sequence length");
			ostream.write_long(value.length);
		ostream.write_octet_array (value, 0, value.length);
	}

}
