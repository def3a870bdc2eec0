/*
 * Converts eMultishelfLanConfig values to and from CORBA streams and Any containers, sending each
 * one as a 32-bit long that holds its integer value. insert and extract go through write and read,
 * and type lazily builds the enum TypeCode that insert puts on the Any.
 */
package sellatix.cms.idl.Equipment;

public final class eMultishelfLanConfigHelper
{
  private static String  _id = "IDL:Equipment/eMultishelfLanConfig:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eMultishelfLanConfig that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reads the written long back into the Any, so the Any holds the value together with the enum
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eMultishelfLanConfig extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Member names must follow the integer order, since the name at index 0 stands for value 0.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Equipment.eMultishelfLanConfigHelper.id (), "eMultishelfLanConfig", new String[] { "MS_LAN_CONFIG_NOT_APPLICABLE", "MS_LAN_CONFIG_ETHERNET_SWITCH", "MS_LAN_CONFIG_STANDALONE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.eMultishelfLanConfig read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Equipment.eMultishelfLanConfig.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eMultishelfLanConfig value)
  {
    ostream.write_long (value.value ());
  }

}
