/*
 * Marshals an sIndexList, an alias for an unbounded sequence of index values, as a Java int array.
 * On the wire it is a 32-bit length followed by that many unsigned 32-bit elements. read checks
 * the length against what the stream reports as available before allocating.
 */
package sellatix.cms.idl.If;

public final class sIndexListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any a, int[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  } // insert

  public static int[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  } // extract

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {  
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      _type = orb.create_alias_tc (id (), "sIndexList", orb.create_sequence_tc (0, tIndexHelper.type ()));
    }
    return _type;
  } // type

  public static String id ()
  {
    return "IDL:If/sIndexList:1.0";
  } // id

  public static int[] read (org.omg.CORBA.portable.InputStream istream)
  {
    int _len0 = istream.read_long ();
    try {
 // If the stream reports 8 available but the length is 100, MARSHAL is thrown. A report of 0 skips
 // the check, and an IOException from available() is ignored so decoding continues.
 int available = istream.available();
 if (available > 0 && _len0 > available)
   throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
    } catch (java.io.IOException ioEx) {};

    // A negative length makes this allocation throw NegativeArraySizeException.
    int _value[] = new int[_len0];
    istream.read_ulong_array (_value, 0, _len0);
    return _value;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
  {
    ostream.write_long (value.length);
    ostream.write_ulong_array (value, 0, value.length);
  } // write

} // class sIndexListHelper
