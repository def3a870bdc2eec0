/*
 * Describes and marshals tDataLinkIndex, an alias over a primitive 32-bit integer that Java keeps
 * as an int and the wire carries as a ulong. type() caches the alias TypeCode after its first
 * build. read and write each make one ulong call, and insert and extract route a value through a
 * CORBA Any.
 */
package sellatix.cms.idl.Lmp;

public final class tDataLinkIndexHelper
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
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // Primitive TypeCode chosen by TCKind value 5, which matches the ulong calls in read and
      // write.
      _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (5));
      _type = orb.create_alias_tc (sellatix.cms.idl.Lmp.tDataLinkIndexHelper.id (), "tDataLinkIndex", _tcOf_members0);
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Lmp/tDataLinkIndex:1.0";
  }

  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    int value = (int)0;
    // Values above 2147483647 arrive as negative ints.
    value = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_ulong (value);
  }

}
