/*
 * Encodes and decodes sFCLineAdminInfo_V1 as portState, portRate, then portLinkRecovery: each enum
 * goes through its own helper and the flag through a boolean. type() builds a matching struct
 * TypeCode once and caches it, and insert and extract route the same write and read through an
 * Any. It has its own repository ID and layout, separate from sFCLineAdminInfo, so the two structs
 * are not interchangeable on the wire.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCLineAdminInfo_V1Helper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1 that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1 extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Null until type() first runs, then reused.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1Helper.id (), "sFCLineAdminInfo_V1", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "portState",
            sellatix.cms.idl.Common.eAdminStateHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "portRate",
            sellatix.cms.idl.FCMedia.eFCRateTypeHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "portLinkRecovery",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:FCMedia/sFCLineAdminInfo_V1:1.0";
  }

  /**
   * Reads fields in the exact order that write emits them; the TypeCode's member order must stay
   * the same.
   */
  public static sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1 read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1 value = new sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1 ();
    value.portState = sellatix.cms.idl.Common.eAdminStateHelper.read (istream);
    value.portRate = sellatix.cms.idl.FCMedia.eFCRateTypeHelper.read (istream);
    value.portLinkRecovery = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sFCLineAdminInfo_V1 value)
  {
    // A null value argument fails here on the first field access.
    sellatix.cms.idl.Common.eAdminStateHelper.write (ostream, value.portState);
    sellatix.cms.idl.FCMedia.eFCRateTypeHelper.write (ostream, value.portRate);
    ostream.write_boolean (value.portLinkRecovery);
  }

}
