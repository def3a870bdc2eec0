/*
 * Marshals the field-less exception: its stream form is the repository ID alone, read checks it
 * before yielding a new instance, insert and extract pass an Any through write and read, and the
 * TypeCode is built once.
 */
package sellatix.cms.idl.Node;

public final class xLanOspfNotConfiguredHelper
{
/**
 * Exception TypeCode with an empty member list, cached after the first type() call.
 */
private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xLanOspfNotConfiguredHelper.id (), "xLanOspfNotConfigured", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xLanOspfNotConfigured that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Loads the Any from what write produced.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xLanOspfNotConfigured extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/xLanOspfNotConfigured:1.0";
  }

  public static xLanOspfNotConfigured read (org.omg.CORBA.portable.InputStream istream)
  {
    xLanOspfNotConfigured value = new xLanOspfNotConfigured ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // Any other ID means the stream holds another type.
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xLanOspfNotConfigured value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
