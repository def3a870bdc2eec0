/*
 * Defines tPwrVoltagemV as an alias over an unsigned 32-bit integer, held in a Java int.
 * sVoltageInfoHelper uses this TypeCode for its mV member. Values above 2147483647 appear negative
 * in Java.
 */
package sellatix.cms.idl.Node;

public final class tPwrVoltagemVHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any a, int that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Node.tPwrVoltagemVHelper.id (), "tPwrVoltagemV", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/tPwrVoltagemV:1.0";
  }

  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    int value = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_ulong (value);
  }

}
