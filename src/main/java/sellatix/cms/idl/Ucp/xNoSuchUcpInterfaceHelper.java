/*
 * Marshals xNoSuchUcpInterface exceptions to and from CORBA streams and Any values, and builds
 * their TypeCode. The wire layout is the repository ID string followed by the message string. read
 * rejects a stream whose first string is not this ID, and write produces exactly what read
 * accepts. insert and extract are thin wrappers over write and read.
 */
package sellatix.cms.idl.Ucp;

public final class xNoSuchUcpInterfaceHelper
{
  /**
   * Built lazily by type on its first call and reused afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Ucp.xNoSuchUcpInterfaceHelper.id (), "xNoSuchUcpInterface", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "message",
            sellatix.cms.idl.Ucp.tExceptionMessageHelper.type (),
            null)
        });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Ucp.xNoSuchUcpInterface that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Copies the written bytes back into the Any under the TypeCode, so the Any holds both type
    // and value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Ucp.xNoSuchUcpInterface extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Ucp/xNoSuchUcpInterface:1.0";
  }

  public static sellatix.cms.idl.Ucp.xNoSuchUcpInterface read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Ucp.xNoSuchUcpInterface value = new sellatix.cms.idl.Ucp.xNoSuchUcpInterface ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Ucp.xNoSuchUcpInterface value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.message);
  }

}
