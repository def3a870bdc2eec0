/*
 * Converts xVcatNotSupported to and from CORBA streams and Any values; the stream form is only the
 * repository id string, which write emits and read checks.
 */
package sellatix.cms.idl.SonetTopology;

public final class xVcatNotSupportedHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on the first call and kept in the static field; the exception TypeCode has zero
    // members, matching the id-only stream form.
    if (_type == null)
    {
      final org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_exception_tc (id (),"xVcatNotSupported",new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (final org.omg.CORBA.Any a,final sellatix.cms.idl.SonetTopology.xVcatNotSupported that)
  {
    a.type (type ());
    final org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out,that);
    // Reloads the Any from the bytes just written, so it holds the marshaled exception under this
    // TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.SonetTopology.xVcatNotSupported extract (final org.omg.CORBA.Any a)
  {
    final org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
    return read (in);
  }

  public static String id()
  {
    return "IDL:SonetTopology/xVcatNotSupported:1.0";
  }

  public static sellatix.cms.idl.SonetTopology.xVcatNotSupported read (final org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.SonetTopology.xVcatNotSupported value = new sellatix.cms.idl.SonetTopology.xVcatNotSupported();
    // Any id other than the one from id(), such as another exception's id, is rejected with
    // MARSHAL.
    if ( ! istream.read_string().equals(id()) ) throw new org.omg.CORBA.MARSHAL("wrong id");
    return value;
  }

  public static void write (final org.omg.CORBA.portable.OutputStream ostream,final sellatix.cms.idl.SonetTopology.xVcatNotSupported value)
  {
    ostream.write_string (id ());
  }

}
