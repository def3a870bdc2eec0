/*
 * Handles arrays of sTarpRoute as an unbounded sequence aliased as sTarpRoutingTable. write emits
 * the element count and then each route through sTarpRouteHelper. read consumes the count, sizes
 * the array from it and decodes that many routes. insert and extract pass Any values through the
 * same pair, and type builds the alias on first use and caches it.
 */
package sellatix.cms.idl.OSI;

import java.io.IOException;

import org.omg.CORBA.TypeCode;

final public class sTarpRoutingTableHelper
{
	private static TypeCode _type = null;
	public static void insert (org.omg.CORBA.Any a, sTarpRoute[] that)
	{
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	public static sTarpRoute[] extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	public static TypeCode type ()
	{
		if (_type == null)
		{
        _type = org.omg.CORBA.ORB.init ().create_alias_tc (
          id (), 
          "sTarpRoutingTable", 
          org.omg.CORBA.ORB.init ().create_sequence_tc (0, sTarpRouteHelper.type ())
          );
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:OSI/sTarpRoutingTable:1.0";
	}

	public static sTarpRoute[] read (org.omg.CORBA.portable.InputStream istream)
	{
		int len0 = istream.read_long ();
		try {
			// available serves as a hint: a positive figure smaller than the count, such as 3
			// bytes against 5 routes, raises MARSHAL, while 0 or an IOException lets decoding go
			// on.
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
		sTarpRoute value[] = new sTarpRoute[len0];
		for (int i0=0; i0 < value.length; i0++)
		{
			value[i0] = (sTarpRoute)sTarpRouteHelper.read (istream);
		}

		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, sTarpRoute[] value)
	{
		ostream.write_long(value.length);
		for (int i0=0; i0 < value.length; i0++)
		{
			sTarpRouteHelper.write (ostream, value[i0]);
		}

	}

}
