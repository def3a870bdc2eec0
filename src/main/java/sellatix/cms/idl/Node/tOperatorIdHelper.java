/*
 * Defines tOperatorId as an alias over a string whose TypeCode declares a bound of 9. read and
 * write use plain read_string and write_string without checking length. insert and extract wrap
 * the string in an Any.
 */
package sellatix.cms.idl.Node;

public final class tOperatorIdHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any a, String that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static String extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Node.tOperatorIdHelper.id (), "tOperatorId", org.omg.CORBA.ORB.init ().create_string_tc (9));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/tOperatorId:1.0";
  }

  public static String read (org.omg.CORBA.portable.InputStream istream)
  {
    String value = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String value)
  {
    ostream.write_string (value);
  }

}
