/*
 * Converts eEnvAlrmType values to and from CORBA streams and Any containers, and builds the enum's
 * TypeCode. A value travels as a CORBA long holding value(). read maps that long back through
 * eEnvAlrmType.from_int, so an unknown number raises BAD_PARAM. type() builds the TypeCode from
 * the repository id and the member names on first use, then reuses the cached one.
 */
package sellatix.cms.idl.Equipment;

public final class eEnvAlrmTypeHelper
{
  private static String  _id = "IDL:Equipment/eEnvAlrmType:1.0";

  public static void insert (org.omg.CORBA.Any a, eEnvAlrmType that)
  {
    // insert writes the value into a stream obtained from the Any, sets the Any's TypeCode, and
    // loads the written bytes back into the Any. The Any ends up holding both the type and the
    // encoded long.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eEnvAlrmType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Each member name must sit at the index equal to its int code, because a CORBA enum member
      // is identified by its position in this list. For example, index 13 is ENV_ALM_FIRE.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eEnvAlrmTypeHelper.id (), "eEnvAlrmType", new String[] { "ENV_ALM_NORMAL", "ENV_ALM_AIRCOMPR", "ENV_ALM_AIRCOND", "ENV_ALM_AIRDRYR", "ENV_ALM_BATDSCHRG", "ENV_ALM_BATTERY", "ENV_ALM_CLFAN", "ENV_ALM_CPMAJOR", "ENV_ALM_CPMINOR", "ENV_ALM_ENGINE", "ENV_ALM_ENGOPRG", "ENV_ALM_EXPLGS", "ENV_ALM_FIRDETR", "ENV_ALM_FIRE", "ENV_ALM_FLOOD", "ENV_ALM_FUSE", "ENV_ALM_GEN", "ENV_ALM_HIAIR", "ENV_ALM_HIHUM", "ENV_ALM_HITEMP", "ENV_ALM_HIWTR", "ENV_ALM_INTRUDER", "ENV_ALM_LWBATVG", "ENV_ALM_LWFUEL", "ENV_ALM_LWHUM", "ENV_ALM_LWPRES", "ENV_ALM_LWTEMP", "ENV_ALM_LWWTR", "ENV_ALM_MISC", "ENV_ALM_OPENDR", "ENV_ALM_POWER", "ENV_ALM_PUMP", "ENV_ALM_PWR48", "ENV_ALM_RECT", "ENV_ALM_RECTHI", "ENV_ALM_RECTLO", "ENV_ALM_SMOKE", "ENV_ALM_TOXICGAS", "ENV_ALM_VENT", "ENV_ALM_ENGTRANS", "ENV_ALM_FUELLEAK", "ENV_ALM_GASALARM", "ENV_ALM_HATCH", "ENV_ALM_LEVELCON", "ENV_ALM_LVDADSL", "ENV_ALM_LVDBYPAS", "ENV_ALM_PWR_139", "ENV_ALM_PWR_190", "ENV_ALM_PWRMJ", "ENV_ALM_PWRMN", "ENV_ALM_RINGGENMJ", "ENV_ALM_RINGENMN", "ENV_ALM_RTACADSL", "ENV_ALM_RTACCRIT", "ENV_ALM_RTACPWR", "ENV_ALM_RTACPWRENG", "ENV_ALM_RTBAYPWR", "ENV_ALM_RTRVENG", "ENV_ALM_TEMP", "ENV_ALM_TREPEATER" });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static eEnvAlrmType read (org.omg.CORBA.portable.InputStream istream)
  {
    return eEnvAlrmType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eEnvAlrmType value)
  {
    // A null value fails here with NullPointerException before anything is written.
    ostream.write_long (value.value ());
  }

}
