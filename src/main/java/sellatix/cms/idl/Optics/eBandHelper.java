/*
 * Marshals eBand values as a CORBA long holding the constant's code, and moves them in and out of
 * Any values. type() builds the nine-member enum TypeCode on first call and caches it for insert
 * and the holder.
 */
package sellatix.cms.idl.Optics;

public final class eBandHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Member names follow code order, so name i labels code i.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (id (), "eBand", new String[] { "BN_UNKNOWN", "BN_1530_33", "BN_1534_25", "BN_1538_19", "BN_1542_14", "BN_1546_12", "BN_1550_12", "BN_1554_13", "BN_1558_17" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eBand that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eBand extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Optics/eBand:1.0";
  }

  public static eBand read (org.omg.CORBA.portable.InputStream istream)
  {
    // Codes outside 0..8 raise BAD_PARAM.
    return eBand.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eBand value)
  {
    ostream.write_long (value.value ());
  }

}
