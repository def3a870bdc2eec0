/*
 * Converts the member-less xGroomingModeDoesNotSupport exception to and from CORBA streams and Any
 * values. The encoding is only the repository ID string, written by write and compared by read.
 * insert and extract wrap that encoding in an Any, and type returns a TypeCode that is built once
 * and then cached.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;

final public class xGroomingModeDoesNotSupportHelper
{
  private static String  _id = "IDL:SonetTopology/xGroomingModeDoesNotSupport:1.0";

  public static void insert (org.omg.CORBA.Any a, xGroomingModeDoesNotSupport that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xGroomingModeDoesNotSupport extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is created from the default ORB on the first call and held in the static field
    // for every later call.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xGroomingModeDoesNotSupportHelper.id (),
          "xGroomingModeDoesNotSupport", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xGroomingModeDoesNotSupport read (org.omg.CORBA.portable.InputStream istream)
  {
    xGroomingModeDoesNotSupport value = new xGroomingModeDoesNotSupport ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // A different string means the stream does not hold this exception, so decoding stops with
      // MARSHAL instead of returning a value.
      throw new MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xGroomingModeDoesNotSupport value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
