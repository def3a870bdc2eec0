/*
 * Marshals the field-less exception as just its repository ID string, checks that ID on read,
 * bridges it to Any values, and supplies a TypeCode created on first use.
 */
package sellatix.cms.idl.Node;

public final class xLanDifferentHelper
{
private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Node.xLanDifferentHelper.id (), "xLanDifferent", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, xLanDifferent that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Fills the Any from the bytes write just produced.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xLanDifferent extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Node/xLanDifferent:1.0";
  }

  public static xLanDifferent read (org.omg.CORBA.portable.InputStream istream)
  {
    // Its message is the ID, since the stream carries no reason.
    xLanDifferent value = new xLanDifferent ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
    {
      // A mismatched ID means the stream holds another type.
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xLanDifferent value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
