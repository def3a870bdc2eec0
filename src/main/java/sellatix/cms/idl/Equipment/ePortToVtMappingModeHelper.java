/*
 * Writes and reads ePortToVtMappingMode as a CORBA long carrying its integer, and wraps that long
 * in an Any for insert and extract. The enum TypeCode is built once through ORB.init() and is then
 * reused by insert and by the holder.
 */
package sellatix.cms.idl.Equipment;

public final class ePortToVtMappingModeHelper
{
  private static String  _id = "IDL:Equipment/ePortToVtMappingMode:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.ePortToVtMappingMode that)
  {
    // The Any's type is set before the value is copied in, and read_value then loads the
    // marshalled long under that same TypeCode.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.ePortToVtMappingMode extract (org.omg.CORBA.Any a)
  {
    // Decodes whatever long is in the Any's stream, and a value other than 0 or 1 throws BAD_PARAM
    // from from_int.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Equipment.ePortToVtMappingModeHelper.id (), "ePortToVtMappingMode", new String[] { "PORT_VT_MAPPING_GR253", "PORT_VT_MAPPING_INDUSTRY"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Equipment.ePortToVtMappingMode read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Equipment.ePortToVtMappingMode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.ePortToVtMappingMode value)
  {
    ostream.write_long (value.value ());
  }

}
