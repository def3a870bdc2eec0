/*
 * Encodes eShelfRole as a CORBA long of its integer for streams and Any values. insert writes to a
 * stream that the Any creates and reloads it under the enum TypeCode from type(), while extract
 * and read decode the long with from_int.
 */
package sellatix.cms.idl.Equipment;

public final class eShelfRoleHelper
{
  private static String  _id = "IDL:Equipment/eShelfRole:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eShelfRole that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eShelfRole extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Name order fixes the meaning: index 0 is SHELF_ROLE_NC and index 1 is SHELF_ROLE_SC,
      // matching their integers.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Equipment.eShelfRoleHelper.id (), "eShelfRole", new String[] { "SHELF_ROLE_NC", "SHELF_ROLE_SC"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.eShelfRole read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Equipment.eShelfRole.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eShelfRole value)
  {
    ostream.write_long (value.value ());
  }

}
