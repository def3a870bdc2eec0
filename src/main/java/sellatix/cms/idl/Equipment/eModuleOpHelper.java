/*
 * Encodes eModuleOp values as a 32-bit code on CORBA streams and in Any containers, and provides
 * the cached enum TypeCode and repository id for the type.
 */
package sellatix.cms.idl.Equipment;

public final class eModuleOpHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  /**
   * The first call builds the TypeCode and stores it in _type. The names must stay in code order,
   * so SOFT_RESET at index 10 matches its code.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_enum_tc (id (), "eModuleOp", new String[]
             {"RESET","CLEAR","LOCKOUT","LOCKON","SWITCH_NORMAL","UPGRADE_SPAN","TEST_LEDS","UNLOCK","LOCK_DUPLEX","UNLOCK_DUPLEX","SOFT_RESET","FORCE_SOFT_RESET","FORCE_HARD_RESET","HARD_RESET","FORCE_FPGA_UPDATE"});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, eModuleOp s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eModuleOp extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Equipment/eModuleOp:1.0";
  }

  /**
   * Decodes one code; any value outside 0 to 14 makes from_int throw BAD_PARAM.
   */
  public static eModuleOp read (org.omg.CORBA.portable.InputStream in)
  {
    return eModuleOp.from_int (in.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, eModuleOp s)
  {
    out.write_long (s.value ());
  }

}
