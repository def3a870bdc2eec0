/*
 * Marshals the member-less xInvalidEtherTransponderProvisioning exception as nothing but its
 * repository id. write sends the id; read reads a string, compares it with id() and returns a new
 * default instance. insert and extract go through an Any using those two methods. type lazily
 * builds an exception type code with an empty member list and caches it statically.
 */
package sellatix.cms.idl.EtherMedia;

public final class xInvalidEtherTransponderProvisioningHelper
{

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // The empty StructMember array matches write, which sends nothing after the id.
      __typeCode = orb.create_exception_tc (sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioningHelper.id (), "xInvalidEtherTransponderProvisioning", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:EtherMedia/xInvalidEtherTransponderProvisioning:1.0";
  }

  public static sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning value = new sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Only the id is read, so the stream position ends right after it.
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.EtherMedia.xInvalidEtherTransponderProvisioning value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
