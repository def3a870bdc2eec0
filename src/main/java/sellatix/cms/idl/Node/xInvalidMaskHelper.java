/*
 * Marshals xInvalidMask into and out of CORBA streams and Any values. The wire form holds nothing
 * but the repository ID, so read only checks that string and returns a new instance.
 */
package sellatix.cms.idl.Node;

public final class xInvalidMaskHelper
{

  public static void insert (org.omg.CORBA.Any a, xInvalidMask that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidMask extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Created on first use and kept in the static field for all later calls.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (xInvalidMaskHelper.id (), "xInvalidMask", new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:Node/xInvalidMask:1.0";
  }

  public static xInvalidMask read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidMask value = new xInvalidMask ();
    // read and verify the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // For example, reading the xInvalidNodeId ID here throws rather than returning a mask.
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidMask value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
