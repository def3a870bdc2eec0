/*
 * Marshals xBadQuality, which has no fields, so its whole encoding is the repository ID string.
 * write emits the ID, and read checks it before returning a new exception. insert and extract go
 * through these two methods, and type builds an exception TypeCode with no members once and caches
 * it.
 */
package sellatix.cms.idl.Synchronization;

public final class xBadQualityHelper
{
  private static String  _id = "IDL:Synchronization/xBadQuality:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.xBadQuality that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Synchronization.xBadQuality extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The member array is empty, matching read and write, which carry no fields.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Synchronization.xBadQualityHelper.id (), "xBadQuality", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Synchronization.xBadQuality read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Synchronization.xBadQuality value = new sellatix.cms.idl.Synchronization.xBadQuality ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Reaching this line means the stream held exactly this exception's ID; nothing more is
    // consumed from the stream.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Synchronization.xBadQuality value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
