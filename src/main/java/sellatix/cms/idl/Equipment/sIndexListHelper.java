/*
 * Marshals sIndexList, an unbounded sequence of tIndex values carried as a Java int array. write
 * sends the element count, then all values in one ulong array call. read reads the count, checks
 * it against the bytes the stream reports, and fills a new array in one call.
 */
package sellatix.cms.idl.Equipment;

public final class sIndexListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * <p>Inserts a value of type sIndexList into an Any.<br>
   */
  public static void insert(org.omg.CORBA.Any any, int[] value)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * <p>Extracts a value of type sIndexList from an Any.<br>
   */
  public static  int[] extract(org.omg.CORBA.Any any)

  {
    return read(any.create_input_stream());
  }

  /**
   * <p>Returns the TypeCode for sIndexList.<br>
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_alias_tc(id(),
        "sIndexList", org.omg.CORBA.ORB.init().create_sequence_tc(0,
          sellatix.cms.idl.Equipment.tIndexHelper.type()));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Equipment/sIndexList:1.0";
  }

  public static  int[] read(org.omg.CORBA.portable.InputStream istream)
  {
     int[] value = null;
    // The element count is compared with the available byte total, so with 10 bytes left any count
    // up to 10 passes. The check is skipped when available() is 0 or throws. A negative count
    // fails at the array allocation.
    int _len0 = istream.read_long();
    try
    {
      int available = istream.available();
      if ( available > 0 && _len0 > available ) // sanity check: count > stream.available
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
    }
    catch(java.io.IOException e) {}
    value = new  int[_len0];
    // Values arrive as unsigned 32-bit numbers but are stored in Java ints, so 4294967295 comes
    // back as -1.
    istream.read_ulong_array(value, 0, value.length);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,  int[] value)
  {
    ostream.write_long(value.length);
    ostream.write_ulong_array(value, 0, value.length);
  }

}
