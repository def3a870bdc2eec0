/*
 * Handles tNodeName, an alias of a bounded string. type() builds the alias TypeCode over a string
 * type of at most 64 characters, and read and write pass the text straight to the stream's string
 * calls.
 */
package sellatix.cms.idl.Ucp;

public final class tNodeNameHelper
{
  public static void insert(org.omg.CORBA.Any a, String that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static String extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The bound of 64 is recorded only in the alias TypeCode.
      _type = org.omg.CORBA.ORB.init().create_alias_tc(tNodeNameHelper.id(), "tNodeName", org.omg.CORBA.ORB.init().create_string_tc(64));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Ucp/tNodeName:1.0";
  }

  public static String read(org.omg.CORBA.portable.InputStream istream)
  {
    String value = null;
    value = istream.read_string();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, String value)
  {
    ostream.write_string(value);
  }

} // class tNodeNameHelper
