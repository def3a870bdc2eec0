/*
 * Marshals the member-less xMaxTunnels exception, whose entire wire form is its repository ID
 * string. write emits the ID, and read requires the next string to equal it or throws MARSHAL.
 * insert and extract apply the pair to an Any, and type caches the TypeCode.
 */
package sellatix.cms.idl.Node;


// Maximum number of tunnels has been reached.
public final class xMaxTunnelsHelper
{
  private static String  _id = "IDL:Node/xMaxTunnels:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.xMaxTunnels that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xMaxTunnels extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Runs only while the cached field is null, so repeated calls reuse one TypeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xMaxTunnelsHelper.id (), "xMaxTunnels",
            new org.omg.CORBA.StructMember [0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xMaxTunnels read (org.omg.CORBA.portable.InputStream istream)
  {
    xMaxTunnels value = new xMaxTunnels ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xMaxTunnels value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }

}
