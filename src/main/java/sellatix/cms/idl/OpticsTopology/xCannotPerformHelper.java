package sellatix.cms.idl.OpticsTopology;

/**
 * Marshals xCannotPerform, whose stream form holds nothing but its repository id. write puts the
 * id on the stream, read compares it and returns a new instance, and insert and extract apply the
 * same pair to an Any. The exception type code is built lazily with zero members and then reused.
 */
public final class xCannotPerformHelper
{
  private static String  _id = "IDL:OpticsTopology/xCannotPerform:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OpticsTopology.xCannotPerform that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OpticsTopology.xCannotPerform extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Zero members here agree with the wire form, which carries only the id.
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.OpticsTopology.xCannotPerformHelper.id (), "xCannotPerform", new org.omg.CORBA.StructMember[0]);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.OpticsTopology.xCannotPerform read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OpticsTopology.xCannotPerform value = new sellatix.cms.idl.OpticsTopology.xCannotPerform ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.xCannotPerform value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
