/*
 * Moves sRollIndexList, an int array sent as a CORBA sequence of unsigned long, to and from
 * streams and Any values. read and write use a long count and then one bulk array call, and type
 * aliases an unbounded ulong sequence under this id. insert and extract are built on write and
 * read.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRollIndexListHelper
{
  private static String _id = "IDL:SonetTopology/sRollIndexList:1.0";

  public static void insert (org.omg.CORBA.Any a, int[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Cached after the first call; each element is tk_ulong, carried in a Java int.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetTopology.sRollIndexListHelper.id (), "sRollIndexList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong)));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static int[] read (org.omg.CORBA.portable.InputStream istream)
  {
    int value[] = null;
    int _len0 = istream.read_long ();

    try {
int _avail = istream.available();
// Rejects a count above the bytes still available, for example a count of 10 with 8 bytes left.
// When available() reports 0 or throws, the check is skipped.
if (_avail > 0 && _len0 > _avail)
  throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "
    + _avail + " available and trying to assign " + _len0);
}
catch (java.io.IOException ex) {
  // ignore
}
    value = new int[_len0];
    // Unsigned longs fill Java ints bit for bit, so 4294967295 arrives as -1.
    istream.read_ulong_array (value, 0, value.length);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
  {
    // value must be non-null; {1, 2} goes out as the count 2 followed by the two ulongs.
    ostream.write_long (value.length);
    ostream.write_ulong_array (value, 0, value.length);
  }

}
