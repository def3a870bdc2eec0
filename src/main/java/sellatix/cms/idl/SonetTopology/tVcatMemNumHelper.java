/*
 * Marshals the tVcatMemNum alias as a Java short using the stream's unsigned short calls, and
 * builds its alias TypeCode once, caching it on first use.
 */
package sellatix.cms.idl.SonetTopology;

public final class tVcatMemNumHelper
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
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetTopology.tVcatMemNumHelper.id (), "tVcatMemNum", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)));
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetTopology/tVcatMemNum:1.0";
  }
  public static short read (org.omg.CORBA.portable.InputStream istream)
  {
    short value = (short)0;
    // The unsigned wire value lands in a signed short, so 65535 reads as -1; callers that want the
    // full 0 to 65535 range must mask the result with 0xFFFF.
    value = istream.read_ushort ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    ostream.write_ushort (value);
  }
}
