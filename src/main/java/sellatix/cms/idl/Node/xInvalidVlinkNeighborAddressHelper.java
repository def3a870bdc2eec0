/*
 * Handles CORBA marshalling for the field-less exception: the stream form is its repository ID
 * string alone, read verifies it before returning a new object, and insert and extract route an
 * Any through write and read. type builds the TypeCode once.
 */
package sellatix.cms.idl.Node;

public final class xInvalidVlinkNeighborAddressHelper
{
/**
 * Cached exception TypeCode with zero members.
 */
private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xInvalidVlinkNeighborAddressHelper.id (), "xInvalidVlinkNeighborAddress", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xInvalidVlinkNeighborAddress that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Copies the written bytes into the Any as its value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidVlinkNeighborAddress extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/xInvalidVlinkNeighborAddress:1.0";
  }

  public static xInvalidVlinkNeighborAddress read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidVlinkNeighborAddress value = new xInvalidVlinkNeighborAddress ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // Raised when the stream holds another ID.
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidVlinkNeighborAddress value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
