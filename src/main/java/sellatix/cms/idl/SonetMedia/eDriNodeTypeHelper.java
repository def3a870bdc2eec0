/*
 * Marshals eDriNodeType as a CORBA long holding its code, with read and write as the base pair and
 * insert and extract adding Any support on top of them. type() builds the enum TypeCode lazily,
 * once, and reuses it.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Node type for DRI OTN protection
 */
public final class eDriNodeTypeHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetMedia.eDriNodeType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the freshly written bytes back into the Any stores the value together with its
    // TypeCode, and extract later reads from that stored value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetMedia.eDriNodeType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.id (), "eDriNodeType", new String[] { "DRI_NOT_APPLICABLE", "DRI_PRIMARY", "DRI_SECONDARY", "DRI_INTERMEDIATE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetMedia/eDriNodeType:1.0";
  }

  public static sellatix.cms.idl.SonetMedia.eDriNodeType read (org.omg.CORBA.portable.InputStream istream)
  {
    // An unknown code from the stream surfaces as BAD_PARAM thrown by from_int.
    return sellatix.cms.idl.SonetMedia.eDriNodeType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.eDriNodeType value)
  {
    ostream.write_long (value.value ());
  }

}
