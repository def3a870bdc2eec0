/*
 * Moves eLinkCapacity values between CORBA streams, Any containers and its enum TypeCode. write
 * sends the ordinal as a long, and read turns it back into the shared instance through from_int.
 * insert and extract build on write and read.
 */
package sellatix.cms.idl.OspfTopology;

public final class eLinkCapacityHelper
{
  /**
   * Cached TypeCode, built on the first call to type() and reused afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member names must stay in ordinal order, because an enum TypeCode's positions correspond
      // to the values written on the wire.
      _type = org.omg.CORBA.ORB.init().create_enum_tc
        (sellatix.cms.idl.OspfTopology.eLinkCapacityHelper.id (), "eLinkCapacity", new String[] { "LINK_CAP_155M", "LINK_CAP_622M", "LINK_CAP_2_5G", "LINK_CAP_10G", "LINK_CAP_40G", "LINK_CAP_UNKNOWN" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.OspfTopology.eLinkCapacity value)
  {
    // The Any gets its type first; the value is then written to a scratch stream and loaded back
    // into the Any with that type.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, value);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OspfTopology.eLinkCapacity extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OspfTopology/eLinkCapacity:1.0";
  }

  public static sellatix.cms.idl.OspfTopology.eLinkCapacity read (org.omg.CORBA.portable.InputStream in)
  {
    // A received value outside 0 to 5 makes from_int throw BAD_PARAM instead of returning an
    // instance.
    return sellatix.cms.idl.OspfTopology.eLinkCapacity.from_int (in.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.OspfTopology.eLinkCapacity value)
  {
    out.write_long (value.value ());
  }

}
