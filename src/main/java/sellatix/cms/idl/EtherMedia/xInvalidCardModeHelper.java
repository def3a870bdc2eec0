/*
 * Marshals the xInvalidCardMode exception, which has no members, so its whole encoding is its
 * repository id string. write emits that id and read checks it, so both depend on id(). insert and
 * extract carry the exception through an Any, and type caches an exception type code with no
 * members.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidCardModeHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.EtherMedia.xInvalidCardMode that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.EtherMedia.xInvalidCardMode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      __typeCode = orb.create_exception_tc (sellatix.cms.idl.EtherMedia.xInvalidCardModeHelper.id (), "xInvalidCardMode", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:EtherMedia/xInvalidCardMode:1.0";
  }

  public static sellatix.cms.idl.EtherMedia.xInvalidCardMode read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.EtherMedia.xInvalidCardMode value = new sellatix.cms.idl.EtherMedia.xInvalidCardMode ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // The returned object is built fresh by the default constructor, so its message is the
    // repository id and nothing taken from the stream.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.EtherMedia.xInvalidCardMode value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
