/*
 * Defines tTickCount as an alias over a signed 64-bit integer, marshalled with read_longlong and
 * write_longlong into a Java long. type() caches the alias TypeCode, and insert and extract wrap
 * the value in an Any.
 */
package sellatix.cms.idl.Node;

public final class tTickCountHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any a, long that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static long extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Node.tTickCountHelper.id (), "tTickCount", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (23)));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/tTickCount:1.0";
  }

  public static long read (org.omg.CORBA.portable.InputStream istream)
  {
    long value = istream.read_longlong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, long value)
  {
    ostream.write_longlong (value);
  }

}
