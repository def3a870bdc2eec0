/*
 * Converts eDccSubChannel to and from CORBA streams and Any values by sending its int code as a
 * CORBA long. write and read are the core pair, and insert and extract wrap them for Any. type()
 * supplies the enum TypeCode, built once and cached, that insert stamps on the Any.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Types of subChannels.
 */
public final class eDccSubChannelHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetMedia.eDccSubChannel that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetMedia.eDccSubChannel extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The names must stay in code order, index 0 for DCC_SDCC through index 3 for DCC_TUNNEL3,
      // because a CORBA enum value is identified by its member's position.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.SonetMedia.eDccSubChannelHelper.id (), "eDccSubChannel", new String[] { "DCC_SDCC", "DCC_TUNNEL1", "DCC_TUNNEL2", "DCC_TUNNEL3"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:SonetMedia/eDccSubChannel:1.0";
  }

  public static sellatix.cms.idl.SonetMedia.eDccSubChannel read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.SonetMedia.eDccSubChannel.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.eDccSubChannel value)
  {
    ostream.write_long (value.value ());
  }

}
