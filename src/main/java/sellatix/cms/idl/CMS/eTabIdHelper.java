/*
 * Converts eTabId values to and from CORBA streams and Any containers, sending each one as its int
 * code. type() builds the enum TypeCode once and then returns the cached copy.
 */
package sellatix.cms.idl.CMS;

public final class eTabIdHelper
{
  private static String  _id = "IDL:CMS/eTabId:1.0";

  public static void insert (org.omg.CORBA.Any a, eTabId that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eTabId extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The labels must stay in the same order as the codes 0 to 8 in eTabId, because an enum
      // TypeCode identifies each member only by its position.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eTabIdHelper.id (), "eTabId", new String[] { "TAB_DEFAULT", "TAB_ALARMS", "TAB_CONDITIONS", "TAB_HISTORY", "TAB_CIRCUITS", "TAB_PROVISIONING", "TAB_INVENTORY", "TAB_MAINTENANCE", "TAB_PERFORMANCE" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static eTabId read (org.omg.CORBA.portable.InputStream istream)
  {
    // A wire value outside 0 to 8 makes from_int throw BAD_PARAM instead of returning a tab.
    return eTabId.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eTabId value)
  {
    ostream.write_long (value.value ());
  }

}
