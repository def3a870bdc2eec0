/*
 * Handles tNeighborIndex, an alias of unsigned short carried in a Java short. type() builds the
 * alias over kind 4 (tk_ushort), and read and write move it as 2 bytes.
 */
package sellatix.cms.idl.Ucp;

public final class tNeighborIndexHelper
{
  public static void insert(org.omg.CORBA.Any a, short that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static short extract(org.omg.CORBA.Any a)
  {
    return read(a.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_alias_tc(tNeighborIndexHelper.id(), "tNeighborIndex", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Ucp/tNeighborIndex:1.0";
  }

  public static short read(org.omg.CORBA.portable.InputStream istream)
  {
    short value;
    // Unsigned values above 32767 become negative; for example, 65535 reads as -1.
    // Short.toUnsignedInt recovers the unsigned value.
    value = istream.read_ushort();
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    ostream.write_ushort(value);
  }

} // class tNeighborIndexHelper
