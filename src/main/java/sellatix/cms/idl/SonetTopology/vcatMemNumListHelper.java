/*
 * Marshals vcatMemNumList, an unbounded sequence of tVcatMemNum values held in Java as a short[].
 * On the wire it is a signed long count followed by that many unsigned shorts. The alias TypeCode
 * is built once and cached.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.IOException;

public final class vcatMemNumListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, short[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static short[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 makes the sequence TypeCode unbounded.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetTopology.vcatMemNumListHelper.id (), "vcatMemNumList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.SonetTopology.tVcatMemNumHelper.type ()));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetTopology/vcatMemNumList:1.0";
  }
  public static short[] read (org.omg.CORBA.portable.InputStream istream)
  {
    short value[] = null;
    int _len0 = istream.read_long ();
    try
    {
    	// reject a length larger than the data left in the stream
    	int remaining = istream.available();
    	// The check runs only when available() reports more than zero bytes; for example, a count
    	// of 50 with 20 bytes left throws MARSHAL before any array is allocated.
    	if (remaining > 0 && _len0 > remaining) {
    		throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + remaining +
    										" available and trying to assign " + _len0);
    	}
    } catch (IOException ignore) {}
    value = new short[_len0];
    istream.read_ushort_array (value, 0, _len0);
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, short[] value)
  {
    ostream.write_long (value.length);
    // An empty array writes a count of 0 and no elements, and read turns that back into a
    // zero-length array.
    ostream.write_ushort_array (value, 0, value.length);
  }
}
