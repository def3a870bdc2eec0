/*
 * Converts sRegisterNameList, an unbounded sequence of unbounded strings, to and from CORBA
 * streams. It is sent as a 32-bit count followed by each string, using the stream's own string
 * methods. type aliases that sequence typecode under id and caches it, and insert and extract use
 * read and write with an Any.
 */
package sellatix.cms.idl.SonetMedia;

public final class sRegisterNameListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, String[] that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }
  public static String[] extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 on both the string typecode and the sequence typecode means neither has a
      // length limit.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetMedia.sRegisterNameListHelper.id (), "sRegisterNameList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_string_tc (0)));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetMedia/sRegisterNameList:1.0";
  }
  public static String[] read (org.omg.CORBA.portable.InputStream istream)
  {
    String value[] = null;
    int length = istream.read_long ();
    // Reject a length larger than the data left in the stream
    try
    {
      int available = istream.available ();
      // A count above the bytes available raises MARSHAL, for example 50 names with 20 bytes left.
      // When available is 0 or throws IOException, the count is trusted.
      if (available > 0 && length > available)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+available+" available and trying to assign "+length);
    }
    catch (java.io.IOException e)
    {
	}
    value = new String[length];
    for (int i = 0;i < value.length; ++i)
      value[i] = istream.read_string ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
  {
    ostream.write_long (value.length);
    for (int i = 0;i < value.length; ++i)
      ostream.write_string (value[i]);
  }
}
