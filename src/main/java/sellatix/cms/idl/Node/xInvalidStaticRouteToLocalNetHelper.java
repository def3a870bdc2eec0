/*
 * Converts the field-less exception to and from CORBA streams and Any values; on the wire it is
 * only its repository ID string, and its TypeCode is built once and cached.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToLocalNetHelper
{
private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xInvalidStaticRouteToLocalNetHelper.id (), "xInvalidStaticRouteToLocalNet", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xInvalidStaticRouteToLocalNet that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Loads the Any from the bytes that write produced, under this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidStaticRouteToLocalNet extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/xInvalidStaticRouteToLocalNet:1.0";
  }

  public static xInvalidStaticRouteToLocalNet read (org.omg.CORBA.portable.InputStream istream)
  {
    // Built before the check; its message is the ID, since no reason is sent.
    xInvalidStaticRouteToLocalNet value = new xInvalidStaticRouteToLocalNet ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // A different ID means another type sits in the stream.
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidStaticRouteToLocalNet value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
