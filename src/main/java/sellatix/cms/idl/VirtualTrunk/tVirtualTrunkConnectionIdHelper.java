/*
 * Marshals a connection id, held in Java as an int and sent on the wire as an unsigned 32-bit
 * value. type() builds an alias type code the first time it is called and reuses it after that.
 * insert and extract move the id into and out of an Any through the same write and read pair.
 */
package sellatix.cms.idl.VirtualTrunk;

/**
 * Represents the Id of the VirtualTrunk connection.
 *
 */
public final class tVirtualTrunkConnectionIdHelper
{
  /**
   * Caches the type code; the null check is not synchronized, so concurrent first calls can each
   * build one, and the last assignment wins.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, int that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reads the marshalled bytes back into the Any under the alias type code, so the Any holds the
    // value as this alias.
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
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.VirtualTrunk.tVirtualTrunkConnectionIdHelper.id (), "tVirtualTrunkConnectionId", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:VirtualTrunk/tVirtualTrunkConnectionId:1.0";
  }

  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    int value;
    // Ids above Integer.MAX_VALUE come back negative, so 4294967295 on the wire reads as -1;
    // write_ulong sends the same bits back, so the value round-trips.
    value = (int) istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_ulong (value);
  }

}
