/*
 * Marshals a VLAN id as an unsigned 16-bit value held in a Java short. type() builds an alias type
 * code the first time it is called and reuses it after that. insert and extract route the value
 * through the same write and read pair.
 */
package sellatix.cms.idl.Vlan;

/**
 * Represents a Vlan Id.
 *
 */
public final class tVlanIdHelper
{
  /**
   * Cached on first use; concurrent first calls are not guarded and may each build a type code.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, short that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static short extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Vlan.tVlanIdHelper.id (), "tVlanId", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Vlan/tVlanId:1.0";
  }

  public static short read (org.omg.CORBA.portable.InputStream istream)
  {
    short value;
    // No range conversion happens: 65535 on the wire arrives as -1 and 40000 as -25536, and
    // write_ushort sends the same bits back.
    value = istream.read_ushort ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    ostream.write_ushort (value);
  }

}
