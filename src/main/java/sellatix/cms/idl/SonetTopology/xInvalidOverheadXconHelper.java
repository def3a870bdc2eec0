/*
 * Converts xInvalidOverheadXcon to and from a wire form that holds nothing but the repository id
 * string, because the exception has no members. read and write handle that single string, insert
 * and extract wrap them for an Any, and type() caches an exception TypeCode with zero members.
 */
package sellatix.cms.idl.SonetTopology;

public final class xInvalidOverheadXconHelper
{
  private static String  _id = "IDL:SonetTopology/xInvalidOverheadXcon:1.0";

  public static void insert (org.omg.CORBA.Any a, xInvalidOverheadXcon that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidOverheadXcon extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidOverheadXconHelper.id (), "xInvalidOverheadXcon", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * The exception returned here always carries the local repository id as its message, whatever
   * reason text the sender's instance held.
   */
  public static xInvalidOverheadXcon read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidOverheadXcon value = new xInvalidOverheadXcon ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidOverheadXcon value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
