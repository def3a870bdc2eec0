/*
 * Defines tDegreesCelius as an alias over an unsigned 32-bit integer carried in a Java int. type()
 * caches the alias TypeCode, read and write use read_ulong and write_ulong, and insert and extract
 * wrap the value in an Any.
 */
package sellatix.cms.idl.Node;

public final class tDegreesCeliusHelper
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
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Node.tDegreesCeliusHelper.id (), "tDegreesCelius", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/tDegreesCelius:1.0";
  }

  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    // The unsigned wire value lands in a signed int, so any value above 2147483647 comes back
    // negative.
    int value = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_ulong (value);
  }

}
