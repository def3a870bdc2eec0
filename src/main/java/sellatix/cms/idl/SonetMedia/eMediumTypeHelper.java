/*
 * Reads and writes eMediumType on CORBA streams as a long code, and wraps that in insert and
 * extract for Any values using the TypeCode that type() builds once and caches.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * SDH or SONET digital hierarchy
 */
public final class eMediumTypeHelper
{

  /**
   * Writes to a scratch stream, then lets the Any read those bytes under the enum TypeCode so it
   * holds both the type and the value.
   */
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetMedia.eMediumType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetMedia.eMediumType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.SonetMedia.eMediumTypeHelper.id (), "eMediumType", new String[] { "SDH", "SONET"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetMedia/eMediumType:1.0";
  }

  public static sellatix.cms.idl.SonetMedia.eMediumType read (org.omg.CORBA.portable.InputStream istream)
  {
    // A code other than 0 or 1 from the stream throws BAD_PARAM.
    return sellatix.cms.idl.SonetMedia.eMediumType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.eMediumType value)
  {
    ostream.write_long (value.value ());
  }

}
