/*
 * Marshals the field-less exception: write puts its repository ID string on a stream, read checks
 * that ID and returns a new instance, and insert and extract wrap the same steps around an Any.
 * The exception TypeCode has an empty member list.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToSelfSubnetHelper
{
/**
 * Null until the first type() call, which creates and keeps it.
 */
private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xInvalidStaticRouteToSelfSubnetHelper.id (), "xInvalidStaticRouteToSelfSubnet", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xInvalidStaticRouteToSelfSubnet that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xInvalidStaticRouteToSelfSubnet extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/xInvalidStaticRouteToSelfSubnet:1.0";
  }

  public static xInvalidStaticRouteToSelfSubnet read (org.omg.CORBA.portable.InputStream istream)
  {
    // The thrower's reason is not on the wire, so this copy's message is the ID.
    xInvalidStaticRouteToSelfSubnet value = new xInvalidStaticRouteToSelfSubnet ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xInvalidStaticRouteToSelfSubnet value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
