/*
 * Marshals tStsNumber, an alias whose values travel on the wire as unsigned 16-bit integers but
 * are held in a signed Java short.
 */
package sellatix.cms.idl.SonetMedia;

public final class tStsNumberHelper
{
  private static String  _id = "IDL:SonetMedia/tStsNumber:1.0";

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

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (tStsNumberHelper.id (), "tStsNumber", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int(4)));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static short read (org.omg.CORBA.portable.InputStream istream)
  {
    short value = (short)0;
    // Values above 32767 come back negative: 40000 on the wire reads as 40000 - 65536 = -25536,
    // and (value & 0xFFFF) recovers 40000.
    value = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    // write_ushort sends the same 16 bits back out, so -25536 goes onto the wire as 40000.
    ostream.write_ushort (value);
  }

}
