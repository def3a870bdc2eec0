/*
 * Converts eSwitchablePortState to and from CDR as a 32-bit long, and reuses that conversion to
 * put a value into an Any or take it out. type() creates the enum TypeCode lazily and caches it.
 */
package sellatix.cms.idl.Optics;

public final class eSwitchablePortStateHelper
{
  public static void insert (org.omg.CORBA.Any a, eSwitchablePortState that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads straight from the Any's stream without comparing TypeCodes; a code other than 0 or 1
   * throws BAD_PARAM.
   */
  public static eSwitchablePortState extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eSwitchablePortStateHelper.id (), "eSwitchablePortState", new String[] { "STANDBY", "ACTIVE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/eSwitchablePortState:1.0";
  }

  public static eSwitchablePortState read (org.omg.CORBA.portable.InputStream istream)
  {
    return eSwitchablePortState.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eSwitchablePortState value)
  {
    ostream.write_long (value.value ());
  }

}
