/*
 * Translates eLinkPhysicalType to and from CORBA streams by its ordinal, and supplies the matching
 * enum TypeCode. It also moves values in and out of Any containers through its own write and read.
 */
package sellatix.cms.idl.OspfTopology;

public final class eLinkPhysicalTypeHelper
{
  /**
   * Holds the TypeCode once it is built; later type() calls return this same object.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Names follow ordinal order from LINK_TYPE_UNKNOWN at 0 to LINK_TYPE_VIRTUAL at 6, matching
      // the values in eLinkPhysicalType.
      _type = org.omg.CORBA.ORB.init().create_enum_tc
        (sellatix.cms.idl.OspfTopology.eLinkPhysicalTypeHelper.id (), "eLinkPhysicalType", new String[] { "LINK_TYPE_UNKNOWN", "LINK_TYPE_SONET", "LINK_TYPE_SDH", "LINK_TYPE_OPTICAL_CHANNEL", "LINK_TYPE_OSC", "LINK_TYPE_OTS", "LINK_TYPE_VIRTUAL" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.OspfTopology.eLinkPhysicalType value)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, value);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OspfTopology.eLinkPhysicalType extract (org.omg.CORBA.Any any)
  {
    // Reads from the Any's own stream, so the Any must already hold an eLinkPhysicalType.
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OspfTopology/eLinkPhysicalType:1.0";
  }

  public static sellatix.cms.idl.OspfTopology.eLinkPhysicalType read (org.omg.CORBA.portable.InputStream in)
  {
    // Received longs outside 0 to 6 are rejected by from_int with BAD_PARAM.
    return sellatix.cms.idl.OspfTopology.eLinkPhysicalType.from_int (in.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.OspfTopology.eLinkPhysicalType value)
  {
    out.write_long (value.value ());
  }

}
