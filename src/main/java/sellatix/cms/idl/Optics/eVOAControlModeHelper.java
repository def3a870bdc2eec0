/*
 * Marshals eVOAControlMode as a 32-bit long and back, and wraps that marshalling for CORBA Any
 * values. type() supplies a TypeCode that is created on first use and then cached in __typeCode.
 */
package sellatix.cms.idl.Optics;

public final class eVOAControlModeHelper
{
  public static void insert (org.omg.CORBA.Any a, eVOAControlMode that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eVOAControlMode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The names are listed in code order, POWER_CONTROL for 0 and then ATTENUATION_CONTROL for
      // 1, matching the constants in eVOAControlMode.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eVOAControlModeHelper.id (), "eVOAControlMode", new String[] { "POWER_CONTROL", "ATTENUATION_CONTROL"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Optics/eVOAControlMode:1.0";
  }

  public static eVOAControlMode read (org.omg.CORBA.portable.InputStream istream)
  {
    // An unknown code from the stream results in BAD_PARAM.
    return eVOAControlMode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eVOAControlMode value)
  {
    ostream.write_long (value.value ());
  }

}
