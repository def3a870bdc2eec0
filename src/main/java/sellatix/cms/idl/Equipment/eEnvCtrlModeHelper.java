/*
 * Reads and writes eEnvCtrlMode as a CORBA long and wraps it in an Any. It also builds the enum's
 * TypeCode from its four member names on first use and caches it.
 */
package sellatix.cms.idl.Equipment;

public final class eEnvCtrlModeHelper
{
  private static String  _id = "IDL:Equipment/eEnvCtrlMode:1.0";

  public static void insert (org.omg.CORBA.Any a, eEnvCtrlMode that)
  {
    // The Any's type is set before the output stream is created. The value then passes through
    // that stream and back into the Any under the same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eEnvCtrlMode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Name positions 0 to 3 must match the int constants in eEnvCtrlMode.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eEnvCtrlModeHelper.id (), "eEnvCtrlMode", new String[] { "ENV_CTRL_AUTO", "ENV_CTRL_MAN_OPEN", "ENV_CTRL_MAN_CLOSE", "ENV_CTRL_MAN_MOMENTARY" });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static eEnvCtrlMode read (org.omg.CORBA.portable.InputStream istream)
  {
    return eEnvCtrlMode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eEnvCtrlMode value)
  {
    ostream.write_long (value.value ());
  }

}
