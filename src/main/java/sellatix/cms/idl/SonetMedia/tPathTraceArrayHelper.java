/*
 * Marshals the fixed-length char array typed as tPathTraceArray, which is always exactly 64 chars.
 * Its TypeCode is built eagerly when the class loads, not on first use.
 */
package sellatix.cms.idl.SonetMedia;

public final class tPathTraceArrayHelper
{
  private static String  _id = "IDL:SonetMedia/tPathTraceArray:1.0";

  public static void insert (org.omg.CORBA.Any a, char[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static char[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  }
    private static org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init ().create_array_tc (64, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int(9)));

  public static String id ()
  {
    return _id;
  }

  public static char[] read (org.omg.CORBA.portable.InputStream istream)
  {
    char value[] = null;
    value = new char[64];
    // read always allocates a fresh 64-element array and fills it completely, so each call gives
    // the caller a new array.
    istream.read_char_array (value, 0, 64);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, char[] value)
  {
    // Any other length, for example a 62-char array, is rejected with MARSHAL before a single char
    // is written.
    if (value.length != 64) throw new org.omg.CORBA.MARSHAL ("Incorrect array size");
    ostream.write_char_array (value, 0, 64);
  }

}
