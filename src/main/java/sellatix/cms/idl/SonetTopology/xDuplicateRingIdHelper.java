/*
 * Converts the member-less xDuplicateRingId exception to and from CORBA streams and Any values.
 * write puts only the repository ID string on the stream, and read accepts the exception only when
 * that same string comes back. insert and extract reuse these two through the Any's own streams.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;

final public class xDuplicateRingIdHelper
{
  private static String  _id = "IDL:SonetTopology/xDuplicateRingId:1.0";

  public static void insert (org.omg.CORBA.Any a, xDuplicateRingId that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the just-written bytes back makes the Any hold the encoded ID under the exception
    // TypeCode set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xDuplicateRingId extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xDuplicateRingIdHelper.id (), "xDuplicateRingId",
          new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xDuplicateRingId read (org.omg.CORBA.portable.InputStream istream)
  {
    xDuplicateRingId value = new xDuplicateRingId ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // A mismatch, such as another exception's ID, raises MARSHAL; on a match nothing more is
      // read, since the type has no fields.
      throw new MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xDuplicateRingId value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
