/*
 * Converts the field-less exception to and from CORBA streams and Any values; its only wire
 * content is the repository ID, which read compares before returning a new instance. The TypeCode
 * is created once and then reused.
 */
package sellatix.cms.idl.Node;

public final class xLanOSPFProvisionedHelper
{
private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xLanOSPFProvisionedHelper.id (), "xLanOSPFProvisioned", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xLanOSPFProvisioned that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the Any from the written bytes under this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xLanOSPFProvisioned extract (org.omg.CORBA.Any a)
  {
    // Goes through read and its ID check.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/xLanOSPFProvisioned:1.0";
  }

  public static xLanOSPFProvisioned read (org.omg.CORBA.portable.InputStream istream)
  {
    // No reason is sent, so this copy's message is the ID.
    xLanOSPFProvisioned value = new xLanOSPFProvisioned ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xLanOSPFProvisioned value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
