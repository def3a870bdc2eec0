/*
 * Converts the xAsymVcatNotSupported exception to and from its wire form, a single repository ID
 * string, and supplies a cached exception TypeCode with no members. insert and extract pass
 * through write and read, so an Any holding this exception contains just that string.
 */
package sellatix.cms.idl.SonetTopology;

public final class xAsymVcatNotSupportedHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.id (), "xAsymVcatNotSupported", new org.omg.CORBA.StructMember[]{});
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:SonetTopology/xAsymVcatNotSupported:1.0";
  }
  public static sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported value = new sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    // Reaching this line means the stream held exactly this exception's ID; any other string,
    // including the ID of a sibling exception, has already raised MARSHAL.
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }
}
