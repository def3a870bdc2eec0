/*
 * Moves this field-less exception between CORBA streams, Any values and its TypeCode; write emits
 * only the repository ID, and read accepts the stream only if that same ID comes back.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToSelfHelper
{
/**
 * Built lazily by type() with the ORB from ORB.init(), then reused.
 */
private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xInvalidStaticRouteToSelfHelper.id (), "xInvalidStaticRouteToSelf", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xInvalidStaticRouteToSelf that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Turns the written stream back into input and stores it as the Any's value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidStaticRouteToSelf extract (org.omg.CORBA.Any a)
  {
    // Goes through read, so content with a different ID ends in MARSHAL.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/xInvalidStaticRouteToSelf:1.0";
  }

  public static xInvalidStaticRouteToSelf read (org.omg.CORBA.portable.InputStream istream)
  {
    xInvalidStaticRouteToSelf value = new xInvalidStaticRouteToSelf ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidStaticRouteToSelf value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
