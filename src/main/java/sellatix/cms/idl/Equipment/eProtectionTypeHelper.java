/*
 * Moves eProtectionType values across CORBA streams as a long, and into or out of Any values.
 * write sends value(), read turns the long back into the shared instance, and insert and extract
 * are built on those two with the TypeCode from type().
 */
package sellatix.cms.idl.Equipment;

public final class eProtectionTypeHelper
{
  private static String  _id = "IDL:Equipment/eProtectionType:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eProtectionType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eProtectionType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Built on first use and cached in __typeCode, so later calls return the same object.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Equipment.eProtectionTypeHelper.id (), "eProtectionType", new String[] { "ONE_FOR_N", "ONE_FOR_ONE", "NOT_PROTECTED"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.eProtectionType read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Equipment.eProtectionType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eProtectionType value)
  {
    ostream.write_long (value.value ());
  }

}
