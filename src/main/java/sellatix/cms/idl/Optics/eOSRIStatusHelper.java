/*
 * Writes and reads eOSRIStatus as its int code in a CORBA long, and packs it into or out of Any
 * values using a lazily built, cached enum TypeCode.
 */
package sellatix.cms.idl.Optics;

public final class eOSRIStatusHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eOSRIStatus", new String[] { "OSRI_OFF", "OSRI_ON" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eOSRIStatus that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eOSRIStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Optics/eOSRIStatus:1.0";
  }

  public static eOSRIStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    // Only 0 and 1 are accepted back.
    return eOSRIStatus.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eOSRIStatus value)
  {
    // A null value throws NullPointerException here, since value() is called on it.
    ostream.write_long (value.value ());
  }

}
