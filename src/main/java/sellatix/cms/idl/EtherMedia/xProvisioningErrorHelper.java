/*
 * Marshals xProvisioningError as its repository id followed by its message string. write and read
 * keep that order, and read rejects any stream whose first string is not id(). insert and extract
 * use them to carry the exception through an Any. type caches an exception type code with one
 * unbounded string member named message, which must stay in step with the fields read and written.
 */
package sellatix.cms.idl.EtherMedia;

public final class xProvisioningErrorHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.EtherMedia.xProvisioningError that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.EtherMedia.xProvisioningError extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      __typeCode = orb.create_exception_tc (sellatix.cms.idl.EtherMedia.xProvisioningErrorHelper.id (), "xProvisioningError", new org.omg.CORBA.StructMember[]
      {        new org.omg.CORBA.StructMember (
                "message",
                orb.create_string_tc (0),
                null)});
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:EtherMedia/xProvisioningError:1.0";
  }

  public static sellatix.cms.idl.EtherMedia.xProvisioningError read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.EtherMedia.xProvisioningError value = new sellatix.cms.idl.EtherMedia.xProvisioningError ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Read only after the id check passes, matching the order write uses. Only message crosses the
    // wire, so the decoded exception's own message text is the bare id.
    value.message = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.EtherMedia.xProvisioningError value)
  {
    // write the repository ID
    ostream.write_string (id ());
    // value is dereferenced here, so a null exception throws NullPointerException.
    ostream.write_string (value.message);
  }

}
