/*
 * Marshals a sequence of series indices held as a Java short array. write sends the element count
 * as a long and then the elements as unsigned shorts. read takes the count, checks it against what
 * the stream reports as available, allocates the array and fills it in one bulk read. type()
 * describes the value as an alias of an unbounded sequence whose element TypeCode comes from
 * tStatsSeriesIndexHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class sStatsSeriesIndicesHelper
{
  private static String  _id = "IDL:FCMedia/sStatsSeriesIndices:1.0";

  public static void insert (org.omg.CORBA.Any a, short[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    sellatix.cms.idl.FCMedia.sStatsSeriesIndicesHelper.write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static short[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 in create_sequence_tc marks the sequence as unbounded.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.FCMedia.sStatsSeriesIndicesHelper.id (), "sStatsSeriesIndices", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.FCMedia.tStatsSeriesIndexHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static short[] read (org.omg.CORBA.portable.InputStream istream)
  {
    short value[] = null;
    int _len0 = istream.read_long ();
    int available = 0;
    // If available() throws, the exception is dropped and available stays 0, which skips the
    // length check below.
    try
      {
          available = istream.available();
      }
      catch (java.io.IOException ex)
      {
      }
      // an available count of 0 means the stream cannot tell, so no check is made
      if (available > 0 && _len0 > available)
      {
         // For example, with 3 available and a count of 5, MARSHAL is thrown before any array is
         // allocated.
         throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "
                           + available
                           + " available and trying to assign "
                           + _len0);
      }
      
    // A negative count from the stream makes this allocation throw NegativeArraySizeException.
    value = new short[_len0];
    istream.read_ushort_array ( value, 0, _len0 );

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short[] value)
  {
    // The length prefix goes first, matching what read expects; a null array throws
    // NullPointerException here.
    ostream.write_long (value.length);
    ostream.write_ushort_array (value, 0, value.length);
  }

}
