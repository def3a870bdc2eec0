/*
 * Handles tCcId, an alias of unsigned long held in a Java int. type() builds an alias TypeCode
 * over kind 5 (tk_ulong), and read and write move the value as one 4-byte unsigned long.
 */
package sellatix.cms.idl.Ucp;

public final class tCcIdHelper
{
  public static void insert(org.omg.CORBA.Any a, int that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static int extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_alias_tc(tCcIdHelper.id(), "tCcId", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Ucp/tCcId:1.0";
  }

  public static int read(org.omg.CORBA.portable.InputStream istream)
  {
    int value;
    // Values above 2147483647 come back negative; for example, 3000000000 reads as -1294967296.
    // Integer.toUnsignedLong recovers the unsigned value.
    value = istream.read_ulong();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_ulong(value);
  }

} // class tCcIdHelper
