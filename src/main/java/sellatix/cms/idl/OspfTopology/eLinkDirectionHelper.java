/*
 * Marshals eLinkDirection as its ordinal in a CORBA long, and builds its enum TypeCode on first
 * use. It also wraps values into and out of Any containers by reusing its own write and read.
 */
package sellatix.cms.idl.OspfTopology;

public final class eLinkDirectionHelper
{
  /**
   * Null until the first type() call creates and caches the TypeCode.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The three names are listed in ordinal order to match the values the enum class assigns.
      _type = org.omg.CORBA.ORB.init().create_enum_tc
        (sellatix.cms.idl.OspfTopology.eLinkDirectionHelper.id (), "eLinkDirection", new String[] { "LINK_DIRECTION_RXTX", "LINK_DIRECTION_RX", "LINK_DIRECTION_TX" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.OspfTopology.eLinkDirection value)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, value);
    // Round-trips the freshly written bytes back into the Any, so the Any holds the encoded value
    // under the type set just before.
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OspfTopology.eLinkDirection extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OspfTopology/eLinkDirection:1.0";
  }

  public static sellatix.cms.idl.OspfTopology.eLinkDirection read (org.omg.CORBA.portable.InputStream in)
  {
    // An out-of-range long from the wire raises BAD_PARAM in from_int.
    return sellatix.cms.idl.OspfTopology.eLinkDirection.from_int (in.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.OspfTopology.eLinkDirection value)
  {
    out.write_long (value.value ());
  }

}
