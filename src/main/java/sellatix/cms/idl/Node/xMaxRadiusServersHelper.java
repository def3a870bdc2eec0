/*
 * Serialises the xMaxRadiusServers exception for CORBA as a single string, its repository ID, with
 * no member data. read accepts only that exact ID and otherwise throws MARSHAL, and write ignores
 * its value argument. insert and extract wrap the same two calls around an Any.
 */
package sellatix.cms.idl.Node;


// Maximum number of Radius servers has been reached.
public final class xMaxRadiusServersHelper
{
  private static String  _id = "IDL:Node/xMaxRadiusServers:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xMaxRadiusServers that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xMaxRadiusServers extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Created once with the default ORB and cached, so later calls return the same TypeCode
    // object.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xMaxRadiusServersHelper.id (), "xMaxRadiusServers",
            new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xMaxRadiusServers read (org.omg.CORBA.portable.InputStream istream)
  {
    xMaxRadiusServers value = new xMaxRadiusServers ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    // Reached only if the ID matched; a stream starting with IDL:Node/xMaxTunnels:1.0 throws
    // MARSHAL instead.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xMaxRadiusServers value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
