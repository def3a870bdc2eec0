/*
 * Marshals the tIndex alias, which Java carries as an int, by wrapping the stream's unsigned long
 * calls, and supplies its cached alias TypeCode and repository ID.
 */
package sellatix.cms.idl.SonetTopology;

public final class tIndexHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, int that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static int extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetTopology.tIndexHelper.id (), "tIndex", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetTopology/tIndex:1.0";
  }
  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    int value = (int)0;
    // A Java int is signed, so unsigned wire values above 2147483647 come back negative; for
    // example, 4294967295 reads as -1.
    value = istream.read_ulong ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_ulong (value);
  }
}
