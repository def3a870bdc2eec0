/*
 * Marshals sFCLineInfo as a boolean followed by two eLinkRate values, both written through
 * eLinkRateHelper. It exposes a struct TypeCode with the same three members in the same order.
 * insert and extract move the struct through a CORBA Any using these read and write methods.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCLineInfoHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.FCMedia.sFCLineInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.FCMedia.sFCLineInfo extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Cached struct TypeCode, created on the first type() call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.FCMedia.sFCLineInfoHelper.id (), "sFCLineInfo", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "linkUp",
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean),
            null),
          new org.omg.CORBA.StructMember (
            "maxGBICRate",
            sellatix.cms.idl.FCMedia.eLinkRateHelper.type (),
            null),
          new org.omg.CORBA.StructMember (
            "linkRate",
            sellatix.cms.idl.FCMedia.eLinkRateHelper.type (),
            null)
        });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:FCMedia/sFCLineInfo:1.0";
  }

  public static sellatix.cms.idl.FCMedia.sFCLineInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.FCMedia.sFCLineInfo value = new sellatix.cms.idl.FCMedia.sFCLineInfo ();
    // linkUp comes first, then maxGBICRate before linkRate. Because both rates share a type,
    // swapping them would still decode without error but would put each value in the wrong field.
    value.linkUp = istream.read_boolean ();
    value.maxGBICRate = sellatix.cms.idl.FCMedia.eLinkRateHelper.read (istream);
    value.linkRate = sellatix.cms.idl.FCMedia.eLinkRateHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sFCLineInfo value)
  {
    // Mirror of read: the same three fields in the same order.
    ostream.write_boolean (value.linkUp);
    sellatix.cms.idl.FCMedia.eLinkRateHelper.write (ostream, value.maxGBICRate);
    sellatix.cms.idl.FCMedia.eLinkRateHelper.write (ostream, value.linkRate);
  }

}
