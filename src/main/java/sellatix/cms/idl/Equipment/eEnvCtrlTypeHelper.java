/*
 * Moves eEnvCtrlType values in and out of CORBA streams and Any containers as a 32-bit code, and
 * supplies the enum TypeCode and repository id that describe the type.
 */
package sellatix.cms.idl.Equipment;

public final class eEnvCtrlTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  /**
   * Builds the TypeCode on the first call and caches it in _type. Each name's position in the
   * array must match its code, so ENV_CTL_FAN sits at index 3.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_enum_tc (id (), "eEnvCtrlType", new String[]
             {"ENV_CTL_NONE","ENV_CTL_AIRCOND","ENV_CTL_ENGINE","ENV_CTL_FAN","ENV_CTL_GEN","ENV_CTL_HEAT","ENV_CTL_LIGHT","ENV_CTL_MISC","ENV_CTL_SPKLR","ENV_CTL_AUDIBLE"});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, eEnvCtrlType s)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, s);
    // Loads the bytes just written back into the Any under the enum TypeCode, which is what
    // actually stores the value.
    any.read_value (out.create_input_stream (), type ());
  }

  public static eEnvCtrlType extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Equipment/eEnvCtrlType:1.0";
  }

  public static eEnvCtrlType read (org.omg.CORBA.portable.InputStream in)
  {
    return eEnvCtrlType.from_int (in.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, eEnvCtrlType s)
  {
    out.write_long (s.value ());
  }

}
