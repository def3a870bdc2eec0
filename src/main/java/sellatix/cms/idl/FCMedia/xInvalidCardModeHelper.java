/*
 * Marshals the member-less xInvalidCardMode exception, whose only wire content is its repository
 * ID string. write sends that ID and read verifies it. type() builds and caches an exception
 * TypeCode with no members, and insert and extract move instances through an Any.
 */
package sellatix.cms.idl.FCMedia;

public final class xInvalidCardModeHelper
{
  private static String  _id = "IDL:FCMedia/xInvalidCardMode:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.FCMedia.xInvalidCardMode that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.FCMedia.xInvalidCardMode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.FCMedia.xInvalidCardModeHelper.id (), "xInvalidCardMode", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.FCMedia.xInvalidCardMode read (org.omg.CORBA.portable.InputStream istream)
  {
    // The object exists before the check, but a mismatched ID throws MARSHAL instead of returning
    // it. Only the ID travels, so a read instance always carries the default ID message.
    sellatix.cms.idl.FCMedia.xInvalidCardMode value = new sellatix.cms.idl.FCMedia.xInvalidCardMode ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.xInvalidCardMode value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
