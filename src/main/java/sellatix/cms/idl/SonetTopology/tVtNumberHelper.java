/*
 * Reads and writes the tVtNumber alias as a Java short through unsigned short stream calls, and
 * supplies its alias TypeCode, built once and held in a static field.
 */
package sellatix.cms.idl.SonetTopology;

public final class tVtNumberHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, short that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static short extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetTopology.tVtNumberHelper.id (), "tVtNumber", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetTopology/tVtNumber:1.0";
  }
  public static short read (org.omg.CORBA.portable.InputStream istream)
  {
    short value = (short)0;
    value = istream.read_ushort ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    // write sends the low 16 bits unchanged, so a short of -1 goes out as the unsigned value
    // 65535, and read maps it back to -1.
    ostream.write_ushort (value);
  }
}
