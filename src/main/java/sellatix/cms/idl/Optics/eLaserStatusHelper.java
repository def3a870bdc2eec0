/*
 * Marshals eLaserStatus as a CORBA long and moves it through Any values; type() creates the enum
 * TypeCode on first use and keeps it in a static field.
 */
package sellatix.cms.idl.Optics;

public final class eLaserStatusHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eLaserStatus", new String[] { "OFF", "ON", "APR" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eLaserStatus that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the buffered output back into the Any makes it hold the encoded value under this
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static eLaserStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Optics/eLaserStatus:1.0";
  }

  public static eLaserStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    // A long outside 0..2 from the stream ends in BAD_PARAM.
    return eLaserStatus.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eLaserStatus value)
  {
    ostream.write_long (value.value ());
  }

}
