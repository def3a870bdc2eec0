/*
 * Marshals tStsPathWidth, an alias carried on the wire as an unsigned 16-bit value and held in a
 * signed Java short.
 */
package sellatix.cms.idl.SonetMedia;

public final class tStsPathWidthHelper
{
  private static String  _id = "IDL:SonetMedia/tStsPathWidth:1.0";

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
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (tStsPathWidthHelper.id (), "tStsPathWidth", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int(4)));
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
    // A width over 32767 reads back negative: for example, 65535 arrives as -1, and masking with
    // 0xFFFF gives back the unsigned number.
    value = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    // write_ushort takes the short's 16 bits as they are, so -1 is sent as 65535.
    ostream.write_ushort (value);
  }

}
