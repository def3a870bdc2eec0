/*
 * Encodes eProtectionState as a CORBA long holding its number and decodes it back through
 * from_int. insert marshals into a stream that the Any creates and loads it back with the cached
 * enum TypeCode, while extract simply reads from the Any's stream.
 */
package sellatix.cms.idl.Equipment;

public final class eProtectionStateHelper
{
  private static String  _id = "IDL:Equipment/eProtectionState:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eProtectionState that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eProtectionState extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The six names are in value order, so LOCKED_DUPLEX at index 5 matches _LOCKED_DUPLEX.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Equipment.eProtectionStateHelper.id (), "eProtectionState", new String[] { "NORMAL", "LOCKED_ON", "LOCKED_OUT", "SWITCHED", "UPGRADING", "LOCKED_DUPLEX"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.eProtectionState read (org.omg.CORBA.portable.InputStream istream)
  {
    // A long of 6 or more, or below 0, throws BAD_PARAM.
    return sellatix.cms.idl.Equipment.eProtectionState.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eProtectionState value)
  {
    ostream.write_long (value.value ());
  }

}
