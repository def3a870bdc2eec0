/*
 * Moves eDbType across CORBA streams as its int code, written with write_long and turned back into
 * the shared instance by eDbType.from_int; insert and extract apply the same pair to an Any.
 */
package sellatix.cms.idl.Node;

public final class eDbTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, eDbType that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eDbType extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Position in this array is the code on the wire, so PM1MIN at index 6 must stay there; the
      // result is cached in _type.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Node.eDbTypeHelper.id (), "eDbType", new String[] { "PROV", "ALARM", "AUDIT", "PM15MIN", "PM1DAY", "RELEASE", "PM1MIN", "PM1HR"} );    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/eDbType:1.0";
  }

  public static eDbType read (org.omg.CORBA.portable.InputStream istream)
  {
    return eDbType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eDbType value)
  {
    ostream.write_long (value.value ());
  }

}
