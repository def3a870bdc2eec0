/*
 * Converts xObjDuplicate to and from CORBA streams and Any values. On the wire it is the
 * repository ID followed by the message string, and write and read must keep that order. type()
 * builds and caches an exception TypeCode whose single member is message, and insert uses it to
 * tag the Any.
 */
package sellatix.cms.idl.Circuits;

public final class xObjDuplicateHelper
{
  private static String  _id = "IDL:Circuits/xObjDuplicate:1.0";

  public static void insert (org.omg.CORBA.Any a, xObjDuplicate that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xObjDuplicate extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // The TypeCode declares message as a string bounded to 128 characters.
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (128);
      _members0[0] = new org.omg.CORBA.StructMember (
        "message",
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (id (), "xObjDuplicate", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xObjDuplicate read (org.omg.CORBA.portable.InputStream istream)
  {
    xObjDuplicate value = new xObjDuplicate ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ())) {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    // message is read only after the ID check, matching the order write uses.
    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xObjDuplicate value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.message);
  }

}
