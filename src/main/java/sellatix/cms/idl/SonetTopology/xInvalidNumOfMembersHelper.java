/*
 * Converts the member-less xInvalidNumOfMembers exception to and from CORBA streams and Any
 * values. write puts only the repository ID on the stream, and read returns a new exception once
 * that ID is confirmed. insert and extract reuse these through the Any's streams, and type
 * describes an exception with an empty member array.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;

final public class xInvalidNumOfMembersHelper
{
  private static String  _id = "IDL:SonetTopology/xInvalidNumOfMembers:1.0";

  public static void insert (org.omg.CORBA.Any a, xInvalidNumOfMembers that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any is loaded from the bytes write just produced, not from the object itself.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidNumOfMembers extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidNumOfMembersHelper.id (),
          "xInvalidNumOfMembers", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xInvalidNumOfMembers read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidNumOfMembers value = new xInvalidNumOfMembers ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // A mismatched ID raises MARSHAL; on a match no more data is read, because the exception has
      // no fields.
      throw new MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidNumOfMembers value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
