/*
 * Marshals eHeaterStatus values as a CORBA long holding 0 or 1, and moves them in and out of Any
 * values. The enum TypeCode is created on the first type() call and reused afterwards.
 */
package sellatix.cms.idl.Optics;

public final class eHeaterStatusHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The member names must stay in code order, since index i names the value i.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eHeaterStatus", new String[] { "HEAT_OFF", "HEAT_ON" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eHeaterStatus that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eHeaterStatus extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Optics/eHeaterStatus:1.0";
  }

  public static eHeaterStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    return eHeaterStatus.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eHeaterStatus value)
  {
    ostream.write_long (value.value ());
  }

}
