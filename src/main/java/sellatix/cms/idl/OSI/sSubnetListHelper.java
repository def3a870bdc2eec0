/*
 * Converts arrays of sSubnet to and from CORBA streams and Any values as an unbounded sequence
 * aliased under the name sSubnetList. write puts the element count first and then each element
 * through sSubnetHelper, and read takes them back in that order. insert and extract route Any
 * values through the same pair, and type caches the alias type code that all of them use.
 */
package sellatix.cms.idl.OSI;

import java.io.IOException;

import org.omg.CORBA.TypeCode;

final public class sSubnetListHelper
{
	/**
	 * Cached alias type code, null until type is first called.
	 */
	private static TypeCode _type = null;
	public static void insert (org.omg.CORBA.Any a, sSubnet[] that)
	{
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		// Reads the just-written bytes back into the Any so it holds the encoded array tagged with
		// this type code.
		a.read_value (out.create_input_stream (), type ());
	}
	public static sSubnet[] extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	public static TypeCode type ()
	{
		if (_type == null)
		{
        _type = org.omg.CORBA.ORB.init ().create_alias_tc (
          id (), 
          "sSubnetList", 
          org.omg.CORBA.ORB.init ().create_sequence_tc (0, sSubnetHelper.type ())
          );
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:OSI/sSubnetList:1.0";
	}

	public static sSubnet[] read (org.omg.CORBA.portable.InputStream istream)
	{
		int len0 = istream.read_long ();
		try {
			// The count is checked against the bytes left only when available reports a positive
			// number: 10 bytes left and a count of 12 raises MARSHAL, while 0 or an IOException
			// skips the check.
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
		sSubnet value[] = new sSubnet[len0];
		for (int i0=0; i0 < value.length; i0++)
		{
			value[i0] = (sSubnet)sSubnetHelper.read (istream);
		}

		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, sSubnet[] value)
	{
		ostream.write_long(value.length);
		for (int i0=0; i0 < value.length; i0++)
		{
			sSubnetHelper.write (ostream, value[i0]);
		}

	}

}
